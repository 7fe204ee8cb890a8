/*
 * Copies result.b().a().a() into owner.driveId when result.a().e() is true; otherwise
 * owner.driveId keeps its previous value.
 */
package zenvoto.com.nvs.credentialmanager.ui;

class MetadataCallback implements com.google.android.gms.common.api.x<com.google.android.gms.drive.o> {
	final BackupCredentials owner;
	
	MetadataCallback(BackupCredentials bc)
	{
		this.owner = bc;
	}
	
	
	@Override
	public void a(com.google.android.gms.drive.o result) {
		if (result.a().e())
		{
			owner.driveId = result.b().a().a();
		}
	}
}

/*
 * Receives a drive.g result and returns without writing when result.a().e() is false. Otherwise it
 * starts a WriteThread with result.b(), passing this callback as owner.
 */
package zenvoto.com.nvs.credentialmanager.ui;

class DriveContentsCallback implements com.google.android.gms.common.api.x<com.google.android.gms.drive.g> {
	final BackupCredentials owner;
	DriveContentsCallback(BackupCredentials bc)
	{
		this.owner = bc;
	}
	
	@Override
	public void a(com.google.android.gms.drive.g result)
	{
		if (!result.a().e())
		{
			return;
		}

		final com.google.android.gms.drive.k contents = result
				.b();
		
		// write the backup off the callback thread
		new WriteThread(this, contents).start();
	}
}

/*
 * Starts a ReadBackupTask on the DriveId in result.b(), passing owner both as the task owner and
 * as its Context. Nothing happens when result.a().e() is false.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import com.google.android.gms.drive.DriveId;

class DriveIdCallback implements com.google.android.gms.common.api.x<com.google.android.gms.drive.h>
{
	final BackupCredentials owner;
	
	DriveIdCallback(BackupCredentials bc)
	{
		this.owner = bc;
	}
	
	// When a file is found, read it
	@Override
	public void a(com.google.android.gms.drive.h result) {
		if (!result.a().e())
			return;
		new ReadBackupTask(owner, owner).execute(new DriveId[]{result.b()});
	}
}

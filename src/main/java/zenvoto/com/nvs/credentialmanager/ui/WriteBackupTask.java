/*
 * Runs the export on DriveTask's connected client. It opens the file passed in params[0] with mode
 * 536870912, writes exportBackup() as bytes, commits with driveContents.a, and returns
 * status.a().e().
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

import zenvoto.com.nvs.credentialmanager.util.Toaster;

/**
 * Overwrites an existing Drive file, given as params[0], with the backup.
 */
public class WriteBackupTask extends DriveTask<com.google.android.gms.drive.l, Void, Boolean>
{
	final BackupCredentials owner;
	/**
	 * Kept only for the toast in onPostExecute.
	 */
	Context context = null;
	
	public WriteBackupTask(BackupCredentials bc,Context context)
	{
		super(context);
		this.owner = bc;
		this.context = context;
	}

	@Override
	protected Boolean runInBackground(com.google.android.gms.drive.l... params)
	{
		// write content into file
		com.google.android.gms.drive.l file = params[0];
		Boolean result = false;
		try
		{
			com.google.android.gms.drive.g driveContentsResult = file.a(
					getClient(), 536870912, null).b();
			if (!driveContentsResult.a().e())
			{
				return false;
			}
			com.google.android.gms.drive.k driveContents = driveContentsResult
					.b();
			OutputStream outputStream = driveContents.c();

			String data = this.owner.exportBackup();
			// getBytes encodes the backup with the platform default charset.
			outputStream.write(data.getBytes());
			com.google.android.gms.common.api.Status status = driveContents
					.a(getClient(), null).b();
			return status.a().e();
		}
		catch (IOException e)
		{
			Log.e("BackupCredentials", "IOException while appending to the output stream", e);
		}

		return result;
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		// A false result, whether from a failed open, an IOException or the commit status, shows
		// no message.
		if (result)
		{
			Toaster.show(context, "Export Successful.");
		}
	}
}

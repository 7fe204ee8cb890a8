/*
 * Reads a Drive file as text in the background and passes the text to owner.showReport on the UI
 * thread. It opens the file for the given DriveId through DriveTask's connected client and joins
 * its lines. It returns null when result.a().e() is false or when reading throws an IOException,
 * and in that case showReport is not called.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.drive.DriveId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

final class ReadBackupTask extends DriveTask<DriveId, Void, String>
{
	final BackupCredentials owner;
	
	public ReadBackupTask(BackupCredentials owner,Context context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	protected String runInBackground(DriveId... driveIds)
	{
		// Only the first id is used; an empty array throws ArrayIndexOutOfBoundsException.
		DriveId driveId = driveIds[0];
		int mode = 268435456;
		String contentString = null;

		com.google.android.gms.drive.l file = com.google.android.gms.drive.a.h.a(
				getClient(), driveId);

		// read content from drive file
		com.google.android.gms.drive.g driveContentsResult = file.a(getClient(),
				mode, null).b();
		if (!driveContentsResult.a().e())
		{
			return null;
		}
		// The contents object gives access to the actual byte stream
		com.google.android.gms.drive.k contents = driveContentsResult
				.b();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				contents.b()));
		StringBuilder builder = new StringBuilder();
		String line;
		try
		{
			while ((line = reader.readLine()) != null)
			{
				// readLine strips line terminators and append adds none, so a file holding "a\nb"
				// comes back as "ab".
				builder.append(line);
			}
			contentString = builder.toString();
		}
		catch (IOException e)
		{
			Log.e("BackupCredentials", "IOException while reading from the stream", e);
		}

		contents.a(this.owner.apiClient);

		return contentString;
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		if (result != null)
		{
			// handle contents as needed
			owner.showReport(result);
		}
	}
}

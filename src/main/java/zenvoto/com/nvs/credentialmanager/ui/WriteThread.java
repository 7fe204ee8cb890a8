package zenvoto.com.nvs.credentialmanager.ui;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes the backup into the contents and then submits the file creation. The writer is
 * closed before the create call.
 */
class WriteThread extends Thread {
	final com.google.android.gms.drive.k contents;
	final DriveContentsCallback owner;
	WriteThread(DriveContentsCallback dc,com.google.android.gms.drive.k content)
	{
		super();
		this.owner = dc;
		this.contents = content;
	}
	
	@Override
	public void run()
	{
		// write content to the drive contents
		OutputStream outputStream = this.contents.c();
		Writer writer = new OutputStreamWriter(outputStream);
		String data = owner.owner.exportBackup();
		try
		{
			writer.write(data);
			writer.close();
		}
		catch (IOException e)
		{
			// Even after a write error, file creation is still attempted with whatever was
			// written.
			Log.e("BackupCredentials", e.getMessage());
		}

		com.google.android.gms.drive.w changeSet = new com.google.android.gms.drive.x()
				.b(owner.owner.accountName).a("text/plain").a(true)
				.a();

		// create the backup file
		com.google.android.gms.drive.a.h
				.b(owner.owner.apiClient).a(
						owner.owner.apiClient, changeSet, contents)
				.a(owner.owner.metadataCallback);
	}
}

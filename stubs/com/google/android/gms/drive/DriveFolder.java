// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The root folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;

import java.io.IOException;

public class DriveFolder
{
	DriveFolder()
	{
	}

	/** Creates a file holding the bytes written to the new contents so far. */
	public PendingResult<o> a(p client, w changeSet, k contents)
	{
		try
		{
			String id = Store.create(client, contents.out.toByteArray(), changeSet);
			return new PendingResult<>(new o(new Status(true), new l(new DriveId(id))));
		}
		catch (IOException e)
		{
			return new PendingResult<>(new o(new Status(false), null));
		}
	}
}

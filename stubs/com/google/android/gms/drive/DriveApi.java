// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The Drive API, reading and writing the local store.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;

import java.io.IOException;
import java.util.ArrayList;

public class DriveApi
{
	public l a(p client, DriveId id)
	{
		return new l(id);
	}

	public DriveFolder b(p client)
	{
		return new DriveFolder();
	}

	/** New empty contents, not yet a file. */
	public PendingResult<g> newDriveContents(p client)
	{
		return new PendingResult<>(new g(new Status(true), new k(null, null, true)));
	}

	/** Every stored file with this title, trashed or not. */
	public PendingResult<j> query(p client, String title)
	{
		try
		{
			return new PendingResult<>(new j(new Status(true), new MetadataBuffer(Store.query(client, title))));
		}
		catch (IOException e)
		{
			return new PendingResult<>(new j(new Status(false), new MetadataBuffer(new ArrayList<>())));
		}
	}

	/** The DriveId for this string; a failed status when no such file is stored. */
	public PendingResult<h> fetchDriveId(p client, String id)
	{
		if (Store.exists(client, id))
		{
			return new PendingResult<>(new h(new Status(true), new DriveId(id)));
		}
		return new PendingResult<>(new h(new Status(false), null));
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The metadata of one file.
package com.google.android.gms.drive;

import java.util.Date;

public class Metadata
{
	private final DriveId id;
	private final Date modified;
	private final boolean trashed;

	Metadata(DriveId id, Date modified, boolean trashed)
	{
		this.id = id;
		this.modified = modified;
		this.trashed = trashed;
	}

	public DriveId a()
	{
		return id;
	}

	public Date b()
	{
		return modified;
	}

	public boolean c()
	{
		return trashed;
	}
}

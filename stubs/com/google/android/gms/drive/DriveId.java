// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The id of a file.
package com.google.android.gms.drive;

public class DriveId
{
	final String id;

	DriveId(String id)
	{
		this.id = id;
	}

	/** The string form, which fetchDriveId takes back. */
	public String a()
	{
		return id;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof DriveId && ((DriveId) other).id.equals(id);
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}

	@Override
	public String toString()
	{
		return id;
	}
}

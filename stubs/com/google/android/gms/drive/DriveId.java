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
}

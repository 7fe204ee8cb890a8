// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The DriveId result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class h
{
	private final Status status;
	private final DriveId driveId;

	h(Status status, DriveId driveId)
	{
		this.status = status;
		this.driveId = driveId;
	}

	public Status a()
	{
		return status;
	}

	public DriveId b()
	{
		return driveId;
	}
}

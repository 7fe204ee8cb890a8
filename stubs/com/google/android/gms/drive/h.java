// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The DriveId result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class h extends Result<DriveId>
{
	h(Status status, DriveId value)
	{
		super(status, value);
	}
}

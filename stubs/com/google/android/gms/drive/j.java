// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The query result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class j
{
	private final Status status;
	private final MetadataBuffer buffer;

	j(Status status, MetadataBuffer buffer)
	{
		this.status = status;
		this.buffer = buffer;
	}

	public Status a()
	{
		return status;
	}

	public MetadataBuffer b()
	{
		return buffer;
	}
}

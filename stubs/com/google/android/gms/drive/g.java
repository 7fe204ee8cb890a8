// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The contents result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class g
{
	private final Status status;
	private final k contents;

	g(Status status, k contents)
	{
		this.status = status;
		this.contents = contents;
	}

	public Status a()
	{
		return status;
	}

	public k b()
	{
		return contents;
	}
}

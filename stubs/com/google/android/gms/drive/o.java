// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The file result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class o
{
	private final Status status;
	private final l file;

	o(Status status, l file)
	{
		this.status = status;
		this.file = file;
	}

	public Status a()
	{
		return status;
	}

	public l b()
	{
		return file;
	}
}

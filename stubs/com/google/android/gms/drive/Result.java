// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// A result: its status and its value.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class Result<T>
{
	private final Status status;
	private final T value;

	Result(Status status, T value)
	{
		this.status = status;
		this.value = value;
	}

	public Status a()
	{
		return status;
	}

	public T b()
	{
		return value;
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The status of a call.
package com.google.android.gms.common.api;

public class Status
{
	private final boolean success;

	public Status(boolean success)
	{
		this.success = success;
	}

	public Status a()
	{
		return this;
	}

	public boolean e()
	{
		return success;
	}
}

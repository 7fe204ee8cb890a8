// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The connection result.
package com.google.android.gms.common;

public class a
{
	public a()
	{
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The file result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class o extends Result<l>
{
	o(Status status, l value)
	{
		super(status, value);
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The contents result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class g extends Result<k>
{
	g(Status status, k value)
	{
		super(status, value);
	}
}

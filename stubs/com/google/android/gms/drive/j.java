// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The query result.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class j extends Result<MetadataBuffer>
{
	j(Status status, MetadataBuffer value)
	{
		super(status, value);
	}
}

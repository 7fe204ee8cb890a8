// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The metadata of the files a query found.
package com.google.android.gms.drive;

import java.util.List;

public class MetadataBuffer
{
	private final List<Metadata> items;

	MetadataBuffer(List<Metadata> items)
	{
		this.items = items;
	}

	public int b()
	{
		return items.size();
	}

	public Metadata b(int i)
	{
		return items.get(i);
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// A change set: what to set on a file, null meaning left as it is.
package com.google.android.gms.drive;

public class w
{
	final String title;
	final String mimeType;
	final Boolean starred;

	w(String title, String mimeType, Boolean starred)
	{
		this.title = title;
		this.mimeType = mimeType;
		this.starred = starred;
	}
}

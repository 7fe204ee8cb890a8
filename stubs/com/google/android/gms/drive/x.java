// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The change set builder.
package com.google.android.gms.drive;

public class x
{
	private String title;
	private String mimeType;
	private Boolean starred;

	public x()
	{
	}

	public x b(String title)
	{
		this.title = title;
		return this;
	}

	public x a(String mimeType)
	{
		this.mimeType = mimeType;
		return this;
	}

	public x a(boolean starred)
	{
		this.starred = starred;
		return this;
	}

	public w a()
	{
		return new w(title, mimeType, starred);
	}
}

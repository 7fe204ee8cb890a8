// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The Drive entry.
package com.google.android.gms.drive;

public class a
{
	public static final String f = "drive";
	public static final String b = "drive.file";
	public static final DriveApi h = new DriveApi();
}

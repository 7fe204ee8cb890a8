// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The failed-connection listener.
package com.google.android.gms.common.api;

public interface s
{
	void a(com.google.android.gms.common.a result);
}

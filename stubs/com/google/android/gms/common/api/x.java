// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// A result callback.
package com.google.android.gms.common.api;

public interface x<T>
{
	void a(T result);
}

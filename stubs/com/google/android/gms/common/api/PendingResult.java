// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// A pending result, here always already computed.
package com.google.android.gms.common.api;

public class PendingResult<T>
{
	private final T result;

	public PendingResult(T result)
	{
		this.result = result;
	}

	/** Waits for the result, which is already there. */
	public T b()
	{
		return result;
	}

	/** Hands the result to the callback at once, on this thread. */
	public void a(x<T> callback)
	{
		callback.a(result);
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The client.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class p
{
	private final Context context;
	private final List<r> callbacks = new ArrayList<>();
	private final List<s> failedListeners = new ArrayList<>();
	private volatile boolean connected;

	public p(Context context)
	{
		this.context = context;
	}

	public Context getContext()
	{
		return context;
	}

	public void a(r callback)
	{
		callbacks.add(callback);
	}

	public void a(s listener)
	{
		failedListeners.add(listener);
	}

	/** Connects when the device has a Google account, and tells the listeners on this thread. */
	public void b()
	{
		connected = AccountManager.get(context).getAccountsByType("com.google").length > 0;
		if (connected)
		{
			for (r callback : new ArrayList<>(callbacks))
			{
				callback.a((Bundle) null);
			}
		}
		else
		{
			for (s listener : new ArrayList<>(failedListeners))
			{
				listener.a(new com.google.android.gms.common.a());
			}
		}
	}

	public void c()
	{
		connected = false;
	}

	public boolean d()
	{
		return connected;
	}
}

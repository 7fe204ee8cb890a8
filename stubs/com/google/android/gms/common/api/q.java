// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The client builder.
package com.google.android.gms.common.api;

import android.content.Context;

public class q
{
	private final Context context;

	public q(Context c)
	{
		context = c;
	}

	/** Adds an API or a scope; the local store needs none, so it is only accepted. */
	public q a(String apiOrScope)
	{
		return this;
	}

	public p b()
	{
		return new p(context);
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// A file.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;

import java.io.IOException;

public class l
{
	static final int READ_ONLY = 268435456;

	private final DriveId id;

	l(DriveId id)
	{
		this.id = id;
	}

	public DriveId a()
	{
		return id;
	}

	/** Opens the contents read-only (268435456) or write-only (536870912); the listener is not used. */
	public PendingResult<g> a(p client, int mode, Object listener)
	{
		String name = id == null ? null : id.id;
		if (!Store.exists(client, name))
		{
			return new PendingResult<>(new g(new Status(false), null));
		}
		try
		{
			byte[] data = mode == READ_ONLY ? Store.read(client, name) : null;
			return new PendingResult<>(new g(new Status(true), new k(name, data, mode != READ_ONLY)));
		}
		catch (IOException e)
		{
			return new PendingResult<>(new g(new Status(false), null));
		}
	}
}

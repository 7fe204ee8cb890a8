// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The contents of a file, opened for reading or writing, or new.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class k
{
	/** The file's id, null for new contents. */
	final String id;
	/** The bytes read at opening, null unless opened for reading. */
	private final byte[] data;
	/** What is written, null unless opened for writing or new. */
	final ByteArrayOutputStream out;

	k(String id, byte[] data, boolean writable)
	{
		this.id = id;
		this.data = data;
		this.out = writable ? new ByteArrayOutputStream() : null;
	}

	public InputStream b()
	{
		return new ByteArrayInputStream(data);
	}

	public OutputStream c()
	{
		return out;
	}

	/** Discards the contents; nothing is kept open. */
	public void a(p client)
	{
	}

	/** Stores what was written into the file and applies the change set, when not null. */
	public PendingResult<Status> a(p client, w changeSet)
	{
		if (id == null || !Store.exists(client, id))
		{
			return new PendingResult<>(new Status(false));
		}
		try
		{
			Store.update(client, id, out == null ? null : out.toByteArray(), changeSet);
			return new PendingResult<>(new Status(true));
		}
		catch (IOException e)
		{
			return new PendingResult<>(new Status(false));
		}
	}
}

// Stand-in for the Google Drive client (Play services), kept on this device: see README.
// The store: a folder "drive" in the app's files, with "<id>" (bytes) and "<id>.properties" (metadata) per file.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.p;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.UUID;

final class Store
{
	private static final String SUFFIX = ".properties";

	private Store()
	{
	}

	private static File dir(p client)
	{
		// Files go to a "drive" folder in the app's private files directory and stay on this
		// device, unlike the Play services Drive API, which keeps them in the user's Drive
		// account.
		File dir = new File(client.getContext().getFilesDir(), "drive");
		dir.mkdirs();
		return dir;
	}

	private static File meta(p client, String id)
	{
		return new File(dir(client), id + SUFFIX);
	}

	static synchronized boolean exists(p client, String id)
	{
		return id != null && meta(client, id).isFile()
				&& new File(dir(client), id).isFile();
	}

	static synchronized byte[] read(p client, String id) throws IOException
	{
		return Files.readAllBytes(new File(dir(client), id).toPath());
	}

	private static Properties load(p client, String id) throws IOException
	{
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(meta(client, id)))
		{
			props.load(in);
		}
		return props;
	}

	/** Stores a new file and returns its id. */
	static synchronized String create(p client, byte[] bytes, w changeSet) throws IOException
	{
		String id = UUID.randomUUID().toString();
		Properties props = new Properties();
		props.setProperty("trashed", "false");
		save(client, id, bytes, props, changeSet);
		return id;
	}

	/** Replaces the bytes of a file (when bytes is not null) and applies the change set. */
	static synchronized void update(p client, String id, byte[] bytes, w changeSet) throws IOException
	{
		save(client, id, bytes, load(client, id), changeSet);
	}

	private static void save(p client, String id, byte[] bytes, Properties props, w changeSet) throws IOException
	{
		if (bytes != null)
		{
			Files.write(new File(dir(client), id).toPath(), bytes);
		}
		if (changeSet != null)
		{
			if (changeSet.title != null)
			{
				props.setProperty("title", changeSet.title);
			}
			if (changeSet.mimeType != null)
			{
				props.setProperty("mimeType", changeSet.mimeType);
			}
			if (changeSet.starred != null)
			{
				props.setProperty("starred", changeSet.starred.toString());
			}
		}
		props.setProperty("modified", Long.toString(System.currentTimeMillis()));
		try (OutputStream out = new FileOutputStream(meta(client, id)))
		{
			props.store(out, null);
		}
	}

	static synchronized List<Metadata> query(p client, String title) throws IOException
	{
		List<Metadata> found = new ArrayList<>();
		String[] names = dir(client).list();
		if (names == null)
		{
			throw new IOException("cannot list " + dir(client));
		}
		Arrays.sort(names);
		for (String name : names)
		{
			String id = name.endsWith(SUFFIX) ? name.substring(0, name.length() - SUFFIX.length()) : null;
			if (exists(client, id))
			{
				Properties props = load(client, id);
				if (Objects.equals(title, props.getProperty("title")))
				{
					found.add(new Metadata(new DriveId(id), new Date(Long.parseLong(props.getProperty("modified", "0"))),
							Boolean.parseBoolean(props.getProperty("trashed"))));
				}
			}
		}
		return found;
	}
}

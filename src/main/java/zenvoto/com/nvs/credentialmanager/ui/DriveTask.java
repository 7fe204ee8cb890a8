package zenvoto.com.nvs.credentialmanager.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

/**
 * An abstract class that takes care of initializing and cleaning up a
 * Google API client as well as ensuring the use of the client only occurs
 * when the client is connected.
 */
public abstract class DriveTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result>
{
	private com.google.android.gms.common.api.p client;

	/**
	 * Creates a new task.
	 * 
	 * @param c
	 *            the context to work in.
	 */
	public DriveTask(Context c)
	{
		client = new com.google.android.gms.common.api.q(c).a(com.google.android.gms.drive.a.f)
				.a(com.google.android.gms.drive.a.b).b();
	}

	/**
	 * Returns the client so subclasses can access Drive resources.
	 */
	protected com.google.android.gms.common.api.p getClient()
	{
		return client;
	}

	/**
	 * This method is called from {@link #doInBackground(Object[])} if the
	 * client is connected. The client is disconnected after
	 * this method completes.
	 */
	protected abstract Result runInBackground(Params... params);

	/**
	 * Blocks this worker thread until the client either connects or fails. runInBackground runs
	 * only if the client is connected.
	 */
	@Override
	protected final Result doInBackground(Params... params)
	{
		Log.d("TAG", "in background");
		// connect client
		CountDownLatch latch = new CountDownLatch(1);
		client.a(new ConnectedCallback(this,latch));
		client.a(new ConnectionFailedCallback(this,latch));
		client.b();

		try
		{
			latch.await();
		}
		catch (InterruptedException e)
		{
			// If the wait is interrupted, the task returns null and does not disconnect.
			return null;
		}

		Result result = null;
		if (client.d())
		{
			try
			{
				result = runInBackground(params);
			}
			finally
			{
				// Disconnects even when runInBackground throws.
				client.c();
			}
		}

		return result;
	}
}

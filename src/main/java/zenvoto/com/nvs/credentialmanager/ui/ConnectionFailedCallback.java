/*
 * Counts down the same latch as ConnectedCallback when a is called. DriveTask then stops waiting
 * and checks client.d() before running its work.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import java.util.concurrent.CountDownLatch;

class ConnectionFailedCallback implements com.google.android.gms.common.api.s
{
	final DriveTask owner;
	final CountDownLatch latch;
	
	ConnectionFailedCallback(DriveTask dt,CountDownLatch latch)
	{
		this.owner = dt;
		this.latch = latch;
	}

	@Override
	public void a(com.google.android.gms.common.a result)
	{
		this.latch.countDown();
	}
}

/*
 * Counts down the latch that DriveTask.doInBackground awaits when a(Bundle) is called. a(int)
 * leaves the latch untouched, so that call alone never ends the wait.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

class ConnectedCallback implements com.google.android.gms.common.api.r
{
	final DriveTask owner;
	final CountDownLatch latch;
	
	ConnectedCallback(DriveTask dt,CountDownLatch latch)
	{
		this.owner = dt;
		this.latch = latch;
	}
	
	@Override
	public void a(int cause)
	{
		
	}

	@Override
	public void a(Bundle connectionHint)
	{
		this.latch.countDown();
	}
	
}

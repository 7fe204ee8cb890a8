/*
 * Starts up the storage layer by passing the application context to StorageFacade.
 */
package zenvoto.com.nvs.credentialmanager.a;

import android.content.Context;

import zenvoto.com.nvs.credentialmanager.b.StorageFacade;

public class CredentialFacade {
	public void init(Context context)
	{
		new StorageFacade().init(context);
	}
}

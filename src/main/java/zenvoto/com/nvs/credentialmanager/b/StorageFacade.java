/*
 * Creates the database helper and then the credential cache, whose constructor loads the stored
 * credentials once.
 */
package zenvoto.com.nvs.credentialmanager.b;

import android.content.Context;

import zenvoto.com.nvs.credentialmanager.c.DatabaseHelper;

public class StorageFacade {
	public void init(Context context)
	{
		new DatabaseHelper(context);
		new CredentialCache(context);
	}
}

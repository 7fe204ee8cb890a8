/*
 * Listens for a dialog being cancelled and then calls reconnect on the BackupCredentials instance
 * it was built with.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

// Reconnect when the dialog is cancelled.
class CancelListener implements OnCancelListener
{
	final BackupCredentials owner;
	CancelListener(BackupCredentials bc)
	{
		this.owner = bc;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.reconnect();
	}
}

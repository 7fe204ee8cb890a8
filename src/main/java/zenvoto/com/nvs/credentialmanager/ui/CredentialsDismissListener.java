/*
 * Dialog button listener holding a Credentials reference; its click handler does nothing, so any
 * effect of the click comes from the dialog itself.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;

class CredentialsDismissListener implements DialogInterface.OnClickListener {
    final Credentials credentials;
    CredentialsDismissListener(Credentials credentials) {this.credentials = credentials;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No code
    }
}

/*
 * Dialog button listener holding the credential list; its click handler does nothing, so the click
 * changes no state here.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final CredentialList credList;
    DismissListener(CredentialList credList) {this.credList = credList;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No code
    }
}

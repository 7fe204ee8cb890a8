/*
 * Confirmation dialog button handler: on click it passes the view captured at construction to the
 * list's deleteCredential method.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;
import android.view.View;

class ConfirmActionListener implements DialogInterface.OnClickListener {
    final CredentialList credList;
    final View view;
    ConfirmActionListener(CredentialList credList, View view) {this.credList = credList; this.view = view;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        credList.deleteCredential(view);
    }
}

/*
 * Filter dialog button listener holding the credential list; its click handler does nothing, so
 * the current filter stays unchanged.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;

class FilterCancelListener implements DialogInterface.OnClickListener {
    final CredentialList credList;
    FilterCancelListener(CredentialList credList) {this.credList = credList;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
       // No code
    }
}

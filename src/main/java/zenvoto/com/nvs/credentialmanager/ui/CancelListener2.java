package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;

/**
 * Handler for a dialog cancel button that only closes the dialog.
 */
class CancelListener2 implements DialogInterface.OnClickListener {
    final CredentialList credList;
    CancelListener2(CredentialList credList) {this.credList = credList;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
       // No code
    }
}

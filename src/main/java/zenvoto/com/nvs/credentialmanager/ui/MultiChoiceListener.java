/*
 * Multi-choice dialog listener whose per-item handler does nothing, so checking or unchecking an
 * item changes no state here.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final CredentialList credList;
    MultiChoiceListener(CredentialList credList) {this.credList = credList;}

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // No code
    }
}

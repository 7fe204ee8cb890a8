/*
 * Dialog button listener holding the registration screen; its click handler does nothing, so the
 * click changes no state here.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.DialogInterface;

class RegisterDismissListener implements DialogInterface.OnClickListener {
    final Register register;
    RegisterDismissListener(Register register) {this.register = register;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No code
    }
}

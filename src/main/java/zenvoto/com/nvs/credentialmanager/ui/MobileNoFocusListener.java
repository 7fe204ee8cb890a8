/*
 * Colours a mobile-number field by length: text is white while focused and is checked only when
 * focus leaves.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

class MobileNoFocusListener implements View.OnFocusChangeListener {
    final Register register;
    MobileNoFocusListener(Register register) {this.register = register;}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus) {
            // Fewer than 10 characters turns red, so 9 digits show red while 10 or more show
            // white.
            if(((EditText)v).getText().length() < 10) {
                ((EditText)v).setTextColor(Color.RED);
            } else {
                ((EditText)v).setTextColor(Color.WHITE);
            }
        } else {
            ((EditText)v).setTextColor(Color.WHITE);
        }
    }
}

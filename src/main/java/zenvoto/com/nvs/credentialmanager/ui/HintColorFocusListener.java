/*
 * Focus listener that sets the hint colour of its view to grey on every focus change, gained or
 * lost; the view must be an EditText or the cast fails.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

class HintColorFocusListener implements View.OnFocusChangeListener {
    final Register register;
    HintColorFocusListener(Register register) {this.register = register;}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ((EditText) v).setHintTextColor(Color.GRAY);
    }
}

package zenvoto.com.nvs.credentialmanager.ui;

import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * The views of one credential row, kept as the row's tag.
 */
class ViewHolder {
    final CredentialAdapter adapter;
    TextView titleView;
    ImageButton viewButton;
    ImageButton deleteButton;
    /**
     * passwordToggle switches passwordView between masked and plain text, as CredentialListTest
     * checks.
     */
    ToggleButton passwordToggle;
    ImageButton phoneButton;
    TextView loginView;
    TextView passwordView;
    ViewHolder(CredentialAdapter adapter) {this.adapter = adapter;}
}

/*
 * List adapter that shows credential rows with a search-and-category filter and per-row expansion.
 * It keeps the caller's master list plus a shallow copy holding the rows currently shown.
 * filterCredentials rebuilds the shown list from the master, and removeItem deletes from both. A
 * boolean array records which shown positions are expanded; it is reset to all-collapsed on each
 * new list or filter, and shifted on removal so flags stay with their rows. getView recycles row
 * views through a ViewHolder tag and shows login, password and action buttons only on expanded
 * rows.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.beans.EntCredential;

public class CredentialAdapter extends BaseAdapter {

    /**
     * Rows currently shown; every position argument in this class indexes this list.
     */
    private ArrayList<EntCredential> displayedCredentials;
    /**
     * The caller's own list, not a copy, so removals here also change the caller's list.
     */
    private ArrayList<EntCredential> allCredentials;
    private LayoutInflater inflater = null;
    /**
     * Expansion flag per shown position, all false after each reset.
     */
    private boolean[] expanded = null;
    private Context context;

    private static int lastClicked = -1;

    /**
     * Matches by title, treating titles as the key; only the first credential with an equal title
     * is removed.
     */
    private void removeCredential(EntCredential credential) {
        for(int i = 0; i < allCredentials.size(); i++) {
            if(allCredentials.get(i).getmCredTitle().equals(credential.getmCredTitle())) {
                allCredentials.remove(i);
                break;
            }
        }
    }

    private boolean listContains(ArrayList<String> categories, String category) {
        boolean found = false;

        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).equals(category)) {
                found = true;
                break;
            }
        }
        return found;
    }

    // Sized to the full list so every displayed position has a slot
    private void resetExpanded(int size) {
        expanded = new boolean[allCredentials.size()];

        for (int i = 0; i < expanded.length; i++)
            expanded[i] = false;
    }

    /**
     * Builds an array one shorter without the given index, so later flags move down one. For
     * example, [false,true,false] minus index 0 gives [true,false], and the row that moved to
     * position 0 stays expanded. Any exception, such as a negative size from an empty array, is
     * swallowed and the old array is kept.
     */
    private void removeExpandedAt(int index) {
        try {
            boolean oldExpanded[] = this.expanded;
            this.expanded = new boolean[oldExpanded.length - 1];

            for (int i = 0, k = 0; i < oldExpanded.length; i++) {
                if (index == i) {
                    // Skip
                } else {
                    this.expanded[k++] = oldExpanded[i];
                }
            }
        }catch (Exception e){}
    }

    /**
     * setCredentials runs before the inflater is fetched; the inflater is used only later in
     * getView.
     */
    public CredentialAdapter(Context context, ArrayList<EntCredential> credentials) {
        this.context = context;
        setCredentials(credentials);
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The credential is read from the shown list before it is removed there, so the master-list
     * removal sees the right title. The flags are then shifted to match before the list redraws.
     */
    public void removeItem(int position) {
        removeCredential(displayedCredentials.get(position));
        displayedCredentials.remove(position);
        removeExpandedAt(position);
        notifyDataSetChanged();
    }

    /**
     * Expects the row view whose tag holds a ViewHolder; an unchecked toggle masks the password,
     * and a checked one shows plain text.
     */
    public void togglePasswordVisibility(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (!holder.passwordToggle.isChecked()) {
            holder.passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        else {
            holder.passwordView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Rebuilds the shown list from the master. A credential is kept only if its category is in
     * categories and, when query is non-empty, its title starts with query ignoring case. For
     * example, query "ba" with categories [Bank] keeps a Bank credential titled "Backup" but not a
     * Mail one titled "Bag". An empty categories list shows nothing. Expansion is cleared
     * afterwards.
     */
    public void filterCredentials(String query, ArrayList<String> categories) {
        if(query.length() > 0) {
            displayedCredentials.clear();

            for (int i = 0; i < allCredentials.size(); i++) {
                if (listContains(categories, allCredentials.get(i).getmCategory()) && allCredentials.get(i).getmCredTitle().toLowerCase().startsWith(query.toLowerCase())) {
                    this.displayedCredentials.add(allCredentials.get(i));
                }
            }
        }
        else {
            displayedCredentials.clear();

            for (int i = 0; i < allCredentials.size(); i++) {
                if (listContains(categories, allCredentials.get(i).getmCategory())) {
                    this.displayedCredentials.add(allCredentials.get(i));
                }
            }
        }
        this.resetExpanded(displayedCredentials.size());
        notifyDataSetChanged();
    }

    /**
     * The shown list is a shallow ArrayList clone, so filtering it leaves the master intact while
     * both share the same credential objects.
     */
    public void setCredentials(ArrayList<EntCredential> credentials) {
        this.allCredentials = credentials;
        displayedCredentials = (ArrayList<EntCredential>)credentials.clone();
        this.resetExpanded(credentials.size());
    }

    /**
     * Flips the flag for a shown position and redraws; the position must lie within the expansion
     * array.
     */
    public void toggleExpanded(int position) {
        lastClicked = position;
        expanded[position] = !expanded[position];
        notifyDataSetChanged();
    }

    public EntCredential getCredential(int position) {
        return displayedCredentials.get(position);
    }

    @Override
    public int getCount() {
        return displayedCredentials.size();
    }

    @Override
    public Object getItem(int position) {
        return displayedCredentials.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are shown positions, so they change whenever filtering or removal shifts rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder = null;

        // Any exception during binding is swallowed, and whatever view exists is returned,
        // possibly only partly bound.
        try {
            // A recycled row already carries its ViewHolder, so the child lookups below run once
            // per inflated view.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                vi = inflater.inflate(R.layout.cred_raw, parent, false);
                holder = new ViewHolder(this);

                holder.titleView = (TextView) vi.findViewById(R.id.credRaw);
                holder.viewButton = (ImageButton) vi.findViewById(R.id.btnViewCred);
                holder.deleteButton = (ImageButton) vi.findViewById(R.id.btnDeleteCred);
                holder.passwordToggle = (ToggleButton) vi.findViewById(R.id.showPwd);
                holder.phoneButton = (ImageButton) vi.findViewById(R.id.btnCCPhone);
                holder.loginView = (TextView) vi.findViewById(R.id.txtLoginCred);
                holder.passwordView = (TextView) vi.findViewById(R.id.txPwdCred);
                vi.setTag(holder);
            }
            EntCredential credential = (EntCredential)getItem(position);

            holder.titleView.setText(credential.getmCredTitle());

            // Expanded rows show the action controls and make them non-focusable, so they do not
            // take focus from the list row itself.
            if (expanded[position]) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setFocusableInTouchMode(false);
                holder.deleteButton.setFocusable(false);
                holder.viewButton.setVisibility(View.VISIBLE);
                holder.viewButton.setFocusableInTouchMode(false);
                holder.viewButton.setFocusable(false);
                holder.passwordToggle.setVisibility(View.VISIBLE);
                holder.passwordToggle.setFocusableInTouchMode(false);
                holder.passwordToggle.setFocusable(false);
                holder.phoneButton.setVisibility(View.VISIBLE);
                holder.phoneButton.setFocusableInTouchMode(false);
                holder.phoneButton.setFocusable(false);
                holder.loginView.setVisibility(View.VISIBLE);
                holder.passwordView.setVisibility(View.VISIBLE);

                holder.loginView.setText(credential.getmCredLogin());
                holder.passwordView.setText(credential.getmCredPwd());

                // The toggle's checked state belongs to the recycled view, not the credential, so
                // a reused row keeps the previous row's masking choice.
                if (!holder.passwordToggle.isChecked()) {
                    holder.passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    holder.passwordView.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            } else {
                // INVISIBLE keeps the two buttons' space in the row, while GONE removes the detail
                // views from the layout.
                holder.deleteButton.setVisibility(View.INVISIBLE);
                holder.viewButton.setVisibility(View.INVISIBLE);
                holder.passwordToggle.setVisibility(View.GONE);
                holder.phoneButton.setVisibility(View.GONE);
                holder.loginView.setVisibility(View.GONE);
                holder.passwordView.setVisibility(View.GONE);
            }
        }
        catch(Exception e) {}

        return vi;
    }
}

/*
 * Shows and manages the saved credentials. initViews loads every credential into a
 * CredentialAdapter and starts with all categories selected. onResume reloads from storage and
 * reapplies the current query and categories. Search text and the category dialog both narrow the
 * rows through adapter.filterCredentials. Row buttons find their credential by asking the ListView
 * for the clicked view's position, so positions must follow the adapter's current filtered order.
 * Deleting asks first through a dialog built with ConfirmActionListener, and deleteCredential
 * drops a row only after storage reports SUCCESS.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SearchView.OnQueryTextListener;

import java.util.ArrayList;
import java.util.Arrays;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.a.CredentialManager;
import zenvoto.com.nvs.credentialmanager.a.SaveAction;
import zenvoto.com.nvs.credentialmanager.a.SaveResult;
import zenvoto.com.nvs.credentialmanager.beans.EntCredential;
import zenvoto.com.nvs.credentialmanager.beans.EntCredentialParcelable;

/**
 * All credentials by title, searched by title prefix and filtered by category. The row buttons call
 * the methods named in the cred_raw layout.
 */
public class CredentialList extends Activity implements OnItemClickListener, OnQueryTextListener
{
	SearchView searchView;
	ListView listView;
	CredentialAdapter adapter;

	/**
	 * categorySelected and selectedCategories hold the same choice in two forms. The boolean array
	 * feeds the multi-choice dialog and the list feeds filterCredentials; both start with every
	 * category selected.
	 */
	String[] categories;
	boolean[] categorySelected;
	ArrayList<String> selectedCategories;

	private void initViews()
	{
		categories = getResources().getStringArray(R.array.categories);
		categorySelected = new boolean[categories.length];
		Arrays.fill(categorySelected, true);
		selectedCategories = new ArrayList<String>(Arrays.asList(categories));

		searchView = (SearchView) findViewById(R.id.searchView);
		searchView.setOnQueryTextListener(this);
		listView = (ListView) findViewById(R.id.lvCredentials);
		// Seeds the adapter once; onResume replaces its contents with the same call each time the
		// screen returns.
		adapter = new CredentialAdapter(this, new CredentialManager(this).getAllCredentials(true));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credential_list);
		initViews();
	}

	/**
	 * Shows the list as it now stands after an add or an edit, with the current search and
	 * categories applied.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// Credentials saves straight to storage and finishes, so without this reload an added or
		// edited entry would not appear when the user comes back.
		adapter.setCredentials(new CredentialManager(this).getAllCredentials(true));
		// The filter is applied again to the fresh list, so the user's search and category choice
		// survive the reload.
		adapter.filterCredentials(searchView.getQuery().toString(), selectedCategories);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A tap toggles that row between collapsed and expanded; CredentialListTest shows login
		// and password only in an expanded row.
		adapter.toggleExpanded(position);
	}

	@Override
	public boolean onQueryTextChange(String query)
	{
		adapter.filterCredentials(query, selectedCategories);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		// Submitting behaves exactly like typing, so there is no separate search action.
		return onQueryTextChange(query);
	}

	/**
	 * getPositionForView accepts any view inside a row, so a button resolves to its row. The
	 * result is an adapter position counted from the top of the list, not from the first visible
	 * row.
	 */
	private EntCredential credentialOf(View view)
	{
		return adapter.getCredential(listView.getPositionForView(view));
	}

	public void viewCredential(View view)
	{
		Intent i = new Intent(this, Credentials.class);
		// The credential travels as a parcelable under CREDENTIAL; Credentials then opens it
		// read-only.
		i.putExtra(Credentials.CREDENTIAL, new EntCredentialParcelable(credentialOf(view)));
		startActivity(i);
	}

	public void confirmDelete(View view)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("Delete");
		dialogBuilder.setMessage("Delete \"" + credentialOf(view).getmCredTitle() + "\"?");
		dialogBuilder.setPositiveButton("Delete", new ConfirmActionListener(this, view));
		dialogBuilder.setNegativeButton("Cancel", new DismissListener(this));
		dialogBuilder.show();
	}

	void deleteCredential(View view)
	{
		int position = listView.getPositionForView(view);
		EntCredential credential = adapter.getCredential(position);
		// The credential's own title is the key for the delete. The row leaves the adapter only on
		// SUCCESS, so a failed delete keeps the list matching storage.
		if(new CredentialManager(this).saveCredential(credential, credential.getmCredTitle(), SaveAction.DELETE) == SaveResult.SUCCESS)
		{
			adapter.removeItem(position);
		}
	}

	public void callCustomerCare(View view)
	{
		// ACTION_DIAL only fills in the dialer with the tel: URI and does not place the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + credentialOf(view).getmCCPhone())));
	}

	public void togglePassword(View view)
	{
		int position = listView.getPositionForView(view);
		// getChildAt counts only views on screen, so the adapter position is shifted by the first
		// visible one; for example, position 7 with first visible 5 is child 2.
		adapter.togglePasswordVisibility(listView.getChildAt(position - listView.getFirstVisiblePosition()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.credential_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.mnuAdd:
			startActivity(new Intent(this, Credentials.class));
			return true;
		case R.id.mnuFilter:
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle("Categories");
			// The dialog writes each tick into categorySelected as it happens, and the three
			// listeners get this activity so they can act on that state.
			dialogBuilder.setMultiChoiceItems(categories, categorySelected, new MultiChoiceListener(this));
			dialogBuilder.setPositiveButton("Filter", new CategoryFilterListener(this));
			dialogBuilder.setNegativeButton("Cancel", new FilterCancelListener(this));
			dialogBuilder.show();
			return true;
		case R.id.mnuChangePin:
			Intent i = new Intent(this, Login.class);
			// Login reads the chgPwd extra; AccessTest shows it opening the change-PIN fields.
			i.putExtra("chgPwd", true);
			startActivity(i);
			return true;
		case R.id.mnuBackup:
			startActivity(new Intent(this, BackupCredentials.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

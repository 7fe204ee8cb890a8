/*
 * Drives CredentialList with three saved credentials and checks their order, row expansion,
 * password masking, search, the category filter, dialing and deletion.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvoto.com.nvs.credentialmanager.R;

public class CredentialListTest extends Screens {
	/** The list after a login, showing three credentials in two categories. */
	private static CredentialList list() throws Exception {
		CredentialList list = registerAndLogin();
		save(list, "Mail", "me", "pw3", "Email");
		save(list, "bank two", "u2", "pw2", "Bank");
		save(list, "Bank One", "u1", "pw1", "Bank");
		// The credentials are saved after the list was built, so onResume is called by hand to
		// reload them.
		list.onResume();
		idle();
		return list;
	}

	private static List<String> titles(CredentialList list) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.listView.getChildCount(); i++)
			titles.add(((TextView) list.listView.getChildAt(i).findViewById(R.id.credRaw)).getText().toString());
		return titles;
	}

	private static View row(CredentialList list, int position, int id) {
		return list.listView.getChildAt(position).findViewById(id);
	}

	@Test
	public void listExpandsMasksSearchesAndFilters() throws Exception {
		CredentialList list = list();
		// Titles sort ignoring case, giving "Bank One", "bank two", "Mail"; a case-sensitive sort
		// would put "Mail" before "bank two".
		assertEquals(Arrays.asList("Bank One", "bank two", "Mail"), titles(list));

		list.listView.performItemClick(list.listView.getChildAt(1), 1, 1);
		idle();
		assertEquals(View.VISIBLE, row(list, 1, R.id.txPwdCred).getVisibility());
		assertEquals("u2", ((TextView) row(list, 1, R.id.txtLoginCred)).getText().toString());
		assertEquals("pw2", ((TextView) row(list, 1, R.id.txPwdCred)).getText().toString());
		// Only the tapped row expands; row 0 keeps its password hidden.
		assertEquals(View.GONE, row(list, 0, R.id.txPwdCred).getVisibility());
		row(list, 1, R.id.showPwd).performClick();
		// After the toggle the password variation bit is cleared, so the password shows as plain
		// text.
		assertEquals(0, ((TextView) row(list, 1, R.id.txPwdCred)).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);

		// Search matches a title prefix ignoring case, so "BANK" keeps both bank entries.
		list.searchView.setQuery("BANK", false);
		idle();
		assertEquals(Arrays.asList("Bank One", "bank two"), titles(list));
		list.searchView.setQuery("", false);

		shadowOf(list).clickMenuItem(R.id.mnuFilter);
		idle();
		// Unticking the first category, Bank, leaves only the Email entry once Filter is pressed.
		shadowOf(dialog()).clickOnItem(0);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("Mail"), titles(list));
	}

	@Test
	public void deleteAsksFirstAndPhoneDials() throws Exception {
		CredentialList list = list();
		list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
		idle();
		row(list, 0, R.id.btnCCPhone).performClick();
		Intent dial = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial intent carries the stored customer-care number as a tel: URI.
		assertEquals("tel:5558", dial.getDataString());

		row(list, 0, R.id.btnDeleteCred).performClick();
		// Cancel leaves all three entries in place; only the positive button deletes.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(3, titles(list).size());
		row(list, 0, R.id.btnDeleteCred).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("bank two", "Mail"), titles(list));
		// The cache is dropped so the check reads storage and not a cached copy.
		forgetCache();
		assertNull(stored(list, "Bank One"));
	}
}

/*
 * Checks that after login the home screen's credential button opens the credential list and its
 * log-out item opens login in a fresh, cleared task.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import zenvoto.com.nvs.credentialmanager.R;

public class HomeTest extends Screens {
	@Test
	public void credentialButtonOpensListAndLogOutOpensLogin() throws Exception {
		registerAndLogin();
		UtilityHome home = start(UtilityHome.class);
		click(home, R.id.btnCredentialMgr);
		assertTrue(follow(home) instanceof CredentialList);
		shadowOf(home).clickMenuItem(R.id.mnuLogOut);
		int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking keeps only the two flags, so both must be set; peek leaves the intent queued for
		// follow to open.
		assertEquals(clearTask, shadowOf(home).peekNextStartedActivity().getFlags() & clearTask);
		assertTrue(follow(home) instanceof Login);
	}
}

package zenvoto.com.nvs.credentialmanager.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
		assertTrue(follow(home) instanceof Login);
	}
}

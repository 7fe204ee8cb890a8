/*
 * Drives registration, login and PIN change through the Screens helpers and reads each outcome
 * from the latest toast or dialog.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import zenvoto.com.nvs.credentialmanager.R;

public class AccessTest extends Screens {
	@Test
	public void registerRefusesBadInputThenOpensLogin() throws Exception {
		Register screen = start(Register.class);
		// "98765" fails the mobile-number check before the PIN is looked at; "12" then fails the
		// PIN check.
		register(screen, "98765", PIN, PIN);
		assertEquals("Enter valid mobile no.", toast());
		register(screen, MOBILE, "12", "12");
		assertEquals("Enter valid PIN", toast());
		register(screen, MOBILE, PIN, "4321");
		assertEquals("PIN mismatch!!!", message(dialog()));
		// A refused registration starts no activity, so follow returns null.
		assertNull(follow(screen));
		register(screen, MOBILE, PIN, PIN);
		assertTrue(follow(screen) instanceof Login);
		// Once someone is registered, opening Register again forwards straight to Login.
		assertTrue(follow(start(Register.class)) instanceof Login);
	}

	@Test
	public void loginChecksNumberAndPinTogetherUpToTheLimit() throws Exception {
		registerAndLogin();
		Login screen = start(Login.class);
		// A wrong number with the right PIN still counts as a failed attempt. The good login that
		// follows resets the count to zero, so the loop below counts from 1 again.
		assertNull(login(screen, "9999999999", PIN));
		assertEquals("Invalid attempt 1 of 5.", toast());
		assertTrue(login(screen, MOBILE, PIN) instanceof CredentialList);
		for (int i = 1; i <= 5; i++) {
			assertNull(login(screen, MOBILE, "0000"));
			assertEquals("Invalid attempt " + i + " of 5.", toast());
		}
		// After five failures even the correct pair is refused with the limit message.
		assertNull(login(screen, MOBILE, PIN));
		assertEquals("Invalid attempts have exceeded permissible limit.!!!", toast());
	}

	private static void changePin(Login screen, String existing, String pin, String confirm) {
		type(screen, R.id.etExistingPIN, existing);
		type(screen, R.id.etNewPIN, pin);
		type(screen, R.id.etConfirmPIN, confirm);
		click(screen, R.id.btnSavePINorLogin);
	}

	@Test
	public void changePinReencryptsCredentials() throws Exception {
		CredentialList list = registerAndLogin();
		save(list, "Bank", "user", "secret", "Bank");
		// The chgPwd extra opens Login in its change-PIN form.
		Login screen = start(Login.class, new Intent(list, Login.class).putExtra("chgPwd", true));
		changePin(screen, "0000", "5678", "5678");
		assertEquals("Please provide valid existingPIN !!!", toast());
		changePin(screen, PIN, "5678", "8765");
		assertEquals("New PIN is not confirmed appropriately!!!", toast());
		changePin(screen, PIN, "5678", "5678");
		assertEquals("PIN is changed successfully!!", toast());
		// After a successful change the new-PIN field hides and the screen falls back to its login
		// form.
		assertEquals(View.GONE, screen.findViewById(R.id.etNewPIN).getVisibility());
		assertNull(login(screen, MOBILE, PIN));
		assertTrue(login(screen, MOBILE, "5678") instanceof CredentialList);
		// Dropping the cache makes the next reads come from the database, so the stored values
		// must decrypt with the key derived from the new PIN.
		forgetCache();
		assertEquals("user", stored(screen, "Bank").getmCredLogin());
		assertEquals("secret", stored(screen, "Bank").getmCredPwd());
	}
}

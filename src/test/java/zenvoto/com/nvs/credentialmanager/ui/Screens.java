/*
 * Helpers drive the app's activities under Robolectric as a user would: start a screen, type into
 * and click its views, then open the intent it started as the next screen. Clicks idle the main
 * looper, while await polls for work done on other threads. registerAndLogin chains these steps
 * from the first-run screen to the credential list.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.a.CredentialManager;
import zenvoto.com.nvs.credentialmanager.a.SaveAction;
import zenvoto.com.nvs.credentialmanager.b.CredentialCache;
import zenvoto.com.nvs.credentialmanager.beans.EntCredential;

/** What the tests share: the app's screens driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
	/**
	 * MOBILE is also typed as the registration number when logging in.
	 */
	static final String MOBILE = "9876543210", PIN = "1234";

	/** The credential cache is static, and outlives a test's database. */
	@Before
	public void forgetCache() throws Exception {
		// Passing null as the instance is how reflection sets a static field.
		java.lang.reflect.Field cache = CredentialCache.class.getDeclaredField("cache");
		cache.setAccessible(true);
		cache.set(null, null);
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() carries the activity through create, start and resume, so its views are ready to
		// use.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, null);
	}

	/** Opens the screen that the given one started last, or returns null if it started none. */
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so a later call sees a later one;
		// the intent is handed on so its extras reach the new screen.
		return next == null ? null : start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling runs what the click posted to the main thread, so its effects show before the
		// caller checks them.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** Runs the main looper until the condition holds, for work done on other threads. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// This allows at most 500 rounds of 10 ms, about five seconds; it returns quietly if the
		// condition never holds, so the caller's assertions must catch a timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	static Activity login(Activity screen, String regNo, String pin) throws Exception {
		type(screen, R.id.etRegNo, regNo);
		type(screen, R.id.etExistingPIN, pin);
		click(screen, R.id.btnSavePINorLogin);
		return follow(screen);
	}

	static void register(Register screen, String mobile, String pin, String confirm) {
		type(screen, R.id.etMobileNo, mobile);
		type(screen, R.id.etPINNew, pin);
		type(screen, R.id.etPINConfirm, confirm);
		click(screen, R.id.btnRegContinue);
	}

	/** Registers on the first-run screen and logs in; returns the credential list. */
	static CredentialList registerAndLogin() throws Exception {
		Register register = start(Register.class);
		register(register, MOBILE, PIN, PIN);
		// The cast fails if login leads anywhere but the credential list.
		return (CredentialList) login(follow(register), MOBILE, PIN);
	}

	static void save(Activity screen, String title, String login, String pwd, String category) {
		// The fifth argument is "555" plus the title's length, for example "5554" for "Bank".
		new CredentialManager(screen).saveCredential(new EntCredential(title, login, pwd, "", "555" + title.length(),
				"", category, 0, ""), title, SaveAction.ADD);
	}

	static EntCredential stored(Activity screen, String title) {
		for (EntCredential cred : new CredentialManager(screen).getAllCredentials(true))
			if (cred.getmCredTitle().equals(title))
				return cred;
		return null;
	}
}

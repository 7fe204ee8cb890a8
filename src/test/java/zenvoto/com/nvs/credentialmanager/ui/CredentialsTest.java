/*
 * Covers the credential screen: adding with every field set, encryption in the database, duplicate
 * titles that differ only in case, renaming through view then edit, and the reminder alarm and
 * notification that a save schedules.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

import org.junit.Test;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.beans.EntCredential;

public class CredentialsTest extends Screens {
	/** Types a credential into the screen and presses its button. */
	private static void fill(Credentials screen, String title, String pwd, int category, String reminder) {
		type(screen, R.id.etCredTitle, title);
		type(screen, R.id.etCredLogin, "login-" + title);
		type(screen, R.id.etCredPwd, pwd);
		type(screen, R.id.etCredPwd2, "second");
		type(screen, R.id.etCCPhone, "5550100");
		type(screen, R.id.etWebsite, "bank.example");
		((Spinner) screen.findViewById(R.id.spCategory)).setSelection(category);
		type(screen, R.id.etReminder, reminder);
		type(screen, R.id.etDescription, "desc");
		click(screen, R.id.btnSaveCred);
	}

	@Test
	public void addSavesEveryFieldEncrypted() throws Exception {
		CredentialList list = registerAndLogin();
		shadowOf(list).clickMenuItem(R.id.mnuAdd);
		Credentials screen = (Credentials) follow(list);
		fill(screen, "Bank", "secret", 0, "");
		// A successful add finishes the screen.
		assertTrue(screen.isFinishing());
		fill(start(Credentials.class), "Mail", "hidden", 1, "0");

		EntCredential bank = stored(list, "Bank");
		assertEquals("login-Bank", bank.getmCredLogin());
		assertEquals("secret", bank.getmCredPwd());
		assertEquals("second", bank.getmCredPwd2());
		assertEquals("5550100", bank.getmCCPhone());
		assertEquals("bank.example", bank.getmWebsite());
		assertEquals("Bank", bank.getmCategory());
		assertEquals("desc", bank.getmDescription());
		assertEquals("Email", stored(list, "Mail").getmCategory());
		// Opens the app's SQLite file directly, so the check sees the stored columns and not
		// decrypted values.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(list.getDatabasePath("db_credentials").getPath(), null, 0);
				Cursor c = db.rawQuery("select login, pwd from credential", null)) {
			while (c.moveToNext())
				assertFalse(c.getString(0).startsWith("login-") || c.getString(1).matches("secret|hidden"));
		}

		Credentials again = start(Credentials.class);
		// Titles clash ignoring case, so "BANK" is refused, the screen stays open and the stored
		// Bank password is unchanged.
		fill(again, "BANK", "other", 0, "");
		assertFalse(again.isFinishing());
		assertEquals("secret", stored(list, "Bank").getmCredPwd());
	}

	@Test
	public void viewThenEditRenames() throws Exception {
		CredentialList list = registerAndLogin();
		save(list, "Bank", "user", "secret", "Bank");
		save(list, "Mail", "me", "pw", "Email");
		list.onResume();
		idle();
		list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
		idle();
		list.listView.getChildAt(0).findViewById(R.id.btnViewCred).performClick();
		Credentials screen = (Credentials) follow(list);
		// Opened from the list, the screen starts read-only.
		assertFalse(screen.findViewById(R.id.etCredPwd).isEnabled());

		// The first press only unlocks the fields.
		click(screen, R.id.btnSaveCred);
		assertTrue(screen.findViewById(R.id.etCredPwd).isEnabled());
		// Renaming to another credential's title fails and leaves Bank stored under its old name.
		fill(screen, "Mail", "changed", 0, "");
		assertEquals("Title \"Mail\" already exists.", message(dialog()));
		assertNotNull(stored(list, "Bank"));
		// Renaming to a free title replaces Bank with Savings and leaves Mail untouched.
		fill(screen, "Savings", "changed", 0, "");
		assertTrue(screen.isFinishing());
		assertNull(stored(list, "Bank"));
		assertEquals("changed", stored(list, "Savings").getmCredPwd());
		assertEquals("me", stored(list, "Mail").getmCredLogin());
	}

	@Test
	public void reminderNotifiesAndOpensLogin() throws Exception {
		CredentialList list = registerAndLogin();
		fill(start(Credentials.class), "Bank", "secret", 0, "2");
		AlarmManager alarms = (AlarmManager) list.getSystemService(AlarmManager.class);
		org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		// A reminder of 2 fires 2 × 30 days after the password update time: 2 × 30 × 86,400,000 ms
		// = 5,184,000,000 ms later.
		assertEquals(stored(list, "Bank").getmPwdUpdate() + 2 * 30 * 86400000L, alarm.getTriggerAtMs());

		// Fires the alarm by hand; it must post a notification that names the title in quotes and
		// opens Login when tapped.
		alarm.operation.send();
		idle();
		Notification note = shadowOf((NotificationManager) list.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("Credential change reminder.", shadowOf(note).getContentTitle());
		assertTrue(shadowOf(note).getContentText().toString().contains("\"Bank\""));
		PendingIntent tap = note.contentIntent;
		assertEquals(Login.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());

		// Saving "BANK" is refused as a duplicate and must not schedule a second alarm.
		fill(start(Credentials.class), "BANK", "other", 0, "3");
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		// Reloads the list so the saved Bank row exists before it is expanded and deleted.
		list.onResume();
		list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
		idle();
		list.listView.getChildAt(0).findViewById(R.id.btnDeleteCred).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(stored(list, "Bank"));
		// Deleting the credential from the list also removes its scheduled alarm.
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}
}

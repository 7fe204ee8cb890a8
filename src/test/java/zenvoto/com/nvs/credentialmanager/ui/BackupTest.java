/*
 * Tests export and import end to end. A Google account is added to the shadow AccountManager, and
 * backup files are read from the app's files directory under drive, each named by its driveId.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.a.CredentialManager;

public class BackupTest extends Screens {
	private static final Account ACCOUNT = new Account("me@example.com", "com.google");

	@Test
	public void exportOverwritesAndImportRestores() throws Exception {
		CredentialList list = registerAndLogin();
		shadowOf(AccountManager.get(list)).addAccount(ACCOUNT);
		save(list, "Bank", "user", "secret", "Bank");
		save(list, "Mail", "me", "hidden", "Email");

		shadowOf(list).clickMenuItem(R.id.mnuBackup);
		BackupCredentials backup = (BackupCredentials) follow(list);
		click(backup, R.id.btnExport);
		// Export finishes asynchronously, so the test waits until a file id has been recorded.
		await(() -> backup.driveId != null);
		File file = new File(new File(list.getFilesDir(), "drive"), backup.driveId);
		String written = new String(Files.readAllBytes(file.toPath()));
		// The written backup must be non-empty and must contain neither the plain login nor the
		// password.
		assertFalse(written.contains("secret") || written.contains("user") || written.isEmpty());

		BackupCredentials again = start(BackupCredentials.class);
		file.delete();
		// Empties the existing file so the second export must fill it again.
		Files.write(file.toPath(), new byte[0]);
		click(again, R.id.btnExport);
		await(() -> "Export Successful.".equals(toast()));
		// The second export writes text of the same length as the first, so the two credentials
		// are written again rather than appended.
		assertEquals(written.length(), file.length());
		assertEquals(2, file.getParentFile().list().length);

		// Only Bank is removed, so the import must add Bank back and report Mail as already
		// existing.
		new CredentialManager(list).deleteCredential("Bank");
		click(again, R.id.btnImport);
		await(() -> dialog() != null);
		String report = message(dialog());
		assertTrue(report, report.contains("Bank Added Successfully") && report.contains("Mail Already Exists"));
		assertEquals("user", stored(list, "Bank").getmCredLogin());
		assertEquals("secret", stored(list, "Bank").getmCredPwd());
	}

	@Test
	public void noAccountShowsConnectionFailureAndCancelReconnects() throws Exception {
		CredentialList list = registerAndLogin();
		BackupCredentials backup = start(BackupCredentials.class);
		// No account exists yet, so the connection fails and the error dialog appears at once.
		assertEquals("Could not connect to Google Drive.", message(dialog()));
		shadowOf(AccountManager.get(list)).addAccount(ACCOUNT);
		// Cancelling after an account has been added leads the screen to connect again.
		dialog().cancel();
		idle();
		assertTrue(backup.apiClient.d());

		save(list, "Bank", "user", "secret", "Bank");
		click(backup, R.id.btnExport);
		await(() -> backup.driveId != null);
		new CredentialManager(list).deleteCredential("Bank");
		BackupCredentials again = start(BackupCredentials.class);
		// A fresh screen learns the same backup file on connecting, without exporting anything
		// itself.
		assertEquals(backup.driveId, again.driveId);
		click(again, R.id.btnImport);
		await(() -> stored(list, "Bank") != null);
		assertEquals("secret", stored(list, "Bank").getmCredPwd());
	}
}

/*
 * Runs the Drive backup screen. onCreate builds one api client, registers this activity as both
 * its r and its s listener, then calls b() on it. a(Bundle) queries by the account name and hands
 * the answer to LatestFileCallback. Export passes driveFile to WriteBackupTask when one is known,
 * and otherwise starts from newDriveContents with DriveContentsCallback. Import needs driveId and
 * goes through fetchDriveId and DriveIdCallback. exportBackup and showReport wrap CredentialCache
 * for turning the stored credentials into backup text and back.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.b.CredentialCache;

/**
 * Exports all credentials, encrypted, to a Google Drive file titled with the account name, and
 * imports them back from the latest such file.
 */
public class BackupCredentials extends Activity implements OnClickListener,
		com.google.android.gms.common.api.r, com.google.android.gms.common.api.s
{
	/**
	 * One client serves the whole screen; reconnect calls b() on this same instance rather than
	 * building another.
	 */
	com.google.android.gms.common.api.p apiClient;
	String accountName;
	/**
	 * Set by LatestFileCallback and MetadataCallback once a backup file is known.
	 */
	String driveId;
	/**
	 * When set, export gives this file to WriteBackupTask instead of requesting fresh contents.
	 */
	com.google.android.gms.drive.l driveFile;
	MetadataCallback metadataCallback = new MetadataCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backup_credentials);
		findViewById(R.id.btnExport).setOnClickListener(this);
		findViewById(R.id.btnImport).setOnClickListener(this);

		apiClient = new com.google.android.gms.common.api.q(this).a(com.google.android.gms.drive.a.f)
				.a(com.google.android.gms.drive.a.b).b();
		apiClient.a((com.google.android.gms.common.api.r) this);
		apiClient.a((com.google.android.gms.common.api.s) this);
		apiClient.b();
	}

	/**
	 * Repeats only the last step of onCreate; the listeners registered there stay attached to the
	 * client.
	 */
	void reconnect()
	{
		apiClient.b();
	}

	String exportBackup()
	{
		return CredentialCache.exportBackup(this);
	}

	void showReport(String backup)
	{
		// importBackup returns a summary with one outcome per title, such as added or already
		// existing; Html.fromHtml renders its markup in the dialog.
		String summary = new CredentialCache(this).importBackup(this, backup);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(Html.fromHtml(summary));
		dialogBuilder.setNeutralButton(R.string.alertClose, null);
		dialogBuilder.show();
	}

	/**
	 * Connected: look for the backup files of the device's account, which may have been added since the
	 * screen opened.
	 */
	@Override
	public void a(Bundle connectionHint)
	{
		// Only the first com.google account is used. With none, accountName keeps its earlier
		// value, which is null on a first connection, and the query still runs.
		Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
		if (accounts.length > 0)
			accountName = accounts[0].name;
		com.google.android.gms.drive.a.h.query(apiClient, accountName).a(new LatestFileCallback(this));
	}

	@Override
	public void a(int cause)
	{
	}

	@Override
	public void a(com.google.android.gms.common.a result)
	{
		// The dialog has no buttons; cancelling it by back or an outside touch runs CancelListener
		// with this activity.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("Error");
		dialogBuilder.setMessage("Could not connect to Google Drive.");
		dialogBuilder.setOnCancelListener(new CancelListener(this));
		dialogBuilder.show();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnExport:
			if (driveFile != null)
				new WriteBackupTask(this, this).execute(new com.google.android.gms.drive.l[]{driveFile});
			else
				com.google.android.gms.drive.a.h.newDriveContents(apiClient).a(new DriveContentsCallback(this));
			break;
		case R.id.btnImport:
			// driveId is only set once a backup file has been found or written; until then import
			// only shows a toast.
			if (driveId != null)
				com.google.android.gms.drive.a.h.fetchDriveId(apiClient, driveId).a(new DriveIdCallback(this));
			else
				Toast.makeText(this, "No backup found.", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

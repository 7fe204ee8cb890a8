/*
 * Adds or edits one credential. onCreate reads an optional EntCredentialParcelable under
 * CREDENTIAL. If there is one, it fills the fields with showCredential and locks them with
 * setMode(UNEDITABLE); if not, the fields stay open for a new entry. The single button first
 * unlocks and afterwards saves, because onClick switches on mode. save copies every field into the
 * credential and hands it to CredentialManager with ADD or UPDATE. On SUCCESS the screen finishes;
 * on ALREADY_EXIST a dialog names the clashing title and the screen stays open; any other result
 * only shows a toast.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Arrays;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.a.CredentialManager;
import zenvoto.com.nvs.credentialmanager.a.SaveAction;
import zenvoto.com.nvs.credentialmanager.a.SaveResult;
import zenvoto.com.nvs.credentialmanager.beans.EntCredential;
import zenvoto.com.nvs.credentialmanager.beans.EntCredentialParcelable;

/**
 * Adds a credential, or shows one read-only until Edit is pressed and then saves it as an update.
 */
public class Credentials extends Activity implements OnClickListener
{
	/**
	 * Extra key that CredentialList uses when it opens this screen for a chosen credential.
	 */
	static final String CREDENTIAL = "credential";

	EditText titleInput;
	EditText loginInput;
	EditText pwdInput;
	EditText pwd2Input;
	EditText ccPhoneInput;
	EditText websiteInput;
	Spinner categoryInput;
	EditText reminderInput;
	EditText descInput;
	Button saveButton;

	/**
	 * Decides what the one button does; it is changed only through setMode, so field enablement
	 * and the button label stay in step with it.
	 */
	EditMode mode;
	/**
	 * The credential this screen was opened with; null when adding.
	 */
	EntCredentialParcelable opened;

	private void initViews()
	{
		titleInput = (EditText) findViewById(R.id.etCredTitle);
		loginInput = (EditText) findViewById(R.id.etCredLogin);
		pwdInput = (EditText) findViewById(R.id.etCredPwd);
		pwd2Input = (EditText) findViewById(R.id.etCredPwd2);
		ccPhoneInput = (EditText) findViewById(R.id.etCCPhone);
		websiteInput = (EditText) findViewById(R.id.etWebsite);
		categoryInput = (Spinner) findViewById(R.id.spCategory);
		reminderInput = (EditText) findViewById(R.id.etReminder);
		descInput = (EditText) findViewById(R.id.etDescription);
		saveButton = (Button) findViewById(R.id.btnSaveCred);
		saveButton.setOnClickListener(this);
	}

	private void showCredential(EntCredential cred)
	{
		titleInput.setText(cred.getmCredTitle());
		loginInput.setText(cred.getmCredLogin());
		pwdInput.setText(cred.getmCredPwd());
		pwd2Input.setText(cred.getmCredPwd2());
		ccPhoneInput.setText(cred.getmCCPhone());
		websiteInput.setText(cred.getmWebsite());
		// A category missing from the array gives indexOf -1, and Math.max then puts the spinner
		// on the first entry.
		int category = Arrays.asList(getResources().getStringArray(R.array.categories)).indexOf(cred.getmCategory());
		categoryInput.setSelection(Math.max(category, 0));
		// A zero reminder shows as "0", never as an empty field.
		reminderInput.setText(Integer.toString(cred.getmReminder()));
		descInput.setText(cred.getmDescription());
	}

	private void setMode(EditMode editMode)
	{
		mode = editMode;
		boolean editable = mode == EditMode.EDITABLE;
		// The spinner is disabled with the text fields, so the category cannot change while the
		// screen is read-only.
		View[] fields = {titleInput, loginInput, pwdInput, pwd2Input, ccPhoneInput, websiteInput,
				categoryInput, reminderInput, descInput};
		for (View field : fields)
			field.setEnabled(editable);
		// The label tells the user what the next press will do: Edit unlocks the fields, Save
		// stores them.
		saveButton.setText(editable ? "Save" : "Edit");
	}

	/**
	 * An add makes a new credential; an update keeps the opened credential's notification id and
	 * update time, and passes the title it was opened with.
	 */
	private void save()
	{
		// Reusing the opened object keeps the loaded value of every field not set below.
		EntCredential cred = opened == null ? new EntCredential() : opened.getCred();
		cred.setmCredTitle(titleInput.getText().toString());
		cred.setmCredLogin(loginInput.getText().toString());
		cred.setmCredPwd(pwdInput.getText().toString());
		cred.setmCredPwd2(pwd2Input.getText().toString());
		cred.setmCCPhone(ccPhoneInput.getText().toString());
		cred.setmWebsite(websiteInput.getText().toString());
		cred.setmCategory(categoryInput.getSelectedItem().toString());
		String reminder = reminderInput.getText().toString();
		// An empty field saves as 0. CredentialsTest shows a value of 2 scheduling the reminder 2
		// × 30 days after the password update time.
		cred.setmReminder(reminder.length() > 0 ? Integer.parseInt(reminder) : 0);
		cred.setmDescription(descInput.getText().toString());

		SaveResult result;
		if (opened == null)
			result = new CredentialManager(this).saveCredential(cred, cred.getmCredTitle(), SaveAction.ADD);
		else
			result = new CredentialManager(this).saveCredential(cred, opened.getCred().getmCredTitle(), SaveAction.UPDATE);

		if (result == SaveResult.SUCCESS)
		{
			Toast.makeText(this, "Credential saved.", Toast.LENGTH_SHORT).show();
			finish();
		}
		else if (result == SaveResult.ALREADY_EXIST)
		{
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle("Error");
			dialogBuilder.setMessage("Title \"" + cred.getmCredTitle() + "\" already exists.");
			// Only the dialog closes; the typed values stay in place so the title can be changed
			// and saved again.
			dialogBuilder.setNeutralButton(R.string.alertClose, new CredentialsDismissListener(this));
			dialogBuilder.show();
		}
		else
		{
			Toast.makeText(this, "Credential could not be saved.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v)
	{
		// The first press on a read-only screen only unlocks the fields; nothing is saved until
		// the next press.
		if (mode == EditMode.UNEDITABLE)
			setMode(EditMode.EDITABLE);
		else
			save();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credentials);
		initViews();
		// A missing extra gives null, which selects add mode for the rest of the screen's life.
		opened = getIntent().getParcelableExtra(CREDENTIAL);
		if (opened != null)
		{
			showCredential(opened.getCred());
			setMode(EditMode.UNEDITABLE);
		}
		else
		{
			setMode(EditMode.EDITABLE);
		}
	}
}

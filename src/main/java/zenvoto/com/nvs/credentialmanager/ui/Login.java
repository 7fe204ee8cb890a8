/*
 * Lets the user either log in or change the PIN, depending on the boolean extra chgPwd in the
 * launching intent. onCreate sets mode, then initViews shows the matching fields. The button and
 * the Done key both call submit. A valid login initializes CredentialFacade and opens
 * CredentialList. A successful PIN change calls CredentialManager.updateAllCredentials and
 * switches this same screen into login mode instead of starting a new activity.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import zenvoto.com.nvs.credentialmanager.R;
import zenvoto.com.nvs.credentialmanager.a.CredentialFacade;
import zenvoto.com.nvs.credentialmanager.a.CredentialManager;
import zenvoto.com.nvs.credentialmanager.d.KeyProvider;
import zenvoto.com.nvs.credentialmanager.d.ValidationResult;

public class Login extends Activity implements OnClickListener,OnEditorActionListener
{
	EditText regNoInput;
	EditText existingPinInput;
	EditText newPinInput;
	EditText confirmPinInput;

	Button submitButton;

	/**
	 * Set in onCreate from chgPwd and switched to LOGIN after a successful PIN change; submit
	 * branches on it.
	 */
	AuthMode mode;

	private void initViews()
	{
		regNoInput = (EditText) findViewById(R.id.etRegNo);
		existingPinInput = (EditText) findViewById(R.id.etExistingPIN);
		newPinInput = (EditText) findViewById(R.id.etNewPIN);
		confirmPinInput = (EditText) findViewById(R.id.etConfirmPIN);
		submitButton = (Button) findViewById(R.id.btnSavePINorLogin);
		
		regNoInput.setText("");
		existingPinInput .setText("");
		newPinInput.setText("");
		confirmPinInput.setText("");
		confirmPinInput.setOnEditorActionListener(this);
		existingPinInput.setOnEditorActionListener(this);
		
		// Only CHANGE_PIN changes visibility here; in LOGIN mode the fields keep whatever
		// visibility the layout gives them.
		if(mode == AuthMode.CHANGE_PIN)
		{
			regNoInput.setVisibility(View.INVISIBLE);
			existingPinInput.setVisibility(View.VISIBLE);
			// onEditorAction submits only on IME_ACTION_DONE, so Next on the existing PIN moves on
			// to the new PIN fields instead of submitting early.
			existingPinInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			newPinInput.setVisibility(View.VISIBLE);
			confirmPinInput.setVisibility(View.VISIBLE);
		}
		
		submitButton.setOnClickListener(this);
	}

	void submit()
	{
		if(mode == AuthMode.LOGIN)
		{
			KeyProvider keyProvider = new KeyProvider(this);
			// The registration number and PIN are passed as typed, with no trimming; an empty
			// field arrives as an empty string.
			ValidationResult validation = keyProvider.authenticate(regNoInput.getText().toString(),	existingPinInput.getText().toString());
			
			if (validation == ValidationResult.VALID)
			{
				// Loads the credential storage before opening the list.
				CredentialFacade credentialFacade = new CredentialFacade();
				credentialFacade.init(this);
				
				Intent i = new Intent(this, CredentialList.class);
				startActivity(i);
			}
			else if(validation == ValidationResult.EXCEED_LIMIT)
			{
				Toast.makeText(this, "Invalid attempts have exceeded permissible limit.!!!",Toast.LENGTH_SHORT).show();
			}
			else
			{
				// Any result other than VALID or EXCEED_LIMIT reports the count, e.g. "Invalid
				// attempt 2 of 3." when getInvalidAttempts is 2 and getMaxAttempts is 3.
				Toast.makeText(this, "Invalid attempt "+keyProvider.getInvalidAttempts()+" of "+keyProvider.getMaxAttempts()+".",Toast.LENGTH_LONG).show();
			}
			
		}
		else if (mode == AuthMode.CHANGE_PIN)
		{
			String newPin = newPinInput.getText().toString();
			// The confirmation is checked before the existing PIN, so a mismatch never reaches
			// changePin; both failure branches clear all three PIN fields.
			if(newPin.equals(confirmPinInput.getText().toString()))
			{
				KeyProvider kProvider = new KeyProvider(this);
				if(kProvider.changePin( existingPinInput.getText().toString(),newPin))
				{
					CredentialManager credMgr = new CredentialManager(this);
					credMgr.updateAllCredentials();
					
					newPinInput.setVisibility(View.GONE);
					confirmPinInput.setVisibility(View.GONE);
					regNoInput.setVisibility(View.VISIBLE);
					existingPinInput.setVisibility(View.VISIBLE);
					// Back in login mode the existing PIN field gets Done again, so pressing Done
					// there calls submit as a login.
					existingPinInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
					existingPinInput.setText("");
					regNoInput.setText("");
					regNoInput.requestFocus();
					
					mode = AuthMode.LOGIN;
					submitButton.setText("Login");
					
					Toast.makeText(this, "PIN is changed successfully!!", Toast.LENGTH_LONG).show();
				}
				else
				{
					this.newPinInput.setText("");
					this.confirmPinInput.setText("");
					this.existingPinInput.setText("");
					Toast.makeText(this, "Please provide valid existingPIN !!!", Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				Toast.makeText(this, "New PIN is not confirmed appropriately!!!", Toast.LENGTH_SHORT).show();
				this.newPinInput.setText("");
				this.confirmPinInput.setText("");
				this.existingPinInput.setText("");
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnSavePINorLogin:
				submit();
				break;

			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		Intent i = getIntent();
		// A missing extra defaults to false, so a launch without it, as from Register or
		// ReminderReceiver, opens in LOGIN mode.
		boolean isPinChange = i.getBooleanExtra("chgPwd", false);
		if(isPinChange)
		{
			mode = AuthMode.CHANGE_PIN;
		}
		else
		{
			mode = AuthMode.LOGIN;
		}
		
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		switch(actionId)
		{
		case EditorInfo.IME_ACTION_DONE:
			submit();
			break;
		}
		// Returning false leaves the event to default handling even after submit has run.
		return false;
	}
}

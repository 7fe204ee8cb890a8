/*
 * Registers a mobile number and PIN through KeyProvider. onCreate first asks whether registration
 * already happened and, if so, starts Login without setting up views. Otherwise the continue
 * button and the Done key on the confirm field both call register. register checks the mobile
 * number length, then the PIN length, then that both PIN entries match, before calling
 * KeyProvider.register and opening Login on success.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import zenvoto.com.nvs.credentialmanager.a.CredentialHolder;
import zenvoto.com.nvs.credentialmanager.d.KeyProvider;

public class Register extends Activity implements OnClickListener, OnEditorActionListener
{

	Button continueButton = null;
	EditText mobileInput = null;
	EditText pinInput = null;
	EditText pinConfirmInput = null;
	
	CredentialHolder pinStore = null;
	
	private void initViews()
	{
		this.setTitle("Register");
		this.mobileInput = (EditText) findViewById(R.id.etMobileNo);
		this.pinInput = (EditText) findViewById(R.id.etPINNew);
		this.pinConfirmInput = (EditText) findViewById(R.id.etPINConfirm);
		
		pinConfirmInput.setOnEditorActionListener(this);
		this.continueButton = (Button) findViewById(R.id.btnRegContinue);
		this.continueButton.setOnClickListener(this);
		this.pinInput.setOnFocusChangeListener(new HintColorFocusListener(this));
		this.mobileInput.setOnFocusChangeListener(new MobileNoFocusListener(this));
		
		
	}

	private void register()
	{
		try
		{
			String mobileNo = this.mobileInput.getText().toString();
			String pin = this.pinInput.getText().toString();
			String pinConfirm = this.pinConfirmInput.getText().toString();
			
			// Only the length is checked: 9 characters fail and any 10 or more pass, whatever they
			// contain.
			if(mobileNo.length() < 10)
			{
				Toast.makeText(this, "Enter valid mobile no.", Toast.LENGTH_SHORT).show();
				this.mobileInput.setTextColor(Color.RED);
			}
			else
			{
				// Resets the red color left by an earlier failed attempt.
				this.mobileInput.setTextColor(Color.WHITE);
				
				// A PIN shorter than 4 characters is rejected before it is compared with the
				// confirmation, and only the PIN field is cleared.
				if (pin.length() < 4)
				{
					this.pinInput.setText("");
					this.pinInput.setHintTextColor(Color.RED);
					Toast.makeText(this, "Enter valid PIN", Toast.LENGTH_SHORT).show();
				}
				else if (pin.equals(pinConfirm))
				{
					KeyProvider keyProvider = new KeyProvider(this);
					if(keyProvider.register(mobileNo, pin))
					{
						Toast.makeText(this, "Registration Successful.", Toast.LENGTH_SHORT).show();
						
						// Go to Login Screen
						
						Intent i = new Intent(this, Login.class);
						// FLAG_ACTIVITY_NO_HISTORY keeps Login off the back stack once the user
						// leaves it.
						i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						startActivity(i);
					}
					else
					{
						Toast.makeText(this, "Registration Failed.", Toast.LENGTH_SHORT).show();
					}	
				}
				else
				{
					AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
					dialogBuilder.setTitle("Error");
					dialogBuilder.setMessage("PIN mismatch!!!");
					// The dialog only reports the mismatch; neither PIN field is cleared, so the
					// user can correct one of them.
					dialogBuilder.setNeutralButton(R.string.alertClose, new RegisterDismissListener(this));
					dialogBuilder.show();
					
				}
			}
			
		}
		catch (Exception e)
		{
			// Any exception in the steps above is logged without its message or stack trace, and
			// the user sees no toast.
			Log.e("Register", "Could not register");
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.btnRegContinue:
			register();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		KeyProvider keyProvider = new KeyProvider(this);
		
		// Registered users go straight to Login; initViews is not run, so no listeners are set on
		// this screen.
		if (keyProvider.isRegistered())
		{
			Intent i = new Intent(this, Login.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(i);
		}
		else
		{
			this.initViews();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.register, menu);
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
			register();
			break;
		}
		return false;
	}
}

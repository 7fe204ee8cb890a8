package zenvoto.com.nvs.credentialmanager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import zenvoto.com.nvs.credentialmanager.R;

/**
 * The home menu. Only the credential button gets a click listener.
 */
public class UtilityHome extends Activity implements OnClickListener
{
	Button credentialButton = null;
	Button grossaryButton = null;
	
	private void initViews()
	{
		this.credentialButton = (Button) this.findViewById(R.id.btnCredentialMgr);
		this.grossaryButton = (Button) this.findViewById(R.id.btnGrossaryMgr);
		
		this.credentialButton.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_utility_home);
		
		this.initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.utility_home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		
		if(id == R.id.mnuLogOut)
		{
			// Log out starts Login in a cleared task, so back cannot return to the open screens.
			Intent i = new Intent(this, Login.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v)
	{
		// Any exception from starting the list is swallowed without a message.
		try
		{
			switch (v.getId())
			{
			case R.id.btnCredentialMgr:
				Intent cList = new Intent(UtilityHome.this, CredentialList.class);
				startActivity(cList);
				break;
			}
		}
		catch (Exception ex)
		{
			// common purpose handler
		}
	}
}

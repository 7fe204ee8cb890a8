/*
 * Turns a broadcast into a notification reminding the user to change the password named by the
 * EXPIRE_CRED extra. Tapping the notification opens Login. The notification is posted under the
 * NOTIFICATION_ID extra, so a later broadcast with the same id replaces it.
 */
package zenvoto.com.nvs.credentialmanager.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import zenvoto.com.nvs.credentialmanager.R;

public class ReminderReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			String credName = intent.getStringExtra("EXPIRE_CRED");
			// A missing NOTIFICATION_ID falls back to -1, so all such reminders share one id and
			// replace each other.
			int notificationId = intent.getIntExtra("NOTIFICATION_ID", -1);

			Notification.Builder builder = new Notification.Builder(context)
		    .setSmallIcon(R.drawable.ic_launcher)
		    .setContentTitle("Credential change reminder.")
		    .setContentText("Password for \"" + credName + "\" need to be changed to ensure safety of account.");
	
			// Creates an Intent for the Activity
			Intent notifIntent = new Intent(context, Login.class);
			
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifIntent, 0);
			builder.setContentIntent(pendingIntent);
			
	    
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			
			builder.setAutoCancel(true);
			manager.notify(notificationId, builder.build());
		}
		catch (Exception ex)
		{
			// Any failure is only logged; no notification is shown for that broadcast.
			Log.e("ReminderReceiver:", ex.getMessage());
		}
	}
}

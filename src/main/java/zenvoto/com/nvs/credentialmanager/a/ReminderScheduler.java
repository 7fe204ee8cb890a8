package zenvoto.com.nvs.credentialmanager.a;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import zenvoto.com.nvs.credentialmanager.ui.ReminderReceiver;

public class ReminderScheduler {

	AlarmManager alarmManager;
	PendingIntent pendingIntent;
	/**
	 * 2592000 s = 30 days, counted as one reminder month.
	 */
	private final long intervalSeconds = 2592000;  //30 days
	private final long intervalMillis = intervalSeconds*1000;

	/**
	 * The alarm fires at pwdUpdateTime + reminder * 30 days; a reminder of 2 with an update time
	 * of T fires at T + 5184000000 ms.
	 */
	public void scheduleReminder(Context context,String title,int reminder,
								 long pwdUpdateTime,int notifyId)
	{
		//reminder is in months 1 month = 30 days
		// last update time + reminder*intervalMillis

		Intent intent = new Intent(context, ReminderReceiver.class);
		intent.putExtra("EXPIRE_CRED",title);
		intent.putExtra("NOTIFICATION_ID",notifyId);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		//notification id is used as request code; a rescheduled alarm carries the new extras
		pendingIntent = PendingIntent.getBroadcast(context
				, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		alarmManager.set(AlarmManager.RTC_WAKEUP,(pwdUpdateTime + intervalMillis * reminder), pendingIntent);
	}

	/**
	 * Cancels the alarm scheduled with this notification id.
	 */
	public void cancelReminder(Context context,int notifyId)
	{
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(PendingIntent.getBroadcast(context, notifyId,
				new Intent(context, ReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
	}
}

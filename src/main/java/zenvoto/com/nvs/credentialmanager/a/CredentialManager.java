/*
 * Handles saving, deleting and listing credentials on top of CredentialCache, and keeps their
 * reminder alarms in step. saveCredential stamps the current time and sends ADD, UPDATE or DELETE
 * to the cache. On success it schedules or cancels the alarm through ReminderScheduler under the
 * credential's notification id. New ids come from scanning the cached list.
 */
package zenvoto.com.nvs.credentialmanager.a;

import android.content.Context;
import android.text.format.Time;

import java.util.ArrayList;

import zenvoto.com.nvs.credentialmanager.b.CredentialCache;
import zenvoto.com.nvs.credentialmanager.beans.EntCredential;

public class CredentialManager {
	private CredentialCache storage = null;
	private Context context = null;
	public CredentialManager(Context context)
	{
		storage = new CredentialCache(context);
		this.context = context;
	}
	public ArrayList<EntCredential> getAllCredentials(boolean update)
	{
		
		return storage.getCachedCredentials();
	}
	
	/**
	 * Returns FAILED unless the chosen branch succeeds; a renamed UPDATE whose new title cannot be
	 * added returns ALREADY_EXIST.
	 */
	public SaveResult saveCredential(EntCredential credential, String oldCredTitle,SaveAction action)
	{
		SaveResult result = SaveResult.FAILED;
		Time updateTime = new Time();
		//all saved password update time is updated to now.
		updateTime.setToNow();
		// Every save, including DELETE, stamps the credential with the current time, which is the
		// base for the reminder alarm of an add or update.
		credential.setmPwdUpdate(updateTime.toMillis(true));
		if(action == SaveAction.ADD)
		{
			if(credential.getmReminder() > 0)
				credential.setmNotificationId(nextNotificationId());

			if(addCredential(credential))
				result = SaveResult.SUCCESS;

		}
		else if (action == SaveAction.UPDATE)
		{

			// An updated credential keeps its existing id and only gets a new one when a reminder
			// is set and none (-1) was assigned before.
			if(credential.getmReminder() > 0 && credential.getmNotificationId() == -1)
				credential.setmNotificationId(nextNotificationId());

			// A rename is done as add-then-delete, so the old entry is removed only once the new
			// title is stored.
			if(!credential.getmCredTitle().equals(oldCredTitle))
			{
				if(addCredential(credential))
				{
					result = SaveResult.SUCCESS;
					deleteCredential(oldCredTitle);
				}
				else
					result = SaveResult.ALREADY_EXIST;
			}
			else
			{
				if(storage.updateCredential(credential))
					result = SaveResult.SUCCESS;
			}
		}

		else if (action == SaveAction.DELETE)
		{
			if(deleteCredential(oldCredTitle))
				result = SaveResult.SUCCESS;
		}
		// schedule reminder of a saved credential; a deleted one's is cancelled
		if(result == SaveResult.SUCCESS && credential.getmReminder() > 0) {
			// The alarm is set at the stamp plus reminder times 30 days, so a 3-month reminder
			// saved now is due in 90 days.
			if(action == SaveAction.DELETE)
				new ReminderScheduler().cancelReminder(context, credential.getmNotificationId());
			else
				new ReminderScheduler().scheduleReminder(context,
					credential.getmCredTitle(),credential.getmReminder(),
					credential.getmPwdUpdate(),credential.getmNotificationId());
		}


		return result;
	}

	/**
	 * Rewrites every cached credential and stops at the first failure; an empty list returns
	 * false.
	 */
	public boolean updateAllCredentials()
	{
		boolean result = false;
		ArrayList<EntCredential> list = storage.getCachedCredentials();
		for(int i =0 ;i < list.size(); i++)
		{
			result = storage.updateCredential(list.get(i));
			if(!result)
				break;
		}
		return result;
	}

	public boolean deleteCredential(String title)
	{
		return storage.deleteCredential(title);
	}

	public boolean addCredential(EntCredential credential) {return storage.addCredential(credential);}

	/**
	 * Returns one more than the largest id in the cache, e.g. ids -1, 3, 7 give 8; an empty cache
	 * or only -1 ids give 1.
	 */
	public int nextNotificationId()
	{
		int maxId = 0;
		ArrayList<EntCredential> list = storage.getCachedCredentials();
		for(int index = 0; index< list.size(); index++)
		{
			int id = list.get(index).getmNotificationId();
			if(maxId < id)
				maxId = id;
		}
		return ++maxId;
	}
}

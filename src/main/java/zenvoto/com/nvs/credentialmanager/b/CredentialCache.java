/*
 * Keeps an in-memory list of all stored credentials in front of CredentialDao, and exports and
 * imports encrypted backups. The list is static, so every instance shares it. The first
 * constructor loads it from the DAO, and each successful add, update or delete reloads it whole
 * from the DAO. A backup is the cached list as Gson JSON, encrypted by AesCipher into Base64;
 * import decrypts and parses it, then adds each entry.
 */
package zenvoto.com.nvs.credentialmanager.b;

import android.content.Context;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import zenvoto.com.nvs.credentialmanager.beans.EntCredential;
import zenvoto.com.nvs.credentialmanager.c.CredentialDao;
import zenvoto.com.nvs.credentialmanager.d.AesCipher;

public class CredentialCache {
	CredentialDao storage = null;
	Context context = null;
	private static ArrayList<EntCredential> cache = null;


	public CredentialCache(Context context)
	{
		storage = new CredentialDao(context);
		this.context = context;
		if(cache == null)
		{
			cache = new ArrayList<EntCredential>();
			cache.addAll(storage.getCredentials());
		}
	}
	
	public static String exportBackup(Context context)
	{	
		String out = null;
		try {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.setVersion(1.0);
			Gson gson = gsonBuilder.create();


			String json = gson.toJson(cache);

			out = new AesCipher(context).encryptToBase64(json.getBytes());
			 
		} catch (Exception e) {
			Log.e("getCredBuffer", "Unable to encrypt data");
		}
		return out;
	}

	public static ArrayList<EntCredential> getCachedCredentials()
	{
		// Gives a shallow copy, so callers may change the list freely but share the credential
		// objects; a constructor must have run first to fill the cache.
		return (ArrayList<EntCredential>) cache.clone();
	}

	public String importBackup(Context context,String encryptedJson)
	{
		String out;
		//backup to db
		try
		{
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();

			encryptedJson = new AesCipher(context).decryptString(encryptedJson);
			Type credListType = new CredentialListType(this).getType();
			gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
			ArrayList<EntCredential> list = gson.fromJson(encryptedJson,credListType);

			String summary = "";
			// Titles already stored fail addCredential and are listed in red; each entry becomes
			// one HTML list item.
			for(int i =0;  i< list.size(); i++)
			{
				if(!addCredential(list.get(i)))
					summary += "<li>"+list.get(i).getmCredTitle()+"<font color=red> Already Exists!!</font></li>";
				else
					summary += "<li>"+list.get(i).getmCredTitle()+"<font color=green> Added Successfully!!</font></li>";
			}
			out = "<h3>Import Summary</h3>" + summary;
		}
		catch(Exception ex)
		{
			Log.e("restore db","fail to restore db "+ex.getMessage());
			// Any failure yields just the heading, with no entries.
			out = "<h3>Import Summary</h3>";
		}

		return out;
	}

	
	public boolean deleteCredential(String title) {
		boolean status = storage.deleteCredential(title);
		if(status)
		{
			cache.clear();
			cache.addAll(storage.getCredentials());
		}
		return  status;
	}
	

	public boolean addCredential(EntCredential cred) {
		boolean status = storage.addCredential(cred);

		if(status)
		{
			cache.clear();
			cache.addAll(storage.getCredentials());
		}
		return status;
	}
	

	public boolean updateCredential(EntCredential cred) {
		boolean status = storage.updateCredential(cred);

		if(status)
		{
			cache.clear();
			cache.addAll(storage.getCredentials());
		}
		return status;
	}
}

/*
 * Carries one credential's text fields and its reminder settings between storage, the manager and
 * the UI. The default and nine-argument constructors start with no update time (0) and
 * notification id -1, which CredentialManager reads as no alarm id assigned. The longest
 * constructor restores both values from storage.
 */
package zenvoto.com.nvs.credentialmanager.beans;

public class EntCredential {
	
	
	private String mCredLogin = null;
	private String mCredPwd = null;
	private String mCredPwd2 = null;
	private String mCredTitle = null;
	private String mDescription = null;
	private String mCCPhone = null;
	String mWebsite = null;
	private String mCategory = null;
	/**
	 * Reminder interval in months; 0 or less means no alarm is scheduled.
	 */
	private int mReminder = 0;
	/**
	 * Time of the last save in epoch milliseconds, the base from which the reminder alarm is
	 * counted.
	 */
	private long mPwdUpdate = 0;
	/**
	 * Used as the alarm's request code, so two credentials sharing an id would share one alarm.
	 */
	private int mNotificationId;

	/**
	 * Empty strings keep the getters non-null for callers such as the title equals check in
	 * CredentialManager.
	 */
	public EntCredential()
	{
		setmCredLogin("");
		setmCredPwd("");
		setmCredPwd2("");
		setmCredTitle("");
		setmDescription("");
		setmCCPhone("");
		setmWebsite("");
		setmCategory("");
		setmReminder(0);
		setmPwdUpdate(0);
		setmNotificationId(-1);
	}
	
	/**
	 * Sets no fields, so the strings stay null, the reminder and time stay 0, and the notification
	 * id is 0 rather than -1.
	 */
	public EntCredential(String title) {
		
	}

	/**
	 * Leaves the update time and id unset (0 and -1) for saveCredential to fill in.
	 */
	public EntCredential(String credTitle,
						 String credLogin, String credPwd,
						 String credPwd2, String ccPhone,
						 String website, String category, int reminder,
						 String description
	) {

		setmCredTitle(credTitle);
		setmCredLogin(credLogin);
		setmCredPwd(credPwd);
		setmCredPwd2(credPwd2);
		setmCCPhone(ccPhone);
		setmWebsite(website);
		setmCategory(category);
		setmReminder(reminder);
		setmDescription(description);

		setmPwdUpdate(0);
		setmNotificationId(-1);
	}

	public EntCredential(String credTitle,
						 String credLogin, String credPwd,
					 	 String credPwd2, String ccPhone,
						 String website, String category, int reminder,
						 String description, long lastPwdUpdate, int notifId
						 ) {
		
		setmCredTitle(credTitle);
		setmCredLogin(credLogin);
		setmCredPwd(credPwd);
		setmCredPwd2(credPwd2);
		setmCCPhone(ccPhone);
		setmWebsite(website);
		setmCategory(category);
		setmReminder(reminder);
		setmDescription(description);

		setmPwdUpdate(lastPwdUpdate);
		setmNotificationId(notifId);
		
	}

	public String getmCCPhone() {
		return mCCPhone;
	}

	public String getmCategory() {
		return mCategory;
	}

	public String getmCredLogin() {
		return mCredLogin;
	}

	public String getmCredPwd() {
		return mCredPwd;
	}

	public String getmCredPwd2() {
		return mCredPwd2;
	}

	public String getmCredTitle() {
		return mCredTitle;
	}

	public String getmDescription() {
		return mDescription;
	}

	public int getmNotificationId() {
		return mNotificationId;
	}

	public long getmPwdUpdate() {
		return mPwdUpdate;
	}


	/**
	 * returns value in months
	 */
	public int getmReminder() {
		return mReminder;
	}

	public String getmWebsite() {
		return mWebsite;
	}

	

	public void setmCCPhone(String mCCPhone) {
		this.mCCPhone = mCCPhone;
	}

	public void setmCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	public void setmCredLogin(String mCredLogin) {
		this.mCredLogin = mCredLogin;
	}

	public void setmCredPwd(String mCredPwd) {
		this.mCredPwd = mCredPwd;
	}

	public void setmCredPwd2(String mCredPwd2) {
		this.mCredPwd2 = mCredPwd2;
	}

	public void setmCredTitle(String mCredTitle) {
		this.mCredTitle = mCredTitle;
	}

	public void setmDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setmNotificationId(int mNotificationId) {
		this.mNotificationId = mNotificationId;
	}

	public void setmPwdUpdate(long mPwdUpdate) {
		this.mPwdUpdate = mPwdUpdate;
	}

	public void setmReminder(int mReminder) {
		this.mReminder = mReminder;
	}

	public void setmWebsite(String mWebsite) {
		this.mWebsite = mWebsite;
	}

}

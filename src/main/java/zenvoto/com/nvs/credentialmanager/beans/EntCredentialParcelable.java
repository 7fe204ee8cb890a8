/*
 * Lets a credential travel through an Android Parcel, for instance inside an Intent or Bundle.
 * Every field, numbers included, is written as one String array in a fixed order. The Parcel
 * constructor reads the same 11 slots back by index and parses the numeric ones. getCred turns the
 * parceled values back into an EntCredential.
 */
package zenvoto.com.nvs.credentialmanager.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class EntCredentialParcelable implements Parcelable {




	private String title = null;
	private String login = null;
	private String pwd = null;
	private String pwd2 = null;
	private String ccPhone = null;
	private String website = null;
	private String category = null;
	private int reminder =0 ;
	private long pwdUpdate = 0;
	private int notificationId = -1;
	private String desc = null;

	public EntCredentialParcelable(String title, String login, String pwd, String pwd2, String ccPhone, String website, String category, int reminder, String desc, long pwdUpdate, int notificationId) {
		this.title = title;
		this.login = login;
		this.pwd = pwd;
		this.pwd2 = pwd2;
		this.ccPhone = ccPhone;
		this.website = website;
		this.category = category;
		this.reminder = reminder;
		this.desc = desc;
		this.pwdUpdate = pwdUpdate;
		this.notificationId = notificationId;
	}

	/**
	 * Copies every field of the bean, so getCred gives back the same set of values.
	 */
	public  EntCredentialParcelable(EntCredential cred)
	{
		this.title = cred.getmCredTitle();
		this.login = cred.getmCredLogin();
		this.pwd = cred.getmCredPwd();
		this.pwd2 = cred.getmCredPwd2();
		this.ccPhone = cred.getmCCPhone();
		this.website = cred.getmWebsite();
		this.category = cred.getmCategory();
		this.reminder = cred.getmReminder();
		this.desc = cred.getmDescription();
		this.pwdUpdate = cred.getmPwdUpdate();
		this.notificationId = cred.getmNotificationId();
	}

	public EntCredentialParcelable(Parcel in)
	{
		// The array length must equal the written one, 11, or readStringArray fails; the indices
		// follow writeToParcel's order.
		String[] strArray = new String[11];
		in.readStringArray(strArray);
		title = 	strArray[0];
		login = 	strArray[1];
		pwd = 		strArray[2];
		pwd2 = 		strArray[3];
		ccPhone = 	strArray[4];
		website = 	strArray[5];
		category = 	strArray[6];
		// Numbers travel as decimal text, e.g. a reminder of 3 is written as "3" and parsed back
		// to 3.
		reminder = 	Integer.parseInt(strArray[7]);
		desc = 		strArray[8];
		pwdUpdate = Long.parseLong(strArray[9]);
		notificationId = Integer.parseInt(strArray[10]);


	}

    /**
     * Android uses this to rebuild instances when unparceling.
     */
    public static final Creator<EntCredentialParcelable> CREATOR = new Creator<EntCredentialParcelable>() {
        @Override
        public EntCredentialParcelable createFromParcel(Parcel in) {
            return new EntCredentialParcelable(in);
        }

        @Override
        public EntCredentialParcelable[] newArray(int size) {
            return new EntCredentialParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

	public EntCredential getCred()
	{
		return new EntCredential(this.title, this.login,  this.pwd,  this.pwd2,
				 this.ccPhone,  this.website,  this.category,
				 this.reminder,  this.desc,  this.pwdUpdate,  this.notificationId);
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
		// Changing this order or count needs the same change in the Parcel constructor.
		String[] data = {

				title,
				login,
				pwd,
				pwd2,
				ccPhone,
				website,
				category,
				Integer.toString(reminder),
				desc,
				Long.toString(pwdUpdate),
				Integer.toString(notificationId)
		};
		dest.writeStringArray(data);
    }
}

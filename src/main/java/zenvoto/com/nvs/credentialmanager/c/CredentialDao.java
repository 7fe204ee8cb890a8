/*
 * Reads and writes rows of the credential table through the connection inherited from
 * DatabaseHelper, turning each row into an EntCredential and back. Login and both password fields
 * pass through AesCipher: they are stored as Base64 ciphertext and decrypted on read, while the
 * other fields are stored as given. Rows are keyed by title_key, the lowercased title, so delete
 * and update lookups ignore case. Each method calls ensureOpen first and closes the connection
 * before returning, so each later call reopens it through ensureOpen.
 */
package zenvoto.com.nvs.credentialmanager.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

import zenvoto.com.nvs.credentialmanager.beans.EntCredential;
import zenvoto.com.nvs.credentialmanager.d.AesCipher;

/**
 * DAO for credential table
 */
public class CredentialDao extends DatabaseHelper {
    /**
     * Columns read back by getCredentials; title_key is left out because the entity is filled from
     * title.
     */
    private String[] columns=null;
    /**
     * Kept to build an AesCipher inside each method that encrypts or decrypts.
     */
    private Context context=null;

    public CredentialDao(Context context){
        super(context);
        this.context=context;
        columns=new String[]{"title","login",
                "pwd","pwd2","cc_phone","website","category","reminder","desc","pwd_update","notification_id"};
    }

    /**
     * Get Credentials list
     * @return Credentials list
     */
    public ArrayList<EntCredential> getCredentials(){
        EntCredential entCredential;
        ArrayList<EntCredential> entCredentialList=new ArrayList<>();
        AesCipher aesCipher;

        try{
            //Get Db
            ensureOpen();

            aesCipher=new AesCipher(context);

            //Query for credentials
            Cursor c=db.query("credential",columns,null,null,null,null,"title COLLATE NOCASE");
            // On an empty table the cursor is already after the last row, so the loop is skipped
            // and an empty list is returned.
            c.moveToFirst();

            //Reading complete
            while(!c.isAfterLast()){
                //Fetch data from cursor to Credential entity
                entCredential=new EntCredential();
                entCredential.setmCredTitle(c.getString(c.getColumnIndex("title")));
                // Only login, pwd and pwd2 are decoded from Base64 and decrypted; the other
                // columns are read as stored.
                entCredential.setmCredLogin(aesCipher.decryptString(c.getString(c.getColumnIndex("login"))));
                entCredential.setmCredPwd(aesCipher.decryptString(c.getString(c.getColumnIndex("pwd"))));
                entCredential.setmCredPwd2(aesCipher.decryptString(c.getString(c.getColumnIndex("pwd2"))));
                entCredential.setmCCPhone(c.getString(c.getColumnIndex("cc_phone")));
                entCredential.setmWebsite(c.getString(c.getColumnIndex("website")));
                entCredential.setmCategory(c.getString(c.getColumnIndex("category")));
                // pwd_update is read as a long, while reminder and notification_id are read as
                // int.
                entCredential.setmReminder(c.getInt(c.getColumnIndex("reminder")));
                entCredential.setmDescription(c.getString(c.getColumnIndex("desc")));
                entCredential.setmPwdUpdate(c.getLong(c.getColumnIndex("pwd_update")));
                entCredential.setmNotificationId(c.getInt(c.getColumnIndex("notification_id")));

                entCredentialList.add(entCredential);

                c.moveToNext();
            }
            c.close();

            //Close db
            closeDb();

        } catch(Exception e){
            // Any failure, such as a decrypt error on the third row, ends the read, and the rows
            // already added (here the first two) are still returned.
            Log.e("Get Credentials","Db Error.");
        }
        finally{
            //Close db
            closeDb();
        }

        return entCredentialList;
    }

    /**
     * Delete Credential with Title
     * @param title Title
     * @return successful or not
     */
    public boolean deleteCredential(String title){
        boolean b=false;

        try{
            //Get Db
            ensureOpen();
            db=getWritableDatabase();

            // The lowercased title is matched against title_key, so deleting "Mail" removes the
            // row stored as "mail"; if zero rows are deleted, the method returns false.
            if(db.delete("credential","title_key=?",new String[]{title.toLowerCase()})>0){
                b=true;
            } else b=false;

            //Close db
            closeDb();

        } catch(Exception e){
            Log.e("Delete Credentials","DB Error");
        }
        finally{
            //Close db
            closeDb();
        }

        // False both when no row matched and when an exception was logged.
        return b;
    }

    /**
     * Add new credential
     * @param entCredential Credential to be added
     * @return success/failure
     */
    public boolean addCredential(EntCredential entCredential){
        boolean b=false;
        AesCipher aesCipher;

        try{
            //Get Db
            ensureOpen();

            //Create new row to be inserted in credentials table
            ContentValues contentValues=new ContentValues();
            aesCipher=new AesCipher(context);

            // title_key is the primary key, so adding "Mail" when "mail" exists makes insert
            // return -1 and the method return false.
            contentValues.put("title_key",entCredential.getmCredTitle().toLowerCase());
            contentValues.put("title",entCredential.getmCredTitle());
            // A null login, password or second password throws on getBytes; the catch logs it and
            // false is returned.
            contentValues.put("login",aesCipher.encryptToBase64(entCredential.getmCredLogin().getBytes()));
            contentValues.put("pwd",aesCipher.encryptToBase64(entCredential.getmCredPwd().getBytes()));
            contentValues.put("pwd2",aesCipher.encryptToBase64(entCredential.getmCredPwd2().getBytes()));
            contentValues.put("cc_phone",entCredential.getmCCPhone());
            contentValues.put("website",entCredential.getmWebsite());
            contentValues.put("category",entCredential.getmCategory());
            contentValues.put("reminder",entCredential.getmReminder());
            contentValues.put("desc",entCredential.getmDescription());
            contentValues.put("pwd_update",entCredential.getmPwdUpdate());
            contentValues.put("notification_id",entCredential.getmNotificationId());

            //Add data in Credential table
            if(db.insert("credential",null,contentValues)!=-1)
                b=true;
            else
                b=false;

            //Close db
            closeDb();

        } catch(Exception e){
            // The finally block calls closeDb again; closeDb checks isOpen, so the repeat does
            // nothing once the connection is closed.
            Log.e("Add Credentials","DB Error");
        }
        finally{
            //Close db
            closeDb();
        }

        return b;
    }

    /**
     * Update credential
     * @param entCredential Credential
     * @return success/failure
     */
    public boolean updateCredential(EntCredential entCredential){
        boolean b=false;
        AesCipher aesCipher;

        try{
            //Get Db
            ensureOpen();

            //Create row values to be updated in credentials table
            ContentValues contentValues=new ContentValues();
            aesCipher=new AesCipher(context);

            // title_key is not written, so the stored key stays as it was; the row is found by
            // lowercasing the entity's title, which must therefore match the existing key ignoring
            // case.
            contentValues.put("title",entCredential.getmCredTitle());
            contentValues.put("login",aesCipher.encryptToBase64(entCredential.getmCredLogin().getBytes()));
            contentValues.put("pwd",aesCipher.encryptToBase64(entCredential.getmCredPwd().getBytes()));
            contentValues.put("pwd2",aesCipher.encryptToBase64(entCredential.getmCredPwd2().getBytes()));
            contentValues.put("cc_phone",entCredential.getmCCPhone());
            contentValues.put("website",entCredential.getmWebsite());
            contentValues.put("category",entCredential.getmCategory());
            contentValues.put("reminder",entCredential.getmReminder());
            contentValues.put("desc",entCredential.getmDescription());
            contentValues.put("pwd_update",entCredential.getmPwdUpdate());
            contentValues.put("notification_id",entCredential.getmNotificationId());

            //Update data in Credential table
            if(db.update("credential",contentValues,"title_key=?",new String[]{entCredential.getmCredTitle().
                    toLowerCase()})>0)
                b=true;
            else
                b=false;

            //Close db
            closeDb();

        } catch(Exception e){
            Log.e("Update Credentials","DB Error.");
        }
        finally{
            //Close db
            closeDb();
        }

        // True only when a row had that key; since title_key is the primary key, at most one row
        // is changed.
        return b;
    }
}

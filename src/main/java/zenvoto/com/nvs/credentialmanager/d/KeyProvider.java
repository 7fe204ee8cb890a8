package zenvoto.com.nvs.credentialmanager.d;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Arrays;

import zenvoto.com.nvs.credentialmanager.c.DatabaseHelper;

/**
 * Keeps the registration in the user_cred table: the mobile number, the PIN as its SHA-256 hex
 * digest and the count of failed logins. The AES key and IV come from the stored registration, so
 * they change when the PIN changes.
 */
public class KeyProvider extends DatabaseHelper {
    /**
     * After this many failures in a row, authenticate refuses without checking the pair. In this
     * class only a valid pair or a new register puts the count back to 0.
     */
    private static final int MAX_ATTEMPTS = 5;

    public KeyProvider(Context context){
        super(context);
    }

    /**
     * Read the registration
     * @return reg_no, user_pwd and count, or null when nobody is registered
     */
    private String[] getRegistration(){
        String[] row=null;
        try{
            // Every read opens the database and closes it in finally, so a failed query still
            // closes it.
            ensureOpen();
            Cursor c=db.query("user_cred",new String[]{"reg_no","user_pwd","count"},null,null,null,null,null);
            // Only the first row is read, so the table is treated as holding a single
            // registration.
            if(c.moveToFirst())
                row=new String[]{c.getString(0),c.getString(1),c.getString(2)};
            c.close();
        } catch(Exception e){
            // Any database error is logged with a fixed message and treated as no registration,
            // since row stays null.
            Log.e("KeyProvider","Db Error.");
        }
        finally{
            closeDb();
        }
        return row;
    }

    /**
     * Update the registration's columns
     * @return successful or not
     */
    private boolean update(ContentValues contentValues){
        boolean b=false;
        try{
            ensureOpen();
            // With no where clause this updates every row. The result is true only when at least
            // one row changed, so an empty table gives false.
            b=db.update("user_cred",contentValues,null,null)>0;
        } catch(Exception e){
            Log.e("KeyProvider","Db Error.");
        }
        finally{
            closeDb();
        }
        return b;
    }

    private static byte[] sha256(String text){
        try{
            // Java always provides SHA-256 and UTF-8, so this exception is not expected in
            // practice.
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
        } catch(Exception e){
            throw new IllegalStateException(e);
        }
    }

    /**
     * The 32 digest bytes become 64 lowercase hex characters. A negative byte formats as unsigned,
     * so -1 gives "ff".
     */
    private static String hash(String pin){
        StringBuilder hex=new StringBuilder();
        for(byte b:sha256(pin))
            hex.append(String.format("%02x",b));
        return hex.toString();
    }

    public boolean isRegistered(){
        return getRegistration()!=null;
    }

    public boolean register(String mobileNo,String pin){
        boolean b=false;
        try{
            ensureOpen();
            ContentValues contentValues=new ContentValues();
            contentValues.put("reg_no",mobileNo);
            contentValues.put("user_pwd",hash(pin));
            contentValues.put("count",0);
            // Only the digest of the PIN is stored. insert returns -1 on failure.
            b=db.insert("user_cred",null,contentValues)!=-1;
        } catch(Exception e){
            Log.e("KeyProvider","Db Error.");
        }
        finally{
            closeDb();
        }
        return b;
    }

    /**
     * Check the registration number and the PIN together. A wrong pair counts as a failed attempt;
     * once the failed attempts reach the limit even the right pair is refused.
     */
    public ValidationResult authenticate(String regNo,String pin){
        String[] row=getRegistration();
        if(row==null)
            return ValidationResult.INVALID;
        // count comes back from getString as text, so it is parsed here.
        int count=Integer.parseInt(row[2]);
        // This is checked before the pair, so once the limit is reached the count is never raised
        // again.
        if(count>=MAX_ATTEMPTS)
            return ValidationResult.EXCEED_LIMIT;

        ContentValues contentValues=new ContentValues();
        // Both the number and the PIN must match, so a right PIN with a wrong number is still a
        // failure.
        boolean valid=row[0].equals(regNo)&&row[1].equals(hash(pin));
        // A valid pair resets the count, so only consecutive failures count. Four failures
        // followed by a success give 0.
        contentValues.put("count",valid?0:count+1);
        // The update result is ignored. If it fails, the answer stands but the count is not
        // stored.
        update(contentValues);
        return valid?ValidationResult.VALID:ValidationResult.INVALID;
    }

    public int getInvalidAttempts(){
        String[] row=getRegistration();
        return row==null?0:Integer.parseInt(row[2]);
    }

    public int getMaxAttempts(){
        return MAX_ATTEMPTS;
    }

    public boolean changePin(String existingPin,String newPin){
        String[] row=getRegistration();
        if(row==null||!row[1].equals(hash(existingPin)))
            return false;
        ContentValues contentValues=new ContentValues();
        // getKey and getIv are derived from this digest, so both change as soon as this update
        // succeeds.
        contentValues.put("user_pwd",hash(newPin));
        return update(contentValues);
    }

    /**
     * AES-256 key from the registration number and the PIN's digest
     */
    public byte[] getKey(){
        String[] row=getRegistration();
        // Needs a registration, since row is null otherwise. This is SHA-256 of reg_no plus the
        // 64-character digest, giving 32 bytes.
        return sha256(row[0]+row[1]);
    }

    /**
     * 16-byte IV from the PIN's digest and the registration number
     */
    public byte[] getIv(){
        String[] row=getRegistration();
        // The same two strings are hashed in the reverse order, so the IV differs from the key.
        // Only the first 16 of the 32 bytes are kept.
        return Arrays.copyOf(sha256(row[1]+row[0]),16);
    }
}

package zenvoto.com.nvs.credentialmanager.c;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Base Database helper class
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    protected SQLiteDatabase db=null;

    public DatabaseHelper(Context context){
        // Schema version 2. Raising it requires a matching step in migrate. The constructor opens
        // the database at once, so onCreate or onUpgrade runs here, not on first query.
        super(context,"db_credentials",null,2);

        //Get Db
        db=getWritableDatabase();
        Log.i("DB","db version "+db.getVersion());
    }

    /**
     * Method to add new column to table
     * @param database DB
     */
    private void addCcPhoneColumn(SQLiteDatabase database){
        try {
            // Adds the column that version 2 introduced. createTables already includes cc_phone
            // for new installs. A failure is only logged, and the upgrade still completes.
            database.execSQL("alter table credential add cc_phone varchar(20)");
        } catch(Exception e){
            Log.e("DbHandler","Unable to upgrade database to newer version.");
        }
    }

    /**
     * Upgrade database between versions
     * @param database DB
     * @param oldVersion Current version
     * @param newVersion new version
     */
    public void migrate(SQLiteDatabase database, int oldVersion, int newVersion){
        //No need to perform migration if version is same
        if( oldVersion==newVersion)
            return;

        //Migration steps goes here
        switch(oldVersion){
            // Only a version 1 database gets a step; any other older version is left as is.
            case 1:
                addCcPhoneColumn(database);
                break;
            default:
                break;
        }
    }

    /**
     * Create table in db
     * @param database DB
     */
    public void createTables(SQLiteDatabase database) {
        // Any SQL error is printed and swallowed, so onCreate returns normally even if a table was
        // not created.
        try {
            //Create user table
            database.execSQL("create table user_cred(" +
                    "reg_no varchar(16) primary key, " +
                    "user_pwd varchar(64), " +
                    "count int)");

            //Create credential table
            database.execSQL("create table credential(title_key varchar(80) primary key, " +
                    "title varchar(80), " +
                    "login varchar(50), " +
                    "pwd varchar(128), " +
                    "pwd2 varchar(128), " +
                    "cc_phone varchar(20), " +
                    "website varchar(128), " +
                    "category varchar(50), " +
                    "reminder int, " +
                    "desc varchar(256), " +
                    "pwd_update int," +
                    "notification_id int)");
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Make sure db is open
     */
    protected void ensureOpen(){
        // Relies on db having been set in the constructor. It reopens after closeDb, which every
        // DAO method calls.
        if(!db.isOpen())
            db = getWritableDatabase();
    }

    /**
     * Close database connection
     */
    protected void closeDb(){
        // Safe to call twice; the DAO methods call it both in the try and in finally.
        if(db!=null&&db.isOpen())
            db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        //Create tables
        createTables(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        //Migrate
        migrate(database, oldVersion, newVersion);
    }
}

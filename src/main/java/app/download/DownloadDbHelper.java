/*
 * Opens the download.db SQLite file and creates or recreates the download table. One helper and
 * one writable connection are kept in static fields and shared by every DownloadDaoImpl.
 * getInstance must run before getDatabase, because getDatabase opens the connection from that
 * stored instance.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static app.download.DownloadConstants.*;

public class DownloadDbHelper extends SQLiteOpenHelper {

    public static volatile SQLiteDatabase database;
    // The table follows TABLE_NAME, which names the logged-in user's table.
    public static String createTableSql() {
        // Read on every call, so the statement always targets TABLE_NAME as it is at that moment.
        return "create table if not exists " + TABLE_NAME
                    + "(_id integer primary key autoincrement,"
                    + COL_THREAD_ID+ " text,"
                    + COL_URL+ " text,"
                    + COL_FILE_NAME + " text,"
                    + COL_ICON_URL + " text,"
                    + COL_TITLE + " text,"
                    + COL_STATUS + " integer,"
                    + COL_THREAD_START + " integer,"
                    + COL_THREAD_END+ " integer,"
                    + COL_FINISHED+ " integer)";
    }
    /**
     * Built once when the class loads, from TABLE_NAME's value at that time, not at each use.
     */
    public static final String DROP_TABLE_SQL =
            "drop table if exists " + TABLE_NAME;

    public static volatile DownloadDbHelper instance;
    public static DownloadDbHelper getInstance(Context context) {
        // Double-checked locking on a volatile field creates at most one helper. The application
        // context is kept, so no Activity is held.
        if (instance == null) {
            synchronized (DownloadDbHelper.class) {
                if (instance == null) {

                    instance = new DownloadDbHelper(context.getApplicationContext());
                }
            }
        }
        return  instance;
    }

    public DownloadDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql());
    }

    public SQLiteDatabase getDatabase() {
        if(database == null) {
            synchronized (DownloadDbHelper.class) {
                if(database == null) {
                    // Uses the static instance rather than this, so every helper shares one
                    // connection.
                    database = instance.getWritableDatabase();
                }
            }
        }
        return database;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it empty, so stored progress is lost.
        db.execSQL(DROP_TABLE_SQL);
        db.execSQL(createTableSql());
    }
}

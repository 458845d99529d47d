/*
 * Names the SQLite file, schema version, table and columns that DownloadDbHelper builds its table
 * from and DownloadDaoImpl queries. Only TABLE_NAME is not final, so the table in use can change
 * at runtime.
 */
package app.download;

public class DownloadConstants {

    public final static String DB_NAME="download.db";
    public static String TABLE_NAME="thread_info";
    public static final int DB_VERSION = 1;
    public final static String COL_THREAD_ID="thread_id";
    public final static String COL_URL="url";
    public final static String COL_FILE_NAME="fileName";
    public static final String COL_ICON_URL = "iconUrl";
    public static final String COL_TITLE = "title";
    public static final String COL_STATUS = "status";
    public final static String COL_THREAD_START="thread_start";
    public final static String COL_THREAD_END="thread_end";
    public final static String COL_FINISHED="finished";
}

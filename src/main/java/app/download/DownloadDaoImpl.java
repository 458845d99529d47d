/*
 * Reads and writes download progress rows in the SQLite table named by
 * DownloadConstants.TABLE_NAME, through the one shared database that DownloadDbHelper returns.
 * Rows are matched by URL and thread id together, and cursorToBean turns each result row into a
 * DownloadBean, with the thread id landing in the bean's id. Every read method except exists first
 * runs the create-if-missing statement, so reading from a table name that has just changed gives
 * an empty list instead of an error.
 */
package app.download;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.obmetia.course.bean.DownloadBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadDaoImpl implements DownloadDao {

    /**
     * Shared singleton helper; getting it here also makes sure getDatabase has an instance to
     * open.
     */
    public DownloadDbHelper helper = null;

    public DownloadDaoImpl(Context context) {
        helper = DownloadDbHelper.getInstance(context);
    }

    @Override
    public void delete(String url, String threadId) {
        SQLiteDatabase database = helper.getDatabase();
        // Removes every row for that URL and thread id. Matching nothing is not an error, and SQL
        // failures reach the caller.
        database.execSQL("delete from " + DownloadConstants.TABLE_NAME
                        + " where " + DownloadConstants.COL_URL + " = ?"
                        + " and " + DownloadConstants.COL_THREAD_ID + " = ?"
                , new Object[]{url, threadId});
    }

    @Override
    public void insert(DownloadBean info) {
        // The bean's id fills the thread_id column. The table has no unique key besides _id, so
        // inserting the same URL and thread id twice stores two rows; call exists first to avoid
        // this. An SQLException is printed and swallowed, so the caller cannot tell that the
        // insert failed.
        try {
            SQLiteDatabase database = helper.getDatabase();
            database.execSQL("insert into " + DownloadConstants.TABLE_NAME
                            + "(" + DownloadConstants.COL_THREAD_ID
                            + "," + DownloadConstants.COL_URL
                            + "," + DownloadConstants.COL_FILE_NAME
                            + "," + DownloadConstants.COL_ICON_URL
                            + "," + DownloadConstants.COL_TITLE
                            + "," + DownloadConstants.COL_STATUS
                            + "," + DownloadConstants.COL_THREAD_START
                            + "," + DownloadConstants.COL_THREAD_END
                            + "," + DownloadConstants.COL_FINISHED + ")"
                            + " values(?,?,?,?,?,?,?,?,?)"
                    , new Object[]{info.id, info.url, info.fileName,
                            info.iconUrl, info.title, info.status,
                            info.thread_start, info.thread_end,
                            info.finished});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DownloadBean> query(DownloadBean info) {
        // Stays null when a step throws before the list is built, so callers must handle null as
        // well as an empty list.
        List<DownloadBean> list = null;
        try {
            SQLiteDatabase database = helper.getDatabase();
            database.execSQL(DownloadDbHelper.createTableSql());
            // Both values are bound as arguments. For example, url 'a.mp4' with id '2' returns
            // only rows that have both.
            Cursor cursor = database.rawQuery("select * from " + DownloadConstants.TABLE_NAME
                            + " where " + DownloadConstants.COL_URL + " = ?"
                            + " and " + DownloadConstants.COL_THREAD_ID + " = ?"
                    , new String[]{info.url, info.id});
            list = new ArrayList<DownloadBean>();
            while (cursor.moveToNext()) {
                DownloadBean bean = cursorToBean(cursor);
                list.add(bean);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void update(DownloadBean info) {
        SQLiteDatabase database = helper.getDatabase();
        // Only finished, thread_end and status are written, in three separate statements with no
        // transaction. thread_start, fileName, iconUrl and title keep their stored values.
        database.execSQL("update " + DownloadConstants.TABLE_NAME + " set "
                        + DownloadConstants.COL_FINISHED + "= ?"
                        + " where " + DownloadConstants.COL_URL + " = ?"
                        + " and " + DownloadConstants.COL_THREAD_ID + " = ?"
                , new Object[]{info.finished, info.url, info.id});
        database.execSQL("update " + DownloadConstants.TABLE_NAME + " set "
                + DownloadConstants.COL_THREAD_END + "= ?"
                + " where " + DownloadConstants.COL_URL + " = ?"
                + " and " + DownloadConstants.COL_THREAD_ID + " = ?"
        , new Object[] {info.thread_end, info.url, info.id});

        database.execSQL("update "+DownloadConstants.TABLE_NAME+" set "
                +DownloadConstants.COL_STATUS+" = ?"
                + " where " + DownloadConstants.COL_URL + " = ?"
                + " and " + DownloadConstants.COL_THREAD_ID + " = ?"
                ,new Object[] {info.status,info.url,info.id});
    }

    @Override
    public boolean exists(String url, String threadId) {
        SQLiteDatabase database = helper.getDatabase();
        Cursor cursor = database.rawQuery("select * from " + DownloadConstants.TABLE_NAME
                        + " where " + DownloadConstants.COL_URL + " = ?"
                        + " and " + DownloadConstants.COL_THREAD_ID + " = ?"
                , new String[]{url, threadId});
        // True when at least one matching row exists; duplicate rows still give true.
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }

    /**
     * Returns every row of TABLE_NAME in cursor order, or an empty list when there are none.
     * Unlike query, it lets exceptions reach the caller.
     */
    public List<DownloadBean> queryAll(String table) {
        SQLiteDatabase database = helper.getDatabase();
        database.execSQL(DownloadDbHelper.createTableSql());
        List<DownloadBean> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from " + DownloadConstants.TABLE_NAME,null);
        while (cursor.moveToNext()) {
            DownloadBean bean = cursorToBean(cursor);
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    private DownloadBean cursorToBean(Cursor cursor) {
        DownloadBean bean = new DownloadBean();
        // getColumnIndex looks up each column by name, so the order of columns in the schema does
        // not matter here.
        bean.setId(cursor.getString(cursor.getColumnIndex(DownloadConstants.COL_THREAD_ID)));
        bean.setThread_end(cursor.getInt(cursor.getColumnIndex(DownloadConstants.COL_THREAD_END)));
        bean.setThread_start(cursor.getInt(cursor.getColumnIndex(DownloadConstants.COL_THREAD_START)));
        bean.setFinished(cursor.getInt(cursor.getColumnIndex(DownloadConstants.COL_FINISHED)));
        bean.setUrl(cursor.getString(cursor.getColumnIndex(DownloadConstants.COL_URL)));
        bean.setFileName(cursor.getString(cursor.getColumnIndex(DownloadConstants.COL_FILE_NAME)));
        bean.setIconUrl(cursor.getString(cursor.getColumnIndex(DownloadConstants.COL_ICON_URL)));
        bean.setTitle(cursor.getString(cursor.getColumnIndex(DownloadConstants.COL_TITLE)));
        bean.setStatus(cursor.getInt(cursor.getColumnIndex(DownloadConstants.COL_STATUS)));
        return bean;
    }

    // 查询状态为5（等待下载）的下载记录
    public List<DownloadBean> queryWaiting() {
        // Reads rows with status 5, waiting to download; null on error like query.
        List<DownloadBean> list = null;
        try {
            SQLiteDatabase database = helper.getDatabase();
            database.execSQL(DownloadDbHelper.createTableSql());
            // rawQuery binds only strings; the column's integer affinity makes SQLite compare '5'
            // as the number 5.
            Cursor cursor =database.rawQuery("select * from "+DownloadConstants.TABLE_NAME
                    +" where "+DownloadConstants.COL_STATUS+" = ?",new String[] {"5"});
            list=new ArrayList<DownloadBean>();
            while (cursor.moveToNext()) {
                DownloadBean bean = cursorToBean(cursor);
                list.add(bean);
            }
            cursor.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }
}

/*
 * Runs caller-supplied SQL strings against the database opened through EsoBayiDatabaseHelper, in
 * three ways. executeSql runs a statement and returns a status message. query returns a live
 * Cursor. queryAsJson turns every result row into a JSON object of column name to string value,
 * collected in a JSON array. executeSql and queryAsJson each open the database and close it in a
 * finally block, while query opens it and leaves it open for the returned cursor.
 */
package app.dao;

import android.database.Cursor;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import app.auth.EsoApp;
import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;

public class RawSqlDao extends BaseDao
{
    /**
     * Each instance builds its own helper from the session context, so AppSession must already
     * hold a context before a DAO is created.
     */
    public RawSqlDao()
    {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * No exception from execSQL reaches the caller. A failure returns the same kind of message
     * with the stack trace appended, so callers can tell success from failure only by the message
     * text.
     */
    public String executeSql(String sql)
    {
        String message = "";
        openWritable();

        try
        {
            db.execSQL(sql);
            message = "Sorgu başarıyla çalıştırıldı.";
        }
        catch (Exception ex)
        {
            message = "Sorgu derlenirken beklenmeyen bir hata oluştu. Detay: " + EsoApp.stackTraceToString(ex);
        }
        finally
        {
            // Runs on both the success and failure paths, so the database is closed even when the
            // statement throws.
            closeDatabase();
        }

        return message;
    }

    /**
     * The database is not closed here because closing it would invalidate the cursor. The caller
     * takes over the returned cursor and must close it.
     */
    public Cursor query(String sql)
    {
        openReadable();

        Cursor db_cursor = db.rawQuery(sql, null);
        return db_cursor;
    }

    public String queryAsJson(String sql)
    {
        String json="";
        openWritable();
        try
        {
            Cursor mCursor = db.rawQuery(sql, null);
            JSONArray resultSet = new JSONArray();
            JSONObject child = null;

            // For an empty result, moveToFirst fails and isAfterLast is already true. The loop is
            // then skipped and the method returns "[]".
            mCursor.moveToFirst();

            while (mCursor.isAfterLast() == false)
            {
                int totalColumn = mCursor.getColumnCount();
                child = new JSONObject();
                for( int i=0 ; i< totalColumn ; i++ )
                {
                    if( mCursor.getColumnName(i) != null )
                    {
                        try
                        {
                            // SQL NULL is written as an empty string, so the JSON never holds null
                            // values and cannot tell NULL apart from "".
                            if(mCursor.getString(i) == null)
                            {
                                child.put(mCursor.getColumnName(i) , "");

                            }
                            else
                            {
                                String columnName = mCursor.getColumnName(i) + "";

                                String cellValue = mCursor.getString(i);

                                // Integer date columns hold epoch milliseconds
                                if( columnName.toLowerCase().contains("tarih") && mCursor.getType(i) == Cursor.FIELD_TYPE_INTEGER )
                                {
                                    // For example, a column named KayitTarih stored as INTEGER is
                                    // turned from epoch milliseconds into text by
                                    // NetworkUtils.formatDateTime. If the same column is stored as
                                    // TEXT, its string passes through unchanged.
                                    Date value = new Date(mCursor.getLong(i));
                                    cellValue = NetworkUtils.formatDateTime(value);
                                }

                                child.put(columnName , cellValue);
                            }
                        }
                        catch(Exception ex)
                        {
                            // A failure reading one cell stores the error text as that cell's
                            // value, and the loop continues with the next column and row.
                            child.put(mCursor.getColumnName(i) , "Okunurken hata verdi. Detay: " + EsoApp.stackTraceToString(ex));
                        }
                    }
                }
                resultSet.put(child);
                mCursor.moveToNext();
            }
            mCursor.close();

            json = resultSet.toString();
        }
        catch(Exception ex)
        {
            // Any other failure is only printed. The method then returns "" rather than "[]",
            // which separates a failed query from an empty one.
            ex.printStackTrace();
        }
        finally
        {
            closeDatabase();
        }

        return json;
    }


}

package app.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.auth.AppSession;
import app.model.User;

import java.util.Date;
import java.util.UUID;

/**
 * Base of every DAO: opens and closes the database through the helper it is given, limits reads
 * and deletes to the current user's rows (scopeFilter) and fills the common columns PkId,
 * RefKayitKul and KayitTarih on insert.
 */
public class BaseDao {
    private final SQLiteOpenHelper helper;
    public SQLiteDatabase db;
    /** The current user, as the session held it when the database was last opened. */
    protected User session;
    /** "RefKayitKul=<current user id>"; callers may prefix it with a table alias. */
    protected String scopeFilter;
    protected String moduleName = "DaoClasses";
    protected String daoName = "";
    protected String methodName = "";

    public BaseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
        refreshScope();
    }

    /** A DAO may outlive a login, so the user is read again whenever the database is opened. */
    private void refreshScope() {
        session = AppSession.getInstance().getProfile();
        scopeFilter = "RefKayitKul=" + AppSession.getInstance().getProfileLevel();
    }

    public void openWritable() {
        refreshScope();
        db = helper.getWritableDatabase();
    }

    public void openReadable() {
        refreshScope();
        db = helper.getReadableDatabase();
    }

    public void closeDatabase() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    public void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /** Inserts the row and closes the database, also when the insert throws; returns the new row id. */
    public long insertAndClose(String table, ContentValues values) {
        try {
            return db.insertOrThrow(table, null, values);
        } finally {
            closeDatabase();
        }
    }

    /** Returns a copy of values with a new PkId, the current user and the current time added. */
    public ContentValues addBaseValues(ContentValues values) {
        ContentValues result = new ContentValues(values);
        result.put("PkId", UUID.randomUUID().toString());
        result.put("RefKayitKul", AppSession.getInstance().getProfileLevel());
        result.put("KayitTarih", new Date().getTime());
        return result;
    }

    /** addBaseValues with the Aktif column as well. */
    public ContentValues addBaseValuesWithValid(ContentValues values, boolean valid) {
        ContentValues result = addBaseValues(values);
        result.put("Aktif", valid ? 1 : 0);
        return result;
    }

    public String readPkId(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("PkId"));
    }

    public int readRecordUser(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow("RefKayitKul"));
    }

    public Date readRecordDate(Cursor cursor) {
        return new Date(cursor.getLong(cursor.getColumnIndexOrThrow("KayitTarih")));
    }

    public boolean readValid(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow("Aktif")) == 1;
    }

    /** Run after every change to tSepet/tSepetSeri: drops serial rows whose basket line is gone. */
    public String getChangeTrackingSql() {
        return "DELETE FROM tSepetSeri WHERE RefSepetId NOT IN (SELECT SepetId FROM tSepet)";
    }

    public String getOrphanStokSeriSql() {
        return "DELETE FROM tFisStokSeriHareket WHERE RefFisUstBilgiId NOT IN (SELECT FisUstBilgiId FROM tFisUstBilgi)";
    }

    public String getOrphanStokSql() {
        return "DELETE FROM tFisStokHareket WHERE RefFisUstBilgiId NOT IN (SELECT FisUstBilgiId FROM tFisUstBilgi)";
    }
}

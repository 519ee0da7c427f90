/*
 * Fills and empties tOlcuBr. Unlike the other DAOs here, insert adds no base columns, and
 * deleteAll clears the whole table with no scope condition.
 */
package app.dao;

import android.content.ContentValues;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.OlcuBrModel;

public class OlcuBrDao extends BaseDao {
    public OlcuBrDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public void insert(OlcuBrModel item) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("OlcuBrId", item.getId());
        values.put("OlcuBrKodu", item.getKod());
        values.put("OlcuBrAdi", item.getAdi());
        // Stored as 1 for true and 0 for false.
        values.put("OndalikGirebilirMi", item.isOndalikGirebilirMi() ? 1 : 0);
        insertAndClose("tOlcuBr", values);
    }

    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tOlcuBr");
        closeDatabase();
    }
}

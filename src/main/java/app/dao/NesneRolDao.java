/*
 * Stores and loads tNesneRol rows as NesneRolModel objects. getAll selects the rows inside the
 * inherited scopeFilter condition and passes the cursor to readList, which maps Kosul1, Kosul2,
 * Deger1 and the group reference plus the base columns, then closes the cursor. insert adds one
 * row without removing earlier ones, and deleteAll clears only the scoped rows.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.NesneRolModel;

import java.util.ArrayList;
import java.util.List;

public class NesneRolDao extends BaseDao {
    public NesneRolDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public List<NesneRolModel> getAll() {
        openReadable();
        List<NesneRolModel> items = readList(
                db.rawQuery("SELECT * FROM tNesneRol WHERE " + scopeFilter, null));
        closeDatabase();
        return items;
    }

    public void insert(NesneRolModel item) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("RefNesneRolGrupId", item.getRefNesneRolGrupId());
        values.put("Kosul1", item.getKosul1());
        values.put("Kosul2", item.getKosul2());
        values.put("Deger1", item.getDeger1());
        // Only the group reference, the two Kosul columns and Deger1 are set above; the remaining
        // columns come from addBaseValues.
        values = addBaseValues(values);
        insertAndClose("tNesneRol", values);
    }

    public List<NesneRolModel> readList(Cursor cursor) {
        ArrayList<NesneRolModel> items = new ArrayList<>();
        // With a null or empty cursor, the cursor is closed and the empty list is returned.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                NesneRolModel item = new NesneRolModel();
                item.setRefNesneRolGrupId(
                        cursor.getInt(cursor.getColumnIndexOrThrow("RefNesneRolGrupId")));
                item.setKosul1(cursor.getString(cursor.getColumnIndexOrThrow("Kosul1")));
                item.setKosul2(cursor.getString(cursor.getColumnIndexOrThrow("Kosul2")));
                item.setDeger1(cursor.getString(cursor.getColumnIndexOrThrow("Deger1")));
                item.setPkId(readPkId(cursor));
                item.setCihazRefKayitKul(readRecordUser(cursor));
                item.setCihazKayitTarih(readRecordDate(cursor));
                items.add(item);
            }
            closeCursor(cursor);
            return items;
        } else {
            closeCursor(cursor);
            return items;
        }
    }

    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tNesneRol WHERE " + scopeFilter);
        closeDatabase();
    }
}

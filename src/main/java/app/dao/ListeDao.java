/*
 * Reads, inserts and clears tListe rows as ListEntry objects in the app's SQLite database, and
 * each call opens and closes its own connection. getAll runs a scoped SELECT and passes the cursor
 * to readList. readList maps each row, including the base columns, and closes the cursor. insert
 * writes one row plus the base columns. deleteAll removes only the rows matched by the inherited
 * scopeFilter condition.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.ListEntry;

import java.util.ArrayList;
import java.util.List;

public class ListeDao extends BaseDao {
    public ListeDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public List<ListEntry> getAll() {
        openReadable();
        // The scopeFilter text from BaseDao is the whole WHERE condition, so only the rows it
        // matches are returned. readList has closed the cursor before the database is closed on
        // the next line.
        List<ListEntry> items = readList(db.rawQuery("SELECT * FROM tListe WHERE " + scopeFilter, null));
        closeDatabase();
        return items;
    }

    public void insert(ListEntry item) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("Id", item.getId());
        values.put("RefSirketId", item.getRefSirketId());
        values.put("RefSubeId", item.getRefSubeId());
        values.put("ListeId", item.getListeId());
        values.put("RefListeGrupId", item.getRefListeGrupId());
        values.put("Kod", item.getKod());
        values.put("Ad", item.getAd());
        values.put("SiraNo", item.getSiraNo());
        // Booleans are stored as 1 or 0. readList turns 1 back into true and any other value into
        // false.
        values.put("SeciliMi", item.isSeciliMi() ? 1 : 0);
        // addBaseValues appends the shared columns that readPkId, readRecordUser and
        // readRecordDate read back in readList.
        values = addBaseValues(values);
        insertAndClose("tListe", values);
    }

    public List<ListEntry> readList(Cursor cursor) {
        ArrayList<ListEntry> items = new ArrayList<>();
        // A null or empty cursor yields an empty list, and the cursor is closed on both paths.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ListEntry item = new ListEntry();
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("Id")));
                item.setRefSirketId(cursor.getInt(cursor.getColumnIndexOrThrow("RefSirketId")));
                item.setRefSubeId(cursor.getInt(cursor.getColumnIndexOrThrow("RefSubeId")));
                item.setListeId(cursor.getInt(cursor.getColumnIndexOrThrow("ListeId")));
                item.setRefListeGrupId(cursor.getInt(cursor.getColumnIndexOrThrow("RefListeGrupId")));
                item.setKod(cursor.getString(cursor.getColumnIndexOrThrow("Kod")));
                item.setAd(cursor.getString(cursor.getColumnIndexOrThrow("Ad")));
                item.setSiraNo(cursor.getInt(cursor.getColumnIndexOrThrow("SiraNo")));
                item.setSeciliMi(cursor.getInt(cursor.getColumnIndexOrThrow("SeciliMi")) == 1);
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
        db.execSQL("DELETE FROM tListe WHERE " + scopeFilter);
        closeDatabase();
    }
}

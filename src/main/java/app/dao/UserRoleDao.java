/*
 * Reads, inserts and clears role rows of tKullaniciRol for the current scopeFilter, mapping each
 * row to a PermissionEntry. Each public query or write opens the database itself and closes it
 * afterwards, and toList closes the cursor it is given.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.PermissionEntry;

/**
 * Data access for tKullaniciRol. Reads and deletes are limited to rows matching scopeFilter.
 */
public class UserRoleDao extends BaseDao {

    public UserRoleDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Returns an empty list, not null, when no row in scope exists.
     */
    public List<PermissionEntry> findAll() {
        openReadable();

        String query = "SELECT * FROM tKullaniciRol WHERE " + scopeFilter;
        List<PermissionEntry> items = toList(db.rawQuery(query, null));

        closeDatabase();
        return items;
    }

    /**
     * addBaseValues extends the three role columns with the base columns that toList later reads
     * back through readPkId, readRecordUser and readRecordDate. The result of insertAndClose is
     * discarded.
     */
    public void insert(PermissionEntry item) {
        openWritable();

        ContentValues values = new ContentValues();
        values.put("RefSirketId", item.getSirketId());
        values.put("RefSubeId", item.getSubeId());
        values.put("RolAdi", item.getRolAdi());
        values = addBaseValues(values);

        insertAndClose("tKullaniciRol", values);
    }

    /**
     * A null or empty cursor gives an empty list. A missing column makes getColumnIndexOrThrow
     * throw before any list is returned.
     */
    public List<PermissionEntry> toList(Cursor c) {
        List<PermissionEntry> list = new ArrayList<>();
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                PermissionEntry item = new PermissionEntry();
                item.setSirketId(c.getInt(c.getColumnIndexOrThrow("RefSirketId")));
                item.setSubeId(c.getInt(c.getColumnIndexOrThrow("RefSubeId")));
                item.setRolAdi(c.getString(c.getColumnIndexOrThrow("RolAdi")));

                item.setPkId(readPkId(c));
                item.setCihazRefKayitKul(readRecordUser(c));
                item.setCihazKayitTarih(readRecordDate(c));

                list.add(item);
            }
            closeCursor(c);
            return list;
        }
        closeCursor(c);
        return list;
    }

    /**
     * Deletes only the rows that match scopeFilter. Rows outside the current filter are kept.
     */
    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tKullaniciRol WHERE "+scopeFilter);
        closeDatabase();
    }
}

/*
 * Reads and writes tSepetSeri rows, the serials tied to a basket line through RefSepetId;
 * BasketDao.fillSerials calls findByBasketId to fill each BasketItem. Methods that touch the
 * database open it themselves, and queries and deletes are limited by scopeFilter. Deletes also
 * run the SQL from getChangeTrackingSql, while insert does not.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.BasketSerial;

import java.util.ArrayList;
import java.util.List;

public class BasketSerialDao extends BaseDao {
    public BasketSerialDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Gives an empty list when line i has no serials. readList closes the cursor and this method
     * closes the database.
     */
    public List<BasketSerial> findByBasketId(int i) {
        openReadable();
        List<BasketSerial> readList = readList(db.rawQuery("SELECT * FROM tSepetSeri WHERE 1=1 AND " + scopeFilter + " AND RefSepetId=" + i, null));
        closeDatabase();
        return readList;
    }

    /**
     * Each model field is written, plus the base columns from addBaseValues; the result of
     * insertAndClose is not returned to the caller.
     */
    public void insert(BasketSerial basketSerial) {
        openWritable();
        ContentValues contentValues = new ContentValues();
        contentValues.put("RefSepetId", Integer.valueOf(basketSerial.getBasketId()));
        contentValues.put("RefYonuId", Integer.valueOf(basketSerial.getDirectionId()));
        contentValues.put("SeriNo", basketSerial.getSerialNo());
        contentValues.put("Miktar", Double.valueOf(basketSerial.getQuantity()));
        contentValues.put("Aciklama", basketSerial.getDescription());
        insertAndClose("tSepetSeri", addBaseValues(contentValues));
    }

    /**
     * Expects every tSepetSeri column in the cursor; it closes the cursor but leaves the database
     * open.
     */
    public List<BasketSerial> readList(Cursor cursor) {
        ArrayList<BasketSerial> arrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                BasketSerial basketSerial = new BasketSerial();
                basketSerial.setId(cursor.getInt(cursor.getColumnIndexOrThrow("SepetSeriId")));
                basketSerial.setBasketId(cursor.getInt(cursor.getColumnIndexOrThrow("RefSepetId")));
                basketSerial.setDirectionId(cursor.getInt(cursor.getColumnIndexOrThrow("RefYonuId")));
                basketSerial.setSerialNo(cursor.getString(cursor.getColumnIndexOrThrow("SeriNo")));
                basketSerial.setQuantity(cursor.getDouble(cursor.getColumnIndexOrThrow("Miktar")));
                basketSerial.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("Aciklama")));
                basketSerial.setPkId(readPkId(cursor));
                basketSerial.setCihazRefKayitKul(readRecordUser(cursor));
                basketSerial.setCihazKayitTarih(readRecordDate(cursor));
                arrayList.add(basketSerial);
            }
        }
        closeCursor(cursor);
        return arrayList;
    }

    public void deleteByBasketId(int i) {
        openWritable();
        // Rows with RefSepetId 0 are removed on every call, whatever i is, along with the serials
        // of line i.
        db.execSQL("DELETE FROM tSepetSeri WHERE " + scopeFilter + " AND (RefSepetId=0 or RefSepetId=" + i + ")");
        db.execSQL(getChangeTrackingSql());
        closeDatabase();
    }
}

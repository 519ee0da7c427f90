package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.NetworkUtils;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.base.BaseDao;
import app.data.DateLabel;
import app.database.EsoBayiDatabaseHelper;
import app.model.BasketItem;
import app.model.TicketRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A tSepet row whose RefSepetId holds another row's SepetId belongs under that row. The deletes
 * here remove those dependent rows before the rows they point to.
 */
public class BasketDao extends BaseDao {
    public BasketDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Does nothing unless the profile enables serial tracking. Each item then costs one more query
     * through BasketSerialDao.
     */
    private void fillSerials(List<BasketItem> list) {
        if (AppSession.getInstance().getProfile().isSubeSeriliMi()) {
            BasketSerialDao basketSerialDao = new BasketSerialDao();
            for (BasketItem basketItem : list) {
                basketItem.setSerials(basketSerialDao.findByBasketId(basketItem.getId()));
            }
        }
    }

    public void deleteByIds(int i, int i2, List<Integer> list) {
        Object[] objArr = new Object[2];
        objArr[0] = i;
        objArr[1] = i2;
        openWritable();
        String joinIntegers = NetworkUtils.joinIntegers(list);
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefSepetId IN(" + joinIntegers + ")");
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefCariId=@cariId AND SepetId IN(" + joinIntegers + ")", objArr);
        db.execSQL(getChangeTrackingSql());
        closeDatabase();
    }

    /**
     * Parameters: i is the receipt type, i2 the customer, i3 the stock and i4 the stock type.
     * Returns the first match with its serials filled, or null.
     */
    public BasketItem find(int i, int i2, int i3, int i4) {
        openReadable();
        // The order follows the placeholders in the SQL text, not the parameter list: {i, i4, i2,
        // i3} binds to @refFisTipiId, @refStokTipiId, @cariId and @stokId.
        String[] strArr = {String.valueOf(i), String.valueOf(i4), String.valueOf(i2), String.valueOf(i3)};
        List<BasketItem> readList = readList(db.rawQuery("SELECT * FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefStokTipiId=@refStokTipiId AND RefCariId=@cariId AND RefStokId=@stokId", strArr));
        if (readList != null && readList.size() > 0) {
            // Closed before fillSerials, which reads through its own BasketSerialDao.
            closeDatabase();
            BasketItem basketItem = readList.get(0);
            fillSerials(Arrays.asList(basketItem));
            return basketItem;
        }
        closeDatabase();
        return null;
    }

    /**
     * The customer filter is added only when i2 > 0. UbTarih holds epoch milliseconds, as written
     * by upsert. With no match, an empty DateLabel is returned rather than null.
     */
    public DateLabel getInvoiceInfo(int i, int i2) {
        openReadable();
        DateLabel dateLabel = new DateLabel();
        Cursor rawQuery = db.rawQuery(" SELECT UbFisNo, UbTarih FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND UbTarih>0 AND RefFisTipiId=" + i + (i2 > 0 ? " AND RefCariId=" + i2 : "") + " AND UbFisNo IS NOT NULL LIMIT 1", null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            dateLabel.setLabel(rawQuery.getString(rawQuery.getColumnIndexOrThrow("UbFisNo")));
            dateLabel.setDate(new Date(rawQuery.getLong(rawQuery.getColumnIndexOrThrow("UbTarih"))));
        }
        closeCursor(rawQuery);
        closeDatabase();
        return dateLabel;
    }

    /**
     * These five columns form the identity that upsert uses to decide between insert and update.
     */
    public int countMatching(int i, int i2, int i3, int i4, int i5) {
        openReadable();
        Cursor rawQuery = db.rawQuery("SELECT COUNT(*) AS KayitSayisi FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=" + i + " AND RefCariId=" + i2 + " AND RefStokId=" + i3 + " AND RefStokTipiId=" + i4 + " AND RefSepetId=" + i5, null);
        int count = 0;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            count = rawQuery.getInt(rawQuery.getColumnIndexOrThrow("KayitSayisi"));
        }
        closeCursor(rawQuery);
        closeDatabase();
        return count;
    }

    public List<BasketItem> findAllByType(int i) {
        return findByType(i, 0);
    }

    /**
     * RefCariId is filtered only for receipt types whose entry is customer-specific. findAllByType
     * passes 0 for the customer.
     */
    public List<BasketItem> findByType(int i, int i2) {
        openReadable();
        TicketRecord findEntryByCode = ReceiptType.findEntryByCode(i);
        List<BasketItem> readList = readList(db.rawQuery("SELECT * FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=" + i + (findEntryByCode.isEscalated() ? " AND RefCariId=" + i2 : "") + " ORDER BY SepetId", null));
        closeDatabase();
        fillSerials(readList);
        return readList;
    }

    /**
     * Uses the same binding order as find. Returns 0.0 when no row matches.
     */
    public double getQuantity(int i, int i2, int i3, int i4) {
        openReadable();
        String[] strArr = {String.valueOf(i), String.valueOf(i4), String.valueOf(i2), String.valueOf(i3)};
        Cursor rawQuery = db.rawQuery("SELECT Miktar FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefStokTipiId=@refStokTipiId AND RefCariId=@cariId AND RefStokId=@stokId", strArr);
        double d = 0.0d;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            d = rawQuery.getDouble(rawQuery.getColumnIndexOrThrow("Miktar"));
        }
        closeCursor(rawQuery);
        closeDatabase();
        return d;
    }

    private double getQuantity(int i, int i2, int i3, int i4, int i5) {
        openReadable();
        String[] strArr = {String.valueOf(i), String.valueOf(i2), String.valueOf(i3), String.valueOf(i4), String.valueOf(i5)};
        Cursor rawQuery = db.rawQuery("SELECT Miktar FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=? AND RefCariId=? AND RefStokId=? AND RefStokTipiId=? AND RefSepetId=?", strArr);
        double d = 0.0d;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            d = rawQuery.getDouble(rawQuery.getColumnIndexOrThrow("Miktar"));
        }
        closeCursor(rawQuery);
        closeDatabase();
        return d;
    }

    /**
     * Replaces any stored quantity rather than adding to it.
     */
    public int save(BasketItem basketItem) {
        return upsert(basketItem, true);
    }

    /**
     * Returns the new row id after an insert. After an update it returns the id already on
     * basketItem.
     */
    public int upsert(BasketItem basketItem, boolean z) {
        int i = basketItem.getId();
        if (countMatching(basketItem.getReceiptTypeId(), basketItem.getCustomerId(), basketItem.getStockId(), basketItem.getStockTypeId(), basketItem.getParentBasketId()) <= 0) {
            openWritable();
            db.execSQL(getChangeTrackingSql());
            ContentValues contentValues = new ContentValues();
            contentValues.put("RefSepetId", Integer.valueOf(basketItem.getParentBasketId()));
            contentValues.put("RefStokTipiId", Integer.valueOf(basketItem.getStockTypeId()));
            contentValues.put("RefFisTipiId", Integer.valueOf(basketItem.getReceiptTypeId()));
            contentValues.put("RefCariId", Integer.valueOf(basketItem.getCustomerId()));
            contentValues.put("RefStokId", Integer.valueOf(basketItem.getStockId()));
            contentValues.put("UbFisNo", basketItem.getDocumentNo());
            contentValues.put("UbTarih", Long.valueOf(basketItem.getDocumentDate().getTime()));
            contentValues.put("Miktar", Double.valueOf(basketItem.getQuantity()));
            contentValues.put("Aciklama", basketItem.getDescription());
            i = (int) db.insertOrThrow("tSepet", null, addBaseValues(contentValues));
        } else {
            int k = basketItem.getReceiptTypeId();
            int n = basketItem.getStockTypeId();
            int i2 = basketItem.getCustomerId();
            int m = basketItem.getStockId();
            int l = basketItem.getParentBasketId();
            // The order must match the ? placeholders in the update below: receipt type, stock
            // type, customer, stock, parent.
            String[] strArr = {String.valueOf(k), String.valueOf(n), String.valueOf(i2), String.valueOf(m), String.valueOf(l)};
            double h = basketItem.getQuantity();
            // z replaces the stored quantity; otherwise the new quantity is added to it
            if (!z) {
                // Example: stored 3 and incoming 2 give 5. getQuantity opens and closes its own
                // connection, so it must run before openWritable.
                h += getQuantity(k, i2, m, n, l);
            }
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("Miktar", Double.valueOf(h));
            openWritable();
            db.execSQL(getChangeTrackingSql());
            db.update("tSepet", contentValues2, "RefFisTipiId=? and RefStokTipiId=? and RefCariId=? and RefStokId=? and RefSepetId=?", strArr);
        }
        closeDatabase();
        return i;
    }

    /**
     * UbTarih is read back as epoch milliseconds. This method closes the cursor it is given.
     */
    public List<BasketItem> readList(Cursor cursor) {
        ArrayList<BasketItem> arrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                BasketItem basketItem = new BasketItem();
                basketItem.setId(cursor.getInt(cursor.getColumnIndexOrThrow("SepetId")));
                basketItem.setParentBasketId(cursor.getInt(cursor.getColumnIndexOrThrow("RefSepetId")));
                basketItem.setStockTypeId(cursor.getInt(cursor.getColumnIndexOrThrow("RefStokTipiId")));
                basketItem.setReceiptTypeId(cursor.getInt(cursor.getColumnIndexOrThrow("RefFisTipiId")));
                basketItem.setCustomerId(cursor.getInt(cursor.getColumnIndexOrThrow("RefCariId")));
                basketItem.setStockId(cursor.getInt(cursor.getColumnIndexOrThrow("RefStokId")));
                basketItem.setDocumentNo(cursor.getString(cursor.getColumnIndexOrThrow("UbFisNo")));
                basketItem.setDocumentDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("UbTarih"))));
                basketItem.setQuantity(cursor.getDouble(cursor.getColumnIndexOrThrow("Miktar")));
                basketItem.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("Aciklama")));
                basketItem.setPkId(readPkId(cursor));
                basketItem.setCihazRefKayitKul(readRecordUser(cursor));
                basketItem.setCihazKayitTarih(readRecordDate(cursor));
                arrayList.add(basketItem);
            }
        }
        closeCursor(cursor);
        return arrayList;
    }

    /**
     * Rows pointing at i are deleted first, then row i itself.
     */
    public void deleteById(int i) {
        openWritable();
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefSepetId=" + i);
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND SepetId=" + i);
        db.execSQL(getChangeTrackingSql());
        closeDatabase();
    }

    public void deleteByFisAndCari(int i, int i2) {
        Object[] objArr = new Object[2];
        objArr[0] = i;
        objArr[1] = i2;
        openWritable();
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefSepetId IN( SELECT SepetId FROM tSepet WHERE " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefCariId=@cariId)", objArr);
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefCariId=@cariId", objArr);
        db.execSQL(getChangeTrackingSql());
        closeDatabase();
    }
}

/*
 * Stores basket lines in tSepet and maps them to BasketItem objects; a line can point at a parent
 * line through RefSepetId. A line is identified by five keys: receipt type, customer, stock, stock
 * type and parent. upsert calls countMatching on those keys to choose between inserting a row and
 * rewriting Miktar of the existing one. Query and write methods open the database themselves and
 * close it before returning, so a method that calls another one lets the inner call close first.
 * Each write also runs the SQL from getChangeTrackingSql, and find and findByType attach serials
 * through fillSerials.
 */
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

public class BasketDao extends BaseDao {
    /**
     * The helper is built from AppSession's context on each construction, and fillSerials
     * constructs a BasketSerialDao, with a helper of its own, on every call.
     */
    public BasketDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Runs one findByBasketId query per item, keyed by its SepetId, and only when the profile's
     * isSubeSeriliMi is true; otherwise the items keep whatever serials they already had.
     * BasketSerialDao opens its own database, so callers run this after closeDatabase.
     */
    private void fillSerials(List<BasketItem> list) {
        if (AppSession.getInstance().getProfile().isSubeSeriliMi()) {
            BasketSerialDao basketSerialDao = new BasketSerialDao();
            for (BasketItem basketItem : list) {
                basketItem.setSerials(basketSerialDao.findByBasketId(basketItem.getId()));
            }
        }
    }

    public void deleteByIds(int receiptTypeId, int customerId, List<Integer> basketIds) {
        Object[] objArr = new Object[2];
        objArr[0] = receiptTypeId;
        objArr[1] = customerId;
        openWritable();
        String ids = NetworkUtils.joinIntegers(basketIds);
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefSepetId IN(" + ids + ")");
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefCariId=@cariId AND SepetId IN(" + ids + ")", objArr);
        db.execSQL(getChangeTrackingSql());
        closeDatabase();
    }

    /**
     * Returns the first match with its serials filled, or null.
     */
    public BasketItem find(int receiptTypeId, int customerId, int stockId, int stockTypeId) {
        openReadable();
        // The order follows the placeholders in the SQL text, not the parameter list: receipt type,
        // stock type, customer and stock bind to @refFisTipiId, @refStokTipiId, @cariId and @stokId.
        String[] strArr = {String.valueOf(receiptTypeId), String.valueOf(stockTypeId), String.valueOf(customerId), String.valueOf(stockId)};
        List<BasketItem> readList = readList(db.rawQuery("SELECT * FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefStokTipiId=@refStokTipiId AND RefCariId=@cariId AND RefStokId=@stokId", strArr));
        if (readList != null && readList.size() > 0) {
            // Only the first matching row is returned. The database is closed before fillSerials,
            // because BasketSerialDao opens one of its own; the item is wrapped in a one-element
            // list to reuse that method.
            closeDatabase();
            BasketItem basketItem = readList.get(0);
            fillSerials(Arrays.asList(basketItem));
            return basketItem;
        }
        closeDatabase();
        return null;
    }

    /**
     * The customer filter is added only when customerId > 0. UbTarih holds epoch milliseconds, as
     * written by upsert. With no match, an empty DateLabel is returned rather than null.
     */
    public DateLabel getInvoiceInfo(int receiptTypeId, int customerId) {
        openReadable();
        DateLabel dateLabel = new DateLabel();
        // A row qualifies only with a non-null UbFisNo and a positive UbTarih. With customerId 0
        // the customer filter is dropped and any customer's line of this type can match. There is
        // no ORDER BY, so SQLite picks which qualifying row LIMIT 1 returns.
        Cursor rawQuery = db.rawQuery(" SELECT UbFisNo, UbTarih FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND UbTarih>0 AND RefFisTipiId=" + receiptTypeId + (customerId > 0 ? " AND RefCariId=" + customerId : "") + " AND UbFisNo IS NOT NULL LIMIT 1", null);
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
     * Counts rows that share all five keys, parent included, and upsert treats any count above
     * zero as an existing line. Lines with the same stock under different parents are counted
     * separately because RefSepetId is part of the match.
     */
    public int countMatching(int receiptTypeId, int customerId, int stockId, int stockTypeId, int parentBasketId) {
        openReadable();
        Cursor rawQuery = db.rawQuery("SELECT COUNT(*) AS KayitSayisi FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=" + receiptTypeId + " AND RefCariId=" + customerId + " AND RefStokId=" + stockId + " AND RefStokTipiId=" + stockTypeId + " AND RefSepetId=" + parentBasketId, null);
        int count = 0;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            count = rawQuery.getInt(rawQuery.getColumnIndexOrThrow("KayitSayisi"));
        }
        closeCursor(rawQuery);
        closeDatabase();
        return count;
    }

    /**
     * Passes customer 0. For a receipt type whose entry isEscalated, only rows with RefCariId=0
     * come back, not every customer's rows.
     */
    public List<BasketItem> findAllByType(int receiptTypeId) {
        return findByType(receiptTypeId, 0);
    }

    /**
     * The customer filter is added only when the ReceiptType entry for this code isEscalated;
     * otherwise customerId is ignored and all rows of the type come back, ordered by SepetId. The
     * database is closed before fillSerials opens its own.
     */
    public List<BasketItem> findByType(int receiptTypeId, int customerId) {
        openReadable();
        TicketRecord ticket = ReceiptType.findEntryByCode(receiptTypeId);
        List<BasketItem> readList = readList(db.rawQuery("SELECT * FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=" + receiptTypeId + (ticket.isEscalated() ? " AND RefCariId=" + customerId : "") + " ORDER BY SepetId", null));
        closeDatabase();
        fillSerials(readList);
        return readList;
    }

    /**
     * Matches on four keys without RefSepetId, so when the same stock sits under several parents,
     * Miktar of the first row found is returned, or 0.0 when none. strArr follows the placeholder
     * order in the SQL, as in find.
     */
    public double getQuantity(int receiptTypeId, int customerId, int stockId, int stockTypeId) {
        openReadable();
        String[] strArr = {String.valueOf(receiptTypeId), String.valueOf(stockTypeId), String.valueOf(customerId), String.valueOf(stockId)};
        return readQuantity(db.rawQuery("SELECT Miktar FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefStokTipiId=@refStokTipiId AND RefCariId=@cariId AND RefStokId=@stokId", strArr));
    }

    /** The quantity of the one row under this parent, as upsert matches it; 0.0 when none. */
    private double getQuantity(int receiptTypeId, int customerId, int stockId, int stockTypeId, int parentBasketId) {
        openReadable();
        String[] strArr = {String.valueOf(receiptTypeId), String.valueOf(customerId), String.valueOf(stockId), String.valueOf(stockTypeId), String.valueOf(parentBasketId)};
        return readQuantity(db.rawQuery("SELECT Miktar FROM tSepet WHERE 1=1 AND " + scopeFilter + " AND RefFisTipiId=? AND RefCariId=? AND RefStokId=? AND RefStokTipiId=? AND RefSepetId=?", strArr));
    }

    /** Reads Miktar from the first row, or 0.0, and closes the cursor and the database. */
    private double readQuantity(Cursor rawQuery) {
        double quantity = 0.0d;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            quantity = rawQuery.getDouble(rawQuery.getColumnIndexOrThrow("Miktar"));
        }
        closeCursor(rawQuery);
        closeDatabase();
        return quantity;
    }

    /**
     * replace is true, so an existing line's quantity is overwritten rather than added to.
     */
    public int save(BasketItem basketItem) {
        return upsert(basketItem, true);
    }

    /**
     * When countMatching finds no row with the same five keys, a new row is inserted and its row
     * id is returned. Otherwise only Miktar is rewritten, the stored UbFisNo, UbTarih and Aciklama
     * are kept, and basketItem.getId() is returned as it was. Example: with a stored Miktar of 3
     * and a new quantity of 2, replace gives 2 and add gives 5.
     */
    public int upsert(BasketItem basketItem, boolean replace) {
        int id = basketItem.getId();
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
            // getDocumentDate() must be non-null or getTime() throws a NullPointerException; the
            // epoch milliseconds stored here are what readList and getInvoiceInfo turn back into a
            // Date.
            contentValues.put("UbTarih", Long.valueOf(basketItem.getDocumentDate().getTime()));
            contentValues.put("Miktar", Double.valueOf(basketItem.getQuantity()));
            contentValues.put("Aciklama", basketItem.getDescription());
            // insertOrThrow throws an SQLException on failure instead of returning -1, and the
            // long row id is narrowed to int.
            id = (int) db.insertOrThrow("tSepet", null, addBaseValues(contentValues));
        } else {
            int receiptTypeId = basketItem.getReceiptTypeId();
            int stockTypeId = basketItem.getStockTypeId();
            int customerId = basketItem.getCustomerId();
            int stockId = basketItem.getStockId();
            int parentBasketId = basketItem.getParentBasketId();
            // Bind order follows the update's WHERE clause: receipt type, stock type, customer,
            // stock, parent.
            String[] strArr = {String.valueOf(receiptTypeId), String.valueOf(stockTypeId), String.valueOf(customerId), String.valueOf(stockId), String.valueOf(parentBasketId)};
            double quantity = basketItem.getQuantity();
            // replace overwrites the stored quantity; otherwise the new quantity is added to it
            if (!replace) {
                // Called before openWritable, because this getQuantity opens and closes the
                // database itself.
                quantity += getQuantity(receiptTypeId, customerId, stockId, stockTypeId, parentBasketId);
            }
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("Miktar", Double.valueOf(quantity));
            openWritable();
            db.execSQL(getChangeTrackingSql());
            // All rows with these five keys receive the same Miktar; countMatching found at least
            // one of them.
            db.update("tSepet", contentValues2, "RefFisTipiId=? and RefStokTipiId=? and RefCariId=? and RefStokId=? and RefSepetId=?", strArr);
        }
        closeDatabase();
        return id;
    }

    /**
     * Expects every tSepet column in the cursor, since getColumnIndexOrThrow throws
     * IllegalArgumentException for a missing one. Closes the cursor but leaves the database to the
     * caller and does not fill serials. A cursor with no rows gives an empty list.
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
     * Rows pointing at basketId are deleted first, then row basketId itself.
     */
    public void deleteById(int basketId) {
        openWritable();
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefSepetId=" + basketId);
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND SepetId=" + basketId);
        db.execSQL(getChangeTrackingSql());
        closeDatabase();
    }

    public void deleteByFisAndCari(int receiptTypeId, int customerId) {
        Object[] objArr = new Object[2];
        objArr[0] = receiptTypeId;
        objArr[1] = customerId;
        openWritable();
        // Children go first. The subquery finds their parents by receipt type and customer, and it
        // would match nothing once those parents were deleted. The two-element objArr serves both
        // statements because each names @refFisTipiId before @cariId.
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefSepetId IN( SELECT SepetId FROM tSepet WHERE " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefCariId=@cariId)", objArr);
        db.execSQL("DELETE FROM tSepet WHERE " + scopeFilter + " AND RefFisTipiId=@refFisTipiId AND RefCariId=@cariId", objArr);
        db.execSQL(getChangeTrackingSql());
        closeDatabase();
    }
}

/*
 * Keeps collection records in tTahsilat and carries them in OrderRecord, whose fields hold the
 * columns under other names, such as itemCount for TahsilatId and priority for YazdirilmaSayisi.
 * Rows are hidden by setting Aktif to 0, marked as sent through AktarildiMi with AktarimSonuc
 * holding the outcome, and physically removed only once sent. listUntransferred and
 * deleteTransferredBefore ignore the inherited scopeFilter that the other queries add. markPrinted
 * reads through findById before writing, so it obeys the same scope and Aktif rule. Every method
 * that opens the database closes it before it returns normally.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.auth.EsoApp;
import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.OrderRecord;

/**
 * DAO for tTahsilat collection records. Most reads and writes are limited by scopeFilter.
 */
public class TahsilatDao extends BaseDao
{
    /**
     * AppSession must already hold a context, because the helper is built from it here.
     */
    public TahsilatDao()
    {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Updates the row with this PkId only if it lies within scopeFilter. A row outside the scope
     * is left unchanged without any error. listUntransferred selects only AktarildiMi=0, so
     * marking a row as transferred stops it from being picked up again.
     */
    public void updateTransferStatus(String pkId, boolean transfered, String result)
    {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("AktarildiMi", transfered);
        values.put("AktarimSonuc", result);

        String where = scopeFilter + " AND PkId=?";

        db.update("tTahsilat", values, where, new String[]{ String.valueOf(pkId) });
        closeDatabase();
    }

    /**
     * Returns the first active in-scope row with this TahsilatId, or null. A row set to Aktif=0 is
     * not found here.
     */
    public OrderRecord findById(int tahsilatId)
    {
        OrderRecord order = null;
        openReadable();

        String query = " SELECT * FROM tTahsilat " +
                       " WHERE " + scopeFilter +
                       " AND Aktif=1 " +
                       " AND TahsilatId=" + tahsilatId;

        List<OrderRecord> records = toList(db.rawQuery(query, null));
        if(records != null && records.size() > 0)
            order = records.get(0);

        closeDatabase();
        return order;
    }

    /**
     * Unlike findById, this has no Aktif=1 condition, so a deactivated row is still returned when
     * looked up by PkId.
     */
    public OrderRecord findByPkId(String pkId)
    {
        OrderRecord order = null;
        openReadable();

        String query = " SELECT * FROM tTahsilat " +
                       " WHERE " + scopeFilter +
                       " AND PkId=?" ;

        List<OrderRecord> records= toList(db.rawQuery(query, new String[]{ String.valueOf(pkId) }));
        if(records != null && records.size() > 0)
            order = records.get(0);

        closeDatabase();
        return order;
    }

    /**
     * Returns the active in-scope rows of one account, sorted by Tarih and then by
     * RefTahsilatTipiId. The list is empty when there are none.
     */
    @SuppressWarnings("Duplicates")
    public List<OrderRecord> listByCari(int cariId)
    {
        openReadable();
        String query = " SELECT * FROM tTahsilat " +
                       " WHERE " + scopeFilter +
                       " AND Aktif=1 " +
                       " AND RefCariId=" + cariId +
                       " ORDER BY Tarih, RefTahsilatTipiId";

        List<OrderRecord> records = toList(db.rawQuery(query, null));
        closeDatabase();

        return records;
    }

    /**
     * Selects untransferred rows by the saving user, not by scopeFilter, in ascending TahsilatId
     * order. A null or empty ids list adds no id filter.
     */
    @SuppressWarnings("Duplicates")
    public List<OrderRecord> listUntransferred(int refKayitKul, int timerStart, List<Integer> ids)
    {
        // When timerStart is set, only records saved at least that many minutes ago
        long compareDateTime = 0;
        // For example, timerStart 15 calls nowPlusSeconds(-900). The KayitTarih condition then
        // passes only rows saved 15 or more minutes ago, in epoch milliseconds.
        if(timerStart>0)
            compareDateTime = NetworkUtils.nowPlusSeconds(-(timerStart*60)).getTime();

        openReadable();
        String query = " SELECT * FROM tTahsilat " +
                       " WHERE 1=1 " +
                       " AND RefKayitKul=" + refKayitKul +
                       " AND " + "AktarildiMi" + "=0" +
                       ((timerStart>0) ? " AND KayitTarih<=" + compareDateTime : "") +
                       ((ids != null && ids.size()>0) ? " AND TahsilatId IN(" + NetworkUtils.joinIntegers(ids) + ")" : "") +
                       " ORDER BY TahsilatId ASC";

        List<OrderRecord> records = toList(db.rawQuery(query, null));
        closeDatabase();

        return records;
    }

    /**
     * Only sets Aktif to 0 and keeps the row. The row is then hidden from findById, listByCari and
     * markPrinted, but findByPkId and listUntransferred can still reach it.
     */
    public void deactivate(int tahsilatId)
    {
        openWritable();

        String query = "UPDATE tTahsilat SET Aktif=0  WHERE " + scopeFilter + " AND TahsilatId=" + tahsilatId;
        db.execSQL(query);
        closeDatabase();
    }

    /**
     * Returns the row id from SQLiteDatabase.insert cast to int, which is -1 when the insert
     * fails. The OrderRecord flags map to columns by position: cancelled to YazdirildiMi, returned
     * to CevrimIciMi, paid to AktarildiMi and shipped to Aktif.
     */
    public int insert(OrderRecord record)
    {
        openWritable();
        ContentValues cv = new ContentValues();
        cv.put("RefTahsilatTipiId", record.getPageCount());
        cv.put("RefTahsilatYonuId", record.getLineCount());
        cv.put("RefCariId", record.getBatchSize());
        cv.put("MakbuzNo", record.getCustomerName());
        cv.put("Tarih", record.getOrderDate().getTime());
        cv.put("Tutar", record.getAmount());
        cv.put("Not1", record.getStatusText());
        cv.put("Not2", record.getRegionText());
        cv.put("AppVersiyonNo", EsoApp.getAppVersion());
        cv.put("AppDbVersiyonNo", EsoApp.getDbVersion());
        cv.put("YazdirildiMi", record.isCancelled() ? 1 : 0);
        // The print count starts at zero and markPrinted adds one per call. YazdirilmaTarihi
        // starts at the current time.
        cv.put("YazdirilmaSayisi", 0);
        cv.put("YazdirilmaTarihi", NetworkUtils.now().getTime());
        cv.put("CevrimIciMi", record.isReturned() ? 1 : 0);
        cv.put("AktarildiMi", record.isPaid() ? 1 : 0);
        cv.put("Aktif", record.isShipped() ? 1 : 0);

        // The ContentValues returned by addBaseValues replaces cv and is the set that gets
        // inserted.
        cv = addBaseValues(cv);
        int flag = (int) db.insert("tTahsilat", null, cv);

        closeDatabase();
        return flag;
    }

    /**
     * Returns an empty list, never null, for a null or empty cursor, and closes the cursor on both
     * paths. Besides insert's columns it reads TahsilatId, AktarimSonuc, RefDuzeltKul and
     * DuzeltTarih, so the query must select them, or getColumnIndexOrThrow throws.
     */
    @SuppressWarnings("Duplicates")
    public List<OrderRecord> toList(Cursor cursor)
    {
        List<OrderRecord> items = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0)
        {
            closeCursor(cursor);
            return items;
        }

        while (cursor.moveToNext())
        {
            OrderRecord item = new OrderRecord();
            item.setItemCount(cursor.getInt(cursor.getColumnIndexOrThrow("TahsilatId")));
            item.setPageCount(cursor.getInt(cursor.getColumnIndexOrThrow("RefTahsilatTipiId")));
            item.setLineCount(cursor.getInt(cursor.getColumnIndexOrThrow("RefTahsilatYonuId")));
            item.setBatchSize(cursor.getInt(cursor.getColumnIndexOrThrow("RefCariId")));
            item.setCustomerName(cursor.getString(cursor.getColumnIndexOrThrow("MakbuzNo")));
            // Tarih becomes a java.sql.Date while the other timestamps become java.util.Date. Both
            // wrap the stored epoch milliseconds.
            item.setOrderDate(new java.sql.Date(cursor.getLong(cursor.getColumnIndexOrThrow("Tarih"))));
            item.setAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("Tutar")));
            item.setStatusText(cursor.getString(cursor.getColumnIndexOrThrow("Not1")));
            item.setRegionText(cursor.getString(cursor.getColumnIndexOrThrow("Not2")));
            item.setCouponCode(cursor.getString(cursor.getColumnIndexOrThrow("AktarimSonuc")));
            item.setNoteText(cursor.getString(cursor.getColumnIndexOrThrow("AppVersiyonNo")));
            item.setRetryCount(cursor.getInt(cursor.getColumnIndexOrThrow("AppDbVersiyonNo")));
            item.setCancelled((cursor.getInt(cursor.getColumnIndexOrThrow("YazdirildiMi")) == 1));
            item.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("YazdirilmaSayisi")));
            item.setDueDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("YazdirilmaTarihi"))));
            item.setReturned((cursor.getInt(cursor.getColumnIndexOrThrow("CevrimIciMi")) == 1));
            item.setPaid((cursor.getInt(cursor.getColumnIndexOrThrow("AktarildiMi")) == 1));
            item.setShipped((cursor.getInt(cursor.getColumnIndexOrThrow("Aktif")) == 1));
            // PkId and the device record user and date are read through the inherited helpers
            // instead of direct column lookups.
            item.setPkId(readPkId(cursor));
            item.setCihazRefKayitKul(readRecordUser(cursor));
            item.setCihazKayitTarih(readRecordDate(cursor));
            item.setMaxRetries(cursor.getInt(cursor.getColumnIndexOrThrow("RefDuzeltKul")));
            item.setClosedDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("DuzeltTarih"))));
            items.add(item);
        }

        closeCursor(cursor);
        return items;
    }

    /**
     * Hard-deletes only transferred rows saved strictly before the given time, regardless of
     * scopeFilter or Aktif. Untransferred rows are kept whatever their age.
     */
    public void deleteTransferredBefore(Date date)
    {
        openWritable();
        String sql = " DELETE FROM tTahsilat " +
                     " WHERE AktarildiMi=1 " +
                     " AND KayitTarih<" + date.getTime();
        db.execSQL(sql);

        closeDatabase();
    }

    public void markPrinted(int tahsilatId, boolean printed)
    {
        // The current count comes through findById, so a missing, inactive or out-of-scope row is
        // skipped silently without opening the database.
        OrderRecord order = findById(tahsilatId);
        if(order == null || order.getItemCount() <= 0)
            return;

        // For example, a row with YazdirilmaSayisi 2 is stored with 3, whether printed is true or
        // false.
        int printTimes = order.getPriority()+1;

        openWritable();
        ContentValues values = new ContentValues();
        values.put("YazdirildiMi", printed);
        values.put("YazdirilmaSayisi", printTimes);
        // The print time is replaced with the current device time on every call.
        values.put("YazdirilmaTarihi", Calendar.getInstance().getTime().getTime());

        db.update("tTahsilat", values, scopeFilter + " AND TahsilatId=" + tahsilatId, null);
        closeDatabase();
    }
}

/*
 * Keeps per-stock balance rows in tStokBakiye, limited to rows matching the inherited scopeFilter.
 * getBalance reads a row through readBalances and falls back to a zero balance that carries only
 * the stock id. updateBalance builds on that read to add or deduct an amount and write the new
 * total back. getStockAmounts sums receipt-line quantities per stock, while insertBalance creates
 * rows and deleteAll clears both balance tables. Each method opens the database itself and closes
 * it before returning.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.base.BaseDao;
import app.auth.StockAction;
import app.data.Quantity;
import app.database.EsoBayiDatabaseHelper;
import app.model.Metric;
import app.model.TicketRecord;

import java.util.ArrayList;
import java.util.List;

public class StockBalanceStore extends BaseDao {

    public StockBalanceStore() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public void updateBalance(StockAction stockAction, int stockId, double stockAmount) {
        Metric metric = getBalance(stockId);
        // Deductions are skipped when the current balance is zero, negative or absent (getBalance
        // then reports 0.0); additions still go ahead.
        if (metric.getAverage() <= 0 && stockAction == StockAction.BAKIYEDEN_DUS) {
            return;
        }
        double topStockBalance = 0;
        String[] whereArgs = { String.valueOf(stockId) };
        openWritable();
        ContentValues insertValues = new ContentValues();
        if (stockAction == StockAction.BAKIYEDEN_DUS) {
            // A balance of 10 with an amount of 3 stores 7 here, or 13 in the add branch below;
            // the result goes below zero when the amount exceeds the balance.
            topStockBalance = metric.getAverage() - stockAmount;
            insertValues.put("StokBakiye", topStockBalance);
        } else if (stockAction == StockAction.BAKIYEYE_EKLE) {
            topStockBalance = metric.getAverage() + stockAmount;
            insertValues.put("StokBakiye", topStockBalance);
        }
        // The stock id is passed as a bound argument, and scopeFilter keeps the update to in-scope
        // rows.
        db.update("tStokBakiye", insertValues, scopeFilter + " AND RefStokId=?", whereArgs);
        closeDatabase();
    }

    public Metric getBalance(int stockId) {
        openReadable();

        String selectQuery = "SELECT * FROM tStokBakiye WHERE "
                + scopeFilter + " AND RefStokId=" + stockId;

        // readBalances closes the cursor itself, and only the first matching row is used.
        List<Metric> metricList = readBalances(db.rawQuery(selectQuery, null));
        if (metricList != null && metricList.size() > 0) {
            closeDatabase();
            return metricList.get(0);
        }
        Metric metric = new Metric();
        // The stock id goes into the sample count, the same field that readBalances fills from
        // RefStokId.
        metric.setSampleCount(stockId);
        metric.setAverage(0.0);
        closeDatabase();

        return metric;
    }

    // Sums the quantities of active, not yet transferred receipts whose types affect stock.
    public List<Quantity> getStockAmounts() {

        List<Integer> receiptTypes = new ArrayList<>();
        List<TicketRecord> tickets = ReceiptType.listByGroups(ReceiptGroup.Tumu);
        for (TicketRecord ticket : tickets) {
            // Only tickets that report isBlocked contribute their group id to the IN list used
            // below.
            if (ticket.isBlocked()) {
                receiptTypes.add(ticket.getGroupId());
            }
        }

        List<Quantity> balances = new ArrayList<>();

        String sqlQuery = " SELECT sth.RefStokId, SUM(sth.Miktar) AS Miktar"
                + " FROM tFisUstBilgi ub"
                + " INNER JOIN tFisStokHareket sth on sth.RefFisUstBilgiId=ub.FisUstBilgiId"
                + " WHERE 1=1 AND ub." + scopeFilter + " AND ub.Aktif=1 AND ub.AktarildiMi=0 AND ub.RefFisTipiId in("
                + NetworkUtils.joinIntegers(receiptTypes) + ")" + " GROUP BY sth.RefStokId";
        openReadable();
        Cursor cursor = db.rawQuery(sqlQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                balances.add(new Quantity(
                        cursor.getInt(cursor.getColumnIndexOrThrow("RefStokId")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("Miktar"))
                ));
            }
        }
        closeCursor(cursor);
        closeDatabase();

        return balances;
    }

    public void insertBalance(Metric metric) {
        openWritable();
        ContentValues insertValues = new ContentValues();
        insertValues.put("RefStokId", metric.getSampleCount());
        insertValues.put("StokBakiye", metric.getAverage());

        // addBaseValues adds the shared base columns before insertAndClose writes the row and
        // closes the database.
        insertValues = addBaseValues(insertValues);
        insertAndClose("tStokBakiye", insertValues);
    }

    public List<Metric> readBalances(Cursor cursor) {
        List<Metric> list = new ArrayList<>();
        // The cursor is closed on both paths, so callers must not read from it afterwards.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Metric metric = new Metric();
                metric.setSampleCount(cursor.getInt(cursor.getColumnIndexOrThrow("RefStokId")));
                metric.setAverage(cursor.getDouble(cursor.getColumnIndexOrThrow("StokBakiye")));
                metric.setPkId(readPkId(cursor));
                metric.setCihazRefKayitKul(readRecordUser(cursor));
                metric.setCihazKayitTarih(readRecordDate(cursor));

                list.add(metric);
            }
            closeCursor(cursor);
            return list;
        }
        closeCursor(cursor);

        return list;
    }

    public void deleteAll() {
        openWritable();
        // Both the serial and the plain balance tables are cleared, limited to rows matching
        // scopeFilter.
        db.execSQL("DELETE FROM tStokSeriBakiye WHERE " + scopeFilter);
        db.execSQL("DELETE FROM tStokBakiye WHERE " + scopeFilter);
        closeDatabase();
    }
}

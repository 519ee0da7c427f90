/*
 * Keeps per-stock serial-number balances in tStokSeriBakiye and totals serial quantities on
 * untransferred receipts. updateSeriBalance reads the current balance through findSeriBalance,
 * then writes the increased or decreased amount. readSeris maps rows into Transaction
 * (number=RefStokId, text=SeriNo, amount=SeriBakiye, timestamp=SeriTarihi) and closes the cursor.
 * Each method opens and closes the database itself, so findSeriBalance must finish before
 * updateSeriBalance opens for writing.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.NetworkUtils;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.auth.StockAction;
import app.base.BaseDao;
import app.data.StockSerialRecord;
import app.database.EsoBayiDatabaseHelper;
import app.model.TicketRecord;
import app.model.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StokSeriDao extends BaseDao {
    public StokSeriDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    //tStokSeriBakiye
    public void updateSeriBalance(StockAction seriAction, int RefStokId, String SeriNo, double Miktar) {
        // When no row exists, findSeriBalance returns a newly constructed Transaction instead of
        // null.
        Transaction seniBakiye = findSeriBalance(RefStokId, SeriNo);

        // Decreasing stops when the stored balance is zero or less. Adding continues whatever the
        // balance is.
        if (seniBakiye.getAmount() <= 0 && seriAction == StockAction.BAKIYEDEN_DUS) {
            return;
        }

        String[] whereArgs = {String.valueOf(RefStokId), String.valueOf(SeriNo)};

        openWritable();

        ContentValues cv = new ContentValues();
        if (seriAction == StockAction.BAKIYEDEN_DUS) {
            // Example: balance 5 minus 2 stores 3. A Miktar larger than the balance stores a
            // negative result, such as 5 - 8 = -3.
            Miktar = seniBakiye.getAmount() - Miktar;
            cv.put("SeriBakiye", Miktar);
        } else if (seriAction == StockAction.BAKIYEYE_EKLE) {
            Miktar = seniBakiye.getAmount() + Miktar;
            cv.put("SeriBakiye", Miktar);
        }

        // Only an existing row is updated. A serial with no stored row gets no balance here, which
        // saveSeri handles.
        db.update("tStokSeriBakiye", cv, "RefStokId=? and SeriNo=?", whereArgs);
        closeDatabase();
    }

    public Transaction findSeriBalance(int RefStokId, String SeriNo) {
        Transaction ret;
        openReadable();
        String sql = "SELECT * FROM tStokSeriBakiye WHERE " + scopeFilter;
        sql += " AND RefStokId=" + RefStokId;
        sql += " AND SeriNo=?";
        // Ordering by SeriTarihi makes findSeriBalance pick the earliest-dated row when several
        // share the stock and serial.
        sql += " ORDER BY SeriTarihi";

        // SeriNo is bound as a parameter, while RefStokId is concatenated as an integer.
        List<Transaction> res = readSeris(db.rawQuery(sql, new String[]{String.valueOf(SeriNo)}));
        if (res != null && res.size() > 0) {
            ret = res.get(0);
            closeDatabase();
        } else {
            closeDatabase();
            ret = new Transaction(RefStokId, SeriNo);
        }

        return ret;
    }

    //in Fis - Seri totalleri Döner
    public List<StockSerialRecord> getSeriStockTotals() {
        List<Integer> fisTipIds = new ArrayList<Integer>();
        for (TicketRecord fisTipi : ReceiptType.listByGroups(ReceiptGroup.Tumu)) {
            // Only receipt types whose isBlocked() is true are kept. Their group id goes into the
            // IN list below.
            if (!fisTipi.isBlocked()) {
                continue;
            }
            fisTipIds.add(fisTipi.getGroupId());
        }

        List<StockSerialRecord> ret = new ArrayList<StockSerialRecord>();
        String sql = " SELECT";
        sql += " sth.RefStokId,";
        sql += " sthSeri.SeriNo, SUM(sthSeri.Miktar) AS Miktar";
        sql += " FROM tFisUstBilgi ub";
        sql += " INNER JOIN tFisStokHareket sth on sth.RefFisUstBilgiId=ub.FisUstBilgiId";
        sql += " INNER JOIN tFisStokSeriHareket sthSeri on";
        sql += " sthSeri.RefFisUstBilgiId=ub.FisUstBilgiId";
        sql += " and sthSeri.RefFisStokHareketId=sth.FisStokHareketId";
        // Only serial movements with RefYonuId 1 are summed.
        sql += " and sthSeri.RefYonuId=1";
        sql += " WHERE 1=1";
        sql += " AND ub." + scopeFilter;
        sql += " AND ub.Aktif=1";
        sql += " AND ub.AktarildiMi=0";
        sql += " AND ub.RefFisTipiId in(" + NetworkUtils.joinIntegers(fisTipIds) + ")";
        // The query yields one row per stock and serial pair, with Miktar summed over active,
        // untransferred receipts of the selected types.
        sql += " GROUP BY sth.RefStokId, sthSeri.SeriNo";

        // The database is opened only after the type list and SQL are built.
        openReadable();
        Cursor res = db.rawQuery(sql, null);
        if (res != null && res.getCount() > 0) {
            while (res.moveToNext()) {
                StockSerialRecord kayit = new StockSerialRecord(
                        res.getInt(res.getColumnIndexOrThrow("RefStokId")),
                        res.getString(res.getColumnIndexOrThrow("SeriNo")),
                        res.getDouble(res.getColumnIndexOrThrow("Miktar"))
                );

                ret.add(kayit);
            }
        }

        closeCursor(res);

        closeDatabase();

        return ret;
    }

    public List<Transaction> findByStokId(int RefStokId) {
        openReadable();
        String sql = "SELECT * FROM tStokSeriBakiye WHERE " + scopeFilter;
        sql += " AND RefStokId=" + RefStokId;
        sql += " ORDER BY SeriTarihi";

        List<Transaction> ret = readSeris(db.rawQuery(sql, null));
        closeDatabase();

        return ret;
    }

    public void saveSeri(Transaction kayit) {
        openWritable();
        ContentValues kv = new ContentValues();
        kv.put("RefStokId", kayit.getNumber());
        kv.put("SeriNo", kayit.getText());
        kv.put("SeriBakiye", kayit.getAmount());
        // The date is stored as epoch milliseconds, which readSeris turns back into a Date.
        kv.put("SeriTarihi", kayit.getTimestamp().getTime());

        kv = addBaseValues(kv);
        insertAndClose("tStokSeriBakiye", kv);
    }

    public List<Transaction> readSeris(Cursor res) {
        List<Transaction> ret = new ArrayList<Transaction>();

        // A null or empty cursor is closed and an empty list is returned.
        if (res == null || res.getCount() <= 0) {
            closeCursor(res);
            return ret;
        }

        while (res.moveToNext()) {
            Transaction kayit = new Transaction();
            kayit.setNumber(res.getInt(res.getColumnIndexOrThrow("RefStokId")));
            kayit.setText(res.getString(res.getColumnIndexOrThrow("SeriNo")));
            kayit.setAmount(res.getDouble(res.getColumnIndexOrThrow("SeriBakiye")));
            kayit.setTimestamp(new Date(res.getLong(res.getColumnIndexOrThrow("SeriTarihi"))));

            kayit.setPkId(readPkId(res));
            kayit.setCihazRefKayitKul(readRecordUser(res));
            kayit.setCihazKayitTarih(readRecordDate(res));

            ret.add(kayit);
        }

        closeCursor(res);

        return ret;
    }

    public void deleteAllSeri() {
        openWritable();
        // Only rows within scopeFilter are deleted.
        db.execSQL("DELETE FROM tStokSeriBakiye WHERE "+scopeFilter);
        closeDatabase();
    }
}

/*
 * Reads and writes tFatAltIsk rows keyed by account id (RefCariId), mapping them to PriceRecord
 * objects. findByCari queries through readFatAltIsk and falls back to a new record when nothing is
 * stored, while insertFatAltIsk and clearFatAltIsk each open and close the database themselves.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.PriceRecord;

import java.util.ArrayList;
import java.util.List;

public class FatAltIskDao extends BaseDao {
    public FatAltIskDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Always returns a record. With no matching row it builds a new PriceRecord holding only the
     * account id in quantity, leaving its other fields at their defaults; with several matching
     * rows it returns the first.
     */
    public PriceRecord findByCari(int accountId) {
        openReadable();
        List<PriceRecord> invoices = readFatAltIsk(db.rawQuery("SELECT * FROM tFatAltIsk WHERE " + scopeFilter + " AND RefCariId=" + accountId, null));
        if (invoices == null || invoices.size() <= 0) {
            closeDatabase();
            PriceRecord invoice = new PriceRecord();
            invoice.setQuantity(accountId);
            return invoice;
        }
        closeDatabase();
        return invoices.get(0);
    }

    public void insertFatAltIsk(PriceRecord invoice) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("RefCariId", invoice.getQuantity());
        values.put("RefOranTutarTipiId", invoice.getRateByte());
        values.put("FatAltIsk", invoice.getUnitPrice());
        values.put("HesaplamadaKullanilanKosulKalemIdList", invoice.getCurrency());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tFatAltIsk", baseValues);
    }

    /**
     * Unlike the readers in the other DAOs, the empty case closes the cursor and returns early.
     * The account id goes into quantity, and the amount is read as a double into unitPrice.
     */
    public List<PriceRecord> readFatAltIsk(Cursor cursor) {
        List<PriceRecord> invoices = new ArrayList<>();
        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
            return invoices;
        }
        while (cursor.moveToNext()) {
            PriceRecord invoice = new PriceRecord();
            invoice.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("RefCariId")));
            invoice.setRateByte((byte) cursor.getInt(cursor.getColumnIndexOrThrow("RefOranTutarTipiId")));
            invoice.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("FatAltIsk")));
            invoice.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("HesaplamadaKullanilanKosulKalemIdList")));
            invoice.setPkId(readPkId(cursor));
            invoice.setCihazRefKayitKul(readRecordUser(cursor));
            invoice.setCihazKayitTarih(readRecordDate(cursor));
            invoices.add(invoice);
        }
        closeCursor(cursor);
        return invoices;
    }

    /**
     * Deletes every row in tFatAltIsk; unlike the clear methods of the other DAOs here, it applies
     * no scopeFilter.
     */
    public void clearFatAltIsk() {
        openWritable();
        db.execSQL("DELETE FROM tFatAltIsk");
        closeDatabase();
    }
}

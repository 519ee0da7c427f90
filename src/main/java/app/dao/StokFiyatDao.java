/*
 * Stores per-customer stock prices in tStokFiyat and answers price lookups for a stock and
 * customer pair. getPrice reads a stored row through readList. When none exists, it builds an
 * unsaved price from the stock's own data fetched through StokDao. insertAll writes a batch with
 * one compiled statement inside a single transaction, so the batch lands whole or not at all. The
 * delete methods clear rows for one customer and a set of stocks, or the whole scoped table.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.Product;
import app.model.ScoreConfig;

public class StokFiyatDao extends BaseDao {

    /**
     * Used only by getPrice, for the fallback when no customer price row exists.
     */
    StokDao stokDao;

    public StokFiyatDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
        stokDao = new StokDao();
    }

    /**
     * Returns the stored price for this customer and stock, or a default built from the stock when
     * none is stored. This method never writes the default to tStokFiyat.
     */
    public ScoreConfig getPrice(int stokId, int cariId) {

        String sql = " SELECT "
                + " *"
                + " FROM tStokFiyat WHERE " + scopeFilter
                + " AND RefCariId=@refCariId AND RefStokId=@refStokId";

        // Arguments follow the order in which @refCariId and @refStokId first appear in the SQL,
        // since SQLite numbers named parameters that way. Swapping them would look up the wrong
        // pair.
        String[] args = new String[]{String.valueOf(cariId), String.valueOf(stokId)};

        openReadable();

        List<ScoreConfig> stoklar = readList(db.rawQuery(sql, args));

        ScoreConfig fiyat = null;

        if (stoklar != null && stoklar.size() > 0) {
            fiyat = stoklar.get(0);
            closeDatabase();
            return fiyat;
        }

        // The fallback is marked sellable, takes its currency type from getFormatVersion and sets
        // both list and unit price from the stock's getPrice. A stock priced 12.5 therefore yields
        // 12.5 for both.
        fiyat = new ScoreConfig();

        Product stok = stokDao.findById(stokId);

        fiyat.setIndex(stokId);
        fiyat.setLevel(cariId);
        fiyat.setIndex(stokId);
        fiyat.setEnabled(true);
        fiyat.setMode(stok.getFormatVersion());
        fiyat.setMaximum(stok.getPrice());
        fiyat.setRatio(stok.getPrice());

        closeDatabase();

        return fiyat;
    }

    public List<ScoreConfig> getAll() {

        String sql = "SELECT * FROM tStokFiyat WHERE " + scopeFilter;

        openReadable();
        List<ScoreConfig> items = readList(db.rawQuery(sql, null));
        closeDatabase();
        return items;
    }

    /**
     * Inserts every item in one transaction and commits only if every row succeeds. An empty list
     * commits an empty transaction.
     */
    public void insertAll(List<ScoreConfig> items) {

        openWritable();

        SQLiteStatement statement = null;

        db.beginTransaction();

        try {

            String sql = "INSERT INTO tStokFiyat("
                    + "RefStokId,RefCariId,ListeFiyati,BirimFiyati,RefDovizTipiId,"
                    + "Isk1,Isk2,Isk3,Isk4,Isk5,Isk6,"
                    + "SatilabilirMi,HesaplamadaKullanilanKosulKalemIdList,"
                    + "RefKayitKul,KayitTarih)"
                    + " values("
                    + "?,?,?,?,?,"
                    + "?,?,?,?,?,?,"
                    + "?,?,"
                    + "?,?"
                    + ")";

            // The statement is compiled once and re-bound for each item. All 15 positions are
            // bound every round, so no value carries over between rows.
            statement = db.compileStatement(sql);

            for (int i = 0; i < items.size(); i++) {
                ScoreConfig item = items.get(i);

                // Positions must follow the column list in the INSERT; position 1 is RefStokId and
                // position 15 is KayitTarih.
                statement.bindLong(1, item.getIndex());
                statement.bindLong(2, item.getLevel());
                statement.bindDouble(3, item.getMaximum());
                statement.bindDouble(4, item.getRatio());
                statement.bindLong(5, item.getMode());

                statement.bindDouble(6, item.getWeightA());
                statement.bindDouble(7, item.getWeightB());
                statement.bindDouble(8, item.getWeightC());
                statement.bindDouble(9, item.getWeightD());
                statement.bindDouble(10, item.getWeightE());
                statement.bindDouble(11, item.getWeightF());

                statement.bindLong(12, item.isEnabled() ? 1 : 0);
                // bindString rejects null with IllegalArgumentException, so a null label aborts
                // and rolls back the whole batch.
                statement.bindString(13, item.getLabel());

                // The recording user and timestamp come from the session and the current clock for
                // each row, not from the item.
                statement.bindLong(14, AppSession.getInstance().getProfileLevel());
                statement.bindLong(15, Calendar.getInstance().getTime().getTime());

                statement.execute();
            }

            // Reached only after every execute succeeds. Without it, endTransaction rolls back all
            // inserted rows.
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            ex.printStackTrace();

            // Rethrowing lets the caller see the failure after the transaction has been rolled
            // back in finally.
            throw ex;
        } finally {
            // The statement is closed first, then the transaction is ended (committed or rolled
            // back), then the connection is closed.
            if (statement != null) statement.close();
            db.endTransaction();
            closeDatabase();
        }
    }

    /**
     * Maps each tStokFiyat row to a ScoreConfig and closes the cursor on every path. Unlike the
     * other readers, it does not read the primary key.
     */
    public List<ScoreConfig> readList(Cursor cursor) {

        List<ScoreConfig> list = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
            return list;
        }

        while (cursor.moveToNext()) {

            ScoreConfig item = new ScoreConfig();

            item.setIndex(cursor.getInt(cursor.getColumnIndexOrThrow("RefStokId")));
            item.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("RefCariId")));
            item.setMaximum(cursor.getDouble(cursor.getColumnIndexOrThrow("ListeFiyati")));
            item.setRatio(cursor.getDouble(cursor.getColumnIndexOrThrow("BirimFiyati")));
            item.setMode(cursor.getInt(cursor.getColumnIndexOrThrow("RefDovizTipiId")));

            item.setWeightA(cursor.getDouble(cursor.getColumnIndexOrThrow("Isk1")));
            item.setWeightB(cursor.getDouble(cursor.getColumnIndexOrThrow("Isk2")));
            item.setWeightC(cursor.getDouble(cursor.getColumnIndexOrThrow("Isk3")));
            item.setWeightD(cursor.getDouble(cursor.getColumnIndexOrThrow("Isk4")));
            item.setWeightE(cursor.getDouble(cursor.getColumnIndexOrThrow("Isk5")));
            item.setWeightF(cursor.getDouble(cursor.getColumnIndexOrThrow("Isk6")));

            item.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("SatilabilirMi")) == 1);
            item.setLabel(cursor.getString(cursor.getColumnIndexOrThrow("HesaplamadaKullanilanKosulKalemIdList")));

            item.setCihazRefKayitKul(readRecordUser(cursor));
            item.setCihazKayitTarih(readRecordDate(cursor));

            list.add(item);

        }

        closeCursor(cursor);

        return list;
    }

    /**
     * Removes this customer's prices for the listed stocks only. A null or empty list returns
     * without opening the database.
     */
    public void deleteForCariAndStoks(int cariId, List<Integer> stokIds) {
        if (stokIds == null || stokIds.size() <= 0) return;

        openWritable();

        db.execSQL(" DELETE FROM tStokFiyat WHERE " + scopeFilter
                + " AND RefCariId=" + cariId
                + " AND RefStokId IN(" + NetworkUtils.joinIntegers(stokIds) + ")");

        closeDatabase();
    }

    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tStokFiyat WHERE " + scopeFilter);
        closeDatabase();
    }

}

/*
 * Keeps promotion rules in tStokProm, each linking a main stock and a customer to a promotional
 * stock with main and promotional quantities. getPromotions returns every rule for one customer
 * and main stock, insert adds one rule, and deleteAll clears the scoped table. readList maps
 * cursor rows back to Pricing objects and closes the cursor.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.Pricing;

public class StokPromDao extends BaseDao {

    public StokPromDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public List<Pricing> getPromotions(int cariId, int stokId){
        String sql = "SELECT * FROM tStokProm WHERE 1=1 AND " + scopeFilter
                + " AND RefCariId=@refCariId AND RefAnaStokId=@refAnaStokId";

        String[] args = new String[]{String.valueOf(cariId), String.valueOf(stokId)};

        openReadable();

        List<Pricing> promotions = readList(db.rawQuery(sql, args));

        closeDatabase();

        return promotions;
    }

    public void insert(Pricing item){
        openWritable();

        ContentValues values = new ContentValues();

        // This property-to-column pairing must mirror readList; for example, getColumns is written
        // to RefAnaStokId and read back with setColumns.
        values.put("RefAnaStokId",item.getColumns());
        values.put("RefCariId",item.getRows());
        values.put("RefPromStokId",item.getMargin());
        values.put("PromStokMiktar",item.getUnitPrice());
        values.put("AnaStokMiktar",item.getRate());
        values.put("HesaplamadaKullanilanKosulKalemIdList",item.getCurrency());

        values = addBaseValues(values);

        insertAndClose("tStokProm", values);
    }

    /**
     * Maps every row, including its primary key and recording fields from BaseDao, into a Pricing.
     * A null or empty cursor gives an empty list.
     */
    public List<Pricing> readList(Cursor cursor) {

        List<Pricing> list = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
            return list;
        }

        while (cursor.moveToNext()) {

            Pricing item = new Pricing();

            item.setRows(cursor.getInt(cursor.getColumnIndexOrThrow("RefCariId")));
            item.setColumns(cursor.getInt(cursor.getColumnIndexOrThrow("RefAnaStokId")));
            item.setMargin(cursor.getInt(cursor.getColumnIndexOrThrow("RefPromStokId")));
            item.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("PromStokMiktar")));
            item.setRate(cursor.getDouble(cursor.getColumnIndexOrThrow("AnaStokMiktar")));
            item.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("HesaplamadaKullanilanKosulKalemIdList")));

            item.setPkId(readPkId(cursor));
            item.setCihazRefKayitKul(readRecordUser(cursor));
            item.setCihazKayitTarih(readRecordDate(cursor));

            list.add(item);

        }

        closeCursor(cursor);

        return list;
    }

    public void deleteAll(){
        openWritable();
        db.execSQL("DELETE FROM tStokProm WHERE " + scopeFilter);
        closeDatabase();
    }
}

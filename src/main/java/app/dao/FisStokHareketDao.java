/*
 * Keeps the stock movement lines of a document header in tFisStokHareket and maps each column to a
 * field of MeasureRecord. Every public method opens the database, runs its SQL and closes it
 * again. The two find methods build a query by concatenating ids into the SQL text and hand the
 * cursor to readFisStokHareketList, which fills the records and closes that cursor. Deleting by
 * header also removes the matching rows of tFisStokSeriHareket, before the lines themselves.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.MeasureRecord;

import java.util.ArrayList;
import java.util.List;

public class FisStokHareketDao extends BaseDao {
    /**
     * Each new DAO builds its own EsoBayiDatabaseHelper from the context held by the AppSession
     * singleton.
     */
    public FisStokHareketDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    //region Fiş stok hareketleri

    /**
     * Seçili kayıt bilgisine göre stok hareket listesi okuma işlemi yapar.
     */
    public List<MeasureRecord> findByFisUstBilgiId(int _fisUstBilgiId) {

        // Veritabanını oku.
        openReadable();

        // SQLite : select - tFisStokHareket tablosundan tüm içerik nesnelerini al.
        String query = "SELECT * FROM tFisStokHareket WHERE " + scopeFilter;
        // The inherited scopeFilter is joined to this condition with AND, so it has to be a
        // complete SQL condition on its own.
        query += " AND RefFisUstBilgiId=" + _fisUstBilgiId;
        Cursor c = db.rawQuery(query, null);

        // readFisStokHareketList closes the cursor, so only the database is closed here.
        List<MeasureRecord> list = readFisStokHareketList(c);

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        return list;
    }

    /**
     * Stok hareketi listesi döndüren metottur.
     */
    public List<MeasureRecord> findByKayitKulAndFisUstBilgi(int _fisUstBilgiId, int _kayitKulId) {

        // Veritabanını oku.
        openReadable();

        // SQLite : select - tFisStokHareket tablosudan içerik nesnelerin listesini oluşturan metot.
        String query = "SELECT * FROM tFisStokHareket WHERE RefKayitKul=" + _kayitKulId + " AND RefFisUstBilgiId=" + _fisUstBilgiId;
        // This query filters only on RefKayitKul and the header id, without scopeFilter, so it can
        // return rows that findByFisUstBilgiId leaves out.
        Cursor c = db.rawQuery(query, null);
        List<MeasureRecord> list = readFisStokHareketList(c);

        // Veritabanı bağlantısını kapat.
        closeDatabase();
        return list;
    }

    /**
     * Stok hareket kaydı ekleme işlemi yapan metot.
     */
    public int insertFisStokHareket(MeasureRecord _record) {

        // Veritabanını yaz.
        openWritable();

        // SQLite : insert - Nesne ayarlarını ekle.
        ContentValues values = new ContentValues();
        // The MeasureRecord getters carry the columns under unrelated names, for example
        // columnCount holds the header id and level holds the stock id; readFisStokHareketList
        // uses the same pairing, so both must change together.
        values.put("RefFisUstBilgiId", _record.getColumnCount());
        values.put("RefStokTipiId", _record.getIndex());
        values.put("RefFisStokHareketId", _record.getGroupCount());
        values.put("RefStokId", _record.getLevel());
        values.put("StokBrutFiyat", _record.getScaleX());
        values.put("StokBirimFiyat", _record.getScaleY());
        values.put("RefOlcuBrId", _record.getSliceCount());
        values.put("StokIsk1", _record.getOriginX());
        values.put("StokIsk2", _record.getOriginY());
        values.put("StokIsk3", _record.getOffsetX());
        values.put("StokIsk4", _record.getOffsetY());
        values.put("StokIsk5", _record.getWidthValue());
        values.put("StokIsk6", _record.getHeightValue());
        // Quantity and all totals are stored exactly as given; nothing here derives BrutToplam,
        // NetToplam or GenelToplam from prices and discounts.
        values.put("Miktar", _record.getAngle());
        values.put("BrutToplam", _record.getLengthValue());
        values.put("IskontoToplam", _record.getSkew());
        values.put("NetToplam", _record.getTilt());
        values.put("KdvToplam", _record.getDepthValue());
        values.put("FatAltIskT", _record.getWeightValue());
        values.put("GenelToplam", _record.getDensityValue());
        values.put("KdvOran", _record.getRatioValue());
        values.put("Aciklama", _record.getNote());
        values.put("SiraNo", _record.getLabel());
        values.put("KosulKalemIdList", _record.getUnitCode());

        // Baz sınıfta ortak özellikleri ekle.
        values = addBaseValues(values);

        // SQLite : insert - tFisStokHareket tablosuna kayıt ekle.
        int createdId = (int) db.insert("tFisStokHareket", null, values);

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        // SQLiteDatabase.insert returns -1 when the row cannot be added, so after the cast a
        // result of -1 means nothing was stored.
        return createdId;
    }

    /**
     * MeasureRecord objeleri cursor ile okuyan metot.
     */
    public List<MeasureRecord> readFisStokHareketList(Cursor _c) {
        // An empty list is returned when the cursor is null or has no rows.
        List<MeasureRecord> list = new ArrayList<MeasureRecord>();

        // Tablodaki alanları cursor kontrolü yaparak okuyoruz.
        if (_c != null && _c.getCount() > 0) {
            // Bir kayıt varsa kontrol işlemleri devam edecek.
            while (_c.moveToNext()) {
                MeasureRecord record = new MeasureRecord();

                // The line's own key is read into rowCount, which insertFisStokHareket never
                // writes.
                record.setRowCount(_c.getInt(_c.getColumnIndexOrThrow("FisStokHareketId")));
                record.setColumnCount(_c.getInt(_c.getColumnIndexOrThrow("RefFisUstBilgiId")));
                record.setIndex(_c.getInt(_c.getColumnIndexOrThrow("RefStokTipiId")));
                record.setGroupCount(_c.getInt(_c.getColumnIndexOrThrow("RefFisStokHareketId")));
                record.setLevel(_c.getInt(_c.getColumnIndexOrThrow("RefStokId")));
                record.setScaleX(_c.getDouble(_c.getColumnIndexOrThrow("StokBrutFiyat")));
                record.setScaleY(_c.getDouble(_c.getColumnIndexOrThrow("StokBirimFiyat")));
                record.setSliceCount(_c.getInt(_c.getColumnIndexOrThrow("RefOlcuBrId")));
                record.setOriginX(_c.getDouble(_c.getColumnIndexOrThrow("StokIsk1")));
                record.setOriginY(_c.getDouble(_c.getColumnIndexOrThrow("StokIsk2")));
                record.setOffsetX(_c.getDouble(_c.getColumnIndexOrThrow("StokIsk3")));
                record.setOffsetY(_c.getDouble(_c.getColumnIndexOrThrow("StokIsk4")));
                record.setWidthValue(_c.getDouble(_c.getColumnIndexOrThrow("StokIsk5")));
                record.setHeightValue(_c.getDouble(_c.getColumnIndexOrThrow("StokIsk6")));
                record.setAngle(_c.getDouble(_c.getColumnIndexOrThrow("Miktar")));
                record.setLengthValue(_c.getDouble(_c.getColumnIndexOrThrow("BrutToplam")));
                record.setSkew(_c.getDouble(_c.getColumnIndexOrThrow("IskontoToplam")));
                record.setTilt(_c.getDouble(_c.getColumnIndexOrThrow("NetToplam")));
                record.setDepthValue(_c.getDouble(_c.getColumnIndexOrThrow("KdvToplam")));
                record.setWeightValue(_c.getDouble(_c.getColumnIndexOrThrow("FatAltIskT")));
                record.setDensityValue(_c.getDouble(_c.getColumnIndexOrThrow("GenelToplam")));
                record.setRatioValue(_c.getDouble(_c.getColumnIndexOrThrow("KdvOran")));
                record.setNote(_c.getString(_c.getColumnIndexOrThrow("Aciklama")));
                record.setLabel(_c.getInt(_c.getColumnIndexOrThrow("SiraNo")));
                record.setUnitCode(_c.getString(_c.getColumnIndexOrThrow("KosulKalemIdList")));

                // Objelere ait ortak sütunları baz alan objeden değer alarak objeye atama işlemi.
                record.setPkId(readPkId(_c));
                record.setCihazRefKayitKul(readRecordUser(_c));
                record.setCihazKayitTarih(readRecordDate(_c));

                list.add(record);
            }

            // The cursor is closed on both paths, so a caller must not use it after this method
            // returns.
            closeCursor(_c);
        } else {
            closeCursor(_c);
        }

        return list;
    }

    /**
     *  Fiş Stok Hareket tablosundan ilgili stokların silinmesi için kullanılan metot.
     */
    public void deleteByFisUstBilgiId(int _fisId) {

        // Veritabanını yaz.
        openWritable();

        // SQLite : delete - tFisStokSeriHareket seri bilgilerini sil.
        String query = "DELETE FROM tFisStokSeriHareket WHERE " + scopeFilter;
       // Serial rows are removed first so none is left for lines of this header; the two
       // statements run separately, so if the second one throws, the serial rows are already gone.
       query+= " AND RefFisUstBilgiId=" + _fisId ;
        db.execSQL(query);

        query = "DELETE FROM tFisStokHareket WHERE " + scopeFilter;
        query += " AND RefFisUstBilgiId=" + _fisId ;
        db.execSQL(query);

        // Veritabanı bağlantısını kapat.
        closeDatabase();
    }

    // endregion
}

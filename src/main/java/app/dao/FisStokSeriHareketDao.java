package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.EventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the serial number rows (tFisStokSeriHareket) attached to a stock line of a
 * document.
 */
public class FisStokSeriHareketDao extends BaseDao {
    public FisStokSeriHareketDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    // region Fiş stok seri hareketleri

    /**
     * Stok seri hareketi okuma işlemi.
     */
    public List<EventRecord> findFisStokSeriHareketList(int _fisUstBilgiId, int _fisStokHareketId) {

        // Veritabanını oku.
        openReadable();

        // SQLite : select - tFisStokSeriHareket tablosundan stok seri hareketleri okuma işlemi.
        String query = " SELECT";
        query += " * ";
        query += " FROM";
        query += " tFisStokSeriHareket";
        query += " WHERE ";
        // The common base filter comes first, so the extra conditions attach with AND.
        query += scopeFilter;
        query += " AND RefFisUstBilgiId=" + _fisUstBilgiId;
        // Both ids are needed, because serials belong to one line of one header.
        query += " AND RefFisStokHareketId=" + _fisStokHareketId;

        Cursor c = db.rawQuery(query, null);

        List<EventRecord> list = readFisStokSeriHareketList(c);

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        return list;
    }

    /**
     * Fiş Stok Seri Hareket nesnelerinin kaydedilmesi.
     */
    public int insertFisStokSeriHareket(EventRecord _record) {

        // This is the new row id, or -1 when db.insert fails.
        int createdId;

        // Veritabanını yaz.
        openWritable();

        // SQLite : insert - Nesne ayarlarını ekle.
        ContentValues values = new ContentValues();

        // Header id, line id and direction id come from endHour, startMinute and endMinute.
        values.put("RefFisUstBilgiId", _record.getEndHour());
        values.put("RefFisStokHareketId", _record.getStartMinute());
        values.put("RefYonuId", _record.getEndMinute());
        values.put("SeriNo", _record.getTitle());
        values.put("Miktar", _record.getWeight());
        values.put("Aciklama", _record.getLocation());

        // Baz sınıfta ortak özellikleri ekle.
        values = addBaseValues(values);

        // SQLite : insert - tFisStokSeriHareket tablosuna kayıt ekle.
        createdId = (int) db.insert("tFisStokSeriHareket", null, values);

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        return createdId;
    }

    /**
     * Stok seri hareketlerinin bir liste şeklinde dönmesi.
     */
    public List<EventRecord> readFisStokSeriHareketList(Cursor _c) {

        List<EventRecord> list = new ArrayList<EventRecord>();

        // Tablodaki alanları cursor kontrolü yaparak okuyoruz.
        if (_c != null && _c.getCount() > 0) {
            // Bir kayıt varsa kontrol işlemleri devam edecek.
            while (_c.moveToNext()) {
                EventRecord record = new EventRecord();

                // EventRecord alanlarını veritabanındaki değerlerle doldurma işlemi.
                record.setStartHour(_c.getInt(_c.getColumnIndexOrThrow("FisStokSeriHareketId")));
                record.setEndHour(_c.getInt(_c.getColumnIndexOrThrow("RefFisUstBilgiId")));
                record.setStartMinute(_c.getInt(_c.getColumnIndexOrThrow("RefFisStokHareketId")));
                record.setEndMinute(_c.getInt(_c.getColumnIndexOrThrow("RefYonuId")));
                record.setTitle(_c.getString(_c.getColumnIndexOrThrow("SeriNo")));
                record.setWeight(_c.getDouble(_c.getColumnIndexOrThrow("Miktar")));
                record.setLocation(_c.getString(_c.getColumnIndexOrThrow("Aciklama")));

                // Objelere ait ortak sütunları baz alan objeden değer alarak objeye atama işlemi.
                record.setPkId(readPkId(_c));
                record.setCihazRefKayitKul(readRecordUser(_c));
                record.setCihazKayitTarih(readRecordDate(_c));

                list.add(record);
            }

            // The cursor is closed whether or not it had rows.
            closeCursor(_c);
        } else {
            closeCursor(_c);
        }

        return list;
    }
    // endregion
}

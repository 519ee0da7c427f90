/*
 * Stores and reads the application version record in tVersiyon, mapping its columns onto
 * FilterSettings. Booleans are written as 1 or 0, the mandatory-update date as epoch milliseconds,
 * and the two id lists as joined strings that readVersiyonList splits back. findVersiyon returns
 * only the first row the query yields, while deleteAllVersiyon clears the table.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.FilterSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VersiyonDao extends BaseDao {

    public VersiyonDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    //region Versiyon

    /**
     * Versiyon bilgilerini döndürür.
     */
    public FilterSettings findVersiyon() {
        // Veritabanını oku.
        openReadable();

        // SQLite : select - tVersiyon tablosundan versiyon bilgilerini dön.
        Cursor c = db.rawQuery("SELECT * FROM tVersiyon", null);

        // readVersiyonList closes the cursor; with no ORDER BY the first row is whichever one
        // SQLite returns first, and null comes back when the table is empty.
        List<FilterSettings> list = readVersiyonList(c);
        FilterSettings find = list != null && list.size() > 0 ? list.get(0) : null;

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        return find;
    }

    /**
     * Versiyon bilgilerini ekler.
     */
    public void insertVersiyon(FilterSettings _data) {

        // Veritabanını yaz.
        openWritable();

        // SQLite : insert - Versiyon nesnesi oluştur ve tablosuna ekle
        ContentValues values = new ContentValues();
        values.put("VersiyonNo", _data.getNameFilter());
        values.put("IndirmeAdresi", _data.getSortKey());
        // Flags are stored as 1 or 0, and readVersiyonList treats any value other than 1 as false.
        values.put("GuncellemeZorunluMu", _data.isEnabled() ? 1 : 0);
        // A missing date is stored as NULL rather than as zero milliseconds.
        values.put("GuncellemeZorunlulukTarihi", _data.getStartDate() != null ? _data.getStartDate().getTime() : null);
        values.put("UygGuncellensinMiSorusuSorulsunMu", _data.isStrict() ? 1 : 0);
        values.put("YapilanDegisiklikKullanici", _data.getGroupKey());
        // A null or empty list is stored as NULL, so an empty list and a missing one look the same
        // once stored.
        values.put("RefZorunluKullaniciIdList", _data.getIncludedIds() != null && _data.getIncludedIds().size() > 0 ? NetworkUtils.joinIntegers(_data.getIncludedIds()) : null);
        values.put("RefZorunluKullaniciGrupIdList", _data.getExcludedIds() != null && _data.getExcludedIds().size() > 0 ? NetworkUtils.joinIntegers(_data.getExcludedIds()) : null);

        // Unlike the other DAOs, no base columns are added before this insert, and the returned
        // row id is discarded.
        insertAndClose("tVersiyon", values);
    }

    /**
     * Versiyon listesini döndürür.
     */
    public List<FilterSettings> readVersiyonList(Cursor _c) {
        List<FilterSettings> list = new ArrayList<FilterSettings>();

        // Tablodaki alanları cursor kontrolü yaparak okuyoruz.
        if (_c != null && _c.getCount() > 0) {
            // Bir kayıt varsa kontrol işlemleri devam edecek.
            while (_c.moveToNext()) {
                FilterSettings row = new FilterSettings();

                // Filtre alanlarını veritabanındaki değerlerle doldurma işlemi.
                row.setNameFilter(_c.getString(_c.getColumnIndexOrThrow("VersiyonNo")));
                row.setSortKey(_c.getString(_c.getColumnIndexOrThrow("IndirmeAdresi")));
                row.setEnabled(_c.getInt(_c.getColumnIndexOrThrow("GuncellemeZorunluMu")) == 1 ? true : false);
                // The stored milliseconds are wrapped in a Date without checking the column for
                // NULL first.
                row.setStartDate(new Date(_c.getLong(_c.getColumnIndexOrThrow("GuncellemeZorunlulukTarihi"))));
                row.setStrict(_c.getInt(_c.getColumnIndexOrThrow("UygGuncellensinMiSorusuSorulsunMu")) == 1 ? true : false);
                row.setGroupKey(_c.getString(_c.getColumnIndexOrThrow("YapilanDegisiklikKullanici")));
                // splitIntegers turns the joined string written by insertVersiyon back into the id
                // list; the group list is read into excludedIds.
                row.setIncludedIds(NetworkUtils.splitIntegers(_c.getString(_c.getColumnIndexOrThrow("RefZorunluKullaniciIdList"))));
                row.setExcludedIds(NetworkUtils.splitIntegers(_c.getString(_c.getColumnIndexOrThrow("RefZorunluKullaniciGrupIdList"))));

                list.add(row);
            }

            // The cursor is closed on both paths, so a caller must not reuse it.
            closeCursor(_c);
        } else {
            closeCursor(_c);
        }

        return list;
    }

    /**
     * Versiyon tablosundaki tüm kayıtları siler.
     */
    public void deleteAllVersiyon() {

        // Veritabanını yaz.
        openWritable();

        // SQLite : delete - tVersiyon tablosundan tüm kayıtları sil.
        db.execSQL("DELETE FROM tVersiyon");

        // Veritabanı bağlantısını kapat.
        closeDatabase();
    }
    // endregion
}

package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.TokenRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A print queue kept in tYaziciKuyrugu. Entries are taken oldest first and marked inactive instead
 * of being removed.
 */
public class YaziciKuyruguDao extends BaseDao {

    public YaziciKuyruguDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    //region YaziciKuyrugu

    /**
     * Yazıcı kuyruğundaki bir sonraki aktif nesneyi bulur.
     */
    public TokenRecord findNextYaziciKuyrugu() {

        // Veritabanını oku.
        openReadable();

        // SQLite : select - tYaziciKuyrugu tablosundan ayarları dön.
        Cursor c = db.rawQuery("SELECT * FROM tYaziciKuyrugu WHERE Aktif=1 ORDER BY YaziciKuyruguId ASC LIMIT 1", null);
        List<TokenRecord> list = readYaziciKuyruguList(c);
        // Null means nothing is waiting to print.
        TokenRecord record = list.size() > 0 ? list.get(0) : null;

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        return record;
    }

    /**
     * Yazıcı kuyruğu aktif değerini false yapar.
     */
    public void deactivateYaziciKuyrugu(int _yaziciKuyruguId) {

        // Veritabanını yaz.
        openWritable();

        // SQLite : update - tYaziciKuyrugu tablosunun güncellenmesi.
        db.execSQL("UPDATE tYaziciKuyrugu SET Aktif=0 WHERE YaziciKuyruguId=" + _yaziciKuyruguId);

        // Veritabanı bağlantısını kapat.
        closeDatabase();
    }

    /**
     * Yazıcı kuyruğu eklediğimiz metoddur.
     */
    public void insertYaziciKuyrugu(TokenRecord _record) {

        // Veritabanını yaz.
        openWritable();

        // SQLite : insert - tYaziciKuyrugu tablosuna kayıt eklenmesi.
        ContentValues values = new ContentValues();
        // Document name and print data are kept in the accessToken and refreshToken fields.
        values.put("BelgeAdi", _record.getAccessToken());
        values.put("YazdirilacakVeri", _record.getRefreshToken());
        values.put("GibLogoBasilsinMi", _record.isRevoked() ? 1 : 0);

        // Baz sınıfta ortak özellikleri ekle.
        values = addBaseValuesWithValid(values, _record.isValid());

        // insertOrThrow throws instead of returning -1.
        insertAndClose("tYaziciKuyrugu", values);
    }

    /**
     * Yazıcı kuyruğu nesnelerini cursor ile okuyan metot.
     */
    public List<TokenRecord> readYaziciKuyruguList(Cursor _c) {

        List<TokenRecord> list = new ArrayList<TokenRecord>();

        // Tablodaki alanları cursor kontrolü yaparak okuyoruz.
        if (_c != null && _c.getCount() > 0) {
            // Bir kayıt varsa kontrol işlemleri devam edecek.
            while (_c.moveToNext()) {
                TokenRecord record = new TokenRecord();

                // The queue id is kept in expiresIn, so deactivateYaziciKuyrugu must be given this
                // value.
                record.setExpiresIn(_c.getInt(_c.getColumnIndexOrThrow("YaziciKuyruguId")));
                record.setAccessToken(_c.getString(_c.getColumnIndexOrThrow("BelgeAdi")));
                record.setRefreshToken(_c.getString(_c.getColumnIndexOrThrow("YazdirilacakVeri")));
                // Any stored value other than 1 reads as false.
                record.setRevoked(_c.getInt(_c.getColumnIndexOrThrow("GibLogoBasilsinMi")) == 1 ? true : false);
                record.setValid(readValid(_c));
                record.setPkId(readPkId(_c));
                record.setCihazRefKayitKul(readRecordUser(_c));
                record.setCihazKayitTarih(readRecordDate(_c));
                list.add(record);
            }

            closeCursor(_c);
        } else {
            // The cursor is closed whether or not it had rows.
            closeCursor(_c);
        }

        return list;
    }

    /**
     * Tablodaki tüm kayıtları siler.
     */
    public void deleteAllYaziciKuyrugu() {

        // Veritabanını yaz.
        openWritable();

        // SQLite : delete - tYaziciKuyrugu tablosundan tüm kayıtları sil.
        db.execSQL("DELETE FROM tYaziciKuyrugu");

        // Veritabanı bağlantısını kapat.
        closeDatabase();
    }

    // endregion
}

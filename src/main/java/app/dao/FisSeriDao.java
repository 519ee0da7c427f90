package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.data.Event;
import app.database.EsoBayiDatabaseHelper;
import app.model.SensorRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes document series rows (tFisSeri) and hands out the next free document number for
 * the current company and branch.
 */
public class FisSeriDao extends BaseDao {

    public FisSeriDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
        this.moduleName = "FisIslemleri";
        this.daoName = "tFisSeriDao";
    }

    // region Fis seri işlemleri

    /**
     * Fiş seri listesini döndürür.
     */
    public List<SensorRecord> findFisSeri(int _yil, int _fisTipiId, int _eBelgeTuruId) {

        // Veritabanını oku.
        openReadable();

        // SQLite : select - tFisSeri tablosundan fiş seri listesini getir.
        String query = buildFisSeriQuery(_yil, _fisTipiId, _eBelgeTuruId);
        // readFisSeriList closes this cursor only when it has rows.
        Cursor c = db.rawQuery(query, null);
        List<SensorRecord> list = readFisSeriList(c);
        closeCursor(c);

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        return list;
    }

    /**
     * Fiş seri numarası al.
     */
    public String getNextFisNo(int _fisTipiId, int _eBelgeTuruId) {

        // Veritabanını yaz.
        openWritable();

        // SQLite : select - tFisSeri tablosundan fiş numaralarını aralıklarına göre kontrol et.
        Date now = NetworkUtils.now();
        // Only series defined for the current year are considered, so numbering starts again
        // whenever the year changes.
        String query = buildFisSeriQuery(NetworkUtils.yearOf(now), _fisTipiId, _eBelgeTuruId);
        Cursor cFS = db.rawQuery(query, null);
        List<Event> nolar = new ArrayList<Event>();
        // If no series matches, nothing is collected and the method ends up returning "-1".
        if (cFS != null && cFS.getCount() > 0) {
            List<SensorRecord> fisSeri = readFisSeriList(cFS);
            if (fisSeri.size() > 0) {
                // SQLite : select - tFisSeri tablo verilerini dön.
                for (SensorRecord fs : fisSeri) {
                    Event row = new Event();

                    // The lowest number of the series (MinFisNo, or 1 when not positive) is
                    // formatted with prefix, optional year and zero padding. It is "" when
                    // MinFisNo exceeds MaksFisNo.
                    String minFisNo = formatFisNo(fs.getMinValue(), fs.getUnitName(), fs.getMode(), fs.isCalibrated(), null, fs.getDuration(), fs.getTimestamp(), true);
                    // Passing MaksFisNo as both bounds with _min false returns the highest number
                    // of the series. This upper bound caps the range query.
                    String maksFisNo = formatFisNo(fs.getMinValue(), fs.getUnitName(), fs.getMode(), fs.isCalibrated(), null, fs.getTimestamp(), fs.getTimestamp(), false);

                    // SQLite : select - tFisUstBilgi tablosundan fiş numarasına ve fiş tarihine göre bul.
                    query = buildFisNoRangeQuery(fs, minFisNo, maksFisNo);

                    // SQLite : select - tFisUstBilgi tablosundan gelen fiş numarasının seriyle başlayanlarını listele.
                    Cursor cF = db.rawQuery(query, null);
                    // The range query returns at most one row: the highest number already used in
                    // this series.
                    if (cF != null && cF.getCount() > 0) {
                        // SQLite : select - List fiş bilgileri tablo verilerini dön.
                        cF.moveToNext();
                        String lastFisNo = cF.getString(cF.getColumnIndexOrThrow("FisNo"));
                        // The candidate is the number after the last used one. formatFisNo returns
                        // "" once it would pass MaksFisNo, so a full series drops out below.
                        row.setName(formatFisNo(fs.getMinValue(), fs.getUnitName(), fs.getMode(), fs.isCalibrated(), lastFisNo, fs.getDuration(), fs.getTimestamp(), true));
                        // Tarih holds epoch milliseconds, the same unit written to
                        // tTmpFisNoSirala.
                        row.setDate(new Date(cF.getLong(cF.getColumnIndexOrThrow("Tarih"))));
                    } else {
                        // An unused series offers its first number and takes the current time as
                        // its date.
                        row.setName(minFisNo);
                        row.setDate(now);
                    }
                    row.setCount(fs.getRetries());
                    // Series that are full or have an inverted range give an empty name and are
                    // left out of the candidates.
                    if (!NetworkUtils.isNullOrEmpty(row.getName())) {
                        nolar.add(row);
                    }
                    closeCursor(cF);
                }
            }
        }

        closeCursor(cFS);

        // Stays empty when no candidate exists, and is then turned into "-1".
        String sonFisNo = "";

        if (nolar.size() > 0) {
            // SQLite : delete - tTmpFisNoSirala tablosundan temizle.
            query = "DELETE FROM tTmpFisNoSirala;";
            db.execSQL(query);

            // SQLite : insert - tTmpFisNoSirala tablosuna list ekle.
            for (Event fistip : nolar) {
                ContentValues values = new ContentValues();
                values.put("FisNo", fistip.getName());
                values.put("Tarih", fistip.getDate().getTime());
                values.put("SiraNo", fistip.getCount());

                // insertOrThrow throws instead of returning -1, so a failed insert stops the
                // method.
                db.insertOrThrow("tTmpFisNoSirala", null, values);
            }

            // SQLite : select - tTmpFisNoSirala tablosundan fiş numaraları türetilerek sıralı listelemek.
            query = buildSortedFisNoQuery(nolar);
            // The winner is the candidate with the oldest date, then the lowest SiraNo, then the
            // lowest FisNo.
            Cursor cTFNS = db.rawQuery(query, null);
            if (cTFNS != null && cTFNS.getCount() > 0) {
                // SQLite : select - tTmpFisNoSirala tablosu fiş bilgileri verilerini dön.
                cTFNS.moveToNext();
                sonFisNo = cTFNS.getString(cTFNS.getColumnIndexOrThrow("FisNo"));
            }
            closeCursor(cTFNS);
        }

        // Veritabanı bağlantısını kapat.
        closeDatabase();

        // "-1" is the value callers get when no series can issue a number.
        if (NetworkUtils.isNullOrEmpty(sonFisNo)) {
            sonFisNo = "-1";
        }

        return sonFisNo;
    }

    /**
     * Fiş Seri bilgileri kaydetme işlemi gerçekleştirilir.
     */
    public long insertFisSeri(SensorRecord _fs) {

        // Veritabanını yaz.
        openWritable();

        // SQLite : insert - Nesne ayarlarını ekle.
        ContentValues values = new ContentValues();
        // The SensorRecord fields map to columns as listed on readFisSeriList.
        values.put("Yil", _fs.getMinValue());
        values.put("RefSirketId", _fs.getMaxValue());
        values.put("RefSubeId", _fs.getSampleCount());
        values.put("RefFisTipiId", _fs.getChannel());
        values.put("RefEBelgeTuruId", _fs.getOffset());
        values.put("SeriNo", _fs.getUnitName());
        values.put("SeridenSonraYilEklensinMi", _fs.isCalibrated() ? 1 : 0);
        values.put("MinFisNo", _fs.getDuration());
        values.put("MaksFisNo", _fs.getTimestamp());
        values.put("FisNoUzunlugu", _fs.getMode());
        values.put("SiraNo", _fs.getRetries());

        // Baz sınıfta ortak özellikleri ekle.
        values = addBaseValues(values);

        // SQLite : insert - tFisSeri tablosuna fiş seri bilgilerini ekle.
        // This is the new row id from insertOrThrow. A failed insert throws.
        return insertAndClose("tFisSeri", values);
    }

    /**
     * Fiş seri tüm kayıtlarını siler.
     */
    public void deleteAllFisSeri() {

        // Veritabanını yaz.
        openWritable();

        // SQLite : delete - tFisSeri tablosundan tüm kayıt nesnelerini sil.
        String query = "DELETE FROM tFisSeri WHERE " + scopeFilter;
        db.execSQL(query);

        // Veritabanı bağlantısını kapat.
        closeDatabase();
    }

    // endregion

    // region Yardımcı metotlar

    /**
     * Fiş numasını biçimlendir.
     */
    public String formatFisNo(int _yil, String _seriNo, byte _fisBoyu, boolean _yilEkle,
                              String _fisNo, long _fisNoMin, long _fisNoMaks, boolean _min) {
        // Four characters are reserved for the year only when the series adds the year after its
        // prefix.
        byte yil = (byte) (_yilEkle ? 4 : 0);
        byte seri = (byte) _seriNo.length();

        // dolgu is the count of leading characters before the numeric part. Example: prefix "AB"
        // with year gives 2 + 4 = 6.
        byte dolgu = (byte) (seri + yil);
        boolean hesapla = !NetworkUtils.isNullOrEmpty(_fisNo);

        // A non-positive maximum means the whole numeric width may be used. Example: length 16,
        // dolgu 6 gives 10 nines, 9999999999.
        if (_fisNoMaks <= 0) {
            String fisAraliginiaGore = NetworkUtils.padLeft("9", _fisBoyu - dolgu, '9');
            _fisNoMaks = Long.parseLong(fisAraliginiaGore);
        }

        // Numbering never starts below 1.
        if (_fisNoMin <= 0) {
            _fisNoMin = 1;
        }

        // An inverted range makes the series unusable, and the caller treats "" as no number.
        if (_fisNoMin > _fisNoMaks) {
            return "";
        }

        // With an existing number, the digits between dolgu and the total length are taken and
        // incremented. The number must therefore be at least _fisBoyu characters long. Example:
        // "AB" + year + "0000000041" gives 42.
        _fisNo = hesapla ? Long.parseLong(_fisNo.substring(dolgu, _fisBoyu)) + 1 + "" :
                (_min ? _fisNoMin + "" : _fisNoMaks + "");

        // Going past the maximum yields "", which marks the series as exhausted.
        if (Long.parseLong(_fisNo) > _fisNoMaks) {
            _fisNo = "";
        } else {
            if (!NetworkUtils.isNullOrEmpty(_fisNo)) {
                String yll = _yilEkle ? String.valueOf(_yil) : "";
                if (_fisBoyu - _fisNo.length() - dolgu < _fisBoyu) {
                    // Rebuilds prefix + optional year + zero-padded digits. Example: 42 becomes
                    // "AB" + year + "0000000042" for length 16.
                    _fisNo = _seriNo + yll + NetworkUtils.padLeft(_fisNo, _fisBoyu - dolgu, '0');
                }
            }
        }

        return _fisNo;
    }

    /**
     * Fiş seri verilerini okuma işlemi yapar ve bir liste olarak döner.
     * SensorRecord:Yil, minValue
     * SensorRecord:RefSirket, maxValue
     * SensorRecord:RefSube, sampleCount
     * SensorRecord:RefFisTipi, channel
     * SensorRecord:RefEBelgeTuru, offset
     * SensorRecord:SeriNo, unitName
     * SensorRecord:SeridenSonraYilEklensinMi, calibrated
     * SensorRecord:MinFisNo, duration
     * SensorRecord:MaksFisNo, timestamp
     * SensorRecord:FisNoUzunlugu, mode
     * SensorRecord:SiraNo, retries
     */
    public List<SensorRecord> readFisSeriList(Cursor _c) {

        // Returns an empty list for a null or empty cursor. A non-empty cursor is closed after
        // reading.
        List<SensorRecord> list = new ArrayList<SensorRecord>();

        // Tablodaki alanları cursor kontrolü yaparak okuyoruz.
        if (_c != null && _c.getCount() > 0) {
            // Bir kayıt varsa kontrol işlemleri devam edecek.
            while (_c.moveToNext()) {
                SensorRecord record = new SensorRecord();

                // SensorRecord alanlarını veritabanındaki değerlerle doldurma işlemi.
                record.setMinValue(_c.getInt(_c.getColumnIndexOrThrow("Yil")));
                record.setMaxValue(_c.getInt(_c.getColumnIndexOrThrow("RefSirketId")));
                record.setSampleCount(_c.getInt(_c.getColumnIndexOrThrow("RefSubeId")));
                record.setChannel(_c.getInt(_c.getColumnIndexOrThrow("RefFisTipiId")));
                record.setOffset(_c.getInt(_c.getColumnIndexOrThrow("RefEBelgeTuruId")));
                record.setUnitName(_c.getString(_c.getColumnIndexOrThrow("SeriNo")));
                // Any stored value other than 1 reads as false.
                record.setCalibrated(_c.getShort(_c.getColumnIndexOrThrow("SeridenSonraYilEklensinMi")) == 1 ? true : false);
                record.setDuration(_c.getLong(_c.getColumnIndexOrThrow("MinFisNo")));
                record.setTimestamp(_c.getLong(_c.getColumnIndexOrThrow("MaksFisNo")));
                // The length column is narrowed to a byte, so values above 127 do not survive.
                record.setMode((byte) _c.getInt(_c.getColumnIndexOrThrow("FisNoUzunlugu")));
                record.setRetries(_c.getInt(_c.getColumnIndexOrThrow("SiraNo")));

                // Objelere ait ortak sütunları baz alan objeden değer alarak objeye atama işlemi.
                record.setPkId(readPkId(_c));
                record.setCihazRefKayitKul(readRecordUser(_c));
                record.setCihazKayitTarih(readRecordDate(_c));

                list.add(record);
            }

            closeCursor(_c);
        }

        return list;
    }

    /**
     * findFisSeri ve getNextFisNo metotları için kullanılan query sorgusu oluşturulur.
     * SensorRecord:Yil, minValue
     * SensorRecord:RefSirket, maxValue
     * SensorRecord:RefSube, sampleCount
     * SensorRecord:RefFisTipi, channel
     * SensorRecord:RefEBelgeTuru, offset
     */
    private String buildFisSeriQuery(int _yil, int _fisTipiId, int _eBelgeTuruId) {
        // Company and branch always come from the current session, not from the arguments.
        String query = "";

        query += " SELECT";
        query += "    fs.*";
        query += " FROM tFisSeri fs";
        query += " WHERE";
        query += "    1=1";
        query += "    AND fs.Yil=" + _yil;
        query += "    AND fs.RefSirketId=" + session.getSirketId();
        query += "    AND fs.RefSubeId=" + session.getSubeId();
        query += "    AND fs.RefFisTipiId=" + _fisTipiId;
        query += "    AND fs.RefEBelgeTuruId=" + _eBelgeTuruId;

        return query;
    }

    /**
     * findLastFisNo ve getNextFisNo metotları için kullanılan query sorgusu oluşturulur.
     */
    private String buildFisNoRangeQuery(SensorRecord _fs, String _fisNoMin, String _fisNoMaksh) {
        // Finds the highest number already used in a series. It looks both in saved documents and
        // in tSonFisBilgi, so numbers recorded only there are not issued again.
        String query = "";
        query += " SELECT *";
        query += " FROM";
        query += " (";
        query += "        SELECT";
        query += "            FisNo, Tarih";
        query += "        FROM tFisUstBilgi ub";
        query += "        WHERE";
        query += "            1=1";
        query += "            AND Aktif=1";
        query += "            AND RefFisTipiId=" + _fs.getChannel();
        query += "            AND RefEBelgeTuruId=" + _fs.getOffset();
        // Only numbers that start with the series prefix are matched.
        query += "            AND FisNo LIKE '" + _fs.getUnitName() + "%'";
        // Tarih is epoch milliseconds, so it is divided by 1000 before SQLite extracts the year
        // (in UTC).
        query += "    AND CAST(STRFTIME('%Y', ub.Tarih/1000, 'unixepoch') AS INT)=" + _fs.getMinValue();
        query += "    UNION ALL";
        query += "    SELECT";
        query += "        SonFisNo as FisNo, SonFisTarih as Tarih";
        query += "    FROM tSonFisBilgi ub";
        query += "    WHERE";
        query += "    1=1";
        query += "    AND Yil=" + _fs.getMinValue();
        query += "    AND RefFisTipiId=" + _fs.getChannel();
        query += "    AND RefEBelgeTuruId=" + _fs.getOffset();
        query += "    AND SonFisNo LIKE '" + _fs.getUnitName() + "%'";
        query += " ) t";
        query += " WHERE";
        query += "    1=1";
        // The bounds are compared as text. This orders numbers correctly only because they share
        // prefix and length and are zero-padded.
        query += "    AND t.FisNo>='" + _fisNoMin + "'";
        query += "    AND t.FisNo<='" + _fisNoMaksh + "'";
        // Collapses identical rows that appear in both sources.
        query += " GROUP BY";
        query += "    t.FisNo, t.Tarih";
        query += " ORDER BY";
        // Descending text order with LIMIT 1 keeps only the highest number.
        query += "    t.FisNo DESC";
        query += " LIMIT 1";

        return query;
    }

    /**
     * Verilen fiş numarası aralığındaki son fiş numarasını döndürür.
     */
    public String findLastFisNo(SensorRecord _fis, String _fisNoMin, String _fisNoMaksh) {

        // Veritabanını oku.
        openReadable();

        // SQLite : select - tFisUstBilgi tablosundan fiş numarasına ve fiş tarihine göre bul.
        String query = buildFisNoRangeQuery(_fis, _fisNoMin, _fisNoMaksh);

        // SQLite : select - tFisUstBilgi tablosundan gelen fiş numarasının seriyle başlayanlarını listele.
        Cursor cFD = db.rawQuery(query, null);
        // Stays "" when nothing in the range has been used yet.
        String sonFisNo = "";
        if (cFD != null && cFD.getCount() > 0) {
            // SQLite : select - List fiş bilgileri tablo verilerini dön.
            cFD.moveToNext();
            sonFisNo = cFD.getString(cFD.getColumnIndexOrThrow("FisNo"));
        }
        closeCursor(cFD);
        // Veritabanı bağlantısını kapat.
        closeDatabase();

        return sonFisNo;
    }
    // endregion

    // region Yardımcı metotlar

    /**
     * getNextFisNo metodu için kullanılan query sorgusu oluşturulur.
     */
    private String buildSortedFisNoQuery(List<Event> _nolar) {
        // Returns "" for a null or empty list. getNextFisNo only calls this after inserting at
        // least one row.
        String query = "";
        if (_nolar != null && _nolar.size() > 0) {
            query += " SELECT FisNo";
            query += " FROM tTmpFisNoSirala";
            query += " ORDER BY";
            query += "    Tarih, SiraNo, FisNo";
            query += " LIMIT 1;";
        }

        return query;
    }
    // endregion
}

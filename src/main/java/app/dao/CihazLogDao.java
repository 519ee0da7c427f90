package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class CihazLogDao extends BaseDao {
    public CihazLogDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Matches on PkId, not CihazLogId. Android binds the boolean as 1/0, which matches the
     * AktarildiMi=0/1 filters.
     */
    public void updateSyncStatus(String kayitTakipId, boolean AktarildiMi, String AktarimSonuc) {
        openWritable();

        ContentValues kv = new ContentValues();
        kv.put("AktarildiMi",AktarildiMi);
        kv.put("AktarimSonuc",AktarimSonuc);

        String whereClause = " PkId=?";
        String[] whereArgs = {String.valueOf(kayitTakipId)};
        db.update("tCihazLog",kv,whereClause,whereArgs);
        closeDatabase();
    }

    /**
     * Opens the database for writing because it runs an UPDATE before the SELECT.
     */
    public List<Profile> getUnsyncedLogs(int RefKayitKul) {
        openWritable();
        String sql;
        // Kullanıcısı olmayan aktarılmamış loglar, kullanıcısı bilinen ilk loga göre atanır
        sql = " UPDATE tCihazLog SET";
        // With LIMIT 1 and no ORDER BY, the user comes from whichever row SQLite returns first,
        // sent or not. If no row has a user, IFNULL keeps 0.
        sql += " RefKayitKul=IFNULL((SELECT RefKayitKul FROM tCihazLog a2 WHERE a2.RefKayitKul!=0 LIMIT 1), 0)";
        sql += " WHERE RefKayitKul=0 and AktarildiMi=0";
        db.execSQL(sql);

        sql = " SELECT * FROM tCihazLog WHERE 1=1";
        sql += " AND RefKayitKul="+RefKayitKul;
        sql += " AND AktarildiMi=0";
        List<Profile> ret = readLogs(db.rawQuery(sql, null));
        closeDatabase();

        return ret;
    }

    public void saveLog(Profile cihazLog) {
        openWritable();
        ContentValues kv = new ContentValues();

        kv.put("RefLogTuruId", cihazLog.getRefLogTuruId());
        kv.put("TakipId", cihazLog.getTakipId());

        kv.put("AppVersiyonNo", cihazLog.getAppVersiyonNo());
        kv.put("AppDbVersiyonNo", cihazLog.getAppDbVersiyonNo());

        kv.put("RefModul", cihazLog.getRefModul());
        kv.put("Kontrolor", cihazLog.getKontrolor());
        kv.put("MetotAdi", cihazLog.getMetotAdi());
        kv.put("Log", cihazLog.getLog());

        kv.put("YedekMtn1", cihazLog.getYedekMtn1());
        kv.put("YedekMtn2", cihazLog.getYedekMtn2());
        kv.put("YedekMtn3", cihazLog.getYedekMtn3());

        kv.put("YedekInt1", cihazLog.getYedekInt1());
        kv.put("YedekInt2", cihazLog.getYedekInt2());

        // Stored as 1/0 so it matches the AktarildiMi=0 filter in getUnsyncedLogs.
        kv.put("AktarildiMi", (cihazLog.isAktarildiMi() ? 1 : 0));
        kv.put("AktarimSonuc", cihazLog.getAktarimSonuc());

        kv = addCommonValues(kv);
        db.insertOrThrow("tCihazLog", null, kv);
        closeDatabase();
    }

    /**
     * AktarildiMi is not read back. Every row returned by getUnsyncedLogs is unsent anyway.
     */
    public List<Profile> readLogs(Cursor res) {
        List<Profile> ret = new ArrayList<Profile>();

        if (res == null || res.getCount() <= 0) {
            return ret;
        }

        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                Profile kayit = new Profile();
                kayit.setCihazLogId(res.getInt(res.getColumnIndexOrThrow("CihazLogId")));
                kayit.setTakipId(res.getString(res.getColumnIndexOrThrow("TakipId")));
                kayit.setAppVersiyonNo(res.getString(res.getColumnIndexOrThrow("AppVersiyonNo")));
                kayit.setAppDbVersiyonNo(res.getInt(res.getColumnIndexOrThrow("AppDbVersiyonNo")));
                // Narrowed to byte, so only values from -128 to 127 come back unchanged.
                kayit.setRefLogTuruId((byte) res.getShort(res.getColumnIndexOrThrow("RefLogTuruId")));
                kayit.setRefModul(res.getString(res.getColumnIndexOrThrow("RefModul")));
                kayit.setKontrolor(res.getString(res.getColumnIndexOrThrow("Kontrolor")));
                kayit.setMetotAdi(res.getString(res.getColumnIndexOrThrow("MetotAdi")));
                kayit.setLog(res.getString(res.getColumnIndexOrThrow("Log")));
                kayit.setYedekMtn1(res.getString(res.getColumnIndexOrThrow("YedekMtn1")));
                kayit.setYedekMtn2(res.getString(res.getColumnIndexOrThrow("YedekMtn2")));
                kayit.setYedekMtn3(res.getString(res.getColumnIndexOrThrow("YedekMtn3")));
                kayit.setYedekInt1(res.getInt(res.getColumnIndexOrThrow("YedekInt1")));
                kayit.setYedekInt2(res.getInt(res.getColumnIndexOrThrow("YedekInt2")));
                kayit.setAktarimSonuc(res.getString(res.getColumnIndexOrThrow("AktarimSonuc")));

                kayit.setPkId(readPkId(res));
                kayit.setRecordUser(readRecordUser(res));
                kayit.setScope(readScope(res));

                ret.add(kayit);
            }
        }
        
        closeCursor(res);

        return ret;
    }

    /**
     * PkId is bound as a parameter rather than concatenated.
     */
    public void deleteByPkId(String PkId) {
        openWritable();
        db.execSQL("DELETE FROM tCihazLog WHERE PkId=?", new Object[]{String.valueOf(PkId)});
        closeDatabase();
    }

    /**
     * Removes only the sent logs of this user. Unsent logs are kept.
     */
    public void deleteSyncedByKayitKul(int RefKayitKul) {
        openWritable();
        String sql = " DELETE FROM tCihazLog WHERE 1=1";
        sql += " AND RefKayitKul=" + RefKayitKul;
        sql += " AND AktarildiMi=1";
        db.execSQL(sql);
        closeDatabase();
    }
}

/*
 * Stores device log entries in tCihazLog and tracks whether each one has been transferred. saveLog
 * inserts a Profile whose generic getters carry the log columns. getUnsyncedLogs first gives
 * ownerless untransferred rows a user, then returns one user's untransferred rows.
 * updateSyncStatus records the transfer outcome by PkId, and deleteSyncedByKayitKul removes
 * transferred rows. No query in this class applies scopeFilter.
 */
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

    public void updateSyncStatus(String kayitTakipId, boolean AktarildiMi, String AktarimSonuc) {
        openWritable();

        ContentValues kv = new ContentValues();
        // The boolean is written through ContentValues, so SQLite stores it as 1/0, which matches
        // the AktarildiMi=0 and =1 filters.
        kv.put("AktarildiMi",AktarildiMi);
        kv.put("AktarimSonuc",AktarimSonuc);

        String whereClause = " PkId=?";
        String[] whereArgs = {String.valueOf(kayitTakipId)};
        db.update("tCihazLog",kv,whereClause,whereArgs);
        closeDatabase();
    }

    public List<Profile> getUnsyncedLogs(int RefKayitKul) {
        // The database is opened writable because an UPDATE runs before the SELECT.
        openWritable();
        String sql;
        // Kullanıcısı olmayan aktarılmamış loglar, kullanıcısı bilinen ilk loga göre atanır
        sql = " UPDATE tCihazLog SET";
        // Example: if any row has RefKayitKul 7, every untransferred row with 0 becomes 7. With no
        // ORDER BY, the owner chosen among several is whichever row SQLite returns first. If no
        // owned row exists, they stay 0.
        sql += " RefKayitKul=IFNULL((SELECT RefKayitKul FROM tCihazLog a2 WHERE a2.RefKayitKul!=0 LIMIT 1), 0)";
        sql += " WHERE RefKayitKul=0 and AktarildiMi=0";
        db.execSQL(sql);

        // Running after the reassignment, this select also returns the logs just given to
        // RefKayitKul.
        sql = " SELECT * FROM tCihazLog WHERE 1=1";
        sql += " AND RefKayitKul="+RefKayitKul;
        sql += " AND AktarildiMi=0";
        // readLogs closes the cursor. The connection is closed here.
        List<Profile> ret = readLogs(db.rawQuery(sql, null));
        closeDatabase();

        return ret;
    }

    public void saveLog(Profile cihazLog) {
        openWritable();
        ContentValues kv = new ContentValues();

        // Column mapping that readLogs reverses: flags=RefLogTuruId, givenName=TakipId,
        // surname=AppVersiyonNo, sequence=AppDbVersiyonNo, prefix=RefModul, nickname=Kontrolor,
        // country=MetotAdi, region=Log.
        kv.put("RefLogTuruId", cihazLog.getFlags());
        kv.put("TakipId", cihazLog.getGivenName());

        kv.put("AppVersiyonNo", cihazLog.getSurname());
        kv.put("AppDbVersiyonNo", cihazLog.getSequence());

        kv.put("RefModul", cihazLog.getPrefix());
        kv.put("Kontrolor", cihazLog.getNickname());
        kv.put("MetotAdi", cihazLog.getCountry());
        kv.put("Log", cihazLog.getRegion());

        kv.put("YedekMtn1", cihazLog.getEmail());
        kv.put("YedekMtn2", cihazLog.getPhone());
        kv.put("YedekMtn3", cihazLog.getFax());

        kv.put("YedekInt1", cihazLog.getZipCode());
        kv.put("YedekInt2", cihazLog.getHouseNumber());

        // The verified flag becomes AktarildiMi as 1/0, and bio carries AktarimSonuc.
        kv.put("AktarildiMi", (cihazLog.isVerified() ? 1 : 0));
        kv.put("AktarimSonuc", cihazLog.getBio());

        kv = addBaseValues(kv);
        insertAndClose("tCihazLog", kv);
    }

    public List<Profile> readLogs(Cursor res) {
        List<Profile> ret = new ArrayList<Profile>();

        // A null or empty cursor still reaches closeCursor before the empty list is returned.
        if (res == null || res.getCount() <= 0) {
            closeCursor(res);
            return ret;
        }

        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                Profile kayit = new Profile();
                kayit.setRecordNo(res.getInt(res.getColumnIndexOrThrow("CihazLogId")));
                kayit.setGivenName(res.getString(res.getColumnIndexOrThrow("TakipId")));
                kayit.setSurname(res.getString(res.getColumnIndexOrThrow("AppVersiyonNo")));
                kayit.setSequence(res.getInt(res.getColumnIndexOrThrow("AppDbVersiyonNo")));
                // RefLogTuruId is read as a short and narrowed to byte, so stored values outside
                // -128..127 wrap around.
                kayit.setFlags((byte) res.getShort(res.getColumnIndexOrThrow("RefLogTuruId")));
                kayit.setPrefix(res.getString(res.getColumnIndexOrThrow("RefModul")));
                kayit.setNickname(res.getString(res.getColumnIndexOrThrow("Kontrolor")));
                kayit.setCountry(res.getString(res.getColumnIndexOrThrow("MetotAdi")));
                kayit.setRegion(res.getString(res.getColumnIndexOrThrow("Log")));
                kayit.setEmail(res.getString(res.getColumnIndexOrThrow("YedekMtn1")));
                kayit.setPhone(res.getString(res.getColumnIndexOrThrow("YedekMtn2")));
                kayit.setFax(res.getString(res.getColumnIndexOrThrow("YedekMtn3")));
                kayit.setZipCode(res.getInt(res.getColumnIndexOrThrow("YedekInt1")));
                kayit.setHouseNumber(res.getInt(res.getColumnIndexOrThrow("YedekInt2")));
                kayit.setBio(res.getString(res.getColumnIndexOrThrow("AktarimSonuc")));

                kayit.setPkId(readPkId(res));
                kayit.setCihazRefKayitKul(readRecordUser(res));
                kayit.setCihazKayitTarih(readRecordDate(res));

                ret.add(kayit);
            }
        }
        
        closeCursor(res);

        return ret;
    }

    public void deleteByPkId(String PkId) {
        openWritable();
        // PkId is bound as a parameter rather than concatenated.
        db.execSQL("DELETE FROM tCihazLog WHERE PkId=?", new Object[]{String.valueOf(PkId)});
        closeDatabase();
    }

    public void deleteSyncedByKayitKul(int RefKayitKul) {
        openWritable();
        // Only rows already marked transferred (AktarildiMi=1) for this user are deleted.
        String sql = " DELETE FROM tCihazLog WHERE 1=1";
        sql += " AND RefKayitKul=" + RefKayitKul;
        sql += " AND AktarildiMi=1";
        db.execSQL(sql);
        closeDatabase();
    }
}

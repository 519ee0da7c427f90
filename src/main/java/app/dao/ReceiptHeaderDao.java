/*
 * Stores and queries receipt header rows, maps them to FisModel, and removes headers together with
 * their stock and serial movement rows. Methods that run SQL open the database themselves and
 * close it before returning, except deleteLinkedRows, which runs on an already open db.
 * markPrinted reads the header through findById, which opens and closes its own connection, before
 * it opens a writable one for the update. A header is deactivated by clearing Aktif. findById,
 * findByType and existsByFisNo only see Aktif=1 rows, while findByPkId and findUntransferred do
 * not filter on Aktif. Dates are stored as epoch milliseconds and rebuilt as Date in toList.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.auth.EsoApp;
import app.auth.NetworkUtils;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.FisModel;

/**
 * Data access for receipt headers in tFisUstBilgi and their child rows in tFisStokHareket and
 * tFisStokSeriHareket. Most statements are narrowed by the inherited scopeFilter.
 */
public class ReceiptHeaderDao extends BaseDao {

    public ReceiptHeaderDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Does nothing when findById finds no active header in scope, or when the header's id is not
     * positive. Otherwise it sets the printed flag, increments the print count and stamps the
     * current time.
     */
    public void markPrinted(int kayitNo, boolean oprAktiveYazdirildiMi) {
        // findById opens and closes the database on its own, so the writable open below must come
        // after it.
        FisModel header = findById(kayitNo);
        if (header != null && header.getFisUstBilgiId() > 0) {
            // The new count is the stored count plus one. For example, a header printed twice is
            // saved with 3.
            int yazdirilmaSayisi = header.getYazdirilmaSayisi() + 1;

            openWritable();

            ContentValues values = new ContentValues();
            values.put("YazdirildiMi", oprAktiveYazdirildiMi);
            values.put("YazdirilmaSayisi", yazdirilmaSayisi);
            // The print time is stored as epoch milliseconds from the current Calendar instance.
            values.put("YazdirilmaTarihi", Calendar.getInstance().getTime().getTime());

            // The update is limited to both scopeFilter and the given id, so a header outside the
            // current scope is left unchanged.
            String where = scopeFilter + " AND FisUstBilgiId=" + kayitNo;

            db.update("tFisUstBilgi", values, where, null);

            closeDatabase();
        }
    }

    /**
     * Sets the transfer flag and result text on the header whose PkId matches, within scopeFilter.
     * Unlike markPrinted, it does not check that the row exists first.
     */
    public void markTransferred(String mevcutKayitPkId, boolean oprAktiveAktarildiMi, String ftAktarimSonuc) {

        openWritable();

        ContentValues values = new ContentValues();
        values.put("AktarildiMi", oprAktiveAktarildiMi);
        values.put("AktarimSonuc", ftAktarimSonuc);

        String where = scopeFilter + " AND PkId=?";
        // PkId is passed as a bound argument, while scopeFilter is concatenated into the SQL text.
        db.update("tFisUstBilgi", values, where, new String[]{String.valueOf(mevcutKayitPkId)});

        closeDatabase();
    }

    /**
     * True only when an active header of the given type with this FisNo exists within scopeFilter.
     * The cursor and the database are closed on both paths.
     */
    public boolean existsByFisNo(int ftFisTipiId, String ftFisNo) {
        openReadable();

        String query = " SELECT FisNo FROM tFisUstBilgi "
                + " WHERE 1=1 "
                + " AND " + scopeFilter
                + " AND Aktif=1 "
                + " AND RefFisTipiId=" + ftFisTipiId
                + " AND FisNo=? LIMIT 1";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(ftFisNo)});
        if (cursor != null && cursor.getCount() > 0) {
            closeCursor(cursor);

            closeDatabase();
            return true;
        }
        closeCursor(cursor);

        closeDatabase();
        return false;
    }

    /**
     * Returns the first active header in scope with the given FisUstBilgiId, or null when there is
     * none. toList closes the cursor before the database is closed here.
     */
    public FisModel findById(int oprAktiveKayitNo) {
        openReadable();

        String query = "SELECT * FROM tFisUstBilgi WHERE " + scopeFilter
                + " AND Aktif=1"
                + " AND FisUstBilgiId=" + oprAktiveKayitNo;
        List<FisModel> items = toList(db.rawQuery(query, null));
        if (items != null && items.size() > 0) {
            closeDatabase();
            return items.get(0);
        } else {
            closeDatabase();
            return null;
        }
    }

    /**
     * Returns the first header in scope matching the PkId, whether active or not, or null when
     * nothing matches.
     */
    public FisModel findByPkId(String pkid) {
        openReadable();

        String query = "SELECT * FROM tFisUstBilgi WHERE " + scopeFilter
                + " AND PkId=@PkId";
        String[] args = new String[]{String.valueOf(pkid)};
        List<FisModel> items = toList(db.rawQuery(query, args));
        if (items != null && items.size() > 0) {
            closeDatabase();
            return items.get(0);
        } else {
            closeDatabase();
            return null;
        }
    }

    /**
     * A null type returns an empty list without opening the database. A customer id of 0 or less
     * drops the RefCariId condition, so headers of every customer for that type are returned.
     */
    public List<FisModel> findByType(ReceiptType oprAktiveFisTipi, int oprPasifSeciliCariId) {
        List<FisModel> items = new ArrayList<>();
        if (oprAktiveFisTipi == null) {
            return items;
        }
        openReadable();

        // The type is compared through its getCode value, and rows are ordered by FisNo ascending.
        String query = " SELECT * FROM tFisUstBilgi"
                + " WHERE "
                + scopeFilter
                + " AND Aktif=1"
                + (oprPasifSeciliCariId > 0 ? (" AND RefCariId=" + oprPasifSeciliCariId) : "")
                + " AND RefFisTipiId=" + oprAktiveFisTipi.getCode()
                + " ORDER BY FisNo ASC";
        items = toList(db.rawQuery(query, null));

        closeDatabase();
        return items;
    }

    /**
     * Selects untransferred headers saved by the given user. This query is not narrowed by
     * scopeFilter.
     */
    public List<FisModel> findUntransferred(int oprAktiveKullaniciID, int oprAktiveGirisBekleyenFisSaniye, List<Integer> oprPasifKayitNolar) {

        // When the waiting value is 0 or less, no KayitTarih condition is added and
        // kayitTarihSaniye stays 0.
        long kayitTarihSaniye = 0;
        if (oprAktiveGirisBekleyenFisSaniye > 0) {
            // The value is multiplied by 60 and negated before being passed to nowPlusSeconds. For
            // example, 5 passes -300, and getTime turns the resulting instant into epoch
            // milliseconds for the KayitTarih comparison.
            kayitTarihSaniye = NetworkUtils.nowPlusSeconds(-(oprAktiveGirisBekleyenFisSaniye * 60)).getTime();
        }
        openReadable();

        String query = " SELECT * FROM tFisUstBilgi"
                + " WHERE 1=1"
                + " AND RefKayitKul=" + oprAktiveKullaniciID
                + " AND AktarildiMi=0"
                + (oprAktiveGirisBekleyenFisSaniye > 0 ? (" AND KayitTarih<=" + kayitTarihSaniye) : "")
                + (oprPasifKayitNolar != null && oprPasifKayitNolar.size() > 0 ? (" AND FisUstBilgiId IN(" + NetworkUtils.joinIntegers(oprPasifKayitNolar) + ")") : "")
                + " ORDER BY FisNo ASC";
        List<FisModel> items = toList(db.rawQuery(query, null));

        closeDatabase();
        return items;
    }

    /**
     * Clears Aktif instead of deleting the row, so later calls to findById, findByType and
     * existsByFisNo no longer see this header. The profile level from AppSession is written as
     * RefDuzeltKul, and the current time in milliseconds as DuzeltTarih.
     */
    public void deactivate(int kayitNo) {
        openWritable();

        String query = " UPDATE tFisUstBilgi SET Aktif=0,"
                + " RefDuzeltKul=" + AppSession.getInstance().getProfileLevel()
                + ", DuzeltTarih=" + Calendar.getInstance().getTime().getTime()
                + " WHERE 1=1 AND "
                + scopeFilter + " AND FisUstBilgiId=" + kayitNo;
        db.execSQL(query);

        closeDatabase();
    }

    /**
     * Tarih, VadeTarihi and TeslimTarihi are dereferenced, so they must be non-null. Returns -1
     * when db.insert fails.
     */
    public int insert(FisModel item) {
        // Only the FisModel fields below are taken from the item. The columns that addBaseValues
        // fills are added just before the insert.
        openWritable();

        ContentValues values = new ContentValues();
        values.put("RefCariId", item.getCariId());
        values.put("RefTeslimCariId", item.getTeslimCariId());
        values.put("RefFisTipiId", item.getFisTipiId());
        values.put("RefIadeTipiId", item.getIadeTipiId());
        values.put("RefEBelgeTuruId", item.getEBelgeTuruId());

        values.put("FisNo", item.getFisNo());
        values.put("Tarih", item.getTarih().getTime());
        values.put("VadeGunu", item.getVadeGunu());
        values.put("VadeTarihi", item.getVadeTarihi().getTime());
        values.put("DuzeltmeKaydiMi", item.isDuzeltmeKaydi() ? 1 : 0);
        values.put("TeslimTarihi", item.getTeslimTarihi().getTime());
        values.put("RefPlasiyerId", item.getPlasiyerId());
        values.put("Aciklama", item.getAciklama());

        values.put("BrutToplam", item.getBrutToplam());
        values.put("IskontoToplam", item.getIskontoToplam());
        values.put("NetToplam", item.getNetToplam());
        values.put("KdvToplam", item.getKdvToplam());
        values.put("FatAltIskRefOranTutarTipiId", item.getFatAltIskOranTutarTipiId());
        values.put("FatAltIskT", item.getFatAltIskT());
        values.put("FatAltIskO", item.getFatAltIskO());
        values.put("FatAltIskKosulKalemIdList", item.getFatAltIskKosulKalemIdList());
        values.put("GenelToplam", item.getGenelToplam());
        values.put("EIrsaliyePlaka", item.getEIrsaliyePlaka());
        values.put("EIrsaliyeSofor1Tckn", item.getEIrsaliyeSofor1Tckn());
        values.put("EIrsaliyeSofor1Adi", item.getEIrsaliyeSofor1Adi());
        values.put("EIrsaliyeSofor1Soyadi", item.getEIrsaliyeSofor1Soyadi());

        values.put("AppVersiyonNo", EsoApp.getAppVersion());
        values.put("AppDbVersiyonNo", EsoApp.getDbVersion());

        values.put("YazdirildiMi", item.isYazdirildi() ? 1 : 0);
        // A new header always starts with a print count of 0 and the current time as its print
        // time, even when YazdirildiMi is set to 1. markPrinted later increments the count from
        // this value.
        values.put("YazdirilmaSayisi", 0);
        values.put("YazdirilmaTarihi", NetworkUtils.now().getTime());

        values.put("CevrimIciMi", item.isCevrimIci() ? 1 : 0);
        values.put("AktarildiMi", item.isAktarildi() ? 1 : 0);
        values.put("Aktif", item.isAktif() ? 1 : 0);

        values = addBaseValues(values);
        // db.insert returns the new row id or -1 on failure, and the cast to int keeps -1 as -1.
        long newRowId = db.insert("tFisUstBilgi", null, values);

        closeDatabase();
        return (int) newRowId;
    }

    /**
     * Builds one FisModel per remaining cursor row and closes the cursor on both paths. Date
     * columns are turned back into Date objects from their millisecond values.
     */
    public List<FisModel> toList(Cursor c) {
        List<FisModel> list = new ArrayList<>();
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                FisModel item = new FisModel();
                item.setFisUstBilgiId(c.getInt(c.getColumnIndexOrThrow("FisUstBilgiId")));
                item.setCariId(c.getInt(c.getColumnIndexOrThrow("RefCariId")));
                item.setTeslimCariId(c.getInt(c.getColumnIndexOrThrow("RefTeslimCariId")));
                item.setFisTipiId(c.getInt(c.getColumnIndexOrThrow("RefFisTipiId")));
                // The stored int is narrowed to byte here and in FatAltIskRefOranTutarTipiId
                // below, so values above 127 wrap to negative numbers.
                item.setIadeTipiId((byte) c.getInt(c.getColumnIndexOrThrow("RefIadeTipiId")));
                item.setEBelgeTuruId(c.getInt(c.getColumnIndexOrThrow("RefEBelgeTuruId")));
                item.setFisNo(c.getString(c.getColumnIndexOrThrow("FisNo")));
                item.setTarih(new Date(c.getLong(c.getColumnIndexOrThrow("Tarih"))));
                item.setVadeGunu(c.getInt(c.getColumnIndexOrThrow("VadeGunu")));
                item.setVadeTarihi(new Date(c.getLong(c.getColumnIndexOrThrow("VadeTarihi"))));
                item.setDuzeltmeKaydi(c.getInt(c.getColumnIndexOrThrow("DuzeltmeKaydiMi")) == 1);
                item.setTeslimTarihi(new Date(c.getLong(c.getColumnIndexOrThrow("TeslimTarihi"))));
                item.setPlasiyerId(c.getInt(c.getColumnIndexOrThrow("RefPlasiyerId")));
                item.setAciklama(c.getString(c.getColumnIndexOrThrow("Aciklama")));
                item.setBrutToplam(c.getDouble(c.getColumnIndexOrThrow("BrutToplam")));
                item.setIskontoToplam(c.getDouble(c.getColumnIndexOrThrow("IskontoToplam")));
                item.setNetToplam(c.getDouble(c.getColumnIndexOrThrow("NetToplam")));
                item.setKdvToplam(c.getDouble(c.getColumnIndexOrThrow("KdvToplam")));
                item.setFatAltIskOranTutarTipiId((byte) c.getInt(c.getColumnIndexOrThrow("FatAltIskRefOranTutarTipiId")));
                item.setFatAltIskT(c.getDouble(c.getColumnIndexOrThrow("FatAltIskT")));
                item.setFatAltIskO(c.getDouble(c.getColumnIndexOrThrow("FatAltIskO")));
                item.setFatAltIskKosulKalemIdList(c.getString(c.getColumnIndexOrThrow("FatAltIskKosulKalemIdList")));
                item.setGenelToplam(c.getDouble(c.getColumnIndexOrThrow("GenelToplam")));
                item.setEIrsaliyePlaka(c.getString(c.getColumnIndexOrThrow("EIrsaliyePlaka")));
                item.setEIrsaliyeSofor1Tckn(c.getString(c.getColumnIndexOrThrow("EIrsaliyeSofor1Tckn")));
                item.setEIrsaliyeSofor1Adi(c.getString(c.getColumnIndexOrThrow("EIrsaliyeSofor1Adi")));
                item.setEIrsaliyeSofor1Soyadi(c.getString(c.getColumnIndexOrThrow("EIrsaliyeSofor1Soyadi")));

                item.setAppVersiyonNo(c.getString(c.getColumnIndexOrThrow("AppVersiyonNo")));
                item.setAppDbVersiyonNo(c.getInt(c.getColumnIndexOrThrow("AppDbVersiyonNo")));

                item.setYazdirildi(c.getInt(c.getColumnIndexOrThrow("YazdirildiMi")) == 1);
                item.setYazdirilmaSayisi(c.getInt(c.getColumnIndexOrThrow("YazdirilmaSayisi")));
                item.setYazdirilmaTarihi(new Date(c.getLong(c.getColumnIndexOrThrow("YazdirilmaTarihi"))));

                item.setCevrimIci(c.getInt(c.getColumnIndexOrThrow("CevrimIciMi")) == 1);
                item.setAktarildi(c.getInt(c.getColumnIndexOrThrow("AktarildiMi")) == 1);
                item.setAktif(c.getInt(c.getColumnIndexOrThrow("Aktif")) == 1);

                // These three base columns are read through the inherited helpers that match the
                // columns addBaseValues writes in insert.
                item.setPkId(readPkId(c));
                item.setCihazRefKayitKul(readRecordUser(c));
                item.setCihazKayitTarih(readRecordDate(c));

                item.setDuzeltKulId(c.getInt(c.getColumnIndexOrThrow("RefDuzeltKul")));
                item.setDuzeltTarih(new Date(c.getLong(c.getColumnIndexOrThrow("DuzeltTarih"))));

                list.add(item);
            }
            closeCursor(c);
            return list;
        }
        closeCursor(c);
        return list;
    }

    /**
     * Child rows in tFisStokSeriHareket and tFisStokHareket are deleted before the header itself,
     * each within scopeFilter. deleteLinkedRows then runs while the writable database is still
     * open.
     */
    public void deleteCascade(int kayitNo) {
        openWritable();

        db.execSQL("DELETE FROM tFisStokSeriHareket WHERE " + scopeFilter + " AND RefFisUstBilgiId=" + kayitNo);
        db.execSQL("DELETE FROM tFisStokHareket WHERE " + scopeFilter + " AND RefFisUstBilgiId=" + kayitNo);
        db.execSQL("DELETE FROM tFisUstBilgi WHERE " + scopeFilter + " AND FisUstBilgiId=" + kayitNo);

        deleteLinkedRows();

        closeDatabase();
    }

    /**
     * Uses db directly without opening or closing it, so the caller must already hold a writable
     * open database, as deleteCascade does.
     */
    public void deleteLinkedRows() {
        db.execSQL(getOrphanStokSeriSql());
        db.execSQL(getOrphanStokSql());
    }

    public void deleteTransferredBefore(Date ayarlarAktarilmisFisIleriTarih) {

        // Selects transferred headers whose KayitTarih is strictly earlier than the cutoff's
        // milliseconds. This inner select is not narrowed by scopeFilter; only the outer deletes
        // are.
        String subQuery = " SELECT FisUstBilgiId FROM tFisUstBilgi"
                + " WHERE 1=1"
                + " AND AktarildiMi=1"
                + " AND KayitTarih<" + ayarlarAktarilmisFisIleriTarih.getTime();

        // The statements are built before the database is opened and then run in order: serial
        // rows, stock rows, then headers. This way the child deletes can still find their header
        // ids through the subquery.
        String query1 = " DELETE FROM tFisStokSeriHareket WHERE " + scopeFilter + " AND RefFisUstBilgiId IN(" + subQuery + ")";
        String query2 = " DELETE FROM tFisStokHareket WHERE " + scopeFilter + " AND RefFisUstBilgiId IN(" + subQuery + ")";
        String query3 = " DELETE FROM tFisUstBilgi"
                + " WHERE 1=1"
                + " AND " + scopeFilter
                + " AND AktarildiMi=1"
                + " AND KayitTarih<" + ayarlarAktarilmisFisIleriTarih.getTime();

        openWritable();

        db.execSQL(query1);
        db.execSQL(query2);
        db.execSQL(query3);

        closeDatabase();
    }
}

/*
 * Reads, writes and derives per-cari risk rows in the local tCariRisk table, and each method opens
 * the database through BaseDao and closes it before returning. saveRisk replaces any stored row
 * for the same RefCariId by deleting it first and then inserting the server record.
 * getRevisionList reports the stored RefCariId/RevizyonNo pairs. updateCalculatedRisk runs
 * getRiskSummary and writes its two computed totals back into the row. getRiskSummary adds active
 * receipts and collections that are not yet transferred (AktarildiMi=0) to the stored central
 * figures, and most reads are limited by the inherited scopeFilter clause.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.data.ReportTotals;
import app.database.EsoBayiDatabaseHelper;
import app.model.Totals;

import java.util.ArrayList;
import java.util.List;

public class CariRiskDao extends BaseDao {
    public CariRiskDao() {
        // Every instance builds its own EsoBayiDatabaseHelper from the session context, so the
        // session must already hold a context when the DAO is created.
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public Totals findRiskByCari(int cariId) {
        Totals ret;
        openReadable();

        String sql = "SELECT * FROM tCariRisk WHERE " + scopeFilter;
        sql += " AND RefCariId=" + cariId;

        // readRisks closes the cursor itself, so only the database connection is left to close
        // here.
        List<Totals> res = readRisks(db.rawQuery(sql, null));
        if (res.size() > 0) {
            ret = res.get(0);
        } else {
            // When no row exists, the caller still gets a Totals whose lineCount is the requested
            // cariId and whose rounded flag (RiskTakibiVarMi) is false.
            ret = new Totals();
            ret.setRounded(false);
            ret.setLineCount(cariId);
        }

        closeDatabase();

        return ret;
    }

    //Uygulama Tablolarına Göre Net Hesaplanmış Risk Miktarını Döner
    public ReportTotals getRiskSummary(int cariId) {
        // These defaults are what the caller receives when the query returns no row: the cari id,
        // risk tracking off, and every amount left as ReportTotals constructs it.
        ReportTotals ret = new ReportTotals();
        ret.setIndex(cariId);
        ret.setActive(false);

        openReadable();

        // The innermost UNION sums untransferred receipts and collections per cari. The middle
        // level joins the stored central figures and derives TopBakiye, and the outer level
        // derives the two Hesaplanan values.
        String sql = " SELECT * FROM(";
        sql += " SELECT";
        sql += "    tt.CariId,";
        sql += "    tt.RiskTakibiVarMi,";
        sql += "    tt.MerkezTopRisk,";
        sql += "    tt.MerkezTopBakiye,";
        sql += "    tt.AktarilmayanKayitCariAlacak,";
        sql += "    tt.AktarilmayanKayitCariBorc,";
        sql += "    tt.TopBakiye AS AktarilmayanKayitTopBakiye,";
        // Example: MerkezTopRisk 1000 with untransferred Borc 300 and Alacak 50 gives TopBakiye
        // 250, so HesaplananTopRisk is 1000 - 250 = 750.
        sql += "    (tt.MerkezTopRisk - tt.TopBakiye) AS HesaplananTopRisk,";
        // With the same numbers and MerkezTopBakiye 400, HesaplananTopBakiye is 400 + 250 = 650.
        sql += "    (tt.MerkezTopBakiye + tt.TopBakiye) AS HesaplananTopBakiye";
        sql += " FROM (";
        sql += "    SELECT";
        sql += "        t.CariId,";
        sql += "        IFNULL(caRisk.RiskTakibiVarMi, 0) as RiskTakibiVarMi,";
        sql += "        IFNULL(caRisk.TopRisk, 0.0) as MerkezTopRisk,";
        sql += "        IFNULL(caRisk.TopBakiye, 0.0) AS MerkezTopBakiye,";
        sql += "        IFNULL(SUM(t.Alacak), 0.0) as AktarilmayanKayitCariAlacak,";
        sql += "        IFNULL(SUM(t.Borc), 0.0) as AktarilmayanKayitCariBorc,";
        // This is Borc minus Alacak across both union rows. Each branch's CASE yields 0.0 for
        // unmatched joins, so the sums are numbers even when the cari has no receipts or
        // collections.
        sql += "        (SUM(t.Borc)-SUM(t.Alacak)) as TopBakiye,";
        sql += "        (CASE WHEN caRisk.RiskTakibiVarMi=1 THEN ((SUM(t.Alacak)-SUM(t.Borc)) + IFNULL(caRisk.RiskLimiti, 0.0)) ELSE 0.0 END) as TopRisk";
        sql += "    FROM    (";
        sql += "        SELECT";
        sql += "            ca.CariId,";
        // Only receipts of types 4 or 5 whose fis direction is 2 count as Alacak. Only types 1 or
        // 2 with direction 1 count as Borc.
        sql += "            SUM(CASE WHEN ub.RefFisTipiId IN(4,5) and fisTipi.RefFisYonuId=2 THEN ub.GenelToplam ELSE 0.0 END) AS Alacak,";
        sql += "            SUM(CASE WHEN ub.RefFisTipiId IN(1,2) and fisTipi.RefFisYonuId=1 THEN ub.GenelToplam ELSE 0.0 END) AS Borc";
        sql += "        FROM tCari ca";
        sql += "        LEFT OUTER JOIN tCariRisk caRisk ON  caRisk.RefCariId=ca.CariId AND caRisk." + scopeFilter;
        // The join itself filters to active, untransferred receipts of the four counted types.
        // Because it is a LEFT join, the cari row survives even with no receipts.
        sql += "        LEFT OUTER JOIN tFisUstBilgi ub ON ub.RefCariId=ca.CariId AND ub.Aktif=1 AND ub.RefFisTipiId IN(1,2,4,5) AND ub.AktarildiMi=0 AND ub." + scopeFilter;
        sql += "        LEFT OUTER JOIN tFisTipi fisTipi ON fisTipi.FisTipiId=ub.RefFisTipiId";
        sql += "        WHERE 1=1";
        sql += "            AND ca." + scopeFilter;
        sql += "            AND ca.CariId=" + cariId;
        sql += "        GROUP BY";
        sql += "            ca.CariId";
        // UNION ALL keeps both branch rows even when they are identical. For example, receipts and
        // collections that are both Alacak 100, Borc 0 are summed to 200 instead of collapsing to
        // 100.
        sql += "        UNION ALL";
        sql += "        SELECT";
        sql += "            ca.CariId,";
        // Collections with RefTahsilatYonuId 2 count as Alacak, and those with 1 count as Borc,
        // taking their Tutar.
        sql += "            SUM(CASE WHEN ta.RefTahsilatYonuId IN(2) THEN ta.Tutar ELSE 0 END) AS Alacak,";
        sql += "            SUM(CASE WHEN ta.RefTahsilatYonuId IN(1) THEN ta.Tutar ELSE 0 END) AS Borc";
        sql += "        FROM tCari ca";
        sql += "        LEFT OUTER JOIN tCariRisk caRisk ON caRisk.RefCariId=ca.CariId AND caRisk." + scopeFilter;
        sql += "        LEFT OUTER JOIN tTahsilat ta ON ta.RefCariId=ca.CariId AND ta.Aktif=1 AND ta.AktarildiMi=0 AND ta." + scopeFilter;
        sql += "        WHERE 1=1";
        sql += "            AND ca." + scopeFilter;
        sql += "            AND ca.CariId=" + cariId;
        sql += "        GROUP BY";
        sql += "            ca.CariId";
        sql += "    ) t";
        sql += "    INNER JOIN tCari ca ON ca.CariId=t.CariId AND ca." + scopeFilter;
        sql += "    LEFT OUTER JOIN tCariRisk caRisk ON caRisk.RefCariId=t.CariId AND caRisk." + scopeFilter;
        sql += "    GROUP BY";
        sql += "        t.CariId, ca.RiskLimiti";
        sql += " ) tt WHERE 1=1 AND tt.CariId=" + cariId;
        sql += ") ttt";

        Cursor res = db.rawQuery(sql, null);
        // Only the first row is read. An empty result leaves the defaults set above.
        if (res != null && res.getCount() > 0) {
            res.moveToNext();
            ret.setIndex(res.getInt(res.getColumnIndexOrThrow("CariId")));
            ret.setActive(res.getInt(res.getColumnIndexOrThrow("RiskTakibiVarMi")) == 1);
            // The generic setters carry these columns: subtotal=MerkezTopRisk,
            // discount=MerkezTopBakiye, tax=Alacak, fee=Borc, rounding=untransferred balance,
            // totalA=HesaplananTopRisk, totalB=HesaplananTopBakiye.
            ret.setSubtotal(res.getDouble(res.getColumnIndexOrThrow("MerkezTopRisk")));
            ret.setDiscount(res.getDouble(res.getColumnIndexOrThrow("MerkezTopBakiye")));
            ret.setTax(res.getDouble(res.getColumnIndexOrThrow("AktarilmayanKayitCariAlacak")));
            ret.setFee(res.getDouble(res.getColumnIndexOrThrow("AktarilmayanKayitCariBorc")));
            ret.setRounding(res.getDouble(res.getColumnIndexOrThrow("AktarilmayanKayitTopBakiye")));
            ret.setTotalA(res.getDouble(res.getColumnIndexOrThrow("HesaplananTopRisk")));
            ret.setTotalB(res.getDouble(res.getColumnIndexOrThrow("HesaplananTopBakiye")));
        }
        closeCursor(res);
        closeDatabase();

        return ret;
    }

    //Kayıt edilen kaydı revizyon no listesini döner
    public List<CarilerRiskPostIstek.Kayit> getRevisionList() {
        // Returns one Kayit per tCariRisk row within scopeFilter, or an empty list when none
        // exist.
        List<CarilerRiskPostIstek.Kayit> ret = new ArrayList<CarilerRiskPostIstek.Kayit>();

        openReadable();
        Cursor res = db.rawQuery("SELECT RefCariId, RevizyonNo FROM tCariRisk WHERE " + scopeFilter, null);

        while(res.moveToNext()) {
            ret.add(new CarilerRiskPostIstek.Kayit(
                    res.getInt(res.getColumnIndexOrThrow("RefCariId")),
                    res.getInt(res.getColumnIndexOrThrow("RevizyonNo"))
            ));
        }
        closeCursor(res);
        closeDatabase();

        return ret;
    }

    //Calculated Risk/Balance
    public void updateCalculatedRisk(int cariId) {
        // Ids of zero or below return at once without opening the database.
        if (cariId <= 0) {
            return;
        }

        // getRiskSummary opens and closes the database itself, so it must finish before
        // openWritable below.
        ReportTotals toplamlar = getRiskSummary(cariId);

        openWritable();
        ContentValues kv = new ContentValues();
        // updateCalculatedRisk reads only totalA and totalB from the summary.
        kv.put("HesaplananTopRisk", toplamlar.getTotalA());
        kv.put("HesaplananTopBakiye", toplamlar.getTotalB());
        
        // addBaseValues returns the values to write, so its result replaces kv.
        kv = addBaseValues(kv);

        // The where clause matches RefCariId only, with no scopeFilter. If no row exists for this
        // cari, nothing is written.
        db.update("tCariRisk", kv, "RefCariId="+cariId, null);

        closeDatabase();
    }

    //Kaydeder
    public void saveRisk(CarilerRiskPostCevap.Risk kayit) {
        // Deleting first means saveRisk leaves exactly one row for this RefCariId. The delete
        // opens and closes its own connection before openWritable.
        deleteByCariId(kayit.getRefCariId());

        openWritable();
        ContentValues kv = new ContentValues();
        kv.put("RefAnaCariId", kayit.getRefAnaCariId());
        kv.put("RefCariId", kayit.getRefCariId());
        // Booleans are stored as 1/0. readRisks turns them back into booleans by comparing with 1.
        kv.put("RiskTakibiVarMi", kayit.isRiskTakibiVarMi() ? 1 : 0);
        kv.put("TopRisk", kayit.getTopRisk());
        kv.put("RiskLimiti", kayit.getRiskLimiti());
        kv.put("Teminat", kayit.getTeminat());
        kv.put("CariBorc", kayit.getCariBorc());
        kv.put("CariAlacak", kayit.getCariAlacak());
        kv.put("TopBakiye", kayit.getTopBakiye());
        kv.put("CekRiski", kayit.getCekRiski());
        kv.put("CekCiroRiski", kayit.getCekCiroRiski());
        kv.put("SenetRiski", kayit.getSenetRiski());
        kv.put("SenetCiroRiski", kayit.getSenetCiroRiski());
        kv.put("IrsaliyeRiski", kayit.getIrsaliyeRiski());
        kv.put("SiparisRiski", kayit.getSiparisRiski());
        kv.put("YuklemeRiski", kayit.getYuklemeRiski());
        kv.put("SevkRiski", kayit.getSevkRiski());
        kv.put("SipRiskVarMi", kayit.isSipRiskVarMi() ? 1 : 0);
        kv.put("RevizyonNo", kayit.getRevizyonNo());

        kv = addBaseValues(kv);
        insertAndClose("tCariRisk", kv);
    }

    /**
     * Maps every row into a Totals and closes the cursor, so callers must not use it afterwards. A
     * null or empty cursor yields an empty list.
     */
    public List<Totals> readRisks(Cursor res) {
        List<Totals> ret = new ArrayList<Totals>();

        if (res != null && res.getCount() > 0) {
            while(res.moveToNext()) {
                Totals kayit = new Totals();
                // The field mapping to keep in step with saveRisk: itemCount=RefAnaCariId,
                // lineCount=RefCariId, rounded=RiskTakibiVarMi and precision=RevizyonNo. The
                // remaining amounts follow in column order.
                kayit.setItemCount(res.getInt(res.getColumnIndexOrThrow("RefAnaCariId")));
                kayit.setLineCount(res.getInt(res.getColumnIndexOrThrow("RefCariId")));
                kayit.setRounded(res.getInt(res.getColumnIndexOrThrow("RiskTakibiVarMi")) == 1);
                kayit.setGrossTotal(res.getDouble(res.getColumnIndexOrThrow("TopRisk")));
                kayit.setNetTotal(res.getDouble(res.getColumnIndexOrThrow("RiskLimiti")));
                kayit.setTaxTotal(res.getDouble(res.getColumnIndexOrThrow("Teminat")));
                kayit.setRoundingAdjustment(res.getDouble(res.getColumnIndexOrThrow("CariBorc")));
                kayit.setDiscountTotal(res.getDouble(res.getColumnIndexOrThrow("CariAlacak")));
                kayit.setBaseAmount(res.getDouble(res.getColumnIndexOrThrow("TopBakiye")));
                kayit.setShippingTotal(res.getDouble(res.getColumnIndexOrThrow("CekRiski")));
                kayit.setTotalDue(res.getDouble(res.getColumnIndexOrThrow("CekCiroRiski")));
                kayit.setCredit(res.getDouble(res.getColumnIndexOrThrow("SenetRiski")));
                kayit.setSubtotal(res.getDouble(res.getColumnIndexOrThrow("SenetCiroRiski")));
                kayit.setFinalTotal(res.getDouble(res.getColumnIndexOrThrow("IrsaliyeRiski")));
                kayit.setPayable(res.getDouble(res.getColumnIndexOrThrow("SiparisRiski")));
                kayit.setDiscount(res.getDouble(res.getColumnIndexOrThrow("YuklemeRiski")));
                kayit.setAdjustment(res.getDouble(res.getColumnIndexOrThrow("SevkRiski")));
                kayit.setExempt(res.getInt(res.getColumnIndexOrThrow("SipRiskVarMi")) == 1);
                kayit.setPrecision(res.getInt(res.getColumnIndexOrThrow("RevizyonNo")));
                kayit.setPkId(readPkId(res));
                kayit.setCihazRefKayitKul(readRecordUser(res));
                kayit.setCihazKayitTarih(readRecordDate(res));

                ret.add(kayit);
            }
        }
        closeCursor(res);

        return ret;
    }

    public void deleteByCariId(int cariId) {
        openWritable();
        // This delete has no scopeFilter, so it removes the cari's rows in every scope.
        db.execSQL("DELETE FROM tCariRisk WHERE RefCariId="+cariId);
        closeDatabase();
    }

    public void deleteByCariIds(List<Integer> cariIds) {
        // A null or empty list returns without opening the database.
        if (cariIds == null || cariIds.size() == 0) {
            return;
        }
        openWritable();
        db.execSQL("DELETE FROM tCariRisk WHERE RefCariId in(" + NetworkUtils.joinIntegers(cariIds) + ")");
        closeDatabase();
    }

    /**
     * Removes every tCariRisk row whose RefCariId is not in the given list, regardless of scope.
     */
    public void deleteExcludingCariIds(List<Integer> ids) {
        openWritable();

        String sql = " DELETE FROM tCariRisk WHERE ";
        sql += " RefCariId NOT IN(" + NetworkUtils.joinIntegers(ids) + ")";

        db.execSQL(sql);

        closeDatabase();
    }

    public void deleteAll() {
        openWritable();
        // Clears the whole table, with no scopeFilter.
        db.execSQL("DELETE FROM tCariRisk");
        closeDatabase();
    }

}

/*
 * Reads and writes stock rows in tStok and maps them to Product objects through readStoklar.
 * Lookups join each stock with its balance from tStokBakiye and its unit from tOlcuBr. Each lookup
 * builds its SQL text, opens the database, runs rawQuery and hands the cursor to readStoklar,
 * which closes the cursor; the lookup then closes the database. insert deletes any row with the
 * same id before writing, so inserting the same id again replaces the row. getRevisionList returns
 * id and revision pairs as StoklarPostIstek.Kayit records, and the delete methods remove rows by
 * id within scope.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.auth.SettingKey;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.Product;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarPostIstek;
import com.soldaza.esobayimobilapp.models.Vm$AyarFisIsSutAlimIrsaliyesindeKullanilabilecekStoklar;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for tStok. Every query and delete adds scopeFilter, and each method opens and ends its own
 * read or write block.
 */
public class StokDao extends BaseDao {

    /**
     * Each DAO instance builds its own database helper from the session's context.
     */
    public StokDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public Product findById(int stokId) {
        openReadable();

        String sql = "SELECT *";
        sql += " FROM tStok st";
        // scopeFilter is appended right after an alias and a dot, so its text has to start with a
        // column name, and that column must exist in tStokBakiye as well as in tStok.
        sql += " LEFT OUTER JOIN tStokBakiye sb ON sb." + scopeFilter + " AND sb.RefStokId=st.StokId";
        sql += " LEFT OUTER JOIN tOlcuBr ob ON ob.OlcuBrId=st.RefOlcuBrId";
        sql += " WHERE st." + scopeFilter;
        // @stokId is a named SQLite parameter bound to the single argument below, so the id is
        // never spliced into the SQL text. SELECT * returns every column of all three joined
        // tables.
        sql += " AND st.StokId=@stokId";

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(stokId)});
        List<Product> stokList = readStoklar(cursor);

        // readStoklar returns an empty list when no row matched, so an unknown id yields null; if
        // the join returns more than one row, only the first is used.
        if (stokList != null && stokList.size() > 0) {
            closeDatabase();
            return stokList.get(0);
        } else {
            closeDatabase();
            return null;
        }
    }

    public List<Product> findAll() {
        openReadable();

        // Bakiye ve birim bilgileri
        String sql = "SELECT st.*, IFNULL(sb.StokBakiye, 0) AS StokBakiye, ob.OlcuBrKodu, ob.OlcuBrAdi, ob.OndalikGirebilirMi";
        sql += " FROM tStok st";
        sql += " LEFT OUTER JOIN tStokBakiye sb ON sb." + scopeFilter + " AND sb.RefStokId=st.StokId";
        sql += " LEFT OUTER JOIN tOlcuBr ob ON ob.OlcuBrId=st.RefOlcuBrId";
        sql += " WHERE st." + scopeFilter;

        // IFNULL turns a missing balance row into 0, so StokBakiye is never null in these rows;
        // nothing is parameterised, so no bind arguments are passed.
        Cursor cursor = db.rawQuery(sql, null);
        List<Product> result = readStoklar(cursor);
        closeDatabase();

        return result;
    }

    public List<Product> findByIds(List<Integer> stokIdList) {
        openReadable();

        // Bakiye ve birim bilgileri
        String sql = "SELECT st.*, IFNULL(sb.StokBakiye, 0) AS StokBakiye, ob.OlcuBrKodu, ob.OlcuBrAdi, ob.OndalikGirebilirMi";
        sql += " FROM tStok st";
        sql += " LEFT OUTER JOIN tStokBakiye sb ON sb." + scopeFilter + " AND sb.RefStokId=st.StokId";
        sql += " LEFT OUTER JOIN tOlcuBr ob ON ob.OlcuBrId=st.RefOlcuBrId";
        sql += " WHERE 1=1";
        sql += " AND st." + scopeFilter;
        // The ids go into the SQL as integers joined by NetworkUtils.joinIntegers, not as bind
        // arguments.
        sql += " AND st.StokId IN(" + NetworkUtils.joinIntegers(stokIdList) + ")";

        Cursor cursor = db.rawQuery(sql, null);
        List<Product> result = readStoklar(cursor);
        closeDatabase();

        return result;
    }

    public List<Product> search(String refStokGrupKodu, String aranan, boolean stokBakiyeligetir, boolean kullanilabilecekStoklarGetir) {
        List<String> stringliFiltreler = new ArrayList<>();

        // Bakiyeli olmasını istiyorsak bakiye sorgusunu al
        String bakiyeSql = "SELECT RefStokId FROM tStokBakiye sb WHERE sb." + scopeFilter;
        bakiyeSql += " AND sb.StokBakiye>0";

        // Bakiye ve birim bilgileri
        String sql = "SELECT st.*, IFNULL(sb.StokBakiye, 0) AS StokBakiye, ob.OlcuBrKodu, ob.OlcuBrAdi, ob.OndalikGirebilirMi";
        sql += " FROM tStok st";
        sql += " LEFT OUTER JOIN tStokBakiye sb ON sb." + scopeFilter + " AND sb.RefStokId=st.StokId";
        sql += " LEFT OUTER JOIN tOlcuBr ob ON ob.OlcuBrId=st.RefOlcuBrId";
        sql += " WHERE st." + scopeFilter;

        // A stock passes when its balance in scope is above 0, or when its BakiyeKontroluVarMi is
        // 0, whatever its balance.
        if (stokBakiyeligetir)
            sql += " AND (st.StokId IN(" + bakiyeSql + ") OR st.BakiyeKontroluVarMi=0)";

        // Ayardaki kullanılabilecek stoklarla sınırla
        if (kullanilabilecekStoklarGetir) {
            BranchSettingDao _branchSettingDao = new BranchSettingDao();
            Vm$AyarFisIsSutAlimIrsaliyesindeKullanilabilecekStoklar usableStoklar = _branchSettingDao.getValue(SettingKey.FisIsSutAlimIrsaliyesindeKullanilabilecekStoklar, Vm$AyarFisIsSutAlimIrsaliyesindeKullanilabilecekStoklar.class, new Vm$AyarFisIsSutAlimIrsaliyesindeKullanilabilecekStoklar());
            // An empty id list from the setting appends AND 1=2, which matches no row, so the
            // result is empty rather than unrestricted.
            if (usableStoklar.getStokIdList().size() > 0)
                sql += " AND st.StokId IN(" + NetworkUtils.joinIntegers(usableStoklar.getStokIdList()) + ")";
            else sql += " AND 1=2";
        }

        // Null, empty or the literal "Tümü" means no group filter; getGroupNames returns "Tümü" as
        // its first entry.
        if (!NetworkUtils.isNullOrEmpty(refStokGrupKodu) && !refStokGrupKodu.equals("Tümü")) {
            stringliFiltreler.add(refStokGrupKodu);
            sql += " AND st.RefStokGrupKodu IS NOT NULL AND st.RefStokGrupKodu=@refStokGrupKodu";
        }

        if (!NetworkUtils.isNullOrEmpty(aranan)) {
            // The search text is wrapped in % so that LIKE matches it anywhere in the name, the
            // short name or the code.
            stringliFiltreler.add("%" + aranan + "%");
            sql += " AND";
            sql += "( ";
            sql += "    st.StokAdi like @aranan";
            sql += " OR st.KisaStokAdi like @aranan";
            sql += " OR st.StokKodu like @aranan";
            sql += ")";
        }

        // Sorting by group code first lets getGroupNames collect the codes in this order.
        sql += " ORDER BY st.ReFStokGrupKodu, st.StokAdi";

        // The database is opened only after the SQL is finished, including the settings lookup
        // through BranchSettingDao.
        openReadable();

        Cursor cursor = db.rawQuery(sql, stringliFiltreler.toArray(new String[stringliFiltreler.size()]));
        List<Product> result = readStoklar(cursor);
        closeDatabase();

        return result;
    }

    /**
     * Runs search with no group, text or usable-stock limits and collects the distinct non-empty
     * RefStokGrupKodu values, which are read into the Product code, after the leading "Tümü". For
     * example, codes A, A, null, B in row order give [Tümü, A, B].
     */
    public List<String> getGroupNames(boolean stokBakiyeligetir) {
        List<String> result = new ArrayList<>();
        result.add("Tümü");

        List<Product> stoklar = search(null, null, stokBakiyeligetir, false);
        if (stoklar == null || stoklar.size() <= 0)
            return result;

        for (Product stok : stoklar) {
            if (!NetworkUtils.isNullOrEmpty(stok.getCode()) && !result.contains(stok.getCode()))
                result.add(stok.getCode());
        }

        return result;
    }

    /**
     * Returns an empty list when no row is in scope; each record pairs a row's StokId with its
     * RevizyonNo.
     */
    public List<StoklarPostIstek.Kayit> getRevisionList() {

        List<StoklarPostIstek.Kayit> revizyonList = new ArrayList<>();

        openReadable();

        Cursor cursor = db.rawQuery("SELECT StokId, RevizyonNo FROM tStok WHERE " + scopeFilter, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                StoklarPostIstek.Kayit item = new StoklarPostIstek.Kayit(
                        cursor.getInt(cursor.getColumnIndexOrThrow("StokId")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("RevizyonNo"))
                );
                revizyonList.add(item);
            }
        }

        closeCursor(cursor);
        closeDatabase();

        return revizyonList;
    }

    public void insert(Product item) {
        // deleteById opens and closes its own writable block, so it has to finish before
        // openWritable below. It removes any existing row with this StokId so that the insert
        // replaces it.
        deleteById(item.getQuantity());

        openWritable();

        // Each getter is stored under the tStok column that readStoklar reads back into the
        // matching setter, with booleans stored as 1 or 0. A change to one mapping has to be made
        // in both methods.
        ContentValues cv = new ContentValues();
        cv.put("StokId", item.getQuantity());
        cv.put("RefOlcuBrId", item.getCategoryId());
        cv.put("RefStokTuruId", item.getStock());
        cv.put("RefStokGrupKodu", item.getCode());
        cv.put("StokKodu", item.getUnit());
        cv.put("StokAdi", item.getName());
        cv.put("KisaStokAdi", item.getDescription());
        cv.put("DipFiyatUygVarMi", item.isTaxable() ? 1 : 0);
        cv.put("SatisFiyat", item.getPrice());
        cv.put("AlisFiyat", item.getCost());
        cv.put("IadeFiyat", item.getWeight());
        cv.put("NetBirimAgirlik", item.getVolume());
        cv.put("BrutBirimAgirlik", item.getLength());
        cv.put("KdvOrani", item.getDepth());
        cv.put("OtvOrani", item.getTaxRate());
        cv.put("RevizyonNo", item.getReorderLevel());
        cv.put("SatistaSeriliMi", item.isOnSale() ? 1 : 0);
        cv.put("AlistaSeriliMi", item.isFeatured() ? 1 : 0);
        cv.put("BakiyeKontroluVarMi", item.isArchived() ? 1 : 0);

        // The values returned by addBaseValues, not cv itself, are the ones written.
        ContentValues finalCv = addBaseValues(cv);
        insertAndClose("tStok", finalCv);
    }

    /**
     * Does not open or close the database, since its callers do that around it. It closes the
     * cursor on every path, and a null or empty cursor returns an empty list.
     */
    public List<Product> readStoklar(Cursor cursor) {
        List<Product> result = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
            return result;
        }

        while (cursor.moveToNext()) {
            Product item = new Product();
            item.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("StokId")));
            item.setCategoryId(cursor.getInt(cursor.getColumnIndexOrThrow("RefOlcuBrId")));
            item.setStock(cursor.getInt(cursor.getColumnIndexOrThrow("RefStokTuruId")));
            item.setCode(cursor.getString(cursor.getColumnIndexOrThrow("RefStokGrupKodu")));
            item.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("StokKodu")));
            item.setName(cursor.getString(cursor.getColumnIndexOrThrow("StokAdi")));
            item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("KisaStokAdi")));
            // A stored flag counts as true only when it is exactly 1.
            item.setTaxable(cursor.getInt(cursor.getColumnIndexOrThrow("DipFiyatUygVarMi")) == 1);
            item.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("SatisFiyat")));
            item.setCost(cursor.getDouble(cursor.getColumnIndexOrThrow("AlisFiyat")));
            item.setWeight(cursor.getDouble(cursor.getColumnIndexOrThrow("IadeFiyat")));
            item.setVolume(cursor.getDouble(cursor.getColumnIndexOrThrow("NetBirimAgirlik")));
            item.setLength(cursor.getDouble(cursor.getColumnIndexOrThrow("BrutBirimAgirlik")));
            item.setDepth(cursor.getDouble(cursor.getColumnIndexOrThrow("KdvOrani")));
            item.setTaxRate(cursor.getDouble(cursor.getColumnIndexOrThrow("OtvOrani")));
            item.setReorderLevel(cursor.getInt(cursor.getColumnIndexOrThrow("RevizyonNo")));
            item.setOnSale(cursor.getInt(cursor.getColumnIndexOrThrow("SatistaSeriliMi")) == 1);
            item.setFeatured(cursor.getInt(cursor.getColumnIndexOrThrow("AlistaSeriliMi")) == 1);
            item.setArchived(cursor.getInt(cursor.getColumnIndexOrThrow("BakiyeKontroluVarMi")) == 1);
            item.setPkId(readPkId(cursor));
            item.setCihazRefKayitKul(readRecordUser(cursor));
            item.setCihazKayitTarih(readRecordDate(cursor));

            int columnIndex;

            // The joined columns fill rating (the balance), sku and barcode (the unit code and
            // name) and discontinued (OndalikGirebilirMi). Every query in this class that uses
            // readStoklar selects these columns.
            if ((columnIndex = cursor.getColumnIndexOrThrow("StokBakiye")) > -1)
                item.setRating(cursor.getDouble(columnIndex));

            if ((columnIndex = cursor.getColumnIndexOrThrow("OlcuBrKodu")) > -1)
                item.setSku(cursor.getString(columnIndex));

            if ((columnIndex = cursor.getColumnIndexOrThrow("OlcuBrAdi")) > -1)
                item.setBarcode(cursor.getString(columnIndex));

            if ((columnIndex = cursor.getColumnIndexOrThrow("OndalikGirebilirMi")) > -1)
                item.setDiscontinued(cursor.getInt(columnIndex) == 1);

            result.add(item);
        }

        closeCursor(cursor);

        return result;
    }

    public void deleteById(int stokId) {
        openWritable();
        // The int id is concatenated directly into the SQL, and only rows inside scopeFilter are
        // removed.
        String sql = "DELETE FROM tStok WHERE " + scopeFilter + " AND StokId=" + stokId;
        db.execSQL(sql);
        closeDatabase();
    }

    public void deleteByIds(List<Integer> stokIdList) {
        // A null or empty list returns before the database is opened, so no empty IN list is run.
        if (stokIdList == null || stokIdList.size() == 0)
            return;

        openWritable();
        String sql = "DELETE FROM tStok WHERE " + scopeFilter + " AND StokId in(" + NetworkUtils.joinIntegers(stokIdList) + ")";
        db.execSQL(sql);
        closeDatabase();
    }

    public void deleteAllExcept(List<Integer> stokIdList) {
        openWritable();
        // Removes every in-scope row whose StokId is not in the list, so only the listed stocks
        // remain.
        String sql = " DELETE FROM tStok WHERE " + scopeFilter + " AND StokId NOT IN(" + NetworkUtils.joinIntegers(stokIdList) + ")";
        db.execSQL(sql);
        closeDatabase();
    }

    public void deleteAll() {
        openWritable();
        // Deletes only rows that match scopeFilter.
        String sql = "DELETE FROM tStok WHERE " + scopeFilter;
        db.execSQL(sql);
        closeDatabase();
    }
}

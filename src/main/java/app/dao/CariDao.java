/*
 * Reads and writes customer records in tCari, together with their salesperson route rows in
 * tCariPlasiyer and risk rows in tCariRisk. Every query and delete is limited by the scopeFilter
 * condition inherited from BaseDao. Each customer query selects ca.* plus the three computed
 * columns from buildStatsColumns and passes the cursor to readList, which needs those columns.
 * Methods that run SQL open their own readable or writable connection and close it before
 * returning. readList and buildStatsColumns only work with what they are given.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.soldaza.esobayimobilapp.api.model.cariler.CarilerPostIstek;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.Customer;
import app.model.Settings;

public class CariDao extends BaseDao {

    /**
     * Each instance builds its own EsoBayiDatabaseHelper from the context that AppSession holds at
     * construction time.
     */
    public CariDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Keeps only the listed customers and removes every other in-scope customer together with its
     * risk and route rows, clearing the child tables before tCari. With ids 3 and 7, customer 5
     * loses its tCariRisk, tCariPlasiyer and tCari rows, while 3 and 7 stay.
     */
    public void deleteExcept(List<Integer> ids) {

        // A null or empty list returns without deleting anything, rather than emptying the tables;
        // deleteAll is the call that clears everything.
        if (ids == null || ids.size() == 0) return;

        openWritable();

        db.execSQL("DELETE FROM tCariRisk WHERE " + scopeFilter + " AND RefCariId NOT IN(" + NetworkUtils.joinIntegers(ids) + ")");

        db.execSQL("DELETE FROM tCariPlasiyer WHERE " + scopeFilter + " AND RefCariId NOT IN(" + NetworkUtils.joinIntegers(ids) + ")");

        db.execSQL("DELETE FROM tCari WHERE " + scopeFilter + " AND CariId NOT IN(" + NetworkUtils.joinIntegers(ids) + ")");

        closeDatabase();
    }

    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tCari WHERE " + scopeFilter);
        db.execSQL("DELETE FROM tCariPlasiyer WHERE " + scopeFilter);
        db.execSQL("DELETE FROM tCariRisk WHERE " + scopeFilter);
        closeDatabase();
    }

    /**
     * Case-insensitive substring search over name, code, short name and tax number, ordered by
     * CariAdi. The input is lowercased and wrapped in % signs, so "Ali" becomes %ali% and matches
     * a name such as "Kalip". search must be non-null, and any % or _ typed by the user acts as a
     * LIKE wildcard. VergiNo is compared without LOWER.
     */
    public List<Customer> searchByText(String search) {
        search = "%" + search.toLowerCase() + "%";

        String sql = "SELECT ca.*, " + buildStatsColumns("ca")
                + " FROM tCari ca WHERE ca." + scopeFilter
                + " AND "
                + " ( LOWER(ca.CariAdi) LIKE @ara "
                + " OR LOWER(ca.CariKodu) LIKE @ara "
                + " OR LOWER(ca.CariKisaAdi) LIKE @ara "
                + " OR LOWER(ca.CariAdi) LIKE @ara "
                + " OR ca.VergiNo LIKE @ara )"
                + " ORDER BY ca.CariAdi";

        // One argument is enough because every @ara is the same named SQLite parameter, so the
        // single bound value feeds all five LIKE tests.
        String[] args = new String[]{search};

        openReadable();

        List<Customer> items = readList(db.rawQuery(sql, args));
        closeDatabase();
        return items;
    }

    /**
     * Returns the first in-scope customer with this CariId, with its computed stats filled in, or
     * null when no row matches.
     */
    public Customer getById(int id) {

        String sql = "SELECT ca.*, " + buildStatsColumns("ca")
                + " FROM tCari ca WHERE ca." + scopeFilter + " AND ca.CariId=@cariId";

        String[] args = new String[]{String.valueOf(id)};

        openReadable();

        List<Customer> caris = readList(db.rawQuery(sql, args));

        Customer item = null;

        if (caris != null && caris.size() > 0)
            item = caris.get(0);

        closeDatabase();

        return item;
    }

    /**
     * Lists every in-scope customer as a (CariId, RevizyonNo) pair in the CarilerPostIstek.Kayit
     * form. An empty table gives an empty list, never null.
     */
    public List<CarilerPostIstek.Kayit> getRevisions() {
        openReadable();

        List<CarilerPostIstek.Kayit> list = new ArrayList<>();

        String sql = "SELECT CariId, RevizyonNo FROM tCari WHERE " + scopeFilter;

        Cursor cursor = db.rawQuery(sql, null);

        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
            closeDatabase();
            return list;
        }

        while (cursor.moveToNext()) {
            CarilerPostIstek.Kayit dto = new CarilerPostIstek.Kayit(
                    cursor.getInt(cursor.getColumnIndexOrThrow("CariId")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("RevizyonNo"))
            );
            list.add(dto);
        }

        closeCursor(cursor);
        closeDatabase();

        return list;
    }

    /**
     * Adds two amounts. The first is the GenelToplam of the customer's open receipts: active, not
     * yet transferred (AktarildiMi=0) and of receipt type 1. The second is the
     * EArsivKontroluIcinGenelToplam stored on the customer. Each part is wrapped in IFNULL, so a
     * missing side counts as 0. Receipts of 100 and 40 plus a stored 60 give 200, and a customer
     * with neither gives 0.
     */
    public double getGrandTotal(int customerId) {

        openReadable();
        double balance = 0;

        String sql = "SELECT("
                + "IFNULL("

                // Açık fişlerin toplamları
                + "("
                + " SELECT SUM(ub.GenelToplam) as GenelToplam "
                + " FROM tFisUstBilgi ub WHERE " + scopeFilter
                + " AND ub.Aktif=1 AND ub.AktarildiMi=0 AND ub.RefFisTipiID IN(1)"
                + " AND ub.RefCariId=" + customerId
                + "), 0)"

                // E-Arşiv toplamı
                + " + IFNULL("
                + "("
                + " SELECT ca.EArsivKontroluIcinGenelToplam FROM tCari ca WHERE " + scopeFilter
                + " AND ca.CariId=" + customerId
                + " LIMIT 1), 0)"

                + ") AS GenelToplam";

        // The outer SELECT has no FROM clause, so it yields exactly one row, whose single
        // GenelToplam column is read after moveToNext.
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor == null || cursor.getCount() <= 0) {
            closeDatabase();
            return balance;
        }

        cursor.moveToNext();

        balance = cursor.getDouble(cursor.getColumnIndexOrThrow("GenelToplam"));

        closeCursor(cursor);
        closeDatabase();

        return balance;
    }

    /**
     * Returns a fragment of three correlated subquery columns, each tied to the outer row through
     * tableAlias.CariId, meant to follow ca.* in a SELECT. With alias "ca" the link reads
     * ub.RefCariId=ca.CariId. readList reads these columns by name and throws if they are absent,
     * so every query that feeds it must include this fragment.
     */
    public String buildStatsColumns(String tableAlias) {

        // The date is taken once, so the receipt and collection counts share the same cutoff.
        Date date = NetworkUtils.today();

        String statsColumns = "";

        // Tarih is compared as epoch milliseconds, so only receipts and collections from the
        // instant returned by NetworkUtils.today() onward are counted.
        statsColumns += " (SELECT COUNT(*) FROM tFisUstBilgi ub WHERE  ub." + scopeFilter + " AND ub.Aktif=1 AND ub.RefCariId=" + tableAlias + ".CariId "
                + "AND ub.Tarih >= "
                + date.getTime()
                + ") as ToplamGirilenFisSayisi";

        // Counts the customer's active tTahsilat rows from the same cutoff as the receipt count
        // above.
        statsColumns += ", (SELECT COUNT(*) FROM tTahsilat ta WHERE  ta." + scopeFilter + " AND ta.Aktif=1 AND ta.RefCariId=" + tableAlias + ".CariId "
                + "AND ta.Tarih >= "
                + date.getTime()
                + ") as ToplamGirilenTahsilatSayisi";

        // Takes TopBakiye from a single tCariRisk row of the customer, chosen by LIMIT 1 when
        // several exist.
        statsColumns += ", (SELECT TopBakiye FROM tCariRisk caRisk WHERE  caRisk." + scopeFilter + " AND caRisk.RefCariId=" + tableAlias + ".CariId LIMIT 1) as TopBakiye";

        return statsColumns;
    }

    /**
     * Returns every in-scope customer with its computed stats, ordered by CariAdi.
     */
    public List<Customer> getAll() {

        String sql = "SELECT ca.*, " + buildStatsColumns("ca")
                + " FROM tCari ca WHERE ca." + scopeFilter
                + " ORDER BY ca.CariAdi";

        openReadable();
        List<Customer> items = readList(db.rawQuery(sql, null));
        closeDatabase();
        return items;
    }

    /**
     * Returns the customers that the signed-in salesperson visits today, ordered by that day's
     * visit sequence and then by name. When there is no profile it returns an empty list without
     * touching the database.
     */
    public List<Customer> getTodaysRoute() {
        if (AppSession.getInstance().getProfile() == null)
            return new ArrayList<>();

        String[] args = new String[]{String.valueOf(AppSession.getInstance().getProfile().getPlasiyerId())};

        int day = NetworkUtils.getDayOfWeek();

        // The array starts at Pazar, so index day - 1 expects a day number from 1 to 7 in that
        // order. A value outside 1 to 7 throws ArrayIndexOutOfBoundsException.
        String[] days = new String[]{"Pazar", "Pazartesi", "Sali", "Carsamba", "Persembe", "Cuma", "Cumartesi"};

        // Column names are built from the day word: for day 2 the filter is cp.Pazartesi=1 and the
        // order is cp.PazartesiSira, ca.CariAdi.
        String dayFilter = "cp." + days[day - 1] + "=1";
        String dayOrder = "cp." + days[day - 1] + "Sira, ca.CariAdi";

        // The INNER JOIN keeps only customers that have a tCariPlasiyer row for this salesperson
        // flagged for today, and a customer appears once per matching row.
        String sql = " SELECT ca.*, " + buildStatsColumns("ca") + " FROM tCari ca"
                + " INNER JOIN tCariPlasiyer cp ON cp.RefCariId=ca.CariId "
                + "AND cp.RefPlasiyerId=@plasiyerId AND " + dayFilter + " AND cp." + scopeFilter
                + " WHERE ca." + scopeFilter
                + " ORDER BY " + dayOrder;

        openReadable();

        List<Customer> list = readList(db.rawQuery(sql, args));

        closeDatabase();

        return list;
    }

    /**
     * Applies the same day and salesperson join as getTodaysRoute, then keeps only customers whose
     * name, code, short name or tax number contains the search text. The match ignores case except
     * for the tax number.
     */
    public List<Customer> searchTodaysRoute(String search) {

        if (AppSession.getInstance().getProfile() == null)
            return new ArrayList<>();

        // search must be non-null. It is lowercased to match the LOWER applied to the columns.
        String qSearch = "%" + search.toLowerCase() + "%";
        // The salesperson id goes into the SQL as text rather than as a bound parameter, so the
        // args below hold only the four search values.
        String qPlasiyer = String.valueOf(AppSession.getInstance().getProfile().getPlasiyerId());

        int day = NetworkUtils.getDayOfWeek();

        String[] days = new String[]{"Pazar", "Pazartesi", "Sali", "Carsamba", "Persembe", "Cuma", "Cumartesi"};

        String dayFilter = "cp." + days[day - 1] + "=1";
        String dayOrder = "cp." + days[day - 1] + "Sira, ca.CariAdi";

        String sql = "SELECT ca.*, " + buildStatsColumns("ca")
                + " FROM tCari ca"
                + " INNER JOIN tCariPlasiyer cp ON cp.RefCariId=ca.CariId AND cp.RefPlasiyerId=" + qPlasiyer + " AND " + dayFilter + " AND cp." + scopeFilter
                + " WHERE ca." + scopeFilter + " AND ("
                + " LOWER(IFNULL(ca.CariAdi,'')) LIKE ?"
                + " OR LOWER(IFNULL(ca.CariKodu,'')) LIKE ?"
                + " OR LOWER(IFNULL(ca.CariKisaAdi, '')) LIKE ?"
                + " OR IFNULL(ca.VergiNo, '') LIKE ?"
                + ") ORDER BY " + dayOrder;

        // The search text is bound as a parameter, one per LIKE
        String[] args = new String[]{qSearch, qSearch, qSearch, qSearch};

        openReadable();
        List<Customer> list = readList(db.rawQuery(sql, args));
        closeDatabase();
        return list;
    }

    /**
     * Replaces one customer. deleteById first removes any tCari and tCariPlasiyer rows with the
     * same id, then the customer is inserted, plus one route row when getParent is non-null.
     * deleteById opens and closes a connection itself, so it runs before this method opens its
     * own. insertOrThrow throws on a constraint failure, and the rows already deleted stay
     * deleted.
     */
    public void save(Customer item) {

        deleteById(item.getPending());

        openWritable();

        ContentValues values = new ContentValues();

        // The property-to-column pairing here must mirror readList exactly; otherwise a saved
        // customer reads back with its fields moved.
        values.put("CariId", item.getPending());
        values.put("RefCariId", item.getZoneId());
        values.put("RefIlIdAd", item.getFirstName());
        values.put("RefIlceIdAd", item.getLastName());
        values.put("RefPlasiyerId", item.getNumericId());
        values.put("RefPlasiyerIdAd", item.getPhone());
        values.put("CariKodu", item.getDistrict());
        values.put("CariAdi", item.getStreet());
        values.put("CariKisaAdi", item.getNotes());

        values.put("RefAnaCariKodu", item.getMobile());
        values.put("AnaCariAdi", item.getTitle());
        values.put("AnaCariIlAd", item.getMiddleName());
        values.put("AnaCariIlceAd", item.getFatherName());
        values.put("AnaCariAdres", item.getMotherName());
        values.put("AnaCariTel1", item.getBirthPlace());
        values.put("AnaCariCepTel1", item.getNationality());
        values.put("VergiDairesi", item.getIdNumber());
        values.put("VergiNo", item.getTaxNumber());
        values.put("TcNo", item.getNationalId());

        values.put("CariAdres", item.getCity());
        values.put("Tel1", item.getWorkPhone());
        values.put("CepTel1", item.getWebsite());
        values.put("Faks", item.getFax());
        values.put("Email", item.getEmail());

        values.put("VadeGunu", item.getRank());
        values.put("RiskLimiti", item.getBalance());

        values.put("EFaturaCarisiMi", item.isActive() ? 1 : 0);
        values.put("EArsivKontroluIcinGenelToplam", item.getDiscount());
        // getBirthDate must be non-null. It is stored as epoch milliseconds and rebuilt into a
        // Date by readList.
        values.put("EArsivKontroluIcinTarih", item.getBirthDate().getTime());

        values.put("RevizyonNo", item.getAge());

        values = addBaseValues(values);

        db.insertOrThrow("tCari", null, values);

        Settings cariPlasiyer = item.getParent();

        if (cariPlasiyer != null) {
            values = new ContentValues();

            // Each day gets a flag stored as 1 or 0 and its own sequence column, which
            // getTodaysRoute filters and sorts on. Pazartesi=1 with PazartesiSira 3 places the
            // customer at value 3 in the Pazartesi route, with ties broken by CariAdi.
            values.put("CariPlasiyerId", cariPlasiyer.getTimeout());
            values.put("RefCariId", item.getPending());
            values.put("RefPlasiyerId", cariPlasiyer.getPort());
            values.put("Pazartesi", cariPlasiyer.isEnabled() ? 1 : 0);
            values.put("Sali", cariPlasiyer.isVisible() ? 1 : 0);
            values.put("Carsamba", cariPlasiyer.isLocked() ? 1 : 0);
            values.put("Persembe", cariPlasiyer.isStrict() ? 1 : 0);
            values.put("Cuma", cariPlasiyer.isCompressed() ? 1 : 0);
            values.put("Cumartesi", cariPlasiyer.isReadOnly() ? 1 : 0);
            values.put("Pazar", cariPlasiyer.isHidden() ? 1 : 0);
            values.put("PazartesiSira", cariPlasiyer.getWidth());
            values.put("SaliSira", cariPlasiyer.getHeight());
            values.put("CarsambaSira", cariPlasiyer.getDepth());
            values.put("PersembeSira", cariPlasiyer.getMargin());
            values.put("CumaSira", cariPlasiyer.getPadding());
            values.put("CumartesiSira", cariPlasiyer.getSpacing());
            values.put("PazarSira", cariPlasiyer.getOffset());

            values = addBaseValues(values);

            db.insertOrThrow("tCariPlasiyer", null, values);
        }

        closeDatabase();
    }

    /**
     * Maps each row to a Customer and closes the cursor on both the empty and the normal path, so
     * callers only close the database. Columns are looked up with getColumnIndexOrThrow, so the
     * query must return all the tCari columns read here plus the three buildStatsColumns aliases;
     * a missing one throws IllegalArgumentException. A null or empty cursor gives an empty list.
     */
    public List<Customer> readList(Cursor cursor) {

        List<Customer> list = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
            return list;
        }

        while (cursor.moveToNext()) {

            Customer item = new Customer();

            item.setPending(cursor.getInt(cursor.getColumnIndexOrThrow("CariId")));
            item.setZoneId(cursor.getInt(cursor.getColumnIndexOrThrow("RefCariId")));
            item.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("RefIlIdAd")));
            item.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("RefIlceIdAd")));
            item.setNumericId(cursor.getInt(cursor.getColumnIndexOrThrow("RefPlasiyerId")));
            item.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("RefPlasiyerIdAd")));
            item.setDistrict(cursor.getString(cursor.getColumnIndexOrThrow("CariKodu")));
            item.setStreet(cursor.getString(cursor.getColumnIndexOrThrow("CariAdi")));
            item.setNotes(cursor.getString(cursor.getColumnIndexOrThrow("CariKisaAdi")));

            item.setMobile(cursor.getString(cursor.getColumnIndexOrThrow("RefAnaCariKodu")));
            item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("AnaCariAdi")));
            item.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("AnaCariIlAd")));
            item.setFatherName(cursor.getString(cursor.getColumnIndexOrThrow("AnaCariIlceAd")));
            item.setMotherName(cursor.getString(cursor.getColumnIndexOrThrow("AnaCariAdres")));
            item.setBirthPlace(cursor.getString(cursor.getColumnIndexOrThrow("AnaCariTel1")));
            item.setNationality(cursor.getString(cursor.getColumnIndexOrThrow("AnaCariCepTel1")));
            item.setIdNumber(cursor.getString(cursor.getColumnIndexOrThrow("VergiDairesi")));
            item.setTaxNumber(cursor.getString(cursor.getColumnIndexOrThrow("VergiNo")));
            item.setNationalId(cursor.getString(cursor.getColumnIndexOrThrow("TcNo")));

            item.setCity(cursor.getString(cursor.getColumnIndexOrThrow("CariAdres")));
            item.setWorkPhone(cursor.getString(cursor.getColumnIndexOrThrow("Tel1")));
            item.setWebsite(cursor.getString(cursor.getColumnIndexOrThrow("CepTel1")));
            item.setFax(cursor.getString(cursor.getColumnIndexOrThrow("Faks")));
            item.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("Email")));

            // VadeGunu is read as a short, matching the type that setRank takes.
            item.setRank(cursor.getShort(cursor.getColumnIndexOrThrow("VadeGunu")));
            item.setBalance(cursor.getDouble(cursor.getColumnIndexOrThrow("RiskLimiti")));

            item.setActive(cursor.getInt(cursor.getColumnIndexOrThrow("EFaturaCarisiMi")) == 1);
            item.setBirthDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("EArsivKontroluIcinTarih"))));
            item.setDiscount(cursor.getDouble(cursor.getColumnIndexOrThrow("EArsivKontroluIcinGenelToplam")));

            item.setAge(cursor.getInt(cursor.getColumnIndexOrThrow("RevizyonNo")));

            // These three columns exist only because of buildStatsColumns and are not stored in
            // tCari.
            item.setOrders(cursor.getInt(cursor.getColumnIndexOrThrow("ToplamGirilenFisSayisi")));
            item.setVisits(cursor.getInt(cursor.getColumnIndexOrThrow("ToplamGirilenTahsilatSayisi")));
            item.setLimit(cursor.getDouble(cursor.getColumnIndexOrThrow("TopBakiye")));

            item.setPkId(readPkId(cursor));
            item.setCihazRefKayitKul(readRecordUser(cursor));
            item.setCihazKayitTarih(readRecordDate(cursor));

            list.add(item);
        }

        closeCursor(cursor);

        return list;
    }

    /**
     * Removes one customer's route rows and then the customer row. tCariRisk is not touched here,
     * unlike in deleteExcept and deleteAll.
     */
    public void deleteById(int id) {

        openWritable();
        db.execSQL("DELETE FROM tCariPlasiyer WHERE " + scopeFilter + " AND RefCariId=" + id);
        db.execSQL("DELETE FROM tCari WHERE " + scopeFilter + " AND CariId=" + id);
        closeDatabase();
    }

    public void deleteByIds(List<Integer> ids) {
        // A null or empty list returns without running any delete.
        if (ids == null || ids.size() == 0) return;

        openWritable();
        db.execSQL("DELETE FROM tCariPlasiyer WHERE " + scopeFilter + " AND RefCariId in(" + NetworkUtils.joinIntegers(ids) + ")");
        db.execSQL("DELETE FROM tCari WHERE " + scopeFilter + " AND CariId in(" + NetworkUtils.joinIntegers(ids) + ")");
        closeDatabase();
    }
}

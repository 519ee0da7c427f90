package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.exception.PrintException;

import app.data.FieldDefinition;

import app.auth.EsoApp;
import app.auth.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps no state beyond what SQLiteOpenHelper holds. Every builder works on the SQLiteDatabase
 * passed to onCreate or onUpgrade, so it runs inside the transaction the base class opens for
 * those callbacks. An exception that escapes rolls back the whole create or upgrade and leaves the
 * stored version unchanged. Raw scripts and DROP statements can throw out; createOrUpdateTable
 * catches its own errors.
 */
public class EsoBayiDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Read once, when the class is initialised. SQLiteOpenHelper compares it with the version
     * stored in the file: a new file goes through onCreate, and a file at a lower version goes
     * through onUpgrade on the next open. The base constructor rejects values below 1.
     */
    private static final int dbVersion = EsoApp.getDbVersion();

    public EsoBayiDatabaseHelper(Context context) {
        // "EsoBayi" is the database file name, and null selects the default cursor factory. The
        // file is opened lazily, on the first getWritableDatabase or getReadableDatabase call, and
        // that is when onCreate or onUpgrade runs.
        super(context, "EsoBayi", null, dbVersion);
    }

    /**
     * Raw script with no primary key, so rows are told apart only by SQLite's implicit rowid, and
     * a repeated StilId is accepted. StilId, PkId, RefKayitKul and KayitTarih are NOT NULL with no
     * default, so every insert must supply all four.
     */
    private void createStilTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tStil(";
        script += "StilId" + " INTEGER NOT NULL";
        script += "," + "StilAdi" + " NVARCHAR";
        script += "," + "Stil" + " NVARCHAR";
        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        // IF NOT EXISTS leaves an existing tStil untouched, as with every raw script here. A
        // column added to the script reaches an existing database only after onUpgrade has dropped
        // the table.
        db.execSQL(script);
    }

    private void createStokPromTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tStokProm(";

            script += "RefCariId NVARCHAR NOT NULL";
            script += "," + "RefAnaStokId INTEGER NOT NULL";
            script += "," + "RefPromStokId INTEGER NOT NULL";
            script += "," + "PromStokMiktar DOUBLE";
            script += "," + "AnaStokMiktar DOUBLE";
            // Holds a list of ids in one text column. SQLite gives it TEXT affinity because the
            // type name contains CHAR.
            script += "," + "HesaplamadaKullanilanKosulKalemIdList NVARCHAR";

            script += "," + "PkId NVARCHAR NOT NULL";
            script += "," + "RefKayitKul INT NOT NULL";
            script += "," + "KayitTarih INTEGER NOT NULL";

            // Table-level composite key: two rows that agree on all four of RefCariId,
            // RefAnaStokId, RefPromStokId and RefKayitKul cannot coexist. An insert repeating all
            // four fails unless it uses a conflict strategy such as REPLACE.
            script += "," + "PRIMARY KEY (RefCariId, RefAnaStokId, RefPromStokId, RefKayitKul)";
            script += ")";

            db.execSQL(script);
        }
    }

    /**
     * List-based table: four nullable columns followed by the base columns without the
     * edit-tracking pair. No entry carries the key flag, so createOrUpdateTable declares no
     * primary key.
     */
    private void createStokSeriBakiyeTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();
        fieldList.add(new FieldDefinition("RefStokId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("SeriNo", "NVARCHAR", false, true, false, null));
        // In SQLite, DOUBLE(18,8) only selects REAL affinity. The 18 and the 8 are parsed and
        // ignored, so stored values are not rounded to eight decimals.
        fieldList.add(new FieldDefinition("SeriBakiye", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("SeriTarihi", "INT", false, true, false, null));

        // Appends PkId, RefKayitKul and KayitTarih after the table's own columns. Passing true
        // would also add RefDuzeltKul and DuzeltTarih.
        addBaseColumnsWithFlag(fieldList, false);

        createTable(db, "tStokSeriBakiye", fieldList);
    }

    /**
     * Builds a table whose key is generated by SQLite. On a fresh database the CREATE holds only
     * TahsilatId, and every later column arrives through its own ALTER TABLE.
     */
    private void createTahsilatTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();
        // The only entry with the key and autoincrement flags, and it must stay first.
        // createOrUpdateTable puts only the first entry into CREATE TABLE, and SQLite cannot add a
        // PRIMARY KEY column through ALTER TABLE. The result is " TahsilatId INTEGER NOT NULL
        // PRIMARY KEY AUTOINCREMENT".
        fieldList.add(new FieldDefinition("TahsilatId", "INTEGER", true, false, true, null));
        fieldList.add(new FieldDefinition("RefTahsilatTipiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefTahsilatYonuId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefCariId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("MakbuzNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Tarih", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Tutar", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("Not1", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Not2", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("CevrimIciMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YazdirildiMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YazdirilmaSayisi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YazdirilmaTarihi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("AktarildiMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("AktarimSonuc", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("AppVersiyonNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("AppDbVersiyonNo", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Aktif", "INTEGER", false, true, false, null));

        // true also adds RefDuzeltKul and DuzeltTarih, so 22 columns follow TahsilatId: 17 of the
        // table's own plus 5 base columns. tTahsilat is not in onUpgrade's drop list, so existing
        // rows survive upgrades and receive defaults or NULL in any added column.
        addBaseColumnsWithFlag(fieldList, true);

        createTable(db, "tTahsilat", fieldList);
    }

    /**
     * No base columns and no key. tVersiyon is not dropped by onUpgrade, so its rows survive
     * version changes, and new entries here become columns added to the existing table.
     */
    private void createVersiyonTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();
        fieldList.add(new FieldDefinition("VersiyonNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("IndirmeAdresi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("GuncellemeZorunluMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("GuncellemeZorunlulukTarihi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("UygGuncellensinMiSorusuSorulsunMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YapilanDegisiklikKullanici", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("RefZorunluKullaniciIdList", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("RefZorunluKullaniciGrupIdList", "NVARCHAR", false, true, false, null));

        createTable(db, "tVersiyon", fieldList);
    }

    /**
     * Raw script for per-field rows that reference tEvrakDizayn and tEvrakDizaynModel by plain
     * INTEGER columns. No foreign key is declared, so nothing in the schema checks those
     * references.
     */
    private void createEvrakDizaynModelAlanTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tEvrakDizaynModelAlan(";
        script += "EvrakDizaynModelAlanId" + " INTEGER NOT NULL";
        script += "," + "RefEvrakDizaynId" + " INTEGER";
        script += "," + "RefEvrakDizaynModelId" + " INTEGER";
        script += "," + "VtAlanAdi" + " NVARCHAR";
        script += "," + "ModelAlanAdi" + " NVARCHAR";
        script += "," + "RefAlanVeriTipiId" + " INTEGER";
        script += "," + "AlanFormat" + " NVARCHAR";
        script += "," + "SabitDegerKullanilsinMi" + " INTEGER";
        script += "," + "SabitDeger" + " NVARCHAR";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Returns a new list on each call, so callers can append it without sharing entries. Every
     * entry is NOT NULL and carries a default. createOrUpdateTable requires that pairing before it
     * will ALTER such a column into an existing table, and without it these columns could not be
     * added to older installs.
     */
    private static List<FieldDefinition> getCommonColumns(boolean isUpdateble) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("PkId", "NVARCHAR", false, false, false, "0"));
        fieldList.add(new FieldDefinition("RefKayitKul", "INT", false, false, false, "0"));
        // The default is the wall-clock time in epoch milliseconds at the moment this list is
        // built, written into the DDL as a fixed literal. A table built at time T and filled a
        // month later still gives T to any row inserted without KayitTarih, not that row's own
        // insert time.
        fieldList.add(new FieldDefinition("KayitTarih", "INTEGER", false, false, false, String.valueOf(Calendar.getInstance().getTime().getTime())));

        // Only tTahsilat and tFisUstBilgi pass true in this class; every other list-based table
        // gets the three columns above and nothing more.
        if (isUpdateble) {
            fieldList.add(new FieldDefinition("RefDuzeltKul", "INTEGER", false, false, false, "0"));
            // The time is read again here rather than reused from KayitTarih, so the two defaults
            // can differ by the milliseconds between the two calls.
            fieldList.add(new FieldDefinition("DuzeltTarih", "INTEGER", false, false, false, String.valueOf(Calendar.getInstance().getTime().getTime())));
        }

        return fieldList;
    }

    /**
     * Behaves like addBaseColumnsWithFlag(list, false), appending the three non-edit base columns
     * at the end of the list.
     */
    private static void addBaseColumns(List<FieldDefinition> list) {
        List<FieldDefinition> commonList = getCommonColumns(false);
        if (commonList.size() <= 0)
            return;

        list.addAll(commonList);
    }

    /**
     * Raw script for model rows of a design. Sql2 stores text as given; it is not executed by
     * anything in this class.
     */
    private void createEvrakDizaynModelTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tEvrakDizaynModel(";
        script += "EvrakDizaynModelId" + " INTEGER NOT NULL";
        script += "," + "RefEvrakDizaynId" + " INTEGER";
        script += "," + "RefVeriTuruId" + " INTEGER";
        script += "," + "ModelAdi" + " NVARCHAR";
        script += "," + "Sql2" + " NVARCHAR";
        script += "," + "CokSatirliVeriIceriyorMu" + " INTEGER";
        script += "," + "CokSatirliAlanAdi" + " NVARCHAR";
        script += "," + "BirSayfadakiKalemSayisi" + " INTEGER";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Raw script for design parameters. Only EvrakDizaynParamId and the audit columns are NOT
     * NULL, so values such as MinKarakterSayisi or SiraNo may be stored as NULL.
     */
    private void createEvrakDizaynParamTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tEvrakDizaynParam(";
        script += "EvrakDizaynParamId" + " INTEGER NOT NULL";
        script += "," + "RefEvrakDizaynId" + " INTEGER";
        script += "," + "RefParametreTipiId" + " INTEGER";
        script += "," + "ParametreAdi" + " NVARCHAR";
        script += "," + "RefVeriTipiId" + " INTEGER";
        script += "," + "RefVeriTipiIdFormat" + " NVARCHAR";
        script += "," + "VarsayilanDeger" + " NVARCHAR";
        script += "," + "BosGecilebilirMi" + " INTEGER";
        script += "," + "MinKarakterSayisi" + " INTEGER";
        script += "," + "MaksKarakterSayisi" + " INTEGER";
        script += "," + "SiraNo" + " INTEGER";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Raw script linking a design to a style by two INTEGER columns and an order number, with no
     * key, so the same pair can be stored more than once.
     */
    private void createEvrakDizaynStilTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tEvrakDizaynStil(";
        script += "EvrakDizaynStilId" + " INTEGER NOT NULL";
        script += "," + "RefEvrakDizaynId" + " INTEGER";
        script += "," + "RefStilId" + " INTEGER";
        script += "," + "SiraNo" + " INTEGER";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Raw script for design headers. Only EvrakDizaynId and the three audit columns are NOT NULL;
     * every count and size column may hold NULL.
     */
    private void createEvrakDizaynTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tEvrakDizayn(";
        script += "EvrakDizaynId" + " INTEGER NOT NULL";
        script += "," + "RefDizaynTuruId" + " INTEGER";
        script += "," + "RefYaziciTipiId" + " INTEGER";
        script += "," + "DizaynKodu" + " NVARCHAR";
        script += "," + "DizaynAdi" + " NVARCHAR";
        script += "," + "SatirSayisi" + " INTEGER";
        script += "," + "SutunSayisi" + " INTEGER";
        script += "," + "UstBosSatirSayisi" + " INTEGER";
        script += "," + "SagBosSutunSayisi" + " INTEGER";
        script += "," + "AltBosSatirSayisi" + " INTEGER";
        script += "," + "SolBosSutunSayisi" + " INTEGER";
        script += "," + "KopyaSayisi" + " INTEGER";
        script += "," + "GibLogoBasilsinMi" + " INTEGER";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Raw script for cell placement rows. The start and end row and column numbers are independent
     * INTEGER columns, so the schema does not check that a start comes before its end.
     */
    private void createEvrakDizaynXyTasarimTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tEvrakDizaynXyTasarim(";
        script += "EvrakDizaynXyTasarimId" + " INTEGER NOT NULL";
        script += "," + "RefEvrakDizaynId" + " INTEGER";
        script += "," + "RefEvrakDizaynModelId" + " INTEGER";
        script += "," + "RefEvrakDizaynModelAlanId" + " INTEGER";
        script += "," + "ModelAdi" + " NVARCHAR";
        script += "," + "ModelAlanAdi" + " NVARCHAR";
        script += "," + "RefHucreTipiId" + " INTEGER";
        script += "," + "RefHizalamaTipiId" + " INTEGER";
        script += "," + "RefGorunurlukTuruId" + " INTEGER";
        script += "," + "BasSatirNo" + " INTEGER";
        script += "," + "BitSatirNo" + " INTEGER";
        script += "," + "BasSutunNo" + " INTEGER";
        script += "," + "BitSutunNo" + " INTEGER";
        script += "," + "SabitDeger" + " NVARCHAR";
        script += "," + "FnYaziyaCevirTamKesimSonEk" + " NVARCHAR";
        script += "," + "FnYaziyaCevirOndalikKesimSonEk" + " NVARCHAR";
        script += "," + "FnYaziyaCevirOndalikCevrilsinMi" + " INTEGER";
        script += "," + "FnYaziyaCevirOndalikSayisi" + " INTEGER";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Appends rather than prepends. The base columns must come after the table's first column,
     * because createOrUpdateTable creates the table from list.get(0) alone; a PkId placed first
     * would push the real key into an ALTER TABLE.
     */
    private static void addBaseColumnsWithFlag(List<FieldDefinition> list, boolean isUpdateble) {
        List<FieldDefinition> commonList = getCommonColumns(isUpdateble);
        if (commonList.size() <= 0)
            return;

        list.addAll(commonList);
    }

    /**
     * List-based table with four nullable columns and the three base columns, and no primary key.
     */
    public void createFatAltIskTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("RefCariId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefOranTutarTipiId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("FatAltIsk", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("HesaplamadaKullanilanKosulKalemIdList", "NVARCHAR", false, true, false, null));

        addBaseColumnsWithFlag(fieldList, false);

        createTable(db, "tFatAltIsk", fieldList);
    }

    /**
     * Yil is first, so on a fresh database tFisSeri is created with Yil alone, and the remaining
     * ten columns plus three base columns follow through ALTER TABLE.
     */
    private void createFisSeriTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        // The NetworkUtils.year() value is taken when the DDL is built and stays fixed as the column
        // default. Rows inserted in a later year without Yil keep the year in which the table or
        // column was created.
        fieldList.add(new FieldDefinition("Yil", "INT", false, false, false, String.valueOf(NetworkUtils.year())));
        fieldList.add(new FieldDefinition("RefSirketId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefSubeId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisTipiId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefEBelgeTuruId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("SeriNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SeridenSonraYilEklensinMi", "INT", false, true, false, null));
        // BIGINT has INTEGER affinity in SQLite, so these columns hold 64-bit signed values.
        fieldList.add(new FieldDefinition("MinFisNo", "BIGINT", false, true, false, null));
        fieldList.add(new FieldDefinition("MaksFisNo", "BIGINT", false, true, false, null));
        fieldList.add(new FieldDefinition("FisNoUzunlugu", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("SiraNo", "INT", false, true, false, null));

        // Adds the three base columns without the edit-tracking pair.
        addBaseColumns(fieldList);

        createTable(db, "tFisSeri", fieldList);
    }

    /**
     * List-based table with an autoincrement key first, then 24 more columns and the three base
     * columns.
     */
    private void createFisStokHareketTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("FisStokHareketId", "INTEGER", true, false, true, null));
        // NOT NULL with default 0, so a row inserted without a header id stores 0 rather than
        // NULL. The default is also what lets createOrUpdateTable ALTER this column into an
        // existing table instead of throwing.
        fieldList.add(new FieldDefinition("RefFisUstBilgiId", "INTEGER", false, false, false, "0"));
        fieldList.add(new FieldDefinition("RefStokTipiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisStokHareketId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefStokId", "INTEGER", false, true, false, null));
        // The price, discount, quantity and total columns from here on are declared INTEGER.
        // SQLite's INTEGER affinity turns a REAL into an integer only when nothing is lost, so
        // 12.5 is stored as 12.5 and 12.0 as 12.
        fieldList.add(new FieldDefinition("StokBrutFiyat", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("StokBirimFiyat", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefOlcuBrId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("StokIsk1", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("StokIsk2", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("StokIsk3", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("StokIsk4", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("StokIsk5", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("StokIsk6", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Miktar", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("BrutToplam", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("IskontoToplam", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("NetToplam", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("KdvToplam", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("FatAltIskT", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("GenelToplam", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("KdvOran", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Aciklama", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SiraNo", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("KosulKalemIdList", "NVARCHAR", false, true, false, null));

        addBaseColumnsWithFlag(fieldList, false);

        createTable(db, "tFisStokHareket", fieldList);
    }

    /**
     * Builds the serial-number rows of a document line. Its key is first, so it can be created
     * inline; RefFisUstBilgiId and RefFisStokHareketId are plain nullable INTEGER columns.
     */
    private void createFisStokSeriHareketTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("FisStokSeriHareketId", "INTEGER", true, false, true, null));
        fieldList.add(new FieldDefinition("RefFisUstBilgiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisStokHareketId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefYonuId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("SeriNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Miktar", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("Aciklama", "NVARCHAR", false, true, false, null));

        addBaseColumnsWithFlag(fieldList, false);

        createTable(db, "tFisStokSeriHareket", fieldList);
    }

    /**
     * List-based table with no base columns. It is dropped by onUpgrade, so every upgrade rebuilds
     * it empty.
     */
    private void createFisTipiTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        // A key flag without NOT NULL or autoincrement gives " FisTipiId INTEGER PRIMARY KEY". In
        // SQLite that makes the column an alias of the rowid: inserting NULL here assigns the next
        // rowid, and a duplicate id is rejected.
        fieldList.add(new FieldDefinition("FisTipiId", "INTEGER", true, true, false, null));
        fieldList.add(new FieldDefinition("RefFisTipiGrupId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Ad", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("KisaAd", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Tanim", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisTuruId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisYonuId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("IadeTipiSorulsunMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefIadeTipiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("FisNoOtomatikVerilsinMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("CariKullaniliyorMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("TeslimCariKullaniliyorMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("BakiyeKontroluVarMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("BakiyeGosterilsinMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("CariRiskKontroluVarMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("OnayIslemiVarMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("FiyatHesaplansinMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("FiyatGosterilsinMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("FiyatHesaplamadaSatilabilirMiKontrolEdilsinMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("FiyatDegistirilebilirMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("CikisDepoKullaniliyorMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("GirisDepoKullaniliyorMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("CariBakiyeHesabiYapilsinMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("PromosyonKullaniliyorMu", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("MobildeGosterilsinMi", "INTEGER", false, true, false, null));
        // These two columns hold ids as text, so a list of several ids fits in one value.
        fieldList.add(new FieldDefinition("MobilFisKaydettenOnceYenilenecekSabitBilgiId", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("MobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SiraNo", "INTEGER", false, true, false, null));

        // The Yetki columns are NVARCHAR, so each holds text; nothing in the schema limits what
        // that text may contain.
        fieldList.add(new FieldDefinition("YetkiGor", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YetkiKaydet", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YetkiDuzelt", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YetkiIptalEt", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YetkiFiyatDegistir", "NVARCHAR", false, true, false, null));


        // No base columns are appended, so tFisTipi has neither PkId nor the audit columns that
        // most other tables carry.
        createTable(db, "tFisTipi", fieldList);
    }


    /**
     * Builds the document header table. Its first entry is the autoincrement key; the totals,
     * e-document and transfer-status columns follow as nullable columns. It is not dropped by
     * onUpgrade, so stored headers survive upgrades.
     */
    private void createFisUstBilgiTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("FisUstBilgiId", "INTEGER", true, false, true, null));
        fieldList.add(new FieldDefinition("RefCariId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefTeslimCariId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisTipiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefIadeTipiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefEBelgeTuruId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefCariKosulKodu", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("FisNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Tarih", "INTEGER", false, true, false, null));
        // Nullable but defaulting to 0: an insert that leaves VadeGunu out stores 0, while an
        // explicit NULL is kept as NULL.
        fieldList.add(new FieldDefinition("VadeGunu", "INTEGER", false, true, false, "0"));
        fieldList.add(new FieldDefinition("VadeTarihi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("DuzeltmeKaydiMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("TeslimTarihi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefPlasiyerId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Aciklama", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("BrutToplam", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("IskontoToplam", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("NetToplam", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("KdvToplam", "DOUBLE(18,8)", false, true, false, null));

        // The FatAltIsk columns keep the type, amount, rate and condition list of one header-level
        // discount on the header row itself.
        fieldList.add(new FieldDefinition("FatAltIskRefOranTutarTipiId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("FatAltIskT", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("FatAltIskO", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("FatAltIskKosulKalemIdList", "NVARCHAR", false, true, false, null));

        fieldList.add(new FieldDefinition("GenelToplam", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("EIrsaliyePlaka", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("EIrsaliyeSofor1Tckn", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("EIrsaliyeSofor1Adi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("EIrsaliyeSofor1Soyadi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("CevrimIciMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YazdirildiMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YazdirilmaSayisi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YazdirilmaTarihi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("AktarildiMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("AktarimSonuc", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("AppVersiyonNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("AppDbVersiyonNo", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Aktif", "INTEGER", false, true, false, null));

        // true adds RefDuzeltKul and DuzeltTarih, making this one of the two tables with the
        // edit-tracking pair.
        addBaseColumnsWithFlag(fieldList, true);

        createTable(db, "tFisUstBilgi", fieldList);
    }

    /**
     * List-based table with three nullable columns and the three base columns, and no key.
     */
    private void createKullaniciRolTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("RefSirketId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefSubeId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RolAdi", "NVARCHAR", false, true, false, null));

        addBaseColumns(fieldList);

        createTable(db, "tKullaniciRol", fieldList);
    }

    /**
     * Raw script; only RefNesneRolGrupId and the audit columns must be supplied on insert.
     */
    private void createNesneRolTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tNesneRol(";
        script += "RefNesneRolGrupId" + " INTEGER NOT NULL";
        script += "," + "Kosul1" + " NVARCHAR";
        script += "," + "Kosul2" + " NVARCHAR";
        script += "," + "Deger1" + " NVARCHAR";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Unlike the other raw scripts, this one has no PkId or audit columns, and only OlcuBrId is
     * NOT NULL.
     */
    private void createOlcuBrTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tOlcuBr(";
        script += "OlcuBrId" + " INTEGER NOT NULL";
        script += "," + "OlcuBrKodu" + " NVARCHAR";
        script += "," + "OlcuBrAdi" + " NVARCHAR";
        script += "," + "OndalikGirebilirMi" + " INT";
        script += ")";
        db.execSQL(script);
    }

    /**
     * Same shape of year-stamped row as tFisSeri: Yil is first, NOT NULL, and defaults to the year
     * taken when this DDL is built. SonFisNo is text, so its stored value keeps any leading zeros
     * or prefixes.
     */
    private void createSonFisBilgiTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("Yil", "INT", false, false, false, String.valueOf(NetworkUtils.year())));
        fieldList.add(new FieldDefinition("RefSirketId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefSubeId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisTipiId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefEBelgeTuruId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("SeriNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SonFisNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SonFisTarih", "INT", false, true, false, null));

        addBaseColumns(fieldList);

        createTable(db, "tSonFisBilgi", fieldList);
    }

    /**
     * StokBakiye is NOT NULL with no default, so each insert must give a balance. There is no key,
     * so several rows for one RefStokId can coexist.
     */
    public void createStokBakiyeTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tStokBakiye(";
        script += "RefStokId" + " INT NOT NULL";
        script += "," + "StokBakiye" + " DOUBLE(18,8) NOT NULL";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";

        script += ")";
        db.execSQL(script);
    }

    /**
     * Has no PkId column, unlike the neighbouring raw scripts. RefStokId and RefCariId are NOT
     * NULL, but there is no key over the pair, so duplicate price rows for one pair are accepted.
     */
    public void createStokFiyatTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tStokFiyat(";
            script += "RefStokId" + " INT NOT NULL";
            script += "," + "RefCariId" + " INT NOT NULL";
            script += "," + "ListeFiyati" + " DOUBLE(18,8)";
            script += "," + "BirimFiyati" + " DOUBLE(18,8)";
            script += "," + "RefDovizTipiId" + " INT";
            script += "," + "Isk1" + " DOUBLE(18,8)";
            script += "," + "Isk2" + " DOUBLE(18,8)";
            script += "," + "Isk3" + " DOUBLE(18,8)";
            script += "," + "Isk4" + " DOUBLE(18,8)";
            script += "," + "Isk5" + " DOUBLE(18,8)";
            script += "," + "Isk6" + " DOUBLE(18,8)";
            script += "," + "SatilabilirMi" + " INT";
            script += "," + "HesaplamadaKullanilanKosulKalemIdList" + " NVARCHAR";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";
            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Every risk and balance column is nullable; only the three audit columns must be given on
     * insert.
     */
    public void createCariRiskTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tCariRisk(";
        script += "RefAnaCariId" + " INT";
        script += "," + "RefCariId" + " INT";
        script += "," + "RiskTakibiVarMi" + " INT";
        script += "," + "TopRisk" + " DOUBLE(18,8)";
        script += "," + "RiskLimiti" + " DOUBLE(18,8)";
        script += "," + "Teminat" + " DOUBLE(18,8)";
        script += "," + "CariBorc" + " DOUBLE(18,8)";
        script += "," + "CariAlacak" + " DOUBLE(18,8)";
        script += "," + "TopBakiye" + " DOUBLE(18,8)";
        script += "," + "CekRiski" + " DOUBLE(18,8)";
        script += "," + "CekCiroRiski" + " DOUBLE(18,8)";
        script += "," + "SenetRiski" + " DOUBLE(18,8)";
        script += "," + "SenetCiroRiski" + " DOUBLE(18,8)";
        script += "," + "IrsaliyeRiski" + " DOUBLE(18,8)";
        script += "," + "SiparisRiski" + " DOUBLE(18,8)";
        script += "," + "YuklemeRiski" + " DOUBLE(18,8)";
        script += "," + "SevkRiski" + " DOUBLE(18,8)";
        script += "," + "SipRiskVarMi" + " INT";
        script += "," + "RevizyonNo" + " INT";
        script += "," + "HesaplananTopRisk" + " DOUBLE(18,8)";
        script += "," + "HesaplananTopBakiye" + " DOUBLE(18,8)";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";

        script += ")";
        db.execSQL(script);
    }

    /**
     * StokId is plain INT with no key or NOT NULL, so rows can lack it or repeat it; SQLite's
     * rowid is the only unique id.
     */
    public void createStokTable(SQLiteDatabase db) {
        String script = "CREATE TABLE IF NOT EXISTS tStok(";
        script += "StokId" + " INT";
        script += "," + "RefOlcuBrId" + " INT";
        script += "," + "RefStokTuruId" + " INT";
        script += "," + "RefStokGrupKodu" + " NVARCHAR";
        script += "," + "StokKodu" + " NVARCHAR";
        script += "," + "StokAdi" + " NVARCHAR";
        script += "," + "KisaStokAdi" + " NVARCHAR";
        script += "," + "DipFiyatUygVarMi" + " INT";
        script += "," + "SatisFiyat" + " DOUBLE(18,8)";
        script += "," + "AlisFiyat" + " DOUBLE(18,8)";
        script += "," + "IadeFiyat" + " DOUBLE(18,8)";
        script += "," + "NetBirimAgirlik" + " DOUBLE(18,8)";
        script += "," + "BrutBirimAgirlik" + " DOUBLE(18,8)";
        script += "," + "KdvOrani" + " DOUBLE(18,8)";
        script += "," + "OtvOrani" + " DOUBLE(18,8)";
        script += "," + "RevizyonNo" + " INT";
        script += "," + "SatistaSeriliMi" + " INT";
        script += "," + "AlistaSeriliMi" + " INT";
        script += "," + "BakiyeKontroluVarMi" + " INT";

        script += "," + "PkId" + " NVARCHAR NOT NULL";
        script += "," + "RefKayitKul" + " INT NOT NULL";
        script += "," + "KayitTarih" + " INTEGER NOT NULL";

        script += ")";
        db.execSQL(script);
    }

    /**
     * List-based table: 26 nullable columns followed by the three base columns, with no key.
     */
    public void createSubeTable(SQLiteDatabase db) {

        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("RefSirketId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefIlId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefIlIdAd", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("RefIlceId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("RefIlceIdAd", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeKodu", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeAdi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeKisaAdi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("TcNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("VergiNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("VergiDairesi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("TicaretSicilNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("MersisNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Adres", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Email", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("WebAdres", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Tel1", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Tel2", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Faks", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("CepTel1", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("CepTel2", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeSeriliMi", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("EFaturaMukellefiMi", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("EArsivMukellefiMi", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("EArsivCariBazliMinTutar", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("EArsivCariBazliMinTutarGunluk", "DOUBLE(18,8)", false, true, false, null));

        addBaseColumns(fieldList);

        createTable(db, "tSube", fieldList);
    }

    /**
     * Raw script with no NOT NULL on TasiyiciId; only the audit columns are required.
     */
    public void createTasiyiciTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tTasiyici(";
            script += "TasiyiciId" + " INT";
            script += "," + "RefSirketId" + " INT";
            script += "," + "RefSubeId" + " INT";
            script += "," + "RefTasiyiciGrupId" + " INT";
            script += "," + "TasiyiciAdiSoyadi" + " NVARCHAR";
            script += "," + "TasiyiciTel1" + " NVARCHAR";
            script += "," + "TasiyiciCepTel1" + " NVARCHAR";
            script += "," + "TasiyiciCepTel2" + " NVARCHAR";
            script += "," + "TasiyiciEmail" + " NVARCHAR";
            script += "," + "TasiyiciAciklama" + " NVARCHAR";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Same column layout as tTasiyici with the Temsilci prefix; only the audit columns are
     * required.
     */
    public void createTemsilciTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tTemsilci(";
            script += "TemsilciId" + " INT";
            script += "," + "RefSirketId" + " INT";
            script += "," + "RefSubeId" + " INT";
            script += "," + "RefTemsilciGrupId" + " INT";
            script += "," + "TemsilciAdiSoyadi" + " NVARCHAR";
            script += "," + "TemsilciTel1" + " NVARCHAR";
            script += "," + "TemsilciCepTel1" + " NVARCHAR";
            script += "," + "TemsilciCepTel2" + " NVARCHAR";
            script += "," + "TemsilciEmail" + " NVARCHAR";
            script += "," + "TemsilciAciklama" + " NVARCHAR";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Three nullable columns, with no key and no base columns. It is dropped on every upgrade, so
     * it starts empty after each version change.
     */
    public void createTmpFisNoSiralaTable(SQLiteDatabase db) {
        {
            List<FieldDefinition> list = new ArrayList<>();
            {
                list.add(new FieldDefinition("FisNo", "NVARCHAR", false, true, false, null));
                list.add(new FieldDefinition("Tarih", "INTEGER", false, true, false, null));
                list.add(new FieldDefinition("SiraNo", "INTEGER", false, true, false, null));
            }
            createTable(db, "tTmpFisNoSirala", list);
        }
    }

    public void createCariTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tCari(";
            script += "CariId" + " INT";
            script += "," + "RefCariId" + " INT";
            script += "," + "RefIlIdAd" + " NVARCHAR";
            script += "," + "RefIlceIdAd" + " NVARCHAR";
            script += "," + "RefPlasiyerId" + " INT";
            script += "," + "RefPlasiyerIdAd" + " NVARCHAR";
            script += "," + "RefKosulKodu" + " NVARCHAR";
            // SQLite ignores the length in NVARCHAR(50) and NVARCHAR(1000). Longer text is stored
            // whole, not truncated.
            script += "," + "CariKodu" + " NVARCHAR(50)";
            script += "," + "CariAdi" + " NVARCHAR(1000)";
            script += "," + "CariKisaAdi" + " NVARCHAR(1000)";
            script += "," + "RefAnaCariKodu" + " NVARCHAR(50)";
            script += "," + "AnaCariAdi" + " NVARCHAR";
            script += "," + "AnaCariIlAd" + " NVARCHAR";
            script += "," + "AnaCariIlceAd" + " NVARCHAR";
            script += "," + "AnaCariAdres" + " NVARCHAR";
            script += "," + "AnaCariTel1" + " NVARCHAR";
            script += "," + "AnaCariCepTel1" + " NVARCHAR";
            script += "," + "VergiDairesi" + " NVARCHAR(50)";
            script += "," + "VergiNo" + " NVARCHAR(50)";
            script += "," + "TcNo" + " NVARCHAR(50)";
            script += "," + "CariAdres" + " NVARCHAR(2000)";
            script += "," + "Tel1" + " NVARCHAR";
            script += "," + "CepTel1" + " NVARCHAR";
            script += "," + "Faks" + " NVARCHAR";
            script += "," + "Email" + " NVARCHAR";
            script += "," + "VadeGunu" + " SMALLINT";
            script += "," + "RiskLimiti" + " DOUBLE(18,8)";
            script += "," + "EFaturaCarisiMi" + " INT";
            script += "," + "EArsivKontroluIcinTarih" + " INTEGER";
            // The space inside "DOUBLE(18, 2)" is accepted by SQLite. The column still has REAL
            // affinity and values are not rounded to two decimals.
            script += "," + "EArsivKontroluIcinGenelToplam" + " DOUBLE(18, 2)";
            script += "," + "RevizyonNo" + " INT";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Raw script whose AUTOINCREMENT key is generated on insert. Aktif is NOT NULL with no
     * default, so each queued entry must state it.
     */
    public void createYaziciKuyruguTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tYaziciKuyrugu(";
            // AUTOINCREMENT makes SQLite record the highest id issued in sqlite_sequence, so ids
            // of deleted entries are not reused while the table exists. Dropping the table removes
            // that record, so numbering restarts after each upgrade.
            script += "YaziciKuyruguId" + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT";
            script += "," + "BelgeAdi" + " NVARCHAR";
            script += "," + "YazdirilacakVeri" + " NVARCHAR";
            script += "," + "GibLogoBasilsinMi" + " INTEGER";

            script += "," + "Aktif" + " INT NOT NULL";
            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Never drops: an existing table keeps its rows, and only columns it lacks are added.
     */
    public void createTable(SQLiteDatabase database, String tableName, List<FieldDefinition> list) {
        createOrUpdateTable(database, tableName, list, false);
    }

    /**
     * With tableRecreate true the table is rebuilt empty; with false it is created if absent and
     * then extended. A column may be skipped, with a printed trace, while the rest are still
     * processed.
     */
    public void createOrUpdateTable(SQLiteDatabase database, String tableName, List<FieldDefinition> list, boolean tableRecreate) {
        // A null or empty list does nothing, not even the DROP requested by tableRecreate.
        if (list == null || list.size() <= 0)
            return;

        // Runs before the column read below, so a recreated table is seen as having no columns and
        // every entry after the first is added anew. This DROP sits outside the try, so a failure
        // here reaches the caller.
        if (tableRecreate)
            database.execSQL("DROP TABLE IF EXISTS " + tableName);

        // Collects every entry flagged as key. With key entries A and B, the loop produces
        // "PRIMARY KEY(A,B,".
        String primaryList = "PRIMARY KEY(";
        int primaryKeyCount = 0;
        for (FieldDefinition fieldDefinition : list) {
            if (fieldDefinition.isRequired()) {
                primaryKeyCount += 1;
                primaryList += fieldDefinition.getName() + ",";
            }
        }
        String primaryKeyList = "";
        if (primaryKeyCount > 0)
            primaryKeyList = "," + primaryList.substring(0, primaryList.length() - 1) + ")";
        try {
            // With exactly one key entry, buildColumnDefinition writes the key inline instead.
            // With none, the table has only SQLite's implicit rowid.
            boolean hasMultiplePrimaryKey = primaryKeyCount > 1;

            // Read before the CREATE, so for a table that did not exist the list is empty and
            // every later entry counts as missing. Only names are compared: a changed type,
            // default or key flag in the list has no effect on a column the table already has.
            List<FieldDefinition> existingColumnList = readExistingColumns(database, tableName);

            // The table is created with its first column only; the others are added below if missing
            FieldDefinition firstField = list.get(0);
            // On an existing table this statement changes nothing, including its key, even when
            // the list's key flags differ from the stored ones.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS "
                            + tableName
                            + " ("
                            + buildColumnDefinition(firstField, hasMultiplePrimaryKey)
                            + (hasMultiplePrimaryKey ? primaryKeyList : "")
                            + ")"
            );

            // Starts at 1 and is raised after each entry, so the check below skips exactly the
            // first entry, which the CREATE already handled.
            int index = 1;
            for (FieldDefinition fieldDefinition : list) {
                try {
                    if (index > 1) {
                        // hasColumn compares names without regard to case, as SQLite does for
                        // identifiers, so a stored "refcariid" counts as RefCariId.
                        if (!hasColumn(existingColumnList, fieldDefinition.getName())) {
                            // A NOT NULL column can only be added to an existing table with a default value
                            if (!fieldDefinition.isEnabled() && NetworkUtils.isNullOrEmpty(fieldDefinition.getHint()))
                                throw new PrintException(fieldDefinition.getName() + " isimli kolon boş geçilemez seçilmiş bu yüzden varsayılan değer gönderilmesi zorunludur.");

                            // SQLite appends the column at the end of the table and fills existing
                            // rows with its default, or NULL when there is none.
                            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + buildColumnDefinition(fieldDefinition, hasMultiplePrimaryKey));
                        }
                    }
                    index += 1;
                } catch (Exception ex) {
                    // One failing column does not stop the loop; the table may end up with some of
                    // the listed columns missing.
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the device log table: an autoincrement key first, then transfer-status and spare
     * columns, then the three base columns. It is not dropped by onUpgrade, so log rows survive
     * upgrades.
     */
    public void createCihazLogTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("CihazLogId", "INTEGER", true, false, true, null));
        fieldList.add(new FieldDefinition("AppVersiyonNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("AppDbVersiyonNo", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("TakipId", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("RefLogTuruId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefModul", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Kontrolor", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("MetotAdi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Log", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YedekMtn1", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YedekMtn2", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YedekMtn3", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("YedekInt1", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("YedekInt2", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("AktarildiMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("AktarimSonuc", "NVARCHAR", false, true, false, null));

        addBaseColumns(fieldList);

        createTable(db, "tCihazLog", fieldList);
    }

    /**
     * Produces the text of one column for CREATE TABLE or ALTER TABLE ADD COLUMN. For the PkId
     * entry from getCommonColumns it gives " PkId NVARCHAR NOT NULL DEFAULT '0'".
     */
    public String buildColumnDefinition(FieldDefinition fieldDefinition, boolean hasMultiplePrimaryKey) {
        // The leading space lets callers place the result directly after "(" or "ADD COLUMN".
        String stringBuilder = " " + fieldDefinition.getName();
        stringBuilder += " " + fieldDefinition.getDescription();

        // isEnabled false means NOT NULL; readExistingColumns maps the notnull flag back the same
        // way.
        if (!fieldDefinition.isEnabled())
            stringBuilder += " NOT NULL";

        // The key is written inline only when the table has one key column. With several,
        // createOrUpdateTable writes a table-level clause instead; an inline PRIMARY KEY as well
        // would make SQLite reject the table for having more than one primary key.
        if (fieldDefinition.isRequired() && !hasMultiplePrimaryKey) {
            stringBuilder += " PRIMARY KEY";
            // AUTOINCREMENT is added only together with PRIMARY KEY. SQLite accepts it only on a
            // column declared exactly INTEGER, which every entry in this class with this flag
            // uses.
            if (fieldDefinition.isVisible())
                stringBuilder += " AUTOINCREMENT";
        }

        if (!NetworkUtils.isNullOrEmpty(fieldDefinition.getHint())) {
            // Quotes the default only when the type is exactly one of these four names, compared
            // without regard to case. "NVARCHAR(500)" or "VARCHAR(100)" do not match and get a
            // bare value, as numeric types do; RefKayitKul, for example, becomes " RefKayitKul INT
            // NOT NULL DEFAULT 0".
            if (fieldDefinition.getDescription().equalsIgnoreCase("VARCHAR")
                    || fieldDefinition.getDescription().equalsIgnoreCase("NVARCHAR")
                    || fieldDefinition.getDescription().equalsIgnoreCase("TEXT")
                    || fieldDefinition.getDescription().equalsIgnoreCase("CHAR")) {
                stringBuilder += " DEFAULT '" + fieldDefinition.getHint() + "'";
            } else {
                // The value is written unquoted as given, so it must already be a valid SQL
                // literal, such as the millisecond number used for KayitTarih.
                stringBuilder += " DEFAULT " + fieldDefinition.getHint();
            }
        }

        return stringBuilder;
    }

    public List<FieldDefinition> readExistingColumns(SQLiteDatabase database, String tableName) {
        List<FieldDefinition> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            // For a table that does not exist, SQLite returns no rows rather than an error, which
            // gives the empty list createOrUpdateTable relies on.
            cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    FieldDefinition fieldDefinition = new FieldDefinition();
                    fieldDefinition.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    fieldDefinition.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                    // pk holds the column's 1-based position in the primary key, and 0 otherwise,
                    // so with a composite key only its first column reads as key here.
                    // createOrUpdateTable uses only the names of these entries.
                    fieldDefinition.setRequired(cursor.getInt(cursor.getColumnIndexOrThrow("pk")) == 1);
                    fieldDefinition.setEnabled(!(cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1));
                    // dflt_value is the default's SQL text, with quotes included for string
                    // defaults; PkId, for example, reads back as '0' quotes and all.
                    fieldDefinition.setHint(cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")));
                    // table_info does not report AUTOINCREMENT, so no entry read here carries that
                    // flag.
                    fieldDefinition.setVisible(false);
                    list.add(fieldDefinition);
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Called by SQLiteOpenHelper for a new file and by onUpgrade after its drops. No table here
     * declares a foreign key, so the call order has no effect on the outcome.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // tOturum and tCihazLog follow early; since onUpgrade does not drop them, these calls only
        // add missing columns on an upgraded database.
        createTmpFisNoSiralaTable(database);
        createOturumTable(database);
        createSubeTable(database);
        createYaziciKuyruguTable(database);
        createCihazLogTable(database);
        createCariTable(database);
        createCariRiskTable(database);
        createFatAltIskTable(database);
        createTemsilciTable(database);
        createTasiyiciTable(database);
        createStokTable(database);
        createStokFiyatTable(database);
        createStokBakiyeTable(database);
        createStokSeriBakiyeTable(database);
        createStokPromTable(database);
        createCariPlasiyerTable(database);
        createListeGrupTable(database);
        createListeTable(database);
        createSirketSubeAyarTable(database);
        // A raw script whose table onUpgrade never drops, so on an existing database this call
        // does nothing.
        createSiparisTable(database);
        // Drops and rebuilds tSepet on every onCreate, so any rows there are lost at first
        // creation and again on each upgrade.
        createSepetTable(database);
        createSepetSeriTable(database);
        createOlcuBrTable(database);
        createFisUstBilgiTable(database);
        createFisStokHareketTable(database);
        createFisStokSeriHareketTable(database);
        createKullaniciRolTable(database);
        createNesneRolTable(database);
        createFisSeriTable(database);
        createSonFisBilgiTable(database);
        createTahsilatTable(database);
        createEvrakDizaynTable(database);
        createEvrakDizaynModelTable(database);
        createEvrakDizaynModelAlanTable(database);
        createEvrakDizaynParamTable(database);
        createEvrakDizaynStilTable(database);
        createEvrakDizaynXyTasarimTable(database);
        createStilTable(database);
        // Also drops and rebuilds its table on every onCreate, because it passes tableRecreate
        // true.
        createPlasiyerTable(database);
        createVersiyonTable(database);
        createFisTipiTable(database);
    }

    /**
     * oldVersion and newVersion are ignored: any upward version change drops the same set and
     * rebuilds. tOturum, tCihazLog, tSiparis, tFisUstBilgi, tFisStokHareket, tFisStokSeriHareket,
     * tTahsilat, tVersiyon and tPlasiyer are not dropped here. tPlasiyer is still rebuilt by its
     * own builder, and the other list-based tables among these keep their rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Rows in every table dropped below are discarded on each upgrade; nothing here copies
        // them elsewhere first.
        database.execSQL("DROP TABLE IF EXISTS tTmpFisNoSirala");
        database.execSQL("DROP TABLE IF EXISTS tSube");
        database.execSQL("DROP TABLE IF EXISTS tYaziciKuyrugu");
        database.execSQL("DROP TABLE IF EXISTS tCari");
        database.execSQL("DROP TABLE IF EXISTS tCariRisk");
        database.execSQL("DROP TABLE IF EXISTS tFatAltIsk");
        database.execSQL("DROP TABLE IF EXISTS tTemsilci");
        database.execSQL("DROP TABLE IF EXISTS tTasiyici");
        database.execSQL("DROP TABLE IF EXISTS tStok");
        database.execSQL("DROP TABLE IF EXISTS tStokFiyat");
        database.execSQL("DROP TABLE IF EXISTS tStokBakiye");
        database.execSQL("DROP TABLE IF EXISTS tStokSeriBakiye");
        database.execSQL("DROP TABLE IF EXISTS tStokProm");
        database.execSQL("DROP TABLE IF EXISTS tCariPlasiyer");
        database.execSQL("DROP TABLE IF EXISTS tListeGrup");
        database.execSQL("DROP TABLE IF EXISTS tListe");
        database.execSQL("DROP TABLE IF EXISTS tSirketSubeAyar");
        database.execSQL("DROP TABLE IF EXISTS tSepet");
        database.execSQL("DROP TABLE IF EXISTS tSepetSeri");
        database.execSQL("DROP TABLE IF EXISTS tOlcuBr");
        database.execSQL("DROP TABLE IF EXISTS tKullaniciRol");
        database.execSQL("DROP TABLE IF EXISTS tNesneRol");
        database.execSQL("DROP TABLE IF EXISTS tSonFisBilgi");
        database.execSQL("DROP TABLE IF EXISTS tFisSeri");
        database.execSQL("DROP TABLE IF EXISTS tEvrakDizayn");
        database.execSQL("DROP TABLE IF EXISTS tEvrakDizaynModel");
        database.execSQL("DROP TABLE IF EXISTS tEvrakDizaynModelAlan");
        database.execSQL("DROP TABLE IF EXISTS tEvrakDizaynParam");
        database.execSQL("DROP TABLE IF EXISTS tEvrakDizaynStil");
        database.execSQL("DROP TABLE IF EXISTS tEvrakDizaynXyTasarim");
        database.execSQL("DROP TABLE IF EXISTS tStil");
        database.execSQL("DROP TABLE IF EXISTS tFisTipi");

        // Rebuilds the dropped tables, then creates-if-absent and extends the ones that were kept.
        onCreate(database);
    }

    /**
     * Raw script for list groups; ListeGrupId is plain INT with no key, so repeats are accepted.
     */
    public void createListeGrupTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tListeGrup(";
            script += "ListeGrupId" + " INT";
            script += "," + "RefSirketId" + " INT";
            script += "," + "RefSubeId" + " INT";
            script += "," + "Kod" + " NVARCHAR";
            script += "," + "Ad" + " NVARCHAR";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Linear, case-insensitive search by name. A null or empty list yields false, which
     * createOrUpdateTable reads as "column missing".
     */
    public boolean hasColumn(List<FieldDefinition> fieldList, String columnName) {
        if (fieldList == null || fieldList.size() <= 0)
            return false;

        for (FieldDefinition fieldDefinition : fieldList) {
            if (fieldDefinition.getName().equalsIgnoreCase(columnName))
                return true;
        }

        return false;
    }

    /**
     * Raw script with both an Id and a ListeId column, neither declared as a key; only the audit
     * columns are required.
     */
    public void createListeTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tListe(";
            script += "Id" + " INT";

            script += "," + "RefSirketId" + " INT";
            script += "," + "RefSubeId" + " INT";

            script += "," + "ListeId" + " INT";
            script += "," + "RefListeGrupId" + " INT";

            script += "," + "Kod" + " NVARCHAR";
            script += "," + "Ad" + " NVARCHAR";
            script += "," + "SiraNo" + " INT";
            script += "," + "SeciliMi" + " INT";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Every session column is nullable with no default. Because tOturum survives upgrades, a new
     * entry added here reaches existing installs through ALTER TABLE, with NULL in rows already
     * stored.
     */
    public void createOturumTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("OturumId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("KullaniciId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("BeniHatirlaMi", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("Anahtar", "VARCHAR(100)", false, true, false, null));
        fieldList.add(new FieldDefinition("SirketId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerId", "INT", false, true, false, null));
        fieldList.add(new FieldDefinition("KullaniciAdi", "VARCHAR(255)", false, true, false, null));
        fieldList.add(new FieldDefinition("Sifre", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Unvan", "NVARCHAR(500)", false, true, false, null));
        fieldList.add(new FieldDefinition("AccessToken", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("RefreshToken", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("OturumAcmaTarihi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("CevrimIciMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("CevrimIciOluncaSabitBilgiYenilendiMi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("CevrimIciMiSonKontrolTarihi", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("TokenExpiresInSn", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeSeriliMi", "INTEGER", false, true, false, null));

        addBaseColumns(fieldList);

        createTable(db, "tOturum", fieldList);
    }

    /**
     * List-based table with no key: 19 nullable columns plus the three base columns.
     */
    public void createPlasiyerTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("PlasiyerId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefSirketId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefSubeId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("SubeKodu", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("RefKullaniciId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefPlasiyerKodu", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerAdiSoyadi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerAdi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerSoyadi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerTc", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerAracPlaka", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SoforAdi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SoforSoyadi", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SoforTc", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("SoforAracPlaka", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerTel1", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerCepTel1", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("PlasiyerEmail", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("MobilRehberdeStokGrubuSecimiHatirlansinMi", "INT", false, true, false, null));

        addBaseColumns(fieldList);

        // true drops tPlasiyer before rebuilding, so its rows are lost whenever onCreate runs,
        // both at first creation and on every upgrade.
        createOrUpdateTable(db, "tPlasiyer", fieldList, true);
    }

    /**
     * Builds the serial-number rows of a cart item. Its autoincrement key is first, and the table
     * is extended, not rebuilt, when onCreate runs again.
     */
    public void createSepetSeriTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("SepetSeriId", "INTEGER", true, false, true, null));
        fieldList.add(new FieldDefinition("RefSepetId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefYonuId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("SeriNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("Miktar", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("Aciklama", "NVARCHAR", false, true, false, null));

        addBaseColumnsWithFlag(fieldList, false);

        createTable(db, "tSepetSeri", fieldList);
    }

    /**
     * Autoincrement key first, then nine nullable columns and the three base columns.
     */
    public void createSepetTable(SQLiteDatabase db) {
        List<FieldDefinition> fieldList = new ArrayList<>();

        fieldList.add(new FieldDefinition("SepetId", "INTEGER", true, false, true, null));
        fieldList.add(new FieldDefinition("RefSepetId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefStokTipiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefFisTipiId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefCariId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("RefStokId", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("UbFisNo", "NVARCHAR", false, true, false, null));
        fieldList.add(new FieldDefinition("UbTarih", "INTEGER", false, true, false, null));
        fieldList.add(new FieldDefinition("Miktar", "DOUBLE(18,8)", false, true, false, null));
        fieldList.add(new FieldDefinition("Aciklama", "NVARCHAR", false, true, false, null));

        addBaseColumnsWithFlag(fieldList, false);

        // Recreated on each onCreate; onUpgrade also drops tSepet, so this second drop finds
        // nothing on an upgrade.
        createOrUpdateTable(db, "tSepet", fieldList, true);
    }

    /**
     * Raw script not in onUpgrade's drop list, so an existing tSiparis keeps both its rows and its
     * schema, and edits to this script reach only new databases.
     */
    public void createSiparisTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tSiparis(";
            script += "SiparisId" + " INT";
            script += "," + "StokAdi" + " NVARCHAR";
            script += "," + "Fiyat" + " DOUBLE(18,8)";
            script += "," + "Miktar" + " DOUBLE(18,8)";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Seven INT columns named as they stand, then seven matching ...Sira INT columns; none has NOT
     * NULL, so any may be NULL.
     */
    public void createCariPlasiyerTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tCariPlasiyer(";
            script += "RefCariId" + " INT";
            script += "," + "CariPlasiyerId" + " INT";
            script += "," + "RefPlasiyerId" + " INT";
            script += "," + "Pazartesi" + " INT";
            script += "," + "Sali" + " INT";
            script += "," + "Carsamba" + " INT";
            script += "," + "Persembe" + " INT";
            script += "," + "Cuma" + " INT";
            script += "," + "Cumartesi" + " INT";
            script += "," + "Pazar" + " INT";

            script += "," + "PazartesiSira" + " INT";
            script += "," + "SaliSira" + " INT";
            script += "," + "CarsambaSira" + " INT";
            script += "," + "PersembeSira" + " INT";
            script += "," + "CumaSira" + " INT";
            script += "," + "CumartesiSira" + " INT";
            script += "," + "PazarSira" + " INT";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }

    /**
     * Raw script for setting rows. AyarDeger is text whatever the setting, so readers must convert
     * the value to its real type.
     */
    public void createSirketSubeAyarTable(SQLiteDatabase db) {
        {
            String script = "CREATE TABLE IF NOT EXISTS tSirketSubeAyar(";
            script += "AyarNo" + " INT";
            script += "," + "AyarAdi" + " NVARCHAR";
            script += "," + "AyarDeger" + " NVARCHAR";
            script += "," + "AyarDegistirilebilirMi" + " INT";

            script += "," + "PkId" + " NVARCHAR NOT NULL";
            script += "," + "RefKayitKul" + " INT NOT NULL";
            script += "," + "KayitTarih" + " INTEGER NOT NULL";

            script += ")";
            db.execSQL(script);
        }
    }
}

/*
 * Reads, writes and clears rows of the tFisTipi table, copying each column to or from a
 * TicketRecord field. findVisibleTypes opens the database, runs its query and hands the cursor to
 * toList, which builds the records and closes the cursor before the database is closed. insert and
 * toList use the same column-to-field pairing, so a change to one must be mirrored in the other.
 * Boolean fields are stored as 1 or 0, and small id columns are read back as short or byte.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.TicketRecord;

/**
 * Data access for tFisTipi. No query or delete here is narrowed by scopeFilter, so each acts on
 * every row of the table.
 */
public class FisTipiDao extends BaseDao {

    /**
     * The context comes from AppSession at construction, so the session must already hold one
     * when this DAO is created.
     */
    public FisTipiDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
        // These inherited fields are assigned only after the base constructor has returned, so
        // anything that constructor does with them sees their earlier values.
        this.moduleName = "DaoClasses";
        this.daoName = "tFisTipiDao";
    }

    /**
     * Returns only the types whose MobildeGosterilsinMi column is exactly 1, ordered by SiraNo.
     * The result is an empty list, not null, when no row matches.
     */
    public List<TicketRecord> findVisibleTypes() {
        openReadable();

        Cursor cursor = db.rawQuery(" SELECT * FROM tFisTipi WHERE MobildeGosterilsinMi=1 ORDER BY SiraNo", null);
        // toList closes the cursor itself, so it must be called while the database is still open.
        List<TicketRecord> items = toList(cursor);

        closeDatabase();
        return items;
    }

    /**
     * Returns whatever insertAndClose returns for the tFisTipi row built here. Each column is
     * filled from the TicketRecord getter on the same line, and toList uses the same pairing when
     * reading.
     */
    public long insert(TicketRecord item) {
        openWritable();

        ContentValues values = new ContentValues();
        values.put("FisTipiId", item.getGroupId());
        values.put("RefFisTipiGrupId", item.getShortCode());
        values.put("Ad", item.getCategoryName());
        values.put("KisaAd", item.getReporterName());
        values.put("Tanim", item.getStatusText());
        values.put("RefFisTuruId", item.getTypeByte());
        values.put("RefFisYonuId", item.getStateByte());
        // Each boolean is written as 1 or 0 because toList treats only the value 1 as true.
        values.put("IadeTipiSorulsunMu", item.isOpen() ? 1 : 0);
        values.put("RefIadeTipiId", item.getFlagByte());
        values.put("FisNoOtomatikVerilsinMi", item.isUrgent() ? 1 : 0);
        values.put("CariKullaniliyorMu", item.isEscalated() ? 1 : 0);
        values.put("TeslimCariKullaniliyorMu", item.isClosed() ? 1 : 0);
        values.put("BakiyeKontroluVarMi", item.isMerged() ? 1 : 0);
        values.put("BakiyeGosterilsinMi", item.isSpam() ? 1 : 0);
        values.put("CariRiskKontroluVarMi", item.isResolved() ? 1 : 0);
        values.put("OnayIslemiVarMi", item.isHidden() ? 1 : 0);
        values.put("FiyatHesaplansinMi", item.isFlagged() ? 1 : 0);
        values.put("FiyatGosterilsinMi", item.isArchived() ? 1 : 0);
        values.put("FiyatHesaplamadaSatilabilirMiKontrolEdilsinMi", item.isNew() ? 1 : 0);
        values.put("FiyatDegistirilebilirMi", item.isReopened() ? 1 : 0);
        values.put("CikisDepoKullaniliyorMu", item.isBlocked() ? 1 : 0);
        values.put("GirisDepoKullaniliyorMu", item.isPinned() ? 1 : 0);
        values.put("CariBakiyeHesabiYapilsinMi", item.isWatched() ? 1 : 0);
        values.put("PromosyonKullaniliyorMu", item.isDeferred() ? 1 : 0);
        values.put("MobildeGosterilsinMi", item.isDuplicate() ? 1 : 0);

        // These two columns take the values of getCommentText and getAssigneeName as they are, and
        // toList reads them back with getString.
        values.put("MobilFisKaydettenOnceYenilenecekSabitBilgiId", item.getCommentText());
        values.put("MobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId", item.getAssigneeName());
        // SiraNo is the column findVisibleTypes sorts by, so the value from getVersion sets the
        // display order.
        values.put("SiraNo", item.getVersion());
        // Underscores in permission strings are stored as hyphens, so "A_B" is written as "A-B". A
        // value that NetworkUtils.isNullOrEmpty rejects is stored as "". toList reads the hyphenated
        // form back unchanged.
        values.put("YetkiGor", !NetworkUtils.isNullOrEmpty(item.getTicketTitle()) ? item.getTicketTitle().replaceAll("_", "-") : "");
        values.put("YetkiKaydet", !NetworkUtils.isNullOrEmpty(item.getSubjectText()) ? item.getSubjectText().replaceAll("_", "-") : "");
        values.put("YetkiDuzelt", !NetworkUtils.isNullOrEmpty(item.getSummaryText()) ? item.getSummaryText().replaceAll("_", "-") : "");
        values.put("YetkiIptalEt", !NetworkUtils.isNullOrEmpty(item.getDetailText()) ? item.getDetailText().replaceAll("_", "-") : "");
        values.put("YetkiFiyatDegistir", !NetworkUtils.isNullOrEmpty(item.getResolutionText()) ? item.getResolutionText().replaceAll("_", "-") : "");

        return insertAndClose("tFisTipi", values);
    }

    /**
     * Walks the cursor from its current position with moveToNext, building one TicketRecord per
     * row. A null or empty cursor yields an empty list.
     */
    public List<TicketRecord> toList(Cursor c) {
        List<TicketRecord> list = new ArrayList<>();
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                TicketRecord item = new TicketRecord();
                // Each column index is looked up by name, so a column missing from the cursor
                // throws IllegalArgumentException and no list is returned.
                item.setGroupId(c.getShort(c.getColumnIndexOrThrow("FisTipiId")));
                item.setShortCode(c.getShort(c.getColumnIndexOrThrow("RefFisTipiGrupId")));
                item.setCategoryName(c.getString(c.getColumnIndexOrThrow("Ad")));
                item.setReporterName(c.getString(c.getColumnIndexOrThrow("KisaAd")));
                item.setStatusText(c.getString(c.getColumnIndexOrThrow("Tanim")));
                // The short is narrowed to byte, so values outside -128..127 wrap around. For
                // example, 300 becomes 44.
                item.setTypeByte((byte) c.getShort(c.getColumnIndexOrThrow("RefFisTuruId")));
                item.setStateByte((byte) c.getShort(c.getColumnIndexOrThrow("RefFisYonuId")));
                // Only a stored 1 gives true. Any other value, such as 2, gives false.
                item.setOpen(c.getInt(c.getColumnIndexOrThrow("IadeTipiSorulsunMu")) == 1);
                item.setFlagByte((byte) c.getShort(c.getColumnIndexOrThrow("RefIadeTipiId")));
                item.setUrgent(c.getInt(c.getColumnIndexOrThrow("FisNoOtomatikVerilsinMi")) == 1);
                item.setEscalated(c.getInt(c.getColumnIndexOrThrow("CariKullaniliyorMu")) == 1);
                item.setClosed(c.getInt(c.getColumnIndexOrThrow("TeslimCariKullaniliyorMu")) == 1);
                item.setMerged(c.getInt(c.getColumnIndexOrThrow("BakiyeKontroluVarMi")) == 1);
                item.setSpam(c.getInt(c.getColumnIndexOrThrow("BakiyeGosterilsinMi")) == 1);
                item.setResolved(c.getInt(c.getColumnIndexOrThrow("CariRiskKontroluVarMi")) == 1);
                item.setHidden(c.getInt(c.getColumnIndexOrThrow("OnayIslemiVarMi")) == 1);
                item.setFlagged(c.getInt(c.getColumnIndexOrThrow("FiyatHesaplansinMi")) == 1);
                item.setArchived(c.getInt(c.getColumnIndexOrThrow("FiyatGosterilsinMi")) == 1);
                item.setNew(c.getInt(c.getColumnIndexOrThrow("FiyatHesaplamadaSatilabilirMiKontrolEdilsinMi")) == 1);
                item.setReopened(c.getInt(c.getColumnIndexOrThrow("FiyatDegistirilebilirMi")) == 1);
                item.setBlocked(c.getInt(c.getColumnIndexOrThrow("CikisDepoKullaniliyorMu")) == 1);
                item.setPinned(c.getInt(c.getColumnIndexOrThrow("GirisDepoKullaniliyorMu")) == 1);
                item.setWatched(c.getInt(c.getColumnIndexOrThrow("CariBakiyeHesabiYapilsinMi")) == 1);
                item.setDeferred(c.getInt(c.getColumnIndexOrThrow("PromosyonKullaniliyorMu")) == 1);
                item.setDuplicate(c.getInt(c.getColumnIndexOrThrow("MobildeGosterilsinMi")) == 1);

                item.setCommentText(c.getString(c.getColumnIndexOrThrow("MobilFisKaydettenOnceYenilenecekSabitBilgiId")));
                item.setAssigneeName(c.getString(c.getColumnIndexOrThrow("MobilSepetKalemKaydettenOnceYenilenecekSabitBilgiId")));
                // SiraNo is read as an int even though findVisibleTypes uses it only for ordering.
                item.setVersion(c.getInt(c.getColumnIndexOrThrow("SiraNo")));
                item.setTicketTitle(c.getString(c.getColumnIndexOrThrow("YetkiGor")));
                item.setSubjectText(c.getString(c.getColumnIndexOrThrow("YetkiKaydet")));
                item.setSummaryText(c.getString(c.getColumnIndexOrThrow("YetkiDuzelt")));
                item.setDetailText(c.getString(c.getColumnIndexOrThrow("YetkiIptalEt")));
                item.setResolutionText(c.getString(c.getColumnIndexOrThrow("YetkiFiyatDegistir")));

                list.add(item);
            }
        }
        // The cursor is closed on both the empty and the non-empty path, so callers must not reuse
        // it.
        closeCursor(c);
        return list;
    }

    /**
     * Runs on every row of the table, and the database is closed afterwards.
     */
    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tFisTipi");
        closeDatabase();
    }
}

/*
 * Stores and reads branch rows in tSube, carrying each row's columns in the generic ReportRecord
 * model. insertSube and toSubeList are matching mappings, and a column paired with one getter on
 * write must be read back through the same setter. getSube builds its filter from the company and
 * branch ids of the AppSession profile and converts rows through toSubeList. getSube, insertSube
 * and deleteAllSube open the database themselves, while toSubeList only consumes a cursor it is
 * given and closes it.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.ReportRecord;
import app.model.User;

public class SubeDao extends BaseDao
{
    /**
     * AppSession must already hold a context, because the helper is created from it on every
     * construction.
     */
    public SubeDao()
    {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Returns the branch row for the session profile's company and branch, or null when there is
     * none. If several rows match, only the first is returned. A profile must be present in
     * AppSession.
     */
    public ReportRecord getSube()
    {
        openReadable();

        User user = AppSession.getInstance().getProfile();
        // Both ids are appended as unquoted numbers. For example, company 4 and branch 12 give
        // WHERE RefSirketId=4 AND SubeId=12.
        String query = " SELECT * FROM tSube " +
                       " WHERE  RefSirketId=" + user.getSirketId() +
                       " AND SubeId=" + user.getSubeId();

        // toSubeList closes the cursor itself, so both return paths below only need to close the
        // database.
        List<ReportRecord> records = toSubeList(db.rawQuery(query, null));

        if(records != null && records.size() > 0)
        {
            closeDatabase();
            return records.get(0);
        }

        closeDatabase();
        return null;
    }

    /**
     * Adds one row without removing any existing one. The ReportRecord getters carry tSube columns
     * under unrelated names, for example getLevel holds RefSirketId, getRank holds SubeId and
     * getKindCode holds SubeAdi.
     */
    public void insertSube(ReportRecord rec)
    {
        openWritable();
        ContentValues rec1 = new ContentValues();
        rec1.put("RefSirketId", rec.getLevel());
        rec1.put("SubeId", rec.getRank());
        rec1.put("RefIlId", rec.getWidth());
        rec1.put("RefIlIdAd", rec.getLabel());
        rec1.put("RefIlceId", rec.getHeight());
        rec1.put("RefIlceIdAd", rec.getCaption());
        rec1.put("SubeKodu", rec.getTagText());
        rec1.put("SubeAdi", rec.getKindCode());
        rec1.put("SubeKisaAdi", rec.getPrefixText());
        rec1.put("TcNo", rec.getSuffixText());
        rec1.put("VergiNo", rec.getAlphaCode());
        rec1.put("VergiDairesi", rec.getBetaCode());
        rec1.put("TicaretSicilNo", rec.getGammaCode());
        rec1.put("MersisNo", rec.getNoteText());
        rec1.put("Adres", rec.getTitleText());
        rec1.put("Email", rec.getSubtitleText());
        rec1.put("WebAdres", rec.getDeltaCode());
        rec1.put("Tel1", rec.getUnitText());
        rec1.put("Tel2", rec.getUnitSymbol());
        rec1.put("Faks", rec.getFooterText());
        rec1.put("CepTel1", rec.getHeaderText());
        rec1.put("CepTel2", rec.getBodyText());
        // The three flags are stored as 1 or 0. toSubeList maps only the value 1 back to true.
        rec1.put("SubeSeriliMi", rec.getIsVisible() ? 1 : 0);
        rec1.put("EFaturaMukellefiMi", rec.getIsActive() ? 1 : 0);
        rec1.put("EArsivMukellefiMi", rec.getIsLocked() ? 1 : 0);
        // The two EArsiv minimum amounts travel through startValue and endValue and are read back
        // with getDouble.
        rec1.put("EArsivCariBazliMinTutar", rec.getStartValue());
        rec1.put("EArsivCariBazliMinTutarGunluk", rec.getEndValue());
        insertAndClose("tSube", rec1);
    }

    /**
     * Returns an empty list, never null, for a null or empty cursor, and closes the cursor on both
     * paths. Iteration calls moveToNext from the cursor's current position, so a fresh cursor at
     * position -1 yields every row. getColumnIndexOrThrow throws IllegalArgumentException when a
     * listed column is absent, so the query must select all of them, as SELECT * does.
     */
    public List<ReportRecord> toSubeList(Cursor cursor)
    {
        List<ReportRecord> items = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0)
        {
            closeCursor(cursor);
            return items;
        }

        while (cursor.moveToNext())
        {
            ReportRecord item = new ReportRecord();
            // Each setter receives the column its matching getter wrote in insertSube. Changing
            // one side without the other silently swaps fields.
            item.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("RefSirketId")));
            item.setRank(cursor.getInt(cursor.getColumnIndexOrThrow("SubeId")));
            item.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow("RefIlId")));
            item.setLabel(cursor.getString(cursor.getColumnIndexOrThrow("RefIlIdAd")));
            item.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("RefIlceId")));
            item.setCaption(cursor.getString(cursor.getColumnIndexOrThrow("RefIlceIdAd")));
            item.setTagText(cursor.getString(cursor.getColumnIndexOrThrow("SubeKodu")));
            item.setKindCode(cursor.getString(cursor.getColumnIndexOrThrow("SubeAdi")));
            item.setPrefixText(cursor.getString(cursor.getColumnIndexOrThrow("SubeKisaAdi")));
            item.setSuffixText(cursor.getString(cursor.getColumnIndexOrThrow("TcNo")));
            item.setAlphaCode(cursor.getString(cursor.getColumnIndexOrThrow("VergiNo")));
            item.setBetaCode(cursor.getString(cursor.getColumnIndexOrThrow("VergiDairesi")));
            item.setGammaCode(cursor.getString(cursor.getColumnIndexOrThrow("TicaretSicilNo")));
            item.setNoteText(cursor.getString(cursor.getColumnIndexOrThrow("MersisNo")));
            item.setTitleText(cursor.getString(cursor.getColumnIndexOrThrow("Adres")));
            item.setSubtitleText(cursor.getString(cursor.getColumnIndexOrThrow("Email")));
            item.setDeltaCode(cursor.getString(cursor.getColumnIndexOrThrow("WebAdres")));
            item.setUnitText(cursor.getString(cursor.getColumnIndexOrThrow("Tel1")));
            item.setUnitSymbol(cursor.getString(cursor.getColumnIndexOrThrow("Tel2")));
            item.setFooterText(cursor.getString(cursor.getColumnIndexOrThrow("Faks")));
            item.setHeaderText(cursor.getString(cursor.getColumnIndexOrThrow("CepTel1")));
            item.setBodyText(cursor.getString(cursor.getColumnIndexOrThrow("CepTel2")));
            item.setIsVisible((cursor.getInt(cursor.getColumnIndexOrThrow("SubeSeriliMi")) == 1));
            item.setIsActive((cursor.getInt(cursor.getColumnIndexOrThrow("EFaturaMukellefiMi")) == 1));
            item.setIsLocked((cursor.getInt(cursor.getColumnIndexOrThrow("EArsivMukellefiMi")) == 1));
            item.setStartValue(cursor.getDouble(cursor.getColumnIndexOrThrow("EArsivCariBazliMinTutar")));
            item.setEndValue(cursor.getDouble(cursor.getColumnIndexOrThrow("EArsivCariBazliMinTutarGunluk")));
            items.add(item);
        }

        closeCursor(cursor);
        return items;
    }
    /**
     * Removes every branch row of every company, since the statement has no WHERE clause.
     */
    public void deleteAllSube()
    {
        openWritable();
        String sql = " DELETE FROM tSube";
        db.execSQL(sql);

        closeDatabase();
    }
}

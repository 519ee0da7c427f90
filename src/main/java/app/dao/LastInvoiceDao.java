/*
 * Writes rows of tSonFisBilgi from a Summary and clears them. No read method is defined here, and
 * the constructor sets the inherited moduleName and daoName fields.
 */
package app.dao;

import android.content.ContentValues;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.Summary;

public class LastInvoiceDao extends BaseDao {
    public LastInvoiceDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
        this.moduleName = "FisIslemleri";
        this.daoName = "tSonFisBilgiDao";
    }

    /**
     * Summary getters go into columns with unrelated names, for example getCount into Yil and
     * getMinScore into RefSirketId. getCreatedAt() must be non-null; it is stored as epoch
     * milliseconds. The value from insertAndClose is returned.
     */
    public long insert(Summary summary) {
        openWritable();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Yil", Integer.valueOf(summary.getCount()));
        contentValues.put("RefSirketId", Integer.valueOf(summary.getMinScore()));
        contentValues.put("RefSubeId", Integer.valueOf(summary.getMaxScore()));
        contentValues.put("RefFisTipiId", Integer.valueOf(summary.getWins()));
        contentValues.put("RefEBelgeTuruId", Integer.valueOf(summary.getLosses()));
        contentValues.put("SeriNo", summary.getLabel());
        contentValues.put("SonFisNo", summary.getNote());
        contentValues.put("SonFisTarih", Long.valueOf(summary.getCreatedAt().getTime()));
        return insertAndClose("tSonFisBilgi", addBaseValues(contentValues));
    }

    /**
     * Deletes every row matching scopeFilter and leaves rows outside it.
     */
    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tSonFisBilgi WHERE " + scopeFilter);
        closeDatabase();
    }
}

/*
 * Writes and clears tListeGrup rows. insert first deletes any row with the same ListeGrupId inside
 * the scopeFilter condition, so inserting a group again replaces the stored row instead of adding
 * a second one.
 */
package app.dao;

import android.content.ContentValues;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.ListeGrupModel;

public class ListeGrupDao extends BaseDao {
    public ListeGrupDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public void insert(ListeGrupModel item) {
        // This call opens and closes its own connection, so it finishes before openWritable below
        // opens a new one.
        deleteByListeGrupId(item.getListeGrupId());
        openWritable();
        ContentValues values = new ContentValues();
        values.put("ListeGrupId", item.getListeGrupId());
        values.put("RefSirketId", item.getRefSirketId());
        values.put("RefSubeId", item.getRefSubeId());
        values.put("Kod", item.getKod());
        values.put("Ad", item.getAd());
        values = addBaseValues(values);
        insertAndClose("tListeGrup", values);
    }

    public void deleteByListeGrupId(int listeGrupId) {
        openWritable();
        db.execSQL("DELETE FROM tListeGrup WHERE " + scopeFilter + " AND ListeGrupId=" + listeGrupId);
        closeDatabase();
    }

    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tListeGrup WHERE " + scopeFilter);
        closeDatabase();
    }
}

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
        deleteByListeGrupId(item.getListeGrupId());
        openWrite();
        ContentValues values = new ContentValues();
        values.put("ListeGrupId", item.getListeGrupId());
        values.put("RefSirketId", item.getRefSirketId());
        values.put("RefSubeId", item.getRefSubeId());
        values.put("Kod", item.getKod());
        values.put("Ad", item.getAd());
        values = addBaseValues(values);
        db.insertOrThrow("tListeGrup", null, values);
        close();
    }

    public void deleteByListeGrupId(int listeGrupId) {
        openWrite();
        db.execSQL("DELETE FROM tListeGrup WHERE " + filter + " AND ListeGrupId=" + listeGrupId);
        close();
    }

    public void deleteAll() {
        openWrite();
        db.execSQL("DELETE FROM tListeGrup WHERE " + filter);
        close();
    }
}

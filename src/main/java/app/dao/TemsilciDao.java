package app.dao;

import android.content.ContentValues;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.CustomerRecord;

/**
 * Writes representative rows to tTemsilci from CustomerRecord objects and clears those matching
 * scopeFilter; each method opens and closes the database itself.
 */
public class TemsilciDao extends BaseDao {
    public TemsilciDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Columns are filled positionally from getters whose names do not match: the phone numbers
     * come from lastName, email and phone, the e-mail column from address and the description from
     * city, the same layout TasiyiciDao uses.
     */
    public void insertRepresentative(CustomerRecord representative) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("TemsilciId", representative.getIndex());
        values.put("RefSirketId", representative.getWidth());
        values.put("RefSubeId", representative.getHeight());
        values.put("RefTemsilciGrupId", representative.getDepth());
        values.put("TemsilciAdiSoyadi", representative.getFirstName());
        values.put("TemsilciTel1", representative.getLastName());
        values.put("TemsilciCepTel1", representative.getEmail());
        values.put("TemsilciCepTel2", representative.getPhone());
        values.put("TemsilciEmail", representative.getAddress());
        values.put("TemsilciAciklama", representative.getCity());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tTemsilci", baseValues);
    }

    public void clearRepresentatives() {
        openWritable();
        db.execSQL("DELETE FROM tTemsilci WHERE " + scopeFilter);
        closeDatabase();
    }
}

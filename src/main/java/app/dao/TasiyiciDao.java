/*
 * Writes carrier rows to tTasiyici from AccountRecord objects and clears them within scopeFilter;
 * each call opens and closes the database itself.
 */
package app.dao;

import android.content.ContentValues;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.AccountRecord;

public class TasiyiciDao extends BaseDao {
    public TasiyiciDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * The getters do not match the columns by name: the phone numbers come from lastName, email
     * and phone, the e-mail column from address and the description from city, so callers must
     * fill the record in this layout.
     */
    public void insertCarrier(AccountRecord carrier) {
        openWritable();
        ContentValues values = new ContentValues();
        values.put("TasiyiciId", carrier.getIndex());
        values.put("RefSirketId", carrier.getWidth());
        values.put("RefSubeId", carrier.getHeight());
        values.put("RefTasiyiciGrupId", carrier.getDepth());
        values.put("TasiyiciAdiSoyadi", carrier.getFirstName());
        values.put("TasiyiciTel1", carrier.getLastName());
        values.put("TasiyiciCepTel1", carrier.getEmail());
        values.put("TasiyiciCepTel2", carrier.getPhone());
        values.put("TasiyiciEmail", carrier.getAddress());
        values.put("TasiyiciAciklama", carrier.getCity());
        ContentValues baseValues = addBaseValues(values);
        insertAndClose("tTasiyici", baseValues);
    }

    public void clearCarriers() {
        openWritable();
        db.execSQL("DELETE FROM tTasiyici WHERE " + scopeFilter);
        closeDatabase();
    }
}

/*
 * Converts Salesperson objects to and from tPlasiyer rows column by column. insert writes each
 * field plus addBaseValues, and readList reads the same columns back with the base fields.
 * findById picks one row through readList, and deleteAll clears the rows in scope.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.Salesperson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes tPlasiyer rows. Each method opens and closes the database itself, and reads and
 * deletes are limited by scopeFilter.
 */
public class SalespersonDao extends BaseDao {
    public SalespersonDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Looks up the PlasiyerId that insert copied from the model. Returns null when no row in scope
     * has it, and the first row if several do.
     */
    public Salesperson findById(int i) {
        openReadable();
        List<Salesperson> readList = readList(db.rawQuery("SELECT * FROM tPlasiyer WHERE " + scopeFilter + " AND PlasiyerId=" + i, null));
        if (readList == null || readList.size() <= 0) {
            closeDatabase();
            return null;
        }
        closeDatabase();
        return readList.get(0);
    }

    public void insert(Salesperson salesperson) {
        openWritable();
        ContentValues contentValues = new ContentValues();
        // The id is taken from the model, not generated by the database, and it is the key
        // findById searches on.
        contentValues.put("PlasiyerId", Integer.valueOf(salesperson.getId()));
        contentValues.put("RefSirketId", Integer.valueOf(salesperson.getCompanyId()));
        contentValues.put("RefSubeId", Integer.valueOf(salesperson.getBranchId()));
        contentValues.put("SubeKodu", salesperson.getBranchCode());
        contentValues.put("RefKullaniciId", Integer.valueOf(salesperson.getUserId()));
        contentValues.put("RefPlasiyerKodu", salesperson.getSalespersonCode());
        contentValues.put("PlasiyerAdiSoyadi", salesperson.getFullName());
        contentValues.put("PlasiyerAdi", salesperson.getFirstName());
        contentValues.put("PlasiyerSoyadi", salesperson.getLastName());
        contentValues.put("PlasiyerTc", salesperson.getNationalId());
        contentValues.put("PlasiyerAracPlaka", salesperson.getVehiclePlate());
        contentValues.put("SoforAdi", salesperson.getDriverFirstName());
        contentValues.put("SoforSoyadi", salesperson.getDriverLastName());
        contentValues.put("SoforTc", salesperson.getDriverNationalId());
        contentValues.put("SoforAracPlaka", salesperson.getDriverVehiclePlate());
        contentValues.put("PlasiyerTel1", salesperson.getPhone());
        contentValues.put("PlasiyerCepTel1", salesperson.getMobilePhone());
        contentValues.put("PlasiyerEmail", salesperson.getEmail());
        // Stored as 1 or 0; readList treats only 1 as true.
        contentValues.put("MobilRehberdeStokGrubuSecimiHatirlansinMi", Integer.valueOf(salesperson.isRememberStockGroupSelection() ? 1 : 0));
        insertAndClose("tPlasiyer", addBaseValues(contentValues));
    }

    /**
     * Expects every column that insert writes, since getColumnIndexOrThrow throws
     * IllegalArgumentException for a missing one. Closes the cursor but leaves the database for
     * the caller to close. A cursor with no rows gives an empty list.
     */
    public List<Salesperson> readList(Cursor cursor) {
        ArrayList<Salesperson> arrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Salesperson salesperson = new Salesperson();
                salesperson.setId(cursor.getInt(cursor.getColumnIndexOrThrow("PlasiyerId")));
                salesperson.setCompanyId(cursor.getInt(cursor.getColumnIndexOrThrow("RefSirketId")));
                salesperson.setBranchId(cursor.getInt(cursor.getColumnIndexOrThrow("RefSubeId")));
                salesperson.setBranchCode(cursor.getString(cursor.getColumnIndexOrThrow("SubeKodu")));
                salesperson.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("RefKullaniciId")));
                salesperson.setSalespersonCode(cursor.getString(cursor.getColumnIndexOrThrow("RefPlasiyerKodu")));
                salesperson.setFullName(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerAdiSoyadi")));
                salesperson.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerAdi")));
                salesperson.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerSoyadi")));
                salesperson.setNationalId(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerTc")));
                salesperson.setVehiclePlate(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerAracPlaka")));
                salesperson.setDriverFirstName(cursor.getString(cursor.getColumnIndexOrThrow("SoforAdi")));
                salesperson.setDriverLastName(cursor.getString(cursor.getColumnIndexOrThrow("SoforSoyadi")));
                salesperson.setDriverNationalId(cursor.getString(cursor.getColumnIndexOrThrow("SoforTc")));
                salesperson.setDriverVehiclePlate(cursor.getString(cursor.getColumnIndexOrThrow("SoforAracPlaka")));
                salesperson.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerTel1")));
                salesperson.setMobilePhone(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerCepTel1")));
                salesperson.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("PlasiyerEmail")));
                salesperson.setRememberStockGroupSelection(cursor.getInt(cursor.getColumnIndexOrThrow("MobilRehberdeStokGrubuSecimiHatirlansinMi")) == 1);
                salesperson.setPkId(readPkId(cursor));
                salesperson.setCihazRefKayitKul(readRecordUser(cursor));
                salesperson.setCihazKayitTarih(readRecordDate(cursor));
                arrayList.add(salesperson);
            }
        }
        closeCursor(cursor);
        return arrayList;
    }

    /**
     * Removes every row matching scopeFilter; unlike the basket deletes, no change-tracking SQL is
     * run here.
     */
    public void deleteAll() {
        openWritable();
        db.execSQL("DELETE FROM tPlasiyer WHERE " + scopeFilter);
        closeDatabase();
    }
}

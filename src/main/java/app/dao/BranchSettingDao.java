/*
 * Keeps numbered settings in tSirketSubeAyar as text in AyarDeger and converts them on read.
 * getBoolean, getInt, getString and getValue each take a SettingKey code and a default that is
 * returned when no usable value is stored. Rows carry an AyarDegistirilebilirMi flag stored as 1
 * or 0: updateValue changes only rows flagged editable, and deleteNonEditable removes the others.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.auth.SettingKey;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;
import app.model.BranchSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method opens the database itself and closes it before returning. Every query except
 * getValue is limited to the current scope through scopeFilter.
 */
public class BranchSettingDao extends BaseDao {
    public BranchSettingDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /**
     * Returns the first row with this AyarNo, or null when there is none.
     */
    public BranchSetting findByNo(int ayarNo) {
        openReadable();
        List<BranchSetting> readList = readList(db.rawQuery(" SELECT * FROM tSirketSubeAyar WHERE " + scopeFilter + " AND AyarNo=" + ayarNo, null));
        if (readList == null || readList.size() <= 0) {
            closeDatabase();
            return null;
        }
        closeDatabase();
        return readList.get(0);
    }

    /**
     * Matching is case-insensitive: only "true" or "1" gives true, and any other stored text gives
     * false. The default value is kept only when no row exists.
     */
    public boolean getBoolean(SettingKey key, boolean value) {
        openReadable();
        Cursor rawQuery = db.rawQuery(" SELECT AyarDeger FROM tSirketSubeAyar WHERE " + scopeFilter + " AND AyarNo=" + key.getCode(), null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            // Concatenating with "" turns a null value into the text "null", which gives false,
            // not the default. Example: "TRUE" lowers to "true" and gives true, while "yes" gives
            // false.
            String lowerCase = ("" + rawQuery.getString(rawQuery.getColumnIndexOrThrow("AyarDeger"))).toLowerCase();
            if (lowerCase.equals("true") || lowerCase.equals("1")) {
                value = true;
            } else {
                value = false;
            }
        }
        closeCursor(rawQuery);
        closeDatabase();
        return value;
    }

    /**
     * Text that is not a number makes parseInt throw NumberFormatException to the caller, after
     * the finally block has closed the cursor and the database. Example: a stored "0" or "-2"
     * gives defaultValue, while "15" gives 15.
     */
    public int getInt(SettingKey key, int defaultValue) {
        openReadable();
        Cursor rawQuery = db.rawQuery(" SELECT AyarDeger FROM tSirketSubeAyar WHERE " + scopeFilter + " AND AyarNo=" + key.getCode(), null);
        int value = defaultValue;
        try {
            if (rawQuery != null && rawQuery.getCount() > 0) {
                rawQuery.moveToNext();
                value = Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("AyarDeger")));
            }
        } finally {
            closeCursor(rawQuery);
            closeDatabase();
        }
        // Non-positive stored values fall back to the default
        if (value <= 0) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * The stored text is passed through NetworkUtils.fromJson as cls. This query has no scopeFilter
     * filter and matches the first row with this AyarNo.
     */
    public <T> T getValue(SettingKey key, Class<T> cls, T defaultValue) {
        openReadable();
        Cursor rawQuery = null;
        try {
            rawQuery = db.rawQuery(" SELECT AyarDeger FROM tSirketSubeAyar WHERE 1=1 AND AyarNo=" + key.getCode(), null);
            if (rawQuery != null && rawQuery.getCount() > 0) {
                rawQuery.moveToNext();
                String json = "" + rawQuery.getString(rawQuery.getColumnIndexOrThrow("AyarDeger"));
                if (!NetworkUtils.isNullOrEmpty(json)) {
                    // The cursor and database are closed before the parse so that this path can
                    // return directly; the closing lines below cover the paths that do not return
                    // here.
                    closeCursor(rawQuery);
                    closeDatabase();
                    return NetworkUtils.fromJson(cls, json);
                }
            }
        } catch (Exception e) {
            // Any exception from the query or the parse is printed, and the default value is returned.
            e.printStackTrace();
        }
        closeCursor(rawQuery);
        closeDatabase();
        return defaultValue;
    }

    /**
     * A missing row, a null value or an empty value all return the default value.
     */
    public String getString(SettingKey key, String defaultValue) {
        openReadable();
        Cursor rawQuery = db.rawQuery(" SELECT AyarDeger FROM tSirketSubeAyar WHERE " + scopeFilter + " AND AyarNo=" + key.getCode(), null);
        String value = defaultValue;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToNext();
            value = rawQuery.getString(rawQuery.getColumnIndexOrThrow("AyarDeger"));
        }
        if (NetworkUtils.isNullOrEmpty(value)) {
            value = defaultValue;
        }
        closeCursor(rawQuery);
        closeDatabase();
        return value;
    }

    /**
     * findByNo opens and closes the database itself, so it runs before openWritable. A missing or
     * non-editable setting is left unchanged, and the caller gets no signal either way.
     */
    public void updateValue(int ayarNo, String value) {
        BranchSetting setting = findByNo(ayarNo);
        if (setting != null && setting.isEditable()) {
            openWritable();
            ContentValues contentValues = new ContentValues();
            contentValues.put("AyarDeger", value);
            db.update("tSirketSubeAyar", contentValues, scopeFilter + " AND AyarNo=" + ayarNo, null);
            closeDatabase();
        }
    }

    /**
     * The editable flag is written as 1 or 0, matching readList, which treats only 1 as editable.
     */
    public void insertSetting(BranchSetting branchSetting) {
        openWritable();
        ContentValues contentValues = new ContentValues();
        contentValues.put("AyarNo", Integer.valueOf(branchSetting.getSettingNo()));
        contentValues.put("AyarAdi", branchSetting.getName());
        contentValues.put("AyarDeger", branchSetting.getValue());
        contentValues.put("AyarDegistirilebilirMi", Integer.valueOf(branchSetting.isEditable() ? 1 : 0));
        insertAndClose("tSirketSubeAyar", addBaseValues(contentValues));
    }

    /**
     * Expects every tSirketSubeAyar column read below; it closes the cursor but leaves the
     * database open for the caller. No rows give an empty list.
     */
    public List<BranchSetting> readList(Cursor cursor) {
        ArrayList<BranchSetting> arrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                BranchSetting branchSetting = new BranchSetting();
                branchSetting.setSettingNo(cursor.getInt(cursor.getColumnIndexOrThrow("AyarNo")));
                branchSetting.setName(cursor.getString(cursor.getColumnIndexOrThrow("AyarAdi")));
                branchSetting.setValue(cursor.getString(cursor.getColumnIndexOrThrow("AyarDeger")));
                branchSetting.setEditable(cursor.getInt(cursor.getColumnIndexOrThrow("AyarDegistirilebilirMi")) == 1);
                branchSetting.setPkId(readPkId(cursor));
                branchSetting.setCihazRefKayitKul(readRecordUser(cursor));
                branchSetting.setCihazKayitTarih(readRecordDate(cursor));
                arrayList.add(branchSetting);
            }
        }
        closeCursor(cursor);
        return arrayList;
    }

    /**
     * Editable rows are kept, so any value written through updateValue is left in place.
     */
    public void deleteNonEditable() {
        openWritable();
        db.execSQL("DELETE FROM tSirketSubeAyar WHERE " + scopeFilter + " AND AyarDegistirilebilirMi=0");
        closeDatabase();
    }
}

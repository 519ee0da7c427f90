/*
 * Keeps the locally stored login sessions in tOturum and answers login checks from them. insert
 * replaces any row with the same user name and encrypts the password; readList decrypts it again
 * when mapping rows. The lookups getById, findByUserName, getAll and getRememberedAll all go
 * through readList. The two update methods change flags on the row of the profile held by
 * AppSession and then reload that row into the profile. isLoginAllowed and the validate methods
 * combine the stored row with row counts in other tables, or with the login day, to decide whether
 * work may go on.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.auth.EsoApp;
import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.base.BaseDao;
import app.base.BaseModel;
import app.data.MessageLog;
import app.data.SessionState;
import app.database.EsoBayiDatabaseHelper;
import app.exception.LoginRequiredException;
import app.model.User;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SessionDao extends BaseDao {
    public SessionDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
        daoName = "tOturumDao";
    }

    public void deleteByUserName(String userName) {
        String kullaniciAdi = userName;
        openWritable();
        // The single bind argument fills the @kullaniciAdi parameter, so the name is matched as a
        // value and not as SQL text.
        db.execSQL("DELETE FROM tOturum WHERE KullaniciAdi=@kullaniciAdi", new Object[]{kullaniciAdi});
        closeDatabase();
    }

    public void updateOnlineState(boolean isOnline) {
        // A failure anywhere below is logged through EsoApp.logError and not rethrown, so it does
        // not reach the caller.
        try {
            // Nothing is written until AppSession reports a prepared profile with a non-null user.
            if (AppSession.getInstance().isProfilePrepared()) {
                User currentUser = AppSession.getInstance().getProfile();
                if (currentUser != null) {
                    openWritable();
                    ContentValues values = new ContentValues();
                    values.put("CevrimIciMi", isOnline ? 1 : 0);
                    // The check time is stored as epoch milliseconds, which getOnlineStatus and
                    // readList turn back into a Date.
                    values.put("CevrimIciMiSonKontrolTarihi", NetworkUtils.now().getTime());
                    db.update("tOturum", values, "OturumId=" + currentUser.getId(), null);
                    // The write connection is closed before getById opens one for reading.
                    closeDatabase();

                    // Reloading the row keeps the AppSession profile equal to the stored row. If
                    // no row has this OturumId, getById returns null and the profile becomes null.
                    User updatedUser = getById(currentUser.getId());
                    AppSession.getInstance().setProfile(updatedUser);
                }
            }
        } catch (Exception ex) {
            EsoApp.logError(UUID.randomUUID().toString(), moduleName, daoName,
                    "cevrimIciMiBilgisiniGuncelle", "Hata verdi. Detay: " + EsoApp.stackTraceToString(ex));
        }
    }

    /**
     * Follows the same flow as updateOnlineState, but for the CevrimIciOluncaSabitBilgiYenilendiMi
     * flag. It has no catch, so database errors reach the caller.
     */
    public void updateFixedInfoSyncFlag(boolean isVisible) {
        if (AppSession.getInstance().isProfilePrepared()) {
            User currentUser = AppSession.getInstance().getProfile();
            if (currentUser != null) {
                openWritable();
                ContentValues values = new ContentValues();
                values.put("CevrimIciOluncaSabitBilgiYenilendiMi", isVisible ? 1 : 0);
                db.update("tOturum", values, "OturumId=" + currentUser.getId(), null);
                closeDatabase();

                User updatedUser = getById(currentUser.getId());
                AppSession.getInstance().setProfile(updatedUser);
            }
        }
    }

    // Checks the stored credentials and that the fixed data of the user is present locally
    public boolean isLoginAllowed(String userName, String password) {
        // findByUserName returns the stored password already decrypted by readList, so it can be
        // compared with the plain text given here.
        User user = new SessionDao().findByUserName(userName);
        if (user == null) {
            return false;
        }

        try {
            // An exception from either comparison, such as one caused by a null stored name or
            // password, is caught and counts as a refusal.
            if (!user.getKullaniciAdi().equalsIgnoreCase(userName)) {
                return false;
            }
            if (!user.getSifre().equals(password)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        if (!user.isActive()) {
            return false;
        }

        // Each count defaults to 0 when its cursor is null or empty. Login is allowed only when
        // the matching tSube row and rows saved by this user in tStok, tCari, tListeGrup and
        // tListe all exist.
        openReadable();
        String sql = "SELECT COUNT(*) FROM tSube WHERE RefSirketId=" + user.getSirketId() + " AND SubeId=" + user.getSubeId();
        Cursor cursor = db.rawQuery(sql, null);
        int branchCount = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            branchCount = cursor.getInt(0);
        }
        closeCursor(cursor);

        sql = "SELECT COUNT(*) FROM tStok WHERE RefKayitKul=" + user.getKullaniciId();
        cursor = db.rawQuery(sql, null);
        int stockCount = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            stockCount = cursor.getInt(0);
        }
        closeCursor(cursor);

        sql = "SELECT COUNT(*) FROM tCari WHERE RefKayitKul=" + user.getKullaniciId();
        cursor = db.rawQuery(sql, null);
        int customerCount = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            customerCount = cursor.getInt(0);
        }
        closeCursor(cursor);

        sql = "SELECT COUNT(*) FROM tListeGrup WHERE RefKayitKul=" + user.getKullaniciId();
        cursor = db.rawQuery(sql, null);
        int listGroupCount = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            listGroupCount = cursor.getInt(0);
        }
        closeCursor(cursor);

        sql = "SELECT COUNT(*) FROM tListe WHERE RefKayitKul=" + user.getKullaniciId();
        cursor = db.rawQuery(sql, null);
        int listCount = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            listCount = cursor.getInt(0);
        }
        closeCursor(cursor);
        closeDatabase();

        // For example, counts of 1, 120, 45, 3 and 0 give false, because tListe has no rows for
        // this user.
        return branchCount > 0 && stockCount > 0 && customerCount > 0 && listGroupCount > 0 && listCount > 0;
    }

    /**
     * Returns the first row with this OturumId, or null when none matches. readList has already
     * closed the cursor.
     */
    public User getById(int oturumId) {
        openReadable();
        String sql = "SELECT * FROM tOturum WHERE OturumId=" + oturumId;
        Cursor cursor = db.rawQuery(sql, null);
        List<User> list = readList(cursor);
        if (list != null && list.size() > 0) {
            closeDatabase();
            return list.get(0);
        }
        closeDatabase();
        return null;
    }

    public User findByUserName(String userName) {
        String kullaniciAdi = userName;
        openReadable();
        // The user name is bound as a parameter, and only the first matching row is returned.
        // insert deletes rows with the same name before adding one.
        String sql = "SELECT * FROM tOturum WHERE KullaniciAdi=?";
        Cursor cursor = db.rawQuery(sql, new String[]{kullaniciAdi});
        List<User> list = readList(cursor);
        if (list != null && list.size() > 0) {
            closeDatabase();
            return list.get(0);
        }
        closeDatabase();
        return null;
    }

    /**
     * Returns a default SessionState when userId is 0 or negative, or when no row matches.
     * Otherwise the first row fills it: the two flag columns, where 1 means true, and the stored
     * check time.
     */
    public SessionState getOnlineStatus(int userId) {
        openReadable();
        String sql = " SELECT CevrimIciMi, CevrimIciOluncaSabitBilgiYenilendiMi, CevrimIciMiSonKontrolTarihi" +
                " FROM tOturum" +
                " WHERE KullaniciId=" + userId + " LIMIT 1";
        Cursor cursor = db.rawQuery(sql, null);
        SessionState state = new SessionState();
        // The query has already run, so the cursor is closed here before the early return.
        if (userId <= 0) {
            closeCursor(cursor);
            closeDatabase();
            return state;
        }

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToNext();
            state.setDirty(cursor.getInt(cursor.getColumnIndexOrThrow("CevrimIciMi")) == 1);
            state.setVisible(cursor.getInt(cursor.getColumnIndexOrThrow("CevrimIciOluncaSabitBilgiYenilendiMi")) == 1);
            state.setLastUpdated(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("CevrimIciMiSonKontrolTarihi"))));
        }
        closeCursor(cursor);
        closeDatabase();
        return state;
    }

    public List<User> getAll() {
        openReadable();
        // Newest login first, since OturumAcmaTarihi holds epoch milliseconds.
        String sql = "SELECT * FROM tOturum ORDER BY OturumAcmaTarihi DESC";
        Cursor cursor = db.rawQuery(sql, null);
        List<User> list = readList(cursor);
        closeDatabase();
        return list;
    }

    public List<User> getRememberedAll() {
        openReadable();
        // Returns only sessions saved with BeniHatirlaMi set to 1, newest login first.
        String sql = "SELECT * FROM tOturum WHERE BeniHatirlaMi=1 ORDER BY OturumAcmaTarihi DESC";
        Cursor cursor = db.rawQuery(sql, null);
        List<User> list = readList(cursor);
        closeDatabase();
        return list;
    }

    public void insert(User user) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Removing rows with the same user name first means a repeated login replaces the stored
        // session instead of adding a second one.
        deleteByUserName(user.getKullaniciAdi());
        openWritable();

        ContentValues values = new ContentValues();
        values.put("OturumId", user.getId());
        values.put("KullaniciId", user.getKullaniciId());
        values.put("BeniHatirlaMi", user.isBeniHatirlaMi() ? 1 : 0);
        values.put("SirketId", user.getSirketId());
        values.put("SubeId", user.getSubeId());
        values.put("PlasiyerId", user.getPlasiyerId());
        values.put("Anahtar", user.getAnahtar());
        values.put("KullaniciAdi", user.getKullaniciAdi());

        // A null or empty password leaves Sifre unset in this row, and readList skips decryption
        // when the stored value is null or empty.
        if (!NetworkUtils.isNullOrEmpty(user.getSifre())) {
            // Encryption runs after the old row was deleted, so an exception thrown here leaves no
            // row for this user name.
            String sifre = EsoApp.encryptAes("REPLACE_WITH_KEY", user.getSifre());
            values.put("Sifre", sifre);
        }

        values.put("AccessToken", user.getAccessToken());
        values.put("RefreshToken", user.getRefreshToken());
        values.put("OturumAcmaTarihi", user.getOturumAcmaTarihi().getTime());
        values.put("Unvan", user.getUnvan());
        // A newly stored session starts online, with its fixed-data flag set and the check time
        // set to now.
        values.put("CevrimIciMi", 1);
        values.put("CevrimIciOluncaSabitBilgiYenilendiMi", 1);
        values.put("CevrimIciMiSonKontrolTarihi", NetworkUtils.now().getTime());
        values.put("TokenExpiresInSn", user.getTokenExpiresInSn());
        values.put("SubeSeriliMi", user.isSubeSeriliMi() ? 1 : 0);
        values = addBaseValues(values);

        insertAndClose("tOturum", values);
    }

    public List<User> readList(Cursor cursor) {
        ArrayList<User> list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setId(cursor.getInt(cursor.getColumnIndexOrThrow("OturumId")));
                user.setKullaniciId(cursor.getInt(cursor.getColumnIndexOrThrow("KullaniciId")));
                user.setBeniHatirlaMi(cursor.getInt(cursor.getColumnIndexOrThrow("BeniHatirlaMi")) == 1);
                user.setSirketId(cursor.getInt(cursor.getColumnIndexOrThrow("SirketId")));
                user.setSubeId(cursor.getInt(cursor.getColumnIndexOrThrow("SubeId")));
                user.setPlasiyerId(cursor.getInt(cursor.getColumnIndexOrThrow("PlasiyerId")));
                user.setAnahtar(cursor.getString(cursor.getColumnIndexOrThrow("Anahtar")));
                user.setKullaniciAdi(cursor.getString(cursor.getColumnIndexOrThrow("KullaniciAdi")));

                String encryptedPassword = cursor.getString(cursor.getColumnIndexOrThrow("Sifre"));
                // If decryption throws, the stack trace is printed and the user is still added,
                // with no password taken from this row.
                if (!NetworkUtils.isNullOrEmpty(encryptedPassword)) {
                    try {
                        String decryptedPassword = EsoApp.decryptAes("REPLACE_WITH_KEY", encryptedPassword);
                        user.setSifre(decryptedPassword);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                user.setAccessToken(cursor.getString(cursor.getColumnIndexOrThrow("AccessToken")));
                user.setRefreshToken(cursor.getString(cursor.getColumnIndexOrThrow("RefreshToken")));
                // Dates are stored as epoch milliseconds and rebuilt with new Date(long).
                user.setOturumAcmaTarihi(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("OturumAcmaTarihi"))));
                user.setUnvan(cursor.getString(cursor.getColumnIndexOrThrow("Unvan")));
                user.setCevrimIciMi(cursor.getInt(cursor.getColumnIndexOrThrow("CevrimIciMi")) == 1);
                user.setCevrimIciOluncaSabitBilgiYenilendiMi(cursor.getInt(cursor.getColumnIndexOrThrow("CevrimIciOluncaSabitBilgiYenilendiMi")) == 1);
                user.setCevrimIciMiSonKontrolTarihi(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("CevrimIciMiSonKontrolTarihi"))));
                user.setTokenExpiresInSn(cursor.getInt(cursor.getColumnIndexOrThrow("TokenExpiresInSn")));
                user.setSubeSeriliMi(cursor.getInt(cursor.getColumnIndexOrThrow("SubeSeriliMi")) == 1);

                user.setPkId(readPkId(cursor));
                user.setCihazRefKayitKul(readRecordUser(cursor));
                user.setCihazKayitTarih(readRecordDate(cursor));
                list.add(user);
            }
            closeCursor(cursor);
            return list;
        } else {
            closeCursor(cursor);
            return list;
        }
    }

    /**
     * Checks the session in the AppSession profile by passing its user name to validateSession,
     * which reloads the row from tOturum. When the profile is missing, the result carries the
     * message line added below.
     */
    public MessageLog validateActiveSession() {
        MessageLog messages = new MessageLog();
        try {
            User activeSession = AppSession.getInstance().getProfile();
            if (activeSession == null) {
                messages.addLine("Aktif oturumunuz bulunamadı, tekrar giriş yapınız.");
                // LoginRequiredException only jumps to the catch below, which swallows it and
                // returns the collected message lines.
                throw new LoginRequiredException();
            }
            return validateSession(activeSession.getKullaniciAdi());
        } catch (LoginRequiredException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception is recorded in the returned MessageLog instead of being thrown.
            messages.addException(e);
        }
        return messages;
    }

    public MessageLog validateSession(String userName) {
        MessageLog messages = new MessageLog();
        try {
            SessionDao sessionDao = new SessionDao();
            // A new SessionDao loads the stored row, so the check uses the database copy and not
            // the in-memory profile.
            BaseModel activeSession = sessionDao.findByUserName(userName);
            if (activeSession == null) {
                messages.addLine("Aktif oturumunuz bulunamadı, tekrar giriş yapınız.");
                throw new LoginRequiredException();
            }

            // The session is only valid on the day it was created
            String loginDate = NetworkUtils.formatDate(activeSession.getCihazKayitTarih());
            // Both dates pass through NetworkUtils.formatDate and are compared as strings. When
            // they differ, two message lines naming the stored date are added and the method
            // leaves through the catch.
            String today = NetworkUtils.formatDate(NetworkUtils.today());
            if (!today.equals(loginDate)) {
                messages.addLine("Son kullanıcı girişini " + loginDate + " tarihinde yapmışsınız.");
                messages.addLine("İşlem yapabilmek için bugün tekrar giriş yapmalısınız.");
                throw new LoginRequiredException();
            }
            messages.setError(true);
        } catch (LoginRequiredException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            messages.addException(e);
        }
        return messages;
    }
}

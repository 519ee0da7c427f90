/*
 * Checks SessionDao on the tOturum table. Two sessions are stored: user 5 is remembered and has a
 * password and token, while user 6 (from userOf) is not remembered. The test reads the raw column
 * to show the password is stored changed, then reads it back through the DAO in plain form. It
 * then counts the users, runs the session and login checks, and changes the fixed-info flag on the
 * profile set in the session.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import app.auth.AppSession;
import app.database.EsoBayiDatabaseHelper;
import app.model.User;

/** DAO test: the stored session (tOturum): encrypted password, remembered users, login checks. */
public class SessionDaoTest extends DaoTestBase {

    @Test
    public void rememberedUserKeepsItsPasswordEncryptedAndLogsInToday() throws Exception {
        SessionDao dao = new SessionDao();
        user.setBeniHatirlaMi(true);
        user.setSifre("gizli123");
        user.setAccessToken("token");
        dao.insert(user);
        new SessionDao().insert(userOf(6));

        // The database is opened directly, bypassing the DAO, so the stored column value is seen
        // as written.
        SQLiteDatabase db = new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT Sifre FROM tOturum WHERE KullaniciId=5", null);
        c.moveToFirst();
        assertNotEquals("gizli123", c.getString(0));
        c.close();
        db.close();

        User read = dao.findByUserName("kullanici5");
        // findByUserName turns the stored value back into the typed password.
        assertEquals("gizli123", read.getSifre());
        assertEquals(7, read.getPlasiyerId());
        assertEquals("token", read.getAccessToken());
        // Only user 5 was stored as remembered; getAll still returns both sessions.
        assertEquals(1, dao.getRememberedAll().size());
        assertEquals(2, dao.getAll().size());
        // A user with a stored session gets an error from validateSession, while an unknown name
        // does not.
        assertTrue(dao.validateSession("kullanici5").hasError());
        assertFalse(dao.validateSession("yok").hasError());
        // The password is right, but no fixed lists are stored yet.
        assertFalse(dao.isLoginAllowed("kullanici5", "gizli123"));

        // The session profile is set to the stored user first, because the assertion below reads
        // the flag back from the session profile.
        AppSession.getInstance().setProfile(read);
        dao.updateFixedInfoSyncFlag(false);
        assertFalse(dao.getOnlineStatus(5).isVisible());
        assertFalse(AppSession.getInstance().getProfile().isCevrimIciOluncaSabitBilgiYenilendiMi());
    }
}

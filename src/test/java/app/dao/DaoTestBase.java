/*
 * Gives every DAO test a logged-in session on a Robolectric application. Before each test the
 * shared AppSession gets the application context, an empty group list and the profile from
 * userOf(5). Subclasses can switch the profile to another userOf user to check that data is kept
 * per user, but they must set it back afterwards.
 */
package app.dao;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;

import app.auth.AppSession;
import app.model.TicketRecord;
import app.model.User;

/** Logs a user in (session id 10, user 5, salesperson 7, company 1, branch 2) on a fresh database. */
@RunWith(RobolectricTestRunner.class)
public abstract class DaoTestBase {
    protected User user;

    @Before
    public void logIn() {
        AppSession.getInstance().setContext(RuntimeEnvironment.getApplication());
        AppSession.getInstance().setGroups(new ArrayList<TicketRecord>());
        user = userOf(5);
        AppSession.getInstance().setProfile(user);
    }

    /**
     * Builds a profile whose id is twice the user number, so userOf(5) gives id 10 and userOf(6)
     * gives id 12. The name is "kullanici" plus the number. All other fields are the same for
     * every user, including serial tracking being on for the branch.
     */
    protected static User userOf(int kullaniciId) {
        User u = new User();
        u.setId(kullaniciId * 2);
        u.setKullaniciId(kullaniciId);
        u.setPlasiyerId(7);
        u.setSirketId(1);
        u.setSubeId(2);
        u.setKullaniciAdi("kullanici" + kullaniciId);
        u.setOturumAcmaTarihi(new Date());
        u.setTokenExpiresInSn(3600);
        u.setSubeSeriliMi(true);
        return u;
    }
}

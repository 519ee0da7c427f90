/*
 * Deletes rows in tCari, tStok and tCariRisk so that each keeps only rows saved by the given user
 * whose key occurs once among that user's rows. The three deletes run in order on one writable
 * connection. An exception is logged and skips the remaining statements, and the database is
 * closed afterwards in both cases.
 */
package app.dao;

import app.auth.EsoApp;
import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;

import java.util.UUID;

public class UserDataCleanupDao extends BaseDao {
    public UserDataCleanupDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
        moduleName = "DaoClasses";
        daoName = "tOrtakIsDao";
    }

    public void deleteUnownedRecords(int userId) {
        methodName = "cevrimIciGirisYapildiktanSonraCalisacakSqlKodlariniCalistir";
        try {
            openWritable();
            // Removes rows saved by other users and rows of this user that occur more than once
            db.execSQL("DELETE FROM tCari WHERE     RefKayitKul<>" + userId
                    + " OR CariId IN(SELECT ca.CariId FROM tCari ca WHERE ca.RefKayitKul="
                    + userId + " GROUP BY ca.CariId HAVING COUNT(*)>1)");
            // tStok follows the rule above, keyed by StokId, and tCariRisk below is keyed by
            // RefCariId. For example, with userId 7 every row of user 3 is deleted, and if user 7
            // has CariId 15 twice, both copies are deleted. A key held once by user 7 and once by
            // user 3 keeps the user 7 row, because the subquery counts only user 7's rows.
            db.execSQL("DELETE FROM tStok WHERE     RefKayitKul<>" + userId
                    + " OR StokId IN(SELECT st.StokId FROM tStok st WHERE st.RefKayitKul="
                    + userId + " GROUP BY st.StokId HAVING COUNT(*)>1)");
            db.execSQL("DELETE FROM tCariRisk WHERE     RefKayitKul<>" + userId
                    + " OR RefCariId IN(SELECT caRisk.RefCariId FROM tCariRisk caRisk WHERE caRisk.RefKayitKul="
                    + userId + " GROUP BY caRisk.RefCariId HAVING COUNT(*)>1)");
        } catch (Exception ex) {
            EsoApp.logError(UUID.randomUUID().toString(), moduleName, daoName, methodName,
                    "Giriş yaptıktan sonra sabit bilgiler silinirken beklenmeyen bir hata oluştu. Detay: "
                            + EsoApp.stackTraceToString(ex));
            ex.printStackTrace();
        }
        // Runs whether or not a statement failed, since it sits after the catch.
        closeDatabase();
    }
}

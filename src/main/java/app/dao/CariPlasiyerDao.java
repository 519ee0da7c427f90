/*
 * Deletes in-scope tCariPlasiyer rows whose RefCariId has no matching in-scope tCari row, using
 * its own writable connection.
 */
package app.dao;

import app.auth.AppSession;
import app.base.BaseDao;
import app.database.EsoBayiDatabaseHelper;

public class CariPlasiyerDao extends BaseDao {

    public CariPlasiyerDao() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    public void deleteOrphans() {
        openWritable();

        String sql = "DELETE FROM tCariPlasiyer WHERE " + scopeFilter +
                " AND RefCariId NOT IN(SELECT CariId FROM tCari WHERE " + scopeFilter + ")";

        db.execSQL(sql);
        closeDatabase();
    }

}

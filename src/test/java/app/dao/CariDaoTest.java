/*
 * Saves two customers for salesperson 7, one routed on today's weekday and one on the next, then
 * checks field reads, today's route and its search, risk saved from a JSON answer, a collection,
 * and the balance summary. Switching the session profile to user 6 at the end makes the customer
 * list and the collection list come back empty.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostCevap;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.auth.AppSession;
import app.model.Customer;
import app.model.OrderRecord;
import app.model.Settings;

/** DAO test: customers, route, risk and collections, each kept to its user. */
public class CariDaoTest extends DaoTestBase {

    /** A customer visited by salesperson 7 on the given weekday (Calendar numbering, 1 = Sunday). */
    private static Customer customer(int id, String name, int weekday) {
        Customer c = new Customer();
        c.setPending(id);
        c.setDistrict("C" + id);
        c.setStreet(name);
        c.setNotes(name + " kısa");
        c.setCity("Adres " + id);
        c.setFax("0212");
        c.setNationality("0555");
        c.setBirthDate(new Date());
        Settings route = new Settings();
        route.setPort(7);
        // Each weekday sets one flag on the route; Sunday and any other value fall to setHidden.
        switch (weekday) {
            case Calendar.MONDAY: route.setEnabled(true); break;
            case Calendar.TUESDAY: route.setVisible(true); break;
            case Calendar.WEDNESDAY: route.setLocked(true); break;
            case Calendar.THURSDAY: route.setStrict(true); break;
            case Calendar.FRIDAY: route.setCompressed(true); break;
            case Calendar.SATURDAY: route.setReadOnly(true); break;
            default: route.setHidden(true);
        }
        c.setParent(route);
        return c;
    }

    @Test
    public void customersRouteRiskAndCollectionsStayWithTheirUser() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        CariDao cariDao = new CariDao();
        cariDao.save(customer(100, "Bugün Market", today));
        // today % 7 + 1 gives the next weekday and wraps Saturday (7) to Sunday (1), so customer
        // 200 is never on today's route.
        cariDao.save(customer(200, "Yarın Market", today % 7 + 1));

        List<Customer> all = cariDao.getAll();
        assertEquals(2, all.size());
        Customer read = cariDao.getById(100);
        assertEquals("Bugün Market", read.getStreet());
        assertEquals("Bugün Market kısa", read.getNotes());
        assertEquals("C100", read.getDistrict());
        assertEquals("Adres 100", read.getCity());
        assertEquals("0212", read.getFax());
        assertEquals("0555", read.getNationality());

        List<Customer> route = cariDao.getTodaysRoute();
        assertEquals(1, route.size());
        assertEquals(100, route.get(0).getPending());
        assertEquals(1, cariDao.searchTodaysRoute("bugün").size());

        // RiskLimiti 5000 is read back through getNetTotal and Teminat 300 through getTaxTotal.
        CarilerRiskPostCevap.Risk risk = new Gson().fromJson(
                "{\"RefCariId\":100,\"RiskTakibiVarMi\":true,\"TopRisk\":1000,\"TopBakiye\":200,\"RiskLimiti\":5000,\"Teminat\":300}",
                CarilerRiskPostCevap.Risk.class);
        new CariRiskDao().saveRisk(risk);
        assertEquals(5000, new CariRiskDao().findRiskByCari(100).getNetTotal(), 0.001);
        assertEquals(300, new CariRiskDao().findRiskByCari(100).getTaxTotal(), 0.001);

        OrderRecord tahsilat = new OrderRecord();
        tahsilat.setPageCount(1);
        tahsilat.setLineCount(2);
        // The 100 passed to setBatchSize matches the customer id that listByCari and countReceipts
        // are asked for.
        tahsilat.setBatchSize(100);
        tahsilat.setCustomerName("M-1");
        tahsilat.setOrderDate(new Date());
        tahsilat.setAmount(50);
        tahsilat.setShipped(true);
        int tahsilatId = new TahsilatDao().insert(tahsilat);
        assertTrue(tahsilatId > 0);
        assertEquals("M-1", new TahsilatDao().listByCari(100).get(0).getCustomerName());
        assertEquals(1, new TahsilatService().countReceipts(100).get(0).getCount());
        // After one collection the customer's visit count reads 1.
        assertEquals(1, cariDao.getById(100).getVisits());
        // Central balance 200 less the unsent collection of 50.
        assertEquals(150, new CariRiskDao().getRiskSummary(100).getTotalB(), 0.001);

        // Another user on the same device sees none of these rows.
        AppSession.getInstance().setProfile(userOf(6));
        // Under user 6 the same DAOs find no customers and no collections for customer 100.
        assertEquals(0, new CariDao().getAll().size());
        assertEquals(0, new TahsilatDao().listByCari(100).size());
    }
}

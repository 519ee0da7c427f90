/*
 * Checks the stock DAOs: StokDao, StockBalanceStore, StokFiyatDao and StokSeriDao. Balances are
 * stored under the user in the session, so the test switches the profile to user 6 and back to
 * show that one user's update leaves another's row alone. The search calls combine a group filter,
 * a search text, a with-balance flag and a usable-stocks flag. The later price and serial checks
 * reuse stock ids 1 and 2 from the stocks inserted first.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.auth.AppSession;
import app.auth.StockAction;
import app.model.Metric;
import app.model.Product;
import app.model.ScoreConfig;
import app.model.Transaction;

/** DAO test: stocks with their prices, balances and serials. */
public class StokDaoTest extends DaoTestBase {

    /**
     * The stock id goes into the quantity field and the group into the code field. The unit is "K"
     * plus the id, and the price is the unit price that getPrice falls back on.
     */
    private static Product stock(int id, String name, String group, double price) {
        Product p = new Product();
        p.setQuantity(id);
        p.setName(name);
        p.setCode(group);
        p.setUnit("K" + id);
        p.setPrice(price);
        p.setArchived(true);
        return p;
    }

    @Test
    public void stocksPricesBalancesAndSerials() {
        StokDao stokDao = new StokDao();
        stokDao.insert(stock(1, "Süt 1L", "SUT", 20));
        stokDao.insert(stock(2, "Ayran", "AYRAN", 8));

        Metric balance = new Metric();
        balance.setSampleCount(1);
        balance.setAverage(12);
        StockBalanceStore balances = new StockBalanceStore();
        // The same balance of 12 for stock 1 is inserted once for user 5 and, after the profile
        // switch, once for user 6, so each user has their own row.
        balances.insertBalance(balance);
        AppSession.getInstance().setProfile(userOf(6));
        balances.insertBalance(balance);
        AppSession.getInstance().setProfile(user);
        // Deducting 2 from stock 1 for user 5 gives 12 - 2 = 10.
        balances.updateBalance(StockAction.BAKIYEDEN_DUS, 1, 2);
        assertEquals(10, balances.getBalance(1).getAverage(), 0.001);
        // Another user's balance of the same stock on this device is left as it was.
        AppSession.getInstance().setProfile(userOf(6));
        assertEquals(12, balances.getBalance(1).getAverage(), 0.001);
        AppSession.getInstance().setProfile(user);

        assertEquals(2, stokDao.search("Tümü", "", false, false).size());
        // The third argument limits the list to stocks with a balance, so only stock 1 is left,
        // and its balance of 10 comes back as the rating.
        List<Product> withBalance = stokDao.search("Tümü", "", true, false);
        assertEquals(1, withBalance.size());
        assertEquals("Süt 1L", withBalance.get(0).getName());
        assertEquals(10, withBalance.get(0).getRating(), 0.001);
        // Group "SUT" with the lower-case text "süt" still finds "Süt 1L" and not the ayran.
        assertEquals(1, stokDao.search("SUT", "süt", false, false).size());
        // With no usable-stocks setting the milk-receipt list is empty.
        assertEquals(0, stokDao.search("Tümü", "", false, true).size());

        // Customer price of stock 1 for customer 100, with 18.5 as the price and 5 in WeightA. The
        // label "1,2" is stored as given.
        ScoreConfig price = new ScoreConfig();
        price.setIndex(1);
        price.setLevel(100);
        price.setMaximum(20);
        price.setRatio(18.5);
        price.setWeightA(5);
        price.setEnabled(true);
        price.setLabel("1,2");
        StokFiyatDao prices = new StokFiyatDao();
        prices.insertAll(Arrays.asList(price));
        ScoreConfig read = prices.getPrice(1, 100);
        assertEquals(18.5, read.getRatio(), 0.001);
        assertEquals(5, read.getWeightA(), 0.001);
        // Without a customer price the stock's own price is offered.
        assertEquals(8, prices.getPrice(2, 100).getRatio(), 0.001);

        Transaction serial = new Transaction();
        // The serial is tied to stock 1 through its number field, and findByStokId(1) reads it
        // back.
        serial.setNumber(1);
        serial.setText("SN-1");
        serial.setAmount(3);
        serial.setTimestamp(new Date());
        StokSeriDao seriDao = new StokSeriDao();
        seriDao.saveSeri(serial);
        List<Transaction> serials = seriDao.findByStokId(1);
        assertEquals(1, serials.size());
        assertEquals("SN-1", serials.get(0).getText());
        assertEquals(3, serials.get(0).getAmount(), 0.001);
    }
}

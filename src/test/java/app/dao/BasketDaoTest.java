/*
 * Tests BasketDao on receipt type 1 with lines for customers 100 and 200, a child line hung under
 * customer 100's main line, and a serial on that main line, then checks that deleting by receipt
 * type and customer takes the line, its child and its serial while customer 200's line stays.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.auth.AppSession;
import app.model.BasketItem;
import app.model.BasketSerial;
import app.model.TicketRecord;

/** DAO test: basket lines with their serials and promotion lines. */
public class BasketDaoTest extends DaoTestBase {

    private static BasketItem line(int fisTipi, int cari, int stok, int parent, double miktar) {
        BasketItem item = new BasketItem();
        item.setReceiptTypeId(fisTipi);
        item.setCustomerId(cari);
        item.setStockId(stok);
        // A parent of 0 makes a main line of stock type 1; a non-zero parent makes a child line of
        // stock type 2.
        item.setStockTypeId(parent == 0 ? 1 : 2);
        item.setParentBasketId(parent);
        item.setDocumentDate(new Date(0));
        item.setQuantity(miktar);
        return item;
    }

    @Test
    public void basketLinesWithSerialsAndPromotions() {
        TicketRecord satis = new TicketRecord();
        satis.setGroupId(1);
        satis.setEscalated(true);
        // The session gets a group 1 marked escalated before any basket call runs.
        AppSession.getInstance().setGroups(Arrays.asList(satis));

        BasketDao dao = new BasketDao();
        int main = dao.save(line(1, 100, 10, 0, 2));
        // The same receipt type, customer and stock adds 3 to the stored 2, so one line is read
        // back with quantity 5 instead of a second row.
        dao.upsert(line(1, 100, 10, 0, 3), false);
        dao.save(line(1, 100, 11, main, 1));
        int other = dao.save(line(1, 200, 10, 0, 4));

        BasketSerial serial = new BasketSerial();
        serial.setBasketId(main);
        serial.setDirectionId(2);
        serial.setSerialNo("SN-1");
        serial.setQuantity(1);
        new BasketSerialDao().insert(serial);

        BasketItem read = dao.find(1, 100, 10, 1);
        assertEquals(5, read.getQuantity(), 0.001);
        assertEquals("SN-1", read.getSerials().get(0).getSerialNo());
        // Customer 100 has two lines: the merged main line and its child line for stock 11.
        assertEquals(2, dao.findByType(1, 100).size());

        // Removing the customer's basket takes its lines, their promotion lines and serials.
        dao.deleteByFisAndCari(1, 100);
        assertNull(dao.find(1, 100, 10, 1));
        assertEquals(0, new BasketSerialDao().findByBasketId(main).size());
        assertEquals(0, dao.findByType(1, 100).size());
        List<BasketItem> left = dao.findByType(1, 200);
        assertEquals(1, left.size());
        assertEquals(other, left.get(0).getId());

        // deleteById removes the single remaining line of customer 200.
        dao.deleteById(other);
        assertEquals(0, dao.findByType(1, 200).size());
    }
}

/*
 * Checks the receipt DAOs against the database set up by DaoTestBase. The first test stores a
 * receipt type and a number series, then reads the next receipt number three times. Between the
 * reads it adds a stored header and then a last-invoice record, and each of these moves the number
 * on. The second test stores a header and uses the id returned by each insert as the key for the
 * next level: a stock line under the header, then a serial under that header and line. It ends by
 * deactivating the header.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.model.EventRecord;
import app.model.FisModel;
import app.model.MeasureRecord;
import app.model.SensorRecord;
import app.model.Summary;
import app.model.TicketRecord;

/** DAO test: receipt types, the next number from the series, and a receipt with its lines and serials. */
public class ReceiptDaoTest extends DaoTestBase {

    /**
     * Shared header for customer 100, type 1, total 118, with a vehicle plate, marked active; only
     * the receipt number changes between calls.
     */
    private static FisModel header(String fisNo) {
        FisModel fis = new FisModel();
        fis.setCariId(100);
        fis.setFisTipiId(1);
        fis.setFisNo(fisNo);
        fis.setTarih(new Date());
        fis.setVadeTarihi(new Date());
        fis.setTeslimTarihi(new Date());
        fis.setGenelToplam(118);
        fis.setEIrsaliyePlaka("34 AB 123");
        fis.setAktif(true);
        return fis;
    }

    @Test
    public void receiptTypesAndTheNextNumberFromTheSeries() {
        TicketRecord type = new TicketRecord();
        type.setGroupId(1);
        type.setCategoryName("Satış Faturası");
        type.setOpen(true);
        type.setUrgent(true);
        type.setMerged(true);
        type.setPinned(true);
        type.setDeferred(true);
        type.setDuplicate(true);
        new FisTipiDao().insert(type);
        // The type stored above is the only one, so it must be the first visible type.
        TicketRecord read = new FisTipiDao().findVisibleTypes().get(0);
        assertEquals("Satış Faturası", read.getCategoryName());
        assertTrue(read.isOpen() && read.isUrgent() && read.isMerged() && read.isPinned() && read.isDeferred());
        // Flags the test never set must read back false, so no flag leaks into another.
        assertFalse(read.isHidden() || read.isArchived() || read.isBlocked() || read.isSpam());

        SensorRecord seri = new SensorRecord();
        // The year is taken from the clock at run time, so the series stays valid in whatever year
        // the test runs.
        seri.setMinValue(Calendar.getInstance().get(Calendar.YEAR));
        seri.setMaxValue(1);
        seri.setSampleCount(2);
        seri.setChannel(1);
        seri.setUnitName("AB");
        seri.setMode((byte) 8);
        seri.setRetries(1);
        new FisSeriDao().insertFisSeri(seri);
        // With no receipts stored, the first number for type 1 is the prefix "AB" with 1 padded to
        // six digits. Type 2 has nothing stored, and -1 comes back in place of a number.
        assertEquals("AB000001", new FisSeriDao().getNextFisNo(1, 0));
        assertEquals("-1", new FisSeriDao().getNextFisNo(2, 0));

        new ReceiptHeaderDao().insert(header("AB000041"));
        // After a header numbered AB000041 is stored, the next number continues from it: 41 + 1
        // gives AB000042.
        assertEquals("AB000042", new FisSeriDao().getNextFisNo(1, 0));

        Summary last = new Summary();
        last.setCount(Calendar.getInstance().get(Calendar.YEAR));
        last.setMinScore(1);
        last.setMaxScore(2);
        last.setWins(1);
        last.setLabel("AB");
        last.setNote("AB000050");
        last.setCreatedAt(new Date());
        new LastInvoiceDao().insert(last);
        // The last-invoice record numbered AB000050 now decides the next number over the header
        // AB000041: 50 + 1 gives AB000051.
        assertEquals("AB000051", new FisSeriDao().getNextFisNo(1, 0));
    }

    @Test
    public void headerLinesAndSerialsRoundTrip() {
        // insert returns the new header id; every later lookup in this test is keyed on it.
        int fisId = new ReceiptHeaderDao().insert(header("AB000001"));
        FisModel fis = new ReceiptHeaderDao().findById(fisId);
        assertEquals("AB000001", fis.getFisNo());
        assertEquals(100, fis.getCariId());
        assertEquals(118, fis.getGenelToplam(), 0.001);
        assertEquals("34 AB 123", fis.getEIrsaliyePlaka());

        MeasureRecord line = new MeasureRecord();
        // The header id is carried in the line's column-count field, and the line id comes back in
        // the row count (see the assertions below).
        line.setColumnCount(fisId);
        line.setIndex(1);
        line.setLevel(10);
        line.setScaleX(25);
        line.setScaleY(20);
        line.setOriginX(10);
        line.setOriginY(5);
        line.setWidthValue(2);
        line.setHeightValue(1);
        line.setAngle(3);
        line.setTilt(54);
        line.setLabel(1);
        int lineId = new FisStokHareketDao().insertFisStokHareket(line);
        MeasureRecord readLine = new FisStokHareketDao().findByFisUstBilgiId(fisId).get(0);
        assertEquals(lineId, readLine.getRowCount());
        assertEquals(fisId, readLine.getColumnCount());
        assertEquals(1, readLine.getIndex());
        // Decimal fields are compared with a 0.001 tolerance because they are stored and read back
        // as doubles.
        assertEquals(20, readLine.getScaleY(), 0.001);
        assertEquals(10, readLine.getOriginX(), 0.001);
        assertEquals(5, readLine.getOriginY(), 0.001);
        assertEquals(2, readLine.getWidthValue(), 0.001);
        assertEquals(1, readLine.getHeightValue(), 0.001);
        assertEquals(3, readLine.getAngle(), 0.001);
        assertEquals(54, readLine.getTilt(), 0.001);
        assertEquals(1, readLine.getLabel());

        EventRecord serial = new EventRecord();
        // The serial points at its header through end hour and at its line through start minute.
        // The list query below takes exactly these two ids.
        serial.setEndHour(fisId);
        serial.setStartMinute(lineId);
        serial.setEndMinute(2);
        serial.setTitle("SN-1");
        serial.setWeight(1);
        new FisStokSeriHareketDao().insertFisStokSeriHareket(serial);
        List<EventRecord> serials = new FisStokSeriHareketDao().findFisStokSeriHareketList(fisId, lineId);
        assertEquals(1, serials.size());
        assertEquals(2, serials.get(0).getEndMinute());
        assertEquals("SN-1", serials.get(0).getTitle());

        new ReceiptHeaderDao().deactivate(fisId);
        // After deactivate, findById returns null, so findById returns only active headers.
        assertEquals(null, new ReceiptHeaderDao().findById(fisId));
    }
}

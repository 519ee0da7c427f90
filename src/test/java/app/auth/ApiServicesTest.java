/*
 * Robolectric tests that drive ApiServices and EsoSyncUploader against an EsoServer started for
 * each test, then read the results back from the app's SQLite database. setUp points the client at
 * that server through the eso.server.url system property and clears the session profile, and
 * tearDown stops it. The helpers make each callback-based call blocking: call passes an
 * AtomicReference setter as the callback, and await idles the main looper until it is filled. ok
 * passes when the MessageLog's hasError() is true, which is what the tests expect from a call that
 * went through.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.VersiyonPostCevap;
import com.soldaza.esobayimobilapp.api.model.token.TokenPostIstek;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.ResultCallback;
import app.dao.CariDao;
import app.dao.EvrakDizaynDao;
import app.dao.FisStokHareketDao;
import app.dao.ReceiptHeaderDao;
import app.dao.SessionDao;
import app.dao.SubeDao;
import app.dao.TahsilatDao;
import app.dao.VersiyonDao;
import app.data.Binding;
import app.data.MessageLog;
import app.data.Query;
import app.data.RequestSet;
import app.data.Selection;
import app.database.EsoBayiDatabaseHelper;
import app.model.FisModel;
import app.model.MeasureRecord;
import app.model.OrderRecord;
import app.model.ShipmentRecord;
import app.model.User;
import esoserver.EsoServer;

/** The syncs and uploads through ApiServices against the replacement server, checked in the local database. */
@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {

    private EsoServer server;

    @Before
    public void setUp() {
        // The address is read back from server.url() rather than built from the argument given to
        // start.
        server = EsoServer.start(0);
        System.setProperty("eso.server.url", server.url());
        AppSession.getInstance().setContext(RuntimeEnvironment.getApplication());
        // With no profile every test starts without a logged-in user until login sets one.
        AppSession.getInstance().setProfile(null);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps a later test from reaching a stopped server's address.
        System.clearProperty("eso.server.url");
    }

    @Test
    public void loginSavesTokenAndUserAndAWrongPasswordShowsTheServersMessage() {
        // A wrong password: hasError() is false, the text carries the server's message, and no
        // user row is saved.
        MessageLog wrong = login("yanlis");
        assertFalse(wrong.hasError());
        assertTrue(wrong.getText(), wrong.getText().contains("Kullanıcı adı veya şifre hatalı."));
        assertNull(new SessionDao().findByUserName("plasiyer1"));

        // With the right password hasError() is true, the user row is stored with a non-empty
        // access token, and the session profile points to the same user id.
        MessageLog ok = login("1234");
        assertTrue(ok.getText(), ok.hasError());
        User user = new SessionDao().findByUserName("plasiyer1");
        assertEquals(1, user.getKullaniciId());
        assertEquals(1, user.getPlasiyerId());
        assertEquals("Ahmet Yılmaz", user.getUnvan());
        assertFalse(NetworkUtils.isNullOrEmpty(user.getAccessToken()));
        assertEquals(user.getKullaniciId(), AppSession.getInstance().getProfile().getKullaniciId());
    }

    @Test
    public void fixedListSyncsFillTheLocalTables() {
        login("1234");
        // One RequestSet supplies the bodies for the syncs that need one; each sync waits for its
        // callback before the next starts.
        RequestSet req = new RequestSet();
        ok(call(ApiServices::syncParameters));
        ok(call(ApiServices::syncCustomers));
        ok(call(cb -> ApiServices.syncCustomerRisk(req.getRiskRequest(), false, cb)));
        ok(call(ApiServices::syncStocks));
        ok(call(cb -> ApiServices.syncStockPrices(req.getPriceRequest(), false, cb)));
        ok(call(cb -> ApiServices.syncStockBalances(req.getBalanceRequest(), cb)));
        ok(call(cb -> ApiServices.syncStockPromotions(req.getPromoRequest(), cb)));
        ok(call(cb -> ApiServices.syncReceiptNumbers(req.getReceiptRequest(), cb)));
        ok(call(ApiServices::syncCarriers));
        ok(call(ApiServices::syncSalesReps));

        // parameters: branch columns, the session's salesperson, receipt types, a print cell
        assertEquals("MRK", new SubeDao().getSube().getTagText());
        assertEquals("Merkez Şube", new SubeDao().getSube().getKindCode());
        assertEquals(1, AppSession.getInstance().getStats().getId());
        assertEquals("8", value("SELECT COUNT(*) FROM tFisTipi"));
        ShipmentRecord cell = null;
        // Picks the print cell of design 1 whose getWeight is 16; its four positioning values are
        // checked next.
        for (ShipmentRecord c : new EvrakDizaynDao().findCells(1)) if (c.getWeight() == 16) cell = c;
        assertEquals(4, cell.getStatusByte());
        assertEquals(3, cell.getPriorityByte());
        assertEquals(20, cell.getStop());
        assertEquals(40, cell.getRoute());
        // customers with their code and name in their columns, routes, risk
        assertEquals("5", value("SELECT COUNT(*) FROM tCari"));
        assertEquals("C001|Yılmaz Market Ltd. Şti.", value("SELECT CariKodu || '|' || CariAdi FROM tCari WHERE CariId=1"));
        assertEquals("C001", new CariDao().getById(1).getDistrict());
        assertEquals("4", value("SELECT COUNT(*) FROM tCariPlasiyer"));
        assertEquals("5", value("SELECT COUNT(*) FROM tCariRisk"));
        // stocks, prices, balances with serials, promotions
        assertEquals("5", value("SELECT COUNT(*) FROM tStok"));
        assertEquals("9.5", value("SELECT BirimFiyati FROM tStokFiyat WHERE RefCariId=1 AND RefStokId=1"));
        assertEquals("200", value("SELECT StokBakiye FROM tStokBakiye WHERE RefStokId=1"));
        // The inner ORDER BY sorts the serials before GROUP_CONCAT joins them, so the expected
        // string does not hang on insert order.
        assertEquals("SD-1001,SD-1002", value("SELECT GROUP_CONCAT(SeriNo) FROM (SELECT SeriNo FROM tStokSeriBakiye WHERE RefStokId=5 ORDER BY SeriNo)"));
        assertEquals("6", value("SELECT COUNT(*) FROM tStokProm"));
        // receipt series: the number range in its own columns
        assertEquals("1|999999999", value("SELECT MinFisNo || '|' || MaksFisNo FROM tFisSeri WHERE RefFisTipiId=2 AND RefEBelgeTuruId=0"));
        // carriers and representatives
        assertEquals("Ali Kara", value("SELECT TasiyiciAdiSoyadi FROM tTasiyici WHERE TasiyiciId=1"));
        assertEquals("1", value("SELECT COUNT(*) FROM tTemsilci"));
    }

    @Test
    public void uploadsMarkEachRowWithTheServersAnswer() {
        login("1234");
        User user = AppSession.getInstance().getProfile();
        receipt("A1", 1);
        // A2 uses stock 99, which the server answers with "Stok bulunamadı"; only its id is kept
        // for the row check.
        int bad = receipt("A2", 99);
        Selection receipts = new Selection();
        receipts.setTarget(user);
        receipts.setEnabled(true);
        // This overload registers the callback through the setter before the Runnable starts the
        // upload.
        MessageLog r = call(receipts::setSource, () -> EsoSyncUploader.uploadReceipts(receipts));
        assertTrue(r.getText(), r.hasError());
        // Rows are ordered by FisNo, so "1|0" means A1 was marked sent and A2 was not, while the
        // call as a whole still reported hasError() true.
        assertEquals("1|0", value("SELECT GROUP_CONCAT(AktarildiMi, '|') FROM (SELECT AktarildiMi FROM tFisUstBilgi ORDER BY FisNo)"));
        assertTrue(value("SELECT AktarimSonuc FROM tFisUstBilgi WHERE FisUstBilgiId=" + bad).contains("Stok bulunamadı"));
        // The upload also leaves risk rows for customer 1, which no sync in this test filled.
        assertTrue(Integer.parseInt(value("SELECT COUNT(*) FROM tCariRisk WHERE RefCariId=1")) > 0);

        OrderRecord t = new OrderRecord();
        t.setPageCount(1);
        t.setLineCount(2);
        t.setBatchSize(1);
        t.setCustomerName("T1");
        t.setOrderDate(new Date());
        t.setAmount(150);
        t.setPaid(false);
        // After the upload the collection is marked sent and its result text names T1, the value
        // given through setCustomerName.
        int tahsilatId = new TahsilatDao().insert(t);
        Query collections = new Query();
        collections.setTarget(user);
        collections.setEnabled(true);
        ok(call(collections::setSource, () -> EsoSyncUploader.uploadCollections(collections)));
        assertEquals("1", value("SELECT AktarildiMi FROM tTahsilat WHERE TahsilatId=" + tahsilatId));
        assertTrue(value("SELECT AktarimSonuc FROM tTahsilat WHERE TahsilatId=" + tahsilatId).contains("T1 no'lu tahsilat başarıyla aktarılmıştır."));

        // Writes one device log row so the log upload has something to send; afterwards none is
        // left with AktarildiMi 0.
        EsoApp.logError("takip-1", "Test", "ApiServicesTest", "upload", "bir hata");
        Binding logs = new Binding();
        logs.setSlot(user);
        ok(call(logs::setConfig, () -> EsoSyncUploader.uploadDeviceLogs(logs)));
        assertEquals("0", value("SELECT COUNT(*) FROM tCihazLog WHERE AktarildiMi=0"));
    }

    @Test
    public void customerReportAndVersionCheck() {
        login("1234");
        CariRaporAlPostIstek istek = new CariRaporAlPostIstek();
        istek.setCariId(Arrays.asList(1));
        // The range runs from 60 days back (60 * 86400 = 5184000 seconds) to one day ahead of now.
        istek.setBasTarih(NetworkUtils.nowPlusSeconds(-60 * 86400));
        istek.setBitTarih(NetworkUtils.nowPlusSeconds(86400));
        AtomicReference<Object> rapor = new AtomicReference<>();
        ApiServices.fetchCustomerStatement(ReportType.CariEkstreRaporu, istek, (log, data) -> rapor.set(data));
        // The callback hands back an Object; for CariEkstreRaporu the test casts it to the list of
        // statement rows.
        List<CariRaporAlPostCevap.Rapor001.cSpCariEkstre> satirlar = (List<CariRaporAlPostCevap.Rapor001.cSpCariEkstre>) await(rapor);
        assertEquals(3, satirlar.size());
        assertEquals("DVR2026001", satirlar.get(0).getFisNo());

        AtomicReference<VersiyonPostCevap> versiyon = new AtomicReference<>();
        ApiServices.checkVersion((log, data) -> versiyon.set(data));
        assertEquals("1.0", await(versiyon).getVersiyonNo());
        // checkVersion also stores the answer, which VersiyonDao reads back.
        assertEquals("1.0", new VersiyonDao().findVersiyon().getNameFilter());
    }

    @Test
    public void anHttpFailureReportsTheErrorAndKeepsTheLocalData() {
        login("1234");
        ok(call(ApiServices::syncCustomers));
        // With the server stopped the second sync fails at the HTTP level: hasError() is false,
        // the text holds hata(onFailure), and the five customers from the first sync stay.
        server.stop();
        MessageLog failed = call(ApiServices::syncCustomers);
        assertFalse(failed.hasError());
        assertTrue(failed.getText(), failed.getText().contains("hata(onFailure)"));
        assertEquals("5", value("SELECT COUNT(*) FROM tCari"));

        // A server that no longer knows the session answers 401: the report reports it instead of crashing.
        server = EsoServer.start(0);
        System.setProperty("eso.server.url", server.url());
        CariRaporAlPostIstek istek = new CariRaporAlPostIstek();
        istek.setCariId(Arrays.asList(1));
        AtomicReference<MessageLog> rapor = new AtomicReference<>();
        // The log is stored only when no data came; if data arrived, the reference stays null and
        // await fails with "no answer".
        ApiServices.fetchCustomerStatement(ReportType.CariEkstreRaporu, istek, (log, data) -> rapor.set(data == null ? log : null));
        // await returns at once on the later calls, as the reference is already filled.
        assertTrue(await(rapor).getText(), await(rapor).getText().contains("Status Code: 401"));
        assertFalse(await(rapor).hasError());
    }

    private MessageLog login(String sifre) {
        TokenPostIstek istek = new TokenPostIstek();
        istek.setKullaniciAdi("plasiyer1");
        istek.setSifre(sifre);
        AtomicReference<MessageLog> r = new AtomicReference<>();
        // Only the MessageLog is kept; the state argument is ignored.
        ApiServices.loginToService(istek, (log, state) -> r.set(log));
        return await(r);
    }

    /** A receipt of type 1 for customer 1 with one line of the given stock; returns its id. */
    private int receipt(String fisNo, int stokId) {
        FisModel f = new FisModel();
        f.setCariId(1);
        f.setFisTipiId(1);
        f.setFisNo(fisNo);
        f.setTarih(new Date());
        f.setVadeTarihi(new Date());
        f.setTeslimTarihi(new Date());
        f.setAktif(true);
        // The line is linked to the header through the generated id given to setColumnCount, and
        // setLevel receives the stock id.
        int id = new ReceiptHeaderDao().insert(f);
        MeasureRecord line = new MeasureRecord();
        line.setColumnCount(id);
        line.setLevel(stokId);
        line.setAngle(2);
        new FisStokHareketDao().insertFisStokHareket(line);
        return id;
    }

    /**
     * Call starts the request itself with the callback; Setter only registers it, so its overload
     * of call also takes the Runnable that starts the work.
     */
    private interface Call { void run(ResultCallback cb); }

    private static MessageLog call(Call c) {
        AtomicReference<MessageLog> r = new AtomicReference<>();
        c.run(r::set);
        return await(r);
    }

    private interface Setter { void set(ResultCallback cb); }

    private static MessageLog call(Setter setter, Runnable start) {
        AtomicReference<MessageLog> r = new AtomicReference<>();
        setter.set(r::set);
        start.run();
        return await(r);
    }

    private static void ok(MessageLog log) {
        assertTrue(log.getText(), log.hasError());
    }

    /** Retrofit answers on the main looper: idle it until the callback has run. */
    private static <T> T await(AtomicReference<T> r) {
        // Gives up after 20 seconds, then assertNotNull fails with "no answer"; the 5 ms sleep
        // gives background threads time to post to the main looper between idles.
        long end = System.currentTimeMillis() + 20000;
        while (r.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so the test fails instead of waiting on.
                throw new RuntimeException(e);
            }
        }
        assertNotNull("no answer", r.get());
        return r.get();
    }

    private static String value(String sql) {
        // A new helper and database are opened per query and closed in finally; the first column
        // of the first row comes back as text, so COUNT(*) gives "5", and a query with no rows
        // gives null.
        SQLiteDatabase db = new EsoBayiDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }
}

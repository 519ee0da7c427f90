/*
 * Runs a repeating job on its own background thread that takes the next entry from the print
 * queue, sends its text to a paired Bluetooth device over an RFCOMM socket, and then deactivates
 * that entry. onCreate builds the HandlerThread and Handler that every later call posts to, so
 * onStartCommand relies on it having run first. Each start removes any pending run and posts a
 * fresh one, so repeated starts keep a single loop. The loop reschedules itself after each attempt
 * with the period read from branch settings, and onDestroy drops pending runs and quits the
 * thread.
 */
package com.soldaza.esobayimobilapp.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.ParcelUuid;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.UUID;

import app.auth.AppSession;
import app.auth.EsoApp;
import app.auth.SettingKey;
import app.dao.BranchSettingDao;
import app.dao.YaziciKuyruguDao;
import app.model.TokenRecord;

/**
 * Yazıcı servisi: ayardaki periyotla yazdırma kuyruğundaki (tYaziciKuyrugu) sıradaki belgeyi alır,
 * eşleşmiş Bluetooth yazıcıya (SPP) oturumdaki PIN ile gönderir ve kuyrukta yazdırıldı olarak işaretler.
 */
public class YaziciServisi extends Service {

    /** Serial Port Profile, the service Bluetooth printers offer. */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private HandlerThread thread;
    private Handler handler;

    /**
     * Runs on the handler thread and reposts itself after every attempt, whether it sent or not,
     * because siradakiniYazdir catches every Exception; the delay is reread each cycle, so a
     * changed setting applies from the next run.
     */
    private final Runnable yazdirma = new Runnable() {
        @Override
        public void run() {
            siradakiniYazdir();
            handler.postDelayed(this, periyotSn() * 1000L);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // A context set earlier elsewhere is kept; the application context is used only when none
        // is set yet.
        if (AppSession.getInstance().getContext() == null)
            AppSession.getInstance().setContext(getApplicationContext());
        thread = new HandlerThread("YaziciServisi");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps a second start from adding a parallel loop, and the new run is
        // posted at once rather than after a period.
        handler.removeCallbacks(yazdirma);
        handler.post(yazdirma);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and restarts the loop.
        return START_STICKY;
    }

    private int periyotSn() {
        int sn = new BranchSettingDao().getInt(SettingKey.EsoYaziciServisiCalismaPeriyoduSn, 5);
        // Zero or a negative stored value also falls back to 5, so postDelayed never gets a zero
        // or negative delay: 0 gives 5 seconds, 12 gives 12.
        return sn > 0 ? sn : 5;
    }

    /** One queued document per run; it leaves the queue only once it was sent. */
    void siradakiniYazdir() {
        try {
            YaziciKuyruguDao kuyruk = new YaziciKuyruguDao();
            TokenRecord belge = kuyruk.findNextYaziciKuyrugu();
            // An empty queue ends this run quietly; the loop still reschedules.
            if (belge == null) return;
            // The entry is deactivated only after gonder returns; if sending throws, the
            // deactivation is skipped and the same entry is found again next cycle.
            gonder(belge.getRefreshToken());
            kuyruk.deactivateYaziciKuyrugu(belge.getExpiresIn());
        } catch (Exception ex) {
            // Each failure is logged under a new random id and not rethrown.
            EsoApp.logError(UUID.randomUUID().toString(), "Servisler", "YaziciServisi", "siradakiniYazdir", EsoApp.stackTraceToString(ex));
        }
    }

    private void gonder(String veri) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Every failure to find or reach a device is an IOException, which the caller logs and
        // which leaves the queue entry in place.
        if (adapter == null || !adapter.isEnabled()) throw new IOException("Bluetooth kapalı.");
        Set<BluetoothDevice> eslesenler = adapter.getBondedDevices();
        if (eslesenler == null || eslesenler.isEmpty()) throw new IOException("Eşleşmiş yazıcı bulunamadı.");
        BluetoothDevice yazici = null;
        // The first bonded device whose major class is IMAGING wins at once; otherwise the first
        // one advertising the SPP UUID is kept while the loop still looks for an imaging device.
        for (BluetoothDevice d : eslesenler) {
            BluetoothClass sinif = d.getBluetoothClass();
            if (sinif != null && sinif.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) { yazici = d; break; }
            if (yazici == null && sppSunar(d)) yazici = d;
        }
        // A lone bonded device is used even when neither check matched it; with two or more
        // unmatched devices nothing is chosen.
        if (yazici == null && eslesenler.size() == 1) yazici = eslesenler.iterator().next();
        if (yazici == null) throw new IOException("Eşleşmiş yazıcı bulunamadı.");
        String pin = AppSession.getInstance().getCode();
        // A null or empty session code skips setPin; otherwise it is sent as US-ASCII bytes.
        if (pin != null && pin.length() > 0) yazici.setPin(pin.getBytes(Charset.forName("US-ASCII")));
        BluetoothSocket socket = yazici.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            // ISO-8859-9 is the single-byte Latin-5 set that holds Turkish letters; characters
            // outside it are replaced by the charset's replacement byte.
            out.write(veri.getBytes(Charset.forName("ISO-8859-9")));
            out.flush();
        } finally {
            // Closed in finally whether connect or write failed; the exception still reaches the
            // caller.
            socket.close();
        }
    }

    /**
     * True only when the device's cached service UUIDs include SPP_UUID; a null array gives false.
     */
    private static boolean sppSunar(BluetoothDevice d) {
        ParcelUuid[] uuids = d.getUuids();
        if (uuids == null) return false;
        for (ParcelUuid u : uuids) if (SPP_UUID.equals(u.getUuid())) return true;
        return false;
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks first stops the self-reposting run before the looper quits.
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

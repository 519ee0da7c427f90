/*
 * Keeps two repeating jobs on a main-thread Handler while running in the foreground: a connection
 * check, and an upload pass for the session's profile. onStartCommand posts the notification,
 * clears queued work and schedules both jobs one period ahead. Each job re-posts itself after it
 * runs, until onDestroy clears the Handler. Periods are re-read in minutes on every post, so a
 * changed setting applies from the next run.
 */
package com.soldaza.esobayimobilapp.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.soldaza.esobayimobilapp.api.model.ben.BenBaglantiKontrolEtPostIstek;

import java.util.UUID;

import app.auth.ApiServices;
import app.auth.AppSession;
import app.auth.ControlCheckMode;
import app.auth.EsoApp;
import app.auth.EsoSyncUploader;
import app.auth.SettingKey;
import app.callback.ResultCallback;
import app.dao.BranchSettingDao;
import app.data.MessageLog;
import app.data.Query;
import app.data.Selection;
import app.model.User;

/**
 * Senkronizasyon servisi: ön planda çalışır; ayarlardaki periyotlarla merkeze bağlantıyı kontrol
 * eder (servis üzerinden kontrol) ve aktarılmamış fişleri, tahsilatları ve cihaz loglarını gönderir.
 */
public class EsoApiServis extends Service {

    static final String KANAL_ID = "eso_api_servis";
    static final int BILDIRIM_ID = 1001;

    private Handler handler;

    /**
     * Runs the check, then re-posts itself; minutes times 60000L gives milliseconds as a long, so
     * 5 minutes is 300,000 ms.
     */
    private final Runnable baglantiKontrolu = new Runnable() {
        @Override
        public void run() {
            baglantiyiKontrolEt();
            handler.postDelayed(this, EsoApp.getCevrimIciKontrolSettings().getServisIcinKontrolPeriyoduDk() * 60000L);
        }
    };

    /**
     * aktar catches its exceptions itself, which keeps the re-post below reachable so the loop
     * goes on.
     */
    private final Runnable aktarim = new Runnable() {
        @Override
        public void run() {
            aktar();
            handler.postDelayed(this, aktarimPeriyoduDk() * 60000L);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the shared session context only when none is set, so a context already in place is
        // kept.
        if (AppSession.getInstance().getContext() == null)
            AppSession.getInstance().setContext(getApplicationContext());
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Shown before anything else, as a started foreground service must post its notification
        // promptly; the id must be non-zero.
        startForeground(BILDIRIM_ID, bildirim());
        // Clears earlier posts so that a repeated start command does not run two copies of each
        // loop.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(baglantiKontrolu, EsoApp.getCevrimIciKontrolSettings().getServisIcinKontrolPeriyoduDk() * 60000L);
        handler.postDelayed(aktarim, aktarimPeriyoduDk() * 60000L);
        return START_STICKY;
    }

    private Notification bildirim() {
        // Notification channels exist from Android O on; creating one again with the same id
        // leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel kanal = new NotificationChannel(KANAL_ID, "ESO Aktarım Servisi", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(kanal);
        }
        return new NotificationCompat.Builder(this, KANAL_ID)
                .setContentTitle("ESO Bayi")
                .setContentText("Veri aktarım servisi çalışıyor.")
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setOngoing(true)
                .build();
    }

    /** Falls back to 10 minutes, as the uploader does, when the setting is missing or not positive. */
    private int aktarimPeriyoduDk() {
        int dk = new BranchSettingDao().getInt(SettingKey.EsoAktarimServisiCalismaPeriyoduDk, 10);
        return dk > 0 ? dk : 10;
    }

    void baglantiyiKontrolEt() {
        try {
            BenBaglantiKontrolEtPostIstek istek = new BenBaglantiKontrolEtPostIstek();
            istek.setBaglantiKontrolTipi(ControlCheckMode.ServisUzerindenKontrolEt);
            istek.setTokenSuresiKontrolEdilsinMi(true);
            istek.setKontrolPeriyoduDk(EsoApp.getCevrimIciKontrolSettings().getServisIcinKontrolPeriyoduDk());
            istek.setKontrolTarihiGelmedenCalistirilsinMi(true);
            // No progress bar, since the service has no screen to show one on.
            istek.setFragmentProgressBar(null);
            ApiServices.checkConnection(istek, new ResultCallback() {
                @Override
                public void onResult(MessageLog messageLog) {
                }
            });
        } catch (Exception ex) {
            // Errors are logged under a fresh random id instead of being thrown, so the scheduling
            // runnable keeps going.
            EsoApp.logError(UUID.randomUUID().toString(), "Servisler", "EsoApiServis", "baglantiyiKontrolEt", EsoApp.stackTraceToString(ex));
        }
    }

    /** Uploads for the user in the session; without one there is nobody to upload for. */
    void aktar() {
        try {
            User profil = AppSession.getInstance().getProfile();
            if (profil == null) return;
            ResultCallback sonucYok = new ResultCallback() {
                @Override
                public void onResult(MessageLog messageLog) {
                }
            };
            Selection fisler = new Selection();
            fisler.setTarget(profil);
            fisler.setSource(sonucYok);
            // Receipts, then collections, then device logs, all in one try block: an exception in
            // an earlier step skips the later ones until the next run.
            EsoSyncUploader.uploadReceipts(fisler);
            Query tahsilatlar = new Query();
            tahsilatlar.setTarget(profil);
            tahsilatlar.setSource(sonucYok);
            EsoSyncUploader.uploadCollections(tahsilatlar);
            EsoSyncUploader.loadAndUploadDeviceLogs();
        } catch (Exception ex) {
            EsoApp.logError(UUID.randomUUID().toString(), "Servisler", "EsoApiServis", "aktar", EsoApp.stackTraceToString(ex));
        }
    }

    @Override
    public void onDestroy() {
        // Drops queued runs so that no job fires after the service is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound; it works only as a started service.
        return null;
    }
}

/*
 * Base activity for the app's screens: subclasses inherit session and connectivity checks,
 * permission requests, toolbar setup, printing and APK download helpers. onCreate stores the
 * application context, marks the session offline when there is no network, and can run a
 * screen-change connection check that refreshes fixed info once while online. onStart then sends
 * the user to the login screen when the active session is no longer valid. Permission results
 * reach the caller through the shared callback field, which requestRequiredPermissions sets before
 * asking the system. Throughout this code a MessageLog with setError(true) marks success, and a
 * log without that flag carries the failure text.
 */
package com.soldaza.esobayimobilapp;

import android.Manifest;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.soldaza.esobayimobilapp.api.model.ben.BenBaglantiKontrolEtPostIstek;
import com.soldaza.esobayimobilapp.models.Vm$AyarCevrimIciKontrolAyari;

import app.cart.serial.MessageBoxFragment;
import app.cart.serial.ProgressDialogFragment;

import app.data.MessageLog;
import app.data.RequestSet;
import app.data.ResultListener;
import app.data.MessageBox;
import app.data.PrintDocument;

import app.auth.EsoApp;
import app.auth.StaticInfoType;
import app.auth.UiAction;
import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.auth.ControlCheckMode;
import app.auth.ApiServices;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.dao.SessionDao;

import app.model.TokenRecord;

import app.callback.ProgressCallback;
import app.callback.ResultCallback;

/**
 * className holds the runtime subclass name, because getClass() is evaluated on the concrete
 * screen; onCreate and checkLogin compare it to skip the login screen.
 */
public abstract class BaseActivity extends AppCompatActivity {


    //region Variables
    //------------------------------------------------------------------------------
    public String className = "" + getClass().getSimpleName();
    public String extraMessage = "";
    //------------------------------------------------------------------------------
    //endregion

    //region Activity Methods
    //------------------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reports back through the shared callback field using the same convention as the rest of
        // the class: the error flag set means every permission was granted.
        MessageLog log = new MessageLog();
        switch (requestCode) {
            case 1: {
                // An empty result array starts as failure, so an interrupted request is reported
                // as not granted; otherwise a single denial turns it to failure.
                boolean success = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; ++i)
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        success = false;
                        break;
                    }

                if (grantResults.length > 0 && success) {
                    // setError(true) is the success marker here, matching the check in the caller.
                    log.setError(true);
                    log.addLine("T\u00fcm yetkileriniz onay\u0131n\u0131z \u00fczere al\u0131nm\u0131\u015ft\u0131r.");
                } else {
                    log.addLine("\u0130stenilen yetkilere izin vermediniz.");
                }

                // Needs callback to have been set by requestRequiredPermissions, which asks with
                // request code 1; any other request code is ignored.
                callback.onResult(log);
            }
            break;
        }
    }

    /**
     * Returns true only when every listed permission is granted; a null context, a null array or
     * an empty array also yield true because the loop never runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is stored before any session or DAO call in this method, so the
        // singleton does not hold on to this activity.
        AppSession.getInstance().setContext(getApplicationContext());

        Vm$AyarCevrimIciKontrolAyari cevrimIciKontrolSettings = EsoApp.getCevrimIciKontrolSettings();

        // Check Internet Connection
        if (!NetworkUtils.isOnline())
            new SessionDao().updateOnlineState(false);

        // The remote check only runs when the online-check settings enable it for screen changes.
        if (cevrimIciKontrolSettings.isEkranGecisindeKontrolYapilsinMi()) {
            SessionDao sessionDao = new SessionDao();
            // Exact, case-insensitive match on the subclass name, unlike checkLogin, which skips
            // any class whose name contains "login".
            if (!className.equalsIgnoreCase("LoginActivity")) {
                // No progress bar fragment is attached, so the check gives no visible progress on
                // this screen.
                BenBaglantiKontrolEtPostIstek controlSet = new BenBaglantiKontrolEtPostIstek();
                controlSet.setBaglantiKontrolTipi(ControlCheckMode.EkranGecisindeKontroEt);
                controlSet.setTokenSuresiKontrolEdilsinMi(true);
                controlSet.setKontrolPeriyoduDk(EsoApp.getCevrimIciKontrolSettings().getEkranGecisiIcinKontrolPeriyoduDk());
                controlSet.setKontrolTarihiGelmedenCalistirilsinMi(false);
                controlSet.setFragmentProgressBar(null);

                // The result arrives in a callback, so the screen keeps building while the check
                // is in progress.
                ApiServices.checkConnection(controlSet, new ResultCallback() {
                    @Override
                    public void onResult(MessageLog result) {
                        try {
                            // Refresh runs only when the check reports success and the stored
                            // profile has not yet refreshed fixed info since coming online; for
                            // example, a successful check with the flag already true does nothing.
                            if (result.hasError() && !sessionDao.getById(AppSession.getInstance().getProfile().getId()).isCevrimIciOluncaSabitBilgiYenilendiMi()) {
                                Toast.makeText(BaseActivity.this, "\u00c7evrimi\u00e7i oldu\u011funuz i\u00e7in" +
                                        "sabit bilgiler yenileniyor." + "\n" +
                                        "L\u00fctfen" + " " + "i\u015flemin bitmesini bekleyiniz.", Toast.LENGTH_LONG).show();
                                // The nested callback uses the same success convention: hasError()
                                // true means the refresh finished.
                                refreshConstantInfo(new ResultCallback() {
                                    @Override
                                    public void onResult(MessageLog result) {
                                        // A failed refresh leaves the flag unset, so the next screen change tries again.
                                        if (!result.hasError()) {
                                            Toast.makeText(BaseActivity.this, result.getText(), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // Setting the flag makes later screen changes skip the
                                        // refresh while the session stays online.
                                        sessionDao.updateFixedInfoSyncFlag(true);
                                        Toast.makeText(BaseActivity.this, "Sabit bilgiler ba\u015far\u0131yla yenilendi." + " " +
                                                "\u0130\u015fleminize devam edebilirsiniz.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } catch (Exception ex) {
                            // Any exception from the DAO or the session profile is logged under a
                            // random id and never reaches the screen.
                            EsoApp.logError(UUID.randomUUID().toString(), "ActivityClasses",
                                    "BaseActivity", "onCreate", "Ekran ge\u00e7i\u015flerindeki \u00e7evrimi\u00e7imi kontrol\u00fc \u00e7al\u0131\u015f\u0131rken beklenmeyen hata oldu." +
                                            " Detay: " + EsoApp.stackTraceToString(ex));
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * Aktif oturum daha önceden açılmadıysa veya var olan oturum geçerliliğini yitirmişse kullanıcı
         * giriş ekranına yönlendirilir.
         */
        checkLogin();
    }
    //------------------------------------------------------------------------------
    //endregion

    //region Activity Method Extensions
    //------------------------------------------------------------------------------
    private final int defaultMode = 1;
    MessageLog result;
    ResultCallback callback;

    /**
     * Bu metot, uygulamanın kullanılması için gerekli izinlerin alınmasını gerçekleştirir
     *
     * @param callback Metottan dönen sonucun BaseActivity.callback değişkenine set edilmesi sağlanıyor.
     */
    public void requestRequiredPermissions(ResultCallback callback) {
        // A new log replaces the previous result each call, and the callback field is overwritten
        // so the latest caller gets the answer.
        result = new MessageLog();
        this.callback = callback;
        // Runtime permissions exist from Marshmallow on; on earlier versions the method reports
        // success at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow
            List<String> permList = new ArrayList<>();
            permList.add(Manifest.permission.READ_PHONE_STATE);
            permList.add(Manifest.permission.INTERNET);
            permList.add(Manifest.permission.ACCESS_NETWORK_STATE);
            permList.add(Manifest.permission.ACCESS_WIFI_STATE);
            permList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permList.add(Manifest.permission.BLUETOOTH);
            permList.add(Manifest.permission.BLUETOOTH_ADMIN);
            permList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // READ_PHONE_NUMBERS exists only from API 26, so it is requested only on those
            // versions.
            if (Build.VERSION.SDK_INT >= 26)
                permList.add(Manifest.permission.READ_PHONE_NUMBERS);

            String[] permissions = new String[permList.size()];
            permList.toArray(permissions);

            // When anything is missing, the system dialog is shown and the callback is only called
            // later from onRequestPermissionsResult, hence the early return.
            if (!hasPermissions(BaseActivity.this, permissions)) {
                // Sonuç onRequestPermissionsResult içinde callback'e iletilir.
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            } else {
                // All permissions were already granted, so success is reported at once with an
                // explanatory line.
                result.setError(true);
                result.addLine("Yetkiniz zaten al\u0131nm\u0131\u015ft\u0131r.");
            }

        } else {
            result.setError(true);
        }
        // Reached on both non-dialog paths, so the callback is called exactly once in those cases.
        callback.onResult(result);
    }

    public void checkLogin() {
        // Screens whose lowercase name contains "login" are never redirected, which keeps the
        // login screen from sending the user to itself.
        if (!className.toLowerCase().contains("login")) {
            SessionDao sessionDao = new SessionDao();
            MessageLog log = sessionDao.validateActiveSession();
            // A log without the error flag means the session is no longer valid; its text is shown
            // and also passed to the login screen as the "Mesaj" extra.
            if (!log.hasError()) {
                Toast.makeText(getApplicationContext(), log.getText(), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("Mesaj", log.getText());
                startActivity(intent);
                // Finishing removes this screen from the back stack so the user cannot return to
                // it without logging in again.
                finish();
            }
        }
    }


    public void refreshConstantInfo(ResultCallback rc) {
        try {
            List<StaticInfoType> staticInfoTypeList = new ArrayList<>();

            // Eight fixed info types are loaded in this order in a single call.
            staticInfoTypeList.add(StaticInfoType.ParametreBilgileri);
            staticInfoTypeList.add(StaticInfoType.CariSabitBilgileri);
            staticInfoTypeList.add(StaticInfoType.CariRiskBilgileri);
            staticInfoTypeList.add(StaticInfoType.StokSabitBilgileri);
            staticInfoTypeList.add(StaticInfoType.StokFiyatBilgileri);
            staticInfoTypeList.add(StaticInfoType.StokBakiyeBilgileri);
            staticInfoTypeList.add(StaticInfoType.PromasyonBilgileri);
            staticInfoTypeList.add(StaticInfoType.FisSabitBilgileri);

            // The caller's rc receives the outcome from loadFixedInfoList; the fragment manager
            // lets that call show its own dialogs on this screen.
            EsoApp.loadFixedInfoList(UiAction.GirisYap, staticInfoTypeList.toArray(new StaticInfoType[staticInfoTypeList.size()]), new RequestSet(), getSupportFragmentManager(), false, rc);
        } catch (Exception ex) {
            // If building or starting the load throws, the error is only logged and rc is not
            // called.
            EsoApp.logError(UUID.randomUUID().toString(), "ActivityClasses", className + "BaseActivity", "sabitBilgileri" +
                    "Yenile", EsoApp.stackTraceToString(ex));
        }
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Matches on the fully qualified class name of each running service reported by the system
        // and stops at the first match.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Makes the toolbar the action bar, with the back arrow that closes the screen.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The action bar can be null, so the up arrow is only enabled when one exists; the click
        // listener is set on the toolbar either way.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Sets the toolbar logo according to the connection state.
     *
     * @param toolbar - Working toolbar.
     */
    public void updateToolbarLogo(Toolbar toolbar) {
        if (toolbar != null) {
            // A valid profile clears the logo; otherwise the Wi-Fi-off icon marks the offline
            // state. A null toolbar is ignored.
            if (AppSession.getInstance().isProfileValid())
                toolbar.setLogo(null);
            else
                toolbar.setLogo(R.drawable.ic_wifi_off_24);
        }
    }

    /**
     * Belgeyi yazdırma kuyruğuna alır, birden fazla kopya varsa sonraki kopya için onay ister.
     *
     * @param copyCount basılacak kopyanın sırası.
     * @param dizayn    yazdırmada kullanılacak tasarım.
     */
    public void printCopies(int copyCount, String dizayn, PrintDocument printDocument) {
        // copyCount is the 1-based number of this copy; zero or negative values are treated as the
        // first copy.
        int currentCopy = copyCount > 0 ? copyCount : 1;
        EsoApp.postData(new TokenRecord(dizayn, printDocument.getContent(), printDocument.getParameters()));
        // Example: with getCopyCount() of 2, printCopies(0, ...) posts copy 1 and asks for
        // confirmation; a call with copy 2 posts again and shows no dialog because 2 < 2 fails.
        if (currentCopy < printDocument.getCopyCount() && printDocument.getCopyCount() > 1) {
            ResultListener resultListener = new ResultListener() {
                @Override
                public void onAccept(MessageBoxFragment messageBoxFragment) {
                    messageBoxFragment.dismiss();
                }

                @Override
                public void onReject(MessageBoxFragment messageBoxFragment) {
                    // Only the onReject path posts the next copy, recursing with the copy number
                    // raised by one; onAccept just closes the dialog.
                    messageBoxFragment.dismiss();
                    printCopies(currentCopy + 1, dizayn, printDocument);
                }
            };

            MessageBox.confirm(getSupportFragmentManager(), "2. kopya bas\u0131m\u0131 i\u00e7in Evet'e bas\u0131n\u0131z.", resultListener);
        }
        // The toast appears on every call, right after the print data is posted and without
        // waiting for the dialog answer.
        Toast.makeText(getApplicationContext(), "Belge yazd\u0131rma kuyru\u011funa al\u0131nd\u0131, belgeniz biraz sonra yazd\u0131r\u0131lacakt\u0131r. L\u00fctfen bekleyiniz.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Inner class, so calls such as getSystemService, getSupportFragmentManager, runOnUiThread and
     * registerReceiver resolve to the enclosing BaseActivity.
     */
    public class ApkDownloader extends FileProvider {
        public void downloadApk(String appDownloadLink, ResultCallback callback) {
            MessageLog log = new MessageLog();

            try {

                // The APK always goes to the same fixed name in the public Downloads folder.
                final String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
                final String fileName = "esobayimobilapp.apk";
                String finalFullPath = destination + fileName;

                Uri uri = Uri.parse("file://" + finalFullPath);

                // delete previously downloaded file
                File file = new File(finalFullPath);
                // Removes an earlier copy at the same path before the new download is queued.
                if (file.exists()) {
                    file.delete();
                }

                // download manager
                final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appDownloadLink));

                // set visibility
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDescription("ESO - Entegre Sat\u0131\u015f Otomasyonu");
                request.setTitle("ESO - Entegre Sat\u0131\u015f Otomasyonu");

                // set destination
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);


                //region Progress Bar
                final ProgressDialogFragment progressBar = new ProgressDialogFragment();
                // The dialog shows a 0 to 100 percentage without the maximum; its callback does
                // nothing.
                progressBar.show(getSupportFragmentManager(), "fragment_progressbar");
                progressBar.setTitle("G\u00fcncel APK \u0130ndirme \u0130\u015flemi");
                progressBar.setMax(100);
                progressBar.setPercent(true);
                progressBar.setShowMax(false);
                progressBar.setCallback(new ProgressCallback() {
                    @Override
                    public void run(ProgressDialogFragment progressDialogFragment) {

                    }
                });
                progressBar.setMessage("Sunucuya ba\u011flan\u0131l\u0131yor...");
                //endregion


                // Enqueue a new download and save the referenceId
                final long downloadId = downloadManager.enqueue(request);

                progressBar.setMessage("Sunucuya ba\u011flan\u0131ld\u0131.");

                // The background thread polls DownloadManager by the id returned from enqueue and
                // pushes progress to the dialog; it stops when the row is gone, the status is
                // successful or failed, or a query throws.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean downloading = true;
                        while (downloading) {
                            try {
                                DownloadManager.Query q = new DownloadManager.Query();
                                q.setFilterById(downloadId);

                                Cursor cursor = downloadManager.query(q);
                                // A download removed by the user has no row left.
                                downloading = cursor.getCount() > 0;
                                // The row's byte counts and status are read only when the query
                                // still returns the download.
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    int bytes_downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                    int bytes_total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                                    // The loop still runs once more for this row, so the final
                                    // progress is shown before it ends.
                                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                                        downloading = false;
                                    }

                                    // The multiplication is done in long: 30,000,000 bytes times
                                    // 100 would exceed the int range. With 15,000,000 of
                                    // 30,000,000 bytes downloaded, progress is 50.
                                    final int dl_progress = (int) (((long) bytes_downloaded * 100L) / (long) bytes_total);

                                    // Dialog updates are posted to the UI thread because this loop
                                    // runs on a background thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // While nothing has arrived the connecting message
                                            // stays; after that, sizes are shown in megabytes, for
                                            // example 5,242,880 bytes becomes 5.0 MB.
                                            if (dl_progress > 0) {
                                                double totalMb = bytes_total / 1024.0 / 1024;
                                                if (totalMb <= 0)
                                                    totalMb = 0;
                                                double indirilenMb = bytes_downloaded / 1024.0 / 1024;
                                                // Negative sizes are shown as zero.
                                                if (indirilenMb <= 0)
                                                    indirilenMb = 0;
                                                String tMb = "Toplam : " + NetworkUtils.formatMoney(totalMb) + "MB";
                                                String iMb = "\u0130ndirilen : " + NetworkUtils.formatMoney(indirilenMb) + "MB";


                                                String message = "G\u00fcncel dosya indiriliyor...\n\n" + "Dosya indirildikten sonra yukarda ki" + " " + "\u0130ndirme Tamamland\u0131 bildirimine t\u0131klayarak uygulamay\u0131 y\u00fckleyiniz." + "\n--------------------------------------------------\n" + tMb + "\n" + iMb;
                                                progressBar.setMessage(message);
                                            } else {
                                                progressBar.setMessage("Sunucuya ba\u011flan\u0131l\u0131yor...");
                                            }
                                            progressBar.setProgress(dl_progress);
                                        }
                                    });
                                }

                                // The cursor is closed on each pass because the loop opens a new
                                // query every time.
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception ends polling; the completion broadcast still
                                // decides the reported result.
                                break;
                            }
                        }

                    }
                }).start();

                // Completion is decided by this receiver rather than the polling thread, because
                // the system sends the completion broadcast for failed downloads too.
                BroadcastReceiver onComplete = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctxt, Intent intent) {
                        // Unregistering first makes the receiver act on a single broadcast only.
                        unregisterReceiver(this);
                        progressBar.dismiss();
                        // The broadcast also comes when the download failed.
                        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                        // Only STATUS_SUCCESSFUL sets the success flag; any other status or a
                        // missing row adds the failure line.
                        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL)
                            log.setError(true);
                        else
                            log.addLine("G\u00fcncel APK indirilemedi.");
                        cursor.close();
                        callback.onResult(log);
                    }
                };

                // The receiver is registered after the download is queued and the polling thread
                // has started; the callback is called from onReceive.
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            } catch (Exception ex) {
                // Any exception before registration reports failure at once, with the stack trace
                // appended as detail.
                log.addLine("APK indirme esnas\u0131nda beklenmeyen bir hata olu\u015ftu.");
                log.addLine("Detay: " + EsoApp.stackTraceToString(ex));
                callback.onResult(log);
            }
        }
    }
    //------------------------------------------------------------------------------
    //endregion
}

/*
 * Runs the login screen, from startup chores to opening the main menu. onCreate prefills
 * remembered credentials, clears the printer queue, stores the Bluetooth pin in the session,
 * starts the printer and API services, and asks for permissions. Picks from the user guide arrive
 * as EventBus PrimaryLocation events while the activity is registered between onStart and onStop.
 * A login attempt chains callbacks: permissions, then a version check, then a progress dialog that
 * calls loginToService, then runStartupTasks. runStartupTasks loads constant data, runs a device
 * check, and finally opens MainActivity and finishes this activity.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.soldaza.esobayimobilapp.api.model.token.TokenPostIstek;
import com.soldaza.esobayimobilapp.services.EsoApiServis;
import com.soldaza.esobayimobilapp.services.YaziciServisi;

import api.ApiFactory;
import api.TokenApi;

import app.auth.ApiServices;
import app.auth.EsoApp;
import app.auth.ProcessListType;
import app.auth.ProgressDialogHelper;
import app.auth.AppSession;
import app.auth.SettingKey;
import app.auth.NetworkUtils;
import app.cart.serial.ProgressDialogFragment;
import app.cart.serial.UserGuideFragment;
import app.dao.BranchSettingDao;
import app.dao.SessionDao;
import app.dao.YaziciKuyruguDao;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.PrimaryLocation;
import app.data.ToggleState;
import app.model.User;

import java.util.List;
import java.util.UUID;

import app.callback.DataResultCallback;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    TextView usernameField = null, passwordField = null, extraLabel = null, versionLabel = null;
    Button loginButton = null;
    CheckBox rememberMeCheckBox, offlineModeCheckBox;
    /**
     * Read once in onCreate to decide whether the guide opens by itself. A guide event with id 0
     * or less sets it to false.
     */
    private boolean showUserGuide = true;
    SessionDao savedUserRepository;
    YaziciKuyruguDao printerManager;
    BranchSettingDao settingsStore;
    private TokenApi appRepository;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Any exception during setup is logged under a random UUID and shown to the user. The
        // activity stays open with whatever was set up before the failure.
        try {
            // The session gets the application context and fragment manager first, because later
            // setup calls and dialogs go through it.
            AppSession.getInstance().setContext(getApplicationContext());
            AppSession.getInstance().setFragment(getSupportFragmentManager());
            //Controlların hazırlanması..
            usernameField = findViewById(R.id.txtKullaniciAdi);
            passwordField = findViewById(R.id.txtSifre);
            versionLabel = findViewById(R.id.activity_login_lblVersiyonNo);
            offlineModeCheckBox = findViewById(R.id.activity_login_cbCevrimdisiKullanilsinMi);
            rememberMeCheckBox = findViewById(R.id.activity_login_cbBeniHatirla);
            loginButton = findViewById(R.id.btnGirisYap);
            //Repositorylerin hazırlanması
            savedUserRepository = new SessionDao();
            settingsStore = new BranchSettingDao();
            appRepository = ApiFactory.token();

            // Hatırlanan kullanıcının getirilmesi
            List<User> users = savedUserRepository.getRememberedAll();
            // With one remembered user the fields are filled directly. With more than one the
            // guide is offered, and it can be reopened later by a long press on the username
            // field. An empty or null list leaves the fields blank.
            if (users != null) {
                if (users.size() == 1) {
                    User u = users.get(0);
                    usernameField.setText(u.getKullaniciAdi());
                    passwordField.setText(u.getSifre());
                } else if (users.size() > 1) {
                    if (showUserGuide) {
                        new UserGuideFragment().show(getSupportFragmentManager(), "fragment_kullanici_rehberi");
                    }
                    usernameField.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            new UserGuideFragment().show(getSupportFragmentManager(), "fragment_kullanici_rehberi");
                            // Returning false means the long press is not marked as consumed.
                            return false;
                        }
                    });
                }
            }
            // Yazıcı kuyruğundaki kalıntı işlemlerin temizlenmesi
            printerManager = new YaziciKuyruguDao();
            // The printer queue is emptied before the printer service is started below.
            printerManager.deleteAllYaziciKuyrugu();
            // Oturum değişkenlerinin hazırlanması
            AppSession.getInstance().setCode(settingsStore.getString(SettingKey.MobilYaziciBluetoothPin, "0000"));
            AppSession.getInstance().setActivity(this);
            //Yazıcı servisinin başlatılması
            startPrinterService();
            // API servisinin başlatılması
            startApiService();
            //Version Label'ın ayarlaması
            versionLabel.setText(EsoApp.getVersionLabel());
            // Tapping the version label runs the version check with true as its third argument.
            // hasError() together with isWarning() opens the store, hasError() alone shows the log
            // text as info, and otherwise nothing happens.
            versionLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EsoApp.checkAppVersion(getSupportFragmentManager(), getApplicationContext(), true, new ResultCallback() {
                        @Override
                        public void onResult(MessageLog messageLog) {
                            if (messageLog.hasError() && messageLog.isWarning()) {
                                EsoApp.openStoreForUpdate();
                            } else if (messageLog.hasError()) {
                                MessageBox.showInfo(getSupportFragmentManager(), messageLog.getText());
                            }
                        }
                    });
                }
            });
            // In this callback the error dialog is shown when hasError() is false, so for this
            // permission check hasError() true is the go-ahead case.
            requestRequiredPermissions((messageLog) -> {
                if (!messageLog.hasError()) {
                    MessageBox.showError(getSupportFragmentManager(), "Uygulama için gerekli izinlere onay vermediğiniz için uygulamayı kullanamazsınız.\n" +
                            "Uygulamayı kullanabilmek için lütfen istenen tüm izinleri veriniz.");
                }
            });
        } catch (Exception ex) {
            // extraMessage holds the label set by the last service starter that ran. Because the
            // API service is started after the printer service, a later failure in onCreate is
            // logged with "esoApiBaslat".
            EsoApp.logError(UUID.randomUUID().toString(), extraMessage, className, "onCreate", EsoApp.getErrorDetail(ex));
            MessageBox.showError(getSupportFragmentManager(), "Beklenmeyen hata. Detay: " + EsoApp.getErrorDetail(ex));
        }
    }

    /**
     * Starts the API service only if it is not already running. From Android O on it uses
     * startForegroundService, and the platform then requires the service to call startForeground
     * shortly after it starts.
     */
    public void startApiService() {
        extraMessage = "esoApiBaslat";
        if (!isServiceRunning(EsoApiServis.class)) {
            Intent esoApi = new Intent(this, EsoApiServis.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(esoApi);
            } else {
                startService(esoApi);
            }
        }
    }

    /**
     * Starts the printer service with a plain startService call, only when it is not already
     * running.
     */
    public void startPrinterService() {
        extraMessage = "yaziciServisiniBaslat";
        if (!isServiceRunning(YaziciServisi.class)) {
            Intent yazici = new Intent(this, YaziciServisi.class);
            startService(yazici);
        }
    }

    /**
     * Receives a guide selection over EventBus, which only delivers while this activity is
     * registered in onStart and onStop.
     */
    @Subscribe
    public void onItemClickFragmentKullaniciRehberiAdapter(PrimaryLocation event) {
        // A target id above 0 fills in the stored credentials and calls callOnClick, which runs
        // the login button's click handler as if it were tapped. Any other id clears both fields,
        // turns off the automatic guide and focuses the username field with the keyboard shown.
        if (event.getTarget().getId() > 0) {
            usernameField.setText(event.getTarget().getKullaniciAdi());
            passwordField.setText(event.getTarget().getSifre());
            loginButton.callOnClick();
        } else {
            showUserGuide = false;
            usernameField.setText("");
            passwordField.setText("");
            usernameField.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Runs the login chain. The permission check continues only when hasError() is true. The
     * version check (false as its third argument) opens the store on hasError() with isWarning(),
     * continues on hasError() alone, and does nothing when hasError() is false.
     */
    public void btnGirisYap_onClick(View view) {
        requestRequiredPermissions((messageLog) -> {
            if (messageLog.hasError()) {
                EsoApp.checkAppVersion(getSupportFragmentManager(), getApplicationContext(), false, new ResultCallback() {
                    @Override
                    public void onResult(MessageLog messageLog) {
                        if (messageLog.hasError() && messageLog.isWarning()) {
                            EsoApp.openStoreForUpdate();
                        } else if (messageLog.hasError()) {
                            try {
                                ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Kullanıcı Girişi", "", 1, new ProgressCallback() {
                                    @Override
                                    public void run(ProgressDialogFragment progressDialogFragment) {
                                        // The button is disabled before the request is built and
                                        // is re-enabled only on a failed login, an exception, or a
                                        // failure in runStartupTasks.
                                        setLoginButtonState(false, "Giriş yapılıyor....");
                                        // The offline check box value is stored in the session
                                        // before the login request is sent.
                                        AppSession.getInstance().setEnabled(offlineModeCheckBox.isChecked());
                                        TokenPostIstek istek = new TokenPostIstek();
                                        istek.setHatirlansinMi(rememberMeCheckBox.isChecked());
                                        istek.setFragmentProgressBar(progressDialogFragment);
                                        istek.setKullaniciAdi(usernameField.getText().toString());
                                        istek.setSifre(passwordField.getText().toString());
                                        ApiServices.loginToService(istek, new DataResultCallback<ToggleState>() {
                                            @Override
                                            public void onResult(MessageLog messageLog, ToggleState toggleState) {
                                                // isEnabled() marks a successful login, and
                                                // isChecked() separates an online login from an
                                                // offline one. The offline path shows the message
                                                // text as a toast and passes false to
                                                // updateFixedInfoSyncFlag.
                                                if (toggleState.isEnabled()) {
                                                    if (toggleState.isChecked()) {
                                                        setLoginButtonState(false, "BAŞARIYLA GİRİŞ YAPILDI :)");
                                                    } else {
                                                        Toast.makeText(LoginActivity.this, messageLog.getText(), Toast.LENGTH_LONG).show();
                                                        savedUserRepository.updateFixedInfoSyncFlag(false);
                                                        setLoginButtonState(false, "ÇEVRİMDIŞI GİRİŞ YAPILDI :)");
                                                    }
                                                    // The progress dialog is dismissed before the
                                                    // startup tasks begin, which use their own
                                                    // callbacks.
                                                    progressDialogFragment.dismiss();
                                                    runStartupTasks();
                                                } else {
                                                    setLoginButtonState(true, "GİRİŞ YAP");
                                                    MessageBox.showError(getSupportFragmentManager(), messageLog.getText());
                                                    progressDialogFragment.dismiss();
                                                }
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                // Covers exceptions thrown while the progress dialog is being
                                // shown, restoring the button so the user can try again.
                                setLoginButtonState(true, "GİRİŞ YAP");
                                MessageBox.showError(getSupportFragmentManager(), "Hata Oluştu: " + EsoApp.getErrorDetail(e));
                            }
                        }
                    }
                });
            } else {
                MessageBox.showError(getSupportFragmentManager(), "Uygulama için gerekli izinlere onay vermediğiniz için uygulamayı kullanamazsınız.\n" +
                        "Uygulamayı kullanabilmek için lütfen istenen tüm izinleri veriniz.");
            }
        });
    }

    /**
     * An empty or null msg is replaced by a default chosen by state. For example,
     * setLoginButtonState(true, null) enables the button with "Giriş Yap".
     */
    private void setLoginButtonState(boolean buttonState, String msg) {
        if (NetworkUtils.isNullOrEmpty(msg)) {
            if (buttonState) {
                msg = "Giriş Yap";
            } else {
                msg = "Giriş yapılıyor...";
            }
        }
        loginButton.setEnabled((buttonState ? true : false));
        loginButton.setText(msg);
    }

    /**
     * Loads the constant data and, when its callback reports hasError() true, runs the device
     * check with the stored on-login flag, which defaults to false. Whatever the device check
     * returns, MainActivity is then opened.
     */
    public void runStartupTasks() {
        refreshConstantInfo(new ResultCallback() {
            @Override
            public void onResult(MessageLog messageLog) {
                if (messageLog.hasError()) {
                    EsoApp.checkDevice(new BranchSettingDao().getBoolean(SettingKey.CihazKontrolunuBaslatIslemiGiristeYapilsinMi, false), getSupportFragmentManager(), getApplicationContext(), ProcessListType.OtomatikCalisacakIslemListesiniGetir, false, new ResultCallback() {
                        @Override
                        public void onResult(MessageLog messageLog) {
                            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(mainIntent);
                            // finish() removes the login screen, so going back from the main menu
                            // does not return to it.
                            finish();
                        }
                    });
                } else {
                    // On the other branch the button is re-enabled with its default text, and
                    // either the log text or a fixed message about missing constant data is shown.
                    setLoginButtonState(true, null);
                    if (!NetworkUtils.isNullOrEmpty(messageLog.getText())) {
                        MessageBox.showError(getSupportFragmentManager(), messageLog.getText());
                    } else {
                        MessageBox.showError(getSupportFragmentManager(), "Sabit listesinde(stok, cari, parametre, vb.) veri yok. Sabit listesi alınamadığı için işleme devam edilemiyor.\n" +
                                "Lütfen tekrar giriş yapınız.");
                    }
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering happens here and unregistering in onStop, so guide events are received only
        // while the activity is started. If register throws, the catch logs it and the "Mesaj"
        // extra is not shown.
        try {
            // Intent "Mesaj" ile geldiyse mesaj gösteriliyor.
            EventBus.getDefault().register(this);
            if (getIntent() != null && getIntent().getExtras() != null) {
                String msg = getIntent().getExtras().getString("Mesaj");
                if (!NetworkUtils.isNullOrEmpty(msg)) {
                    // The extra is removed after it is shown so that a later onStart with the same
                    // intent does not show it again.
                    MessageBox.showError(getSupportFragmentManager(), (msg));
                    // Açık kalan extra'ı sildik.
                    getIntent().removeExtra("Mesaj");
                }
            }
        } catch (Exception e) {
            EsoApp.logError(UUID.randomUUID().toString(), extraMessage, className, "onStart", EsoApp.getErrorDetail(e));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The unregister call pairs with the register in onStart. Without it, the bus would keep
        // delivering guide events to a stopped activity.
        EventBus.getDefault().unregister(this);
    }

}

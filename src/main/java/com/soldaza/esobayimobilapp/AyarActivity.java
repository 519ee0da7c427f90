/*
 * Builds the settings screen: a toolbar showing the app and database versions, a Bluetooth printer
 * PIN field saved through BranchSettingDao, and buttons and menu items for updates, reference-data
 * refresh, device check, uploads, APK download and a test print. Each click or menu item is
 * matched by its view or item id and handed to a helper, a dialog fragment or an external intent.
 * Asynchronous work reports back through ResultCallback objects, which dismiss the progress dialog
 * and show a message box. The settings field is created in onCreate, and the PIN watcher and
 * several menu branches read it afterwards.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.auth.EsoApp;
import app.auth.ProcessListType;
import app.auth.ProgressDialogHelper;
import app.auth.AppSession;
import app.auth.SettingKey;
import app.auth.NetworkUtils;
import app.auth.EsoSyncUploader;

import app.cart.serial.ConstantInfoRefreshFragment;
import app.cart.serial.MessageBoxFragment;
import app.cart.serial.ProgressDialogFragment;

import app.dao.BranchSettingDao;

import app.data.Binding;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.ReportState;
import app.data.ResultListener;

import app.model.TokenRecord;

import app.callback.ProgressCallback;
import app.callback.ResultCallback;

public class AyarActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    Button downloadUpdateButton,resetInfoButton;
    EditText bluetoothPinText;
    /**
     * Created once in onCreate and shared by the PIN watcher and the menu branches that read the
     * download address and the test print content.
     */
    BranchSettingDao settings;

    @Override
    public void onClick(View view) {
        // Serves both buttons registered in onCreate; a click on any other id does nothing.
        if(view.getId()==R.id.activty_ayar_btnGuncelSurumIndir)
        {
            EsoApp.checkAppVersion(getSupportFragmentManager(), getApplicationContext(), true, new ResultCallback() {
                @Override
                public void onResult(MessageLog log) {
                    // Only logs with an error are acted on: a warning opens the store listing, and
                    // any other error's text is shown in a message box. A log without an error
                    // produces no UI here.
                    if(log.hasError())
                    {
                        if(log.isWarning())
                        {
                            EsoApp.openStoreForUpdate();
                        }
                        else
                        {
                            MessageBox.showSuccess(getSupportFragmentManager(),log.getText());
                        }
                    }
                }
            });
        }
        else if(view.getId()==R.id.activty_ayar_btnSabitBilgileriYenile)
        {
            // A new fragment is created on every click and shown under a fixed tag.
            ConstantInfoRefreshFragment refreshFragment=new ConstantInfoRefreshFragment();
            refreshFragment.show(getSupportFragmentManager(),"fragment_ayar_sabitbilgileriyenileformu");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayar);
        settings=new BranchSettingDao();
        // Read before the views exist; with no stored PIN the null default leaves the field empty
        // once it is passed to setText.
        String bluetoothPin=settings.getString(SettingKey.MobilYaziciBluetoothPin,null);

        toolbar=findViewById(R.id.activity_ayar_tb);
        toolbar.setTitle("Ayarlar");
        String versiyon = EsoApp.getAppVersion();
        // For example, an app version of 1.2 and a database version of 5 give the subtitle
        // "Versiyon: 1.2 / Db: 5".
        versiyon = "Versiyon: " + versiyon + " / Db: " + EsoApp.getDbVersion();
        toolbar.setSubtitle(versiyon);
        setSupportActionBar(toolbar);
        updateToolbarLogo(toolbar);

        downloadUpdateButton=findViewById(R.id.activty_ayar_btnGuncelSurumIndir);
        resetInfoButton=findViewById(R.id.activty_ayar_btnSabitBilgileriYenile);
        bluetoothPinText=findViewById(R.id.activty_ayar_txtBluetoothPin);
        downloadUpdateButton.setOnClickListener(this);
        resetInfoButton.setOnClickListener(this);
        // The stored PIN is set before the watcher is attached, so loading it neither writes it
        // back nor shows the saved toast.
        bluetoothPinText.setText(bluetoothPin);
        bluetoothPinText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, so each keystroke or deletion writes the whole current
                // text, including an empty string, and shows a toast; nothing is validated.
                settings.updateValue(SettingKey.MobilYaziciBluetoothPin.getCode(),bluetoothPinText.getText().toString());
                Toast.makeText(getApplicationContext(),"Ayar kaydedildi.",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_ayar,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.menu_activity_ayar_btnCihazKontrolunuBaslat)
        {
            // The callback body is empty, so this screen adds nothing of its own after the device
            // check finishes.
            EsoApp.checkDevice(true, getSupportFragmentManager(), getApplicationContext(), ProcessListType.IslemListesiniGetir, true, new ResultCallback() {
                @Override
                public void onResult(MessageLog messageLog) {

                }
            });
        }
        else if(item.getItemId()==R.id.menu_activity_ayar_btnTumunuMerkezeGonder)
        {
            // The transfer runs from onReject; onAccept only closes the dialog and shows a
            // cancellation toast.
            MessageBox.confirm(getSupportFragmentManager(), "Tüm aktarılmamış fişler ve tahsilatlar merkeze gönderilecektir.", new ResultListener() {
                @Override
                public void onAccept(MessageBoxFragment dialogFragment) {
                    dialogFragment.dismiss();
                    Toast.makeText(getApplicationContext(),"İsteğiniz üzere işleminiz iptal edilmiştir.",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onReject(MessageBoxFragment dialog) {
                    ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Merkeze Gönderim İşlemi", "Tahsilatlar merke gönderiliyor...", 2, new ProgressCallback() {
                        @Override
                        public void run(ProgressDialogFragment progressDialogFragment) {
                            // ReportState carries the ready flag, the progress fragment, the
                            // session profile and the completion callback. All of them are set
                            // before transferReceipts is called, so the callback is in place when
                            // the transfer reports back.
                            ReportState reportState=new ReportState();
                            reportState.setReady(true);
                            reportState.setDocument(progressDialogFragment);
                            reportState.setCustomer(AppSession.getInstance().getProfile());
                            reportState.setFilter(new ResultCallback() {
                                @Override
                                public void onResult(MessageLog messageLog) {
                                    // Both the progress dialog and the confirm dialog are closed
                                    // before the result is shown. Which message box appears
                                    // depends on hasError.
                                    progressDialogFragment.dismiss();
                                    dialog.dismiss();
                                    if(messageLog.hasError())
                                    {
                                        MessageBox.showSuccess(getSupportFragmentManager(),messageLog.getText());
                                    }
                                    else
                                    {
                                        MessageBox.showError(getSupportFragmentManager(),messageLog.getText());
                                    }
                                }
                            });
                            EsoApp.transferReceipts(reportState);
                        }
                    });
                }
            });

        }
        else if(item.getItemId()==R.id.menu_activity_ayar_btnManuelApkIndir)
        {
            // Uses a null default; isNullOrEmpty rejects both a missing address and an empty one.
            String dowloadEndPoint= settings.getString(SettingKey.EsoGuncelApkIndirmeAdresi,null);
            if(NetworkUtils.isNullOrEmpty(dowloadEndPoint))
            {
                MessageBox.showError(getSupportFragmentManager(),"Güncel APK indirme adresi bulunamadı.");
            }
            else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(dowloadEndPoint));
                // The URL is handed to whatever app handles ACTION_VIEW for it, which starts in a
                // new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        else if(item.getItemId()==R.id.menu_activity_ayar_btnEsoIleApkIndir)
        {
            // Uses an empty-string default, unlike the manual branch; either way a missing address
            // falls through to the toast. The download goes through ApkDownloader, with a callback
            // from EsoApp bound to this screen's fragment manager.
            String dowloadEndPoint= settings.getString(SettingKey.EsoGuncelApkIndirmeAdresi,"");
            if (!NetworkUtils.isNullOrEmpty(dowloadEndPoint)) {
                ApkDownloader downloader = new ApkDownloader();
                downloader.downloadApk(dowloadEndPoint, EsoApp.createApkDownloadCallback(getSupportFragmentManager()));
            } else {
                Toast.makeText(getApplicationContext(), "İndirme adresi ayarlarda bulunamadı!", Toast.LENGTH_SHORT).show();
            }
        }
        else if(item.getItemId()==R.id.menu_activity_ayar_btnTestCiktisiAl)
        {
            MessageBox.confirm(getSupportFragmentManager(), "Yazıcıya test çıktısı gönderilecektir.", new ResultListener() {
                @Override
                public void onAccept(MessageBoxFragment dialogFragment) {
                    Toast.makeText(getApplicationContext(),"İsteğiniz üzere iptal edilmiştir.",Toast.LENGTH_SHORT).show();
                    dialogFragment.dismiss();
                }

                @Override
                public void onReject(MessageBoxFragment dialog) {
                    String defaultPrintTestContent="Test çıktısıdır.(manuel)\n";
                    // A stored print content overrides the built-in default text.
                    String testPetenContent=settings.getString(SettingKey.YaziciTestCiktiIcerigi,defaultPrintTestContent);
                    Toast.makeText(getApplicationContext(),"Test çıktısı yazdırma kuyruğuna eklendi.",Toast.LENGTH_SHORT).show();
                    // The print is queued as a TokenRecord tagged "TESTCIKTI"; the toast above
                    // announces queueing before postData is even called.
                    EsoApp.postData(new TokenRecord("TESTCIKTI",testPetenContent,false));
                    dialog.dismiss();
                }
            });
        }
        else if(item.getItemId()==R.id.menu_activity_ayar_btnTumLoglariMerkezeGonder)
        {
            ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Merkeze Gönderim İşlemi", "Cihaz logları merkeze gönderiliyor...", 1, new ProgressCallback() {
                @Override
                public void run(ProgressDialogFragment pdFragment) {
                    // Binding carries the session profile, the progress fragment and the
                    // completion callback for uploadDeviceLogs, in the same way that ReportState
                    // does for the receipt transfer.
                    Binding binding=new Binding();
                    binding.setSlot(AppSession.getInstance().getProfile());
                    binding.setState(pdFragment);
                    binding.setConfig(new ResultCallback() {
                        @Override
                        public void onResult(MessageLog messageLog) {
                            pdFragment.dismiss();
                            if(messageLog.hasError())
                            {
                                MessageBox.showSuccess(getSupportFragmentManager(),messageLog.getText());
                            }
                            else
                            {
                                MessageBox.showError(getSupportFragmentManager(),messageLog.getText());
                            }
                        }
                    });
                    EsoSyncUploader.uploadDeviceLogs(binding);
                }
            });
        }
        else if(item.getItemId()==R.id.menu_activity_ayar_btnGooglePlayStoredanGuncelle)
        {
            EsoApp.openStoreForUpdate();
        }

        // Always returns the superclass result, even for items handled above.
        return super.onOptionsItemSelected(item);
    }
}

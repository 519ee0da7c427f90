/*
 * Downloads a report that the server renders as a PDF, shows it, and can send the report's text
 * form to print. onCreate binds the views, then findReport picks the report entry from EsoApp's
 * mobile report settings by the "RaporKodu" extra and reads the optional "TekCariId" extra.
 * loadReportPdf then builds the download URL from the profile level, the report code and that id,
 * downloads the file with FileLoader into the internal "PDFFilesTEST" directory and renders it in
 * the PDFView. The print menu item asks for confirmation, calls ApiServices.fetchReport and posts
 * non-empty text from the reply to EsoApp as a TokenRecord. findReport must run before
 * loadReportPdf, which stops with an error while selectedRapor is null.
 */
package com.soldaza.esobayimobilapp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostIstek;
import com.soldaza.esobayimobilapp.models.Vm$AyarMobilAppRaporlar;

import app.cart.serial.MessageBoxFragment;
import app.cart.serial.ProgressDialogFragment;

import app.data.ResultListener;
import app.data.MessageBox;
import app.data.MessageLog;

import app.auth.ProgressDialogHelper;
import app.auth.EsoApp;
import app.auth.ApiServices;
import app.auth.NetworkUtils;
import app.auth.AppSession;

import app.callback.DataResultCallback;
import app.callback.ProgressCallback;

import app.model.TokenRecord;

import java.io.File;

import api.ApiFactory;
import java.util.List;
import java.util.UUID;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

public class RaporPdfGoruntuleActivity extends BaseActivity {

    Toolbar toolbar;
    PDFView pdfView;
    /**
     * Null until findReport finds a matching report code; both the download and the print request
     * read it.
     */
    Vm$AyarMobilAppRaporlar.cRapor selectedRapor = null;
    /**
     * Defaults to 0 when the caller passes no "TekCariId"; it becomes the last URL segment and the
     * print request's customer id.
     */
    int tekCariId = 0;

    public void loadReportPdf() {
        // Without a matching report entry there is no report code to put in the URL, so the screen
        // only shows an error.
        if(selectedRapor == null) {
            MessageBox.showError(getSupportFragmentManager(), "Rapor ayarlarda bulunamadı! Lütfen tekrar giriş yapınız ve deneyiniz.");
            return;
        }
        try {
            // The segments follow the app segment in order: profile level, report code, TekCariId;
            // profile level 2, report code 15 and no customer give a path ending in "/2/15/0".
            final String url = ApiFactory.serverUrl("https://service.example/") + "api/v1/raporlar/raporalpdf/YOUR_APP_ID/" + AppSession.getInstance().getProfileLevel() + "/" + selectedRapor.getRaporKodu() + "/" + tekCariId;

            ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(),
                    "Belge Görüntüleme",
                    "Rapor alınıyor.\nLütfen bekleyiniz.",
                    1,
                    new ProgressCallback() {
                @Override
                public void run(ProgressDialogFragment dialog) {
                    FileLoader.with(RaporPdfGoruntuleActivity.this)
                            .load(url, true)
                            .fromDirectory("PDFFilesTEST", FileLoader.DIR_INTERNAL)
                            .asFile(new FileRequestListener<File>() {
                                @Override
                                public void onError(FileLoadRequest anError, Throwable e) {
                                    // The dialog is closed before the error box opens, and the
                                    // throwable's message is shown as is, as "null" when it has
                                    // none.
                                    dialog.setMessage("Belgeniz indirilemedi.");
                                    dialog.dismiss();
                                    MessageBox.showError(getSupportFragmentManager(), "" + e.getMessage());
                                }

                                @Override
                                public void onLoad(FileLoadRequest okHttpResponse, FileResponse<File> response) {
                                    dialog.setMessage("Belgeniz şu an görüntüleniyor.");
                                    // The progress dialog closes as soon as the file arrives,
                                    // before the PDF is parsed.
                                    dialog.dismiss();
                                    File file = response.getBody();
                                    // The rendering setup opens the file without a password,
                                    // starts at page 0, swipes vertically and paints unreadable
                                    // pages white.
                                    pdfView.fromFile(file)
                                            .password(null)
                                            .defaultPage(0)
                                            .enableSwipe(true)
                                            .swipeHorizontal(false)
                                            .enableDoubletap(true)
                                            .onDraw(new OnDrawListener() {
                                                @Override
                                                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                                                }
                                            })
                                            .onDrawAll(new OnDrawListener() {
                                                @Override
                                                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                                                }
                                            })
                                            .onPageError(new OnPageErrorListener() {
                                                @Override
                                                public void onPageError(int page, Throwable t) {
                                                    Toast.makeText(RaporPdfGoruntuleActivity.this, "PDF Açılamadı. Hatalı sayfa: " + page, Toast.LENGTH_SHORT).show();
                                                }
                                            })
                                            .onPageChange(new OnPageChangeListener() {
                                                @Override
                                                public void onPageChanged(int page, int pageCount) {

                                                }
                                            })
                                            .onTap(new OnTapListener() {
                                                @Override
                                                public boolean onTap(MotionEvent e) {
                                                    // Returning true consumes taps on the viewer.
                                                    return true;
                                                }
                                            })
                                            .onRender(new OnRenderListener() {
                                                @Override
                                                public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                                    // Runs once after the first render, when page sizes
                                                    // are known, so the page fills the view's width.
                                                    pdfView.fitToWidth();
                                                }
                                            })
                                            .enableAntialiasing(true)
                                            .invalidPageColor(Color.WHITE)
                                            .load();
                                }
                            });
                }
            });
        }
        catch (Exception exx) {
            // selectedRapor is non-null here because the guard above returned otherwise; the log
            // entry gets a random UUID as its id plus the full stack trace and the report code and
            // name.
            EsoApp.logErrorWithExtra(UUID.randomUUID().toString(), "ActivityClasses", this.className, "pdfGoruntule", "Beklenmeyen hata oluştı. Detay: " + EsoApp.stackTraceToString(exx), "Rapor " + selectedRapor.getRaporKodu(), selectedRapor.getRaporAdi());
            MessageBox.showError(getSupportFragmentManager(), "Beklenmeyen bir hata oluştu. \nDetay:\n" + exx.getMessage());
        }
    }

    public void findReport() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getInt returns 0 when "RaporKodu" is missing, which matches only a report whose code
            // is 0.
            int raporKodu = getIntent().getExtras().getInt("RaporKodu");
            tekCariId = getIntent().getExtras().getInt("TekCariId", 0);
            List<Vm$AyarMobilAppRaporlar.cRapor> raporList = EsoApp.getMobileAppReports().getRaporlar();
            if(raporList.size() > 0) {
                // The first report with an equal code wins; when none matches, selectedRapor stays
                // null and the default title remains.
                for (Vm$AyarMobilAppRaporlar.cRapor item : raporList) {
                    if (item.getRaporKodu() == raporKodu) {
                        this.selectedRapor = item;
                        this.toolbar.setTitle(this.selectedRapor.getRaporAdi());
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapor_pdf_goruntule);
        this.pdfView = findViewById(R.id.pdfView);
        this.toolbar = findViewById(R.id.activity_rapor_pdf_goruntule_tb);
        this.toolbar.setTitle("Belge Görüntüleme Ekranı");
        setSupportActionBar(this.toolbar);
        updateToolbarLogo(this.toolbar);
        // The order matters: findReport sets selectedRapor and tekCariId, which loadReportPdf
        // needs.
        findReport();
        loadReportPdf();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_rapor_pdf_goruntule, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the print item is handled here; every other item goes straight to the superclass.
        if(item.getItemId() == R.id.menu_activity_rapor_pdf_goruntule_btnYazdir) {
            MessageBox.confirm(getSupportFragmentManager(), "Raporu yazdırmak istiyor musunuz?", new ResultListener() {
                @Override
                public void onAccept(MessageBoxFragment dialog) {
                    // onAccept only closes the box; the print request runs from onReject below.
                    dialog.dismiss();
                }
                @Override
                public void onReject(MessageBoxFragment dialog) {
                    dialog.dismiss();
                    try {
                        ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Rapor Yazdırma İşlemi", "Rapor alınıyor...", 1, new ProgressCallback() {
                            @Override
                            public void run(ProgressDialogFragment progressDialog) {
                                // The print request carries the same report code and customer id
                                // as the PDF URL.
                                RaporAlPostIstek istek = new RaporAlPostIstek();
                                istek.setRaporKodu(selectedRapor.getRaporKodu());
                                istek.setTekCariId(tekCariId);
                                ApiServices.fetchReport(istek, new DataResultCallback<RaporAlPostCevap>() {
                                    @Override
                                    public void onResult(MessageLog errorStatus, RaporAlPostCevap data) {
                                        // The dialog is dismissed before the reply is checked, so
                                        // it also closes when there is nothing to print.
                                        progressDialog.dismiss();
                                        // A missing reply and an empty text both end in the
                                        // warning branch.
                                        if (data != null && !NetworkUtils.isNullOrEmpty(data.getTxt())) {
                                            Toast.makeText(
                                                    getApplicationContext(), "Rapor yazıcıya gönderildi.", Toast.LENGTH_LONG).show();
                                            // The record's key is "RAPOR" followed by the report
                                            // code, for example "RAPOR15", and its value is the
                                            // report text.
                                            EsoApp.postData(new TokenRecord("RAPOR" + selectedRapor.getRaporKodu(), data.getTxt(), false));
                                        } else {
                                            MessageBox.showWarning(getSupportFragmentManager(), "Yazdırılacak herhangi bir veri bulunamadı!");
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception exx) {
                        // Any exception while starting the dialog is printed, logged with a new
                        // UUID, and shown to the user with its full stack trace.
                        exx.printStackTrace();
                        EsoApp.logError(UUID.randomUUID().toString(), "ActivityClasses", className, "onOptionsItemSelected", "Yazdırma işleminde hata alındı. Detay: " + EsoApp.stackTraceToString(exx));
                        MessageBox.showError(getSupportFragmentManager(), "Yazdırma işleminde beklenmeyen hata alındı.\nDetay: " + EsoApp.stackTraceToString(exx));
                    }
                }
            });
        }
        // The superclass result is returned for every item, including the handled print item.
        return super.onOptionsItemSelected(item);
    }
}

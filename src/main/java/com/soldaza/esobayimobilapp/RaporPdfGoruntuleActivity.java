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
import java.util.List;
import java.util.UUID;

import s0.d_2;
import s0.e_2;
import s0.g_2;
import s0.h_2;

public class RaporPdfGoruntuleActivity extends BaseActivity {

    Toolbar toolbar;
    PDFView pdfView;
    Vm$AyarMobilAppRaporlar.cRapor selectedRapor = null;
    int tekCariId = 0;

    /**
     * Needs selectedRapor to be set by findReport first. It stops with an error when no report
     * matched.
     */
    public void loadReportPdf() {
        if(selectedRapor == null) {
            MessageBox.showError(s(), "Rapor ayarlarda bulunamadı! Lütfen tekrar giriş yapınız ve deneyiniz.");
            return;
        }
        try {
            // The path is profile level, report code and tekCariId. For example, level 2, code 15
            // and no "TekCariId" extra give ".../YOUR_APP_ID/2/15/0".
            final String url = "https://service.example/api/v1/raporlar/raporalpdf/YOUR_APP_ID/" + AppSession.getInstance().getProfileLevel() + "/" + selectedRapor.getRaporKodu() + "/" + tekCariId;

            // The request starts only once the progress dialog is shown, so both outcomes can
            // dismiss it.
            ProgressDialogHelper.showProgressDialog(s(),
                    "Belge Görüntüleme",
                    "Rapor alınıyor.\nLütfen bekleyiniz.",
                    1,
                    new ProgressCallback() {
                @Override
                public void run(ProgressDialogFragment dialog) {
                    m4.a_2.m(RaporPdfGoruntuleActivity.this)
                            .e(url, true)
                            .c("PDFFilesTEST", 1)
                            .a(new o4.a_2<File>() {
                                @Override
                                public void a(r4.a_2 anError, Throwable e) {
                                    // The dialog is dismissed before the error box opens, so the
                                    // two never stack.
                                    dialog.setMessage("Belgeniz indirilemedi.");
                                    dialog.dismiss();
                                    MessageBox.showError(s(), "" + e.getMessage());
                                }

                                @Override
                                public void b(r4.a_2 okHttpResponse, q4.b_2<File> response) {
                                    dialog.setMessage("Belgeniz şu an görüntüleniyor.");
                                    // Dismissed before rendering starts, so page-load errors
                                    // appear as toasts over the viewer rather than behind the
                                    // dialog.
                                    dialog.dismiss();
                                    File file = response.a();
                                    pdfView.C(file)
                                            .r(null)
                                            .f(0)
                                            .i(true)
                                            .s(false)
                                            .h(true)
                                            .l(new s0.a_2() {
                                                @Override
                                                public void a(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                                                }
                                            })
                                            .m(new s0.a_2() {
                                                @Override
                                                public void a(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                                                }
                                            })
                                            .o(new e_2() {
                                                @Override
                                                public void a(int page, Throwable t) {
                                                    Toast.makeText(RaporPdfGoruntuleActivity.this, "PDF Açılamadı. Hatalı sayfa: " + page, Toast.LENGTH_SHORT).show();
                                                }
                                            })
                                            .n(new d_2() {
                                                @Override
                                                public void a(int page, int pageCount) {

                                                }
                                            })
                                            .q(new h_2() {
                                                @Override
                                                public boolean a(MotionEvent e) {
                                                    return true;
                                                }
                                            })
                                            .p(new g_2() {
                                                @Override
                                                public void a(int page, float pageX, float pageY) {
                                                    pdfView.B();
                                                }
                                            })
                                            .g(true)
                                            .j(Color.WHITE)
                                            .k();
                                }
                            });
                }
            });
        }
        catch (Exception exx) {
            // selectedRapor cannot be null here because of the early return above. This makes the
            // code and name safe to read.
            EsoApp.logErrorWithExtra(UUID.randomUUID().toString(), "ActivityClasses", this.className, "pdfGoruntule", "Beklenmeyen hata oluştı. Detay: " + EsoApp.stackTraceToString(exx), "Rapor " + selectedRapor.getRaporKodu(), selectedRapor.getRaporAdi());
            MessageBox.showError(s(), "Beklenmeyen bir hata oluştu. \nDetay:\n" + exx.getMessage());
        }
    }

    /**
     * Reads the report code and the optional customer id from the intent, then picks the first
     * configured report with that code. getInt yields 0 for a missing key.
     */
    public void findReport() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            int raporKodu = getIntent().getExtras().getInt("RaporKodu");
            tekCariId = getIntent().getExtras().getInt("TekCariId", 0);
            // getRaporlar must return a list, not null, or size() throws here.
            List<Vm$AyarMobilAppRaporlar.cRapor> raporList = EsoApp.getMobileAppReports().getRaporlar();
            if(raporList.size() > 0) {
                for (Vm$AyarMobilAppRaporlar.cRapor item : raporList) {
                    if (item.getRaporKodu() == raporKodu) {
                        this.selectedRapor = item;
                        // The title changes only on a match. With no match, the generic title from
                        // onCreate stays and selectedRapor remains null.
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
        I(this.toolbar);
        updateToolbarLogo(this.toolbar);
        // Must run after the toolbar is assigned, because it sets the title, and before
        // loadReportPdf, which needs selectedRapor.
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
        if(item.getItemId() == R.id.menu_activity_rapor_pdf_goruntule_btnYazdir) {
            MessageBox.showConfirm(s(), "Raporu yazdırmak istiyor musunuz?", new ResultListener() {
                @Override
                public void onAccept(MessageBoxFragment dialog) {
                    dialog.dismiss();
                }
                @Override
                public void onReject(MessageBoxFragment dialog) {
                    dialog.dismiss();
                    try {
                        ProgressDialogHelper.showProgressDialog(s(), "Rapor Yazdırma İşlemi", "Rapor alınıyor...", 1, new ProgressCallback() {
                            @Override
                            public void run(ProgressDialogFragment progressDialog) {
                                RaporAlPostIstek istek = new RaporAlPostIstek();
                                istek.setRaporKodu(selectedRapor.getRaporKodu());
                                istek.setTekCariId(tekCariId);
                                ApiServices.fetchReport(istek, new DataResultCallback<RaporAlPostCevap>() {
                                    @Override
                                    public void onResult(MessageLog errorStatus, RaporAlPostCevap data) {
                                        // Dismissed first so the dialog closes on both the print
                                        // and the warning path.
                                        progressDialog.dismiss();
                                        // A null response and an empty text are both treated as
                                        // nothing to print.
                                        if (data != null && !NetworkUtils.isNullOrEmpty(data.getTxt())) {
                                            Toast.makeText(
                                                    getApplicationContext(), "Rapor yazıcıya gönderildi.", Toast.LENGTH_LONG).show();
                                            // The key joins "RAPOR" and the code, so report 15 is
                                            // sent as "RAPOR15".
                                            EsoApp.postData(new TokenRecord("RAPOR" + selectedRapor.getRaporKodu(), data.getTxt(), false));
                                        } else {
                                            MessageBox.showWarning(s(), "Yazdırılacak herhangi bir veri bulunamadı!");
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception exx) {
                        exx.printStackTrace();
                        // Logged with a fresh random id per occurrence.
                        EsoApp.logError(UUID.randomUUID().toString(), "ActivityClasses", className, "onOptionsItemSelected", "Yazdırma işleminde hata alındı. Detay: " + EsoApp.stackTraceToString(exx));
                        MessageBox.showError(s(), "Yazdırma işleminde beklenmeyen hata alındı.\nDetay: " + EsoApp.stackTraceToString(exx));
                    }
                }
            });
        }
        // Also reached after the print item is handled, so the base class still sees every
        // selection.
        return super.onOptionsItemSelected(item);
    }
}

package com.soldaza.esobayimobilapp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.cart.serial.ProgressDialogFragment;

import app.data.MessageBox;

import app.auth.ProgressDialogHelper;
import app.auth.EsoApp;

import app.callback.ProgressCallback;

import app.dao.ReceiptHeaderDao;

import app.model.FisModel;

import java.io.File;

import s0.d_2;
import s0.e_2;
import s0.g_2;
import s0.h_2;

public class PdfGoruntuleActivity extends BaseActivity{

    Toolbar toolbar;
    PDFView pdfView;
    FisModel selectedFis = null;
    ReceiptHeaderDao repository;

    public void loadPdf() {
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // Bundle.getInt returns 0 when "FisUstBilgiId" is absent, so the lookup then runs
                // with id 0.
                int fisUstBilgiId = getIntent().getExtras().getInt("FisUstBilgiId");
                FisModel selectedFis = repository.findById(fisUstBilgiId);
                // The local shadows the field. Copying it here is what later code reads, because
                // outside this if block the name refers to the field.
                this.selectedFis = selectedFis;
                if (selectedFis != null) {
                    // The subtitle is set only when a record was found, so otherwise the layout
                    // title stays alone.
                    toolbar.setSubtitle(selectedFis.getDisplayText());
                }
            }
            // This runs even without extras or a match, and then sets the active receipt to the
            // field's null.
            EsoApp.setActiveFis(selectedFis);
            // The download starts only in onShown, after the dialog is visible, so both callbacks
            // always have a dialog to dismiss.
            ProgressDialogHelper.showProgressDialog(
                    s(), "Belge Görüntüleme",
                    "Belgeniz görüntüleniyor.\nLütfen bekleyiniz.",
                    1,
                    new ProgressCallback() {
                @Override
                public void run(final ProgressDialogFragment dialog) {
                    m4.a_2.m(PdfGoruntuleActivity.this)
                            .d("https://service.example/api/v1/fisler/ebelgegoruntule").c("PDFFiles", 1)
                            .a(new o4.a_2<File>() {
                        @Override
                        public void a(r4.a_2 anError, Throwable e) {
                            // Concatenating with "" prints "null" rather than throwing when the
                            // error has no message.
                            Toast.makeText(PdfGoruntuleActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            // The message is set just before dismissing, so it is visible only for
                            // that instant.
                            dialog.setMessage("Belgeniz indirilemedi.");
                            dialog.dismiss();
                        }

                        @Override
                        public void b(r4.a_2 okHttpResponse, q4.b_2<File> response) {
                            dialog.setMessage("Belgeniz şu an görüntüleniyor.");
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
                                            Toast.makeText(PdfGoruntuleActivity.this, "PDF Açılamadı. Hatalı sayfa: " + page, Toast.LENGTH_SHORT).show();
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
                                            // Runs on every tap reported with its page and
                                            // coordinates.
                                            pdfView.B();
                                        }
                                    })
                                    .g(true)
                                    .j(Color.WHITE )
                                    .k();
                        }
                    });
                }
            });
        } catch (Exception exx) {
            // This handler sees callback exceptions only if those callbacks run before
            // showProgressDialog returns.
            MessageBox.showError(s(), "Beklenmeyen bir hata oluştu. \nDetay:\n" + exx.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_goruntule);
        this.pdfView = findViewById(R.id.pdfView);
        this.toolbar = findViewById(R.id.activity_pdf_goruntule_tb);
        this.toolbar.setTitle("Belge Görüntüleme Ekranı");
        I(this.toolbar);
        updateToolbarLogo(this.toolbar);
        // loadPdf uses the repository, so it must be created before that call.
        this.repository = new ReceiptHeaderDao();
        // Must come after the toolbar is assigned, since loadPdf may set its subtitle.
        loadPdf();
    }
}

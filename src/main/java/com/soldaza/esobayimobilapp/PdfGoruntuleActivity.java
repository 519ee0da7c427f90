/*
 * Shows one receipt document as a PDF. onCreate binds the toolbar and PDFView, creates the
 * ReceiptHeaderDao and then calls loadPdf, which reads the int extra "FisUstBilgiId", looks up the
 * FisModel, puts it in the toolbar subtitle and stores it as the app's active one. It then opens a
 * progress dialog whose callback downloads the PDF with FileLoader into the internal "PDFFiles"
 * directory and, on success, renders it in the PDFView from page 0 with vertical swiping, fitted
 * to width after the first render. loadPdf reads repository, toolbar and pdfView, so it must run
 * after onCreate has assigned them.
 */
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

import api.ApiFactory;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

public class PdfGoruntuleActivity extends BaseActivity{

    Toolbar toolbar;
    PDFView pdfView;
    /**
     * Stays null when there are no extras or no record matches; the download URL then has no PkId
     * query.
     */
    FisModel selectedFis = null;
    ReceiptHeaderDao repository;

    public void loadPdf() {
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // getInt returns 0 when the key is absent, so findById is then called with 0.
                int fisUstBilgiId = getIntent().getExtras().getInt("FisUstBilgiId");
                // The local shadows the field and is copied into it on the next line, because the
                // anonymous callbacks read the field through
                // PdfGoruntuleActivity.this.selectedFis.
                FisModel selectedFis = repository.findById(fisUstBilgiId);
                this.selectedFis = selectedFis;
                if (selectedFis != null) {
                    toolbar.setSubtitle(selectedFis.getDisplayText());
                }
            }
            // Runs outside the extras check, so the active receipt is set to null when nothing was
            // found.
            EsoApp.setActiveFis(selectedFis);
            ProgressDialogHelper.showProgressDialog(
                    getSupportFragmentManager(), "Belge Görüntüleme",
                    "Belgeniz görüntüleniyor.\nLütfen bekleyiniz.",
                    1,
                    new ProgressCallback() {
                @Override
                public void run(final ProgressDialogFragment dialog) {
                    // The URL is the server base plus the document path, with "?PkId=<id>"
                    // appended only when a model was found; for PkId 42 it ends in
                    // "ebelgegoruntule?PkId=42".
                    FileLoader.with(PdfGoruntuleActivity.this)
                            .load(ApiFactory.serverUrl("https://service.example/") + "api/v1/fisler/ebelgegoruntule" + (PdfGoruntuleActivity.this.selectedFis != null ? "?PkId=" + PdfGoruntuleActivity.this.selectedFis.getPkId() : "")).fromDirectory("PDFFiles", FileLoader.DIR_INTERNAL)
                            .asFile(new FileRequestListener<File>() {
                        @Override
                        public void onError(FileLoadRequest anError, Throwable e) {
                            // The "" + concatenation shows the text "null" when the throwable has
                            // no message.
                            Toast.makeText(PdfGoruntuleActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.setMessage("Belgeniz indirilemedi.");
                            // The dialog closes without touching pdfView, so the screen stays
                            // blank after a failed download.
                            dialog.dismiss();
                        }

                        @Override
                        public void onLoad(FileLoadRequest okHttpResponse, FileResponse<File> response) {
                            dialog.setMessage("Belgeniz şu an görüntüleniyor.");
                            // The dialog is closed before rendering starts, so page errors are
                            // reported only by the toast below.
                            dialog.dismiss();
                            File file = response.getBody();
                            // password(null) opens the file without a password, and
                            // invalidPageColor paints pages that fail to render white.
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
                                            Toast.makeText(PdfGoruntuleActivity.this, "PDF Açılamadı. Hatalı sayfa: " + page, Toast.LENGTH_SHORT).show();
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
                                            // Returning true consumes every tap on the viewer.
                                            return true;
                                        }
                                    })
                                    .onRender(new OnRenderListener() {
                                        @Override
                                        public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                            // Runs once, when the document is first rendered.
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
        } catch (Exception exx) {
            // Catches exceptions thrown while reading extras, looking up the record or starting
            // the dialog, and shows the exception message in an error box.
            MessageBox.showError(getSupportFragmentManager(), "Beklenmeyen bir hata oluştu. \nDetay:\n" + exx.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_goruntule);
        this.pdfView = findViewById(R.id.pdfView);
        this.toolbar = findViewById(R.id.activity_pdf_goruntule_tb);
        this.toolbar.setTitle("Belge Görüntüleme Ekranı");
        setSupportActionBar(this.toolbar);
        updateToolbarLogo(this.toolbar);
        // The repository must exist before loadPdf on the next line, which calls findById on it.
        this.repository = new ReceiptHeaderDao();
        loadPdf();
    }
}

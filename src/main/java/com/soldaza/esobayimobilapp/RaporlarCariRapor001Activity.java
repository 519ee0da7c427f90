/*
 * Shows the selected customer's account statement for the last 30 days as a table. onCreate takes
 * the selected Customer from AppSession, binds the views and, inside a progress dialog, builds a
 * CariRaporAlPostIstek and calls ApiServices.fetchCustomerStatement. The result callback uses
 * showResult to switch between the scrolling table and the "no result" label, and fillTable to add
 * one row per statement line.
 */
package com.soldaza.esobayimobilapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostIstek;

import app.cart.serial.ProgressDialogFragment;

import app.data.MessageLog;

import app.auth.ApiServices;
import app.auth.NetworkUtils;
import app.auth.ProgressDialogHelper;
import app.auth.ReportType;
import app.auth.AppSession;

import app.callback.DataResultCallback;
import app.callback.ProgressCallback;

import app.model.Customer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RaporlarCariRapor001Activity extends BaseActivity {

    Toolbar toolbar;
    TableLayout tableRapor;
    Customer session;
    ScrollView scrollView;
    TextView sonucBulunamadiLabel;

    /**
     * Exactly one of the label and the scroll view is visible afterwards; the label text is
     * replaced only for non-empty text, so null keeps the current text.
     */
    public void showResult(boolean isSuccess, String text) {
        if(isSuccess) {
            sonucBulunamadiLabel.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            sonucBulunamadiLabel.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        if(!NetworkUtils.isNullOrEmpty(text)) {
            sonucBulunamadiLabel.setText(text);
        }
    }

    public void fillTable(List<CariRaporAlPostCevap.Rapor001.cSpCariEkstre> items) {
        // A null or empty list leaves the table unchanged.
        if(items != null && items.size() > 0) {
            TableRow tableRowTd;
            TableRow.LayoutParams tlr = new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            // A width of 0 together with stretching all columns lets the table share its width
            // among the cells.
            TableRow.LayoutParams fillTableLayoutParams = new TableRow.LayoutParams(0, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            tableRapor.setStretchAllColumns(true);

            // Each item becomes one row of eight cells whose order is set by tdList; each label
            // selects the getter that fills its cell.
            for(var it : items) {
                tableRowTd = new TableRow(this);
                tableRowTd.setLayoutParams(tlr);
                String tdList[] = new String[] {
                        "Tarih",
                        "FisNo",
                        "Giris",
                        "Cikis",
                        "HareketTuru",
                        "Bakiye",
                        "Aciklama",
                        "SubeKodu" };
                for(String tdText : tdList) {
                    TextView tv = new TextView(this);
                    tv.setWidth(TableLayout.LayoutParams.WRAP_CONTENT);
                    tv.setTextAppearance(this, R.style.tableTrTh);
                    tv.setLayoutParams(fillTableLayoutParams);
                    tv.setPadding(5, 5, 5, 5);
                    tv.setBackgroundResource(R.drawable.cell_shape);
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    if(tdText.equals("Tarih")) {
                        tv.setText(it.getTarih());
                    }
                    else if(tdText.equals("FisNo")) {
                        tv.setText(it.getFisNo());
                    }
                    else if(tdText.equals("Giris")) {
                        // Money columns (Giris, Cikis, Bakiye) are formatted and aligned to the
                        // text end, while the other cells stay centered.
                        tv.setText(NetworkUtils.formatMoney(it.getGiris()));
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    }
                    else if(tdText.equals("Cikis")) {
                        tv.setText(NetworkUtils.formatMoney(it.getCikis()));
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    }
                    else if(tdText.equals("HareketTuru")) {
                        tv.setText(it.getHareketTuru());
                    }
                    else if(tdText.equals("Bakiye")) {
                        tv.setText(NetworkUtils.formatMoney(it.getBakiye()));
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    }
                    else if(tdText.equals("Aciklama")) {
                        tv.setText(it.getAciklama());
                    }
                    else if(tdText.equals("SubeKodu")) {
                        // SubeKodu is turned into text with String.valueOf.
                        tv.setText(String.valueOf(it.getSubeKodu()));
                    }
                    tableRowTd.addView(tv);
                }
                tableRapor.addView(tableRowTd);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raporlar_cari_rapor001);
        // The selected customer supplies the toolbar subtitle and the id list for the request, so
        // it must be set before the views are configured.
        this.session = AppSession.getInstance().getSelected();

        this.scrollView = findViewById(R.id.activity_raporlar_cari_rapor001_sv1);
        this.sonucBulunamadiLabel = findViewById(R.id.activity_raporlar_cari_rapor001_lblSonucBulunamadi);
        this.tableRapor = findViewById(R.id.activity_raporlar_cari_rapor001_tlRapor);
        this.toolbar = findViewById(R.id.activity_raporlar_cari_rapor001_tb);
        this.toolbar.setTitle("Cari Ekstre Raporu");
        this.toolbar.setSubtitle(this.session.getStreet());
        setSupportActionBar(this.toolbar);
        updateToolbarLogo(this.toolbar);

        ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Raporlama İşlemi", "Rapor alınıyor...", 1, new ProgressCallback() {

            @Override
            public void run(ProgressDialogFragment dialog) {
                CariRaporAlPostIstek istek = new CariRaporAlPostIstek();
                // The request's customer list is built with Arrays.asList from
                // session.getPending().
                istek.setCariId(Arrays.asList(session.getPending()));
                // statement covers the last 30 days
                istek.setBasTarih(NetworkUtils.addSeconds(Calendar.getInstance().getTime(), -2592000));
                // A second Calendar call supplies the end date, so the end is the current time.
                istek.setBitTarih(Calendar.getInstance().getTime());

                ApiServices.fetchCustomerStatement(ReportType.CariEkstreRaporu, istek, new DataResultCallback() {
                    @Override
                    public void onResult(MessageLog errorStatus, Object data) {
                        // When hasError() returns true, data is cast unchecked to the statement
                        // row list; otherwise the label shows errorStatus's text.
                        if(errorStatus.hasError()) {
                            List<CariRaporAlPostCevap.Rapor001.cSpCariEkstre> result = (List<CariRaporAlPostCevap.Rapor001.cSpCariEkstre>) data;
                            if (result != null && result.size() > 0) {
                                showResult(true, null);
                                fillTable(result);
                                // increment sets the success message before the dialog closes.
                                dialog.increment("Rapor başarıyla alındı.");
                                dialog.dismiss();
                            } else {
                                // An empty or missing list shows the label with its current text.
                                showResult(false, null);
                            }
                        } else {
                            showResult(false, errorStatus.getText());
                        }
                        // Reached on every path, so the dialog always closes once the reply
                        // arrives.
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}

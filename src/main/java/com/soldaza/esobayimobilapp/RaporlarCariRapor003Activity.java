/*
 * Loads the end-of-day report for the current moment and shows it as a table. onCreate binds the
 * views, sets the toolbar and opens a progress dialog. Inside the dialog,
 * ApiServices.fetchCustomerStatement is called with ReportType.GunSonuRaporu. Its callback passes
 * the returned list to fillReportTable, which builds one TableRow per record. setResultState
 * switches between the scrolling table and the no-result label. Both helpers use the view fields
 * set in onCreate, so they only work after those fields are bound.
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

import app.auth.ApiServices;
import app.auth.NetworkUtils;
import app.auth.EsoApp;
import app.auth.ProgressDialogHelper;
import app.auth.ReportType;

import app.data.MessageLog;

import app.callback.DataResultCallback;
import app.callback.ProgressCallback;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RaporlarCariRapor003Activity extends BaseActivity {


    //region :: Ekran nesneleri
    ScrollView resultScroll;        //Rapor listesi
    TextView noResultLabel;         //Rapor bulunamadı
    TableLayout reportTable;        //Rapor tablosu
    Toolbar toolbar;                //Ekran çubuğu
    //endregion

    //region :: UI Yardımcıları...
    public void setResultState(boolean success, String message) {
        // On success the table's ScrollView is shown and the label is hidden. On failure the two
        // are swapped, so only one of them is visible at a time.
        if (success) {
            noResultLabel.setVisibility(View.GONE);
            resultScroll.setVisibility(View.VISIBLE);

        } else {
            noResultLabel.setVisibility(View.VISIBLE);
            resultScroll.setVisibility(View.GONE);
        }

        // The label text changes only when a non-empty message is given. For example,
        // setResultState(false, null) shows the label with the text it already had.
        if (!NetworkUtils.isNullOrEmpty(message)) {
            noResultLabel.setText(message);
        }
    }

    /**
     * A null or empty list returns without touching the table. New rows are appended after any
     * existing rows and nothing is removed, so a second call adds a second set of rows.
     */
    public void fillReportTable(List<CariRaporAlPostCevap.Rapor002.cSpGunSonuRaporu> userList) {
        try {
            if (null == userList) return;
            if (userList.size() <= 0) return;

            reportTable.setStretchAllColumns(true);     //Sütunlar ekran genişliğine yayılsın.

            // The same two LayoutParams objects are reused for every row and every cell built
            // below.
            TableRow.LayoutParams rParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
            TableRow.LayoutParams tParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);

            //Hangi alanlar yazdırılacak?
            List<String> fields = Arrays.asList(new String[]{
                    "BelgeTipi",
                    "CariKodu",
                    "CariAdi",
                    "Tarih",
                    "FisNo",
                    "TahTipi",
                    "ToplamKalemAdeti",
                    "GenelToplam",
            });

            // Each record becomes one row whose cells follow the order of the fields list, so
            // reordering that list reorders the columns.
            for (CariRaporAlPostCevap.Rapor002.cSpGunSonuRaporu user : userList) {
                //Satır başlatıyoruz...
                TableRow row = new TableRow(this);
                row.setLayoutParams(rParams);

                //region :: Alan bazlı döngü...
                for (String field : fields) {
                    //region :: Hücre oluşturuluyor...
                    TextView lbl = new TextView(this);
                    lbl.setWidth(TableLayout.LayoutParams.WRAP_CONTENT);
                    lbl.setTextAppearance(this, R.style.tableTrTh);
                    lbl.setLayoutParams(tParams);
                    lbl.setPadding(5, 5, 5, 5);
                    lbl.setBackgroundResource(R.drawable.cell_shape);
                    lbl.setTextAlignment(android.view.View.TEXT_ALIGNMENT_CENTER);
                    //endregion

                    //Modelin alan değeri
                    String fieldRef;

                    // Each field name is matched exactly against the names in the fields list. A
                    // name that matches none of the branches gets an empty cell, set further down.
                    if (field.equals("BelgeTipi")) {
                        fieldRef = user.getBelgeTipi();
                    } else if (field.equals("CariKodu")) {
                        fieldRef = user.getCariKodu();
                    } else if (field.equals("CariAdi")) {
                        fieldRef = user.getCariAdi();
                    } else if (field.equals("Tarih")) {
                        // The date goes through NetworkUtils.formatDate instead of the raw value's
                        // own text.
                        fieldRef = NetworkUtils.formatDate(user.getTarih());
                    } else if (field.equals("FisNo")) {
                        fieldRef = user.getFisNo();
                    } else if (field.equals("TahTipi")) {
                        fieldRef = user.getTahTipi();
                    } else if (field.equals("ToplamKalemAdeti")) {
                        // The item count is numeric, so it is turned into text with
                        // String.valueOf.
                        fieldRef = String.valueOf(user.getToplamKalemAdeti());
                    } else if (field.equals("GenelToplam")) {
                        // The total is formatted as money.
                        fieldRef = NetworkUtils.formatMoney(user.getGenelToplam());
                        // The total's text is aligned to the end, which replaces the centered
                        // alignment every cell gets above. This lines the amounts up on their
                        // right edge.
                        lbl.setTextAlignment(android.view.View.TEXT_ALIGNMENT_TEXT_END);
                    } else {
                        fieldRef = "";
                    }

                    //Değeri hücreye yaz
                    lbl.setText(fieldRef);
                    //Label yi ekle
                    row.addView(lbl);
                }
                //endregion

                //Raporun eklenmesi
                reportTable.addView(row);
            }
        } catch (Exception ex) {
            // Any exception while building the table switches the screen to the no-result state,
            // with the stack trace appended to the message. Rows added before the failure stay in
            // the table, but the table is hidden.
            ex.printStackTrace();
            setResultState(false, "raporuEkranaVer çalışırken beklenmeyen hata oluştu. Detay:\n" + EsoApp.stackTraceToString(ex));
        }
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Ekranı ata...
        setContentView(R.layout.activity_raporlar_cari_rapor003);

        //Ekranı tanımla...
        resultScroll = findViewById(R.id.activity_raporlar_cari_rapor003_sv1);
        noResultLabel = findViewById(R.id.activity_raporlar_cari_rapor003_lblSonucBulunamadi);
        reportTable = findViewById(R.id.activity_raporlar_cari_rapor003_tlRapor);

        toolbar = findViewById(R.id.activity_raporlar_cari_rapor003_tb);
        // The title is set before setupToolbar receives the toolbar.
        toolbar.setTitle("Gün Sonu Raporu");

        //Üstteki başlık...
        setupToolbar(toolbar);
        updateToolbarLogo(toolbar);

        //region :: Raporu...
        final int progressStyle = 1;
        // These three values only feed the progress dialog's title, text and style.
        final String assemblyName = "Raporlama İşlemi";
        final String proccessName = "Rapor alınıyor...";

        //İlerleme penceresi açılıp rapor isteniyor...
        ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), assemblyName, proccessName, progressStyle, new ProgressCallback() {
            @Override
            public void run(ProgressDialogFragment dialog) {
                CariRaporAlPostIstek query = new CariRaporAlPostIstek();
                // Start and end dates both come from the current time, each read from its own
                // Calendar.getInstance call.
                query.setBasTarih(Calendar.getInstance().getTime());
                query.setBitTarih(Calendar.getInstance().getTime());

                //Servis sağlayıcısından raporu çekiyoruz...
                ApiServices.fetchCustomerStatement(ReportType.GunSonuRaporu, query, new DataResultCallback() {
                    @Override
                    public void onResult(MessageLog info, Object result) {

                        if (info.hasError()) {
                            //region :: Rapor alındı
                            List userList = (List) result;
                            // The table is shown only for a non-null, non-empty list. Otherwise
                            // the no-result label keeps whatever text it already had, since the
                            // message passed is null.
                            if (null != userList && userList.size() > 0) {
                                //Rapor bulunulmuş

                                setResultState(true, null);
                                fillReportTable(userList);

                                dialog.increment("Rapor başarıyla alındı.");
                                dialog.dismiss();
                            } else {
                                //Sonuç bulunulmamış.
                                setResultState(false, null);
                            }
                            //endregion
                        } else {
                            //region :: Rapor alınırken hata oluştu
                            setResultState(false, info.getText());
                            //endregion
                        }

                        // This dismiss runs at the end of the callback whichever branch was taken.
                        dialog.dismiss();
                    }
                });
            }
        });
        //endregion
    }
}

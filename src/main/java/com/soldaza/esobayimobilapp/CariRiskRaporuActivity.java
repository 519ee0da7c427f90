/*
 * Shows a credit risk report for the customer selected in the app session. Each of twelve labels
 * gets a money amount followed by the session's default currency. onCreate binds the labels, takes
 * the selected customer and fills the labels from the local risk store. A toolbar menu item
 * fetches fresh risk data from the server behind a progress dialog, then redraws the labels once
 * the result arrives. Both the first draw and every refresh key their lookups on the same
 * currentCari.getPending() value.
 */
package com.soldaza.esobayimobilapp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;

import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.dao.CariRiskDao;
import app.data.MessageLog;
import app.data.ReportTotals;
import app.cart.serial.ProgressDialogFragment;
import app.model.Customer;
import app.model.Totals;
import app.auth.ApiServices;
import app.auth.NetworkUtils;
import app.auth.ProgressDialogHelper;
import app.auth.AppSession;

public class CariRiskRaporuActivity extends BaseActivity {
    /**
     * Local risk store, created in onCreate; updateLabels reads both of its summaries from here.
     */
    CariRiskDao riskService;

    TextView collateralRiskLabel;
    TextView chequeRiskLabel;
    TextView waybillRiskLabel;
    TextView orderRiskLabel;
    TextView chequeTurnoverRiskLabel;
    TextView promissoryRiskLabel;
    TextView promissoryTurnoverRiskLabel;
    TextView loadingRiskLabel;
    TextView dispatchRiskLabel;
    TextView totalRiskLabel;
    TextView riskLimitLabel;
    TextView remainingRiskLabel;

    /**
     * Holds the Totals from the most recent updateLabels call; each redraw replaces it.
     */
    Totals riskSummary;

    /**
     * Read once from AppSession in onCreate; its getPending() value keys the local lookups and the
     * server sync request.
     */
    Customer currentCari;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_raporlar_cari_rapor002);

        toolbar = findViewById(R.id.activity_raporlar_cari_rapor002_tb);
        toolbar.setTitle("Cari Risk Raporu");
        setupToolbar(toolbar);
        updateToolbarLogo(toolbar);

        // Must exist before updateLabels runs at the end of onCreate, because that call queries it
        // straight away.
        riskService = new CariRiskDao();
        collateralRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblTeminatRiski);
        chequeRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblCekRiski);
        chequeTurnoverRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblCekCiroRiski);
        promissoryRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblSenetRiski);
        promissoryTurnoverRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblSenetCiroRiski);
        waybillRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblIrsaliyeRiski);
        orderRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblSiparisRiski);
        loadingRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblYuklemeRiski);
        dispatchRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblSevkRiski);
        totalRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblToplamRisk);
        riskLimitLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblRiskLimiti);
        remainingRiskLabel = findViewById(R.id.activity_raporlar_cari_rapor002_lblKalanRisk);

        // Taken before the first updateLabels call, since both risk lookups there dereference it.
        currentCari = AppSession.getInstance().getSelected();

        updateLabels();
    }

    /**
     * Reads two summaries for the same key: nine labels and the risk limit come from Totals, while
     * total and remaining risk come from ReportTotals. Each text is
     * NetworkUtils.formatMoney(amount), a single space, then the default currency code.
     */
    public void updateLabels() {
        riskSummary = riskService.findRiskByCari(currentCari.getPending());
        ReportTotals extraRiskSummary = riskService.getRiskSummary(currentCari.getPending());
        String currency = AppSession.getInstance().getDefaultCurrency();

        collateralRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getTaxTotal()) + " " + currency);
        chequeRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getShippingTotal()) + " " + currency);
        chequeTurnoverRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getTotalDue()) + " " + currency);
        promissoryRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getCredit()) + " " + currency);
        promissoryTurnoverRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getSubtotal()) + " " + currency);
        waybillRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getFinalTotal()) + " " + currency);
        orderRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getPayable()) + " " + currency);
        loadingRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getDiscount()) + " " + currency);
        dispatchRiskLabel.setText(NetworkUtils.formatMoney(riskSummary.getAdjustment()) + " " + currency);
        totalRiskLabel.setText(NetworkUtils.formatMoney(extraRiskSummary.getTotalB()) + " " + currency);
        riskLimitLabel.setText(NetworkUtils.formatMoney(riskSummary.getNetTotal()) + " " + currency);
        remainingRiskLabel.setText(NetworkUtils.formatMoney(extraRiskSummary.getTotalA()) + " " + currency);
    }

    /**
     * Opens a one-step progress dialog; inside its run callback, asks ApiServices to sync this
     * customer's risk with the pending key and false. When the result arrives, the callback
     * advances the progress with the result text, rereads the labels from the local store (not
     * from the result object), shows the same text as a toast and closes the dialog.
     */
    public void fetchRiskReport() {
        ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Sabit Bilgi Güncelleme İşlemi", "Cari risk bilgisi çekiliyor...", 1, new ProgressCallback() {
            @Override
            public void run(final ProgressDialogFragment progress) {
                ApiServices.syncCustomerRisk(new CarilerRiskPostIstek(currentCari.getPending()), false, new ResultCallback() {
                    @Override
                    public void onResult(MessageLog result) {
                        progress.increment(result.getText());

                        // refresh the labels with the newly fetched risk data
                        updateLabels();

                        Toast.makeText(getApplicationContext(), result.getText(), Toast.LENGTH_SHORT).show();
                        // Dismissed only after the labels and toast are done, so the dialog covers
                        // the whole refresh.
                        progress.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_raporlar_cari_rapor002, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the update item starts a fetch; every item, including this one, is still passed on
        // to the superclass.
        if (item.getItemId() == R.id.menu_activity_raporlar_cari_rapor002_btnCariRiskGuncelle) {
            fetchRiskReport();
        }

        return super.onOptionsItemSelected(item);
    }
}

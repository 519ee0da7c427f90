/*
 * Shows one saved receipt. onCreate reads the "FisUstBilgiId" extra and loads the receipt through
 * ReceiptService, then fills the toolbar, customer and description labels. setupRecyclerView then
 * binds a StockReceiptAdapter over the same receipt and calls refreshTotals. The receipt group and
 * the archived flag decide whether the customer block and the totals table are shown.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.Receipt;

import app.adapter.StockReceiptAdapter;
import app.auth.NetworkUtils;
import app.auth.ReceiptGroup;
import app.dao.ReceiptService;

/**
 * Read-only view of one saved receipt. Every label is filled once, from the Receipt loaded in
 * onCreate.
 */
public class CariIsFisGoruntuleActivity extends BaseActivity {
    Toolbar toolbar;
    TextView cariLabel;
    TextView grossTotalLabel;
    TextView discountTotalLabel;
    TextView invoiceDiscountTotalLabel;
    TextView netTotalLabel;
    TextView vatTotalLabel;
    TextView grandTotalLabel;
    TextView descriptionLabel;
    RecyclerView itemsList;
    StockReceiptAdapter adapter;

    /**
     * Loaded once in onCreate and shared by the header labels, the adapter rows and refreshTotals.
     */
    Receipt fisContext;
    ReceiptService receiptService;

    LinearLayout cariLayout;
    LinearLayout descriptionLayout;
    TableLayout totalsTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cari_is_fis_goruntule);
        Intent intent = getIntent();
        // A missing extra gives id 0, which is still passed to getReceiptDetail; the getHeader()
        // calls below throw if that returns null.
        int documentId = intent.getIntExtra("FisUstBilgiId", 0);
        receiptService = new ReceiptService();
        fisContext = receiptService.getReceiptDetail(documentId);

        // Toolbar ayarları
        toolbar = findViewById(R.id.activity_cari_is_fis_goruntule_tb);
        toolbar.setTitle("Fiş Görüntüle");
        toolbar.setSubtitle(fisContext.getHeader().getSubtitle());
        setupToolbar(toolbar);
        updateToolbarLogo(toolbar);

        cariLabel = findViewById(R.id.activity_cari_is_fis_goruntule_lblCari);
        grossTotalLabel = findViewById(R.id.activity_cari_is_fis_goruntule_txtBrutToplam);
        discountTotalLabel = findViewById(R.id.activity_cari_is_fis_goruntule_txtIskontoToplam);
        invoiceDiscountTotalLabel = findViewById(R.id.activity_cari_is_fis_goruntule_txtFaturaAltiIskontoToplam);
        netTotalLabel = findViewById(R.id.activity_cari_is_fis_goruntule_txtNetToplam);
        vatTotalLabel = findViewById(R.id.activity_cari_is_fis_goruntule_txtKdvToplam);
        grandTotalLabel = findViewById(R.id.activity_cari_is_fis_goruntule_txtGenelToplam);
        descriptionLabel = findViewById(R.id.activity_cari_is_fis_goruntule_lblAciklama);
        itemsList = findViewById(R.id.activity_cari_is_fis_goruntule_rvKalemler);

        cariLayout = findViewById(R.id.activity_cari_is_fis_goruntule_llCari);
        descriptionLayout = findViewById(R.id.activity_cari_is_fis_goruntule_llFisAciklama);

        totalsTable = findViewById(R.id.activity_cari_is_fis_goruntule_tlAltToplam);

        // Başlık kısmı ayarlanıyor
        if(fisContext.getHeader().getTicket().getReceiptGroup() == ReceiptGroup.FisIs){
            // FisIs receipts show "name (code)" and then a line with the tax number and tax
            // office, separated by " / ".
            cariLabel.setText(fisContext.getHeader().getCustomerName() + " (" + fisContext.getHeader().getCustomerCode() + ")\nVN: " + fisContext.getHeader().getTaxNumber() + " / " + fisContext.getHeader().getTaxOffice());
        }else{
            // Other groups hide both the customer block and the totals table, so totals are never
            // visible for them.
            cariLayout.setVisibility(View.GONE);
            totalsTable.setVisibility(View.GONE);
        }

        // A null or empty description hides the label instead of showing the prefix alone.
        if(NetworkUtils.isNullOrEmpty(fisContext.getHeader().getDescription())){
            descriptionLabel.setVisibility(View.GONE);
        }else {
            descriptionLabel.setText("Açıklama: " + fisContext.getHeader().getDescription());
        }

        // Combined with the group check above, the totals table stays visible only for an archived
        // FisIs receipt.
        if(!fisContext.getHeader().getTicket().isArchived())
        {
            totalsTable.setVisibility(View.GONE);
        }

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter gets the whole receipt, not just a line list, so rows come from the same
        // object as the header.
        adapter = new StockReceiptAdapter(this, fisContext);
        itemsList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemsList.setLayoutManager(layoutManager);
        // Runs after the adapter is attached, but it reads only header values and never the
        // adapter.
        refreshTotals();
    }

    public void refreshTotals(){
        // This uses the same archived check as onCreate, so for an archived receipt of another
        // group the labels are still written into the hidden table.
        if(fisContext.getHeader().getTicket().isArchived()) {
            Receipt.Header fisDetaylari = fisContext.getHeader();
            grossTotalLabel.setText(NetworkUtils.formatMoney(fisDetaylari.getGrossTotal()) + fisDetaylari.getCurrencySymbol());
            discountTotalLabel.setText(NetworkUtils.formatMoney(fisDetaylari.getDiscountTotal()) + fisDetaylari.getCurrencySymbol());
            // The percentage in front of the invoice discount total comes from the header's
            // getVatRate(), formatted as a quantity rather than as money.
            invoiceDiscountTotalLabel.setText("(" + NetworkUtils.formatQuantity(fisDetaylari.getVatRate()) + "%) " + NetworkUtils.formatMoney(fisDetaylari.getInvoiceDiscountTotal()) + fisDetaylari.getCurrencySymbol());
            netTotalLabel.setText(NetworkUtils.formatMoney(fisDetaylari.getNetTotal()) + fisDetaylari.getCurrencySymbol());
            vatTotalLabel.setText(NetworkUtils.formatMoney(fisDetaylari.getVatTotal()) + fisDetaylari.getCurrencySymbol());
            grandTotalLabel.setText(NetworkUtils.formatMoney(fisDetaylari.getGrandTotal()) + fisDetaylari.getCurrencySymbol());
        }
    }
}

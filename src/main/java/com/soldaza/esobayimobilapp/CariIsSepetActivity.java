/*
 * Builds a basket of stock lines and saves it as a receipt. onCreate picks the customer by receipt
 * group, loads its discount record and clears basket rows stored under ids 0 and 0. It then loads
 * stock and price lists into AppSession and binds a CartLineAdapter to the stored lines. EventBus
 * events, received only between onStart and onStop, open line details, refresh totals and add
 * lines through AddKalemCallback. Saving runs from handle to FisKaydetDialogListener, then
 * FisSaveResultCallback, then saveFis, which sends a DocumentRecord to ReceiptService.
 */
package com.soldaza.esobayimobilapp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostIstek;

import app.cart.serial.CartItemDetailFragment;
import app.cart.serial.CartItemEntryFragment;
import app.cart.serial.MessageBoxFragment;
import app.cart.serial.ProgressDialogFragment;
import app.cart.serial.StockListFragment;

import app.data.Callback;
import app.data.CartChangedEvent;
import app.data.DateLabel;
import app.data.DocumentRecord;
import app.data.FisKaydetParametresi;
import app.data.Invoice;
import app.data.InvoiceSummary;
import app.data.Link;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.Pairing;
import app.data.ReportTotals;
import app.data.RequestSet;
import app.data.ResultListener;
import app.data.RowRef;
import app.data.SlotRef;
import app.data.Shipment;

import app.auth.NetworkUtils;
import app.auth.DocumentPrintHelper;
import app.auth.EsoApp;
import app.auth.ProgressDialogHelper;
import app.auth.ReceiptGroup;
import app.auth.AppSession;
import app.auth.StaticInfoType;
import app.auth.UiAction;

import app.adapter.CartLineAdapter;

import app.dao.BasketDao;
import app.dao.CariRiskDao;
import app.dao.FatAltIskDao;
import app.dao.ReceiptService;
import app.dao.StokDao;
import app.dao.StokFiyatDao;

import app.model.BasketItem;
import app.model.Customer;
import app.model.PriceRecord;
import app.model.TicketRecord;

import app.callback.ProgressCallback;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Basket screen for building and saving a receipt. FisIs tickets work with the selected customer.
 * Other groups use a placeholder customer whose pending id is 0, or the picked customer's where the type needs one.
 */
public class CariIsSepetActivity extends BaseActivity implements Callback<FisKaydetParametresi> {
    /**
     * Local store of basket lines; AddKalemResultCallback also reads it to fetch the line it just
     * added.
     */
    BasketDao basketDao;
    StokFiyatDao stokFiyatDao;
    FatAltIskDao fatAltIskDao;
    /**
     * Discount record for the current customer; its unit price is printed as the percentage on the
     * invoice discount label.
     */
    PriceRecord priceRecord;
    StokDao stokDao;
    ReceiptService receiptService;
    CariRiskDao cariRiskDao;
    /**
     * Current mode from AppSession; its receipt group, archived and escalated flags choose the
     * customer, the layout and the basket queries used throughout.
     */
    TicketRecord ticketRecord;
    CardView summaryCard;
    TableLayout totalsTable;
    Toolbar toolbar;
    /**
     * For FisIs, the loaded sale context; otherwise a new Customer whose only set value is the
     * pending id. That id keys basket queries, risk, prices and the saved record.
     */
    Customer customer;
    TextView cariLabel;
    TextView grossTotalLabel;
    TextView discountTotalLabel;
    TextView invoiceDiscountTotalLabel;
    TextView netTotalLabel;
    TextView vatTotalLabel;
    TextView grandTotalLabel;
    RecyclerView itemsList;
    CartLineAdapter cartAdapter;
    FragmentManager fragmentManager;
    private String tag = "CariIsSepetActivity";
    private String source = "";
    int mode = 2;
    /**
     * Passed as the style argument to every progress dialog shown by saveFis.
     */
    int progressStyle = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cari_is_sepet);
        toolbar = findViewById(R.id.activity_cari_islemleri_detay_siparis_tb);
        fragmentManager = getSupportFragmentManager();
        ticketRecord = AppSession.getInstance().getCurrentMode();
        stokDao = new StokDao();
        stokFiyatDao = new StokFiyatDao();
        fatAltIskDao = new FatAltIskDao();
        basketDao = new BasketDao();
        receiptService = new ReceiptService();
        cariRiskDao = new CariRiskDao();

        // Toolbar ayarları
        if (ticketRecord.getReceiptGroup() == ReceiptGroup.FisIs) {
            // The risk summary is read with this customer's pending id, and the subtitle shows the
            // risk total only when the summary is active.
            customer = EsoApp.loadSaleContext(0);
            ReportTotals risk = cariRiskDao.getRiskSummary(customer.getPending());
            toolbar.setTitle(ticketRecord.getCategoryName());
            if(risk.isActive()){
                toolbar.setSubtitle("Risk: " + NetworkUtils.formatMoney(risk.getTotalB()) + AppSession.getInstance().getDefaultCurrency());
            }
        } else {
            customer = new Customer();
            // Escalated tickets of other groups take the pending id of the customer selected in
            // AppSession; all others use 0.
            customer.setPending(ticketRecord.isEscalated() ? AppSession.getInstance().getSelected().getPending() : 0);
            toolbar.setTitle("Depo İşlemleri");
            toolbar.setSubtitle(ticketRecord.getCategoryName());
        }

        setupToolbar(toolbar);
        updateToolbarLogo(toolbar);

        cariLabel = findViewById(R.id.activity_cari_is_sepet_txtCari);
        grossTotalLabel = findViewById(R.id.activity_cari_is_sepet_txtBrutToplam);
        discountTotalLabel = findViewById(R.id.activity_cari_is_sepet_txtIskontoToplam);
        invoiceDiscountTotalLabel = findViewById(R.id.activity_cari_is_sepet_txtFaturaAltiIskontoToplam);
        netTotalLabel = findViewById(R.id.activity_cari_is_sepet_txtNetToplam);
        vatTotalLabel = findViewById(R.id.activity_cari_is_sepet_txtKdvToplam);
        grandTotalLabel = findViewById(R.id.activity_cari_is_sepet_txtGenelToplam);
        itemsList = findViewById(R.id.activity_cari_islemleri_detay_siparis_rvKalemler);

        summaryCard = findViewById(R.id.activity_cari_is_sepet_cvBilgi);
        totalsTable = findViewById(R.id.activity_cari_is_sepet_tlAltToplam);

        // The header is built only for FisIs; other groups hide the summary card and the totals
        // table.
        if(ticketRecord.getReceiptGroup() == ReceiptGroup.FisIs){
            refreshHeader();
        }else{
            summaryCard.setVisibility(View.GONE);
            totalsTable.setVisibility(View.GONE);
        }

        // Must be loaded before setupRecyclerView, because the refreshTotals call made there reads
        // priceRecord.
        priceRecord = fatAltIskDao.findByCari(customer.getPending());

        // Removes basket rows stored with both ids 0 before the stored lines are read for the
        // adapter.
        basketDao.deleteByFisAndCari(0, 0);

        // Stock and price lists are put into AppSession before the adapter is built.
        loadSessionData();

        // Also calls refreshTotals, which needs cartAdapter and priceRecord, so it has to stay
        // after both are set.
        setupRecyclerView();

        AppSession.getInstance().setCurrencySymbol(null);
    }

    private void setupRecyclerView() {
        List<BasketItem> basketItems;
        if (ticketRecord.getReceiptGroup() == ReceiptGroup.FisIs) {
            // FisIs reads only the lines of this group and customer; other groups read every line
            // of the group, whatever the customer.
            basketItems = basketDao.findByType(ticketRecord.getGroupId(), customer.getPending());
        } else {
            basketItems = basketDao.findAllByType(ticketRecord.getGroupId());
        }
        // A null result becomes an empty list, so the adapter always gets a list.
        if (basketItems == null) {
            basketItems = new ArrayList<>();
        }
        cartAdapter = new CartLineAdapter(this, basketItems);
        itemsList.setAdapter(cartAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemsList.setLayoutManager(layoutManager);
        refreshTotals();
    }

    public void refreshTotals() {
        // Only FisIs computes totals; other groups hid the table in onCreate.
        if (ticketRecord.getReceiptGroup() == ReceiptGroup.FisIs) {
            try {
                if(ticketRecord.isArchived()) {
                    // Totals come from the adapter's current lines, not from the stored basket, so
                    // edits show up as soon as the adapter holds them.
                    Shipment totalsRequest = new Shipment(customer.getPending(), cartAdapter.getCartItems());
                    InvoiceSummary totals = EsoApp.buildSaleTotals(totalsRequest);
                    // Each label appends getPeriodLabel() to a formatted summary value: gross
                    // shows the opening balance, discount the closing balance, invoice discount
                    // the credit total, net the net balance, VAT the cash total and grand total
                    // the tax total.
                    grossTotalLabel.setText(NetworkUtils.formatMoney(totals.getOpeningBalance()) + totals.getPeriodLabel());
                    discountTotalLabel.setText(NetworkUtils.formatMoney(totals.getClosingBalance()) + totals.getPeriodLabel());
                    invoiceDiscountTotalLabel.setText("(" + NetworkUtils.formatQuantity(priceRecord.getUnitPrice()) + "%) " + NetworkUtils.formatMoney(totals.getCreditTotal()) + totals.getPeriodLabel());
                    netTotalLabel.setText(NetworkUtils.formatMoney(totals.getNetBalance()) + totals.getPeriodLabel());
                    vatTotalLabel.setText(NetworkUtils.formatMoney(totals.getCashTotal()) + totals.getPeriodLabel());
                    grandTotalLabel.setText(NetworkUtils.formatMoney(totals.getTaxTotal()) + totals.getPeriodLabel());
                }else{
                    // A non-archived ticket hides the table on every refresh instead of writing
                    // labels.
                    totalsTable.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure is printed and shown as a long toast instead of being thrown; the
                // labels keep their earlier text.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the record inside the progress dialog's run step and hands it to
     * ReceiptService.saveReceipt. The caller's callback gets the service messages, or a MessageLog
     * made from an exception thrown while the dialog is set up.
     */
    public void saveFis(FisKaydetParametresi kaydetParametresi, List<Integer> selectedItemIds, ResultCallback callback) {
        try {
            ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Kayıt İşlemleri", "Fiş kaydediliyor.", progressStyle, new ProgressCallback() {
                @Override
                public void run(ProgressDialogFragment progressDialog) {
                    DocumentRecord record = new DocumentRecord();
                    // The record takes the group id as version, the customer's pending id as
                    // record number, the receipt no as code and the return type id as status. The
                    // basket line ids become tags and the plate becomes the title. Driver Tckn
                    // goes to author, and the driver's first and last names go to reference and
                    // category.
                    record.setVersion(ticketRecord.getGroupId());
                    record.setNotes(kaydetParametresi.getDescription());
                    record.setRecordNumber(customer.getPending());
                    record.setCode(kaydetParametresi.getReceiptNo());
                    record.setDate(NetworkUtils.now());
                    record.setStatus(kaydetParametresi.getReturnTypeId());
                    record.setTags(selectedItemIds);
                    record.setTitle(kaydetParametresi.getPlate());
                    record.setAuthor(kaydetParametresi.getDriverTckn());
                    record.setReference(kaydetParametresi.getDriverFirstName());
                    record.setCategory(kaydetParametresi.getDriverLastName());
                    ReceiptService receiptService = new ReceiptService();
                    receiptService.saveReceipt(record, new ResultCallback() {
                        @Override
                        public void onResult(MessageLog messages) {
                            // When hasError() is true, the cart is cleared, totals are recomputed
                            // and the dialog closes before finish(); otherwise the dialog closes
                            // and the message text is shown.
                            if (messages.hasError()) {
                                cartAdapter.clearAll();
                                refreshTotals();
                                progressDialog.dismiss();
                                finish();
                            } else {
                                progressDialog.dismiss();
                                MessageBox.showError(getSupportFragmentManager(), messages.getText());
                            }
                            // Called after either branch, so the caller's callback sees the same
                            // messages in both cases.
                            callback.onResult(messages);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            // The wrapped exception reaches the callback first, and then the full stack trace is
            // shown in an error box.
            callback.onResult(new MessageLog(ex));
            MessageBox.showError(getSupportFragmentManager(), EsoApp.stackTraceToString(ex));
        }
    }

    public void loadSessionData() {
        // Replaces the session's stock and price lists on each call; onCreate calls it before the
        // adapter is built.
        AppSession.getInstance().setRecords(stokDao.findAll());
        AppSession.getInstance().setAnswers(stokFiyatDao.getAll());
    }

    public void saveCart() {
        // An empty basket only shows a toast and nothing is loaded.
        if (cartAdapter.getItemCount() > 0) {
            try {
                RequestSet requestSet = new RequestSet();
                List<StaticInfoType> types = new ArrayList<>();
                // Only the receipt fixed-info type is added, so the list has one entry and values
                // is never null here.
                types.add(StaticInfoType.FisSabitBilgileri);
                requestSet.setReceiptRequest(new FisNoBulPostIstek());
                StaticInfoType[] values = null;
                if (types.size() > 0) {
                    values = types.toArray(new StaticInfoType[types.size()]);
                }
                EsoApp.loadFixedInfoList(UiAction.FragmentSepetFisKaydetFormu, values, requestSet, getSupportFragmentManager(), true, new ResultCallback() {
                    @Override
                    public void onResult(MessageLog messages) {
                        // The save form opens whenever the load reports back, without looking at
                        // the messages.
                        CartItemEntryFragment fragment = new CartItemEntryFragment();
                        fragment.show(getSupportFragmentManager(), "fragment_cari_is_sepet_fiskaydetformu");
                    }
                });
            } catch (Exception ex) {
                MessageBox.showError(getSupportFragmentManager(), ex.getMessage());
            }
        } else {
            Toast.makeText(getApplicationContext(), "Sepetinizde ürün yok. Lütfen bir ürün eklemeyip tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
        }
    }

    public void resetCart() {
        // Clearing happens in onReject; onAccept only closes the dialog.
        MessageBox.confirm(getSupportFragmentManager(), "Sepetteki tüm ürünler silinecektir.", new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment dialog) {
                cartAdapter.clearAll();
                refreshTotals();
                Toast.makeText(getApplicationContext(), "Sepetiniz temizlendi!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the header from street, district, identifier with id number, and total balance. When
     * the basket store has an invoice label for this group and customer, it adds that receipt's
     * number and date.
     */
    public void refreshHeader(){
        String headerText = "";
        headerText += customer.getStreet();
        headerText += "\n" + customer.getDistrict();
        headerText += "\n" + customer.formatIdentifier(true) + " / " + customer.getIdNumber();
        headerText += "\nTop Bakiye: " + NetworkUtils.formatMoney(customer.buildDocument().getTotalB());
        DateLabel invoiceInfo = basketDao.getInvoiceInfo(ticketRecord.getGroupId(), customer.getPending());
        if(invoiceInfo.hasLabel()) {
            headerText += "\n" + invoiceInfo.getLabel() + " no'lu fişi düzeltiyorsunuz.";
            headerText += "\nDüzeltilen Fişin Tarihi: " + NetworkUtils.formatDate(invoiceInfo.getDate());
        }
        cariLabel.setText(headerText);
    }

    public void btnKalemEkle(View view) {
        checkLogin();
        StockListFragment fragment = new StockListFragment();
        fragment.show(getSupportFragmentManager(), "fragment_rehber_stok");
    }

    /**
     * Receives the save form's parameters and checks save permission for the receipt type. It
     * collects the line ids and the distinct stock ids from the stored lines, validates the
     * receipt number, and then opens a confirmation whose listener continues the save.
     */
    @Override
    public void handle(FisKaydetParametresi kaydetParametresi) {
        source = "fragmentFisKaydet";
        if (!DocumentPrintHelper.hasSavePermission(ticketRecord.getReceiptType())) {
            MessageBox.showError(getSupportFragmentManager(), ticketRecord.getCategoryName() + " fişi oluşturabilme yetkiniz bulunmamaktadır.");
            return;
        }
        EsoApp.showKeyboard(this);
        MessageLog messages = new MessageLog();
        // Reads with the group and customer filter for every group, unlike setupRecyclerView,
        // which reads all lines for groups other than FisIs.
        List<BasketItem> items = basketDao.findByType(ticketRecord.getGroupId(), customer.getPending());
        if (items == null || items.size() <= 0) {
            messages.addLine("Sepetinizde ürün bulunamadı. Lütfen ürün ekleyiniz.");
        }
        ArrayList selectedItemIds = new ArrayList();
        ArrayList stokIds = new ArrayList();
        if (items != null) {
            for (BasketItem item : items) {
                selectedItemIds.add(item.getId());
                // indexOf keeps stokIds free of duplicates: lines with stock ids 5, 7 and 5 give
                // [5, 7].
                if (stokIds.indexOf(item.getStockId()) == -1) {
                    stokIds.add(item.getStockId());
                }
            }
        }
        // Only the empty-basket check adds a line to messages, so this branch is the empty-basket
        // case.
        if (messages.hasMessages()) {
            MessageBox.showError(getSupportFragmentManager(), "Sepettinizde ürün bulunmamaktadır.\nLütfen en az bir ürün ekleyiniz.");
        } else {
            basketDao.getInvoiceInfo(ticketRecord.getGroupId(), customer.getPending());
            messages = EsoApp.validateReceiptNo(ticketRecord, customer, kaydetParametresi.getReceiptNo(), NetworkUtils.now());
            // When the validation messages have no error flag, their text is shown and saving
            // stops; the confirmation opens only when hasError() is true.
            if (!messages.hasError()) {
                MessageBox.showError(getSupportFragmentManager(), messages.getText());
            } else {
                MessageBox.confirm(getSupportFragmentManager(), "Fiş kaydedilecektir.", new FisKaydetDialogListener(this, stokIds, kaydetParametresi, selectedItemIds));
            }
        }
    }

    @Subscribe
    public void onAdapterSepetKalemOnClick(Link message) {
        // The clicked line is handed to the fragment after show() has been called.
        CartItemDetailFragment fragment = new CartItemDetailFragment();
        fragment.show(getSupportFragmentManager(), "fragment_cari_is_sepet_kalem_detay");
        fragment.setCartItem(message.getTarget());
    }

    @Subscribe
    public void onAdapterSepetKalemOnDeleted(CartChangedEvent event) {
        // A deletion also rebuilds the header, because the header reads invoice info from the
        // basket store.
        refreshTotals();
        refreshHeader();
    }

    @Subscribe
    public void onAdapterSepetKalemOnUpdated(RowRef event){
        refreshTotals();
    }

    @Subscribe
    public void onAdapterSepetKalemOnAdded(SlotRef message){
        refreshTotals();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_cari_is_sepet, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_cari_islemleri_sepet_btnSepetKaydet) {
            saveCart();
        } else if (item.getItemId() == R.id.menu_activity_cari_is_fis_btnYenile) {
            resetCart();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the @Subscribe handlers run only while the activity
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void sepetKalemKaydet(Pairing pairing) {
        EsoApp.showKeyboard(this);
        Invoice invoice = pairing.getOwner();
        // A pairing without an owner invoice adds nothing but still refreshes totals below.
        if (invoice != null) {
            try {
                RequestSet requestSet = new RequestSet();
                List<StaticInfoType> types = new ArrayList<>();
                if (ticketRecord.hasAssigneeCode(StaticInfoType.StokFiyatBilgileri)) {
                    types.add(StaticInfoType.StokFiyatBilgileri);
                    // Prices are requested only when the ticket has the stock price assignee code;
                    // otherwise values stays null.
                    requestSet.setPriceRequest(new StoklarFiyatPostIstek(customer.getPending(), Arrays.asList(invoice.getPaymentTerms().getQuantity())));
                }
                StaticInfoType[] values = null;
                if (types.size() > 0) {
                    values = types.toArray(new StaticInfoType[types.size()]);
                }
                EsoApp.loadFixedInfoList(UiAction.FragmentSepetFisKaydetFormu, values, requestSet, getSupportFragmentManager(), true, new AddKalemCallback(this, invoice, pairing));
            } catch (Exception ex) {
                MessageBox.showError(getSupportFragmentManager(), ex.getMessage());
            }
        }
        refreshTotals();
    }
}

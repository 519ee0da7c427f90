/*
 * Lists the selected customer's documents for one receipt type at a time, either receipt headers
 * or collection records, and handles the actions offered on each row. selectFisTipi picks a type,
 * initFisTipiList builds the horizontal type strip, and showFisList shows one of two vertical
 * lists and writes the type into AppSession's current mode, which the menu handler reads back. Row
 * actions arrive as EventBus events, which are received only between onStart and onStop. Each
 * action first asks for confirmation through MessageBox.confirm; the work runs in the onReject
 * callback, and onAccept only dismisses the dialog. The toolbar menu starts a new document,
 * reloads risk data, or opens the risk and statement reports.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;

import app.adapter.CariTahsilatAdapter;
import app.adapter.FisListAdapter;
import app.adapter.ReceiptTypeAdapter;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.DocumentPrintHelper;
import app.auth.DocumentPrinter;
import app.auth.EInvoiceType;
import app.auth.EsoApp;
import app.auth.EsoSyncUploader;
import app.auth.ProgressDialogHelper;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.StaticInfoType;
import app.auth.UiAction;

import app.cart.serial.MessageBoxFragment;
import app.cart.serial.ProgressDialogFragment;

import app.dao.CariDao;
import app.dao.CariRiskDao;
import app.dao.ReceiptHeaderDao;
import app.dao.ReceiptService;
import app.dao.TahsilatDao;
import app.dao.TahsilatService;

import app.data.FisCancelEvent;
import app.data.FisEditEvent;
import app.data.FisViewEvent;
import app.data.ItemQuantity;
import app.data.ItemQuantityEntry;
import app.data.ItemQuantityRecord;
import app.data.ItemStock;
import app.data.KeyValue;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.PrintDocument;
import app.data.ProductHolder;
import app.data.ProductQuantity;
import app.data.ProductSelection;
import app.data.Query;
import app.data.RequestSet;
import app.data.ResultListener;
import app.data.Selection;
import app.data.SelectionListener;
import app.data.TahsilatCancelEvent;

import app.model.Customer;
import app.model.FisModel;
import app.model.OrderRecord;
import app.model.TicketRecord;

import app.exception.PrintException;

import app.callback.ProgressCallback;
import app.callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Screen state. The views and DAOs are assigned in onCreate before any list is drawn, and cari is
 * replaced by the return value of EsoApp.setupToolbar each time the toolbar is refreshed.
 */
public class CariIsFisActivity extends BaseActivity {

    Toolbar toolbar;
    TextView fisTipiLabel;
    RecyclerView fisKalemRecycler, tahsilatRecycler, fisTipiRecycler;
    /**
     * Customer whose documents are shown; its getPending() value is the id passed to the list
     * queries, the risk request, the statement report and the toolbar refresh.
     */
    Customer cari;
    /**
     * Type currently listed; showFisList keeps it equal to the session's current mode.
     */
    ReceiptType selectedFisType;

    ReceiptTypeAdapter fisTipiAdapter;
    FisListAdapter fisAdapter;
    CariTahsilatAdapter tahsilatAdapter;
    /**
     * Created once in onCreate and shared by every event handler and callback below.
     */
    CariDao belgeRepository;
    ReceiptHeaderDao fisRepository;
    TahsilatDao tahsilatRepository;
    TahsilatService tahsilatDetailRepository;
    ReceiptService fisDeleteRepository;

    /**
     * With secilen false and a mode already in the session, that mode is kept, so the tab chosen
     * on another screen survives a return here. Otherwise the first permitted type in the FisIs
     * and TahsilatIs groups is taken. onCreate passes true, so a fresh screen always starts on the
     * first permitted type; onResume passes false.
     */
    private void selectFisTipi(boolean secilen) {
        if (AppSession.getInstance().getCurrentMode() != null && !secilen)
            selectedFisType = AppSession.getInstance().getCurrentMode().getReceiptType();
        else {
            List<TicketRecord> tipList = ReceiptType.listPermitted(ReceiptGroup.FisIs, ReceiptGroup.TahsilatIs);
            // If the user has no permitted type, SatisFaturasi is used so that selectedFisType is
            // never null when showFisList reads its label and group.
            selectedFisType = tipList.size() > 0 ? tipList.get(0).getReceiptType() : ReceiptType.SatisFaturasi;
        }
    }

    /**
     * Must run after selectFisTipi and after the DAOs and recyclers are set, because it reads
     * selectedFisType and its closing showFisList call queries fisRepository or
     * tahsilatRepository. The strip adapter gets the same permitted list that selectFisTipi chose
     * from, with the current type marked as selected.
     */
    private void initFisTipiList() {
        List<TicketRecord> data = ReceiptType.listPermitted(ReceiptGroup.FisIs, ReceiptGroup.TahsilatIs);
        fisTipiAdapter = new ReceiptTypeAdapter(this, new ProductSelection(selectedFisType, data));
        fisTipiRecycler.setAdapter(fisTipiAdapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(RecyclerView.HORIZONTAL);
        fisTipiRecycler.setLayoutManager(layout);
        // Draws the first list right away; showFisList also relies on fisTipiAdapter, which was
        // just assigned.
        this.showFisList(selectedFisType);
    }

    /**
     * Central refresh, used on start, on resume and on strip taps. The receipt group of the type
     * decides which list is shown: the other recycler loses its adapter and is hidden, so only one
     * list is on screen. A type in neither group leaves both lists as they were, while the label
     * and session mode still change.
     */
    private void showFisList(ReceiptType fisTipi) {
        AppSession.getInstance().setCurrentMode(fisTipi);
        fisTipiLabel.setText("FİŞLER (" + fisTipi.getLabel() + ")");
        selectedFisType = fisTipi;
        AppSession.getInstance().setCurrentMode(fisTipi);
        // Receipt headers of this type for the customer, shown through FisListAdapter.
        if (selectedFisType.getEntry().getReceiptGroup() == ReceiptGroup.FisIs) {
            this.tahsilatRecycler.setAdapter(null);
            this.tahsilatRecycler.setVisibility(View.GONE);
            this.fisKalemRecycler.setVisibility(View.VISIBLE);
            List<FisModel> tahsilatList = this.fisRepository.findByType(fisTipi, this.cari.getPending());
            // A null result from the DAO becomes an empty list, so the badge shows 0 instead of
            // failing on size().
            tahsilatList = tahsilatList == null ? new ArrayList<>() : tahsilatList;
            // Badge on the type strip, e.g. three headers found gives updateCount(3).
            this.fisTipiAdapter.updateCount(tahsilatList.size());
            this.fisAdapter = new FisListAdapter(this, tahsilatList);
            this.fisKalemRecycler.setAdapter(fisAdapter);
            LinearLayoutManager layout = new LinearLayoutManager(this);
            layout.setOrientation(RecyclerView.VERTICAL);
            this.fisKalemRecycler.setLayoutManager(layout);
        } else if (selectedFisType.getEntry().getReceiptGroup() == ReceiptGroup.TahsilatIs) {
            this.fisKalemRecycler.setAdapter(null);
            this.fisKalemRecycler.setVisibility(View.GONE);
            this.tahsilatRecycler.setVisibility(View.VISIBLE);
            List<OrderRecord> tahsilatList = this.tahsilatRepository.listByCari(this.cari.getPending());
            tahsilatList = tahsilatList == null ? new ArrayList<>() : tahsilatList;
            this.fisTipiAdapter.updateCount(tahsilatList.size());
            this.tahsilatAdapter = new CariTahsilatAdapter(this, tahsilatList);
            this.tahsilatRecycler.setAdapter(tahsilatAdapter);
            LinearLayoutManager layout = new LinearLayoutManager(this);
            layout.setOrientation(RecyclerView.VERTICAL);
            this.tahsilatRecycler.setLayoutManager(layout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: DAOs and recyclers are set before initFisTipiList, because that call
        // ends in showFisList, which uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cari_is_fis);
        this.belgeRepository = new CariDao();
        this.fisRepository = new ReceiptHeaderDao();
        this.tahsilatRepository = new TahsilatDao();
        this.fisDeleteRepository = new ReceiptService();
        this.tahsilatDetailRepository = new TahsilatService();
        this.toolbar = findViewById(R.id.activity_cari_is_fis_tb);
        this.toolbar.setTitle("Cari İşlemleri");
        this.updateToolbarLogo(this.toolbar);
        this.setupToolbar(this.toolbar);
        this.fisTipiLabel = findViewById(R.id.activity_cari_is_fis_lblFisTipi);
        this.fisKalemRecycler = findViewById(R.id.activity_cari_is_fis_rvKalemler);
        this.fisKalemRecycler.setNestedScrollingEnabled(false);
        this.tahsilatRecycler = findViewById(R.id.activity_cari_is_fis_rvTahsilatlar);
        this.tahsilatRecycler.setNestedScrollingEnabled(false);
        this.fisTipiRecycler = findViewById(R.id.activity_cari_is_fis_rvFisTipi);
        this.fisTipiRecycler.setNestedScrollingEnabled(false);
        // Must be set before initFisTipiList, since showFisList reads cari.getPending() for its
        // query.
        this.cari = AppSession.getInstance().getSelected();
        // true ignores any mode left in the session and starts on the first permitted type.
        this.selectFisTipi(true);
        this.initFisTipiList();
        this.cari = EsoApp.setupToolbar(0, toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_cari_is_fis, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        if (item.getItemId() == R.id.menu_activity_cari_is_fis_btnYeni) {
            // Blocks new documents when the strip has no rows, which happens when no receipt type
            // is permitted.
            if (this.fisTipiAdapter.getItemCount() <= 0) {
                MessageBox.showError(getSupportFragmentManager(),
                        "Herhangi bir fiş tipine yetkiniz olmadığı için bu işlemi yapamazsınız. Lütfen işlemi yapmak istiyorsanız yetki isteyiniz.");
                return false;
            }
            // Blocks new documents when the strip has no selected type.
            if (fisTipiAdapter.getSelectedItem().getReceiptType() == null) {
                MessageBox.showError(getSupportFragmentManager(),
                        "Herhangi bir fiş tipi seçmediniz. Lütfen fiş tipi seçiniz.");
                return false;
            }
            // The selection is stored in the field and the session first; the check below reads
            // the session mode back to open TahsilatIsActivity for the TahsilatIs group and
            // CariIsSepetActivity for any other group.
            this.selectedFisType = fisTipiAdapter.getSelectedItem().getReceiptType();
            AppSession.getInstance().setCurrentMode(fisTipiAdapter.getSelectedItem().getReceiptType());
            if (AppSession.getInstance().getCurrentMode().getReceiptGroup() == ReceiptGroup.TahsilatIs)
                startActivity(new Intent(getApplicationContext(), TahsilatIsActivity.class));
            else
                startActivity(new Intent(getApplicationContext(), CariIsSepetActivity.class));
        } else if (item.getItemId() == R.id.menu_activity_cari_is_fis_btnCariRiskYenile) {
            // Builds a request holding only this customer's risk query and asks
            // EsoApp.loadFixedInfoList to load just the CariRiskBilgileri list; the callback shows
            // the log text in a message box.
            RequestSet req = new RequestSet();
            req.setRiskRequest(new CarilerRiskPostIstek(this.cari.getPending()));
            StaticInfoType[] lists = EsoApp.nonNullArray(StaticInfoType.CariRiskBilgileri);
            EsoApp.loadFixedInfoList(UiAction.SepetFisKaydet, lists, req,
                    getSupportFragmentManager(), false, new ResultCallback() {
                        @Override
                        public void onResult(MessageLog log) {
                            if (log.hasError())
                                MessageBox.showSuccess(getSupportFragmentManager(), log.getText());
                            else
                                MessageBox.showError(getSupportFragmentManager(), log.getText());
                        }
                    });
        } else if (item.getItemId() == R.id.menu_activity_cari_is_fis_btnCariRiskRaporu) {
            intent = new Intent(getApplicationContext(), CariRiskRaporuActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.menu_activity_cari_is_fis_btnCariEktreRaporu) {
            // Opens the PDF report viewer with report code 4 and this customer's id as extras.
            intent = new Intent(getApplicationContext(), RaporPdfGoruntuleActivity.class);
            intent.putExtra("RaporKodu", 4);
            intent.putExtra("TekCariId", this.cari.getPending());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Passing false keeps the mode chosen on another screen; the toolbar and then the list are
        // refreshed, so edits, cancels and new documents made elsewhere appear here. On first
        // launch this runs right after onCreate, so the list is queried a second time with the
        // mode that initFisTipiList has just stored.
        super.onResume();
        this.selectFisTipi(false);
        this.cari = EsoApp.setupToolbar(this.cari.getPending(), toolbar);
        this.showFisList(this.selectedFisType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the @Subscribe handlers below
        // only run while this screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAdapterYatayFisTipiOnItemClick(ProductHolder cariRecord) {
        this.showFisList(cariRecord.getProduct().getReceiptType());
    }

    @Subscribe
    public void cariIsFisAdapterOnItemPopupMenuEBelgeGoruntuleClicked(ItemQuantity fisRecord) {
        // Opens the e-document PDF for the row, keyed by its receipt header id.
        Intent intent = new Intent(this, PdfGoruntuleActivity.class);
        intent.putExtra("FisUstBilgiId", fisRecord.getItem().getFisUstBilgiId());
        startActivity(intent);
    }

    @Subscribe
    public void cariIsFisAdapterOnItemPopupMenuFisDuzeltClicked(FisEditEvent fisRecord) {
        FisModel fis = fisRecord.getFis();
        String mesaj = fis.getFisNo() + " numaralı fiş'i düzeltmek "
                + "istiyor musunuz?\n\nNOT: Sepetinizde ürün varsa sepetinizde ki ürünler silinecek ve bu fişi düzeltebilmeniz için sepetinize kaydedilecektir.";
        MessageBox.confirm(getSupportFragmentManager(), mesaj, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment sender) {
                sender.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment sender) {
                fisDeleteRepository.moveFisToSepet(fis.getFisUstBilgiId(), new ResultCallback() {
                    @Override
                    public void onResult(MessageLog sonucKayit) {
                        if (sonucKayit.hasError()) {
                            // Removes by the position carried in the event, so the adapter must
                            // still hold that row at that position.
                            fisAdapter.removeItem(fisRecord.getPosition());
                            cari = EsoApp.setupToolbar(cari.getPending(), toolbar);

                            Toast.makeText(getApplicationContext(), sonucKayit.getText(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), CariIsSepetActivity.class);
                            startActivity(intent);
                            sender.dismiss();
                        } else {
                            sender.dismiss();
                            MessageBox.showErrorWithListener(getSupportFragmentManager(), sonucKayit.getText(),
                                    new SelectionListener() {
                                        @Override
                                        public void onSelected(MessageBoxFragment sender) {
                                            sender.dismiss();
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    @Subscribe
    public void cariIsFisAdapterOnItemPopupMenuFisGoruntuleClicked(FisViewEvent fisRecord) {
        // Opens the read-only receipt view for the row's header id.
        Intent intent = new Intent(getApplicationContext(), CariIsFisGoruntuleActivity.class);
        intent.putExtra("FisUstBilgiId", fisRecord.getFisId());
        startActivity(intent);
    }

    @Subscribe
    public void cariIsFisAdapterOnItemPopupMenuFisIptalEtClicked(FisCancelEvent fisRecord) {
        FisModel fis = fisRecord.getFis();
        String mesaj = fis.getFisNo() + " numaralı fiş silinecektir.";
        MessageBox.confirm(getSupportFragmentManager(), mesaj, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment sender) {
                sender.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment sender) {
                try {
                    fisDeleteRepository.cancelFis(fis.getFisUstBilgiId());
                    fisAdapter.removeItem(fisRecord.getPosition());
                    cari = EsoApp.setupToolbar(cari.getPending(), toolbar);
                    // Runs after removeItem so the badge shows the new size, e.g. four rows before
                    // the cancel gives updateCount(3).
                    fisTipiAdapter.updateCount(fisAdapter.getItemCount());
                    Toast.makeText(getApplicationContext(), "Belge başarıyla iptal edilmiştir.",
                            Toast.LENGTH_SHORT).show();
                    sender.dismiss();
                } catch (PrintException ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    sender.dismiss();
                }
            }
        });
    }

    @Subscribe
    public void cariIsFisAdapterOnItemPopupMenuFisYazdirClicked(ItemQuantityEntry fisRecord) {
        FisModel record = fisRecord.getItem();
        this.extraMessage = "cariIsFisAdapterOnItemPopupMenuFisYazdirClicked";
        MessageBox.confirm(getSupportFragmentManager(), record.getFisNo() + " numaralı fiş'i yazdırmak istiyor musunuz?",
                new ResultListener() {
                    @Override
                    public void onAccept(MessageBoxFragment sender) {
                        sender.dismiss();
                    }

                    @Override
                    public void onReject(MessageBoxFragment sender) {
                        ArrayList<KeyValue> printParameters = new ArrayList<>();
                        printParameters.add(new KeyValue("@FisUstBilgiId", record.getFisUstBilgiId()));

                        try {
                            int designID = DocumentPrintHelper.resolvePrintDesignId(
                                    ReceiptType.fromCode(record.getFisTipiId()), record.getEBelgeTuruId());
                            // A design id of zero or less means no print design is defined for
                            // this user, so nothing is rendered.
                            if (designID > 0) {

                                CariRiskDao cariRiskRep = new CariRiskDao();
                                // The customer's calculated risk is updated before the document is
                                // rendered.
                                cariRiskRep.updateCalculatedRisk(record.getCariId());
                                PrintDocument doc = DocumentPrinter.render(designID, printParameters);
                                // Reached only after render returns, so a render failure leaves
                                // the receipt unmarked.
                                fisRepository.markPrinted(record.getFisUstBilgiId(), true);
                                printCopies(1, record.getFisNo(), doc);
                            } else {
                                MessageBox.showError(getSupportFragmentManager(),
                                        "Kullanıcınıza Evrak Basım Dizaynı tanımı yapılmamış.\nLütfen tanımlama yaptırınız.\nEğer yapıldığı söyleniyor ise uygulamayı kapatarak çevrimiçi giriş yapınız(internetiniz olmalı)");
                            }
                            sender.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // A fresh random id per failure lets this log entry be told apart from
                            // others.
                            String errorId = UUID.randomUUID().toString();
                            EsoApp.logError(errorId, "ActivityClasses", className, extraMessage,
                                    "Yazdırma işleminde hata alındı. Detay: "
                                            + EsoApp.stackTraceToString(ex));
                            MessageBox.showError(getSupportFragmentManager(),
                                    "Yazdırma işleminde beklenmeyen hata alındı.\nDetay: "
                                            + EsoApp.stackTraceToString(ex));
                        }
                        sender.dismiss();
                    }
                });
    }

    @Subscribe
    public void cariIsFisAdapterOnItemPopupMenuFisiMerkezeGonderClicked(ItemQuantityRecord fisRecord) {
        FisModel fis = fisRecord.getItem();
        String mesaj = fis.getFisNo() + " numaralı fiş merkeze ve müşteriye gönderilecektir. Gönderim olduktan sonra fişte düzenleme yapılamaz!";
        MessageBox.confirm(getSupportFragmentManager(), mesaj, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment sender) {
                sender.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment sender) {
                sender.dismiss();
                ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Merkeze Aktarım",
                        "Fiş merkeze aktarılıyor lütfen bekleyiniz...", 1, new ProgressCallback() {
                            @Override
                            public void run(ProgressDialogFragment sender) {
                                Selection selection = new Selection();
                                // A one-element list, since only this receipt is sent.
                                selection.setIndexes(Arrays.asList(fis.getFisUstBilgiId()));
                                selection.setEnabled(false);
                                selection.setTarget(AppSession.getInstance().getProfile());
                                selection.setSource(new ResultCallback() {
                                    @Override
                                    public void onResult(MessageLog sonucKayit) {
                                        // The progress step is advanced before the dialog closes,
                                        // and the log text is then shown in a message box.
                                        sender.increment("Fiş merkeze aktarım işlemleri bitti.");
                                        sender.dismiss();
                                        if (sonucKayit.hasError())
                                            MessageBox.showSuccess(getSupportFragmentManager(), sonucKayit.getText());
                                        else
                                            MessageBox.showError(getSupportFragmentManager(), sonucKayit.getText());
                                    }
                                });
                                EsoSyncUploader.uploadReceipts(selection);
                            }
                        });
            }
        });
    }

    @Subscribe
    public void cariIsTahsilatAdapterOnItemPopupMenuFisIptalEtClicked(TahsilatCancelEvent tahsilatRecord) {
        OrderRecord tahsilat = tahsilatRecord.getTahsilat();
        String mesaj = "Seçilen " + (!NetworkUtils.isNullOrEmpty(tahsilat.getCustomerName()) ? tahsilat.getCustomerName() + " numaralı" : "") + " tahsilat iptal edilecektir.";
        MessageBox.confirm(getSupportFragmentManager(), mesaj, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment sender) {
                sender.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment sender) {
                try {
                    // The record's getItemCount() value is the id given to cancelPayment, the same
                    // value the upload and print handlers use for this record.
                    tahsilatDetailRepository.cancelPayment(tahsilat.getItemCount());
                    tahsilatAdapter.removeItem(tahsilatRecord.getPosition());
                    cari = EsoApp.setupToolbar(cari.getPending(), toolbar);
                    // Uses the collection adapter's count after the removal, so the badge drops by
                    // one.
                    fisTipiAdapter.updateCount(tahsilatAdapter.getItemCount());
                    Toast.makeText(getApplicationContext(), "Tahsilat başarıyla iptal edilmiştir.",
                            Toast.LENGTH_SHORT).show();
                    sender.dismiss();
                } catch (PrintException ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    sender.dismiss();
                }
            }
        });
    }

    @Subscribe
    public void cariIsTahsilatAdapterOnItemPopupMenuMerkezeGonderClicked(ProductQuantity record) {
        OrderRecord tahsilat = record.getProduct();
        String mesaj = "Seçtiğiniz tahsilat kaydı merkeze gönderilecektir. Gönderim olduktan sonra tahsilat kaydı düzeltilemez!";
        MessageBox.confirm(getSupportFragmentManager(), mesaj, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment sender) {
                sender.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment confirmDialog) {
                ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Merkeze Aktarım",
                        "Fiş merkeze aktarılıyor lütfen bekleyiniz...", 1, new ProgressCallback() {
                            @Override
                            public void run(ProgressDialogFragment sender) {
                                Query query = new Query();
                                // A one-element list holding the record's getItemCount() value as
                                // its id.
                                query.setIndexes(Arrays.asList(tahsilat.getItemCount()));
                                query.setEnabled(false);
                                query.setTarget(AppSession.getInstance().getProfile());
                                query.setSource(new ResultCallback() {
                                    @Override
                                    public void onResult(MessageLog sonucKayit) {
                                        confirmDialog.dismiss();
                                        sender.increment("Tahsilatın merkeze aktarımı bitti.");
                                        sender.dismiss();
                                        if (sonucKayit.hasError())
                                            MessageBox.showSuccess(getSupportFragmentManager(), sonucKayit.getText());
                                        else
                                            MessageBox.showError(getSupportFragmentManager(), sonucKayit.getText());
                                    }
                                });
                                EsoSyncUploader.uploadCollections(query);
                            }
                        });
            }
        });
    }

    @Subscribe
    public void cariIsTahsilatAdapterOnItemPopupMenuYazdirClicked(ItemStock tahsihlatRecord) {
        OrderRecord tahsilat = tahsihlatRecord.getItem();
        String mesaj = tahsilat.getCustomerName() + " numaralı tahsilat'ı yazdırmak istiyor musunuz?";
        MessageBox.confirm(getSupportFragmentManager(), mesaj, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment sender) {
                sender.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment sender) {
                ArrayList<KeyValue> printParameters = new ArrayList<>();
                printParameters.add(new KeyValue("@TahsilatId", tahsilat.getItemCount()));

                try {
                    belgeRepository.getById(tahsilat.getBatchSize());
                    int designID = DocumentPrintHelper.resolvePrintDesignId(ReceiptType.Tahsilat, EInvoiceType.EBelgeDegil.getCode());
                    // A design id of zero or less leads to the missing-design error, as in the
                    // receipt print handler.
                    if (designID > 0) {
                        CariRiskDao cariRiskRep = new CariRiskDao();
                        cariRiskRep.updateCalculatedRisk(tahsilat.getBatchSize());
                        PrintDocument doc = DocumentPrinter.render(designID, printParameters);
                        // Reached only after render returns, so a failed render leaves the record
                        // unmarked.
                        tahsilatRepository.markPrinted(tahsilat.getItemCount(), true);
                        // One copy is printed, with the customer name passed in the position where
                        // the receipt print handler passes the receipt number.
                        printCopies(1, tahsilat.getCustomerName(), doc);
                    } else {
                        MessageBox.showError(getSupportFragmentManager(),
                                "Kullanıcınıza Evrak Basım Dizaynı tanımı yapılmamış.\nLütfen tanımlama yaptırınız.\nEğer yapıldığı söyleniyor ise uygulamayı kapatarak çevrimiçi giriş yapınız(internetiniz olmalı)");
                    }
                    sender.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Errors are logged under a random id with the stack trace, then shown to the
                    // user with the same detail.
                    String errorId = UUID.randomUUID().toString();
                    EsoApp.logError(errorId, "ActivityClasses", className, extraMessage,
                            "Yazdırma işleminde hata alındı. Detay: "
                                    + EsoApp.stackTraceToString(ex));
                    MessageBox.showError(getSupportFragmentManager(),
                            "Yazdırma işleminde beklenmeyen hata alındı.\nDetay: "
                                    + EsoApp.stackTraceToString(ex));
                }
                sender.dismiss();
            }
        });
    }

}

/*
 * Lists the warehouse receipts of one receipt type. It lets the user switch type, start a new
 * receipt, and cancel, send, edit, print or view an existing one. The chosen ReceiptType is kept
 * in fisType and copied into AppSession's current mode whenever it changes or a new receipt
 * starts. onResume rebuilds a horizontal strip of the permitted DepoIs types and a vertical
 * receipt list for the current type. Row and type-strip actions arrive as EventBus events, which
 * reach this activity only between onStart and onStop. Each row action first asks for confirmation
 * in a MessageBox and does its work in the onReject callback.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReceiptTypeAdapter;
import app.adapter.WarehouseReceiptAdapter;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.dao.CariRiskDao;
import app.dao.ReceiptHeaderDao;
import app.dao.ReceiptService;
import app.data.FisCancelEvent;
import app.data.FisEditEvent;
import app.data.IntPair;
import app.data.KeyValue;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.PrintDocument;
import app.data.ProductHolder;
import app.data.ProductLine;
import app.data.ProductSelection;
import app.data.ProductSlot;
import app.data.ResultListener;
import app.data.Selection;
import app.data.SelectionListener;
import app.cart.serial.MessageBoxFragment;
import app.cart.serial.ProgressDialogFragment;
import app.exception.PrintException;
import app.model.FisModel;
import app.model.TicketRecord;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.auth.DocumentPrintHelper;
import app.auth.DocumentPrinter;
import app.auth.EsoApp;
import app.auth.EsoSyncUploader;
import app.auth.ProgressDialogHelper;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.AppSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DepoIsActivity extends BaseActivity {
    RecyclerView fisTypeRecyclerView;
    RecyclerView fisRecyclerView;

    /**
     * Created in setupFisTypeList during onResume; its item count decides whether the user may
     * start a new receipt.
     */
    ReceiptTypeAdapter fisTypeAdapter;
    WarehouseReceiptAdapter fisListAdapter;

    TextView fisCountLabel;

    /**
     * Currently selected receipt type; it starts as DepoAracYukleme and changes when a type in the
     * strip is clicked.
     */
    ReceiptType fisType;

    /**
     * Reads receipt lists by type and records that a receipt was printed.
     */
    ReceiptHeaderDao fisService;
    /**
     * Cancels receipts and moves a receipt back into the cart for editing.
     */
    ReceiptService fisDraftService;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_depo_is);

        fisCountLabel = findViewById(R.id.activity_depo_is_lblFisTipi);
        fisRecyclerView = findViewById(R.id.activity_depo_is_rvKalemler);

        toolbar = findViewById(R.id.activity_depo_is_tb);
        toolbar.setTitle("Depo İşlemleri");
        toolbar.setSubtitle("Araç yükleme, boşaltma, vb.");
        setupToolbar(toolbar);
        updateToolbarLogo(toolbar);

        fisTypeRecyclerView = findViewById(R.id.activity_depo_is_fis_rvFisTipi);
        fisTypeRecyclerView.setNestedScrollingEnabled(false);

        // Set here because the first onResume calls loadFisList, which reads fisType.
        fisType = ReceiptType.DepoAracYukleme;
        AppSession.getInstance().setCurrentMode(fisType);
        fisService = new ReceiptHeaderDao();
        fisDraftService = new ReceiptService();

        fisRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_depo_is, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_depo_is_btnYeni) {
            // An empty type strip means the user holds no permitted DepoIs type, so the error is
            // shown and nothing is started.
            if (fisTypeAdapter.getItemCount() <= 0) {
                MessageBox.showError(getSupportFragmentManager(), "Herhangi bir fiş tipine yetkiniz olmadığı için bu işlemi yapamazsınız. Lütfen işlemi yapmak istiyorsanız yetki isteyiniz.");
                return false;
            }

            // Reapplied so the screen opened next sees the type currently selected here.
            AppSession.getInstance().setCurrentMode(fisType);

            // receipt types that need a customer start with the customer directory
            Intent intent;
            if (fisType.getEntry().isEscalated()) {
                intent = new Intent(getApplicationContext(), RehberCariActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), CariIsSepetActivity.class);
            }

            startActivity(intent);
        }
        else if (item.getItemId() == R.id.menu_activity_depo_is_btnDepoGoruntule) {
            Intent intent = new Intent(getApplicationContext(), DepoIsDepoActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh adapter on every call, preselecting fisType among the permitted types. Runs
     * from onResume and again after a cancel, so the strip reflects the current state.
     */
    private void setupFisTypeList() {
        List<TicketRecord> fisTypes = ReceiptType.listPermitted(ReceiptGroup.DepoIs);
        fisTypeAdapter = new ReceiptTypeAdapter(this, new ProductSelection(fisType, fisTypes));
        fisTypeRecyclerView.setAdapter(fisTypeAdapter);

        LinearLayoutManager layoutManagerCategoryAdapter = new LinearLayoutManager(this);
        layoutManagerCategoryAdapter.setOrientation(LinearLayoutManager.HORIZONTAL);
        fisTypeRecyclerView.setLayoutManager(layoutManagerCategoryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receipt list is loaded before the strip is built; the options menu relies on
        // fisTypeAdapter, which exists only after this first onResume.
        loadFisList();
        setupFisTypeList();
    }

    private void loadFisList() {
        // Queries receipts of the current type with 0 as the second argument; a null result
        // becomes an empty list so the adapter always gets a list.
        List<FisModel> fisList = fisService.findByType(fisType, 0);
        if (fisList == null) {
            fisList = new ArrayList<>();
        }

        // For example, a type labelled X gives the heading "FİŞLER (X)".
        fisCountLabel.setText("FİŞLER (" + fisType.getLabel() + ")");

        AppSession.getInstance().setCurrentMode(fisType);

        // A new adapter and layout manager are built on each call instead of updating the old
        // adapter.
        fisListAdapter = new WarehouseReceiptAdapter(this, fisList);
        fisRecyclerView.setAdapter(fisListAdapter);

        LinearLayoutManager layoutManagerCategoryAdapter = new LinearLayoutManager(this);
        layoutManagerCategoryAdapter.setOrientation(LinearLayoutManager.VERTICAL);
        fisRecyclerView.setLayoutManager(layoutManagerCategoryAdapter);
    }

    /**
     * A click in the type strip switches the type, updates the session mode and reloads the
     * receipt list; the strip itself is not rebuilt here.
     */
    @Subscribe
    public void onAdapterYatayFisTipiOnItemClick(final ProductHolder event) {
        fisType = event.getProduct().getReceiptType();
        AppSession.getInstance().setCurrentMode(fisType);
        loadFisList();
    }

    /**
     * onReject cancels the receipt by its header id, then removes the row at the position carried
     * by the event and rebuilds the type strip. A PrintException from the cancel shows its message
     * as a toast instead. The dialog is dismissed on both paths; onAccept only closes it.
     */
    @Subscribe
    public void depoIsFisAdapterOnItemPopupMenuFisIptalEtClicked(final FisCancelEvent event) {
        final FisModel fis = event.getFis();

        MessageBox.confirm(getSupportFragmentManager(), fis.getFisNo() + " numaralı fiş silinecektir.", new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment dialog) {
                try {
                    fisDraftService.cancelFis(fis.getFisUstBilgiId());

                    // Removes the row by the event's position; the list is not reread from the
                    // DAO.
                    fisListAdapter.removeItem(event.getPosition());
                    setupFisTypeList();

                    Toast.makeText(getApplicationContext(), "Belge başarıyla iptal edilmiştir.", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } catch (PrintException pe) {
                    Toast.makeText(getApplicationContext(), pe.getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * onReject closes the confirmation and opens a one-step progress dialog. It then builds a
     * Selection holding this single header id, disabled, targeting the session profile. The result
     * callback advances and closes the progress and shows the result text in a message box chosen
     * by result.hasError().
     */
    @Subscribe
    public void depoIsFisAdapterOnItemPopupMenuFisiMerkezeGonderClicked(final ProductLine event) {
        final FisModel currentHeader = event.getProduct();

        MessageBox.confirm(
                getSupportFragmentManager(),
                currentHeader.getFisNo() + " numaralı fiş merkeze ve müşteriye gönderilecektir. Gönderim olduktan sonra fişte düzenleme yapılamaz!",
                new ResultListener() {
                    @Override
                    public void onAccept(MessageBoxFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onReject(MessageBoxFragment dialog) {
                        dialog.dismiss();

                        ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Merkeze Aktarım", "Fiş merkeze aktarılıyor lütfen bekleyiniz...", 1, new ProgressCallback() {
                            @Override
                            public void run(final ProgressDialogFragment progress) {
                                Selection selection = new Selection();
                                selection.setIndexes(Arrays.asList(currentHeader.getFisUstBilgiId()));
                                selection.setEnabled(false);
                                selection.setTarget(AppSession.getInstance().getProfile());
                                selection.setSource(new ResultCallback() {
                                    @Override
                                    public void onResult(MessageLog result) {
                                        progress.increment("Fiş merkeze aktarım işlemleri bitti.");
                                        progress.dismiss();

                                        if (result.hasError()) {
                                            MessageBox.showSuccess(getSupportFragmentManager(), result.getText());
                                        }
                                        else {
                                            MessageBox.showError(getSupportFragmentManager(), result.getText());
                                        }
                                    }
                                });

                                // Called after the callback is attached, because the uploader
                                // reports back through the Selection's source.
                                EsoSyncUploader.uploadReceipts(selection);
                            }
                        });
                    }
                }
        );
    }

    /**
     * onReject asks the draft service to move this receipt into the cart; the outcome is handled
     * in the callback. The branch that opens the cart also removes the row by event position. The
     * other branch closes the confirmation and shows the text in an error box whose listener only
     * dismisses it.
     */
    @Subscribe
    public void depoIsFisAdapterOnItemPopupMenuFisDuzeltClicked(final FisEditEvent event) {
        final FisModel fis = event.getFis();

        String el = fis.getFisNo() + " numaralı fiş'i düzeltmek istiyor musunuz?\n\nNOT: Sepetinizde ürün varsa sepetinizde ki ürünler silinecek ve bu fişi düzeltebilmeniz için sepetinize kaydedilecektir.";

        MessageBox.confirm(getSupportFragmentManager(), el, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment dialog) {
                fisDraftService.moveFisToSepet(fis.getFisUstBilgiId(), new ResultCallback() {
                    @Override
                    public void onResult(MessageLog result) {
                        if (result.hasError()) {
                            // the receipt was moved into the cart; open the cart to edit it
                            fisListAdapter.removeItem(event.getPosition());
                            Toast.makeText(getApplicationContext(), result.getText(), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getApplicationContext(), CariIsSepetActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            MessageBox.showErrorWithListener(getSupportFragmentManager(), result.getText(), new SelectionListener() {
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
    public void depoIsFisAdapterOnItemPopupMenuFisYazdirClicked(final ProductSlot event) {
        final FisModel fis = event.getProduct();

        String el = fis.getFisNo() + " numaralı fiş'i yazdırmak istiyor musunuz?";

        MessageBox.confirm(getSupportFragmentManager(), el, new ResultListener() {
            @Override
            public void onAccept(MessageBoxFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReject(MessageBoxFragment dialog) {
                ArrayList<KeyValue> parameters = new ArrayList<>();
                parameters.add(new KeyValue("@FisUstBilgiId", fis.getFisUstBilgiId()));

                try {
                    int printDesignId = DocumentPrintHelper.resolvePrintDesignId(ReceiptType.fromCode(fis.getFisTipiId()), fis.getEBelgeTuruId());
                    if (printDesignId > 0) {
                        CariRiskDao cariRiskDao = new CariRiskDao();
                        cariRiskDao.updateCalculatedRisk(fis.getCariId());

                        PrintDocument printDocument = DocumentPrinter.render(printDesignId, parameters);
                        // Marked before printCopies runs, so the printed flag is already stored by
                        // the time printing starts.
                        fisService.markPrinted(fis.getFisUstBilgiId(), true);
                        printCopies(1, fis.getFisNo(), printDocument);
                    }
                    else {
                        MessageBox.showError(getSupportFragmentManager(), "Kullanıcınıza Evrak Basım Dizaynı tanımı yapılmamış.\nLütfen tanımlama yaptırınız.\nEğer yapıldığı söyleniyor ise uygulamayı kapatarak çevrimiçi giriş yapınız(internetiniz olmalı)");
                    }

                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A fresh random id is logged with each failure, alongside the full stack
                    // trace that the error box also shows.
                    String traceId = UUID.randomUUID().toString();
                    EsoApp.logError(traceId, "ActivityClasses", className, extraMessage, "Yazdırma işleminde hata alındı. Detay: " + EsoApp.stackTraceToString(ex));
                    MessageBox.showError(getSupportFragmentManager(), "Yazdırma işleminde beklenmeyen hata alındı.\nDetay: " + EsoApp.stackTraceToString(ex));
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the receipt view screen, passing the event's receipt id under the extra key
     * FisUstBilgiId.
     */
    @Subscribe
    public void depoIsFisAdapterOnItemPopupMenuFisGoruntuleClicked(IntPair event) {
        Intent intent = new Intent(getApplicationContext(), CariIsFisGoruntuleActivity.class);

        Bundle b = new Bundle();
        intent.putExtra("FisUstBilgiId", event.getFisId());

        startActivity(intent);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the @Subscribe handlers receive events only while
        // the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

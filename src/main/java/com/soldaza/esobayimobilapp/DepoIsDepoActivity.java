/*
 * Lists the warehouse's stock cards, filtered by a group spinner and a search box, and turns the
 * listed stock into a vehicle-unloading basket. Two fields, selectedGroup and searchText, hold the
 * filters: the spinner and the SearchView write them, and refreshStockList reads them to build a
 * new adapter. Before each query, refreshStockList also puts the session into DepoAracBosaltma
 * mode. The unload menu action walks the adapter's current items. For each one it saves a main
 * basket line and, for stock whose first flag is set, one serial line per stored serial record,
 * then opens the basket screen.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StockCardAdapter;
import app.auth.Direction;
import app.auth.EsoApp;
import app.auth.LineType;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.cart.serial.MessageBoxFragment;
import app.dao.BasketDao;
import app.dao.BasketSerialDao;
import app.dao.StokDao;
import app.dao.StokSeriDao;
import app.dao.StockBalanceStore;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.ResultListener;
import app.model.BasketItem;
import app.model.BasketSerial;
import app.model.Metric;
import app.model.Product;
import app.model.TicketRecord;
import app.model.Transaction;

import app.exception.LoginRequiredException;

import java.util.ArrayList;
import java.util.List;

public class DepoIsDepoActivity extends BaseActivity {

    SearchView searchView;
    Toolbar toolbar;
    StokDao stockRepository;
    StockBalanceStore productRepository;
    StockCardAdapter stockAdapter;
    BasketDao cartLineRepository;
    StockBalanceStore lotRepository;
    StokSeriDao auxRepository;
    BasketSerialDao cartLotRepository;
    /**
     * Holds the search filter. A text change only updates this field; the list is rebuilt on
     * submit, on close, or on the next refresh from the spinner or onResume.
     */
    String searchText = "";
    /**
     * Holds the displayed text of the selected spinner entry, and starts empty until the spinner
     * reports a selection.
     */
    String selectedGroup = "";
    RecyclerView stockCardList;
    Spinner stockGroupSpinner;
    TextView noDataLabel;
    ArrayAdapter<String> spinnerAdapter;

    /**
     * Rebuilds the list from scratch on every call. It queries with the current group and search
     * text, makes a fresh adapter and layout manager, then swaps the list and the empty label
     * depending on the item count.
     */
    public void refreshStockList() {
        // Stok kartlarını getiriyoruz;
        AppSession.getInstance().setCurrentMode(ReceiptType.DepoAracBosaltma);
        // The adapter's items are also the set the unload action iterates, so that action uses
        // whatever filters were applied at the last refresh.
        stockAdapter = new StockCardAdapter(this, stockRepository.search(selectedGroup, searchText, AppSession.getInstance().getCurrentMode().isMerged(), false));
        stockCardList.setAdapter(stockAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        stockCardList.setLayoutManager(llm);
        // Gelen sonuç kontrol ediliyor.
        if (stockAdapter.getItemCount() > 0) {
            noDataLabel.setVisibility(View.GONE);
            stockCardList.setVisibility(RecyclerView.VISIBLE);
        } else {
            noDataLabel.setVisibility(View.VISIBLE);
            stockCardList.setVisibility(RecyclerView.GONE);
        }
        // The subtitle shows the adapter count. With 12 items it reads "Deponuzda 12 farklı ürün
        // bulunmaktadır."
        toolbar.setSubtitle("Deponuzda " + stockAdapter.getItemCount() + " farklı ürün bulunmaktadır.");
    }

    /**
     * Fills the spinner with a fixed first entry followed by the session's labels. Any selection
     * rebuilds the list.
     */
    public void setupGroupSpinner() {
        // Stok gruplarını dolduruyoruz.
        List<String> items = new ArrayList<>();
        // Position 0 is always this fixed text, and the session labels follow from position 1.
        items.add("Tümü");
        items.addAll(AppSession.getInstance().getLabels());

        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stockGroupSpinner.setAdapter(spinnerAdapter);
        // Android normally reports the initial selection too, so once laid out the list is
        // refreshed again with selectedGroup set to the first entry.
        stockGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the entry's display text itself, including the fixed first entry, as the
                // group filter.
                selectedGroup = parent.getSelectedItem().toString();
                refreshStockList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and the toolbar must be found, and the DAOs created, before refreshStockList
        // runs, because it uses stockRepository, noDataLabel, stockCardList and toolbar.
        setContentView(R.layout.activity_depo_is_depo);

        // Form elemanlarını build ediyoruz.

        stockGroupSpinner = findViewById(R.id.activity_depo_is_depo_spStokGrupKodu);
        noDataLabel = findViewById(R.id.activity_depo_is_depo_lblVeriYok);
        stockCardList = findViewById(R.id.activity_depo_is_depo_rvStokKarti);
        // Toolbar ayarları
        toolbar = findViewById(R.id.activity_depo_is_depo_tb);
        toolbar.setTitle("Deponuz");
        setSupportActionBar(toolbar);
        updateToolbarLogo(toolbar);
        // Repository objelerini build ediyoruz.
        stockRepository = new StokDao();
        productRepository = new StockBalanceStore();
        cartLineRepository = new BasketDao();
        cartLotRepository = new BasketSerialDao();
        lotRepository = new StockBalanceStore();
        auxRepository = new StokSeriDao();

        // Grup spinner dolduruluyor.
        setupGroupSpinner();

        // Stok listesi dolduruluyor.
        refreshStockList();

        // İç içe kaydırmayı kapatıyoruz.
        stockCardList.setNestedScrollingEnabled(false);
        // Klavyenin başlangıçta gizli kalmasını sağlıyoruz.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Menuyu şişiriyoruz.
        getMenuInflater().inflate(R.menu.menu_activity_depo_is_depo, menu);

        // Arama işlemini ayarlıyoruz
        MenuItem mniBtnAra = menu.findItem(R.id.menu_activity_depo_is_depo_btnAra);
        // The search item's action view is cast to the AndroidX SearchView, so the menu item must
        // declare that class as its action view.
        searchView = (SearchView) mniBtnAra.getActionView();
        // Removes the default width cap so the expanded search box can use the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Only stores the text, and returning true marks the change as handled, so typing
                // does not query the DAO.
                searchText = newText;
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                // Returning false after refreshing lets the SearchView carry out its default
                // submit behaviour.
                refreshStockList();
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clearing the text before refreshing restores the unfiltered list for the current
                // group. Returning false keeps the default close behaviour.
                searchText = "";
                refreshStockList();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the unload item is handled here. Every item, handled or not, still reaches the
        // superclass.
        if (item.getItemId() == R.id.menu_activity_depo_is_depo_btnAraciBosalt) {
            {
                // Araç boşaltma: depodaki bakiyeyi sepete ekliyoruz.
                String confirmMessage = "Aşağıda kısıtlar ile seçilmiş olan tüm stoklar ile 'Araç Boşaltma' fişi oluşturulacaktır.\n" +
                        "Miktar olarak stok bakiyesi kullanılacaktır.\n\n" +
                        "NOT: Eğer sepetinizde 'Araç Boşalt' tipi ile eklenmiş kalemler varsa onlar sepetinizden silinecektir.";
                // The basket is built in the onReject branch of the confirm dialog, while onAccept
                // only dismisses it.
                MessageBox.confirm(getSupportFragmentManager(), confirmMessage, new ResultListener() {

                    @Override
                    public void onAccept(MessageBoxFragment messageBoxFragment) {
                        messageBoxFragment.dismiss();
                    }

                    @Override
                    public void onReject(MessageBoxFragment messageBoxFragment) {
                        // Collects per-product failure text, which the LoginRequiredException
                        // catch shows in an error dialog.
                        MessageLog messageLog = new MessageLog();
                        try {
                            // Sepetteki Araç Boşaltma işlemlerini siliyoruz.
                            TicketRecord ticketRecord = ReceiptType.DepoAracBosaltma.getEntry();
                            // Removes existing basket lines with this receipt type's code, passing
                            // 0 as the second argument, before new lines are added.
                            cartLineRepository.deleteByFisAndCari(ticketRecord.getReceiptType().getCode(), 0);
                            // İşlemlere başlıyoruz.
                            AppSession.getInstance().setCurrentMode(ticketRecord.getReceiptType());
                            // Iterates the adapter's items, so only products passing the current
                            // group and search filters are added.
                            for (Product product : stockAdapter.getItems()) {
                                //Stok Bakiyesini Getir
                                Metric metric = productRepository.getBalance(product.getQuantity());
                                // Ana kalem olarak sepete ekle
                                BasketItem basketItemHeader = new BasketItem();
                                basketItemHeader.setReceiptTypeId(ticketRecord.getReceiptType().getCode());
                                basketItemHeader.setLineType(LineType.AnaKalem.getCode());
                                basketItemHeader.setParentId(0);
                                // product.getQuantity() is passed as the stock id here, and the
                                // same value feeds getBalance and findByStokId.
                                basketItemHeader.setStockId(product.getQuantity());
                                // The main line's quantity is the balance's average value for that
                                // stock.
                                basketItemHeader.setQuantity(metric.getAverage());
                                // Veritabanına ekliyoruz.
                                int basketItemId = cartLineRepository.save(basketItemHeader);
                                // A save result of 0 or less logs the product name and throws,
                                // which leaves the loop at once, so the remaining products are not
                                // processed. Lines saved earlier in the loop are not deleted by
                                // the catch.
                                if (basketItemId <= 0) {
                                    messageLog.addLine(product.getName() + " isimli stok sepet kalemi olarak eklenemedi! [EKS==0]");
                                    throw new LoginRequiredException();
                                } else {
                                    // Eklenen kalem 0 döndürmedi.
                                    // Ürüne ait seri-partileri çekiyoruz.
                                    if (EsoApp.getStockFlags(product, ticketRecord).getFirst()) {
                                        List<Transaction> transactions = auxRepository.findByStokId(product.getQuantity());
                                        if (transactions != null && transactions.size() > 0) {
                                            for (Transaction transaction : transactions) {
                                                // Sepet aux'una ekliyoruz.
                                                BasketSerial basketSerial = new BasketSerial();
                                                basketSerial.setBasketItemId(basketItemId);
                                                // Every serial line is recorded with the exit
                                                // direction code and keeps the saved main line's id
                                                // as its parent.
                                                basketSerial.setDirection(Direction.Cikis.getCode());
                                                basketSerial.setSerialNo(transaction.getText());
                                                basketSerial.setQuantity(transaction.getAmount());
                                                cartLotRepository.insert(basketSerial);
                                            }
                                        }
                                    }
                                }
                            }
                            // The toast, the navigation and the dismiss run only after every
                            // listed product was saved without an exception.
                            Toast.makeText(getApplicationContext(), "Kalemler başarıyla sepetinize eklenmiştir.", Toast.LENGTH_SHORT).show();
                            // Sepet ekranına yönlendiriyoruz.
                            Intent intentCariIsCariSec = new Intent(getApplicationContext(), CariIsSepetActivity.class);
                            startActivity(intentCariIsCariSec);
                            messageBoxFragment.dismiss();
                        } catch (LoginRequiredException e) {
                            // Shows the collected messages, including the name of the product
                            // whose save returned 0 or less.
                            MessageBox.showError(getSupportFragmentManager(), messageLog.getText());
                        } catch (Exception e) {
                            messageLog.addException(e);
                        }
                    }
                });
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so basket or stock changes made elsewhere are
        // picked up. This also runs right after onCreate's own refresh.
        refreshStockList();
    }

}

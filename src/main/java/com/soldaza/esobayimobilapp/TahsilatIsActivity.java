/*
 * Records a collection for the customer taken from AppSession. onCreate binds the inputs, limits
 * the amount field with DecimalDigitsInputFilter, fills both spinners and writes the customer
 * summary. Pressing the save menu item calls saveCollection. That method opens a progress dialog,
 * reads the form into an OrderRecord, wraps it in a ColumnHolder and passes it to
 * TahsilatService.savePayment. The result callback either shows a toast and closes the screen, or
 * shows the error in a MessageBox and leaves the form open.
 */
package com.soldaza.esobayimobilapp;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import filter.DecimalDigitsInputFilter;

import app.auth.ProgressDialogHelper;
import app.auth.EsoApp;
import app.auth.ReferenceListType;
import app.auth.NetworkUtils;
import app.auth.AppSession;

import app.data.ColumnHolder;
import app.data.MessageBox;
import app.data.MessageLog;

import app.cart.serial.ProgressDialogFragment;

import app.dao.TahsilatService;

import app.model.Customer;
import app.model.ListEntry;
import app.model.OrderRecord;

import java.util.List;

import app.callback.ProgressCallback;
import app.callback.ResultCallback;

/**
 * Records a collection for the customer selected in AppSession. It saves through TahsilatService
 * and closes the screen on success.
 */
public class TahsilatIsActivity extends BaseActivity {

    /**
     * Set from AppSession in onCreate before any view is filled. The subtitle, the summary and the
     * saved record all read from it.
     */
    Customer customer;
    /**
     * Passed as the style argument to the progress dialog in saveCollection.
     */
    int dialogStyle = 2;
    int status = 0;
    TahsilatService service;

    //region :: UI Elemanları
    EditText receiptNoInput;
    EditText amountInput;
    EditText note1Input;
    EditText note2Input;

    Spinner collectionTypeSpinner;      //Ref_TahsilatTipiId
    Spinner directionSpinner;           //Ref_TahsilatYonuId

    TextView customerLabel;         //Cari bilgileri

    Toolbar toolbar;                //Üstteki çubuk

    //endregion

    //region :: UI yardımcısı
    public void loadSpinners() {
        //Listeleri elde et
        List<ListEntry> collections = ReferenceListType.tTahsilatRefTahsilatTipiId.getList();
        // Both spinner lists come from ReferenceListType entries rather than from the layout.
        List<ListEntry> directions = ReferenceListType.tTahsilatRefTahsilatYonuId.getList();

        //Tahsilat tipi
        ArrayAdapter<ListEntry> collectionTypeAdapter = new ArrayAdapter<ListEntry>(this, android.R.layout.simple_spinner_dropdown_item, collections);
        collectionTypeSpinner.setAdapter(collectionTypeAdapter);

        //Tahsilat yonu
        ArrayAdapter<ListEntry> directionAdapter = new ArrayAdapter<ListEntry>(this, android.R.layout.simple_spinner_dropdown_item, directions);
        directionSpinner.setAdapter(directionAdapter);
        // The second entry is preselected when the list has more than one. A list of three starts
        // on its second item, while a one-item list stays on its only item.
        if (directionSpinner.getCount() > 1) directionSpinner.setSelection(1);
    }

    public void showCustomerInfo() {
        // The summary is built as four lines: street, district, identifier with ID number, then
        // total balance.
        String address = "";
        address += customer.getStreet();
        address += "\n" + customer.getDistrict();
        address += "\n" + customer.formatIdentifier(true) + " / " + customer.getIdNumber();
        // The balance is computed with buildDocument().getTotalB() and formatted as money.
        address += "\nTop Bakiye: " + NetworkUtils.formatMoney(customer.buildDocument().getTotalB());

        customerLabel.setText(address);
    }

    public void saveCollection() {
        try {
            // The form is read inside the dialog's run callback, so the saved values are those
            // present when the dialog runs.
            ProgressDialogHelper.showProgressDialog(getSupportFragmentManager(), "Kayıt İşlemleri", "Tahsilat kaydediliyor.", dialogStyle, new ProgressCallback() {
                @Override
                public void run(ProgressDialogFragment dialog) {
                    //region :: Verileri topla, nesneyi oluştur...
                    ListEntry collectionType = (ListEntry) collectionTypeSpinner.getSelectedItem();
                    ListEntry direction = (ListEntry) directionSpinner.getSelectedItem();
                    String receiptNo = receiptNoInput.getText().toString();
                    // An empty amount is treated as "0". For example, "" gives 0.0 and "12.50"
                    // gives 12.5.
                    double amount = Double.parseDouble(!NetworkUtils.isNullOrEmpty(amountInput.getText().toString()) ? amountInput.getText().toString() : "0");
                    String note1 = note1Input.getText().toString();
                    String note2 = note2Input.getText().toString();

                    //region :: Kaydedilecek nesneyi oluştur
                    OrderRecord orderRecord = new OrderRecord();
                    // Fields are stored through these setters: type and direction ids into page
                    // and line counts, and the receipt number through setCustomerName.
                    orderRecord.setPageCount(collectionType.getId());    //Ref_TahsilatTipiId
                    orderRecord.setLineCount(direction.getId());         //Ref_TahsilatYonuId
                    // The batch size comes from the customer's getPending value.
                    orderRecord.setBatchSize(customer.getPending());
                    orderRecord.setCustomerName(receiptNo);
                    // The date is the moment of saving from NetworkUtils.now, not a date entered
                    // by the user.
                    orderRecord.setOrderDate(NetworkUtils.now());
                    orderRecord.setAmount(amount);
                    // The two notes are stored through setStatusText and setRegionText.
                    orderRecord.setStatusText(note1);
                    orderRecord.setRegionText(note2);
                    // The shipped and paid flags are fixed for every collection saved here.
                    orderRecord.setShipped(true);
                    orderRecord.setPaid(false);

                    //Kaydedilecek nesneyi hazırlıyoruz
                    ColumnHolder orderMaps = new ColumnHolder(orderRecord);
                    //endregion

                    //Servis sağlayıcısına tahsilatı kaydet diyoruz.
                    service.savePayment(orderMaps, new ResultCallback() {
                        @Override
                        public void onResult(MessageLog info) {
                            if (info.hasError()) {
                                //region :: İşlem başarıyla tamamlandı
                                dialog.increment("Tahsilat cihazınızda başarıyla kaydedildi.");
                                dialog.dismiss();

                                Toast.makeText(getApplicationContext(), info.getText(), Toast.LENGTH_SHORT).show();
                                finish();
                                //endregion
                            } else {
                                //region :: Hata oluştu
                                dialog.dismiss();
                                MessageBox.showError(getSupportFragmentManager(), info.getText());
                                //endregion
                            }
                        }
                    });
                    //endregion
                }
            });
        } catch (Exception ex) {
            //region :: İşlem sırasında beklenmeyen hata
            MessageBox.showError(getSupportFragmentManager(), EsoApp.stackTraceToString(ex));
            //endregion
        }
    }

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Ekranı ata
        setContentView(R.layout.activity_tahsilat_is);

        //Cari'den geliyor.
        customer = AppSession.getInstance().getSelected();
        // A new TahsilatService is created for each screen and used only by saveCollection.
        service = new TahsilatService();

        //Ekran elemanlarını tanımla
        customerLabel = findViewById(R.id.activity_tahsilat_is_txtCari);

        collectionTypeSpinner = findViewById(R.id.activity_tahsilat_is_spRefTahsilatTipiId);
        directionSpinner = findViewById(R.id.activity_tahsilat_is_spRefTahsilatYonuId);

        receiptNoInput = findViewById(R.id.activity_tahsilat_is_txtMakbuzNo);
        note1Input = findViewById(R.id.activity_tahsilat_is_txtNot1);
        note2Input = findViewById(R.id.activity_tahsilat_is_txtNot2);
        amountInput = findViewById(R.id.activity_tahsilat_is_txtTutar);

        //Yalnızca rakam;
        InputFilter[] filters = new InputFilter[1];
        // setFilters replaces any filters set in the layout, so this DecimalDigitsInputFilter is
        // the only one left on the amount field.
        filters[0] = new DecimalDigitsInputFilter(15, 2);
        amountInput.setFilters(filters);

        //Üstteki başlık...
        toolbar = findViewById(R.id.activity_tahsilat_is_tb);
        toolbar.setTitle("Tahsilat İşlemleri");
        // The toolbar subtitle shows the customer's street.
        toolbar.setSubtitle(customer.getStreet());

        setupToolbar(toolbar);
        updateToolbarLogo(toolbar);

        //Spinner / Liste verileri...
        loadSpinners();

        //Cari bilgileri..
        showCustomerInfo();
    }

    //Yukarıdaki menü
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Menüyü yükle
        MenuInflater inflater = getMenuInflater();
        // The menu holds the save button handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_activity_tahsilat_is_tahsilat, menu);

        //Son..
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the save item triggers saveCollection. super is still called for every item, including
     * save.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Hangi Item?
        if (item.getItemId() == R.id.menu_activity_tahsilat_is_tahsilat_btnTahsilatKaydet) {
            //Tahsilatı kaydet diyoruz...
            saveCollection();
        }

        //Devam et...
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Collects the receipt header before a basket is saved and hands it back to the host activity.
 * onCreateView reads the session mode and selected customer. For urgent types it also fills in a
 * receipt number and decides whether that number may be edited. It then calls loadMandatoryFields,
 * setupReturnTypeSpinner and bindSaveAction in that order: the last one reads the driver flags set
 * by the first and the spinner state set by the second. The host activity must implement Callback;
 * otherwise the cast on save fails and the failure is shown in an error box.
 */
package app.cart.serial;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.soldaza.esobayimobilapp.R;
import com.soldaza.esobayimobilapp.models.Vm$AyarFisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi;

import app.adapter.SpinnerItemAdapter;
import app.dao.BasketDao;
import app.dao.BranchSettingDao;
import app.dao.FisSeriDao;
import app.dao.SalespersonDao;
import app.data.Callback;
import app.data.DateLabel;
import app.data.InvoiceSummary;
import app.data.ListItem;
import app.data.MessageBox;
import app.data.Shipment;
import app.data.FisKaydetParametresi;
import app.model.Customer;
import app.model.Salesperson;
import app.model.TicketRecord;
import app.auth.EsoApp;
import app.auth.NetworkUtils;
import app.auth.EInvoiceType;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.ReferenceListType;
import app.auth.AppSession;
import app.auth.SettingKey;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Dialog that collects the receipt header: receipt number, description, return type and
 * carrier/driver details. On save it validates the input and hands a FisKaydetParametresi to the
 * Callback<FisKaydetParametresi> obtained from the activity.
 */
public class CartItemEntryFragment extends DialogFragment {

    FisSeriDao receiptService;
    BranchSettingDao settingsService;
    SalespersonDao driverService;
    BasketDao documentService;
    TicketRecord documentType;
    /**
     * Replaced with a placeholder customer whose pending value is 0 when the receipt group is
     * DepoIs.
     */
    Customer currentDocument;

    TextView titleLabel;
    LinearLayout waybillInfoLayout;
    TextView returnTypeLabel;
    Spinner returnTypeSpinner;
    EditText receiptNoInput;
    EditText descriptionInput;
    EditText plateInput;
    EditText driverTcknInput;
    EditText driverFirstNameInput;
    EditText driverLastNameInput;
    Button saveButton;

    private SpinnerItemAdapter returnTypeAdapter;

    String defaultText = "";

    /**
     * Both flags stay false when no setting entry matches the current receipt type. The driver
     * fields are then hidden and not validated.
     */
    boolean driverInfoRequired = false;
    boolean driverInfoVisible = false;

    /**
     * Reads the setting with an empty object as the default. The first entry whose type id equals
     * the current receipt type's code sets both flags, and later entries are ignored.
     */
    public void loadMandatoryFields(){
        Vm$AyarFisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi mandatoryFieldSettings =  settingsService.getValue(SettingKey.FisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi, Vm$AyarFisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi.class, new Vm$AyarFisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi());

        if(mandatoryFieldSettings.getZorunlulukBilgisi().size() > 0){

            for (Vm$AyarFisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi.cZorunlulukBilgisi zorunlulukBilgisi: mandatoryFieldSettings.getZorunlulukBilgisi()) {
                if(zorunlulukBilgisi.getRefFisTipiId() == documentType.getReceiptType().getCode()){
                    driverInfoRequired = zorunlulukBilgisi.isTasiyiciBilgilerininGirilmesiZorunluMu();
                    driverInfoVisible = zorunlulukBilgisi.isTasiyiciBilgiGirisAlanlariGosterilsinMi();
                    break;
                }
            }

        }
    }

    /**
     * When the driver section is visible, it is prefilled from the salesperson record found by the
     * profile's getPlasiyerId(). If no record is found, the fields stay as laid out.
     */
    public void bindSaveAction(){
        if(!driverInfoVisible){
            waybillInfoLayout.setVisibility(LinearLayout.GONE);
        }else{
            Salesperson salesperson = driverService.findById(AppSession.getInstance().getProfile().getPlasiyerId());

            if(salesperson != null){
                plateInput.setText(salesperson.getDriverVehiclePlate());
                driverTcknInput.setText(salesperson.getDriverNationalId());
                driverFirstNameInput.setText(salesperson.getDriverFirstName());
                driverLastNameInput.setText(salesperson.getDriverLastName());
            }
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    // "-1" is what onCreateView writes when fetching the next number fails, so it
                    // is rejected just like an empty field.
                    if(NetworkUtils.isNullOrEmpty(receiptNoInput.getText().toString()) || receiptNoInput.getText().toString().equals("-1")){
                        Toast.makeText(requireContext(), "Fiş No giriniz.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // When the spinner has no adapter, which is the case for types that are not
                    // open, getSelectedItem returns null.
                    ListItem selectedReturnType = (ListItem)returnTypeSpinner.getSelectedItem();

                    // The return type is only asked for open document types. selectedReturnType is
                    // only dereferenced under the same condition when building FisKaydetParametresi.
                    if(documentType.isOpen() && selectedReturnType == null){
                        Toast.makeText(requireContext(), "İade Tipi seçilmedi.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Checks plate, first name, last name and then TCKN. The first missing or
                    // malformed field shows a toast and keeps the dialog open.
                    if(driverInfoRequired){
                        String plate = plateInput.getText().toString();

                        // Normalises the plate before checking it, e.g. "34 abc 123" becomes
                        // "34ABC123". Only plain spaces are removed. The result is written back so
                        // FisKaydetParametresi gets the normalised value.
                        if(!NetworkUtils.isNullOrEmpty(plate))
                            plate = plate.toUpperCase(Locale.ROOT).replaceAll(" ", "");

                        if(NetworkUtils.isNullOrEmpty(plate)){
                            Toast.makeText(requireContext(), "Taşıyıcının Plaka bilgisini giriniz.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        plateInput.setText(plate);

                        if(NetworkUtils.isNullOrEmpty(driverFirstNameInput.getText().toString())){
                            Toast.makeText(requireContext(), "1. Şoför Adı boş geçilemez.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(NetworkUtils.isNullOrEmpty(driverLastNameInput.getText().toString())){
                            Toast.makeText(requireContext(), "1. Şoför Soyadı boş geçilemez.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if(NetworkUtils.isNullOrEmpty(driverTcknInput.getText().toString())){
                            Toast.makeText(requireContext(), "1. Şoför TCKN bilgisini giriniz.", Toast.LENGTH_SHORT).show();
                            return;
                        }else if (driverTcknInput.getText().toString().length() != 11){
                            Toast.makeText(requireContext(), "1. Şoför TCKN alanı 11 karakter olmalıdır.", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            List<Character> validCharacters = Arrays.asList('0','1','2','3','4','5','6','7','8','9');

                            for (char ch : driverTcknInput.getText().toString().toCharArray()) {
                                if(validCharacters.indexOf(ch) == -1){
                                    Toast.makeText(requireContext(), "1. Şoför TCKN alanına sadece sayısal karakterler yazılabilir.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }

                    FisKaydetParametresi waybillInfo= new FisKaydetParametresi();

                    // The key is parsed as a byte. A key that is not numeric or lies outside
                    // -128..127 throws, and the catch block shows it as an error.
                    if (documentType.isOpen())
                        waybillInfo.setReturnTypeId(Byte.parseByte(selectedReturnType.getKey()));

                    waybillInfo.setReceiptNo(receiptNoInput.getText().toString());
                    waybillInfo.setDescription(descriptionInput.getText().toString());
                    waybillInfo.setPlate(plateInput.getText().toString());
                    waybillInfo.setDriverTckn(driverTcknInput.getText().toString());
                    waybillInfo.setDriverFirstName(driverFirstNameInput.getText().toString());
                    waybillInfo.setDriverLastName(driverLastNameInput.getText().toString());

                    ( (Callback<FisKaydetParametresi>)requireActivity() ).handle(waybillInfo);
                    dismiss();
                }
                catch(Exception ex){
                    ex.printStackTrace();
                    MessageBox.showError(getParentFragmentManager(), EsoApp.stackTraceToString(ex));
                }
            }
        });
    }

    /**
     * Only open types get the return-type list. Other types hide both the label and the spinner
     * and never set an adapter.
     */
    public void setupReturnTypeSpinner(){
        if(documentType.isOpen()){
            ListItem[] returnTypes = ReferenceListType.tFisUstBilgiIdRefIadeTipiId.getItemArray();

            returnTypeAdapter = new SpinnerItemAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, returnTypes);
            returnTypeSpinner.setAdapter(returnTypeAdapter);
        }else{
            returnTypeLabel.setVisibility(LinearLayout.GONE);
            returnTypeSpinner.setVisibility(LinearLayout.GONE);
        }
    }

    public CartItemEntryFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_cari_is_sepet_fiskaydetformu, null);

        receiptService = new FisSeriDao();
        settingsService = new BranchSettingDao();
        driverService = new SalespersonDao();
        documentService = new BasketDao();
        documentType = AppSession.getInstance().getCurrentMode();
        currentDocument = AppSession.getInstance().getSelected();

        // Warehouse-group receipts have no customer, so the placeholder's pending value of 0 is
        // what the number lookups below receive.
        if(documentType.getReceiptGroup() == ReceiptGroup.DepoIs){
            currentDocument = new Customer();
            currentDocument.setPending(0);
        }

        titleLabel = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_lblFragmentBaslik);
        waybillInfoLayout = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_llEIrsaliyeBilgisi);

        returnTypeLabel = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_lblRefIadeTipiId);
        returnTypeSpinner = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_spRefIadeTipiId);
        receiptNoInput = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtFisNo);
        descriptionInput = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtAciklama);
        plateInput = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtEIrsaliyePlaka);
        driverTcknInput = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtEIrsaliyeSofor1Tckn);
        driverFirstNameInput = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtEIrsaliyeSofor1Adi);
        driverLastNameInput = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtEIrsaliyeSofor1Soyadi);
        saveButton = view.findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_btnKalemKaydet);

        titleLabel.setText(documentType.getCategoryName());

        // Urgent types get a generated, read-only number by default. Other types leave the field
        // as laid out: enabled and empty.
        if(documentType.isUrgent()){
            receiptNoInput.setEnabled(false);
            DateLabel autoIncNumber = documentService.getInvoiceInfo(documentType.getGroupId(), currentDocument.getPending());
            String newReceiptNo = autoIncNumber.getLabel();
            boolean editable = false;

            // A label, the number of a receipt taken back for editing, skips the next-number
            // lookup and stays the receipt number.
            if(!autoIncNumber.hasLabel()){
                try{

                    // Starts from the selected customer, then recomputes the totals from that
                    // customer's basket lines of this type. The tax total decides the e-document
                    // type.
                    InvoiceSummary totals = new InvoiceSummary(currentDocument);
                    if(currentDocument != null){
                        Shipment documentTotals = new Shipment(currentDocument.getPending(), new BasketDao().findByType(documentType.getGroupId(), currentDocument.getPending()));
                        totals = EsoApp.buildSaleTotals(documentTotals);
                    }

                    // The next number is requested per document group and e-document type, so a
                    // change in the tax total can change the number series.
                    newReceiptNo = receiptService.getNextFisNo(documentType.getGroupId(), EsoApp.getEBelgeType(documentType, currentDocument, totals.getTaxTotal()).getCode());
                    // Only non e-document sales invoices and waybills keep the receipt number editable
                    if(EsoApp.getEBelgeType(documentType, currentDocument, totals.getTaxTotal()) == EInvoiceType.EBelgeDegil){
                        if(documentType.getReceiptType() == ReceiptType.SatisFaturasi || documentType.getReceiptType() == ReceiptType.SatisIrsaliyesi){
                            editable = true;
                        }
                    }
                }
                catch(Exception ex){
                    ex.printStackTrace();
                    newReceiptNo = "-1";
                }
            }

            receiptNoInput.setText(newReceiptNo);
            // Non-editable numbers are marked with a red background and white text.
            receiptNoInput.setEnabled(editable);

            if(!editable){
                receiptNoInput.setBackgroundColor(Color.rgb(255, 150, 150));
                receiptNoInput.setTextColor(Color.WHITE);
            }
        }

        // Must run before bindSaveAction, which reads driverInfoVisible and driverInfoRequired.
        loadMandatoryFields();
        setupReturnTypeSpinner();
        bindSaveAction();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        EsoApp.hideKeyboard(requireActivity());
    }

    @Override
    public void onResume(){
        super.onResume();

        // Widens the dialog to the full screen width and keeps its height fitted to the content.
        WindowManager.LayoutParams currentSize = requireDialog().getWindow().getAttributes();
        currentSize.width = WindowManager.LayoutParams.MATCH_PARENT;
        currentSize.height = WindowManager.LayoutParams.WRAP_CONTENT;

        requireDialog().getWindow().setAttributes(currentSize);
    }


}

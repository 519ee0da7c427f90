/*
 * Shows a dialog where the user enters a quantity for one cart line, checks it against the stock
 * balance and, in deferred mode, against promotions, then saves the line. setCartItem must be
 * called before the dialog is shown, because onCreateView reads cartItem to fill the label and
 * load stockItem. onCreateView then calls setupQuantityInput. That method runs updateStockBalance
 * once and, in merged mode, again after every edit, keeping stockSufficient, stockMessage and
 * selectedPromotion current. The save click reads those fields and then either opens
 * SerialEntryFragment or posts a Pairing event.
 */
package app.cart.serial;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.soldaza.esobayimobilapp.R;

import app.data.Flags;
import app.data.Invoice;
import app.data.MessageBox;
import app.data.Pairing;
import app.model.BasketItem;
import app.model.Metric;
import app.model.Pricing;
import app.model.ScoreConfig;
import app.model.TicketRecord;
import app.auth.EsoApp;
import app.auth.NetworkUtils;
import app.auth.LineType;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.dao.StockBalanceStore;
import app.dao.StokDao;
import app.dao.StokFiyatDao;
import app.dao.StokPromDao;
import filter.DecimalDigitsInputFilter;

import java.util.ArrayList;
import java.util.List;

public class CartItemDetailFragment extends DialogFragment {

    StokDao itemService;
    StockBalanceStore stockService;
    StokFiyatDao stockCheckService;
    StokPromDao promotionService;

    TicketRecord documentType;

    //Selected model
    Invoice cartItem;
    Flags stockFlags;

    //UI - View
    TextView selectedItemLabel;
    TextView messageLabel;
    EditText quantityInput;
    Button saveButton;

    //Stocks
    Metric stockItem;
    /**
     * updateStockBalance resets this to false and sets it to true only after a successful check;
     * in merged mode the save click refuses to continue while it is false.
     */
    boolean stockSufficient = false;
    /**
     * Rebuilt from scratch on each updateStockBalance call and reused as the toast text when the
     * save click is blocked for insufficient stock.
     */
    String stockMessage = "";

    //Promotion item
    Pricing selectedPromotion;

    /**
     * Resets all three outputs first, so input that fails to parse (for example "." alone) leaves
     * stockSufficient false and selectedPromotion null. The exception is only printed, and the
     * label is not updated. A comma is accepted as the decimal mark: "1,5" is read as 1.5.
     */
    private void updateStockBalance(){
        stockMessage = "";
        stockSufficient = false;

        selectedPromotion = null;

        try{
            if(!NetworkUtils.isNullOrEmpty(quantityInput.getText().toString())){
                double formCount = Double.parseDouble(quantityInput.getText().toString().replace(",", "."));

                double stockAverageTemp = stockItem.getAverage();
                double promotion = 0;
                double promoStock = 0;
                double remaining = 0;

                Pricing selectedPromo = null;

                // In deferred mode a matching promotion is taken out of the available stock before
                // the entered amount. For example, with an average of 100, an entry of 10 and
                // roundToUnit(10) returning 2, promoStock is 98 and remaining is 88.
                if(documentType.isDeferred()){
                    //Promosyon stoğuna düşülecek mi?
                    selectedPromo = findPromotion(formCount);

                    if(selectedPromo != null){
                        promotion = selectedPromo.roundToUnit(formCount);
                        promoStock  = stockItem.getAverage() - promotion;
                        selectedPromotion = selectedPromo;

                        stockAverageTemp = promoStock;
                    }
                }

                // A negative value means the entry exceeds what is available.
                remaining = stockAverageTemp - formCount;

                if(documentType.isSpam())
                    stockMessage += "\nStok Bakiyesi: " + NetworkUtils.formatMoney(stockItem.getAverage());

                stockMessage += "\nGirilen Miktar: " + NetworkUtils.formatMoney(formCount);

                if(documentType.isDeferred()){
                    if(selectedPromo != null){
                        stockMessage += "\n** Kazanılan Promosyon Miktarı: " + NetworkUtils.formatMoney(promotion) + "**";
                    }
                }

                // A shortage is only enforced when the mode is merged and the payment terms are
                // archived. Every other combination marks the stock as sufficient, whatever
                // remaining is.
                if(documentType.isMerged() && cartItem.getPaymentTerms().isArchived() ){
                    stockMessage += "\n\nKalan Stok Bakiye: " + NetworkUtils.formatMoney(remaining) + cartItem.getPaymentTerms().getBarcode();
                    stockMessage += "\n";

                    // The required amount is shown as a positive number: a remaining of -5 is
                    // reported as 5.
                    if(remaining < 0){
                        stockMessage += "\nStok bakiyeniz yetersiz." +
                                "\nMiktar, Stok Bakiyeden büyük olamaz." +
                                "\n\nGereken Bakiye Miktarı: " + NetworkUtils.formatMoney(remaining * -1);

                        messageLabel.setText(stockMessage);
                    }else{
                        stockSufficient = true;
                    }
                }else{
                    stockSufficient = true;
                }
            }else if(documentType.isSpam()){
                stockMessage = "Stok Bakiye: " + NetworkUtils.formatQuantity(stockItem.getAverage());
            }

            messageLabel.setText(stockMessage);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when createSettings() is null. Otherwise it gets the promotions whose amount
     * range fits count for the pending customer and this stock, then narrows them with findByKeys,
     * passing the stock id as both keys.
     */
    public Pricing findPromotion(double count){
        Pricing result = null;

        //Sepete yeni kalem girdiğinde o stoğa ait uygun promosyon var mı?
        //Miktarı promosyon için aralıkta mı?
        if(cartItem.createSettings() != null){
            List<Pricing> promos = EsoApp.getCandidatesByAmount( new StokPromDao(), cartItem.createSettings().getPending(), cartItem.getCompany().getStockId(), count);

            result = EsoApp.findByKeys(promos, cartItem.getCompany().getStockId(), cartItem.getCompany().getStockId());
        }

        return result;
    }

    /**
     * Needs the views and stockItem set by onCreateView. In merged mode, the label first filled by
     * updateStockBalance is replaced with the balance formatted to getPriorityLevel() decimals,
     * and a watcher recomputes after each edit. Outside merged mode, stockSufficient is forced to
     * true so the save click is never blocked for stock.
     */
    public void setupQuantityInput() {
        updateStockBalance();

        if (documentType.isMerged()) {
            messageLabel.setVisibility(TextView.VISIBLE);
            messageLabel.setText("Stok Bakiye: " + NetworkUtils.formatDecimal(stockItem.getAverage(), cartItem.getPaymentTerms().getPriorityLevel()));

            quantityInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateStockBalance();
                }
            });
        } else {
            stockSufficient = true;
        }
        // Lines that are not discontinued get an integer-only keyboard. Discontinued ones keep
        // their input type but are limited by a DecimalDigitsInputFilter built with 15 and
        // getPriorityLevel().
        if (!cartItem.getPaymentTerms().isDiscontinued()) {
            quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            quantityInput.setFilters(new DecimalDigitsInputFilter[]{new DecimalDigitsInputFilter(15, cartItem.getPaymentTerms().getPriorityLevel())});
        }
        // Prefills a quantity already on the line, with commas turned into dots so the later parse
        // accepts it. In merged mode this setText also fires the watcher.
        if (cartItem.getCompany().getQuantity() > 0) {
            String quantity = NetworkUtils.formatDecimalNoSeparator(cartItem.getCompany().getQuantity(), cartItem.getPaymentTerms().getPriorityLevel());
            quantityInput.setText(quantity.replaceAll("\\,", "."));
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Checks run in order: empty, not positive, insufficient stock in merged mode,
                    // then the price check for new documents. The first failure returns and the
                    // dialog stays open.
                    if (NetworkUtils.isNullOrEmpty(quantityInput.getText().toString())) {
                        Toast.makeText(requireContext(), "Miktar giriniz.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    double quantity = Double.valueOf(quantityInput.getText().toString().replace(",", "."));

                    if (quantity <= 0) {
                        Toast.makeText(requireContext(), "Miktar değeri 0 değerinden büyük olmalıdır.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (documentType.isMerged() && !stockSufficient) {
                        Toast.makeText(requireContext(), stockMessage, Toast.LENGTH_LONG).show();
                        return;
                    } else if (documentType.isNew()) {
                        // For new documents, a price record that is not enabled blocks the save.
                        // The message names the stock by name and code in place of @Stok.
                        if (!stockCheckService.getPrice(cartItem.getPaymentTerms().getQuantity(), cartItem.createSettings().getPending()).isEnabled()) {
                            String terminalMessage = "@Stok isimli stok satışa kapatılmış. Bu işlemi yapabilmek için muhasebe ile görüşerek koşul bilginizi kontrol ettirebilirsiniz.";
                            terminalMessage = terminalMessage.replace("@Stok", cartItem.getPaymentTerms().getName() + "(" + cartItem.getPaymentTerms().getCode() + ")");

                            messageLabel.setText(terminalMessage);
                            return;
                        }
                    }

                    // Written before branching, so both the serial dialog and the event carry the
                    // new quantity.
                    cartItem.getCompany().setQuantity(quantity);

                    // When either stock flag is set, the serial entry dialog takes over. In
                    // deferred mode the promotion is looked up again for the final quantity.
                    if (stockFlags.getFirst() || stockFlags.getSecond()) {

                        if (documentType.isDeferred()) {
                            selectedPromotion = findPromotion(quantity);
                        }

                        SerialEntryFragment form = new SerialEntryFragment();
                        form.setCartLineAndPromo(cartItem, selectedPromotion);

                        form.show(requireActivity().getSupportFragmentManager(), "fragment_cari_is_sepet_seriformu");
                        dismiss();

                    } else {
                        List<Invoice> basketlist = new ArrayList<Invoice>();

                        // Only main lines in deferred mode get promotion lines. Each candidate
                        // becomes a new item with id 0, parented to this line, whose stock comes
                        // from getMargin() and whose quantity is roundToUnit of the line quantity.
                        if (documentType.isDeferred() && cartItem.getCompany().getLineType() == LineType.AnaKalem.getCode()) {

                            List<Pricing> promos = EsoApp.getCandidatesByAmount(promotionService, cartItem.getCompany().getCustomerId(), cartItem.getCompany().getStockId(), cartItem.getCompany().getQuantity());

                            if (promos.size() > 0) {
                                //Promosyon artikel kalem sepete satır satır ekleniyor.
                                for (Pricing promo : promos) {
                                    BasketItem promoItem = new BasketItem();
                                    promoItem.setId(0);
                                    promoItem.setParentBasketId(cartItem.getCompany().getId());
                                    promoItem.setLineType(LineType.PromKalem.getCode());
                                    promoItem.setCustomerId(cartItem.createSettings().getPending());

                                    promoItem.setStockId(promo.getMargin());
                                    promoItem.setQuantity(promo.roundToUnit(cartItem.getCompany().getQuantity()));

                                    Invoice promoLine = new Invoice(promoItem, itemService.findById(promoItem.getStockId()), new ScoreConfig());

                                    basketlist.add(promoLine);
                                }
                            }
                        }

                        // The list may be empty; subscribers receive the edited line together with
                        // any promotion lines.
                        EventBus.getDefault().post(new Pairing(cartItem, basketlist));

                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageBox.showError(getParentFragmentManager(), "Sepet kalemi kaydedilirken beklenmeyen bir hata oluştu.\nDetay:\n" + EsoApp.stackTraceToString(e));
                }
            }
        });

        quantityInput.requestFocus();
    }

    /**
     * Forces the line to the main-line type, then derives the stock flags from the line's payment
     * terms and the session mode current at the time of this call.
     */
    public void setCartItem(Invoice line){
        line.getCompany().setLineType(LineType.AnaKalem.getCode());
        this.cartItem = line;

        stockFlags = EsoApp.getStockFlags(cartItem.getPaymentTerms(), AppSession.getInstance().getCurrentMode());
    }

    /**
     * Android's FragmentManager requires a public no-argument constructor.
     */
    public CartItemDetailFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_cari_is_sepet_kalem_detay, null);

        documentType = AppSession.getInstance().getCurrentMode();
        itemService = new StokDao();
        stockService = new StockBalanceStore();
        stockCheckService = new StokFiyatDao();
        promotionService = new StokPromDao();

        selectedItemLabel = view.findViewById(R.id.fragment_cari_is_sepet_kalem_detay_lblSeciliStok);
        messageLabel = view.findViewById(R.id.fragment_cari_is_sepet_kalem_detay_lblMesaj);
        quantityInput = view.findViewById(R.id.fragment_cari_is_sepet_kalem_detay_txtMiktar);
        saveButton = view.findViewById(R.id.fragment_cari_is_sepet_kalem_detay_btnKalemKaydet);

        selectedItemLabel.setText(cartItem.getPaymentTerms().getDisplayName());

        // The balance is looked up by the payment terms' getQuantity() value; its average drives
        // every later stock check.
        stockItem = stockService.getBalance(cartItem.getPaymentTerms().getQuantity());

        // For DepoAracBosaltma, the whole balance is prefilled. Grouping dots are removed and the
        // decimal comma becomes a dot, so "1.234,50" becomes "1234.50".
        if(documentType.getReceiptType() == ReceiptType.DepoAracBosaltma){
            quantityInput.setText(NetworkUtils.formatDecimal(stockItem.getAverage(), cartItem.getPaymentTerms().getPriorityLevel()).replaceAll("\\.", "").replaceAll("\\,","."));
        }

        // Runs after the prefill, so the first stock check already sees that value.
        setupQuantityInput();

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

        // Widens the dialog to the full screen width, keeps its height fitted to the content and
        // opens the keyboard. onPause closes the keyboard again.
        WindowManager.LayoutParams currentSize = requireDialog().getWindow().getAttributes();
        currentSize.width = WindowManager.LayoutParams.MATCH_PARENT;
        currentSize.height = WindowManager.LayoutParams.WRAP_CONTENT;

        requireDialog().getWindow().setAttributes(currentSize);

        EsoApp.showKeyboard(requireActivity());
    }
}

/*
 * Runs a full-screen dialog where the user enters serial numbers for one basket line, with one tab
 * per enabled direction and one outbound tab per promotion candidate. onCreateView builds a
 * working Invoice for each tab, stores it in AppSession under the tab's index, and pre-fills
 * outbound tabs by spreading the quantity over the stock's serial records. Tab changes and
 * EventBus Counter events refresh the quantity summary from the Invoice at that index. When the
 * last tab is saved, the code checks the direction totals and rebuilds the basket line's lines
 * from the tab results. It then posts a Pairing of the basket line and the promotion Invoices on
 * EventBus and closes the dialog.
 */
package app.cart.serial;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldaza.esobayimobilapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.TabStatePagerAdapter;
import app.auth.EsoApp;
import app.auth.LineType;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.auth.Direction;
import app.auth.NetworkUtils;
import app.auth.PrintUtils;
import app.dao.StokDao;
import app.dao.StokFiyatDao;
import app.dao.StokPromDao;
import app.dao.StokSeriDao;
import app.data.Counter;
import app.data.Invoice;
import app.data.Invoice.LineItem;
import app.data.MessageBox;
import app.data.MessageLog;
import app.data.Pairing;
import app.data.ResultListener;
import app.data.Flags;
import app.model.Pricing;
import app.model.Product;
import app.model.TicketRecord;
import app.model.BasketItem;
import app.model.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that collects serial numbers for one basket line. It shows one tab per direction
 * (outbound, then return) and one outbound tab per promotion candidate. Each tab's working Invoice
 * is kept in AppSession under its tab index.
 */
public class SerialEntryFragment extends DialogFragment implements View.OnClickListener, View.OnKeyListener {
    SerialEntryFragment serialForm;
    TabStatePagerAdapter pagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView titleLabel;
    TextView subtitleLabel;
    TextView stockNameLabel;
    TextView itemCountLabel;
    TextView enteredTotalLabel;
    TextView remainingTotalLabel;
    Button saveButton;
    Button backButton;
    /**
     * Must be set through setCartLineAndPromo before the view is created, because onCreateView
     * reads it at once; on save its lines are replaced by the lines gathered from the direction
     * tabs.
     */
    Invoice cartLine;
    Pricing promoLine;
    boolean outboundMissing = false;
    /**
     * getFirst enables the outbound tab and getSecond enables the return tab; onClick later relies
     * on the same flags to decide which tab results to check and collect.
     */
    Flags serialState = null;
    /**
     * Index of the first promotion tab. It stays -1 unless the receipt settings are deferred, and
     * setAltToplam compares against it to choose the stock label prefix.
     */
    int promoStartIndex = -1;
    int outboundIndex = -1;
    int returnIndex = -1;
    /**
     * After onCreateView, this is the index of the last promotion tab when candidates were found;
     * onClick reads tabs promoStartIndex through this value.
     */
    int lastLineIndex = -1;
    /**
     * pages and pageTitles are filled in the same order, so the title at each position names the
     * page at that position in the pager adapter.
     */
    final List<Fragment> pages = new ArrayList<>();
    List<String> pageTitles = new ArrayList<>();
    StokDao productRepository;
    StokFiyatDao promoRepository;
    StokSeriDao serialRepository;
    TicketRecord settings;

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop keeps the pair balanced, since
        // EventBus rejects a second registration of the same subscriber; Counter events are only
        // delivered while the dialog is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Called once after the view is built and then on every tab selection. Any index that is
     * neither the outbound nor the return index gets the promotion wording.
     */
    public void updateTabHeader(int itemPosition) {
        if(itemPosition == outboundIndex) {
            titleLabel.setText("ÇIKIŞ SERİ GİRİŞ EKRANI");
            subtitleLabel.setText("** (çıkış yaptığınız/sattığınız ürünlerin serilerini giriniz) **");;

        } else if(itemPosition == returnIndex) {
            titleLabel.setText("İADE SERİ GİRİŞ EKRANI");
            subtitleLabel.setText("** (iade aldığınız ürünlerin serilerini giriniz) **");;

        } else {
            titleLabel.setText("ÇIKIŞ SERİ GİRİŞ EKRANI");
            subtitleLabel.setText("** (promosyon stoğu için çıkış serilerini giriniz) **");;
        }

        // This reads the tab layout's selected position, not itemPosition, so the back button is
        // hidden on the first tab and also whenever there is only one page.
        if(pages.size() > 1 && tabLayout.getSelectedTabPosition() > 0) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        // On the last page the button saves and closes; on any other page, onClick uses the same
        // check to move to the next tab.
        if(itemPosition + 1 == pages.size()) {
            saveButton.setText("KAYDET");
        } else {
            saveButton.setText("İLERİ");
        }

        // Calls the Counter subscriber directly with the tab index, so the summary labels follow
        // the tab being shown.
        setAltToplam(new Counter(itemPosition));
    }

    /**
     * Call this before the dialog's view is created.
     */
    public void setCartLineAndPromo(Invoice cartLine, Pricing promoLine) {
        this.cartLine = cartLine;
        this.promoLine = promoLine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cari_is_sepet_seriformu, null);
        serialForm = this;
        productRepository = new StokDao();
        promoRepository = new StokFiyatDao();
        serialRepository = new StokSeriDao();

        tabLayout = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_tabLayout);
        viewPager = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_viewPager);
        // The receipt settings come from the basket line's receipt type. They decide whether
        // promotion tabs are built (isDeferred) and whether stock validation runs on save
        // (isMerged).
        settings = ReceiptType.findEntryByCode(cartLine.getCompany().getReceiptTypeId());
        serialState = EsoApp.getStockFlags(cartLine.getPaymentTerms(), settings);

        // Results are keyed by tab index, so clearing them first means every index read later
        // points to an Invoice stored by this dialog.
        AppSession.getInstance().clearResults();//Tüm sonuçlar

        // Both are cleared before the tab clones are taken. On save, the basket line gets its
        // lines back from the tab results.
        cartLine.setLines(null);
        cartLine.getCompany().setDescription(null);

        // Sekme sırası: çıkış, iade, ardından promosyon sekmeleri
        outboundIndex = serialState.getFirst() ? 0 : -1;
        // returnIndex is 1 when both directions are enabled, 0 when only return is, and -1 otherwise.
        returnIndex = serialState.getSecond() ? (serialState.getFirst() ? 1 : 0) : -1;

        // lastLineIndex becomes the index the first promotion tab will take: 2 when both
        // directions are enabled, 1 when only one is, 0 when neither is.
        if (returnIndex > -1) {
            lastLineIndex = returnIndex + 1;
        } else if (outboundIndex > -1) {
            lastLineIndex = outboundIndex + 1;
        } else {
            lastLineIndex = 0;
        }


        // Outbound tab: a clone of the basket line tagged with its tab index, pre-filled with one
        // outbound line per serial record of the line's stock.
        if (serialState.getFirst()) {
            OutgoingSerialsFragment frg = new OutgoingSerialsFragment();
            Invoice result = cartLine.clone();
            result.setCount(outboundIndex);
            frg.setDocument(result);
            pages.add(frg);
            pageTitles.add("ÇIKIŞ SERİSİ");
            List<LineItem> newOutgoingLines = new ArrayList<>();
            List<Transaction> entries = serialRepository.findByStokId(result.getPaymentTerms().getQuantity());

            if (entries != null && entries.size() > 0) {
                // Sepet miktarı seriler arasında sırayla dağıtılır
                double temp, total = result.getCompany().getQuantity();
                // The basket quantity is given to the serial records in the order the repository
                // returns them. Example: quantity 5 with records of 3 and 4 gives 3 to the first,
                // since 5 > 3 leaves 2, and then 2 to the second; any later record gets 0.
                for (Transaction it : entries) {

                    // When the remainder equals a record's amount, the else branch takes all of
                    // it, which gives the same result as the first branch.
                    if (total > it.getAmount()) {
                        temp = it.getAmount();
                        total -= it.getAmount();
                    } else {
                        temp = total;
                        total = 0;
                    }

                    // A line is added for every serial record, even when its assigned quantity is
                    // 0. The assigned quantity is passed in both of the last two arguments.
                    newOutgoingLines.add(
                            new LineItem(Direction.Cikis, it.getText(), it.getAmount(),
                                    it.getTimestamp(), temp, temp));
                }
            }

            result.setLines(newOutgoingLines);

            // The stored Invoice is the same object the page received, so the page and
            // setAltToplam see the same state through AppSession.
            AppSession.getInstance().setResultAt(outboundIndex, result);
        }

        // Return tab: the clone starts with an empty line list, so the user enters every return
        // serial.
        if (serialState.getSecond()) {
            IncomingSerialsFragment frg = new IncomingSerialsFragment();
            Invoice result = cartLine.clone();
            result.setCount(returnIndex);
            frg.setDocument(result);
            pages.add(frg);
            pageTitles.add("İADE SERİSİ");
            result.setLines(new ArrayList<LineItem>());

            AppSession.getInstance().setResultAt(returnIndex, result);
        }

        // Promotion tabs are only built for deferred receipt types. promoStartIndex is set even if
        // no candidate is found.
        if (settings.isDeferred()) {
            promoStartIndex = lastLineIndex;
            StokPromDao promotionRepository = new StokPromDao();
            // Candidates are chosen by customer, by the basket line's stock and by its quantity;
            // each candidate becomes its own outbound tab.
            List<Pricing> prom = EsoApp.getCandidatesByAmount(promotionRepository,
                    cartLine.createSettings().getPending(), cartLine.getPaymentTerms().getQuantity(),
                    cartLine.getCompany().getQuantity());

            if (prom.size() > 0) {
                int size = prom.size();
                for (int i = 0; i < size; i++) {
                    Pricing it = prom.get(i);
                    BasketItem promotionLine = new BasketItem();
                    promotionLine.setReceiptTypeId(cartLine.getCompany().getReceiptTypeId());
                    promotionLine.setLineType(LineType.PromKalem.getCode());
                    promotionLine.setCustomerId(cartLine.createSettings().getPending());
                    promotionLine.setStockId(it.getMargin());
                    // The promotion quantity is derived from the basket quantity through the
                    // candidate's roundToUnit, so the promotion tab's target can differ from the
                    // basket quantity.
                    promotionLine.setQuantity(it.roundToUnit(cartLine.getCompany().getQuantity()));

                    Product item = productRepository.findById(promotionLine.getStockId());
                    Invoice result = new Invoice(promotionLine, item,
                            promoRepository.getPrice(promotionLine.getStockId(),
                                    cartLine.createSettings().getPending()));
                    // Each promotion Invoice is tagged with the tab index it will take, which is
                    // also the AppSession key used below.
                    result.setCount(lastLineIndex);
                    OutgoingSerialsFragment frg = new OutgoingSerialsFragment();
                    frg.setDocument(result);
                    pages.add(frg);
                    // The tab title is "PROM " followed by the product name passed through
                    // substringSafe with a 0 to 25 range.
                    pageTitles.add("PROM " + PrintUtils.substringSafe(item.getName(), 0, 25));
                    List<LineItem> newOutgoingLines = new ArrayList<>();
                    // Serials for the promotion stock are spread over its records the same way as
                    // on the outbound tab, starting from the promotion quantity.
                    List<Transaction> entries = serialRepository.findByStokId(it.getMargin());

                    if (entries != null && entries.size() > 0) {
                        double temp, total = result.getCompany().getQuantity();
                        for (Transaction temp_it : entries) {

                            if (total > temp_it.getAmount()) {
                                temp = temp_it.getAmount();
                                total -= temp_it.getAmount();
                            } else {
                                temp = total;
                                total = 0;
                            }

                            newOutgoingLines.add(
                                    new LineItem(Direction.Cikis, temp_it.getText(),
                                            temp_it.getAmount(), temp_it.getTimestamp(), temp, temp));
                        }
                    }

                    result.setLines(newOutgoingLines);

                    AppSession.getInstance().setResultAt(lastLineIndex, result);
                    lastLineIndex++;
                }
                // Undoes the last increment so lastLineIndex names the last promotion tab.
                // Example: with both directions enabled and two candidates, the tabs are 2 and 3,
                // the loop ends at 4, and the value becomes 3.
                lastLineIndex--;
            }
        }

        pagerAdapter = new TabStatePagerAdapter(getChildFragmentManager(), pages, pageTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Only selection matters; each newly selected tab refreshes the header, the buttons and
        // the summary.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabHeader(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        titleLabel = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_lblBaslik);
        subtitleLabel = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_lblBaslikBilgi);
        stockNameLabel = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_lblStokAdi);
        itemCountLabel = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_lblSepetKalemMiktari);
        enteredTotalLabel = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_lblGirilenToplamSeriMiktari);
        remainingTotalLabel = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_lblKalanSeriMiktari);
        saveButton = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_btnKaydet);
        backButton = rootView.findViewById(R.id.fragment_cari_is_sepet_seriformu_btnGeri);
        productRepository = new StokDao();
        outboundMissing = !serialState.getFirst();

        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The root view must be focusable and focused to receive key events, including the back
        // key handled in onKey.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(this);

        // This runs after every label and button is bound, because updateTabHeader writes to them.
        updateTabHeader(0);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        //Touch ekran buton tıklamaları
        if (view.getId() == R.id.fragment_cari_is_sepet_seriformu_btnKaydet) {
            // Save acts as "next" on every tab except the last; only the last tab triggers
            // validation and the result.
            boolean finished = tabLayout.getSelectedTabPosition() + 1 == pages.size();
            if (!finished) {
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition() + 1);//Sonraki tabi set eder
            } else {
                String errorMessage = "";
                Invoice result;

                // The entered return total must equal the basket quantity exactly, as a double
                // comparison. The message ends with a newline so an outbound error can follow on
                // its own line.
                if(serialState.getSecond()) {
                    result = AppSession.getInstance().getResult(returnIndex);

                    if (result.totalIncoming() != result.getCompany().getQuantity()) {
                        errorMessage = "İade serilerinin toplam miktarı ile sepette girdiğiniz" +
                                " miktar aynı olmalıdır." + "\n" + "Kalem Miktarı: " +
                                NetworkUtils.formatMoney(result.getCompany().getQuantity()) +
                                "\nGirilen Miktar: " +
                                NetworkUtils.formatMoney(result.totalIncoming()) + "\nFark: " +
                                NetworkUtils.formatMoney(result.getCompany().getQuantity() - result.totalIncoming()) + "\n";

                    }
                }

                // Same exact-total rule for the outbound tab. Its text is appended, so both errors
                // can appear in one dialog.
                if(serialState.getFirst()) {
                    result = AppSession.getInstance().getResult(outboundIndex);

                    if (result.totalOutgoing() != result.getCompany().getQuantity()) {
                        errorMessage += "Çıkış serilerinin toplam miktarı ile sepette girdiğiniz" +
                                " miktar aynı olmalıdır." + "\n" + "Kalem Miktarı: " + NetworkUtils.formatMoney(result.getCompany().getQuantity())
                                + "\nGirilen Miktar: " +
                                NetworkUtils.formatMoney(result.totalOutgoing()) +
                                "\nFark: " +
                                NetworkUtils.formatMoney(result.getCompany().getQuantity() - result.totalOutgoing());

                    }
                }

                // The dialog stays open on any mismatch, so nothing is posted until the totals
                // match.
                if (!NetworkUtils.isNullOrEmpty(errorMessage)) {
                    MessageBox.showError(getChildFragmentManager(), errorMessage);
                    return;
                }

                // Only the lines returned by getPositiveLines from each enabled direction tab go
                // into the basket line, outbound first, then return.
                List<LineItem> cartLines = new ArrayList<>();

                if (serialState.getFirst()) {
                    result = AppSession.getInstance().getResult(outboundIndex);
                    cartLines.addAll(result.getPositiveLines());
                }

                if (serialState.getSecond()) {
                    result = AppSession.getInstance().getResult(returnIndex);
                    cartLines.addAll(result.getPositiveLines());
                }

                List<Invoice> promotionLines = new ArrayList<>();

                // Promotion Invoices are taken from promoStartIndex up to lastLineIndex, and only
                // when the stored results reach beyond lastLineIndex.
                if (settings.isDeferred() && AppSession.getInstance().getResults().size() > lastLineIndex) {
                    for (int i = promoStartIndex; i <= lastLineIndex; i++) {
                        promotionLines.add(AppSession.getInstance().getResult(i));
                    }
                }

                // The lines are set before validateStock so that the validation sees the serials
                // just entered.
                cartLine.setLines(cartLines);

                // With merged settings, stock validation over the basket line and the promotions
                // must produce no messages, or the dialog stays open and shows them.
                if (settings.isMerged()) {
                    MessageLog messageLog = EsoApp.validateStock(settings, cartLine, promotionLines);

                    if (messageLog.hasMessages()) {
                        MessageBox.showError(getChildFragmentManager(), messageLog.getText());
                        return;
                    }
                }

                // Subscribers receive the updated basket line and its promotion Invoices together;
                // the dialog closes right after posting.
                Pairing model = new Pairing(cartLine, promotionLines);
                EventBus.getDefault().post(model);
                dismiss();
            }
        } else if (view.getId() == R.id.fragment_cari_is_sepet_seriformu_btnGeri) {
            // Moves back one tab; on the first tab it does nothing.
            if (tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() > 0) {
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition() - 1);
            }
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        //Klavye tuşlarından geri tuşu
        final boolean[] onLock = {false};

        int result = keyEvent.getAction();

        // Only the release of the back key is handled, so one press acts once instead of on both
        // down and up.
        if (i == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {


                // Back steps to the previous tab first; the close confirmation only appears on the
                // first tab.
                if (tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() > 0) {
                    viewPager.setCurrentItem(tabLayout.getSelectedTabPosition() - 1);

                } else {
                    // The prompt warns that the entered data will be lost. The two answers are
                    // handled differently: accepting keeps the form open, and rejecting closes it.
                    if (!onLock[0]) {
                        onLock[0] = true;
                        MessageBox.confirm(getChildFragmentManager(), "Seri giriş ekranını kapatmak " +
                                "istediğinize emin misiniz?\nEkranda ki veriler kaybolacaktır.", new ResultListener() {
                            // Accepting only dismisses the confirmation box, so the user stays in
                            // the serial form.
                            @Override
                            public void onAccept(MessageBoxFragment source) {
                                onLock[0] = false;
                                source.dismiss();
                            }

                            // Rejecting dismisses the confirmation box and then the serial form
                            // itself.
                            @Override
                            public void onReject(MessageBoxFragment source) {
                                onLock[0] = false;
                                source.dismiss();
                                dismiss();//Formu kapatır
                            }
                        });
                    }

                }
            }
        }

        // Returns true for every key, so the root view consumes all key events it receives, not
        // only the back key.
        return true;
    }

    /**
     * Called directly by updateTabHeader and also through EventBus. The Counter value is a tab
     * index into AppSession.
     */
    @Subscribe
    public void setAltToplam(Counter model) {
        // A null result, for example an index with no stored tab, leaves the stock name as it is
        // and sets every quantity label to zero.
        Invoice result = AppSession.getInstance().getResult(model.getValue());

        if (result != null) {
            // Both directions are summed, so the total is correct for an outbound or a return tab
            // whichever direction its lines carry. Example: quantity 5 with 3 entered leaves 2
            // remaining.
            double enteredQuantity = result.totalIncoming() + result.totalOutgoing();
            double remaining = result.getCompany().getQuantity() - enteredQuantity;
            // Indexes from promoStartIndex onward are promotion tabs and get the "Prom Stok: "
            // prefix; when promoStartIndex is -1, every tab is labelled "Stok: ".
            stockNameLabel.setText((promoStartIndex > -1 && promoStartIndex <= model.getValue() ? "Prom Stok: " : "Stok: ") + result.getPaymentTerms().getName());
            itemCountLabel.setText(NetworkUtils.formatMoney(result.getCompany().getQuantity()));
            enteredTotalLabel.setText(NetworkUtils.formatMoney(enteredQuantity));
            remainingTotalLabel.setText(NetworkUtils.formatMoney(remaining));

            // Only an exact zero remainder turns the save button and the remaining label to the
            // teal colour; any other value, including a negative remainder from over-entry, shows
            // red.
            if (remaining == 0) {
                saveButton.setBackgroundColor(Color.parseColor("#3BB1A6"));
                remainingTotalLabel.setTextColor(Color.parseColor("#3BB1A6"));
            } else {
                saveButton.setBackgroundColor(Color.parseColor("#EF5350"));
                remainingTotalLabel.setTextColor(Color.RED);
            }
        } else {
            itemCountLabel.setText(NetworkUtils.formatMoney(0.0));
            enteredTotalLabel.setText(NetworkUtils.formatMoney(0.0));
            remainingTotalLabel.setText(NetworkUtils.formatMoney(0.0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window is stretched to the full screen width and height each time the dialog
        // resumes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(attrs);

        // The keyboard is brought up on resume so the user can start typing serials at once.
        EsoApp.showKeyboard(getContext());
    }
}

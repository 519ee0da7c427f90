/*
 * Shows a searchable stock list, narrowed by a group spinner, and opens the basket line detail
 * dialog for the stock the user taps. onCreateView binds the views and creates the DAOs and
 * session references, and onActivityCreated, which runs after it, fills the spinner and list and
 * attaches the listeners. The spinner choice is written to AppSession through setCurrencySymbol,
 * while the initial spinner selection and every search read AppSession.getCurrency(). Tapping a
 * row builds or reuses a basket line, hands it to CartItemDetailFragment and closes this dialog.
 */
package app.cart.serial;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import app.adapter.StockAdapter;
import app.auth.NetworkUtils;
import app.auth.EsoApp;
import app.auth.LineType;
import app.auth.ReceiptType;
import app.auth.AppSession;
import app.dao.BasketDao;
import app.dao.StokDao;
import app.dao.StokFiyatDao;
import app.data.Invoice;
import app.model.BasketItem;
import app.model.Customer;
import app.model.Product;
import app.model.ScoreConfig;
import app.model.TicketRecord;

import com.soldaza.esobayimobilapp.R;

import java.util.ArrayList;
import java.util.List;

public class StockListFragment extends DialogFragment {

    StockListFragment self;
    ListView stockListView;
    Spinner groupSpinner;
    EditText searchBox;
    AppSession session;
    List<Product> stocks;
    StockAdapter stockAdapter;
    List<String> groupCodes;
    StokDao stockRepository;
    StokFiyatDao detailRepository;
    BasketDao lineRepository;
    ArrayAdapter<String> groupAdapter;
    TicketRecord userSession;
    String filter = "";

    /**
     * Queries the DAO again on every call with the search text and the session value. The last
     * search argument is true only for the DepoSutToplamaIrsaliyesi receipt type. The adapter's
     * contents are then replaced with the result.
     */
    public void refreshStocks() {

        List<Product> stocks = new ArrayList<>();
        if (this.userSession.getReceiptType() == ReceiptType.DepoSutToplamaIrsaliyesi) {
            stocks = this.stockRepository.search(AppSession.getInstance().getCurrency(), searchBox.getText().toString(), AppSession.getInstance().getCurrentMode().isMerged(), true);
        } else {
            stocks = this.stockRepository.search(AppSession.getInstance().getCurrency(), searchBox.getText().toString(), AppSession.getInstance().getCurrentMode().isMerged(), false);
        }
        stockAdapter.clear();
        stockAdapter.addAll(stocks);
        stockAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the app is not set to remember the group choice, the stored selection is cleared,
        // so no group is preselected below.
        if (!AppSession.getInstance().getStats().isRememberStockGroupSelection()) {
            AppSession.getInstance().setCurrencySymbol(null);
        }

        // The first list shown comes from the session's records, not from a DAO search; the list
        // is only rebuilt later, through refreshStocks.
        this.stocks = this.session.getRecords();
        this.groupCodes = this.stockRepository.getGroupNames(AppSession.getInstance().getCurrentMode().isMerged());

        groupAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, groupCodes);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        groupSpinner.setAdapter(groupAdapter);
        if (!NetworkUtils.isNullOrEmpty(AppSession.getInstance().getCurrency())) {
            // ArrayAdapter.getPosition returns -1 when the stored value is not among the group
            // names.
            int index = groupAdapter.getPosition(AppSession.getInstance().getCurrency());
            groupSpinner.setSelection(index);
        }
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen group name is stored before the refresh, so the search and later
                // openings of this dialog can see it.
                AppSession.getInstance().setCurrencySymbol(parent.getSelectedItem().toString());
                refreshStocks();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        this.stockAdapter = new StockAdapter(requireActivity(), R.id.fragment_rehber_stok_lvStoklar, this.stocks);
        stockListView.setAdapter(stockAdapter);
        stockListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes this.stocks, the list the adapter was built with.
                Product stock = stocks.get(position);
                BasketItem record = new BasketItem();
                record.setReceiptTypeId(AppSession.getInstance().getCurrentMode().getGroupId());
                // The product's getQuantity value serves as the stock id here and in both lookups
                // below.
                record.setStockId(stock.getQuantity());

                // Without escalation, customer stays a new empty Customer and detail stays null.
                // The basket lookup then uses that empty customer's getPending value.
                Customer customer = new Customer();
                ScoreConfig detail = null;
                if (userSession.isEscalated()) {
                    customer = AppSession.getInstance().getSelected();
                    record.setCustomerId(customer.getPending());
                    detail = detailRepository.getPrice(stock.getQuantity(), customer.getPending());
                }
                // Reuse the basket line if this stock is already in the basket
                BasketItem cartItem = lineRepository.find(userSession.getGroupId(), customer.getPending(), stock.getQuantity(), LineType.AnaKalem.getCode());
                // An existing line is used as found, so the receipt type and customer set on the
                // new record apply only when no line matches.
                record = (cartItem != null ? cartItem : record);

                Invoice invoice = new Invoice(record, stock, detail);
                CartItemDetailFragment detailFragment = new CartItemDetailFragment();
                detailFragment.show(requireActivity().getSupportFragmentManager(), "fragment_cari_is_sepet_kalem_detay");
                // show commits its transaction asynchronously, so the item set right after it is
                // already in place when the detail fragment's lifecycle callbacks run.
                detailFragment.setCartItem(invoice);

                self.dismiss();
            }
        });

        // Refreshes on every key event, key down and key up alike, so one press searches twice.
        // Returning false lets the EditText still handle the key.
        searchBox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                refreshStocks();
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rehber_stok, null);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // These fields are set here because onActivityCreated depends on them and runs after
        // onCreateView.
        this.self = this;
        this.session = AppSession.getInstance();
        this.groupCodes = new ArrayList<>();
        this.stockRepository = new StokDao();
        this.detailRepository = new StokFiyatDao();
        this.lineRepository = new BasketDao();
        this.userSession = AppSession.getInstance().getCurrentMode();

        this.groupSpinner = rootView.findViewById(R.id.fragment_rehber_stok_cbStokGrupKodu);
        this.stockListView = rootView.findViewById(R.id.fragment_rehber_stok_lvStoklar);
        this.searchBox = rootView.findViewById(R.id.fragment_rehber_stok_txtAra);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard that the search box may have opened, when the dialog pauses.
        EsoApp.hideKeyboard(requireActivity());
    }
}

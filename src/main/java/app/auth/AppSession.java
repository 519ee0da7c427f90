/*
 * Keeps app-wide session state in one lazily created instance: the user profile, customers,
 * products and their labels, reference list entries, score configs, invoices being built, and UI
 * handles. Other code fills it through setters. Most getters return the stored reference, and
 * several give back an empty list or a default value when nothing is stored. Invoices are built by
 * joining basket items with a product lookup and, for some receipts, a score config. That step
 * reads the current mode, so setCurrentMode must be called before createResult or
 * buildKalemResults.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.dao.CihazLogDao;
import app.dao.StokDao;
import app.data.Invoice;
import app.model.BasketItem;
import app.model.Customer;
import app.model.ListEntry;
import app.model.NesneRolModel;
import app.model.PermissionEntry;
import app.model.Product;
import app.model.ReportRecord;
import app.model.Salesperson;
import app.model.ScoreConfig;
import app.model.TicketRecord;
import app.model.User;

public class AppSession {

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static AppSession session = null;
    private Context context;
    private Activity activity;
    private List<PermissionEntry> items;
    private List<Customer> tasks;
    private Salesperson stats;
    private String code;
    private String currencySymbol;
    private CihazLogDao database;
    private ReportRecord store;
    private Customer selected;
    private List<Product> records;
    private TicketRecord currentMode;
    private List<TicketRecord> groups;
    private List<Invoice> results;
    private List<String> labels;
    private User profile;
    private List<NesneRolModel> reports;
    private FragmentManager fragment;
    private List<ListEntry> entries;
    private boolean enabled;
    private List<ScoreConfig> answers;

    private AppSession() {
    }

    public static AppSession getInstance() {
        if (session == null) {
            session = new AppSession();
        }
        return session;
    }

    /**
     * Returns the first config in answers whose level equals eKrit and whose index equals urunID.
     * Otherwise it builds a new enabled config from the product, for example price 12.5 gives
     * maximum 12.5 and ratio 12.5. The new config is not added to answers, so each miss builds a
     * fresh object.
     */
    public ScoreConfig getOrCreateAnswer(int eKrit, int urunID) {
        ScoreConfig answer = null;
        if (answers != null && answers.size() > 0) {
            for(ScoreConfig a : getAnswers()) {
                if (a.getLevel() == eKrit && a.getIndex() == urunID)  {
                    answer = a;
                    break;
                }
            }
        }
        if (answer == null) {
            Product record = getRecord(urunID);
            // When the product lookup finds nothing, a blank product priced at 0.0 supplies the
            // defaults.
            if (record == null) {
                record = new Product();
                record.setPrice(0.0);
            }
            answer = new ScoreConfig();
            answer.setIndex(urunID);
            answer.setLevel(eKrit);
            answer.setMaximum(record.getPrice());
            answer.setRatio(record.getPrice());
            answer.setMode(record.getFormatVersion());
            answer.setEnabled(true);
        }
        return answer;
    }

    public List<ScoreConfig> getAnswers() {
        return answers;
    }

    public List<String> getLabels() {
        return labels;
    }

    public ReportRecord getStore() {
        return store;
    }

    public FragmentManager getFragment() {
        return fragment;
    }

    public String getCode() {
        // When NetworkUtils.isNullOrEmpty reports the stored code as null or empty, "0000" is
        // returned instead.
        return NetworkUtils.isNullOrEmpty(code) ? "0000" : code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTasks(List<Customer> tasks) {
        this.tasks = tasks;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCurrentMode(ReceiptType type) {
        // Stores the ReceiptType's TicketRecord entry, not the type itself. createResult later
        // reads its group.
        this.currentMode = type.getEntry();
    }

    public void setGroups(List<TicketRecord> groups) {
        this.groups = groups;
    }

    public void setResultAt(int index, Invoice result) {

        // Pad the list with nulls so that index is a valid position
        if (results == null || results.size() < index + 1) {
            if (results == null) {
                results = new ArrayList<>();
            }
            int start = Math.max(results.size(), 0);
            // Appends nulls from the current size up to index inclusive. With size 2 and index 4,
            // nulls go in at 2, 3 and 4, giving size 5 before the set. A negative index still
            // reaches set and throws.
            for (int i = start; i <= index; i++) {
                results.add(i, null);
            }
        }

        results.set(index, result);
    }

    public void setItems(List<PermissionEntry> items) {
        this.items = items;
    }

    public void setEntries(List<ListEntry> entries) {
        this.entries = entries;
    }

    public void setReports(List<NesneRolModel> reports) {
        this.reports = reports;
    }

    public void setProfile(User profile) {
        this.profile = profile;
    }

    public void setStats(Salesperson stats) {
        this.stats = stats;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setSelected(Customer selected) {
        this.selected = selected;
    }

    public void setAnswers(List<ScoreConfig> answers) {
        this.answers = answers;
    }

    /**
     * records must be non-null, or the loop throws.
     */
    public void setRecords(List<Product> records) {
        this.records = records;
        // Labels are the distinct non-empty product codes, sorted in natural string order. Codes
        // "B", "A", "B", "" give ["A", "B"]. They are rebuilt on every call.
        List<String> _labels = new ArrayList<>();
        for (Product r : this.records) {
            if (!NetworkUtils.isNullOrEmpty(r.getCode()) && !_labels.contains(r.getCode())) {
                String code = r.getCode();
                _labels.add(r.getCode());
            }
        }
        if (_labels.size() > 0) {
            Collections.sort(_labels);
        }
        this.labels = _labels;
    }

    public void setStore(ReportRecord store) {
        this.store = store;
    }

    public void setFragment(FragmentManager fragment) {
        this.fragment = fragment;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isProfileValid() {
        // Reports false when no profile is stored.
        return this.profile != null ? this.profile.isValid() : false;
    }

    public boolean isProfilePrepared() {
        // Reads through getInstance, which returns this same single instance.
        User p = AppSession.getInstance().getProfile();
        return p != null ? p.isPrepared() : false;
    }

    public void clearResults() {
        this.results = new ArrayList<>();
    }

    public Activity getActivity() {
        return activity;
    }

    public Invoice createResult(BasketItem item) {
        // The product is fetched from StokDao every time, not from records.
        Product p = AppSession.getInstance().getRecord(item.getProductId());
        ScoreConfig oKriter = null;
        // A score config is attached only for the FisIs receipt group when the item's detail uses
        // criteria. In every other case the Invoice gets null. The customer's pending value is
        // used as the config level. If findTask finds no customer, or currentMode is unset, this
        // throws.
        if (currentMode.getGroup() == ReceiptGroup.FisIs) {
            if (item.getDetail().usesCriteria()) {
                Customer t = AppSession.getInstance().findTask(item.getCustomerId());
                oKriter = AppSession.getInstance().getOrCreateAnswer(t.getPending(), item.getProductId());
            }
        }

        Invoice r = new Invoice(item, p, oKriter);
        return r;
    }

    public ArrayList<Invoice> buildKalemResults(List<BasketItem> items) {
        ArrayList<Invoice> list = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (BasketItem item : items) {
                // Only lines whose type equals the AnaKalem code become invoices; other lines are
                // skipped. A null or empty input gives an empty list.
                if (item.getLineType() == LineType.AnaKalem.getCode()) {
                    Invoice r = createResult(item);
                    list.add(r);
                }
            }
        }
        return list;
    }

    public Context getContext() {
        return context;
    }

    public List<Customer> getTasks() {
        // When unset, a new empty list is returned without being stored, so additions to it are
        // lost.
        return tasks != null ? tasks : new ArrayList<>();
    }

    public Customer findTask(int id) {
        Customer task = null;
        if (this.tasks != null && this.tasks.size() > 0) {
            for (Customer t : getTasks()) {
                // Customers are matched by their pending value. The first match wins, and null
                // comes back when none match.
                if (t.getPending() == id) {
                    task = t;
                    break;
                }
            }
        }
        return task;
    }

    public CihazLogDao getDatabase() {
        // A new CihazLogDao is made when none exists or when the existing one's db field is null.
        if (database == null) {
            database = new CihazLogDao();
        } else if (database.db == null) {
            database = new CihazLogDao();
        }
        return database;
    }

    public TicketRecord getCurrentMode() {
        return currentMode;
    }

    public List<TicketRecord> getGroups() {
        // Null and empty both give a new unstored empty list.
        return groups != null && groups.size() > 0 ? groups : new ArrayList<>();
    }

    public Invoice getResult(int index) {
        // Throws when results is null or index is out of range. Slots padded by setResultAt give
        // null.
        return results.get(index);
    }

    public List<Invoice> getResults() {
        return results;
    }

    public int getProfileLevel() {
        User p = getProfile();
        // Gives the profile's getKullaniciId value, or 0 without a profile.
        return p == null ? 0 : p.getKullaniciId();
    }

    public List<PermissionEntry> getItems() {
        return (items != null && items.size() > 0) ? items : new ArrayList<>();
    }

    public List<ListEntry> getEntriesForType(int value) {
        // Converts the integer code with ReferenceListType.fromCode before filtering.
        return getSortedEntries(ReferenceListType.fromCode(value));
    }

    public List<ListEntry> getSortedEntries(ReferenceListType type) {
        List<ListEntry> result = new ArrayList<>();
        // entries must be set, or this loop throws.
        for (ListEntry entry : entries) {
            if (entry.getRefListeGrupId() == type.getCode()) {
                result.add(entry);
            }
        }
        if (result.size() > 0) {
            // Sorts ascending by sequence number. Collections.sort is stable, so entries with
            // equal numbers keep their list order. Numbers 3, 1, 3 come out as 1, 3, 3.
            Collections.sort(result, new Comparator<ListEntry>() {
                @Override
                public int compare(ListEntry elem1, ListEntry elem2) {
                    return Integer.valueOf(elem1.getSiraNo()).compareTo(Integer.valueOf(elem2.getSiraNo()));
                }
            });
        }
        return result;
    }

    public List<NesneRolModel> getReports() {
        // Unlike getTasks, the created list is stored, so callers' additions persist.
        if (reports == null) {
            reports = new ArrayList<>();
        }
        return reports;
    }

    public User getProfile() {
        return profile;
    }

    public String getDefaultCurrency() {
        // A fixed lira sign, independent of the stored currency symbol.
        return "₺";
    }

    public Salesperson getStats() {
        // A new unstored Salesperson is returned when none is set.
        return stats == null ? new Salesperson() : stats;
    }

    public String getCurrency() {
        // Gives an empty string when no symbol is stored.
        return !NetworkUtils.isNullOrEmpty(currencySymbol) ? currencySymbol : "";
    }

    public Customer getSelected() {
        return selected;
    }

    public List<Product> getRecords() {
        return records;
    }

    public Product getRecord(int id) {
        // Queries a new StokDao on each call. getOrCreateAnswer guards against a null result.
        StokDao dao = new StokDao();
        return dao.findById(id);
    }

}

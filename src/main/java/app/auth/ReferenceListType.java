/*
 * Names six reference lists by numeric code and fetches their entries from the AppSession
 * singleton through getEntriesForType(code). lookupName, getItems and getItemArray read that
 * per-type list at call time, turning a name into its label or each entry into a ListItem.
 */
package app.auth;

import app.data.ListItem;
import app.model.ListEntry;

import java.util.ArrayList;
import java.util.List;

public enum ReferenceListType {
    tStokRefStokTuruId(1, "Stok Türü"),
    tCariRefCariTipiId(3, "Cari Tipi"),
    tFisUstBilgiRefFisTipiId(5, "Fiş Tipi"),
    tTahsilatRefTahsilatTipiId(8, "Tahsilat Tipi"),
    tTahsilatRefTahsilatYonuId(31, "Tahsilat Yönü"),
    tFisUstBilgiIdRefIadeTipiId(11, "İade Tipi");
    private int code;
    private String label;

    ReferenceListType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Codes are not contiguous (1, 3, 5, 8, 11, 31); the scan returns the matching constant
     * directly, or null when none matches.
     */
    public static ReferenceListType fromCode(int code) {
        ReferenceListType result = null;
        for (ReferenceListType t : ReferenceListType.values()) {
            if (t.code == code) {
                return t;
            }
        }
        return result;
    }

    /**
     * Returns the label of the first entry whose name equals listName; when the session list is
     * null, empty or has no such name, the fixed not-found message is returned instead of null.
     */
    public String lookupName(String listName) {
        String result = "Liste Adı bulunamadı!";

        List<ListEntry> list = AppSession.getInstance().getEntriesForType(code);
        if (list != null && list.size() > 0) {
            for (ListEntry e : list) {
                if (e.getName().equals(listName)) {
                    result = e.getLabel();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Passes through whatever the session returns for this code, with no filtering or conversion,
     * including null.
     */
    public List<ListEntry> getList() {
        return AppSession.getInstance().getEntriesForType(code);
    }

    /**
     * Wraps each entry's name, label and value in a new ListItem, keeping list order; a null or
     * empty session list yields an empty list rather than null.
     */
    public List<ListItem> getItems() {
        List<ListItem> result = new ArrayList<>();
        List<ListEntry> list = AppSession.getInstance().getEntriesForType(code);
        if (list != null && list.size() > 0) {
            for (ListEntry e : list) {
                result.add(new ListItem(e.getName(), e.getLabel(), e.getValue()));
            }
        }
        return result;
    }

    /**
     * Array form of getItems, so it is an empty array rather than null when the session has no
     * entries.
     */
    public ListItem[] getItemArray() {
        List<ListItem> targetList = getItems();
        return targetList.toArray(new ListItem[targetList.size()]);

    }

    public int getCode() {
        return code;
    }
}

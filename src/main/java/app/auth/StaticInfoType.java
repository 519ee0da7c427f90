/*
 * Lists ten kinds of static data, each with a code, a label and a cacheable flag, and at class
 * initialization builds one SelectableItem per constant for getAll to hand out. fromCode maps a
 * stored code back to its constant.
 */
package app.auth;

import app.data.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public enum StaticInfoType {
    CariSabitBilgileri(1, "Cari Sabit Bilgileri", true),
    CariRiskBilgileri(2, "Cari Risk Bilgileri", true),
    StokSabitBilgileri(3, "Stok Sabit Bilgileri", true),
    StokFiyatBilgileri(4, "Stok Fiyat Bilgileri", true),
    StokBakiyeBilgileri(5, "Stok Bakiye Bilgileri", true),
    PromasyonBilgileri(6, "Promosyon Bilgileri", true),
    ParametreBilgileri(7, "Parametreler", true),
    FisSabitBilgileri(8, "Fiş Sabit Bilgileri", true),
    TemsilciSabitBilgileri(9, "Temsilci Sabit Bilgileri", false),
    TasiyiciSabitBilgileri(10, "Taşıyıcı Sabit Bilgileri", false);

    /**
     * Shared across the enum and filled only by the static block below, in declaration order.
     */
    private static ArrayList<SelectableItem> cache = new ArrayList<>();
    private int code;
    private String label;
    private boolean cacheable;

    StaticInfoType(int code, String label, boolean cacheable) {
        this.code = code;
        this.label = label;
        this.cacheable = cacheable;
    }

    static {
        // The constants are created first and this list's initializer runs next, so values() is
        // complete and the list exists when the block fills it.
        for (StaticInfoType t : StaticInfoType.values()) {
            StaticInfoType.cache.add(new SelectableItem(t.code, t.label, t.cacheable));
        }
    }

    /**
     * Returns the shared list itself, not a copy, so any change a caller makes is seen by every
     * later caller.
     */
    public static List<SelectableItem> getAll() {
        return StaticInfoType.cache;
    }

    /**
     * Returns the constant whose code equals the argument, one of 1 to 10, or null otherwise.
     */
    public static StaticInfoType fromCode(int code) {
        StaticInfoType result = null;
        for (StaticInfoType t : StaticInfoType.values()) {
            if (t.code == code) {
                result = t;
                break;
            }
        }
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}

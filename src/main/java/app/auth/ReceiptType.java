/*
 * Defines twenty receipt types, each tied to a ReceiptGroup, a numeric code from 1 to 20 and a
 * label, and links them to TicketRecord entries held by the AppSession singleton. listByGroups and
 * listPermitted filter the session's records by group, listPermitted also requiring
 * DocumentPrintHelper.hasSavePermission for each record's receipt type, and both sort by version
 * ascending. findEntryByCode and getEntry return the session record whose group id equals a code.
 * Every lookup reads the session at call time, so results reflect whatever records it holds then.
 */
package app.auth;

import app.model.TicketRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum ReceiptType {
    SatisFaturasi(ReceiptGroup.FisIs, 1, "Satış Faturası"),
    SatisIrsaliyesi(ReceiptGroup.FisIs, 2, "Satış İrsaliyesi"),
    MusteriSiparisi(ReceiptGroup.FisIs, 3, "Sipariş"),
    IadeAlisIrsaliyesi(ReceiptGroup.FisIs, 4, "İade Alış İrsaliyesi"),
    IadeAlisFaturasi(ReceiptGroup.FisIs, 5, "İade Faturası"),
    DepoAracYukleme(ReceiptGroup.DepoIs, 6, "Araç Yükleme"),
    DepoAracBosaltma(ReceiptGroup.DepoIs, 7, "Araç Boşaltma"),
    Tahsilat(ReceiptGroup.TahsilatIs, 8, "Tahsilat"),
    DepoSutToplamaIrsaliyesi(ReceiptGroup.FisIs, 9, "Süt Toplama İrsaliyesi"),
    DepoKonsinyeIrsaliyesi(ReceiptGroup.FisIs, 10, "Konsinye İrsaliyesi"),
    DepoBirebirDegisimFisi(ReceiptGroup.FisIs, 11, "Birebir Değişim Fişi"),
    DepoIadeKonsinyeIrsaliyesi(ReceiptGroup.FisIs, 12, "İade Konsinye İrsaliyesi"),
    DatFisi(ReceiptGroup.FisIs, 13, "DAT - Depolar Arası Transfer"),
    DevirGirisFisi(ReceiptGroup.FisIs, 14, "Devir Giriş Fişi"),
    DevirCikisFisi(ReceiptGroup.FisIs, 15, "Devir Çıkış Fişi"),
    SaticiSiparisFisi(ReceiptGroup.FisIs, 16, "Satıcı Siparişi"),
    SubeDatFisi(ReceiptGroup.FisIs, 17, "SUB - Şube Depoları Arası Transfer"),
    TasimaIrsaliyesi(ReceiptGroup.FisIs, 18, "Taşıma İrsaliyesi"),
    AlisIrsaliyesi(ReceiptGroup.FisIs, 19, "Alış İrsaliyesi"),
    AlisFaturasi(ReceiptGroup.FisIs, 20, "Alış Faturası");
    private ReceiptGroup group;
    private int code;
    private String label;

    ReceiptType(ReceiptGroup group, int code, String label) {
        this.group = group;
        this.code = code;
        this.label = label;
    }

    /**
     * Builds and returns a new list, so the session's list keeps its order. A null varargs array
     * returns an empty list; calling with no arguments passes an empty array, which matches no
     * record and also yields an empty list.
     */
    public static List<TicketRecord> listPermitted(ReceiptGroup... receiptGroups) {
        List<TicketRecord> result = new ArrayList<>();
        if (receiptGroups == null) {
            return result;
        }
        // An empty session list skips both filtering and sorting and returns the empty result.
        if (AppSession.getInstance().getGroups().size() > 0) {
            for (TicketRecord e : AppSession.getInstance().getGroups()) {
                // A record passes if its group is among those requested or if Tumu was requested;
                // e.g. listPermitted(Tumu) considers every record, while listPermitted(DepoIs)
                // keeps only DepoIs records.
                if (Arrays.asList(receiptGroups).contains(e.getGroup()) || Arrays.asList(receiptGroups).contains(ReceiptGroup.Tumu)) {

                    // Records that pass the group test are still left out when the save-permission
                    // check for their receipt type returns false.
                    if (DocumentPrintHelper.hasSavePermission(e.getReceiptType())) {
                        result.add(e);
                    }
                }
            }
            // Orders by getVersion ascending; Collections.sort is stable, so records with equal
            // versions keep the session's order. Example: versions 3, 1, 2 come out as 1, 2, 3.
            Collections.sort(result, new Comparator<TicketRecord>() {
                @Override
                public int compare(TicketRecord o1, TicketRecord o2) {
                    return Integer.valueOf(o1.getVersion()).compareTo(Integer.valueOf(o2.getVersion()));
                }
            });
        }
        return result;
    }

    /**
     * Applies the same group filter, null handling and version sort as listPermitted but never
     * consults DocumentPrintHelper, so every group-matching record is returned.
     */
    public static List<TicketRecord> listByGroups(ReceiptGroup... receiptGroups) {
        List<TicketRecord> result = new ArrayList<>();
        if (receiptGroups == null) {
            return result;
        }
        if (AppSession.getInstance().getGroups().size() > 0) {
            for (TicketRecord e : AppSession.getInstance().getGroups()) {
                if (Arrays.asList(receiptGroups).contains(e.getGroup()) || Arrays.asList(receiptGroups).contains(ReceiptGroup.Tumu)) {
                    result.add(e);
                }
            }
            Collections.sort(result, new Comparator<TicketRecord>() {
                @Override
                public int compare(TicketRecord o1, TicketRecord o2) {
                    return Integer.valueOf(o1.getVersion()).compareTo(Integer.valueOf(o2.getVersion()));
                }
            });
        }
        return result;
    }

    /**
     * Linear search over the codes 1 to 20; any other id returns null.
     */
    public static ReceiptType fromCode(int id) {
        ReceiptType result = null;
        for (ReceiptType e : ReceiptType.values()) {
            if (e.code == id) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first session record whose group id equals the given code, or null; unlike
     * getEntry it accepts any number, not just a constant's own code.
     */
    public static TicketRecord findEntryByCode(int code) {
        TicketRecord result = null;
        for (TicketRecord e : AppSession.getInstance().getGroups()) {
            if (e.getGroupId() == code) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Finds the first session record whose group id equals this constant's code, e.g.
     * SatisFaturasi matches a record with group id 1, and returns null when there is none. The
     * size check only skips the loop, so the result equals findEntryByCode(getCode()).
     */
    public TicketRecord getEntry() {
        if (AppSession.getInstance().getGroups().size() > 0) {
            for (TicketRecord e : AppSession.getInstance().getGroups()) {
                if (e.getGroupId() == this.code) {
                    return e;
                }
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}

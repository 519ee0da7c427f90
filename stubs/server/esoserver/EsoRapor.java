// Stand-in for the company's REST server (tests and the start command only): the report texts
// (printer text of raporalyazici, content of the report and e-document PDFs) computed from
// EsoVeri's data, and a minimal PDF writer (Courier text, 50 lines a page).
package esoserver;

import com.google.gson.*;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static esoserver.EsoVeri.*;

final class EsoRapor {

    private static final int GENISLIK = 48, SAYFA_SATIRI = 50;
    private static final DateTimeFormatter GUN = DateTimeFormatter.ofPattern("dd.MM.yyyy"), SAAT = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    /** Report codes of the reports setting: 4 customer statement (last 30 days), 5 stock balances, 6 day-end of the user. Null for others. */
    static List<String> metin(EsoVeri v, int kod, int kullaniciId, int tekCariId) {
        if (kod < 4 || kod > 6) return null;
        List<String> l = new ArrayList<>();
        baslik(v, l, kod == 4 ? "CARI EKSTRE" : kod == 5 ? "STOK BAKIYE RAPORU" : "GUN SONU RAPORU");
        if (kod == 5) {
            for (Map.Entry<Integer, JsonObject> e : v.stoklar.entrySet()) {
                l.add(sag(s(e.getValue(), "StokKodu") + " " + s(e.getValue(), "StokAdi"), 36) + sol(para(v.bakiye.getOrDefault(e.getKey(), 0.0)), 12));
                for (Map.Entry<String, Double> sr : v.seriBakiye.getOrDefault(e.getKey(), Map.of()).entrySet())
                    if (sr.getValue() > 0) l.add(sag("   Seri " + sr.getKey(), 36) + sol(para(sr.getValue()), 12));
            }
            return l;
        }
        // the same rows as the customer reports 001 and 003
        JsonArray cari = new JsonArray();
        if (tekCariId > 0) cari.add(tekCariId);
        LocalDateTime simdi = LocalDateTime.now();
        JsonObject istek = EsoVeri.o("RaporKodu", kod == 4 ? 1 : 3, "CariId", cari, "BitTarih", EsoVeri.TARIH.format(simdi),
                "BasTarih", EsoVeri.TARIH.format(kod == 4 ? simdi.minusDays(30) : simdi));
        JsonArray satirlar = ((JsonObject) v.cariRapor(EsoVeri.o("KullaniciId", kullaniciId), istek)).getAsJsonArray("Rapor");
        String onceki = "";
        double fis = 0, tahsilat = 0;
        for (JsonElement r : satirlar) {
            if (kod == 4) {
                if (!s(r, "CariKodu").equals(onceki)) l.add((onceki = s(r, "CariKodu")) + " " + s(r, "CariAdi"));
                l.add(sag(s(r, "Tarih") + " " + s(r, "HareketTuru"), 24) + sol(para(d(r, "Giris") - d(r, "Cikis")), 12) + sol(para(d(r, "Bakiye")), 12));
            } else {
                if (s(r, "TahTipi").isEmpty()) fis += d(r, "GenelToplam"); else tahsilat += d(r, "GenelToplam");
                l.add(sag(s(r, "BelgeTipi") + " " + s(r, "FisNo"), 36) + sol(para(d(r, "GenelToplam")), 12));
                l.add("   " + s(r, "CariAdi"));
            }
        }
        if (kod == 6) {
            l.add(sag("Fis toplami:", 36) + sol(para(fis), 12));
            l.add(sag("Tahsilat toplami:", 36) + sol(para(tahsilat), 12));
        }
        return l;
    }

    /** Text of one uploaded receipt for the e-document view. */
    static List<String> belgeMetni(EsoVeri v, EsoVeri.Belge bl) {
        List<String> l = new ArrayList<>();
        JsonObject u = bl.veri().getAsJsonObject("FisUstBilgi"), c = v.cariler.get(bl.cariId());
        int eBelge = i(u, "RefEBelgeTuruId");
        baslik(v, l, (eBelge == 1 ? "e-FATURA" : eBelge == 2 ? "e-ARSIV FATURA" : eBelge == 3 ? "e-IRSALIYE" : "BELGE") + " - " + s(v.fisTipleri.get(bl.tip()), "Ad"));
        l.add("Belge No: " + bl.no() + "   Tarih: " + GUN.format(bl.tarih()));
        if (c != null) l.add("Sayin: " + s(c, "CariAdi") + " (" + s(c, "CariKodu") + ")  VD/VN: " + s(c, "VergiDairesi") + " " + s(c, "VergiNo"));
        if (!bl.aktif()) l.add("*** IPTAL EDILMIS BELGE ***");
        l.add(sag("Stok", 20) + sol("Miktar", 9) + sol("Fiyat", 9) + sol("Tutar", 10));
        for (JsonElement h : dizi(bl.veri(), "FisStokHareket")) {
            JsonObject st = v.stoklar.get(i(h, "RefStokId"));
            l.add(sag(st == null ? "?" : s(st, "StokAdi"), 20) + sol(para(d(h, "Miktar")), 9) + sol(para(d(h, "StokBirimFiyat")), 9) + sol(para(d(h, "GenelToplam")), 10));
        }
        l.add(sag("Net toplam:", 36) + sol(para(d(u, "NetToplam")), 12));
        l.add(sag("KDV:", 36) + sol(para(d(u, "KdvToplam")), 12));
        l.add(sag("Genel toplam:", 36) + sol(para(d(u, "GenelToplam")), 12));
        return l;
    }

    private static void baslik(EsoVeri v, List<String> l, String ad) {
        l.add(s(v.seed.get("Sube"), "SubeAdi"));
        l.add(ad + "   " + SAAT.format(LocalDateTime.now()));
        l.add("-".repeat(GENISLIK));
    }

    private static String para(double x) { return String.format(Locale.GERMANY, "%,.2f", x); }

    private static String sag(String s, int n) { return s.length() >= n ? s.substring(0, n - 1) + " " : s + " ".repeat(n - s.length()); }

    private static String sol(String s, int n) { return s.length() >= n ? s : " ".repeat(n - s.length()) + s; }

    /** A PDF 1.4 file of the lines: Catalog, Pages, Courier font, then a page and its content per 50 lines. */
    static byte[] pdf(List<String> satirlar) {
        List<String> nesneler = new ArrayList<>();
        int sayfa = Math.max(1, (satirlar.size() + SAYFA_SATIRI - 1) / SAYFA_SATIRI);
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < sayfa; p++) kids.append(4 + 2 * p).append(" 0 R ");
        nesneler.add("<< /Type /Catalog /Pages 2 0 R >>");
        nesneler.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + sayfa + " >>");
        nesneler.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < sayfa; p++) {
            StringBuilder icerik = new StringBuilder("BT /F1 9 Tf 14 TL 40 800 Td\n");
            for (String s : satirlar.subList(p * SAYFA_SATIRI, Math.min(satirlar.size(), (p + 1) * SAYFA_SATIRI)))
                icerik.append('(').append(kacir(s)).append(") Tj T*\n");
            icerik.append("ET");
            nesneler.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            nesneler.add("<< /Length " + icerik.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + icerik + "\nendstream");
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        yaz(o, "%PDF-1.4\n");
        long[] konum = new long[nesneler.size()];
        for (int n = 0; n < nesneler.size(); n++) {
            konum[n] = o.size();
            yaz(o, (n + 1) + " 0 obj\n" + nesneler.get(n) + "\nendobj\n");
        }
        int xref = o.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (nesneler.size() + 1) + "\n0000000000 65535 f \n");
        for (long k : konum) x.append(String.format("%010d 00000 n \n", k));
        x.append("trailer\n<< /Size ").append(nesneler.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        yaz(o, x.toString());
        return o.toByteArray();
    }

    /** Escapes PDF string syntax; letters outside WinAnsi (ğ ş ı İ Ğ Ş) are written without their marks. */
    private static String kacir(String s) {
        String t = s.replace('ğ', 'g').replace('Ğ', 'G').replace('ş', 's').replace('Ş', 'S').replace('ı', 'i').replace('İ', 'I');
        StringBuilder b = new StringBuilder();
        for (char c : t.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\');
            b.append(c < 256 ? c : '?');
        }
        return b.toString();
    }

    private static void yaz(ByteArrayOutputStream o, String s) {
        o.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}

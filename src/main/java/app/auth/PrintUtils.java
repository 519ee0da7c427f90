package app.auth;

import app.data.Grid;
import app.model.Message;
import app.model.Receipt;
import app.model.ShipmentRecord;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * DocumentPrinter'ın yardımcıları: dizayn listelerinde arama/süzme, sayıyı yazıya çevirme,
 * doldurma ve taşmayan alt metin.
 */
public class PrintUtils {

    private static final String[] BIRLER = {"", "Bir", "İki", "Üç", "Dört", "Beş", "Altı", "Yedi", "Sekiz", "Dokuz"};
    private static final String[] ONLAR = {"", "On", "Yirmi", "Otuz", "Kırk", "Elli", "Altmış", "Yetmiş", "Seksen", "Doksan"};
    private static final String[] BASAMAKLAR = {"", "Bin", "Milyon", "Milyar", "Trilyon", "Katrilyon"};

    /** Dizayn modeli (EvrakDizaynModelId). */
    public static Message findFirstById(List<Message> list, int id) {
        for (Message m : list) {
            if (m.getPriority() == id) return m;
        }
        return null;
    }

    /** Dizayn model alanı (EvrakDizaynModelAlanId). */
    public static Receipt findGroupById(List<Receipt> list, int id) {
        for (Receipt r : list) {
            if (r.getYear() == id) return r;
        }
        return null;
    }

    /** Bir modelin (RefEvrakDizaynModelId) hücreleri. */
    public static List<ShipmentRecord> filterListBySCode(List<ShipmentRecord> list, int modelId) {
        List<ShipmentRecord> result = new ArrayList<>();
        for (ShipmentRecord s : list) {
            if (s.getQuantity() == modelId) result.add(s);
        }
        return result;
    }

    /** Aynı sayfadaki parçalar. */
    public static List<Grid.Span> filterListByCode(List<Grid.Span> list, int pageNo) {
        List<Grid.Span> result = new ArrayList<>();
        for (Grid.Span s : list) {
            if (s.getIndex() == pageNo) result.add(s);
        }
        return result;
    }

    /** Satır numarasına göre parça. */
    public static Grid.Span.Fragment2 findSubItemById(List<Grid.Span.Fragment2> list, int value) {
        for (Grid.Span.Fragment2 f : list) {
            if (f.getValue() == value) return f;
        }
        return null;
    }

    /** Soldan fillCharacter ile totalLength uzunluğa tamamlar; uzun metin olduğu gibi döner. */
    public static String padLeft(String source, int totalLength, char fillCharacter) {
        StringBuilder sb = new StringBuilder();
        String text = source == null ? "" : source;
        for (int i = text.length(); i < totalLength; i++) sb.append(fillCharacter);
        return sb.append(text).toString();
    }

    /** Sağdan fillCharacter ile totalLength uzunluğa tamamlar; uzun metin olduğu gibi döner. */
    public static String padRight(String source, int totalLength, char fillCharacter) {
        StringBuilder sb = new StringBuilder(source == null ? "" : source);
        while (sb.length() < totalLength) sb.append(fillCharacter);
        return sb.toString();
    }

    /** start'tan itibaren en fazla length karakter; sınır dışı istekler kırpılır, hata atmaz. */
    public static String substringSafe(String text, int start, int length) {
        if (text == null) return "";
        if (start < 0) start = 0;
        if (start >= text.length() || length <= 0) return "";
        int end = Math.min(text.length(), start + length);
        return text.substring(start, end);
    }

    /**
     * Tutarı Türkçe yazıya çevirir: 1250.5 → "Bin İki Yüz Elli TL Elli Kr".
     *
     * @param ondalikCevrilsinMi ondalık kısım da yazıya çevrilsin mi
     * @param ondalikSayisi      ondalık kısmın basamak sayısı (0 ise 2)
     * @param tamKesimSonEk      tam kısmın ardına yazılan ek (TL)
     * @param ondalikKesimSonEk  ondalık kısmın ardına yazılan ek (Kr)
     */
    public static String numberToTurkishWords(double value, boolean ondalikCevrilsinMi, byte ondalikSayisi, String tamKesimSonEk, String ondalikKesimSonEk) {
        int hane = ondalikSayisi > 0 ? ondalikSayisi : 2;
        BigDecimal sayi = BigDecimal.valueOf(Math.abs(value)).setScale(hane, RoundingMode.HALF_UP);
        long tam = sayi.longValue();
        long ondalik = sayi.subtract(BigDecimal.valueOf(tam)).movePointRight(hane).longValue();

        StringBuilder sb = new StringBuilder();
        if (value < 0) sb.append("Eksi ");
        sb.append(tam == 0 ? "Sıfır" : wholeToWords(tam));
        if (!NetworkUtils.isNullOrEmpty(tamKesimSonEk)) sb.append(" ").append(tamKesimSonEk);
        if (ondalikCevrilsinMi && ondalik > 0) {
            sb.append(" ").append(wholeToWords(ondalik));
            if (!NetworkUtils.isNullOrEmpty(ondalikKesimSonEk)) sb.append(" ").append(ondalikKesimSonEk);
        }
        return sb.toString();
    }

    private static String wholeToWords(long sayi) {
        List<String> parcalar = new ArrayList<>();
        int basamak = 0;
        while (sayi > 0) {
            int grup = (int) (sayi % 1000);
            if (grup > 0) {
                String yazi = groupToWords(grup);
                // "Bir Bin" değil "Bin"
                if (basamak == 1 && grup == 1) yazi = "";
                String ek = BASAMAKLAR[basamak];
                parcalar.add(0, (yazi + " " + ek).trim());
            }
            sayi /= 1000;
            basamak++;
        }
        return String.join(" ", parcalar);
    }

    private static String groupToWords(int grup) {
        int yuz = grup / 100;
        int on = (grup % 100) / 10;
        int bir = grup % 10;
        StringBuilder sb = new StringBuilder();
        if (yuz > 0) sb.append(yuz > 1 ? BIRLER[yuz] + " " : "").append("Yüz ");
        if (on > 0) sb.append(ONLAR[on]).append(" ");
        if (bir > 0) sb.append(BIRLER[bir]);
        return sb.toString().trim();
    }
}

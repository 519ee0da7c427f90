/*
 * Static helpers for connectivity checks, string padding and trimming, German-locale number
 * formatting, comma-separated integer lists, Gson JSON, Base64, and Calendar-based dates. Several
 * helpers catch exceptions and return fallbacks instead of throwing: −1, an empty list, an empty
 * string, or a fixed error JSON. The number formatters use Locale.GERMAN, so the decimal separator
 * is a comma and grouping uses dots. formatQuantity and formatDecimalTrimZeros build on
 * formatDecimal and then strip the zero fraction.
 */
package app.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NetworkUtils {

    public static boolean isOnline() {
        // When the session's enabled flag is set, the method reports offline without querying the
        // system.
        if (AppSession.getInstance().isEnabled()) return false;
        boolean Result = false;
        ConnectivityManager conMgr = (ConnectivityManager) AppSession.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which is why it is
        // null-checked before isConnected.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            Result = true;
        }
        return Result;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public static boolean isNullOrEmpty(String gelen) {
        // The literal text "null" also counts as empty, which covers values that were stringified
        // from a null.
        return gelen == null || gelen.isEmpty() || gelen.equals("null");
    }

    public static String base64Encode(byte[] source) {
        return Base64.encodeToString(source, Base64.DEFAULT);
    }

    public static double roundHalfUp(double d, int hane) {
        DecimalFormat decimalFormat = new DecimalFormat("#." + PrintUtils.padLeft("", hane, '#'));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // The formatter uses the default locale, which may emit a comma decimal separator, and
        // parseDouble needs a dot. For example, 1.25 with hane 1 rounds half-up to "1.3" and
        // returns 1.3.
        return Double.parseDouble(decimalFormat.format(d).replace(",", "."));

    }

    public static int getDayOfWeek() {
        Calendar calender = Calendar.getInstance();
        // Calendar numbers days from 1 (Sunday) to 7 (Saturday).
        return calender.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * A null or empty source and any source already at least totalLength long come back unchanged.
     * For example, "7" padded to 3 with '0' gives "007".
     */
    public static String padLeft(String source, int totalLength, char fillCharacter) {
        String Result = source;
        if (Result == null) return Result;
        if (Result.equals("")) return Result;
        if (Result.length() > 0 && Result.length() < totalLength) {
            for (int i = 0; i < (totalLength - source.length()); i++) {
                Result = fillCharacter + Result;
            }
        }
        return Result;
    }

    /**
     * Unlike padLeft, a null source is padded as if it were empty: null, 3, '-' gives "---".
     * However, null is returned as-is when totalLength ≤ 0.
     */
    public static String padRight(String source, int totalLength, char fillCharacter) {
        String Result = source;
        String baseText = source == null ? "" : source;
        if (baseText.length() < totalLength) {
            Result = baseText;
            for (int i = 0; i < (totalLength - baseText.length()); i++) {
                Result += fillCharacter;
            }
        }
        return Result;
    }

    public static String trimTrailing(String baseText, String charsToTrim) {
        // charsToTrim is placed inside a regex character class, so characters such as ], ^, \ or -
        // keep their regex meaning. For example, "1,500" trimmed of "0" gives "1,5".
        String Result = baseText.replaceAll("[" + charsToTrim + "]+$", "");
        return Result;
    }

    public static String formatMoney(double deger) {
        return formatDecimal(deger, 2);
    }

    public static String formatQuantity(double deger) {
        String Result;
        // For example, 1.5 gives "1,50000000", then "1,5". For 10, the zero trim stops at the
        // comma ("10,"), and the second trim yields "10".
        Result = formatDecimal(deger, 8);
        Result = trimTrailing(Result, "0");
        Result = trimTrailing(Result, ",");
        return Result;
    }

    public static long parseLongOrDefault(String sayiString) {
        try {
            return Long.parseLong(sayiString);
        } catch (Exception ex) {
            ex.printStackTrace();
            // −1 is also the result of successfully parsing "-1", so callers cannot tell a failure
            // apart from that value.
            return -1;
        }
    }

    public static List<Integer> splitIntegers(String sayilar) {
        try {
            if (NetworkUtils.isNullOrEmpty(sayilar)) return new ArrayList<Integer>();
            List<Integer> Result = new ArrayList<Integer>();
            String[] Sayilar = sayilar.split(",");
            for (String s : Sayilar) {
                // Integer.parseInt does not trim whitespace, so "1, 2" fails. Any bad element
                // makes the whole result an empty list.
                Result.add(Integer.parseInt(s));
            }
            return Result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<Integer>();
        }
    }

    public static String joinIntegers(List<Integer> sayilar) {
        try {
            String Result = "";
            if (sayilar != null && sayilar.size() > 0) {
                Result = TextUtils.join(",", sayilar);
            }
            return Result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String formatDecimal(double deger, int decimalSize) {
        String Result;
        // German format uses dots to group thousands and a comma for decimals, and rounds
        // half-even by default. For example, 1234.5 with 2 decimals gives "1.234,5", which is
        // padded below to "1.234,50".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(decimalSize > 0 ? decimalSize : 0);
        Result = nf.format(deger);
        String[] parca = Result.split(",");
        String sonuc = parca[0];
        String kusurat = parca.length > 1 ? parca[1] : "";
        // Whole numbers come back without a fraction, so 3.0 with 2 decimals becomes "3" and then
        // "3,00".
        if (isNullOrEmpty(kusurat) && decimalSize > 0) {
            Result = sonuc + "," + PrintUtils.padRight("", decimalSize, '0');
        } else {
            if (decimalSize > 0) {
                if (kusurat.length() < decimalSize) {
                    Result = sonuc + "," + PrintUtils.padRight(kusurat, decimalSize, '0');
                }
            }
        }
        return Result;
    }

    public static String formatDecimalNoSeparator(double deger, int decimalSize) {
        // Drops the grouping dots, so 1234.5 with 2 decimals gives "1234,50".
        return formatDecimal(deger, decimalSize).replaceAll("\\.", "");
    }

    public static String formatDecimalTrimZeros(double deger, int decimalSize) {
        String Result = formatDecimal(deger, decimalSize);
        if (!isNullOrEmpty(Result)) {
            String[] parca = Result.split(",");
            String kusurat = parca.length > 1 ? parca[1] : "";
            String sifirlar = padRight("", decimalSize, '0');
            // An all-zero fraction falls back to the 0-decimal form: 3.0 with 2 decimals gives "3"
            // instead of "3,00", while 3.5 stays "3,50".
            if (isNullOrEmpty(kusurat) || kusurat.equals(sifirlar)) {
                Result = formatDecimal(deger, 0);
            }
        }
        return Result;
    }

    public static <T> T fromJson(Class<T> genericClass, String jsonString) {
        // Unlike toJson, parse errors from Gson are not caught here and reach the caller.
        return new Gson().fromJson(jsonString, genericClass);
    }

    public static <T> String toJson(T object) {
        String Result;
        try {
            Result = new Gson().toJson(object);
        } catch (Exception e) {
            // Serialization failures yield this fixed JSON object instead of an exception.
            Result = "{\"Hata\": \"Nesneyi JSON'a çevirme hata aldı.\"}";
        }
        return Result;
    }

    public static byte[] base64Decode(String source) {
        return Base64.decode(source, Base64.DEFAULT);
    }

    public static String joinLines(List<String> satirlar) {
        String Result = "";
        if (satirlar != null && satirlar.size() > 0) {
            Result = TextUtils.join("\n", satirlar);
        }
        return Result;
    }

    public static String formatDate(Date gelen) {
        if (gelen == null) return "";
        java.text.SimpleDateFormat simpleDate = new java.text.SimpleDateFormat("dd.MM.yyyy");
        return simpleDate.format(gelen);
    }

    public static Date now() {
        return Calendar.getInstance().getTime();
    }

    public static Date nowPlusSeconds(int seconds) {
        if (seconds == 0) return NetworkUtils.now();

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.SECOND, seconds);
        return cal.getTime();
    }

    public static Date addSeconds(Date gelen, int seconds) {
        // With 0 seconds the same Date instance is returned, even if it is null. With any other
        // value, a null date is offset from the current time.
        if (seconds == 0) return gelen;

        Calendar cal = Calendar.getInstance();
        if (gelen != null) {
            cal.setTime(gelen);
        }
        cal.add(Calendar.SECOND, seconds);
        return cal.getTime();
    }


    public static String formatDateTime(Date gelen) {
        if (gelen == null) return "";
        java.text.SimpleDateFormat simpleDate = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
        return simpleDate.format(gelen);
    }

    /**
     * Hour, minute, second and millisecond are set to zero.
     */
    public static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year(), month(), dayOfMonth(), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static int year() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int month() {
        // The month is zero-based (January is 0), which matches what Calendar.set expects in
        // today().
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int dayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int yearOf(Date gelen) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(gelen);
        return calendar.get(Calendar.YEAR);
    }


}

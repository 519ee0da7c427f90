// Stand-in for the company's REST server (the app's api/* Retrofit interfaces and the two PDF
// downloads), for tests and the start command only; not part of the app. Plain JDK HTTP server +
// Gson, bound to 127.0.0.1. Data and rules live in EsoVeri, report texts and PDFs in EsoRapor,
// the seed data in seed.json (loaded from the classpath).
package esoserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

public class EsoServer {

    /** A handler's answer: Veri.Veri of the envelope, its message and its Durum. */
    record Sonuc(JsonElement veri, String mesaj, boolean durum) { }

    /** Thrown by a rule: answered as HTTP 200 with Durum=false and the message. */
    static final class Red extends RuntimeException {
        Red(String mesaj) { super(mesaj); }
    }

    private interface Islem { Object calistir(JsonObject kullanici, JsonObject govde); }

    /** yetki: 0 none, 1 token read when valid, 2 token required. anahtar: x-api-key seed name. */
    private record Rota(int versiyon, int yetki, String anahtar, Islem islem) { }

    private record Cevap(int kod, String tur, byte[] govde) { }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService havuz = Executors.newFixedThreadPool(4);
    private final String url;
    private final EsoVeri veri;
    private final Map<String, Rota> rotalar = new HashMap<>();

    private EsoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String seed;
        try (InputStream in = EsoServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("esoserver/seed.json sınıf yolunda yok");
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        veri = new EsoVeri(JsonParser.parseString(seed.replace("{BASE}", url)).getAsJsonObject());
        rotalar();
        http.createContext("/", this::karsila);
        http.setExecutor(havuz);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static EsoServer start(int port) {
        try {
            EsoServer s = new EsoServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base address the app's Retrofit and file downloads are pointed at, e.g. http://127.0.0.1:8080/ */
    public String url() { return url; }

    /** Sets a field of a receipt type in the parameters handed out at the next login (a test switching a setting on). */
    public void fisTipiAyari(int fisTipiId, String alan, boolean deger) { veri.fisTipleri.get(fisTipiId).addProperty(alan, deger); }

    public void stop() {
        http.stop(0);
        havuz.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        EsoServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        StringBuilder k = new StringBuilder();
        s.veri.seed.getAsJsonArray("Kullanicilar").forEach(e -> k.append(' ').append(EsoVeri.s(e, "KullaniciAdi")).append('/').append(EsoVeri.s(e, "Sifre")));
        System.out.println("EsoServer çalışıyor: " + s.url() + " (kullanıcılar:" + k + "; durdurmak için Ctrl+C)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        new CountDownLatch(1).await();
    }

    private void rotalar() {
        rotalar.put("POST api/v1/ben/baglantikontrolet", new Rota(1, 1, "Baglanti", (k, g) -> veri.baglanti(k)));
        rotalar.put("POST api/eso/versiyon", new Rota(1, 0, "Versiyon", (k, g) -> veri.versiyon()));
        rotalar.put("POST api/eso/cihazlogkaydet", new Rota(1, 2, null, veri::logKaydet));
        rotalar.put("POST api/eso/cihazkontrol", new Rota(1, 1, null, veri::cihazKontrol));
        rotalar.put("POST api/eso/cihazkontrolsonuc", new Rota(1, 1, null, veri::cihazKontrolSonuc));
        rotalar.put("POST api/v1/cariler", new Rota(2, 2, null, veri::cariler));
        rotalar.put("POST api/v1/cariler/cariraporal", new Rota(2, 2, null, veri::cariRapor));
        rotalar.put("POST api/v1/cariler/risk", new Rota(2, 2, null, veri::riskler));
        rotalar.put("POST api/v1/fisler/stokprombul", new Rota(1, 2, null, veri::promosyonlar));
        rotalar.put("POST api/v1/fisler/fiskaydet", new Rota(1, 2, null, veri::fisKaydet));
        rotalar.put("POST api/v1/fisler/fisnobul", new Rota(1, 2, null, veri::fisNoBul));
        rotalar.put("POST api/v1/kasalar/tahsilatkaydet", new Rota(1, 2, null, veri::tahsilatKaydet));
        rotalar.put("GET api/v1/parametreler", new Rota(1, 2, null, veri::parametreler));
        rotalar.put("POST api/v1/raporlar/raporalyazici", new Rota(1, 1, null, veri::raporYazici));
        rotalar.put("POST api/v1/stoklar", new Rota(2, 2, null, veri::stoklar));
        rotalar.put("POST api/v1/stoklar/bakiye", new Rota(1, 2, null, veri::bakiyeler));
        rotalar.put("POST api/v1/stoklar/fiyat", new Rota(2, 2, null, veri::fiyatlar));
        rotalar.put("GET api/v1/tasiyicilar", new Rota(1, 2, null, (k, g) -> veri.liste("Tasiyicilar")));
        rotalar.put("GET api/v1/temsilciler", new Rota(1, 2, null, (k, g) -> veri.liste("Temsilciler")));
    }

    private void karsila(HttpExchange ex) throws IOException {
        Cevap c;
        try {
            String yol = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] govde = ex.getRequestBody().readAllBytes();
            synchronized (veri) {
                c = yonlendir(ex.getRequestMethod(), yol, ex.getRequestHeaders(), sorgu(ex.getRequestURI().getRawQuery()), govde);
            }
        } catch (Exception e) {
            c = zarf(500, null, "Sunucuda beklenmeyen bir hata oluştu: " + e, false);
        }
        ex.getResponseHeaders().set("Content-Type", c.tur);
        ex.sendResponseHeaders(c.kod(), c.govde().length == 0 ? -1 : c.govde().length);
        try (OutputStream o = ex.getResponseBody()) { o.write(c.govde()); }
    }

    private Cevap yonlendir(String metot, String yol, Headers h, Map<String, String> sorgu, byte[] govde) {
        if (metot.equals("POST") && yol.equals("token")) return token(sorgu(new String(govde, StandardCharsets.UTF_8)));
        if (metot.equals("GET") && yol.startsWith("api/v1/raporlar/raporalpdf/")) {
            // .../raporalpdf/{uygulama}/{kullaniciId}/{raporKodu}/{tekCariId}
            String[] p = yol.substring("api/v1/raporlar/raporalpdf/".length()).split("/");
            if (p.length < 4) return metin(400, "Eksik adres: /raporalpdf/{uygulama}/{kullaniciId}/{raporKodu}/{tekCariId}");
            byte[] pdf = veri.raporPdf(sayi(p[1]), sayi(p[2]), sayi(p[3]));
            return pdf == null ? metin(404, "Rapor bulunamadı. [RaporKodu=" + p[2] + "]") : new Cevap(200, "application/pdf", pdf);
        }
        if (metot.equals("GET") && yol.equals("api/v1/fisler/ebelgegoruntule")) {
            byte[] pdf = veri.eBelgePdf(sayi(sorgu.getOrDefault("FisUstBilgiId", "0")), sorgu.get("PkId"));
            return pdf == null ? metin(404, "Görüntülenecek belge bulunamadı.") : new Cevap(200, "application/pdf", pdf);
        }
        Rota r = rotalar.get(metot + " " + yol);
        if (r == null) return zarf(404, null, "Adres bulunamadı: " + metot + " /" + yol, false);
        if (r.anahtar() != null && !veri.anahtar(r.anahtar()).equals(h.getFirst("x-api-key")))
            return zarf(401, null, "Geçersiz x-api-key.", false);
        String mv = h.getFirst("x-metot-versiyonno");
        if (mv != null && !mv.trim().equals(String.valueOf(r.versiyon())))
            return zarf(400, null, "Desteklenmeyen metot versiyonu: " + mv + " (beklenen " + r.versiyon() + ")", false);
        JsonObject kullanici = null;
        if (r.yetki() > 0) {
            String a = h.getFirst("Authorization");
            kullanici = veri.oturum(a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null);
            if (kullanici == null && r.yetki() == 2)
                return zarf(401, null, "Yetkisiz erişim: geçerli bir oturum anahtarı (token) gönderilmedi veya süresi doldu.", false);
        }
        JsonObject istek = new JsonObject();
        if (govde.length > 0) {
            JsonElement e = JsonParser.parseString(new String(govde, StandardCharsets.UTF_8));
            if (e.isJsonObject()) istek = e.getAsJsonObject();
        }
        try {
            Object s = r.islem().calistir(kullanici, istek);
            if (s instanceof Sonuc x) return zarf(200, x.veri(), x.mesaj(), x.durum());
            return zarf(200, (JsonElement) s, "İşlem başarıyla tamamlandı.", true);
        } catch (Red e) {
            return zarf(200, null, e.getMessage(), false);
        }
    }

    /** POST token, form-encoded (grant_type=password, username, password, ekBilgi); answers Token or an OAuth error. */
    private Cevap token(Map<String, String> form) {
        if (!"password".equals(form.get("grant_type")))
            return json(400, EsoVeri.o("error", "unsupported_grant_type", "error_description", "Desteklenmeyen grant_type: " + form.get("grant_type")));
        JsonObject t = veri.girisYap(form.get("username"), form.get("password"));
        return t == null ? json(400, EsoVeri.o("error", "invalid_grant", "error_description", "Kullanıcı adı veya şifre hatalı.")) : json(200, t);
    }

    /** The CevapApi envelope: Baslik, DetayliMesaj, Durum, Kod, Mesaj, OnbellektenMi, Veri{Sks,SayfaNo,Tks,Tss,Veri}. */
    private static Cevap zarf(int kod, JsonElement veri, String mesaj, boolean durum) {
        JsonArray m = new JsonArray();
        if (mesaj != null && !mesaj.isEmpty()) m.add(mesaj);
        JsonObject z = EsoVeri.o("Baslik", durum ? "Başarılı" : "Hata", "DetayliMesaj", new JsonArray(), "Durum", durum, "Kod", kod, "Mesaj", m, "OnbellektenMi", false);
        int adet = veri != null && veri.isJsonArray() ? veri.getAsJsonArray().size() : 1;
        if (veri != null) z.add("Veri", EsoVeri.o("Sks", adet, "SayfaNo", 1, "Tks", adet, "Tss", 1, "Veri", veri));
        return json(kod, z);
    }

    private static Cevap json(int kod, JsonElement j) {
        return new Cevap(kod, "application/json; charset=utf-8", GSON.toJson(j).getBytes(StandardCharsets.UTF_8));
    }

    private static Cevap metin(int kod, String s) {
        return new Cevap(kod, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> sorgu(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String p : s.split("&")) {
            int i = p.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static int sayi(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; }
    }
}

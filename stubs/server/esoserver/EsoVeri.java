// Stand-in for the company's REST server (tests and the start command only): its in-memory data,
// seeded from seed.json, and the rules behind each endpoint. Field names are the app's model
// field names (api/model/**); dates are "yyyy-MM-dd'T'HH:mm:ss".
package esoserver;

import com.google.gson.*;
import esoserver.EsoServer.Red;
import esoserver.EsoServer.Sonuc;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class EsoVeri {

    static final DateTimeFormatter TARIH = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] GUNLER = {"Pazartesi", "Sali", "Carsamba", "Persembe", "Cuma", "Cumartesi", "Pazar"};

    /** An uploaded receipt (cFis) or collection (cTahsilat) as received, with the server's id. */
    record Belge(int id, int kullaniciId, int cariId, int tip, boolean aktif, String no, LocalDateTime tarih, JsonObject veri) { }

    /** One customer ledger row: seed opening rows, invoices/returns, collections. */
    record Hareket(int cariId, LocalDateTime tarih, String fisNo, String tur, double borc, double alacak, String aciklama) { }

    private record Oturum(JsonObject kullanici, long bitis) { }

    final JsonObject seed;
    final LocalDateTime baslangic = LocalDateTime.now().withNano(0);
    final Map<Integer, JsonObject> cariler = new LinkedHashMap<>(), stoklar = new LinkedHashMap<>(), fisTipleri = new LinkedHashMap<>();
    final Map<Integer, Double> bakiye = new HashMap<>();
    final Map<Integer, Map<String, Double>> seriBakiye = new HashMap<>();
    final Map<String, LocalDateTime> seriTarihi = new HashMap<>();
    final Map<Integer, Integer> riskRevizyon = new HashMap<>();
    final Map<String, Belge> fisler = new LinkedHashMap<>(), tahsilatlar = new LinkedHashMap<>();
    final Map<String, JsonObject> loglar = new LinkedHashMap<>();
    final Map<Integer, Set<Integer>> bitenIslemler = new HashMap<>();
    final List<JsonObject> kontrolSonuclari = new ArrayList<>();
    private final Map<String, Oturum> oturumlar = new HashMap<>();
    private int sonOturumId = 1000, sonBelgeId = 0;

    EsoVeri(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("Cariler")) {
            cariler.put(i(e, "CariId"), e.getAsJsonObject());
            riskRevizyon.put(i(e, "CariId"), 1);
        }
        for (JsonElement e : seed.getAsJsonArray("Stoklar")) stoklar.put(i(e, "StokId"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> b : seed.getAsJsonObject("StokBakiyeleri").entrySet())
            bakiye.put(Integer.parseInt(b.getKey()), b.getValue().getAsDouble());
        for (JsonElement e : seed.getAsJsonArray("Seriler")) {
            seriBakiye.computeIfAbsent(i(e, "RefStokId"), k -> new LinkedHashMap<>()).put(s(e, "SeriNo"), d(e, "SeriBakiye"));
            seriTarihi.put(i(e, "RefStokId") + "/" + s(e, "SeriNo"), baslangic.minusDays(i(e, "GunOnce")));
        }
        JsonObject varsayilan = seed.getAsJsonObject("FisTipiVarsayilan");
        for (JsonElement e : seed.getAsJsonArray("FisTipiList")) {
            JsonObject t = varsayilan.deepCopy();
            e.getAsJsonObject().entrySet().forEach(x -> t.add(x.getKey(), x.getValue()));
            for (String y : new String[]{"YetkiGor", "YetkiKaydet", "YetkiDuzelt", "YetkiIptalEt", "YetkiFiyatDegistir"})
                t.addProperty(y, s(t, y).replace("{id}", String.valueOf(i(t, "FisTipiId"))));
            fisTipleri.put(i(t, "FisTipiId"), t);
        }
    }


    String anahtar(String ad) { return s(seed.getAsJsonObject("ApiAnahtarlari"), ad); }

    /** Checks the password; returns the Token answer (snake_case names, ids as the app parses them) or null. */
    JsonObject girisYap(String ad, String sifre) {
        JsonObject k = null;
        for (JsonElement e : seed.getAsJsonArray("Kullanicilar"))
            if (s(e, "KullaniciAdi").equalsIgnoreCase(ad == null ? "" : ad.trim()) && s(e, "Sifre").equals(sifre)) k = e.getAsJsonObject();
        if (k == null) return null;
        int sure = seed.get("TokenSuresiSn").getAsInt();
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        oturumlar.put(token, new Oturum(k, System.currentTimeMillis() + sure * 1000L));
        return o("access_token", token, "token_type", "bearer", "expires_in", sure - 1, "anahtar", s(k, "Anahtar"),
                "kullanici_id", String.valueOf(i(k, "KullaniciId")), "sirket_id", i(k, "SirketId"), "sube_id", i(k, "SubeId"),
                "plasiyer_id", i(k, "PlasiyerId"), "unvan", s(k, "Unvan"), "oturum_id", String.valueOf(++sonOturumId),
                "sube_serili_mi", String.valueOf(b(seed.get("Sube"), "SubeSeriliMi")));
    }

    JsonObject oturum(String token) {
        Oturum o = token == null ? null : oturumlar.get(token);
        if (o == null) return null;
        if (o.bitis() < System.currentTimeMillis()) { oturumlar.remove(token); return null; }
        return o.kullanici();
    }

    private boolean yetkili(JsonObject k, String rol) {
        return roller(k).contains(rol);
    }

    private Set<String> roller(JsonObject k) {
        Set<String> r = new LinkedHashSet<>();
        for (JsonElement e : k.getAsJsonArray("Roller")) {
            if (!e.getAsString().equals("*")) { r.add(e.getAsString()); continue; }
            for (JsonObject t : fisTipleri.values())
                for (String y : new String[]{"YetkiGor", "YetkiKaydet", "YetkiDuzelt", "YetkiIptalEt", "YetkiFiyatDegistir"}) r.add(s(t, y));
        }
        return r;
    }

    JsonElement baglanti(JsonObject k) {
        return o("CihazKontroluYapilsinMi", k != null && bekleyenIslemler(k, 3).size() > 0, "BaglantiKontrolTipiId", seed.get("BaglantiKontrolTipiId"));
    }

    JsonElement versiyon() { return seed.getAsJsonObject("Versiyon").deepCopy(); }

    private JsonArray bekleyenIslemler(JsonObject k, int tip) {
        int kid = k == null ? 0 : i(k, "KullaniciId");
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("CihazKontrolIslemleri")) {
            JsonObject is = e.getAsJsonObject().deepCopy();
            JsonArray tipler = is.remove("IstekTipleri").getAsJsonArray(), kullanicilar = is.remove("KullaniciIdList").getAsJsonArray();
            boolean uygun = tipler.contains(new JsonPrimitive(tip)) && (tip != 2 || b(is, "OtomatikCalistirilsinMi"))
                    && (kullanicilar.size() == 0 || kullanicilar.contains(new JsonPrimitive(kid)))
                    && !bitenIslemler.getOrDefault(kid, Set.of()).contains(i(is, "CihazKontrolId"));
            if (uygun) a.add(is);
        }
        return a;
    }

    Object cihazKontrol(JsonObject k, JsonObject istek) {
        int tip = i(istek, "RefIstekTipiId");
        return o("Islemler", bekleyenIslemler(k, tip < 1 || tip > 3 ? 1 : tip));
    }

    Object cihazKontrolSonuc(JsonObject k, JsonObject istek) {
        int kid = k == null ? 0 : i(k, "KullaniciId");
        String hata = "";
        for (JsonElement e : dizi(istek, "Sonuclar")) {
            int id = i(e, "RefCihazKontrolId");
            if (seed.getAsJsonArray("CihazKontrolIslemleri").asList().stream().noneMatch(x -> i(x, "CihazKontrolId") == id)) {
                hata += "\nİşlem bulunamadı. [RefCihazKontrolId=" + id + "]";
                continue;
            }
            kontrolSonuclari.add(e.getAsJsonObject());
            bitenIslemler.computeIfAbsent(kid, x -> new HashSet<>()).add(id);
        }
        return new Sonuc(null, "İşlem sonuçları kaydedildi." + hata, hata.isEmpty());
    }

    Object logKaydet(JsonObject k, JsonObject istek) {
        JsonArray sonuclar = new JsonArray();
        for (JsonElement e : dizi(istek, "Loglar")) {
            String pk = s(e, "PkId");
            boolean bos = pk.isEmpty() || s(e, "Log").isEmpty(), vardi = loglar.containsKey(pk);
            if (!bos) loglar.put(pk, e.getAsJsonObject().deepCopy());
            sonuclar.add(o("PkId", pk, "Durum", !bos, "Mesaj", bos ? "PkId ve log içeriği boş olamaz." : vardi ? "Log daha önce kaydedilmiş." : "Log kaydedildi."));
        }
        return new Sonuc(o("Sonuclar", sonuclar), sonuclar.size() + " log işlendi.", true);
    }

    JsonElement liste(String ad) { return seed.getAsJsonArray(ad).deepCopy(); }

    Object parametreler(JsonObject k, JsonObject istek) {
        Object sirket = i(k, "SirketId"), sube = i(k, "SubeId");
        JsonArray roller = new JsonArray(), gruplar = new JsonArray(), listeler = new JsonArray(), ayarlar = new JsonArray(), tipler = new JsonArray();
        for (String r : roller(k)) roller.add(o("RefSirketId", sirket, "RefSubeId", sube, "RolAdi", r));
        for (JsonElement g : seed.getAsJsonArray("ListeGruplari")) {
            JsonArray ga = g.getAsJsonArray(), kalemler = seed.getAsJsonObject("Listeler").getAsJsonArray(ga.get(0).getAsString());
            gruplar.add(o("ListeGrupId", ga.get(0), "RefSirketId", sirket, "RefSubeId", sube, "Kod", ga.get(1), "Ad", ga.get(2)));
            for (int n = 0; n < kalemler.size(); n++) {
                JsonArray la = kalemler.get(n).getAsJsonArray();
                listeler.add(o("Id", listeler.size() + 1, "RefSirketId", sirket, "RefSubeId", sube, "ListeId", la.get(0), "RefListeGrupId", ga.get(0),
                        "Kod", la.get(1), "Ad", la.get(2), "SiraNo", n + 1, "SeciliMi", n == 0));
            }
        }
        for (JsonElement a : seed.getAsJsonArray("SirketSubeAyar")) {
            JsonObject ay = a.getAsJsonObject().deepCopy();
            if (!ay.get("AyarDeger").isJsonPrimitive()) ay.addProperty("AyarDeger", EsoServer.GSON.toJson(ay.get("AyarDeger")));
            ayarlar.add(ay);
        }
        fisTipleri.values().forEach(t -> tipler.add(t.deepCopy()));
        return o("Sube", seed.get("Sube").deepCopy(), "Roller", roller, "NesneRolList", liste("NesneRolList"), "Plasiyerler", liste("Plasiyerler"),
                "ListeGruplari", gruplar, "Listeler", listeler, "SirketSubeAyar", ayarlar, "OlcuBrList", liste("OlcuBrList"), "FisTipiList", tipler,
                "EvrakDizaynBilgi", seed.get("EvrakDizaynBilgi").deepCopy());
    }

    /** Revision sync: sends the records missing or changed on the device, the ids it must drop, and the full id list. */
    private JsonObject revizyonlu(JsonObject istek, String idAlan, Map<Integer, JsonObject> kayitlar, String tumIdler, String silIdler, String tumuMu) {
        Map<Integer, Integer> cihaz = new HashMap<>();
        for (JsonElement e : dizi(istek, "Kayitlar")) cihaz.put(i(e, idAlan), i(e, "RevizyonNo"));
        JsonArray idler = new JsonArray(), sil = new JsonArray(), liste = new JsonArray();
        kayitlar.keySet().forEach(idler::add);
        cihaz.keySet().stream().filter(x -> !kayitlar.containsKey(x)).forEach(sil::add);
        for (Map.Entry<Integer, JsonObject> e : kayitlar.entrySet())
            if (!Integer.valueOf(i(e.getValue(), "RevizyonNo")).equals(cihaz.get(e.getKey()))) liste.add(e.getValue());
        return o(tumuMu, cihaz.isEmpty(), tumIdler, idler, silIdler, sil, "Kayitlar", liste);
    }

    Object cariler(JsonObject k, JsonObject istek) {
        Map<Integer, JsonObject> cevap = new LinkedHashMap<>();
        String plasiyer = String.valueOf(i(k, "PlasiyerId"));
        for (JsonObject c : cariler.values()) {
            JsonObject o = c.deepCopy();
            JsonObject rota = o.remove("Rota").getAsJsonObject();
            int sira = o.remove("RotaSira").getAsInt();
            o.remove("Risk");
            if (rota.has(plasiyer)) {
                JsonObject r = o("CariPlasiyerId", i(c, "CariId") * 100 + i(k, "PlasiyerId"), "RefCariId", c.get("CariId"), "RefPlasiyerId", i(k, "PlasiyerId"));
                for (int g = 0; g < 7; g++) {
                    boolean gun = rota.get(plasiyer).getAsString().contains(String.valueOf(g + 1));
                    r.addProperty(GUNLER[g], gun);
                    r.addProperty(GUNLER[g] + "Sira", gun ? sira : 0);
                }
                o.add("PlasiyerRoot", r);
            }
            cevap.put(i(c, "CariId"), o);
        }
        JsonObject v = revizyonlu(istek, "CariId", cevap, "CariIdList", "SilCariIdList", "TumuMu");
        Set<Integer> gonderilen = new HashSet<>();
        v.getAsJsonArray("Kayitlar").forEach(e -> gonderilen.add(i(e, "CariId")));
        JsonArray isk = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("FatAltIskList")) if (gonderilen.contains(i(e, "RefCariId"))) isk.add(e);
        v.add("FatAltIskList", isk);
        return v;
    }

    Object stoklar(JsonObject k, JsonObject istek) {
        return revizyonlu(istek, "StokId", stoklar, "StokIdList", "SilStokIdList", "TumuMu");
    }

    Object bakiyeler(JsonObject k, JsonObject istek) {
        JsonArray a = new JsonArray();
        for (int stokId : idler(istek, "StokIdList", stoklar.keySet())) {
            if (!stoklar.containsKey(stokId)) continue;
            JsonArray seriler = new JsonArray();
            for (Map.Entry<String, Double> sr : seriBakiye.getOrDefault(stokId, Map.of()).entrySet())
                if (sr.getValue() > 0)
                    seriler.add(o("SeriNo", sr.getKey(), "SeriBakiye", sr.getValue(), "SeriTarihi", TARIH.format(seriTarihi.get(stokId + "/" + sr.getKey()))));
            a.add(o("RefStokId", stokId, "StokBakiye", yuvarla(bakiye.getOrDefault(stokId, 0.0)), "SeriBakiyeList", seriler));
        }
        return a;
    }

    /** Price per customer and stock: the customer's own row in Fiyatlar, else the stock's sale price. */
    Object fiyatlar(JsonObject k, JsonObject istek) {
        int cariId = i(istek, "CariId");
        if (cariId > 0 && !cariler.containsKey(cariId)) throw new Red("Cari bulunamadı. [CariId=" + cariId + "]");
        List<Integer> stokIdler = idler(istek, "StokIdList", stoklar.keySet());
        JsonArray kayitlar = new JsonArray();
        for (int c : cariId > 0 ? List.of(cariId) : new ArrayList<>(cariler.keySet()))
            for (int st : stokIdler) {
                JsonObject stok = stoklar.get(st);
                if (stok == null) continue;
                JsonObject f = o("PkKayitId", c + "-" + st, "RefCariId", c, "RefStokId", st, "ListeFiyati", stok.get("SatisFiyat"), "BirimFiyati", stok.get("SatisFiyat"),
                        "RefDovizTipiId", 1, "Isk1", 0, "Isk2", 0, "Isk3", 0, "Isk4", 0, "Isk5", 0, "Isk6", 0, "SatilabilirMi", true, "HesaplamadaKullanilanKosulKalemIdList", "");
                for (JsonElement ozel : seed.getAsJsonArray("Fiyatlar"))
                    if (i(ozel, "RefCariId") == c && i(ozel, "RefStokId") == st)
                        ozel.getAsJsonObject().entrySet().forEach(x -> f.add(x.getKey(), x.getValue()));
                kayitlar.add(f);
            }
        return o("TumuSilinsinMi", cariId == 0 && dizi(istek, "StokIdList").size() == 0, "Kayitlar", kayitlar, "SilRefCariIdList", new JsonArray(), "SilStokIdList", new JsonArray());
    }

    Object promosyonlar(JsonObject k, JsonObject istek) {
        int cariId = i(istek, "CariId");
        List<Integer> stokIdler = idler(istek, "StokIdList", stoklar.keySet());
        JsonArray a = new JsonArray();
        // A RefCariId 0 row (every customer) goes out once per customer the request covers.
        for (int c : cariId > 0 ? List.of(cariId) : new ArrayList<>(cariler.keySet()))
            for (JsonElement p : seed.getAsJsonArray("Promosyonlar"))
                if ((i(p, "RefCariId") == 0 || i(p, "RefCariId") == c) && stokIdler.contains(i(p, "RefAnaStokId"))) {
                    JsonObject satir = p.getAsJsonObject().deepCopy();
                    satir.addProperty("RefCariId", c);
                    a.add(satir);
                }
        return o("PromList", a);
    }

    /** Receipt series of this year and, per series, the last number used (seed SonNo or uploaded receipts). */
    Object fisNoBul(JsonObject k, JsonObject istek) {
        int yil = LocalDate.now().getYear();
        JsonArray filtre = dizi(istek, "FisBilgiList"), seriler = new JsonArray(), sonlar = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("FisSerileri")) {
            boolean uygun = filtre.size() == 0;
            for (JsonElement f : filtre)
                uygun |= i(f, "RefFisTipiId") == i(e, "RefFisTipiId") && (s(f, "FisSeriNo").isEmpty() || s(f, "FisSeriNo").equals(s(e, "SeriNo")));
            if (!uygun) continue;
            JsonObject fb = e.getAsJsonObject().deepCopy();
            long son = fb.remove("SonNo").getAsLong();
            String onEk = s(fb, "SeriNo") + (b(fb, "SeridenSonraYilEklensinMi") ? String.valueOf(yil) : "");
            int boy = i(fb, "FisNoUzunlugu");
            LocalDateTime sonTarih = baslangic;
            for (Belge bl : i(fb, "RefFisTipiId") == 8 ? tahsilatlar.values() : fisler.values()) {
                if (!bl.aktif() || bl.tip() != i(fb, "RefFisTipiId") || bl.no().length() != boy || !bl.no().startsWith(onEk)) continue;
                if (bl.tip() != 8 && i(bl.veri().get("FisUstBilgi"), "RefEBelgeTuruId") != i(fb, "RefEBelgeTuruId")) continue;
                try {
                    long n = Long.parseLong(bl.no().substring(onEk.length()));
                    if (n > son) { son = n; sonTarih = bl.tarih(); }
                } catch (NumberFormatException ignore) { }
            }
            String sonNo = son > 0 ? onEk + String.format("%0" + (boy - onEk.length()) + "d", son) : "";
            fb.addProperty("Yil", yil);
            fb.addProperty("RefSirketId", i(k, "SirketId"));
            fb.addProperty("RefSubeId", i(k, "SubeId"));
            fb.addProperty("SonFisNo", sonNo);
            seriler.add(fb);
            if (son > 0)
                sonlar.add(o("Yil", yil, "RefSirketId", fb.get("RefSirketId"), "RefSubeId", fb.get("RefSubeId"), "RefFisTipiId", fb.get("RefFisTipiId"),
                        "RefEBelgeTuruId", fb.get("RefEBelgeTuruId"), "SeriNo", fb.get("SeriNo"), "SonFisNo", sonNo, "SonFisTarih", TARIH.format(sonTarih)));
        }
        return o("FisBilgiList", seriler, "SonFisBilgiList", sonlar);
    }

    /** Ledger of every customer: seed rows, active receipts of balance-keeping types, active collections. */
    List<Hareket> hareketler() {
        List<Hareket> h = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("CariHareketleri"))
            h.add(new Hareket(i(e, "CariId"), baslangic.minusDays(i(e, "GunOnce")), s(e, "FisNo"), s(e, "HareketTuru"), d(e, "Borc"), d(e, "Alacak"), s(e, "Aciklama")));
        for (Belge bl : fisler.values()) {
            JsonObject t = fisTipleri.get(bl.tip()), u = bl.veri().getAsJsonObject("FisUstBilgi");
            if (!bl.aktif() || !b(t, "CariBakiyeHesabiYapilsinMi") || bl.cariId() == 0) continue;
            double tutar = d(u, "GenelToplam");
            h.add(new Hareket(bl.cariId(), bl.tarih(), bl.no(), s(t, "Ad"), i(t, "RefFisYonuId") == 1 ? tutar : 0, i(t, "RefFisYonuId") == 2 ? tutar : 0, s(u, "Aciklama")));
        }
        for (Belge bl : tahsilatlar.values()) {
            if (!bl.aktif()) continue;
            double tutar = d(bl.veri(), "Tutar");
            boolean tahsil = i(bl.veri(), "RefTahsilatYonuId") == 2;
            h.add(new Hareket(bl.cariId(), bl.tarih(), bl.no(), listeAdi(8, i(bl.veri(), "RefTahsilatTipiId")) + (tahsil ? " Tahsilat" : " Tediye"),
                    tahsil ? 0 : tutar, tahsil ? tutar : 0, s(bl.veri(), "TahsilatNot1")));
        }
        h.sort(Comparator.comparing(x -> x.tarih()));
        return h;
    }

    /** Risk row of a customer; TopRisk is the risk left: RiskLimiti minus balance, cheque/bill and order risks. */
    JsonObject risk(int cariId) {
        JsonObject c = cariler.get(cariId), r = c.getAsJsonObject("Risk");
        double borc = 0, alacak = 0, cek = 0, senet = 0, siparis = 0;
        for (Hareket h : hareketler()) if (h.cariId() == cariId) { borc += h.borc(); alacak += h.alacak(); }
        for (JsonElement e : seed.getAsJsonArray("CekSenetRiskleri"))
            if (i(e, "CariId") == cariId) { cek += d(e, "CekRiski"); senet += d(e, "SenetRiski"); }
        for (Belge bl : tahsilatlar.values())
            if (bl.aktif() && bl.cariId() == cariId && i(bl.veri(), "RefTahsilatYonuId") == 2) {
                if (i(bl.veri(), "RefTahsilatTipiId") == 3) cek += d(bl.veri(), "Tutar");
                if (i(bl.veri(), "RefTahsilatTipiId") == 4) senet += d(bl.veri(), "Tutar");
            }
        for (Belge bl : fisler.values())
            if (bl.aktif() && bl.cariId() == cariId && i(fisTipleri.get(bl.tip()), "RefFisTuruId") == 3) siparis += d(bl.veri().get("FisUstBilgi"), "GenelToplam");
        boolean takip = b(r, "RiskTakibiVarMi"), sipRisk = b(r, "SipRiskVarMi");
        double kullanilan = borc - alacak + cek + senet + d(r, "CekCiroRiski") + d(r, "SenetCiroRiski") + d(r, "YuklemeRiski") + d(r, "SevkRiski") + (sipRisk ? siparis : 0);
        return o("RefAnaCariId", cariId, "RefCariId", cariId, "RiskTakibiVarMi", takip, "TopRisk", takip ? yuvarla(d(c, "RiskLimiti") - kullanilan) : 0.0,
                "RiskLimiti", d(c, "RiskLimiti"), "Teminat", d(r, "Teminat"), "CariBorc", yuvarla(borc), "CariAlacak", yuvarla(alacak),
                "TopBakiye", yuvarla(borc - alacak), "CekRiski", yuvarla(cek), "CekCiroRiski", d(r, "CekCiroRiski"), "SenetRiski", yuvarla(senet),
                "SenetCiroRiski", d(r, "SenetCiroRiski"), "IrsaliyeRiski", 0.0, "SiparisRiski", yuvarla(siparis), "YuklemeRiski", d(r, "YuklemeRiski"),
                "SevkRiski", d(r, "SevkRiski"), "SipRiskVarMi", sipRisk, "RevizyonNo", riskRevizyon.get(cariId));
    }

    Object riskler(JsonObject k, JsonObject istek) {
        JsonArray secili = dizi(istek, "CariIdList");
        Map<Integer, JsonObject> hepsi = new LinkedHashMap<>();
        for (int id : cariler.keySet()) hepsi.put(id, risk(id));
        JsonObject v = revizyonlu(istek, "CariId", hepsi, "CariIdList", "SilCariIdList", "TumRiskCekildiMi");
        if (secili.size() > 0) {
            // one or a few customers asked by name: always answer their rows, touch nothing else
            JsonArray liste = new JsonArray();
            for (JsonElement e : secili) {
                if (!cariler.containsKey(e.getAsInt())) throw new Red("Cari bulunamadı. [CariId=" + e.getAsInt() + "]");
                liste.add(hepsi.get(e.getAsInt()));
            }
            v.addProperty("TumRiskCekildiMi", false);
            v.add("SilCariIdList", new JsonArray());
            v.remove("Kayitlar");
            v.add("CariRisk", liste);
        } else {
            v.add("CariRisk", v.remove("Kayitlar"));
        }
        return v;
    }

    /** Stores receipts per row (insert, edit or cancel by PkId), moves stock and serial balances, answers risk. */
    Object fisKaydet(JsonObject k, JsonObject istek) {
        JsonArray liste = new JsonArray();
        Set<Integer> etkilenen = new LinkedHashSet<>();
        int basarili = 0;
        for (JsonElement e : dizi(istek, "Fisler")) {
            JsonObject f = e.getAsJsonObject(), u = f.has("FisUstBilgi") && f.get("FisUstBilgi").isJsonObject() ? f.getAsJsonObject("FisUstBilgi") : new JsonObject();
            String pk = s(u, "PkId");
            Belge eski = fisler.get(pk);
            String hata = fisKontrol(k, f, u, eski);
            JsonObject c = satir(pk, hata);
            if (hata == null) {
                if (eski != null && eski.aktif()) etki(eski, -1);
                Belge yeni = belge(eski, k, f, u.get("Tarih"), i(u, "RefCariId"), i(u, "RefFisTipiId"), s(u, "FisNo"), b(u, "Aktif"));
                if (yeni.aktif()) etki(yeni, 1);
                fisler.put(pk, yeni);
                c.getAsJsonArray("Mesaj").add(yeni.aktif() ? (eski == null ? "Fiş kaydedildi." : "Fiş güncellendi.") + " [FisUstBilgiId=" + yeni.id() + "]" : "Fiş iptal edildi.");
                c.addProperty("FisUstBilgiId", yeni.id());
                if (yeni.cariId() > 0) { etkilenen.add(yeni.cariId()); riskRevizyon.merge(yeni.cariId(), 1, Integer::sum); }
                basarili++;
            }
            liste.add(c);
        }
        JsonObject v = riskCevabi(etkilenen);
        v.add("FisList", liste);
        return new Sonuc(v, liste.size() + " fişten " + basarili + " tanesi kaydedildi.", true);
    }

    private String fisKontrol(JsonObject k, JsonObject f, JsonObject u, Belge eski) {
        if (s(u, "PkId").isEmpty()) return "PkId boş olamaz.";
        JsonObject t = fisTipleri.get(i(u, "RefFisTipiId"));
        if (t == null) return "Fiş tipi bulunamadı. [RefFisTipiId=" + i(u, "RefFisTipiId") + "]";
        if (!yetkili(k, s(t, "YetkiKaydet"))) return s(t, "Ad") + " kaydetme yetkiniz yok.";
        if (b(t, "CariKullaniliyorMu") && !cariler.containsKey(i(u, "RefCariId"))) return "Cari bulunamadı. [RefCariId=" + i(u, "RefCariId") + "]";
        if (s(u, "FisNo").isEmpty()) return "Fiş numarası boş olamaz.";
        for (Belge bl : fisler.values())
            if (bl.aktif() && b(u, "Aktif") && bl.tip() == i(u, "RefFisTipiId") && bl.no().equals(s(u, "FisNo")) && bl != eski)
                return s(u, "FisNo") + " numaralı " + s(t, "Ad") + " daha önce kaydedilmiş.";
        if (!b(u, "Aktif")) return null;
        JsonArray kalemler = dizi(f, "FisStokHareket");
        if (kalemler.size() == 0) return "Fişte kalem yok.";
        for (JsonElement h : kalemler) if (!stoklar.containsKey(i(h, "RefStokId"))) return "Stok bulunamadı. [RefStokId=" + i(h, "RefStokId") + "]";
        if (!b(t, "CikisDepoKullaniliyorMu") || !b(t, "BakiyeKontroluVarMi")) return null;
        // balances as they would be without the old version of this receipt
        if (eski != null && eski.aktif()) etki(eski, -1);
        try {
            Map<Integer, Double> istenen = new HashMap<>();
            Map<String, Double> seriIstenen = new HashMap<>();
            for (JsonElement h : kalemler) {
                istenen.merge(i(h, "RefStokId"), d(h, "Miktar"), Double::sum);
                for (JsonElement sr : dizi(h.getAsJsonObject(), "FisStokSeriHareketList"))
                    if (i(sr, "RefYonuId") == 1) seriIstenen.merge(i(h, "RefStokId") + "/" + s(sr, "SeriNo"), d(sr, "Miktar"), Double::sum);
            }
            for (Map.Entry<Integer, Double> x : istenen.entrySet()) {
                JsonObject st = stoklar.get(x.getKey());
                double var = bakiye.getOrDefault(x.getKey(), 0.0);
                if (b(st, "BakiyeKontroluVarMi") && x.getValue() > var + 1e-9)
                    return "Yetersiz stok bakiyesi: " + s(st, "StokAdi") + " (bakiye " + yuvarla(var) + ", istenen " + yuvarla(x.getValue()) + ")";
            }
            for (Map.Entry<String, Double> x : seriIstenen.entrySet()) {
                String[] p = x.getKey().split("/", 2);
                double var = seriBakiye.getOrDefault(Integer.parseInt(p[0]), Map.of()).getOrDefault(p[1], 0.0);
                if (x.getValue() > var + 1e-9) return "Seri numarası bulunamadı veya bakiyesi yok: " + p[1];
            }
            return null;
        } finally {
            if (eski != null && eski.aktif()) etki(eski, 1);
        }
    }

    /** Stock and serial balance moves of a receipt (yon +1 apply, -1 take back). */
    private void etki(Belge bl, int yon) {
        JsonObject t = fisTipleri.get(bl.tip());
        int isaret = b(t, "GirisDepoKullaniliyorMu") ? 1 : b(t, "CikisDepoKullaniliyorMu") ? -1 : 0;
        for (JsonElement h : dizi(bl.veri(), "FisStokHareket")) {
            int stokId = i(h, "RefStokId");
            bakiye.merge(stokId, yon * isaret * d(h, "Miktar"), Double::sum);
            if (isaret == 0) continue;
            for (JsonElement sr : dizi(h.getAsJsonObject(), "FisStokSeriHareketList")) {
                int sy = i(sr, "RefYonuId") == 1 ? -1 : 1;
                seriBakiye.computeIfAbsent(stokId, x -> new LinkedHashMap<>()).merge(s(sr, "SeriNo"), yon * sy * d(sr, "Miktar"), Double::sum);
                seriTarihi.putIfAbsent(stokId + "/" + s(sr, "SeriNo"), bl.tarih());
            }
        }
    }

    /** Stores collections per row (insert, edit or cancel by PkId) and answers the customers' risk. */
    Object tahsilatKaydet(JsonObject k, JsonObject istek) {
        JsonArray liste = new JsonArray();
        Set<Integer> etkilenen = new LinkedHashSet<>();
        int basarili = 0;
        for (JsonElement e : dizi(istek, "TahsilatList")) {
            JsonObject t = e.getAsJsonObject();
            String pk = s(t, "PkId"), hata = null;
            if (pk.isEmpty()) hata = "PkId boş olamaz.";
            else if (!yetkili(k, s(fisTipleri.get(8), "YetkiKaydet"))) hata = "Tahsilat kaydetme yetkiniz yok.";
            else if (!cariler.containsKey(i(t, "RefCariId"))) hata = "Cari bulunamadı. [RefCariId=" + i(t, "RefCariId") + "]";
            else if (d(t, "Tutar") <= 0) hata = "Tahsilat tutarı sıfırdan büyük olmalıdır.";
            else if (listeAdi(8, i(t, "RefTahsilatTipiId")).isEmpty()) hata = "Tahsilat tipi bulunamadı. [RefTahsilatTipiId=" + i(t, "RefTahsilatTipiId") + "]";
            else if (listeAdi(31, i(t, "RefTahsilatYonuId")).isEmpty()) hata = "Tahsilat yönü bulunamadı. [RefTahsilatYonuId=" + i(t, "RefTahsilatYonuId") + "]";
            JsonObject c = satir(pk, hata);
            if (hata == null) {
                Belge eski = tahsilatlar.get(pk);
                Belge yeni = belge(eski, k, t, t.get("Tarih"), i(t, "RefCariId"), 8, s(t, "MakbuzNo"), b(t, "Aktif"));
                tahsilatlar.put(pk, yeni);
                c.getAsJsonArray("Mesaj").add(yeni.aktif() ? "Tahsilat kaydedildi. [TahsilatId=" + yeni.id() + "]" : "Tahsilat iptal edildi.");
                c.addProperty("TahsilatId", yeni.id());
                etkilenen.add(yeni.cariId());
                riskRevizyon.merge(yeni.cariId(), 1, Integer::sum);
                basarili++;
            }
            liste.add(c);
        }
        JsonObject v = riskCevabi(etkilenen);
        v.add("TahsilatList", liste);
        return new Sonuc(v, liste.size() + " tahsilattan " + basarili + " tanesi kaydedildi.", true);
    }

    private Belge belge(Belge eski, JsonObject k, JsonObject veri, JsonElement tarih, int cariId, int tip, String no, boolean aktif) {
        return new Belge(eski != null ? eski.id() : ++sonBelgeId, i(k, "KullaniciId"), cariId, tip, aktif, no, tarih(tarih, LocalDateTime.now()), veri.deepCopy());
    }

    private static JsonObject satir(String pk, String hata) {
        JsonArray m = new JsonArray();
        if (hata != null) m.add(hata);
        return o("PkId", pk, "Durum", hata == null, "Mesaj", m);
    }

    private JsonObject riskCevabi(Set<Integer> cariIdler) {
        JsonArray idler = new JsonArray(), riskler = new JsonArray();
        for (int id : cariIdler) { idler.add(id); riskler.add(risk(id)); }
        return o("CariRiskBulunanCariIdList", idler, "CariRiskList", riskler);
    }

    /** Customer reports: 1 statement (Rapor001 rows), 3 day-end list of the user's documents (Rapor002 rows). */
    Object cariRapor(JsonObject k, JsonObject istek) {
        int kod = i(istek, "RaporKodu");
        LocalDateTime bas = tarih(istek.get("BasTarih"), LocalDateTime.MIN.plusYears(1)).toLocalDate().atStartOfDay();
        LocalDateTime bit = tarih(istek.get("BitTarih"), LocalDateTime.MAX.minusYears(1)).toLocalDate().atTime(LocalTime.MAX);
        List<Integer> cariIdler = idler(istek, "CariId", cariler.keySet());
        JsonArray rapor = new JsonArray();
        JsonObject v = o("Rapor", rapor);
        if (kod == 1) {
            int subeKodu = seed.getAsJsonObject("Sube").get("SubeId").getAsInt();
            for (int cariId : cariIdler) {
                JsonObject c = cariler.get(cariId);
                if (c == null) continue;
                double devir = 0, bakiye = 0;
                List<Hareket> donem = new ArrayList<>();
                for (Hareket h : hareketler()) {
                    if (h.cariId() != cariId || h.tarih().isAfter(bit)) continue;
                    if (h.tarih().isBefore(bas)) devir += h.borc() - h.alacak(); else donem.add(h);
                }
                int sira = 0;
                if (devir != 0 || donem.isEmpty()) donem.add(0, new Hareket(cariId, bas, "", "Devir", Math.max(devir, 0), Math.max(-devir, 0), "Önceki dönem bakiyesi"));
                for (Hareket h : donem) {
                    bakiye += h.borc() - h.alacak();
                    rapor.add(o("Sira", ++sira, "CariKodu", c.get("CariKodu"), "CariAdi", c.get("CariAdi"), "Tarih", h.tarih().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                            "FisNo", h.fisNo(), "Giris", yuvarla(h.borc()), "Cikis", yuvarla(h.alacak()), "HareketTuru", h.tur(), "Aciklama", h.aciklama(),
                            "Bakiye", yuvarla(bakiye), "SubeKodu", subeKodu));
                }
            }
            return v;
        }
        if (kod == 3) {
            List<Belge> l = new ArrayList<>();
            for (Map<String, Belge> m : List.of(fisler, tahsilatlar))
                for (Belge bl : m.values())
                    if (bl.aktif() && bl.kullaniciId() == i(k, "KullaniciId") && !bl.tarih().isBefore(bas) && !bl.tarih().isAfter(bit) && (bl.cariId() == 0 || cariIdler.contains(bl.cariId()))) l.add(bl);
            l.sort(Comparator.comparing(x -> x.tarih()));
            for (Belge bl : l) {
                JsonObject c = cariler.getOrDefault(bl.cariId(), new JsonObject());
                boolean tah = !bl.veri().has("FisUstBilgi");
                rapor.add(o("Tarih", TARIH.format(bl.tarih()), "BelgeTipi", s(fisTipleri.get(bl.tip()), "Ad"), "CariKodu", c.get("CariKodu"), "CariAdi", c.get("CariAdi"),
                        "FisNo", bl.no(), "TahTipi", tah ? listeAdi(8, i(bl.veri(), "RefTahsilatTipiId")) : "",
                        "ToplamKalemAdeti", tah ? 0 : dizi(bl.veri(), "FisStokHareket").size(),
                        "GenelToplam", tah ? d(bl.veri(), "Tutar") : d(bl.veri().get("FisUstBilgi"), "GenelToplam"),
                        "Aciklama", tah ? s(bl.veri(), "TahsilatNot1") : s(bl.veri().get("FisUstBilgi"), "Aciklama")));
            }
            return v;
        }
        return new Sonuc(v, "Rapor kodu desteklenmiyor. [RaporKodu=" + kod + "]", false);
    }

    Object raporYazici(JsonObject k, JsonObject istek) {
        int kod = i(istek, "RaporKodu");
        List<String> satirlar = EsoRapor.metin(this, kod, k == null ? 0 : i(k, "KullaniciId"), i(istek, "TekCariId"));
        if (satirlar == null) throw new Red("Rapor bulunamadı. [RaporKodu=" + kod + "]");
        return new Sonuc(o("Txt", String.join("\r\n", satirlar) + "\r\n"), "Rapor hazırlandı.", true);
    }

    byte[] raporPdf(int kullaniciId, int kod, int tekCariId) {
        List<String> satirlar = EsoRapor.metin(this, kod, kullaniciId, tekCariId);
        return satirlar == null ? null : EsoRapor.pdf(satirlar);
    }

    /** e-document view of one receipt: by FisUstBilgiId or PkId, else the last e-document uploaded, else the last receipt. */
    byte[] eBelgePdf(int id, String pk) {
        Belge secilen = pk != null ? fisler.get(pk) : null;
        for (Belge bl : fisler.values()) {
            if (id > 0 || pk != null) { if (bl.id() == id) secilen = bl; continue; }
            if (secilen == null || i(bl.veri().get("FisUstBilgi"), "RefEBelgeTuruId") > 0 || i(secilen.veri().get("FisUstBilgi"), "RefEBelgeTuruId") == 0) secilen = bl;
        }
        return secilen == null ? null : EsoRapor.pdf(EsoRapor.belgeMetni(this, secilen));
    }

    String listeAdi(int grup, int id) {
        JsonArray l = seed.getAsJsonObject("Listeler").getAsJsonArray(String.valueOf(grup));
        for (JsonElement e : l) if (e.getAsJsonArray().get(0).getAsInt() == id) return e.getAsJsonArray().get(2).getAsString();
        return "";
    }

    private static List<Integer> idler(JsonObject istek, String ad, Set<Integer> hepsi) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : dizi(istek, ad)) l.add(e.getAsInt());
        return l.isEmpty() ? new ArrayList<>(hepsi) : l;
    }

    static JsonArray dizi(JsonObject o, String ad) {
        JsonElement e = o == null ? null : o.get(ad);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** "yyyy-MM-dd'T'HH:mm:ss" (trailing text ignored); null or unreadable gives yoksa. */
    static LocalDateTime tarih(JsonElement e, LocalDateTime yoksa) {
        try {
            return LocalDateTime.parse(e.getAsString().substring(0, 19), TARIH);
        } catch (RuntimeException ex) {
            return yoksa;
        }
    }

    static double yuvarla(double x) { return Math.round(x * 100.0) / 100.0; }

    /** A JSON object from name/value pairs. */
    static JsonObject o(Object... ad) {
        JsonObject j = new JsonObject();
        for (int n = 0; n < ad.length; n += 2) {
            Object v = ad[n + 1];
            if (v instanceof JsonElement) j.add((String) ad[n], (JsonElement) v);
            else if (v instanceof Number) j.addProperty((String) ad[n], (Number) v);
            else if (v instanceof Boolean) j.addProperty((String) ad[n], (Boolean) v);
            else j.addProperty((String) ad[n], v == null ? null : v.toString());
        }
        return j;
    }

    static int i(JsonElement o, String ad) {
        JsonElement e = o.getAsJsonObject().get(ad);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonElement o, String ad) {
        JsonElement e = o.getAsJsonObject().get(ad);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonElement o, String ad) {
        JsonElement e = o.getAsJsonObject().get(ad);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String s(JsonElement o, String ad) {
        JsonElement e = o.getAsJsonObject().get(ad);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

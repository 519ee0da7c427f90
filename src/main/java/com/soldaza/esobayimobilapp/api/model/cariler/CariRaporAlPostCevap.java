/*
 * Groups two unrelated row shapes under static nested classes, and the outer class itself has no
 * fields or methods. Rapor001 and Rapor002 each wrap a single List of their own row type. Each row
 * type is a flat set of fields with matching getters and setters, and no field is derived from
 * another.
 */
package com.soldaza.esobayimobilapp.api.model.cariler;

import java.util.Date;
import java.util.List;

public class CariRaporAlPostCevap {
    /**
     * Rapor001 holds only the Rapor list. That list is null on a fresh instance until setRapor is
     * called, so code iterating getRapor() must handle null.
     */
    public static class Rapor001{
        /**
         * The fields are public and also exposed through getters and setters, so code may read or
         * write them either way with the same effect. Unset double and int fields read as 0 and
         * cannot be told apart from a real zero.
         */
        public static class cSpCariEkstre{
            public String Aciklama;
            /**
             * Bakiye, Cikis and Giris are independent doubles, and nothing here checks or
             * recomputes Bakiye from the other two. Double arithmetic on them can show binary
             * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            public double Bakiye;
            public String CariAdi;
            public String CariKodu;
            public double Cikis;
            public String FisNo;
            public double Giris;
            public String HareketTuru;
            public int Sira;
            public int SubeKodu;
            /**
             * Tarih is a String here, unlike the Date-typed Tarih in cSpGunSonuRaporu, so any date
             * parsing or formatting is left to the caller.
             */
            public String Tarih;

            public String getAciklama() {
                return Aciklama;
            }

            public double getBakiye() {
                return Bakiye;
            }

            public String getCariAdi() {
                return CariAdi;
            }

            public String getCariKodu() {
                return CariKodu;
            }

            public double getCikis() {
                return Cikis;
            }

            public String getFisNo() {
                return FisNo;
            }

            public double getGiris() {
                return Giris;
            }

            public String getHareketTuru() {
                return HareketTuru;
            }

            public int getSira() {
                return Sira;
            }

            public int getSubeKodu() {
                return SubeKodu;
            }

            public String getTarih() {
                return Tarih;
            }

            public void setAciklama(String aciklama) {
                Aciklama = aciklama;
            }

            public void setBakiye(double bakiye) {
                Bakiye = bakiye;
            }

            public void setCariAdi(String cariAdi) {
                CariAdi = cariAdi;
            }

            public void setCariKodu(String cariKodu) {
                CariKodu = cariKodu;
            }

            public void setCikis(double cikis) {
                Cikis = cikis;
            }

            public void setFisNo(String fisNo) {
                FisNo = fisNo;
            }

            public void setGiris(double giris) {
                Giris = giris;
            }

            public void setHareketTuru(String hareketTuru) {
                HareketTuru = hareketTuru;
            }

            public void setSira(int sira) {
                Sira = sira;
            }

            public void setSubeKodu(int subeKodu) {
                SubeKodu = subeKodu;
            }

            public void setTarih(String tarih) {
                Tarih = tarih;
            }
        }
        /**
         * setRapor stores the passed list reference itself, so later changes to that list show
         * through getRapor().
         */
        private List<cSpCariEkstre> Rapor;

        public List<cSpCariEkstre> getRapor() {
            return Rapor;
        }

        public void setRapor(List<cSpCariEkstre> rapor) {
            Rapor = rapor;
        }
    }

    /**
     * Rapor002 has the same structure as Rapor001 but holds a list of cSpGunSonuRaporu rows.
     */
    public static class Rapor002{
        public static class cSpGunSonuRaporu
        {
            public String Aciklama;
            public String BelgeTipi;
            public String CariAdi;
            public String CariKodu;
            public String FisNo;
            public double GenelToplam;
            public String TahTipi;
            /**
             * Tarih is a mutable java.util.Date held by reference. getTarih returns that same
             * object, so mutating it changes the stored row.
             */
            public Date Tarih;
            public int ToplamKalemAdeti;

            public String getAciklama() {
                return Aciklama;
            }

            public String getBelgeTipi() {
                return BelgeTipi;
            }

            public String getCariAdi() {
                return CariAdi;
            }

            public String getCariKodu() {
                return CariKodu;
            }

            public String getFisNo() {
                return FisNo;
            }

            public double getGenelToplam() {
                return GenelToplam;
            }

            public String getTahTipi() {
                return TahTipi;
            }

            public Date getTarih() {
                return Tarih;
            }

            public int getToplamKalemAdeti() {
                return ToplamKalemAdeti;
            }

            public void setAciklama(String aciklama) {
                Aciklama = aciklama;
            }

            public void setBelgeTipi(String belgeTipi) {
                BelgeTipi = belgeTipi;
            }

            public void setCariAdi(String cariAdi) {
                CariAdi = cariAdi;
            }

            public void setCariKodu(String cariKodu) {
                CariKodu = cariKodu;
            }

            public void setFisNo(String fisNo) {
                FisNo = fisNo;
            }

            public void setGenelToplam(double genelToplam) {
                GenelToplam = genelToplam;
            }

            public void setTahTipi(String tahTipi) {
                TahTipi = tahTipi;
            }

            public void setTarih(Date tarih) {
                Tarih = tarih;
            }

            public void setToplamKalemAdeti(int toplamKalemAdeti) {
                ToplamKalemAdeti = toplamKalemAdeti;
            }
        }
        private List<cSpGunSonuRaporu> Rapor;

        public List<cSpGunSonuRaporu> getRapor() {
            return Rapor;
        }

        public void setRapor(List<cSpGunSonuRaporu> rapor) {
            Rapor = rapor;
        }
    }
}

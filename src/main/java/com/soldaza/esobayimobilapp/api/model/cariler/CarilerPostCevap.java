/*
 * Holds a list of cCari records, a list of cFatAltIsk entries, two Integer id lists and a TumuMu
 * flag, all reached through plain getters and setters with no validation. cFatAltIsk and cCari are
 * static nested classes, while PlasiyerRootBilgisi is a non-static inner class of cCari, so each
 * of its instances is tied to a cCari. Every list field starts null, and each setter stores the
 * given reference rather than a copy.
 */
package com.soldaza.esobayimobilapp.api.model.cariler;

import java.util.List;

public class CarilerPostCevap {
    /**
     * cFatAltIsk carries FatAltIsk, a String of ids and a byte type id, keyed by RefCariId. cCari
     * has fields of the same types under FatAltIsk, FatAltIskKosulKalemIdList and
     * FatAltIskRefOranTutarTipiId, and nothing in this file copies values between the two.
     */
    public static class cFatAltIsk{
        private double FatAltIsk;
        /**
         * Despite the List suffix this is a single String, and any splitting into ids is up to the
         * caller.
         */
        private String HesaplamadaKullanilanKosulKalemIdList;
        private int RefCariId;
        /**
         * A Java byte is signed and holds -128 to 127. Widening it to an int keeps the sign, so a
         * stored -1 reads as -1, not 255.
         */
        private byte RefOranTutarTipiId;

        public double getFatAltIsk() {
            return FatAltIsk;
        }

        public String getHesaplamadaKullanilanKosulKalemIdList() {
            return HesaplamadaKullanilanKosulKalemIdList;
        }

        public int getRefCariId() {
            return RefCariId;
        }

        public byte getRefOranTutarTipiId() {
            return RefOranTutarTipiId;
        }

        public void setFatAltIsk(double fatAltIsk) {
            FatAltIsk = fatAltIsk;
        }

        public void setHesaplamadaKullanilanKosulKalemIdList(String hesaplamadaKullanilanKosulKalemIdList) {
            HesaplamadaKullanilanKosulKalemIdList = hesaplamadaKullanilanKosulKalemIdList;
        }

        public void setRefCariId(int refCariId) {
            RefCariId = refCariId;
        }

        public void setRefOranTutarTipiId(byte refOranTutarTipiId) {
            RefOranTutarTipiId = refOranTutarTipiId;
        }
    }
    /**
     * cCari is static, so it can be created without a CarilerPostCevap. Its fields are private and
     * reachable only through the getters and setters below.
     */
    public static class cCari{
        /**
         * PlasiyerRootBilgisi is a non-static inner class, so plain Java code can only create it
         * through an existing cCari, as cari.new PlasiyerRootBilgisi(). Each instance carries a
         * hidden reference to that cCari.
         */
        public class PlasiyerRootBilgisi{
            private int CariPlasiyerId;
            /**
             * The class holds seven boolean flags, each paired with an int field of the same name
             * plus Sira. The two fields in a pair are set independently, so a Sira value may be
             * non-zero while its flag is false.
             */
            private boolean Carsamba;
            private int CarsambaSira;
            private boolean Cuma;
            private int CumaSira;
            private boolean Cumartesi;
            private int CumartesiSira;
            private boolean Pazar;
            private int PazarSira;
            private boolean Pazartesi;
            private int PazartesiSira;
            private boolean Persembe;
            private int PersembeSira;
            /**
             * RefCariId and RefPlasiyerId are primitive ints, so an absent value reads as 0 rather
             * than null, unlike the Integer RefPlasiyerId on cCari.
             */
            private int RefCariId;
            private int RefPlasiyerId;
            private boolean Sali;
            private int SaliSira;

            public int getCariPlasiyerId() {
                return CariPlasiyerId;
            }

            public int getCarsambaSira() {
                return CarsambaSira;
            }

            public int getCumaSira() {
                return CumaSira;
            }

            public int getCumartesiSira() {
                return CumartesiSira;
            }

            public int getPazarSira() {
                return PazarSira;
            }

            public int getPazartesiSira() {
                return PazartesiSira;
            }

            public int getPersembeSira() {
                return PersembeSira;
            }

            public int getRefCariId() {
                return RefCariId;
            }

            public int getRefPlasiyerId() {
                return RefPlasiyerId;
            }

            public int getSaliSira() {
                return SaliSira;
            }

            public boolean isCarsamba() {
                return Carsamba;
            }

            public boolean isCuma() {
                return Cuma;
            }

            public boolean isCumartesi() {
                return Cumartesi;
            }

            public boolean isPazar() {
                return Pazar;
            }

            public boolean isPazartesi() {
                return Pazartesi;
            }

            public boolean isPersembe() {
                return Persembe;
            }

            public boolean isSali() {
                return Sali;
            }

            public void setCariPlasiyerId(int cariPlasiyerId) {
                CariPlasiyerId = cariPlasiyerId;
            }

            public void setCarsamba(boolean carsamba) {
                Carsamba = carsamba;
            }

            public void setCarsambaSira(int carsambaSira) {
                CarsambaSira = carsambaSira;
            }

            public void setCuma(boolean cuma) {
                Cuma = cuma;
            }

            public void setCumaSira(int cumaSira) {
                CumaSira = cumaSira;
            }

            public void setCumartesi(boolean cumartesi) {
                Cumartesi = cumartesi;
            }

            public void setCumartesiSira(int cumartesiSira) {
                CumartesiSira = cumartesiSira;
            }

            public void setPazar(boolean pazar) {
                Pazar = pazar;
            }

            public void setPazarSira(int pazarSira) {
                PazarSira = pazarSira;
            }

            public void setPazartesi(boolean pazartesi) {
                Pazartesi = pazartesi;
            }

            public void setPazartesiSira(int pazartesiSira) {
                PazartesiSira = pazartesiSira;
            }

            public void setPersembe(boolean persembe) {
                Persembe = persembe;
            }

            public void setPersembeSira(int persembeSira) {
                PersembeSira = persembeSira;
            }

            public void setRefCariId(int refCariId) {
                RefCariId = refCariId;
            }

            public void setRefPlasiyerId(int refPlasiyerId) {
                RefPlasiyerId = refPlasiyerId;
            }

            public void setSali(boolean sali) {
                Sali = sali;
            }

            public void setSaliSira(int saliSira) {
                SaliSira = saliSira;
            }
        }

        /**
         * The AnaCari fields sit alongside the matching Cari fields (CariAdi, CariAdres, Tel1,
         * CepTel1) as separate values. The getters return each one as stored, with no fallback
         * from one to the other.
         */
        private String AnaCariAdi;
        private String AnaCariAdres;
        private String AnaCariCepTel1;
        private String AnaCariIlAd;
        private String AnaCariIlceAd;
        private String AnaCariTel1;
        private String CariAdi;
        private String CariAdres;
        private int CariId;
        private String CariKisaAdi;
        private String CariKodu;
        private String CepTel1;
        /**
         * Doubles and booleans here default to 0 and false when never set, so a record missing
         * them cannot be told apart from one holding zero or false.
         */
        private double EArsivKontroluIcinGenelToplam;
        /**
         * EFaturaCarisiMi is read through isEFaturaCarisiMi, following the is-prefix form for
         * boolean getters, as are the day flags in PlasiyerRootBilgisi.
         */
        private boolean EFaturaCarisiMi;
        private String Email;
        private String Faks;
        private double FatAltIsk;
        /**
         * FatAltIskKosulKalemIdList is likewise one String, not a List.
         */
        private String FatAltIskKosulKalemIdList;
        private byte FatAltIskRefOranTutarTipiId;
        /**
         * PlasiyerRoot is null until setPlasiyerRoot is called, so code reading its flags must
         * check for null first.
         */
        private PlasiyerRootBilgisi PlasiyerRoot;
        private String RefAnaCariKodu;
        private String RefIlIdAd;
        private String RefIlceIdAd;
        private String RefKosulKodu;
        /**
         * RefPlasiyerId and RevizyonNo are boxed Integers and can be null. Assigning
         * getRefPlasiyerId() or getRevizyonNo() straight to an int unboxes the value and throws
         * NullPointerException when it is null.
         */
        private Integer RefPlasiyerId;
        private String RefPlasiyerIdAd;
        private Integer RevizyonNo;
        private double RiskLimiti;
        /**
         * TcNo and VergiNo are Strings, so leading zeros and any non-digit characters are kept
         * exactly as stored.
         */
        private String TcNo;
        private String Tel1;
        /**
         * VadeGunu is a short and holds -32768 to 32767. Casting a larger int for setVadeGunu
         * wraps; for example, (short) 40000 gives -25536.
         */
        private short VadeGunu;
        private String VergiDairesi;
        private String VergiNo;

        public String getAnaCariAdi() {
            return AnaCariAdi;
        }

        public String getAnaCariAdres() {
            return AnaCariAdres;
        }

        public String getAnaCariCepTel1() {
            return AnaCariCepTel1;
        }

        public String getAnaCariIlAd() {
            return AnaCariIlAd;
        }

        public String getAnaCariIlceAd() {
            return AnaCariIlceAd;
        }

        public String getAnaCariTel1() {
            return AnaCariTel1;
        }

        public String getCariAdi() {
            return CariAdi;
        }

        public String getCariAdres() {
            return CariAdres;
        }

        public int getCariId() {
            return CariId;
        }

        public String getCariKisaAdi() {
            return CariKisaAdi;
        }

        public String getCariKodu() {
            return CariKodu;
        }

        public String getCepTel1() {
            return CepTel1;
        }

        public double getEArsivKontroluIcinGenelToplam() {
            return EArsivKontroluIcinGenelToplam;
        }

        public String getEmail() {
            return Email;
        }

        public String getFaks() {
            return Faks;
        }

        public double getFatAltIsk() {
            return FatAltIsk;
        }

        public String getFatAltIskKosulKalemIdList() {
            return FatAltIskKosulKalemIdList;
        }

        public byte getFatAltIskRefOranTutarTipiId() {
            return FatAltIskRefOranTutarTipiId;
        }

        public PlasiyerRootBilgisi getPlasiyerRoot() {
            return PlasiyerRoot;
        }

        public String getRefAnaCariKodu() {
            return RefAnaCariKodu;
        }

        public String getRefIlIdAd() {
            return RefIlIdAd;
        }

        public String getRefIlceIdAd() {
            return RefIlceIdAd;
        }

        public String getRefKosulKodu() {
            return RefKosulKodu;
        }

        public Integer getRefPlasiyerId() {
            return RefPlasiyerId;
        }

        public String getRefPlasiyerIdAd() {
            return RefPlasiyerIdAd;
        }

        public Integer getRevizyonNo() {
            return RevizyonNo;
        }

        public double getRiskLimiti() {
            return RiskLimiti;
        }

        public String getTcNo() {
            return TcNo;
        }

        public String getTel1() {
            return Tel1;
        }

        public short getVadeGunu() {
            return VadeGunu;
        }

        public String getVergiDairesi() {
            return VergiDairesi;
        }

        public String getVergiNo() {
            return VergiNo;
        }

        public boolean isEFaturaCarisiMi() {
            return EFaturaCarisiMi;
        }

        public void setAnaCariAdi(String anaCariAdi) {
            AnaCariAdi = anaCariAdi;
        }

        public void setAnaCariAdres(String anaCariAdres) {
            AnaCariAdres = anaCariAdres;
        }

        public void setAnaCariCepTel1(String anaCariCepTel1) {
            AnaCariCepTel1 = anaCariCepTel1;
        }

        public void setAnaCariIlAd(String anaCariIlAd) {
            AnaCariIlAd = anaCariIlAd;
        }

        public void setAnaCariIlceAd(String anaCariIlceAd) {
            AnaCariIlceAd = anaCariIlceAd;
        }

        public void setAnaCariTel1(String anaCariTel1) {
            AnaCariTel1 = anaCariTel1;
        }

        public void setCariAdi(String cariAdi) {
            CariAdi = cariAdi;
        }

        public void setCariAdres(String cariAdres) {
            CariAdres = cariAdres;
        }

        public void setCariId(int cariId) {
            CariId = cariId;
        }

        public void setCariKisaAdi(String cariKisaAdi) {
            CariKisaAdi = cariKisaAdi;
        }

        public void setCariKodu(String cariKodu) {
            CariKodu = cariKodu;
        }

        public void setCepTel1(String cepTel1) {
            CepTel1 = cepTel1;
        }

        public void setEArsivKontroluIcinGenelToplam(double eArsivKontroluIcinGenelToplam) {
            EArsivKontroluIcinGenelToplam = eArsivKontroluIcinGenelToplam;
        }

        public void setEFaturaCarisiMi(boolean eFaturaCarisiMi) {
            EFaturaCarisiMi = eFaturaCarisiMi;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setFaks(String faks) {
            Faks = faks;
        }

        public void setFatAltIsk(double fatAltIsk) {
            FatAltIsk = fatAltIsk;
        }

        public void setFatAltIskKosulKalemIdList(String fatAltIskKosulKalemIdList) {
            FatAltIskKosulKalemIdList = fatAltIskKosulKalemIdList;
        }

        public void setFatAltIskRefOranTutarTipiId(byte fatAltIskRefOranTutarTipiId) {
            FatAltIskRefOranTutarTipiId = fatAltIskRefOranTutarTipiId;
        }

        public void setPlasiyerRoot(PlasiyerRootBilgisi plasiyerRoot) {
            PlasiyerRoot = plasiyerRoot;
        }

        public void setRefAnaCariKodu(String refAnaCariKodu) {
            RefAnaCariKodu = refAnaCariKodu;
        }

        public void setRefIlIdAd(String refIlIdAd) {
            RefIlIdAd = refIlIdAd;
        }

        public void setRefIlceIdAd(String refIlceIdAd) {
            RefIlceIdAd = refIlceIdAd;
        }

        public void setRefKosulKodu(String refKosulKodu) {
            RefKosulKodu = refKosulKodu;
        }

        public void setRefPlasiyerId(Integer refPlasiyerId) {
            RefPlasiyerId = refPlasiyerId;
        }

        public void setRefPlasiyerIdAd(String refPlasiyerIdAd) {
            RefPlasiyerIdAd = refPlasiyerIdAd;
        }

        public void setRevizyonNo(Integer revizyonNo) {
            RevizyonNo = revizyonNo;
        }

        public void setRiskLimiti(double riskLimiti) {
            RiskLimiti = riskLimiti;
        }

        public void setTcNo(String tcNo) {
            TcNo = tcNo;
        }

        public void setTel1(String tel1) {
            Tel1 = tel1;
        }

        public void setVadeGunu(short vadeGunu) {
            VadeGunu = vadeGunu;
        }

        public void setVergiDairesi(String vergiDairesi) {
            VergiDairesi = vergiDairesi;
        }

        public void setVergiNo(String vergiNo) {
            VergiNo = vergiNo;
        }
    }
    /**
     * CariIdList, SilCariIdList and Kayitlar are separate lists, and this class does not check
     * that their ids agree or do not overlap. Each list is null until its setter runs.
     */
    private List<Integer> CariIdList;
    /**
     * FatAltIskList holds cFatAltIsk entries, each keyed by its own RefCariId, and two entries
     * with the same RefCariId are not prevented.
     */
    private List<cFatAltIsk> FatAltIskList;
    private List<cCari> Kayitlar;
    private List<Integer> SilCariIdList;
    /**
     * TumuMu is a primitive boolean, so an instance built without setting it reports false.
     */
    private boolean TumuMu;

    public List<Integer> getCariIdList() {
        return CariIdList;
    }

    public List<cFatAltIsk> getFatAltIskList() {
        return FatAltIskList;
    }

    public List<cCari> getKayitlar() {
        return Kayitlar;
    }

    public List<Integer> getSilCariIdList() {
        return SilCariIdList;
    }

    public boolean isTumuMu() {
        return TumuMu;
    }

    public void setCariIdList(List<Integer> cariIdList) {
        CariIdList = cariIdList;
    }

    public void setFatAltIskList(List<cFatAltIsk> fatAltIskList) {
        FatAltIskList = fatAltIskList;
    }

    public void setKayitlar(List<cCari> kayitlar) {
        Kayitlar = kayitlar;
    }

    public void setSilCariIdList(List<Integer> silCariIdList) {
        SilCariIdList = silCariIdList;
    }

    public void setTumuMu(boolean tumuMu) {
        TumuMu = tumuMu;
    }
}

/*
 * Holds a list of Risk records together with two Integer id lists and a TumRiskCekildiMi flag, all
 * reached through plain getters and setters. Risk is a non-static inner class, so each Risk is
 * tied to an enclosing CarilerRiskPostCevap and plain Java code creates it as outer.new Risk().
 * Nothing here computes or validates values: every total, limit and flag is stored and returned as
 * given.
 */
package com.soldaza.esobayimobilapp.api.model.cariler;

import java.util.List;

public class CarilerRiskPostCevap {
        public class Risk{
            /**
             * All amounts are doubles that default to 0.0 when unset, so a missing value cannot be
             * told apart from a real zero.
             */
            private double CariAlacak;
            private double CariBorc;
            private double CekCiroRiski;
            private double CekRiski;
            private double IrsaliyeRiski;
            /**
             * RefAnaCariId, RefCariId and RevizyonNo are primitive ints, unlike the boxed
             * RevizyonNo in CarilerPostCevap.cCari, so they are never null and read 0 when absent.
             */
            private int RefAnaCariId;
            private int RefCariId;
            private int RevizyonNo;
            /**
             * RiskLimiti is its own field, separate from the RiskLimiti on CarilerPostCevap.cCari,
             * and nothing in this class keeps the two equal.
             */
            private double RiskLimiti;
            /**
             * RiskTakibiVarMi and SipRiskVarMi are independent booleans that the getters do not
             * consult. For example, getSiparisRiski() returns the stored amount even when
             * isSipRiskVarMi() is false.
             */
            private boolean RiskTakibiVarMi;
            private double SenetCiroRiski;
            private double SenetRiski;
            private double SevkRiski;
            private boolean SipRiskVarMi;
            private double SiparisRiski;
            private double Teminat;
            private double TopBakiye;
            /**
             * TopRisk and TopBakiye are stored as given, not summed from the individual risk
             * fields or from CariAlacak and CariBorc. A caller that needs them consistent must
             * compare them itself.
             */
            private double TopRisk;
            private double YuklemeRiski;

            public double getCariAlacak() {
                return CariAlacak;
            }

            public double getCariBorc() {
                return CariBorc;
            }

            public double getCekCiroRiski() {
                return CekCiroRiski;
            }

            public double getCekRiski() {
                return CekRiski;
            }

            public double getIrsaliyeRiski() {
                return IrsaliyeRiski;
            }

            public int getRefAnaCariId() {
                return RefAnaCariId;
            }

            public int getRefCariId() {
                return RefCariId;
            }

            public int getRevizyonNo() {
                return RevizyonNo;
            }

            public double getRiskLimiti() {
                return RiskLimiti;
            }

            public double getSenetCiroRiski() {
                return SenetCiroRiski;
            }

            public double getSenetRiski() {
                return SenetRiski;
            }

            public double getSevkRiski() {
                return SevkRiski;
            }

            public double getSiparisRiski() {
                return SiparisRiski;
            }

            public double getTeminat() {
                return Teminat;
            }

            public double getTopBakiye() {
                return TopBakiye;
            }

            public double getTopRisk() {
                return TopRisk;
            }

            public double getYuklemeRiski() {
                return YuklemeRiski;
            }

            public boolean isRiskTakibiVarMi() {
                return RiskTakibiVarMi;
            }

            public boolean isSipRiskVarMi() {
                return SipRiskVarMi;
            }

            public void setCariAlacak(double cariAlacak) {
                CariAlacak = cariAlacak;
            }

            public void setCariBorc(double cariBorc) {
                CariBorc = cariBorc;
            }

            public void setCekCiroRiski(double cekCiroRiski) {
                CekCiroRiski = cekCiroRiski;
            }

            public void setCekRiski(double cekRiski) {
                CekRiski = cekRiski;
            }

            public void setIrsaliyeRiski(double irsaliyeRiski) {
                IrsaliyeRiski = irsaliyeRiski;
            }

            public void setRefAnaCariId(int refAnaCariId) {
                RefAnaCariId = refAnaCariId;
            }

            public void setRefCariId(int refCariId) {
                RefCariId = refCariId;
            }

            public void setRevizyonNo(int revizyonNo) {
                RevizyonNo = revizyonNo;
            }

            public void setRiskLimiti(double riskLimiti) {
                RiskLimiti = riskLimiti;
            }

            public void setRiskTakibiVarMi(boolean riskTakibiVarMi) {
                RiskTakibiVarMi = riskTakibiVarMi;
            }

            public void setSenetCiroRiski(double senetCiroRiski) {
                SenetCiroRiski = senetCiroRiski;
            }

            public void setSenetRiski(double senetRiski) {
                SenetRiski = senetRiski;
            }

            public void setSevkRiski(double sevkRiski) {
                SevkRiski = sevkRiski;
            }

            public void setSipRiskVarMi(boolean sipRiskVarMi) {
                SipRiskVarMi = sipRiskVarMi;
            }

            public void setSiparisRiski(double siparisRiski) {
                SiparisRiski = siparisRiski;
            }

            public void setTeminat(double teminat) {
                Teminat = teminat;
            }

            public void setTopBakiye(double topBakiye) {
                TopBakiye = topBakiye;
            }

            public void setTopRisk(double topRisk) {
                TopRisk = topRisk;
            }

            public void setYuklemeRiski(double yuklemeRiski) {
                YuklemeRiski = yuklemeRiski;
            }
        }
        /**
         * CariIdList, CariRisk and SilCariIdList are null until set. Each setter keeps the
         * caller's list reference, so later changes to that list appear through the getter.
         */
        private List<Integer> CariIdList;
        private List<Risk> CariRisk;
        private List<Integer> SilCariIdList;
        /**
         * TumRiskCekildiMi defaults to false when never set.
         */
        private boolean TumRiskCekildiMi;

        public List<Integer> getCariIdList() {
            return CariIdList;
        }

        public List<Risk> getCariRisk() {
            return CariRisk;
        }

        public List<Integer> getSilCariIdList() {
            return SilCariIdList;
        }

        public boolean isTumRiskCekildiMi() {
            return TumRiskCekildiMi;
        }

        public void setCariIdList(List<Integer> cariIdList) {
            CariIdList = cariIdList;
        }

        public void setCariRisk(List<Risk> cariRisk) {
            CariRisk = cariRisk;
        }

        public void setSilCariIdList(List<Integer> silCariIdList) {
            SilCariIdList = silCariIdList;
        }

        public void setTumRiskCekildiMi(boolean tumRiskCekildiMi) {
            TumRiskCekildiMi = tumRiskCekildiMi;
        }
}

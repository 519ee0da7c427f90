/*
 * Holds one int id, one double total and a list of nested StokSeriBakiye rows, each with its own
 * double amount, String and Date; all access goes through plain getters and setters with no check
 * that the row amounts add up to the total.
 */
package com.soldaza.esobayimobilapp.api.model.stoklar;

import java.util.Date;
import java.util.List;

public class StoklarBakiyePostCevap {
    private int RefStokId;

    private List<StokSeriBakiye> SeriBakiyeList;

    private double StokBakiye;

    public int getRefStokId() {
        return RefStokId;
    }

    public List<StokSeriBakiye> getSeriBakiyeList() {
        return SeriBakiyeList;
    }

    public double getStokBakiye() {
        return StokBakiye;
    }

    public void setRefStokId(int refStokId) {
        RefStokId = refStokId;
    }

    public void setSeriBakiyeList(List<StokSeriBakiye> seriBakiyeList) {
        SeriBakiyeList = seriBakiyeList;
    }

    public void setStokBakiye(double stokBakiye) {
        StokBakiye = stokBakiye;
    }

    /**
     * Not static, so each instance is tied to a StoklarBakiyePostCevap and is built in code as
     * outer.new StokSeriBakiye().
     */
    public class StokSeriBakiye {

        private double SeriBakiye;

        private String SeriNo;

        private Date SeriTarihi;

        public double getSeriBakiye() {
            return SeriBakiye;
        }

        public String getSeriNo() {
            return SeriNo;
        }

        public Date getSeriTarihi() {
            return SeriTarihi;
        }

        public void setSeriBakiye(double seriBakiye) {
            SeriBakiye = seriBakiye;
        }

        public void setSeriNo(String seriNo) {
            SeriNo = seriNo;
        }

        public void setSeriTarihi(Date seriTarihi) {
            SeriTarihi = seriTarihi;
        }
    }

}

/*
 * Request model carrying a list of cCihazLog records, each a flat set of log fields: ids, a byte
 * type code, method, module and text strings, spare int and string slots, app version values, a
 * Date and a nullable user number. The outer list starts empty, so records can be added through
 * getLoglar right away, and setLoglar swaps in another list. Records have no constructor or
 * checks, so every field holds its Java default until a setter runs.
 */
package com.soldaza.esobayimobilapp.api.model.eso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CihazLogKaydetPostIstek
{
    /**
     * Starts as an empty ArrayList; setLoglar may replace it with null, after which getLoglar
     * returns null.
     */
    private List<cCihazLog> Loglar = new ArrayList<cCihazLog>();

    public List<cCihazLog> getLoglar()
    {
        return Loglar;
    }

    public void setLoglar(List<cCihazLog> loglar)
    {
        Loglar = loglar;
    }

    /**
     * Reference fields start null and the int and byte fields start at 0, so an unset CihazLogId
     * or AppDbVersiyonNo reads as 0 rather than as absent.
     */
    public static class cCihazLog
    {
        private int CihazLogId;
        private String PkId;
        /**
         * A byte holds -128 to 127, so a caller that casts an int code of 200 down to byte stores
         * -56.
         */
        private byte RefLogTuruId;
        private String MetotAdi;
        private String Log;
        private String RefModul;
        private String Kontrolor;
        private String TakipId;
        /**
         * Boxed Integer, like CihazRefKayitKul, so these fields can hold null, while the int
         * fields cannot.
         */
        private Integer YedekInt1;
        private Integer YedekInt2;
        private String YedekMtn1;
        private String YedekMtn2;
        private String YedekMtn3;
        private String AppVersiyonNo;
        private int AppDbVersiyonNo;
        /**
         * The setter stores the given Date reference, so later changes the caller makes to that
         * Date object show up here.
         */
        private Date CihazKayitTarih;
        private Integer CihazRefKayitKul;

        public int getAppDbVersiyonNo()
        {
            return AppDbVersiyonNo;
        }

        public String getAppVersiyonNo()
        {
            return AppVersiyonNo;
        }

        public Date getCihazKayitTarih()
        {
            return CihazKayitTarih;
        }

        public int getCihazLogId()
        {
            return CihazLogId;
        }

        public Integer getCihazRefKayitKul()
        {
            return CihazRefKayitKul;
        }

        public String getKontrolor()
        {
            return Kontrolor;
        }

        public String getLog()
        {
            return Log;
        }

        public String getMetotAdi()
        {
            return MetotAdi;
        }

        public String getPkId()
        {
            return PkId;
        }

        public byte getRefLogTuruId()
        {
            return RefLogTuruId;
        }

        public String getRefModul()
        {
            return RefModul;
        }

        public String getTakipId()
        {
            return TakipId;
        }

        public Integer getYedekInt1()
        {
            return YedekInt1;
        }

        public Integer getYedekInt2()
        {
            return YedekInt2;
        }

        public String getYedekMtn1()
        {
            return YedekMtn1;
        }

        public String getYedekMtn2()
        {
            return YedekMtn2;
        }

        public String getYedekMtn3()
        {
            return YedekMtn3;
        }

        public void setAppDbVersiyonNo(int appDbVersiyonNo)
        {
            AppDbVersiyonNo = appDbVersiyonNo;
        }

        public void setAppVersiyonNo(String appVersiyonNo)
        {
            AppVersiyonNo = appVersiyonNo;
        }

        public void setCihazKayitTarih(Date cihazKayitTarih)
        {
            CihazKayitTarih = cihazKayitTarih;
        }

        public void setCihazLogId(int cihazLogId)
        {
            CihazLogId = cihazLogId;
        }

        /**
         * Accepts null; an int argument is autoboxed.
         */
        public void setCihazRefKayitKul(Integer cihazRefKayitKul)
        {
            CihazRefKayitKul = cihazRefKayitKul;
        }

        public void setKontrolor(String kontrolor)
        {
            Kontrolor = kontrolor;
        }

        public void setLog(String log)
        {
            Log = log;
        }

        public void setMetotAdi(String metotAdi)
        {
            MetotAdi = metotAdi;
        }

        public void setPkId(String pkId)
        {
            PkId = pkId;
        }

        public void setRefLogTuruId(byte refLogTuruId)
        {
            RefLogTuruId = refLogTuruId;
        }

        public void setRefModul(String refModul)
        {
            RefModul = refModul;
        }

        public void setTakipId(String takipId)
        {
            TakipId = takipId;
        }

        public void setYedekInt1(Integer yedekInt1)
        {
            YedekInt1 = yedekInt1;
        }

        public void setYedekInt2(Integer yedekInt2)
        {
            YedekInt2 = yedekInt2;
        }

        public void setYedekMtn1(String yedekMtn1)
        {
            YedekMtn1 = yedekMtn1;
        }

        public void setYedekMtn2(String yedekMtn2)
        {
            YedekMtn2 = yedekMtn2;
        }

        public void setYedekMtn3(String yedekMtn3)
        {
            YedekMtn3 = yedekMtn3;
        }
    }
}

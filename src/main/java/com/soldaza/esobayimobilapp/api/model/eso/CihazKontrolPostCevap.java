/*
 * Holds a response model whose list of cCihazKontrol entries each carry an id, two message
 * strings, three boolean flags, a SqlSorgu text and a comma-separated code string. The only logic
 * is in getYenilenecekSabitBilgiler, which turns that code string into StaticInfoType values
 * through StaticInfoType.fromCode and otherwise falls back to StaticInfoType.values(). All other
 * members are plain getters and setters with no validation, so the list stays null until
 * setIslemler is called.
 */
package com.soldaza.esobayimobilapp.api.model.eso;

import app.auth.NetworkUtils;
import app.auth.StaticInfoType;

import java.util.ArrayList;
import java.util.List;

public class CihazKontrolPostCevap
{
    /**
     * Null until setIslemler runs; the getter hands back the same list reference, so changes made
     * through it affect this object.
     */
    private List<cCihazKontrol> Islemler;

    public List<cCihazKontrol> getIslemler()
    {
        return Islemler;
    }

    public void setIslemler(List<cCihazKontrol> islemler)
    {
        Islemler = islemler;
    }

    /**
     * Has no constructor of its own, so its strings start null, CihazKontrolId at 0 and the flags
     * false until setters run.
     */
    public static class cCihazKontrol
    {
        private String BasariliIslemMesaji;
        private String HataliIslemMesaji;
        private int CihazKontrolId;
        private boolean OtomatikCalistirilsinMi;
        private boolean SqlSonucDonecekMi;
        /**
         * Kept as the raw string, so parsing happens on every call to getYenilenecekSabitBilgiler
         * rather than once when it is set.
         */
        private String YenilenecekSabitBilgiler;
        private String SqlSorgu;
        private boolean IslemBittiktenSonraSabitBilgilerYenilensinMi;

        public String getBasariliIslemMesaji()
        {
            return BasariliIslemMesaji;
        }

        public int getCihazKontrolId()
        {
            return CihazKontrolId;
        }

        public String getHataliIslemMesaji()
        {
            return HataliIslemMesaji;
        }

        public String getSqlSorgu()
        {
            return SqlSorgu;
        }

        // Parses the comma-separated codes; empty, "0" or unparsable input means all types.
        public StaticInfoType[] getYenilenecekSabitBilgiler()
        {
            try{
                List<StaticInfoType> staticInfoTypeList = new ArrayList<StaticInfoType>();
                // The "0" test compares the raw text exactly, so "00" is not caught here; it
                // parses to 0 and is passed to fromCode instead.
                if(NetworkUtils.isNullOrEmpty(YenilenecekSabitBilgiler) || YenilenecekSabitBilgiler.equals("0") )
                    return StaticInfoType.values();

                // For "2,5" the loop adds fromCode(2) and then fromCode(5), in that order. A token
                // that parseInt rejects, such as " 5" with its leading space or the empty middle
                // token in "2,,5", throws and discards everything parsed so far. Exceptions thrown
                // by fromCode are caught the same way.
                String[] dizi = YenilenecekSabitBilgiler.split(",");
                for (String s:
                     dizi) {
                    staticInfoTypeList.add(StaticInfoType.fromCode(Integer.parseInt(s)));
                }

                return staticInfoTypeList.toArray(new StaticInfoType[staticInfoTypeList.size()]);

            } catch (Exception ex){
                // The failure is only printed as a stack trace, so the caller receives the full
                // values() array with no sign that parsing failed.
                ex.printStackTrace();
                return StaticInfoType.values();
            }

        }

        public boolean isIslemBittiktenSonraSabitBilgilerYenilensinMi()
        {
            return IslemBittiktenSonraSabitBilgilerYenilensinMi;
        }

        public boolean isOtomatikCalistirilsinMi()
        {
            return OtomatikCalistirilsinMi;
        }

        public boolean isSqlSonucDonecekMi()
        {
            return SqlSonucDonecekMi;
        }

        public void setBasariliIslemMesaji(String basariliIslemMesaji)
        {
            BasariliIslemMesaji = basariliIslemMesaji;
        }

        public void setCihazKontrolId(int cihazKontrolId)
        {
            CihazKontrolId = cihazKontrolId;
        }

        public void setHataliIslemMesaji(String hataliIslemMesaji)
        {
            HataliIslemMesaji = hataliIslemMesaji;
        }

        public void setIslemBittiktenSonraSabitBilgilerYenilensinMi(boolean islemBittiktenSonraSabitBilgilerYenilensinMi)
        {
            IslemBittiktenSonraSabitBilgilerYenilensinMi = islemBittiktenSonraSabitBilgilerYenilensinMi;
        }

        public void setOtomatikCalistirilsinMi(boolean otomatikCalistirilsinMi)
        {
            OtomatikCalistirilsinMi = otomatikCalistirilsinMi;
        }

        public void setSqlSonucDonecekMi(boolean sqlSonucDonecekMi)
        {
            SqlSonucDonecekMi = sqlSonucDonecekMi;
        }

        public void setSqlSorgu(String sqlSorgu)
        {
            SqlSorgu = sqlSorgu;
        }

        public void setYenilenecekSabitBilgiler(String yenilenecekSabitBilgiler)
        {
            YenilenecekSabitBilgiler = yenilenecekSabitBilgiler;
        }
    }
}

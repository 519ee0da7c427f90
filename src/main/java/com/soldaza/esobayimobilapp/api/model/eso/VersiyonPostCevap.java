/*
 * Response model describing a version: a version string, a download address string, two boolean
 * flags, a change text, two integer id lists and an optional Date. It has no logic; fields are
 * filled through setters and read through getters, with the lists and strings null and the flags
 * false until set.
 */
package com.soldaza.esobayimobilapp.api.model.eso;

import java.util.Date;
import java.util.List;

public class VersiyonPostCevap
{
    private String VersiyonNo;
    private String IndirmeAdresi;
    private boolean GuncellemeZorunluMu;
    private boolean UygGuncellensinMiSorusuSorulsunMu;
    private String YapilanDegisiklikKullanici;
    /**
     * Both id lists are null until set, not empty, so a caller looping over them must check for
     * null first; the getters return the stored list itself.
     */
    private List<Integer> RefZorunluKullaniciIdList;
    private List<Integer> RefZorunluKullaniciGrupIdList;
    /**
     * The explicit null matches the default for a reference field, so a missing date reads as
     * null.
     */
    private Date GuncellemeZorunlulukTarihi = null;

    public Date getGuncellemeZorunlulukTarihi()
    {
        return GuncellemeZorunlulukTarihi;
    }

    public String getIndirmeAdresi()
    {
        return IndirmeAdresi;
    }

    public List<Integer> getRefZorunluKullaniciGrupIdList()
    {
        return RefZorunluKullaniciGrupIdList;
    }

    public List<Integer> getRefZorunluKullaniciIdList()
    {
        return RefZorunluKullaniciIdList;
    }

    public String getVersiyonNo()
    {
        return VersiyonNo;
    }

    public String getYapilanDegisiklikKullanici()
    {
        return YapilanDegisiklikKullanici;
    }

    public boolean isGuncellemeZorunluMu()
    {
        return GuncellemeZorunluMu;
    }

    public boolean isUygGuncellensinMiSorusuSorulsunMu()
    {
        return UygGuncellensinMiSorusuSorulsunMu;
    }

    public void setGuncellemeZorunluMu(boolean guncellemeZorunluMu)
    {
        GuncellemeZorunluMu = guncellemeZorunluMu;
    }

    /**
     * Stores the caller's Date reference rather than a copy, so later changes to that object alter
     * what the getter returns.
     */
    public void setGuncellemeZorunlulukTarihi(Date guncellemeZorunlulukTarihi)
    {
        GuncellemeZorunlulukTarihi = guncellemeZorunlulukTarihi;
    }

    public void setIndirmeAdresi(String indirmeAdresi)
    {
        IndirmeAdresi = indirmeAdresi;
    }

    public void setRefZorunluKullaniciGrupIdList(List<Integer> refZorunluKullaniciGrupIdList)
    {
        RefZorunluKullaniciGrupIdList = refZorunluKullaniciGrupIdList;
    }

    public void setRefZorunluKullaniciIdList(List<Integer> refZorunluKullaniciIdList)
    {
        RefZorunluKullaniciIdList = refZorunluKullaniciIdList;
    }

    public void setUygGuncellensinMiSorusuSorulsunMu(boolean uygGuncellensinMiSorusuSorulsunMu)
    {
        UygGuncellensinMiSorusuSorulsunMu = uygGuncellensinMiSorusuSorulsunMu;
    }

    public void setVersiyonNo(String versiyonNo)
    {
        VersiyonNo = versiyonNo;
    }

    public void setYapilanDegisiklikKullanici(String yapilanDegisiklikKullanici)
    {
        YapilanDegisiklikKullanici = yapilanDegisiklikKullanici;
    }
}

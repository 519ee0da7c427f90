/*
 * Bundles facts about the client and session into one object: app and database version numbers,
 * operating system version, device kind, identifiers such as IMEI, serial and MAC, the IPv4
 * address, SIM operator and serial, phone numbers, user id, domain and session name. It is a plain
 * holder with no constructor or logic, so every field starts at its Java default until a setter
 * fills it.
 */
package com.soldaza.esobayimobilapp.api.model;

import java.util.List;

public class EkBilgi
{
    private String Anahtar;
    /**
     * Unlike the String fields, this int reads 0 rather than null when never set, so 0 cannot be
     * told apart from a missing value.
     */
    private int AppDbVersiyonNo;

    private String AppVersiyonNo;
    private String CihazIsletimSistemiVersiyonNo;
    /**
     * Stored as a Java byte, so only values -128 to 127 fit; a caller narrowing a larger int with
     * a cast would wrap around.
     */
    private byte CihazTuru;
    private String Domain;
    private String ImeiNo;
    private String IpV4Adresi;
    /**
     * KullaniciId is kept as a String here, while Token offers an int parse of its own
     * kullaniciId; no conversion happens in this class.
     */
    private String KullaniciId;
    private String MacAdresi;
    private String OturumAdi;
    private String SeriNo;
    private String SimOperatorAdi;
    private String SimSeriNo;
    private String TamCihazAdi;
    private String TelNo;
    /**
     * Kept apart from TelNo; the setter stores the caller's list reference and the getter hands
     * back that same list, so changes on either side show in this object.
     */
    private List<String> TelNoList;


    public String getAnahtar()
    {
        return Anahtar;
    }

    public int getAppDbVersiyonNo()
    {
        return AppDbVersiyonNo;
    }

    public String getAppVersiyonNo()
    {
        return AppVersiyonNo;
    }

    public String getCihazIsletimSistemiVersiyonNo()
    {
        return CihazIsletimSistemiVersiyonNo;
    }

    public byte getCihazTuru()
    {
        return CihazTuru;
    }

    public String getDomain()
    {
        return Domain;
    }

    public String getImeiNo()
    {
        return ImeiNo;
    }

    public String getIpV4Adresi()
    {
        return IpV4Adresi;
    }

    public String getKullaniciId()
    {
        return KullaniciId;
    }

    public String getMacAdresi()
    {
        return MacAdresi;
    }

    public String getOturumAdi()
    {
        return OturumAdi;
    }

    public String getSeriNo()
    {
        return SeriNo;
    }

    public String getSimOperatorAdi()
    {
        return SimOperatorAdi;
    }

    public String getSimSeriNo()
    {
        return SimSeriNo;
    }

    public String getTamCihazAdi()
    {
        return TamCihazAdi;
    }

    public String getTelNo()
    {
        return TelNo;
    }

    public List<String> getTelNoList()
    {
        return TelNoList;
    }

    public void setAnahtar(String anahtar)
    {
        Anahtar = anahtar;
    }

    public void setAppDbVersiyonNo(int appDbVersiyonNo)
    {
        AppDbVersiyonNo = appDbVersiyonNo;
    }

    public void setAppVersiyonNo(String appVersiyonNo)
    {
        AppVersiyonNo = appVersiyonNo;
    }

    public void setCihazIsletimSistemiVersiyonNo(String cihazIsletimSistemiVersiyonNo)
    {
        CihazIsletimSistemiVersiyonNo = cihazIsletimSistemiVersiyonNo;
    }

    public void setCihazTuru(byte cihazTuru)
    {
        CihazTuru = cihazTuru;
    }

    public void setDomain(String domain)
    {
        Domain = domain;
    }

    public void setImeiNo(String imeiNo)
    {
        ImeiNo = imeiNo;
    }

    public void setIpV4Adresi(String ipV4Adresi)
    {
        IpV4Adresi = ipV4Adresi;
    }

    public void setKullaniciId(String kullaniciId)
    {
        KullaniciId = kullaniciId;
    }

    public void setMacAdresi(String macAdresi)
    {
        MacAdresi = macAdresi;
    }

    public void setOturumAdi(String oturumAdi)
    {
        OturumAdi = oturumAdi;
    }

    public void setSeriNo(String seriNo)
    {
        SeriNo = seriNo;
    }

    public void setSimOperatorAdi(String simOperatorAdi)
    {
        SimOperatorAdi = simOperatorAdi;
    }

    public void setSimSeriNo(String simSeriNo)
    {
        SimSeriNo = simSeriNo;
    }

    public void setTamCihazAdi(String tamCihazAdi)
    {
        TamCihazAdi = tamCihazAdi;
    }

    public void setTelNo(String telNo)
    {
        TelNo = telNo;
    }

    public void setTelNoList(List<String> telNoList)
    {
        TelNoList = telNoList;
    }
}

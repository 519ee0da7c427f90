/*
 * Maps the JSON of a login token reply through Gson, with each @SerializedName key bound to one
 * field, and adds helpers that turn the string ids and the sube_serili_mi value into int and
 * boolean results. The access token, its type and lifetime sit beside anahtar, the user, sirket,
 * sube and plasiyer ids, unvan and the session id. Missing JSON keys leave the Strings and
 * expiresIn null and the int ids at 0.
 */
package com.soldaza.esobayimobilapp.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.auth.NetworkUtils;

public class Token
{
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    @Expose
    @SerializedName("anahtar")
    private String anahtar;
    @Expose
    @SerializedName("kullanici_id")
    private String kullaniciId;
    @Expose
    @SerializedName("sirket_id")
    private int sirketId;
    @Expose
    @SerializedName("sube_id")
    private int subeId;
    @Expose
    @SerializedName("plasiyer_id")
    private int plasiyerId;
    @Expose
    @SerializedName("unvan")
    private String unvan;
    @Expose
    @SerializedName("oturum_id")
    private String oturumId;
    /**
     * Kept as the raw JSON string; isSubeSeriliMi turns it into a boolean.
     */
    @Expose
    @SerializedName("sube_serili_mi")
    private String subeSeriliMi;

    /**
     * No-argument constructor, which Gson calls when it builds instances from JSON.
     */
    public Token()
    {
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public String getAnahtar()
    {
        return anahtar;
    }

    public void setAnahtar(String anahtar)
    {
        this.anahtar = anahtar;
    }

    public Integer getExpiresIn()
    {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn)
    {
        this.expiresIn = expiresIn;
    }

    public String getKullaniciId()
    {
        return kullaniciId;
    }

    /**
     * Catches any parse failure: "42" gives 42, while null, "abc" or a number beyond int range all
     * give 0, unlike getOturumIdInt, which lets a bad value throw.
     */
    public int getKullaniciIdInt()
    {
        try
        {
            return Integer.parseInt(getKullaniciId());
        }
        catch (Exception ex){
            return 0;
        }
    }

    public void setKullaniciId(String kullaniciId)
    {
        this.kullaniciId = kullaniciId;
    }

    public String getOturumId()
    {
        return oturumId;
    }

    /**
     * Gives 0 only when NetworkUtils.isNullOrEmpty accepts oturumId. Any other non-numeric text throws
     * NumberFormatException, since nothing catches it here.
     */
    public int getOturumIdInt()
    {
        int result;

        if (!NetworkUtils.isNullOrEmpty(oturumId))
        {
            result = Integer.parseInt(oturumId);
        }
        else
        {
            result = 0;
        }

        return result;
    }

    public void setOturumId(String oturumId)
    {
        this.oturumId = oturumId;
    }

    public int getPlasiyerId()
    {
        return plasiyerId;
    }

    public void setPlasiyerId(int plasiyerId)
    {
        this.plasiyerId = plasiyerId;
    }

    public int getSirketId()
    {
        return sirketId;
    }

    public void setSirketId(int sirketId)
    {
        this.sirketId = sirketId;
    }

    public int getSubeId()
    {
        return subeId;
    }

    public void setSubeId(int subeId)
    {
        this.subeId = subeId;
    }

    public String getTokenType()
    {
        return tokenType;
    }

    public void setTokenType(String tokenType)
    {
        this.tokenType = tokenType;
    }

    public String getUnvan()
    {
        return unvan;
    }

    public void setUnvan(String unvan)
    {
        this.unvan = unvan;
    }


    /**
     * Şube serili mi bilgisi "true" ise true döner.
     */
    public boolean isSubeSeriliMi()
    {
        // A null subeSeriliMi gives false. The match is exact and case-sensitive, so "True"
        // or "1" give false.
        return "true".equals(subeSeriliMi);
    }

    public void setSubeSeriliMi(String subeSeriliMi)
    {
        this.subeSeriliMi = subeSeriliMi;
    }
}

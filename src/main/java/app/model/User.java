/*
 * Holds one session row and also serves as an entry in a user picker. Besides plain accessors, it
 * answers three questions. isActive tells a stored session from a picker entry by its user id,
 * isValid returns the stored online flag, and isPrepared compares the login time plus the token
 * lifetime with the clock.
 */
package app.model;

import app.base.BaseModel;
import java.util.Date;

/**
 * A session row (tOturum): the logged-in user, its company, branch, salesperson,
 * tokens and online state.
 */
public class User extends BaseModel {
    private int id;
    private int kullaniciId;
    private boolean beniHatirlaMi;
    private int sirketId;
    private int subeId;
    private int plasiyerId;
    private String anahtar;
    private String kullaniciAdi;
    private String sifre;
    private String accessToken;
    private String refreshToken;
    private Date oturumAcmaTarihi;
    private String unvan;
    /**
     * Written only through setCevrimIciMi and read only through isValid.
     */
    private boolean cevrimIciMi;
    private boolean cevrimIciOluncaSabitBilgiYenilendiMi;
    private Date cevrimIciMiSonKontrolTarihi;
    /**
     * The token lifetime in seconds: isPrepared multiplies it by 1000 to compare it against
     * milliseconds.
     */
    private int tokenExpiresInSn;
    private boolean subeSeriliMi;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKullaniciId() {
        return kullaniciId;
    }

    public void setKullaniciId(int kullaniciId) {
        this.kullaniciId = kullaniciId;
    }

    public boolean isBeniHatirlaMi() {
        return beniHatirlaMi;
    }

    public void setBeniHatirlaMi(boolean beniHatirlaMi) {
        this.beniHatirlaMi = beniHatirlaMi;
    }

    public int getSirketId() {
        return sirketId;
    }

    public void setSirketId(int sirketId) {
        this.sirketId = sirketId;
    }

    public int getSubeId() {
        return subeId;
    }

    public void setSubeId(int subeId) {
        this.subeId = subeId;
    }

    public int getPlasiyerId() {
        return plasiyerId;
    }

    public void setPlasiyerId(int plasiyerId) {
        this.plasiyerId = plasiyerId;
    }

    public String getAnahtar() {
        return anahtar;
    }

    public void setAnahtar(String anahtar) {
        this.anahtar = anahtar;
    }

    public String getKullaniciAdi() {
        return kullaniciAdi;
    }

    public void setKullaniciAdi(String kullaniciAdi) {
        this.kullaniciAdi = kullaniciAdi;
    }

    public String getSifre() {
        return sifre;
    }

    public void setSifre(String sifre) {
        this.sifre = sifre;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Date getOturumAcmaTarihi() {
        return oturumAcmaTarihi;
    }

    public void setOturumAcmaTarihi(Date oturumAcmaTarihi) {
        this.oturumAcmaTarihi = oturumAcmaTarihi;
    }

    public String getUnvan() {
        return unvan;
    }

    public void setUnvan(String unvan) {
        this.unvan = unvan;
    }

    public void setCevrimIciMi(boolean cevrimIciMi) {
        this.cevrimIciMi = cevrimIciMi;
    }

    public boolean isCevrimIciOluncaSabitBilgiYenilendiMi() {
        return cevrimIciOluncaSabitBilgiYenilendiMi;
    }

    public void setCevrimIciOluncaSabitBilgiYenilendiMi(boolean cevrimIciOluncaSabitBilgiYenilendiMi) {
        this.cevrimIciOluncaSabitBilgiYenilendiMi = cevrimIciOluncaSabitBilgiYenilendiMi;
    }

    public void setCevrimIciMiSonKontrolTarihi(Date cevrimIciMiSonKontrolTarihi) {
        this.cevrimIciMiSonKontrolTarihi = cevrimIciMiSonKontrolTarihi;
    }

    public int getTokenExpiresInSn() {
        return tokenExpiresInSn;
    }

    public void setTokenExpiresInSn(int tokenExpiresInSn) {
        this.tokenExpiresInSn = tokenExpiresInSn;
    }

    public boolean isSubeSeriliMi() {
        return subeSeriliMi;
    }

    public void setSubeSeriliMi(boolean subeSeriliMi) {
        this.subeSeriliMi = subeSeriliMi;
    }

    /**
     * Leaves every field at its default, so kullaniciId is 0 and isActive is false until a caller
     * fills the row.
     */
    public User() {
    }

    /** An entry of the user picker that is no stored session (no user id), e.g. "another account". */
    public User(String unvan, String kullaniciAdi) {
        // Only the title and user name are set; kullaniciId stays 0, so isActive returns false for
        // this entry, and oturumAcmaTarihi stays null.
        this.unvan = unvan;
        this.kullaniciAdi = kullaniciAdi;
    }

    /** A stored session belongs to a user; the picker's extra entry has none. */
    public boolean isActive() {
        // Any id of 0 or below counts as no user; for example, a row with kullaniciId 42 is
        // active, but the two-argument entry with 0 is not.
        return kullaniciId > 0;
    }

    /** The session's online state, as the last connection check stored it (CevrimIciMi). */
    public boolean isValid() {
        return cevrimIciMi;
    }

    /** The token has not run out: login time plus its lifetime is still ahead. */
    public boolean isPrepared() {
        // Needs oturumAcmaTarihi to be set, because getTime on a null date throws a
        // NullPointerException. The 1000L makes the product a long, so large lifetimes cannot
        // overflow int. For example, a login at 1,000,000 ms with 3600 s gives 4,600,000 ms, so
        // the check is true while the clock reads less than that. A lifetime of 0 or less makes it
        // false unless the clock is behind the login time.
        return oturumAcmaTarihi.getTime() + tokenExpiresInSn * 1000L > System.currentTimeMillis();
    }
}

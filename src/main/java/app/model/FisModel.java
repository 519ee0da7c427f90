/*
 * Holds one receipt header as plain fields: the parties and salesperson, dates and due terms,
 * totals, the invoice-level discount, e-waybill vehicle and driver details, app versions, print
 * counters and transfer and active flags. Each accessor reads or writes a single field, so nothing
 * is computed, rounded or checked here. Totals, dates and counters change only when a caller sets
 * them. Until set, int, byte and double fields read 0, booleans read false, and Strings and Dates
 * read null.
 */
package app.model;

import app.base.BaseModel;
import java.util.Date;

/**
 * A receipt header (tFisUstBilgi).
 */
public class FisModel extends BaseModel {
    /**
     * The header's key; like every id here it stays 0 until a caller sets it, and 0 is not
     * rejected.
     */
    private int fisUstBilgiId;
    private int cariId;
    private int teslimCariId;
    private int fisTipiId;
    /**
     * A byte, so it holds -128 to 127, and callers with an int must cast it down.
     */
    private byte iadeTipiId;
    private int eBelgeTuruId;
    private String fisNo;
    /**
     * Date setters keep the caller's object itself, not a copy, so changing that Date afterwards
     * also changes the receipt's date; the same holds for every Date field here.
     */
    private Date tarih;
    /**
     * Due days and due date are stored separately: nothing here works out vadeTarihi from tarih
     * plus vadeGunu, so setting one leaves the other as it was.
     */
    private int vadeGunu;
    private Date vadeTarihi;
    private boolean duzeltmeKaydi;
    private Date teslimTarihi;
    private int plasiyerId;
    private String aciklama;
    /**
     * Totals are doubles taken as given; for example, a gross of 100.0 and a discount of 10.0 do
     * not set netToplam to 90.0, because the caller supplies every total.
     */
    private double brutToplam;
    private double iskontoToplam;
    private double netToplam;
    private double kdvToplam;
    /**
     * The invoice discount type, the two discount figures and the condition item list are stored
     * side by side with no rule tying them together; like iadeTipiId, the type id is a byte.
     */
    private byte fatAltIskOranTutarTipiId;
    private double fatAltIskT;
    private double fatAltIskO;
    /**
     * Kept as a single String; the class does not split or parse the ids in it.
     */
    private String fatAltIskKosulKalemIdList;
    /**
     * The grand total is stored as given too, not summed from the net and VAT totals.
     */
    private double genelToplam;
    /**
     * The e-waybill plate and the driver's national id, first name and last name are plain
     * Strings, so empty, null and any length are accepted.
     */
    private String eIrsaliyePlaka;
    private String eIrsaliyeSofor1Tckn;
    private String eIrsaliyeSofor1Adi;
    private String eIrsaliyeSofor1Soyadi;
    /**
     * The app version is text, while the database version is an int.
     */
    private String appVersiyonNo;
    private int appDbVersiyonNo;
    /**
     * The printed flag, print count and last print date are independent fields: nothing here
     * raises the count or sets the date when the flag changes.
     */
    private boolean yazdirildi;
    private int yazdirilmaSayisi;
    private Date yazdirilmaTarihi;
    /**
     * Online, transferred and active are separate flags, each false until set.
     */
    private boolean cevrimIci;
    private boolean aktarildi;
    private String transferMessage;
    private boolean aktif;
    private int duzeltKulId;
    private Date duzeltTarih;

    public int getFisUstBilgiId() {
        return fisUstBilgiId;
    }

    public void setFisUstBilgiId(int fisUstBilgiId) {
        this.fisUstBilgiId = fisUstBilgiId;
    }

    public int getCariId() {
        return cariId;
    }

    public void setCariId(int cariId) {
        this.cariId = cariId;
    }

    public int getTeslimCariId() {
        return teslimCariId;
    }

    public void setTeslimCariId(int teslimCariId) {
        this.teslimCariId = teslimCariId;
    }

    public int getFisTipiId() {
        return fisTipiId;
    }

    public void setFisTipiId(int fisTipiId) {
        this.fisTipiId = fisTipiId;
    }

    public byte getIadeTipiId() {
        return iadeTipiId;
    }

    public void setIadeTipiId(byte iadeTipiId) {
        this.iadeTipiId = iadeTipiId;
    }

    public int getEBelgeTuruId() {
        return eBelgeTuruId;
    }

    public void setEBelgeTuruId(int eBelgeTuruId) {
        this.eBelgeTuruId = eBelgeTuruId;
    }

    public String getFisNo() {
        return fisNo;
    }

    public void setFisNo(String fisNo) {
        this.fisNo = fisNo;
    }

    /** The receipt as a screen names it: its number. */
    public String getDisplayText() {
        // Returns null while fisNo is unset.
        return fisNo;
    }

    public Date getTarih() {
        return tarih;
    }

    public void setTarih(Date tarih) {
        this.tarih = tarih;
    }

    public int getVadeGunu() {
        return vadeGunu;
    }

    public void setVadeGunu(int vadeGunu) {
        this.vadeGunu = vadeGunu;
    }

    public Date getVadeTarihi() {
        return vadeTarihi;
    }

    public void setVadeTarihi(Date vadeTarihi) {
        this.vadeTarihi = vadeTarihi;
    }

    public boolean isDuzeltmeKaydi() {
        return duzeltmeKaydi;
    }

    public void setDuzeltmeKaydi(boolean duzeltmeKaydi) {
        this.duzeltmeKaydi = duzeltmeKaydi;
    }

    public Date getTeslimTarihi() {
        return teslimTarihi;
    }

    public void setTeslimTarihi(Date teslimTarihi) {
        this.teslimTarihi = teslimTarihi;
    }

    public int getPlasiyerId() {
        return plasiyerId;
    }

    public void setPlasiyerId(int plasiyerId) {
        this.plasiyerId = plasiyerId;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public double getBrutToplam() {
        return brutToplam;
    }

    public void setBrutToplam(double brutToplam) {
        this.brutToplam = brutToplam;
    }

    public double getIskontoToplam() {
        return iskontoToplam;
    }

    public void setIskontoToplam(double iskontoToplam) {
        this.iskontoToplam = iskontoToplam;
    }

    public double getNetToplam() {
        return netToplam;
    }

    public void setNetToplam(double netToplam) {
        this.netToplam = netToplam;
    }

    public double getKdvToplam() {
        return kdvToplam;
    }

    public void setKdvToplam(double kdvToplam) {
        this.kdvToplam = kdvToplam;
    }

    public byte getFatAltIskOranTutarTipiId() {
        return fatAltIskOranTutarTipiId;
    }

    public void setFatAltIskOranTutarTipiId(byte fatAltIskOranTutarTipiId) {
        this.fatAltIskOranTutarTipiId = fatAltIskOranTutarTipiId;
    }

    public double getFatAltIskT() {
        return fatAltIskT;
    }

    public void setFatAltIskT(double fatAltIskT) {
        this.fatAltIskT = fatAltIskT;
    }

    public double getFatAltIskO() {
        return fatAltIskO;
    }

    public void setFatAltIskO(double fatAltIskO) {
        this.fatAltIskO = fatAltIskO;
    }

    public String getFatAltIskKosulKalemIdList() {
        return fatAltIskKosulKalemIdList;
    }

    public void setFatAltIskKosulKalemIdList(String fatAltIskKosulKalemIdList) {
        this.fatAltIskKosulKalemIdList = fatAltIskKosulKalemIdList;
    }

    public double getGenelToplam() {
        return genelToplam;
    }

    public void setGenelToplam(double genelToplam) {
        this.genelToplam = genelToplam;
    }

    public String getEIrsaliyePlaka() {
        return eIrsaliyePlaka;
    }

    public void setEIrsaliyePlaka(String eIrsaliyePlaka) {
        this.eIrsaliyePlaka = eIrsaliyePlaka;
    }

    public String getEIrsaliyeSofor1Tckn() {
        return eIrsaliyeSofor1Tckn;
    }

    public void setEIrsaliyeSofor1Tckn(String eIrsaliyeSofor1Tckn) {
        this.eIrsaliyeSofor1Tckn = eIrsaliyeSofor1Tckn;
    }

    public String getEIrsaliyeSofor1Adi() {
        return eIrsaliyeSofor1Adi;
    }

    public void setEIrsaliyeSofor1Adi(String eIrsaliyeSofor1Adi) {
        this.eIrsaliyeSofor1Adi = eIrsaliyeSofor1Adi;
    }

    public String getEIrsaliyeSofor1Soyadi() {
        return eIrsaliyeSofor1Soyadi;
    }

    public void setEIrsaliyeSofor1Soyadi(String eIrsaliyeSofor1Soyadi) {
        this.eIrsaliyeSofor1Soyadi = eIrsaliyeSofor1Soyadi;
    }

    public String getAppVersiyonNo() {
        return appVersiyonNo;
    }

    public void setAppVersiyonNo(String appVersiyonNo) {
        this.appVersiyonNo = appVersiyonNo;
    }

    public int getAppDbVersiyonNo() {
        return appDbVersiyonNo;
    }

    public void setAppDbVersiyonNo(int appDbVersiyonNo) {
        this.appDbVersiyonNo = appDbVersiyonNo;
    }

    public boolean isYazdirildi() {
        return yazdirildi;
    }

    public void setYazdirildi(boolean yazdirildi) {
        this.yazdirildi = yazdirildi;
    }

    public int getYazdirilmaSayisi() {
        return yazdirilmaSayisi;
    }

    public void setYazdirilmaSayisi(int yazdirilmaSayisi) {
        this.yazdirilmaSayisi = yazdirilmaSayisi;
    }

    public Date getYazdirilmaTarihi() {
        return yazdirilmaTarihi;
    }

    public void setYazdirilmaTarihi(Date yazdirilmaTarihi) {
        this.yazdirilmaTarihi = yazdirilmaTarihi;
    }

    public boolean isCevrimIci() {
        return cevrimIci;
    }

    public void setCevrimIci(boolean cevrimIci) {
        this.cevrimIci = cevrimIci;
    }

    public boolean isAktarildi() {
        return aktarildi;
    }

    public void setAktarildi(boolean aktarildi) {
        this.aktarildi = aktarildi;
    }

    public void setTransferMessage(String transferMessage) {
        this.transferMessage = transferMessage;
    }

    public boolean isAktif() {
        return aktif;
    }

    public void setAktif(boolean aktif) {
        this.aktif = aktif;
    }

    public void setDuzeltKulId(int duzeltKulId) {
        this.duzeltKulId = duzeltKulId;
    }

    public Date getDuzeltTarih() {
        return duzeltTarih;
    }

    public void setDuzeltTarih(Date duzeltTarih) {
        this.duzeltTarih = duzeltTarih;
    }
}

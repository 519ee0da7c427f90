/*
 * Groups five API request objects so a caller can fill and send them together.
 */
package app.data;

import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.StokPromBulPostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarBakiyePostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostIstek;

public class RequestSet{

    private CarilerRiskPostIstek riskRequest;
    private StoklarFiyatPostIstek priceRequest;
    private StoklarBakiyePostIstek balanceRequest;
    private FisNoBulPostIstek receiptRequest;
    private StokPromBulPostIstek promoRequest;

    /**
     * Creates a fresh instance of each request, so every getter returns a non-null object unless a
     * setter later passes null.
     */
    public RequestSet(){
        this.riskRequest = new CarilerRiskPostIstek();
        this.priceRequest = new StoklarFiyatPostIstek();
        this.balanceRequest = new StoklarBakiyePostIstek();
        this.promoRequest = new StokPromBulPostIstek();
        this.receiptRequest = new FisNoBulPostIstek();
    }

    public CarilerRiskPostIstek getRiskRequest(){
        return riskRequest;
    }

    public FisNoBulPostIstek getReceiptRequest(){
        return receiptRequest;
    }

    public StoklarBakiyePostIstek getBalanceRequest(){
        return balanceRequest;
    }

    public StoklarFiyatPostIstek getPriceRequest(){
        return priceRequest;
    }

    public StokPromBulPostIstek getPromoRequest(){
        return promoRequest;
    }

    /**
     * Setters exist only for risk, receipt and price requests. The balance and promo requests stay
     * the instances made in the constructor.
     */
    public void setRiskRequest(CarilerRiskPostIstek riskRequest){
        this.riskRequest = riskRequest;
    }

    public void setReceiptRequest(FisNoBulPostIstek receiptRequest){
        this.receiptRequest = receiptRequest;
    }

    public void setPriceRequest(StoklarFiyatPostIstek priceRequest){
        this.priceRequest = priceRequest;
    }
}

package api;

import b6.a_2;
import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostIstek;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerPostIstek;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;

public interface CarilerApi {

    /**
     * Every endpoint in this interface sends method version 2.
     */
    @k_2("x-metot-versiyonno:2")
    @o_2("api/v1/cariler")
    z5.b_2<CevapApi<CarilerPostCevap>> saveCariler(@a_2 CarilerPostIstek request_article);

    /**
     * This uses the same endpoint as cariRaporAlRapor002. The two differ only in which response
     * class the body is parsed into, so pick the method that matches the report requested.
     */
    @k_2("x-metot-versiyonno:2")
    @o_2("api/v1/cariler/cariraporal")
    z5.b_2<CevapApi<CariRaporAlPostCevap.Rapor001>> cariRaporAlRapor001(@a_2 CariRaporAlPostIstek request_article);

    @k_2("x-metot-versiyonno:2")
    @o_2("api/v1/cariler/cariraporal")
    z5.b_2<CevapApi<CariRaporAlPostCevap.Rapor002>> cariRaporAlRapor002(@a_2 CariRaporAlPostIstek request_article);

    @k_2("x-metot-versiyonno:2")
    @o_2("api/v1/cariler/risk")
    z5.b_2<CevapApi<CarilerRiskPostCevap>> carilerRisk(@a_2 CarilerRiskPostIstek request_article);
}

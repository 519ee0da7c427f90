/*
 * Declares the POST endpoints under api/v1/cariler, each sending its request object as a JSON body
 * through the Gson converter set up in ServiceGenerator and decoding a CevapApi-wrapped answer,
 * all with x-metot-versiyonno 2.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CariRaporAlPostIstek;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerPostIstek;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;

public interface CarilerApi {

    @Headers("x-metot-versiyonno:2")
    @POST("api/v1/cariler")
    retrofit2.Call<CevapApi<CarilerPostCevap>> saveCariler(@Body CarilerPostIstek request_article);

    /**
     * Both report methods post the same request type to the same cariraporal path; Retrofit
     * decodes the body into Rapor001 or Rapor002 from the declared return type, so the caller
     * picks the method matching the report it asked for.
     */
    @Headers("x-metot-versiyonno:2")
    @POST("api/v1/cariler/cariraporal")
    retrofit2.Call<CevapApi<CariRaporAlPostCevap.Rapor001>> cariRaporAlRapor001(@Body CariRaporAlPostIstek request_article);

    @Headers("x-metot-versiyonno:2")
    @POST("api/v1/cariler/cariraporal")
    retrofit2.Call<CevapApi<CariRaporAlPostCevap.Rapor002>> cariRaporAlRapor002(@Body CariRaporAlPostIstek request_article);

    @Headers("x-metot-versiyonno:2")
    @POST("api/v1/cariler/risk")
    retrofit2.Call<CevapApi<CarilerRiskPostCevap>> carilerRisk(@Body CarilerRiskPostIstek request_article);
}

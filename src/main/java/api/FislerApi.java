/*
 * Declares three POST endpoints under api/v1/fisler, each sending a JSON request body and decoding
 * a CevapApi-wrapped typed answer, all with x-metot-versiyonno 1. ApiFactory builds this either
 * with the session profile or with a caller-given profile for the Authorization header.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.fisler.FisKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.FisKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.StokPromBulPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.StokPromBulPostIstek;

public interface FislerApi {

    @Headers("x-metot-versiyonno:1")
    @POST("api/v1/fisler/stokprombul")
    retrofit2.Call<CevapApi<StokPromBulPostCevap>> findStockAverage(@Body StokPromBulPostIstek request_article);

    @Headers("x-metot-versiyonno:1")
    @POST("api/v1/fisler/fiskaydet")
    retrofit2.Call<CevapApi<FisKaydetPostCevap>> saveReceipt(@Body FisKaydetPostIstek request_article);

    @Headers("x-metot-versiyonno:1")
    @POST("api/v1/fisler/fisnobul")
    retrofit2.Call<CevapApi<FisNoBulPostCevap>> findReceiptNo(@Body FisNoBulPostIstek request_article);
}

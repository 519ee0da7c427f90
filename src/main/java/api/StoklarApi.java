/*
 * Declares the POST endpoints under api/v1/stoklar, each taking a JSON request body and returning
 * a CevapApi wrapper.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarBakiyePostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarBakiyePostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarPostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarPostIstek;

import java.util.List;

public interface StoklarApi {

    @Headers("x-metot-versiyonno:2")
    @POST("api/v1/stoklar")
    retrofit2.Call<CevapApi<StoklarPostCevap>> saveStoklar(@Body StoklarPostIstek request_article);

    /**
     * The one call here on x-metot-versiyonno 1 and the only one whose payload is a list, so Gson
     * decodes a JSON array into StoklarBakiyePostCevap items.
     */
    @Headers("x-metot-versiyonno:1")
    @POST("api/v1/stoklar/bakiye")
    retrofit2.Call<CevapApi<List<StoklarBakiyePostCevap>>> getStokBalance(@Body StoklarBakiyePostIstek request_article);

    @Headers("x-metot-versiyonno:2")
    @POST("api/v1/stoklar/fiyat")
    retrofit2.Call<CevapApi<StoklarFiyatPostCevap>> getStokPrice(@Body StoklarFiyatPostIstek request_article);
}

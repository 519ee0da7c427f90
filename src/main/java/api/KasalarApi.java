/*
 * Declares a single POST to api/v1/kasalar/tahsilatkaydet; ApiFactory builds it only through
 * kasalarWithToken, so the caller's profile supplies the bearer token.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.kasalar.TahsilatKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.kasalar.TahsilatKaydetPostIstek;

public interface KasalarApi {

    @Headers("x-metot-versiyonno:1")
    @POST("api/v1/kasalar/tahsilatkaydet")
    retrofit2.Call<CevapApi<TahsilatKaydetPostCevap>> saveCollection(@Body TahsilatKaydetPostIstek request_article);
}

/*
 * Declares one body-less POST to api/v1/ben/baglantikontrolet, sent with a fixed x-api-key header
 * alongside the headers ServiceGenerator adds.
 */
package api;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.ben.BenBaglantiKontrolEtPostCevap;

public interface ConnectionCheckApi {

    @Headers({
            "x-api-key:CONNECTION_CHECK_API_KEY",
            "x-metot-versiyonno:1"
    })
    @POST("api/v1/ben/baglantikontrolet")
    retrofit2.Call<CevapApi<BenBaglantiKontrolEtPostCevap>> checkConnection();
}

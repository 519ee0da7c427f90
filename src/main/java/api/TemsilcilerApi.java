/*
 * Declares one GET to api/v1/temsilciler whose CevapApi payload is a JSON array decoded into a
 * list of TemsilcilerGetCevap.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.temsilciler.TemsilcilerGetCevap;

import java.util.List;

public interface TemsilcilerApi {

    @Headers("x-metot-versiyonno:1")
    @GET("api/v1/temsilciler")
    retrofit2.Call<CevapApi<List<TemsilcilerGetCevap>>> getTemsilciler();
}

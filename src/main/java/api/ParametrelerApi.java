/*
 * Declares one GET to api/v1/parametreler with no request body, decoding a CevapApi-wrapped
 * answer.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.parametreler.ParametrelerGetCevap;

public interface ParametrelerApi {

    @Headers("x-metot-versiyonno:1")
    @GET("api/v1/parametreler")
    retrofit2.Call<CevapApi<ParametrelerGetCevap>> getParametreler();
}

/*
 * Declares one GET to api/v1/tasiyicilar whose CevapApi payload is a JSON array decoded into a
 * list of TasiyicilarGetCevap.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.tasiyicilar.TasiyicilarGetCevap;

import java.util.List;

public interface TasiyicilarApi {

    @Headers("x-metot-versiyonno:1")
    @GET("api/v1/tasiyicilar")
    retrofit2.Call<CevapApi<List<TasiyicilarGetCevap>>> getTasiyicilar();
}

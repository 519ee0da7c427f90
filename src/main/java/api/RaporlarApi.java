/*
 * Declares one POST to api/v1/raporlar/raporalyazici; ApiFactory builds it through
 * raporlarWithoutAuth, which still sends the session profile's token when one exists.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostIstek;

public interface RaporlarApi {

    @Headers("x-metot-versiyonno:1")
    @POST("api/v1/raporlar/raporalyazici")
    retrofit2.Call<CevapApi<RaporAlPostCevap>> getReportFromPrinter(@Body RaporAlPostIstek request_article);
}

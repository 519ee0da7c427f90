/*
 * Declares the POST endpoints under api/eso, each answering in a CevapApi wrapper and sent with
 * x-metot-versiyonno 1.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostCevap;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolSonucPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazLogKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.eso.CihazLogKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.VersiyonPostCevap;

public interface EsoApi {

    /**
     * The only call here that adds a fixed x-api-key header, and the only one sending no body.
     */
    @Headers({
            "x-api-key:VERSION_API_KEY",
            "x-metot-versiyonno:1"
    })
    @POST("api/eso/versiyon")
    retrofit2.Call<CevapApi<VersiyonPostCevap>> getEsoVersion();

    @Headers("x-metot-versiyonno:1")
    @POST("api/eso/cihazlogkaydet")
    retrofit2.Call<CevapApi<CihazLogKaydetPostCevap>> saveDeviceLog(@Body CihazLogKaydetPostIstek request_article);

    @Headers("x-metot-versiyonno:1")
    @POST("api/eso/cihazkontrol")
    retrofit2.Call<CevapApi<CihazKontrolPostCevap>> checkDevice(@Body CihazKontrolPostIstek request_article);

    /**
     * The raw CevapApi return type gives Gson no payload type, so any payload arrives as Gson's
     * generic maps and lists rather than a typed object; callers can rely only on the wrapper's
     * own fields.
     */
    @Headers("x-metot-versiyonno:1")
    @POST("api/eso/cihazkontrolsonuc")
    retrofit2.Call<CevapApi> saveDeviceCheckResult(@Body CihazKontrolSonucPostIstek request_article);
}

package api;

import b6.a_2;
import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostCevap;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazKontrolSonucPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.CihazLogKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.eso.CihazLogKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.eso.VersiyonPostCevap;

/**
 * getEsoVersion is the only call here with a fixed x-api-key. The others carry only the headers
 * the client interceptor adds.
 */
public interface EsoApi {

    @k_2({
            "x-api-key:VERSION_API_KEY",
            "x-metot-versiyonno:1"
    })
    @o_2("api/eso/versiyon")
    z5.b_2<CevapApi<VersiyonPostCevap>> getEsoVersion();

    @k_2("x-metot-versiyonno:1")
    @o_2("api/eso/cihazlogkaydet")
    z5.b_2<CevapApi<CihazLogKaydetPostCevap>> saveDeviceLog(@a_2 CihazLogKaydetPostIstek request_article);

    @k_2("x-metot-versiyonno:1")
    @o_2("api/eso/cihazkontrol")
    z5.b_2<CevapApi<CihazKontrolPostCevap>> checkDevice(@a_2 CihazKontrolPostIstek request_article);

    /**
     * The raw CevapApi type is used, so any payload comes back untyped.
     */
    @k_2("x-metot-versiyonno:1")
    @o_2("api/eso/cihazkontrolsonuc")
    z5.b_2<CevapApi> saveDeviceCheckResult(@a_2 CihazKontrolSonucPostIstek request_article);
}

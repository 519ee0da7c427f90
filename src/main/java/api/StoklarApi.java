package api;

import b6.a_2;
import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarBakiyePostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarBakiyePostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarPostCevap;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarPostIstek;

import java.util.List;

/**
 * ApiFactory also offers stoklarWithTimeout for calls that need a timeout other than the default.
 */
public interface StoklarApi {

    @k_2("x-metot-versiyonno:2")
    @o_2("api/v1/stoklar")
    z5.b_2<CevapApi<StoklarPostCevap>> saveStoklar(@a_2 StoklarPostIstek request_article);

    /**
     * Unlike the other two calls, this one uses method version 1 and returns a list of
     * StoklarBakiyePostCevap inside CevapApi.
     */
    @k_2("x-metot-versiyonno:1")
    @o_2("api/v1/stoklar/bakiye")
    z5.b_2<CevapApi<List<StoklarBakiyePostCevap>>> getStokBalance(@a_2 StoklarBakiyePostIstek request_article);

    @k_2("x-metot-versiyonno:2")
    @o_2("api/v1/stoklar/fiyat")
    z5.b_2<CevapApi<StoklarFiyatPostCevap>> getStokPrice(@a_2 StoklarFiyatPostIstek request_article);
}

package api;

import b6.a_2;
import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.kasalar.TahsilatKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.kasalar.TahsilatKaydetPostIstek;

public interface KasalarApi {

    /**
     * ApiFactory builds this only through kasalarWithToken, so the bearer token comes from the
     * passed profile.
     */
    @k_2("x-metot-versiyonno:1")
    @o_2("api/v1/kasalar/tahsilatkaydet")
    z5.b_2<CevapApi<TahsilatKaydetPostCevap>> saveCollection(@a_2 TahsilatKaydetPostIstek request_article);
}

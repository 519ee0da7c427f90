package api;

import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.ben.BenBaglantiKontrolEtPostCevap;

public interface ConnectionCheckApi {

    /**
     * Sends a fixed x-api-key with method version 1 and posts no request body.
     */
    @k_2({
            "x-api-key:CONNECTION_CHECK_API_KEY",
            "x-metot-versiyonno:1"
    })
    @o_2("api/v1/ben/baglantikontrolet")
    z5.b_2<CevapApi<BenBaglantiKontrolEtPostCevap>> checkConnection();
}

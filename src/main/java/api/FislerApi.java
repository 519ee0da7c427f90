package api;

import b6.a_2;
import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.fisler.FisKaydetPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.FisKaydetPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.FisNoBulPostIstek;
import com.soldaza.esobayimobilapp.api.model.fisler.StokPromBulPostCevap;
import com.soldaza.esobayimobilapp.api.model.fisler.StokPromBulPostIstek;

/**
 * All three calls post a body converted by the service's gson instance, use method version 1, and
 * return the result wrapped in CevapApi.
 */
public interface FislerApi {

    @k_2("x-metot-versiyonno:1")
    @o_2("api/v1/fisler/stokprombul")
    z5.b_2<CevapApi<StokPromBulPostCevap>> findStockAverage(@a_2 StokPromBulPostIstek request_article);

    @k_2("x-metot-versiyonno:1")
    @o_2("api/v1/fisler/fiskaydet")
    z5.b_2<CevapApi<FisKaydetPostCevap>> saveReceipt(@a_2 FisKaydetPostIstek request_article);

    @k_2("x-metot-versiyonno:1")
    @o_2("api/v1/fisler/fisnobul")
    z5.b_2<CevapApi<FisNoBulPostCevap>> findReceiptNo(@a_2 FisNoBulPostIstek request_article);
}

package api;

import b6.a_2;
import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostCevap;
import com.soldaza.esobayimobilapp.api.model.raporlar.RaporAlPostIstek;

public interface RaporlarApi {

    /**
     * ApiFactory creates this only through raporlarWithoutAuth, with the 180-second default
     * timeout.
     */
    @k_2("x-metot-versiyonno:1")
    @o_2("api/v1/raporlar/raporalyazici")
    z5.b_2<CevapApi<RaporAlPostCevap>> getReportFromPrinter(@a_2 RaporAlPostIstek request_article);
}

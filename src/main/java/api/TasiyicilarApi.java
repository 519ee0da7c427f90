package api;

import b6.f_2;
import b6.k_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.tasiyicilar.TasiyicilarGetCevap;

import java.util.List;

public interface TasiyicilarApi {

    /**
     * Returns a list wrapped in CevapApi and takes no request body.
     */
    @k_2("x-metot-versiyonno:1")
    @f_2("api/v1/tasiyicilar")
    z5.b_2<CevapApi<List<TasiyicilarGetCevap>>> getTasiyicilar();
}

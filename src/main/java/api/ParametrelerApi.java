package api;

import b6.f_2;
import b6.k_2;

import com.soldaza.esobayimobilapp.api.model.CevapApi;
import com.soldaza.esobayimobilapp.api.model.parametreler.ParametrelerGetCevap;

public interface ParametrelerApi {

    /**
     * A GET with no parameters; the version header is its only input.
     */
    @k_2("x-metot-versiyonno:1")
    @f_2("api/v1/parametreler")
    z5.b_2<CevapApi<ParametrelerGetCevap>> getParametreler();
}

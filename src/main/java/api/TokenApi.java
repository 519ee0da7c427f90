package api;

import b6.c_2;
import b6.e_2;
import b6.k_2;
import b6.o_2;

import com.soldaza.esobayimobilapp.api.model.Token;

public interface TokenApi {

    /**
     * The fields are sent form-urlencoded, as the Content-Type header states. The service is built
     * with the 180-second default timeout.
     */
    @e_2
    @k_2({
            "Content-Type: application/x-www-form-urlencoded",
            "x-metot-versiyonno:1"
    })
    @o_2("token")
    z5.b_2<Token> requestToken(
            @c_2("grant_type") String grantType,
            @c_2("username") String username,
            @c_2("password") String password,
            @c_2("ekBilgi") String ekBilgi
    );
}

/*
 * Declares the token request: four fields go out as a form-encoded body, and the reply is decoded
 * directly into Token, not into the CevapApi wrapper the other interfaces use.
 */
package api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.soldaza.esobayimobilapp.api.model.Token;

public interface TokenApi {

    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded",
            "x-metot-versiyonno:1"
    })
    @POST("token")
    retrofit2.Call<Token> requestToken(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            @Field("ekBilgi") String ekBilgi
    );
}

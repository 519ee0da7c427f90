/*
 * Builds ready-to-use Retrofit proxies for the REST interfaces, all addressed through serverUrl
 * with the same default base address. Each method hands ServiceGenerator a base URL, a profile
 * source and a timeout in seconds, then asks the resulting Retrofit for its interface. The
 * session-based methods take whatever profile AppSession holds at call time, while the WithToken
 * methods use the profile the caller passes. Nothing is cached: every call builds a new HTTP
 * client and Retrofit instance.
 */
package api;

import app.model.User;

public class ApiFactory {

    /**
     * The server's base URL: the Java system property "eso.server.url" (e.g.
     * "http://127.0.0.1:8080/") when set, else the given default. The REST services and the PDF
     * downloads ("https://service.example/") both take their address from here.
     */
    public static String serverUrl(String defaultUrl) {
        return System.getProperty("eso.server.url", defaultUrl);
    }

    /**
     * timeout is in seconds; zero or below becomes ServiceGenerator's 180-second default.
     */
    public static ConnectionCheckApi connectionCheck(int timeout) {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, timeout)
                .create(ConnectionCheckApi.class);
    }

    /**
     * Goes through the session builder like the others, so a signed-in profile's bearer token is
     * sent with the token request too.
     */
    public static TokenApi token() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), false, 0)
                .create(TokenApi.class);
    }

    public static StoklarApi stoklar() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, 0)
                .create(StoklarApi.class);
    }

    public static TemsilcilerApi temsilciler() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, 0)
                .create(TemsilcilerApi.class);
    }

    public static TasiyicilarApi tasiyicilar() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, 0)
                .create(TasiyicilarApi.class);
    }

    public static ParametrelerApi parametreler() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, 0)
                .create(ParametrelerApi.class);
    }

    public static CarilerApi cariler() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, 0)
                .create(CarilerApi.class);
    }

    /**
     * The session profile, if any, still supplies an Authorization header here; only the WithToken
     * methods let the caller choose or omit it.
     */
    public static EsoApi esoWithoutAuth() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), false, 0)
                .create(EsoApi.class);
    }

    public static CarilerApi carilerWithTimeout(int timeout) {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, timeout)
                .create(CarilerApi.class);
    }

    public static RaporlarApi raporlarWithoutAuth() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), false, 0)
                .create(RaporlarApi.class);
    }

    /**
     * A null profile sends no Authorization header; otherwise the token is read from this profile
     * on each request, whatever the session holds.
     */
    public static EsoApi esoWithToken(User profile) {
        return ServiceGenerator
                .createWithToken(serverUrl("https://mobile-api.example/"), profile, 0)
                .create(EsoApi.class);
    }

    public static FislerApi fisler() {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, 0)
                .create(FislerApi.class);
    }

    /**
     * Same service as stoklar but with a caller-chosen timeout in seconds instead of the
     * 180-second default.
     */
    public static StoklarApi stoklarWithTimeout(int timeout) {
        return ServiceGenerator
                .createWithSession(serverUrl("https://mobile-api.example/"), true, timeout)
                .create(StoklarApi.class);
    }

    public static FislerApi fislerWithToken(User profile) {
        return ServiceGenerator
                .createWithToken(serverUrl("https://mobile-api.example/"), profile, 0)
                .create(FislerApi.class);
    }

    public static KasalarApi kasalarWithToken(User profile) {
        return ServiceGenerator
                .createWithToken(serverUrl("https://mobile-api.example/"), profile, 0)
                .create(KasalarApi.class);
    }
}

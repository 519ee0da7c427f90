package api;

import app.model.User;

/**
 * Every factory method here uses the same base URL and builds a new HTTP client and service on
 * each call. Nothing is cached, so repeated calls repeat that setup.
 */
public class ApiFactory {

    /**
     * A timeout of zero or less falls back to 180 seconds for all three client timeouts.
     */
    public static ConnectionCheckApi connectionCheck(int timeout) {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, timeout)
                .d(ConnectionCheckApi.class);
    }

    /**
     * Passing 0 means the 180-second default applies, as in every call below without a timeout
     * parameter.
     */
    public static TokenApi token() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", false, 0)
                .d(TokenApi.class);
    }

    public static StoklarApi stoklar() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, 0)
                .d(StoklarApi.class);
    }

    public static TemsilcilerApi temsilciler() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, 0)
                .d(TemsilcilerApi.class);
    }

    public static TasiyicilarApi tasiyicilar() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, 0)
                .d(TasiyicilarApi.class);
    }

    public static ParametrelerApi parametreler() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, 0)
                .d(ParametrelerApi.class);
    }

    public static CarilerApi cariler() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, 0)
                .d(CarilerApi.class);
    }

    /**
     * The profile still comes from SessionState, as in the other session-based factories.
     */
    public static EsoApi esoWithoutAuth() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", false, 0)
                .d(EsoApi.class);
    }

    public static CarilerApi carilerWithTimeout(int timeout) {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, timeout)
                .d(CarilerApi.class);
    }

    public static RaporlarApi raporlarWithoutAuth() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", false, 0)
                .d(RaporlarApi.class);
    }

    /**
     * The token comes from the given profile rather than the one held by SessionState.
     */
    public static EsoApi esoWithToken(User profile) {
        return ServiceGenerator
                .createWithToken("https://mobile-api.example/", profile, 0)
                .d(EsoApi.class);
    }

    public static FislerApi fisler() {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, 0)
                .d(FislerApi.class);
    }

    public static StoklarApi stoklarWithTimeout(int timeout) {
        return ServiceGenerator
                .createWithSession("https://mobile-api.example/", true, timeout)
                .d(StoklarApi.class);
    }

    public static FislerApi fislerWithToken(User profile) {
        return ServiceGenerator
                .createWithToken("https://mobile-api.example/", profile, 0)
                .d(FislerApi.class);
    }

    public static KasalarApi kasalarWithToken(User profile) {
        return ServiceGenerator
                .createWithToken("https://mobile-api.example/", profile, 0)
                .d(KasalarApi.class);
    }
}

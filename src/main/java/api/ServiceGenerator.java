package api;

import app.auth.EsoApp;
import app.auth.AppSession;
import app.model.User;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import f4.f_2;
import f4.g_2;
import f4.j_2;
import f4.k_2;
import f4.l_2;
import k5.b0_2;
import k5.t_2;
import k5.w_2;
import k5.z_2;
import z5.m_2;

public class ServiceGenerator {

    /**
     * Set to true once any request carries a bearer token and never reset in this class.
     */
    private static boolean authorizationSent = false;

    /**
     * Uses the given profile instead of the session's. A null profile sends no Authorization
     * header.
     */
    public static m_2 createWithToken(String apiBaseUrl, User profile, int timeoutInSeconds) {
        return buildService(apiBaseUrl, profile, timeoutInSeconds);
    }

    public static m_2 createWithSession(String apiBaseUrl, boolean isCheckAlive, int timeoutInSeconds) {
        // The profile is read once, at build time. A service built before a login keeps the old
        // profile or null.
        User profile = AppSession.getInstance().getProfile();
        return buildService(apiBaseUrl, profile, timeoutInSeconds);
    }

    private static m_2 buildService(String apiBaseUrl, final User profile, int timeoutInSeconds) {
        // Zero or negative means no override, so connect, read and write each get 180 seconds.
        if (timeoutInSeconds <= 0) {
            timeoutInSeconds = 180;
        }

        // Custom Http Client
        w_2 okHttpClient =
                new w_2.b_2()
                        .d(timeoutInSeconds, TimeUnit.SECONDS)
                        .e(timeoutInSeconds, TimeUnit.SECONDS)
                        .f(timeoutInSeconds, TimeUnit.SECONDS)

                        // Header
                        .a(new t_2() {
                            @Override
                            public b0_2 a(t_2.a_2 chain)  {
                                z_2.a_2 builder = chain.b().g();
                                // Without a profile the request goes out with no Authorization
                                // header, but the version headers below are still added.
                                if (profile != null) {
                                    authorizationSent = true;
                                    builder.a("Authorization", "Bearer " + profile.getToken());
                                }

                                // Custom Header
                                builder.a("x-app-versiyonno", EsoApp.getAppVersion());
                                builder.a("x-app-dbversiyonno", String.valueOf(EsoApp.getDbVersion()));

                                return chain.e(builder.b());
                            }
                        })
                        .b();
        okHttpClient.G();

        // Date deserializer for the "yyyy-MM-dd'T'HH:mm:ss" format; unparsable values become null
        f_2 gson = new g_2()
                .d()
                .e("yyyy-MM-dd'T'HH:mm:ss")
                .c(Date.class, new k_2<Date>() {
                    // The pattern has no zone, so values are read in the device's default time
                    // zone.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                    @Override
                    public Date a(l_2 json, Type typeOfT, j_2 context)  {
                        try {
                            // Trailing text after the seconds is ignored, so
                            // "2020-01-02T03:04:05.123" parses with the fraction dropped. A
                            // date-only "2020-01-02" fails at the 'T' and yields null.
                            String ss = json.l();
                            return format.parse(ss);
                        } catch (ParseException e) {
                            return null;
                        }
                    }
                })
                .b();

        // Build
        return new m_2.b_2()
                .b(apiBaseUrl)
                .a(a6.a_2.d(gson))
                .f(okHttpClient)
                .d();
    }
}

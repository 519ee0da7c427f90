/*
 * Turns a base URL, an optional user profile and a timeout into a configured Retrofit instance
 * from which ApiFactory creates service proxies. Both public entry points end in buildService and
 * differ only in where the profile comes from. Every request passes an interceptor adding the
 * bearer token and the app and database version headers, JSON is mapped by a Gson that writes null
 * fields explicitly and parses dates leniently, and answers are delivered on the Android main
 * looper.
 */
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Static, so shared by every client built here; set to true the first time any request carries
     * a bearer token and never reset by this class.
     */
    private static boolean authorizationSent = false;

    /**
     * profile may be null, in which case requests go out without an Authorization header.
     */
    public static Retrofit createWithToken(String apiBaseUrl, User profile, int timeoutInSeconds) {
        return buildService(apiBaseUrl, profile, timeoutInSeconds);
    }

    /**
     * The session profile is read once, here; a later login or logout does not affect instances
     * already built.
     */
    public static Retrofit createWithSession(String apiBaseUrl, boolean isCheckAlive, int timeoutInSeconds) {
        User profile = AppSession.getInstance().getProfile();
        return buildService(apiBaseUrl, profile, timeoutInSeconds);
    }

    private static Retrofit buildService(String apiBaseUrl, final User profile, int timeoutInSeconds) {
        // Zero or negative means no timeout was asked for; e.g. 0 becomes 180, applied separately
        // to connect, read and write.
        if (timeoutInSeconds <= 0) {
            timeoutInSeconds = 180;
        }

        // Custom Http Client
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                        .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                        .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)

                        // Header
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                                // Starts from the outgoing request so the interface's own @Headers
                                // stay; addHeader appends rather than replaces.
                                Request.Builder builder = chain.request().newBuilder();
                                if (profile != null) {
                                    authorizationSent = true;
                                    // getAccessToken is called per request, not when the client is
                                    // built.
                                    builder.addHeader("Authorization", "Bearer " + profile.getAccessToken());
                                }

                                // Custom Header
                                builder.addHeader("x-app-versiyonno", EsoApp.getAppVersion());
                                builder.addHeader("x-app-dbversiyonno", String.valueOf(EsoApp.getDbVersion()));

                                return chain.proceed(builder.build());
                            }
                        })
                        .build();
        okHttpClient.retryOnConnectionFailure();

        // Date deserializer for the "yyyy-MM-dd'T'HH:mm:ss" format; unparsable values become null
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    // Only reading goes through this adapter; outgoing Dates are written with the
                    // setDateFormat pattern above, so both directions share one format, read in
                    // the JVM's default time zone since the pattern carries no zone.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)  {
                        try {
                            String ss = json.getAsString();
                            // parse(String) may stop before the end of the text, so trailing
                            // characters after the seconds, such as fractional seconds, are
                            // ignored rather than rejected.
                            return format.parse(ss);
                        } catch (ParseException e) {
                            return null;
                        }
                    }
                })
                .create();

        // Build
        return new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                // Answers arrive on the main thread, as Retrofit does on a device; the screens
                // touch their views and show toasts from these callbacks.
                .callbackExecutor(r -> new android.os.Handler(android.os.Looper.getMainLooper()).post(r))
                .build();
    }
}

/*
 * Declares the Retrofit endpoints the theme calls. Each is an asynchronous void method that
 * delivers its result to a Callback instead of returning it. Settings, updates and hyperpush share
 * the same device and locale query keys. Settings adds device protection and last server version,
 * and hyperpush adds the time zone. The tracking endpoints take Callback<Object>, so their
 * responses are not mapped to a response class. register is the one POST and sends form-encoded
 * fields. On the wire each value goes under the short key in its annotation, so renaming a Java
 * parameter changes nothing sent to the server.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.HyperpushResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.MultiKeyboardResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

public interface Api {
    /**
     * The no-store, no-cache header asks that the settings response not be stored, so each call
     * gets it from the server.
     */
    @GET("/api/theme/settings")
    @Headers("Cache-Control: no-store, no-cache")
    void getSettings(@Query("tv") int versionApp,
                     @Query("t") int themeId,
                     @Query("l") String lang,
                     @Query("c") String country,
                     @Query("cr") String carrier,
                     @Query("e") int eventId,
                     @Query("ds") String deviceSize,
                     @Query("dst") float displayDensity,
                     @Query("s") String source,
                     @Query("p") String deviceProtection,
                     @Query("sv") int lastServerVersion,
                     Callback<ServerResponse> cb);

    /**
     * Takes the getSettings parameters without p and sv, and sends no no-cache header.
     */
    @GET("/api/theme/updates")
    void getUpdates(@Query("tv") int versionApp,
                    @Query("t") int themeId,
                    @Query("l") String lang,
                    @Query("c") String country,
                    @Query("cr") String carrier,
                    @Query("e") int eventId,
                    @Query("ds") String deviceSize,
                    @Query("dst") float displayDensity,
                    @Query("s") String source,
                    Callback<ServerResponse> cb);

    /**
     * Takes no query parameters; the JSON body is mapped to MultiKeyboardResponse.
     */
    @GET("/beta-api/multikeyboards.json")
    @Headers("Cache-Control: no-store, no-cache")
    void getMultiKeyboard(Callback<MultiKeyboardResponse> cb);

    /**
     * Adds z, the time zone as an int, to the shared parameters and delivers a HyperpushResponse.
     */
    @GET("/api/theme/hyperpush")
    @Headers("Cache-Control: no-store, no-cache")
    void getHyperpush(@Query("tv") int versionApp,
                      @Query("t") int themeId,
                      @Query("l") String lang,
                      @Query("c") String country,
                      @Query("cr") String carrier,
                      @Query("e") int eventId,
                      @Query("ds") String deviceSize,
                      @Query("dst") float displayDensity,
                      @Query("s") String source,
                      @Query("z") int timeZone,
                      Callback<HyperpushResponse> callbackHyper);

    /**
     * Uses different keys from the settings calls: bv is the build version and aid the advertising
     * id.
     */
    @GET("/download")
    void getRealTimeDownloads(@Query("c") String country,
                              @Query("l") String language,
                              @Query("t") int themeId,
                              @Query("bv") int buildVersion,
                              @Query("ds") String deviceSize,
                              @Query("aid") String advertisingId,
                              Callback<Object> callback);

    /**
     * Here t carries lastUpdateTime, a long, rather than a theme id, m is the first install time,
     * and device size goes under d rather than ds.
     */
    @GET("/uninstall")
    void trackUninstall(@Query("c") String country,
                        @Query("m") long firstInstalledTime,
                        @Query("t") long lastUpdateTime,
                        @Query("d") String deviceSize,
                        Callback<Object> callback);

    /**
     * Sends an id and a referrer string as the id and r query keys.
     */
    @GET("/referrer")
    void logReferrer(@Query("id") String id,
                     @Query("r") String referrer,
                     Callback<Object> callback);

    /**
     * Sends an event name under a and an int value under v.
     */
    @GET("/experiments/event")
    void trackEvent(@Query("a") String eventName,
                    @Query("v") int eventValue,
                    Callback<Object> callback);

    @FormUrlEncoded
    @POST("/api/theme/register")
    void register(@Field("t") int themeId,
                  @Field("d") int value,
                  @Field("r") String referrer,
                  @Field("u") String userId,
                  @Field("l") String os,
                  @Field("c") String country,
                  @Field("cr") String carrier,
                  @Field("ds") String deviceSize,
                  @Field("e") int eventId,
                  @Field("s") String source,
                  Callback<Object> callback);

}

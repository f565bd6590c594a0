/*
 * Drives the Retrofit interfaces that NetService builds against the local ThemeServer, which
 * TestSupport starts and points the app at. Each call gets its own Answer callback. All four calls
 * are in flight before any is awaited, and await pumps the main looper until that callback has
 * stored a body or an error. The server's recorded request paths confirm that the two calls whose
 * bodies are ignored reached it with the expected query parameters.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.Api;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.request.SettingsRequest;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.HyperpushResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private ThemeServer server;
    private Context context;
    private SettingsRequest r;

    @Before
    public void setUp() throws Exception {
        // Clears the app's static singletons before anything else, so state left by an earlier
        // test in the same JVM does not leak into this one.
        TestSupport.reset();
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        // Built once per test; its fields feed every call below, and the expected paths are
        // assembled from the same values.
        r = Global.buildSettingsRequest(context);
    }

    @Test
    public void theAppsCallsComeBackParsedOrRecorded() throws Exception {
        Api cdn = NetService.getRestApi("cdn", context);
        Api harvester = NetService.getRestApi("harvester", context);
        Answer<ServerResponse> settings = new Answer<>();
        cdn.getSettings(r.tv, r.t, r.l, r.c, r.cr, r.e, r.ds, r.dst, r.s, r.p, r.sv, settings);
        Answer<HyperpushResponse> hyperpush = new Answer<>();
        cdn.getHyperpush(r.tv, r.t, r.l, r.c, r.cr, r.e, r.ds, r.dst, r.s, 1, hyperpush);
        Answer<Object> download = new Answer<>();
        harvester.getRealTimeDownloads(r.c, r.l, r.t, r.bv, r.ds, "aid-1", download);
        Answer<Object> event = new Answer<>();
        harvester.trackEvent("view", 7, event);

        // await() returns only once the callback has run, so the asserts after it can read
        // settings.body directly.
        assertEquals("GO Launcher", settings.await().apply_to_name);
        assertTrue(settings.body.promoted.size() > 0);
        assertEquals(86400, hyperpush.await().frequency);
        assertEquals("149-themes", hyperpush.body.list.get(1).id);
        // These bodies are not checked; awaiting them only ensures the server has received both
        // requests before recorded() is read.
        download.await();
        event.await();
        // containsAll ignores order and extra entries, so other requests the app made do not
        // matter; t=149 is r.t, which getRealTimeDownloads takes as its third argument.
        assertTrue(server.recorded().containsAll(Arrays.asList(
                "/download?c=" + r.c + "&l=" + r.l + "&t=149&bv=" + r.bv + "&ds=" + r.ds + "&aid=aid-1",
                "/experiments/event?a=view&v=7")));
    }

    @Test
    public void anUnknownThemeReachesFailure() throws Exception {
        Answer<ServerResponse> settings = new Answer<>();
        // Theme 1 replaces r.t; the server has nothing for it and answers 404, which Retrofit
        // delivers to failure with the response attached.
        NetService.getRestApi("cdn", context).getSettings(r.tv, 1, r.l, r.c, r.cr, r.e, r.ds, r.dst, r.s, r.p, r.sv, settings);
        // Not await(), which would assert that no error came; this waits for either outcome.
        TestSupport.waitFor(() -> settings.error != null || settings.body != null);

        assertNull(settings.body);
        assertEquals(404, settings.error.getResponse().getStatus());
    }

    /** What one call's callback got. */
    private static class Answer<T> implements Callback<T> {
        /**
         * volatile because Retrofit may call back on another thread while the test thread polls
         * these fields.
         */
        volatile T body;
        volatile RetrofitError error;

        @Override
        public void success(T body, Response response) {
            this.body = body;
        }

        @Override
        public void failure(RetrofitError error) {
            this.error = error;
        }

        /**
         * Pumps the looper until either field is set, then fails on an error or a null body, so
         * callers get a usable result or an assertion.
         */
        T await() throws InterruptedException {
            TestSupport.waitFor(() -> body != null || error != null);
            assertNull(error);
            assertNotNull(body);
            return body;
        }
    }
}

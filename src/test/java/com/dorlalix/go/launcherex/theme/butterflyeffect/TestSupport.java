package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;

import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ThemeServer;

/**
 * Shared by the tests: the stub server on a free loopback port, which the app reaches through the
 * theme.server setting, a fresh start for the app's singletons, and waiting on the main looper.
 */
public final class TestSupport {
    private static ThemeServer server;

    private TestSupport() {
    }

    public static synchronized ThemeServer server() throws Exception {
        if (server == null) {
            server = ThemeServer.start(0, Paths.get("stubs/server/data"));
        }
        System.setProperty(NetService.SERVER_SETTING, server.baseUrl());
        return server;
    }

    /**
     * Forgets what one test left in the app's singletons.
     */
    public static void reset() throws Exception {
        // The loader's dots animate while it shows: frames run only as the tests move the clock.
        ShadowChoreographer.setPaused(true);
        String pkg = "com.dorlalix.go.launcherex.theme.butterflyeffect.";
        clear(pkg + "util.Global", "serverResponse", "core", "settingsRequest");
        clear(pkg + "api.Core", "instance");
        clear(pkg + "util.DynamicPackageName", "instance");
        clear(pkg + "util.Experiments", "instance");
        clear(pkg + "hyperpush.HyperpushHandler", "mInst");
        clear(pkg + "model.BatteryBoosterStatus", "instance");
        MainActivity.withFacebook = true;
        MainActivity.isCarouselFragmentLauncher = false;
    }

    private static void clear(String className, String... fields) throws Exception {
        Class<?> type = Class.forName(className);
        for (String name : fields) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Runs the main looper, and its clock, until the condition holds or ten seconds of real time
     * have passed.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Moves the clock in 10 ms steps, so that work each step posts runs in the next ones.
     */
    public static void idleFor(long seconds) {
        for (long step = 0; step < seconds * 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}

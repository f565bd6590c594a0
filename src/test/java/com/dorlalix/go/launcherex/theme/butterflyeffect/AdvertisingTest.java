/*
 * Robolectric tests of the app's interstitial and banner logic against the stub server from
 * TestSupport. Some tests start MainActivity and check which provider's interstitial a given
 * origin shows. Others use setUpAdvertising to build a TMEAdvertising by hand from a server
 * response written inline as JSON. They switch the shadow network between offline and the saved
 * online NetworkInfo to make providers fail and then load. The callback's failed list collects the
 * networks reported as failed, while names and shown read the current interstitial order and the
 * interstitial on screen.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.InterstitialsSetup;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEAdvertising;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEAdvertisingCallback;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitial;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.TopThemesFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {
    private ConnectivityManager connectivity;
    /**
     * The active network at setup is kept, so a test can go offline with null and come back online
     * with this same info.
     */
    private NetworkInfo online;
    /**
     * Filled by the callback's oneFailed; JUnit makes a new test instance for each test, so each
     * test starts with an empty list.
     */
    private final List<String> failed = new ArrayList<String>();
    private final TMEAdvertisingCallback callback = new TMEAdvertisingCallback() {
        public void oneReady(String network) {
        }

        public void onShow(String network, String origin) {
        }

        public void oneFailed(String network) {
            failed.add(network);
        }

        public void oneClosed(String origin) {
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
    }

    /**
     * The order TMEAdvertising keeps its interstitials in; the tests compare it as a string to see
     * how priorities and shows reorder providers.
     */
    private static List<String> names(TMEAdvertising advertising) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < advertising.getInterstitalsCount(); i++) {
            names.add(advertising.getInterstitial(i).getName());
        }
        return names;
    }

    /**
     * Name of the first interstitial that reports isShown, or null when none is on screen.
     */
    private static String shown(TMEAdvertising advertising) {
        for (int i = 0; i < advertising.getInterstitalsCount(); i++) {
            if (advertising.getInterstitial(i).isShown()) {
                return advertising.getInterstitial(i).getName();
            }
        }
        return null;
    }

    @Test
    public void eachOriginShowsThePreferredOrAllowedProviderUnlessSwitchedOff() throws Exception {
        MainActivity activity = MainActivityTest.start();
        TMEAdvertising advertising = activity.mTMEAdvertising;
        // The server's providers by priority; supersonic has no interstitial, the others start
        // above 999.
        assertEquals("[t-me, facebook, admob]", names(advertising).toString());
        // Right after start, the opening interstitial is already up from t-me; it is closed before
        // the per-origin checks.
        assertEquals("t-me", shown(advertising));
        MainActivityTest.closeAd();

        // btn_rate shows nothing, and each of the other two origins has its own provider: facebook
        // for btn_applywp, admob for hyperpush_click_theme.
        activity.displayInterstitial("btn_rate");
        assertNull(shown(advertising));
        activity.displayInterstitial("btn_applywp");
        assertEquals("facebook", shown(advertising));
        MainActivityTest.closeAd();
        activity.displayInterstitial("hyperpush_click_theme");
        assertEquals("admob", shown(advertising));
    }

    @Test
    public void closingRunsTheActionOfItsOriginEvenAfterAPause() throws Exception {
        // Built by hand rather than through MainActivityTest.start, so the controller stays at
        // hand to pause and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(25);
        MainActivityTest.closeAd();

        activity.displayInterstitial("btn_moreth");
        // The interstitial is closed while the activity is paused. The store is not opened then;
        // only after resume and an idle does the btn_moreth action start it.
        controller.pause();
        MainActivityTest.closeAd();
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.resume();
        TestSupport.idleFor(1);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=GO%20Launcher%20theme", more.getDataString());

        // Closing btn_set's interstitial runs its action, which puts the top themes screen in the
        // main container.
        activity.displayInterstitial("btn_set");
        MainActivityTest.closeAd();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi) instanceof TopThemesFragment);
    }

    /**
     * t-me comes first and keeps facebook, of its group, waiting; admob loads beside them.
     */
    private TMEAdvertising setUpAdvertising(boolean oneInterstitialPerAction) {
        // A plain Activity is enough as host, because here the advertising is wired up without
        // MainActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The start values 0, 1 and 2 give the first order asserted by the tests: t-me, facebook,
        // admob. The boolean goes into onlyOneInterstitialPerAction.
        ServerResponse response = new Gson().fromJson("{\"groupInterstitialsByProvider\":true,\"onlyOneInterstitialPerAction\":"
                + oneInterstitialPerAction + ",\"advertising\":{\"providers\":["
                + "{\"name\":\"facebook\",\"priority\":{\"start\":1,\"change\":5}},"
                + "{\"name\":\"admob\",\"priority\":{\"start\":2,\"change\":1}},"
                + "{\"name\":\"t-me\",\"priority\":{\"start\":0,\"change\":1}}]}}", ServerResponse.class);
        Global.setServerResponse(response);
        TMEAdvertising advertising = new TMEAdvertising(callback, activity);
        InterstitialsSetup.initAdvertising(activity, advertising, callback, response);
        return advertising;
    }

    @Test
    public void aFailedProviderGivesWayAndAShowMovesItsProviderBack() throws Exception {
        // Offline from the start, so the first loads of t-me and admob fail; facebook waits behind
        // t-me and counts as invalid.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TMEAdvertising advertising = setUpAdvertising(false);
        assertEquals("[t-me, facebook, admob]", names(advertising).toString());
        assertTrue(advertising.isProviderInvalid("facebook"));

        // t-me and admob fail offline; facebook loads once t-me has failed, back online.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The idle lets pending work run now that the network is back: only facebook ends up
        // ready, and t-me stays failed.
        TestSupport.idleFor(1);
        assertTrue(advertising.isProviderReady("facebook"));
        assertFalse(advertising.isProviderReady("t-me"));

        // Asking for the failed t-me shows the ready facebook instead; once closed, facebook moves
        // to the end: [t-me, admob, facebook].
        advertising.showInterstitial("t-me", "open", null);
        assertEquals("facebook", shown(advertising));
        MainActivityTest.closeAd();
        assertEquals("[t-me, admob, facebook]", names(advertising).toString());
    }

    @Test
    public void aFailureWhilePausedIsToldOnResumeAndTheNextActionLoadsFailedSlotsAgain() throws Exception {
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TMEAdvertising advertising = setUpAdvertising(false);
        // While paused, failures are held back: the callback hears nothing during the idle.
        advertising.onPause();
        TestSupport.idleFor(1);
        assertTrue(failed.isEmpty());
        // onResume with a new host activity passes the held failures of admob and t-me to the
        // callback, and both providers stay invalid.
        advertising.onResume(callback, Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(failed.toString(), failed.contains("admob") && failed.contains("t-me"));
        assertTrue(advertising.isProviderInvalid("admob"));
        assertTrue(advertising.isProviderInvalid("t-me"));

        // Back online, the next action loads the slots that failed.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // oneReady stands for the next action; with the network back, it reloads the two failed
        // slots.
        advertising.oneReady();
        TestSupport.idleFor(1);
        assertTrue(advertising.isProviderReady("t-me"));
        assertTrue(advertising.isProviderReady("admob"));
    }

    @Test
    public void onlyOneInterstitialPerActionWhenTheServerSaysSo() throws Exception {
        TMEAdvertising advertising = setUpAdvertising(true);
        // Online this time, so the idle lets the loads finish before the first request.
        TestSupport.idleFor(1);
        // A one-element array, so the anonymous listener can record that it was closed.
        final boolean[] closed = new boolean[1];
        TMEInterstitial.ShowCloseListener listener = new TMEInterstitial.ShowCloseListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
                closed[0] = true;
            }
        };

        advertising.showInterstitial("any", "btn_set", null);
        assertEquals("t-me", shown(advertising));
        MainActivityTest.closeAd();
        // A second request for the same origin shows nothing but still calls onClose, so the
        // action behind it can go on. A different origin, btn_moreth, brings t-me up again.
        advertising.showInterstitial("any", "btn_set", listener);
        TestSupport.idleFor(1);
        assertNull(shown(advertising));
        assertTrue(closed[0]);
        advertising.showInterstitial("any", "btn_moreth", null);
        assertEquals("t-me", shown(advertising));
    }

    @Test
    public void mainScreenCarriesTheNativeCardBannerAndCarouselAds() throws Exception {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.closeAd();
        BaseMainFragment main = MainActivityTest.mainFragment(activity);
        // The native card shows on the first page and the banner slot holds a facebook AdView;
        // after moving to page 1 the card is hidden.
        View card = main.getView().findViewById(R.id.cardview_ad_layout);

        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Ad", ((TextView) card.findViewById(R.id.ad_title)).getText().toString());
        ViewGroup banner = main.getView().findViewById(R.id.bannerLayout);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        main.viewPager.setCurrentItem(1);
        MainActivityTest.closeAd();
        assertEquals(View.GONE, card.getVisibility());
        // Four promoted themes and the two ads that the loaded native ads add.
        ViewPager carousel = main.applyThemePage.getView().findViewById(R.id.pager_carousel);
        // The promoted themes plus the ads: 4 + 2 = 6 carousel pages.
        assertEquals(6, carousel.getAdapter().getCount());
    }

    @Test
    public void offlineTheNativeCardFallsBackToAdMobAndStaysHidden() throws Exception {
        // Settings are put in the default preferences before start: no interstitial providers, and
        // only ut_native_menu switched on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("settings_json", "{\"advertising\":{\"providers\":[],"
                        + "\"banners_enabled\":[{\"name\":\"ut_native_menu\",\"enabled\":true}]}}").commit();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleFor(1);

        ViewGroup card = MainActivityTest.mainFragment(activity).getView().findViewById(R.id.cardview_ad_layout);
        // Offline, the card's last child is an AdMob NativeExpressAdView, yet the card stays
        // hidden because nothing loaded.
        assertTrue(card.getChildAt(card.getChildCount() - 1) instanceof NativeExpressAdView);
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void aLoadedLoaderBannerSpeedsTheLoaderUp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(5);

        // Once the server response is in and time has passed, the loader's banner holder has a
        // facebook AdView and the loader dialog has already closed.
        ViewGroup holder = activity.loadingScreenDialog.findViewById(R.id.banner_holder);
        assertTrue(holder.getChildAt(0) instanceof AdView);
        assertFalse(activity.loadingScreenDialog.isShowing());
    }
}

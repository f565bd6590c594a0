/*
 * Tests how MainActivity starts and behaves against the stub ThemeServer: the loader dialog, the
 * main pager and its dots, the offline fallback, back handling, the gift cover and the download
 * ping. start() builds the activity, waits for the settings response and idles 25 seconds, so the
 * loader has finished and the open interstitial is up. Most tests then call closeAd() to dismiss
 * the newest dialog before acting. Request counts from server.count() are read before and after an
 * action, so the tests check differences rather than totals, whatever earlier runs have sent.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.ApplyThemePage;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.WelcomePage;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.TopThemesFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.AwesomeIndicator;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.ShuffleCoverDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can count requests by path and read the recorded request lines.
     */
    private ThemeServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
    }

    /**
     * Starts the app and runs its loader to the end; the "open" interstitial is then showing.
     */
    static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(25);
        return activity;
    }

    static BaseMainFragment mainFragment(MainActivity activity) {
        return (BaseMainFragment) activity.getSupportFragmentManager().findFragmentByTag(BaseConstants.MAIN_FRAGMENT_TAG);
    }

    /**
     * Closes the interstitial on screen, as its Close button does.
     */
    static void closeAd() {
        // Dismisses whatever dialog was shown last, so callers use it only right after an
        // interstitial has appeared.
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.idleFor(1);
    }

    @Test
    public void startShowsTheLoaderThenTheOpenInterstitialOverTheMainScreen() throws Exception {
        // Read before the build, so the later check proves that exactly one settings request was
        // made.
        int settings = server.count("/api/theme/settings");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.loadingScreenDialog.isShowing());
        assertFalse(activity.isLoaderDismissed);

        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        assertSame(activity.getServerResponse(), Global.getServerResponse());
        assertEquals("GO Launcher", Utils.readServerResponseFromSharedPref(activity).apply_to_name);
        assertEquals(settings + 1, server.count("/api/theme/settings"));

        TestSupport.idleFor(25);
        assertFalse(activity.loadingScreenDialog.isShowing());
        assertTrue(activity.isLoaderDismissed);
        // The loader's dots stop bouncing once it is gone.
        View dot = activity.loadingScreenDialog.findViewById(R.id.imageView2);
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertEquals(0f, dot.getTranslationY(), 0f);
        }
        Dialog open = ShadowDialog.getLatestDialog();
        assertNotSame(activity.loadingScreenDialog, open);
        assertTrue(open.isShowing());
        // The configuration steps ran after the loader: no second "open" interstitial.
        assertFalse(Global.getInterstitialOnObject("open").enabled);
    }

    @Test
    public void mainScreenHasItsPagesDotsTitlesHandAndTheAdsNoticeOnTheApplyPage() throws Exception {
        MainActivity activity = start();
        closeAd();
        BaseMainFragment main = mainFragment(activity);

        // Page 0 is the welcome page and page 1 is the apply page, with one dot per page.
        assertTrue(main.viewPagerAdapter.getItem(0) instanceof WelcomePage);
        assertTrue(main.viewPagerAdapter.getItem(1) instanceof ApplyThemePage);
        assertEquals(2, main.awesomeIndicator.getChildCount());
        assertEquals(View.VISIBLE, main.getView().findViewById(R.id.hand).getVisibility());

        main.viewPager.setCurrentItem(1);
        assertEquals(activity.getString(R.string.applyThemeActionBarTitle), activity.getTitle());
        // Turning to page 1 brings up an interstitial; it is closed before the notice toast is
        // read.
        closeAd();
        assertEquals(View.VISIBLE, activity.topToast.getVisibility());
        assertEquals(activity.getString(R.string.ads_identifier_notice),
                ((TextView) activity.topToast.findViewById(R.id.toastTextViewID)).getText().toString());

        main.viewPager.setCurrentItem(0);
        assertEquals(activity.getString(R.string.app_name), activity.getTitle());
    }

    /**
     * A one-page pager gives no dots, and scroll and select events on it must pass without error.
     */
    @Test
    public void dotsOverAPagerOfOnePageAreNoneAndItsPageEventsPassQuietly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Under the usual PagerAdapter contract, each page view serves as its own key.
                return view == object;
            }
        });
        AwesomeIndicator dots = new AwesomeIndicator(context);
        dots.setViewPager(pager);
        dots.onPageScrolled(0, 0.5f, 100);
        dots.onPageSelected(0);
        assertEquals(0, dots.getChildCount());
    }

    @Test
    public void withoutNetworkTheSavedOrDefaultSettingsStandInAndWifiRestartsTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the network can be restored later in the test.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app behave as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        int settings = server.count("/api/theme/settings");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleFor(1);
        assertEquals("com.redraw.keyboard", activity.getServerResponse().apply_to_package);
        // An unchanged count shows that no settings request was made while offline; the default
        // settings fill in.
        assertEquals(settings, server.count("/api/theme/settings"));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_internet_title), dialog.getTitleView().getText().toString());
        // The negative button of the no-internet dialog leads to the Wi-Fi picker.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(android.net.wifi.WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, this broadcast makes the activity restart itself with
        // FLAG_ACTIVITY_CLEAR_TASK set.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleFor(1);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Saved settings win over the defaults.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("settings_json", "{\"apply_to_package\":\"com.gau.go.launcherex\",\"advertising\":{\"providers\":[]}}").commit();
        // Offline again, so the saved JSON has to stand in for the missing response.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleFor(1);
        assertEquals("com.gau.go.launcherex", offline.getServerResponse().apply_to_package);
    }

    /**
     * Back steps out in order: a swapped screen returns to the main fragment, page 1 turns back to
     * page 0, and on page 0 back shows the exit dialog or, once a theme is applied, the exit
     * interstitial.
     */
    @Test
    public void backTurnsPagesClosesSwappedScreensAndAsksBeforeExit() throws Exception {
        MainActivity activity = start();
        closeAd();
        BaseMainFragment main = mainFragment(activity);

        activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        TestSupport.idleFor(1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi) instanceof TopThemesFragment);
        activity.onBackPressed();
        TestSupport.idleFor(1);
        // Whether an interstitial follows a return from a swapped screen is not fixed, so it is
        // closed only if one is showing.
        if (ShadowDialog.getLatestDialog().isShowing()) {
            closeAd();
        }
        assertSame(main, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi));
        assertTrue(main.isVisible());

        main.viewPager.setCurrentItem(1);
        closeAd();
        activity.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());

        // Not applied yet: the exit dialog; its positive button leaves.
        activity.onBackPressed();
        MaterialDialog exit = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_title), exit.getTitleView().getText().toString());
        assertFalse(activity.isFinishing());

        // Applied: the "exit" interstitial, and leaving once it closes.
        exit.dismiss();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isThemeApplied", true).commit();
        activity.onBackPressed();
        // While the exit interstitial is up the activity stays open; it finishes only after that
        // interstitial is closed.
        assertFalse(activity.isFinishing());
        closeAd();
        assertTrue(activity.isFinishing());
    }

    /**
     * The cover is still up after two seconds and gone after three, when the gift interstitial
     * becomes the newest dialog.
     */
    @Test
    public void giftShowsTheCoverForThreeSecondsThenItsInterstitial() throws Exception {
        MainActivity activity = start();
        closeAd();

        activity.findViewById(R.id.gift_button).performClick();
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover instanceof ShuffleCoverDialog);
        TestSupport.idleFor(2);
        assertTrue(cover.isShowing());
        TestSupport.idleFor(1);
        assertFalse(cover.isShowing());
        Dialog gift = ShadowDialog.getLatestDialog();
        assertNotSame(cover, gift);
        assertTrue(gift.isShowing());
    }

    @Test
    public void downloadPingIsSentOnceAndRemembered() throws Exception {
        int downloads = server.count("/download");
        MainActivity first = start();
        // The REAL_TIME_REQUEST flag marks the ping as done, so the test waits on the flag rather
        // than polling the count.
        TestSupport.waitFor(() -> first.preferences.getBoolean(BaseConstants.REAL_TIME_REQUEST, false));
        assertEquals(downloads + 1, server.count("/download"));
        // The last recorded request must carry t=149.
        assertTrue(server.recorded().get(server.recorded().size() - 1).contains("t=149"));

        start();
        // An extra second gives any late ping time to arrive before the count is checked; the
        // stored flag keeps the second start from sending another.
        TestSupport.idleFor(1);
        assertEquals(downloads + 1, server.count("/download"));
    }
}

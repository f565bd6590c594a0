/*
 * Robolectric tests of applying the theme and of the screens reached from the apply page, run
 * against the stub theme server. Packages are installed through the shadow package manager.
 * applyPage starts the app, closes its interstitials and swipes to the last pager page; tap clicks
 * a view on that page. lastBroadcast, opened and current read the last broadcast sent, the next
 * started link and the fragment in the main container. serverWithSettings starts a second stub
 * server from a copy of the settings file with one text replaced, and points the app at it through
 * a system property.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daprlabs.cardstack.SwipeDeck;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.TopThemesFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.ThemesRecyclerAdapter;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.TopThemesPreviewFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.ShuffleCoverDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {
    private static final String GO_LAUNCHER = "com.gau.go.launcherex";
    private static final String ZERO = "com.zeroteam.zerolauncher";
    private static final String THEME = "com.gau.go.launcherex.theme.";
    private static final String THEMES = "market://details?id=" + THEME;

    /**
     * The stub server from TestSupport; the carousel test reads the events it recorded.
     */
    private ThemeServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the package name on both the PackageInfo and its ApplicationInfo, so the shadow
     * PackageManager reports the package as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Waits until the activity has its server response, then idles further so the work that
     * follows from it runs.
     */
    private static MainActivity start(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(25);
        return activity;
    }

    /**
     * The app started as a user does, its "open" interstitial closed, swiped to the apply page.
     */
    private MainActivity applyPage() throws Exception {
        MainActivity activity = start(null);
        close();
        BaseMainFragment main = main(activity);
        // The apply page is the pager's last page; the close() after the swipe dismisses any
        // dialog the page change brought up.
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        TestSupport.idleFor(1);
        close();
        return activity;
    }

    /**
     * The user closes the interstitial on the screen.
     */
    private static void close() {
        // Only a showing dialog is dismissed, so calling close when the latest dialog has already
        // gone does no harm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        TestSupport.idleFor(1);
    }

    private static BaseMainFragment main(MainActivity activity) {
        // Found by tag, so it works whichever fragment the container is showing.
        return (BaseMainFragment) activity.getSupportFragmentManager().findFragmentByTag("main_fragment_tag");
    }

    private static Fragment current(MainActivity activity) {
        // The fragment in the main container: the main screen, the top themes or a preview.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
    }

    private static void tap(MainActivity activity, int id) {
        main(activity).applyThemePage.getView().findViewById(id).performClick();
        TestSupport.idleFor(1);
    }

    private static String label(MainActivity activity) {
        return ((TextView) main(activity).applyThemePage.getView().findViewById(R.id.ftap_message)).getText().toString();
    }

    private Intent lastBroadcast() {
        // Broadcasts come back in the order they were sent, so the last entry is the newest.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    private static String opened(MainActivity activity) {
        // Each call takes the next started activity off the shadow's queue, so a second call
        // returns null unless another start happened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /**
     * A stub server, the app's from now on, whose settings have the one text replaced.
     */
    private static ThemeServer serverWithSettings(String text, String replacement) throws Exception {
        // createDirectories returns the settings folder; getParent gives the temporary data root
        // that the server is started on.
        Path data = Files.createDirectories(Files.createTempDirectory("data").resolve("settings")).getParent();
        // Read from the project's stub data, relative to the working directory.
        String settings = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings/149.json")), StandardCharsets.UTF_8);
        Files.write(data.resolve("settings/149.json"), settings.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; baseUrl carries whichever port was chosen.
        ThemeServer server = ThemeServer.start(0, data);
        // From here on the app asks this server; the caller stops it when done.
        System.setProperty(NetService.SERVER_SETTING, server.baseUrl());
        return server;
    }

    /**
     * Apply, the tutorial popup's button, then the "btn_set" interstitial closed by the user.
     */
    private MainActivity topThemes() throws Exception {
        // With GO Launcher installed, apply leads to the tutorial popup instead of the download
        // popup.
        install(GO_LAUNCHER);
        MainActivity activity = applyPage();
        tap(activity, R.id.btn_apply_theme);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertEquals("Tap the button to apply the theme in GO Launcher.",
                ((TextView) tutorial.findViewById(R.id.final_text)).getText().toString());
        tutorial.findViewById(R.id.final_go_btn).performClick();
        TestSupport.idleFor(1);
        // The final button brings up the btn_set interstitial; closing it lets the action run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        close();
        return activity;
    }

    @Test
    public void applyWithoutTheLauncherOffersItInTheStore() throws Exception {
        // No launcher is installed here, so apply offers the download.
        MainActivity activity = applyPage();
        tap(activity, R.id.btn_apply_theme);

        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("This theme needs GO Launcher. Tap the button to get it for free.",
                ((TextView) popup.findViewById(R.id.download_text)).getText().toString());
        popup.findViewById(R.id.download_go_btn).performClick();
        // The download button opens the launcher's store page and closes the popup.
        assertEquals("market://details?id=" + GO_LAUNCHER, opened(activity));
        assertFalse(popup.isShowing());
    }

    @Test
    public void applyTellsTheLauncherAndOpensTheTopThemesWhichMarkTheThemeApplied() throws Exception {
        MainActivity activity = topThemes();

        Intent told = lastBroadcast();
        // The action is the launcher package plus ".MyThemes.mythemeaction", with this app's
        // package in pkgname.
        assertEquals(GO_LAUNCHER + ".MyThemes.mythemeaction", told.getAction());
        assertEquals(app.getPackageName(), told.getStringExtra("pkgname"));
        assertTrue(current(activity) instanceof TopThemesFragment);
        // The theme is not marked applied at once; after a further idle the mark is set and
        // exactly one notification is posted.
        assertFalse(ApplyUtils.isThemeActivated(activity));

        TestSupport.idleFor(2);
        assertTrue(ApplyUtils.isThemeActivated(activity));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void applyTellsTheLauncherThatTheSettingsName() throws Exception {
        // The server names Zero Launcher instead of GO Launcher.
        ThemeServer zeroServer = serverWithSettings("\"com.gau.go.launcherex\",\"apply_to_name\":\"GO Launcher\"",
                "\"" + ZERO + "\",\"apply_to_name\":\"Zero\"");
        install(ZERO);
        MainActivity activity = applyPage();
        tap(activity, R.id.btn_apply_theme);
        ShadowDialog.getLatestDialog().findViewById(R.id.final_go_btn).performClick();
        // Stopped once the tap is handled; the check only reads the broadcast already sent.
        zeroServer.stop();

        Intent told = lastBroadcast();
        assertEquals(ZERO + ".MyThemes.mythemeaction", told.getAction());
        assertEquals(app.getPackageName(), told.getStringExtra("pkgname"));
    }

    @Test
    public void installingTheLauncherRestartsTheAppOnTheApplyPageAndApplies() throws Exception {
        MainActivity activity = start(null);
        install(GO_LAUNCHER);
        // A package-added broadcast for the launcher makes the app start itself again with
        // requiredAppIsInstalled set.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + GO_LAUNCHER)));
        TestSupport.idleFor(1);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("requiredAppIsInstalled", false));

        // Started from that intent, the app lands on the last page with the tutorial popup already
        // up.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        BaseMainFragment main = main(restarted);
        assertEquals(main.pages.size() - 1, main.viewPager.getCurrentItem());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.final_go_btn));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void topThemesListShowsTheThemesThenTheAppliedMarkAndTheBalloons() throws Exception {
        MainActivity activity = topThemes();
        View screen = current(activity).getView();
        RecyclerView list = screen.findViewById(R.id.top_themes_recycler_view);
        // The four themes, the carousel's two native ads among them, and the footer.
        assertEquals(7, list.getAdapter().getItemCount());
        // The spinner shows until the theme is marked applied.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.avi).getVisibility());

        // After the mark, the applied text appears, the spinner hides and the balloons cover
        // dialog shows; a further idle ends it.
        TestSupport.idleFor(2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activated_text).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.avi).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShuffleCoverDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idleFor(3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Pulled down, the list is shuffled and stops refreshing.
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh_layout);
        long now = SystemClock.uptimeMillis();
        // A finger pressed at y 50, drawn down to 400 and lifted starts the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 80, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(refresh.isRefreshing());
        // Robolectric draws no frames, so the spinner's animation never ends: its listener is
        // called as the animation's end would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertFalse(refresh.isRefreshing());

        // A bound native ad stands among the themes.
        int ad = 0;
        // Scans view types up to the first ad; the count above includes two, so the loop ends.
        while (list.getAdapter().getItemViewType(ad) != ThemesRecyclerAdapter.VIEW_TYPE_AD) {
            ad++;
        }
        list.scrollToPosition(ad);
        TestSupport.idleFor(1);
        assertEquals("Ad", ((TextView) list.findViewHolderForAdapterPosition(ad).itemView.findViewById(R.id.native_ad_title)).getText().toString());
        // The footer leads to more themes.
        list.scrollToPosition(6);
        TestSupport.idleFor(1);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("market://search?q=GO%20Launcher%20theme", opened(activity));
    }

    @Test
    public void leavingTheTopThemesWhileTheBalloonsShowEndsThemQuietly() throws Exception {
        MainActivity activity = topThemes();
        TestSupport.idleFor(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShuffleCoverDialog);
        Dialog balloons = ShadowDialog.getLatestDialog();
        // Back while the balloons show returns to the main screen, and after the idle the cover is
        // gone.
        activity.onBackPressed();
        TestSupport.idleFor(3);
        assertFalse(balloons.isShowing());
        assertTrue(current(activity) instanceof BaseMainFragment);
    }

    @Test
    public void withoutTheServersInterstitialTogglesTheButtonsStillLeadOnOnceEvenOffline() throws Exception {
        // Renaming interstitials_on in the settings text leaves the server without its
        // interstitial toggles.
        ThemeServer plainServer = serverWithSettings("\"interstitials_on\"", "\"no_toggles\"");
        MainActivity activity = applyPage();
        plainServer.stop();
        tap(activity, R.id.btn_more_themes);
        close();
        assertEquals("market://search?q=GO%20Launcher%20theme", opened(activity));

        // Offline, both buttons still lead straight on, with no interstitial to close.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(activity, R.id.btn_more_themes);
        assertEquals("market://search?q=GO%20Launcher%20theme", opened(activity));
        // The dynamic button opens Monarch Garden's store page once; the second read finds nothing
        // more started.
        tap(activity, R.id.ftap_message);
        assertEquals(THEMES + "monarchgarden", opened(activity));
        assertEquals(null, opened(activity));
    }

    @Test
    public void withEveryPromotedThemeInstalledTheCarouselStartsEmptyWithoutAds() throws Exception {
        // With all four promoted themes installed, the carousel has no themes and so no ads, and
        // nothing navigates away from the main screen.
        for (String theme : Arrays.asList("monarchgarden", "bluemorpho", "silkmoth", "nightwing")) {
            install(THEME + theme);
        }
        MainActivity activity = applyPage();
        ViewPager carousel = main(activity).applyThemePage.getView().findViewById(R.id.pager_carousel);
        assertEquals(0, carousel.getAdapter().getCount());
        assertTrue(current(activity) instanceof BaseMainFragment);
    }

    @Test
    public void aTappedThemeIsPreviewedWithItsScreenshotsAndOpensItsStorePage() throws Exception {
        MainActivity activity = topThemes();
        RecyclerView list = current(activity).getView().findViewById(R.id.top_themes_recycler_view);
        // The first theme's picture opens its preview; the deck holds two screenshot cards.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cell_theme_image_view).performClick();
        TestSupport.idleFor(1);

        Fragment preview = current(activity);
        assertTrue(preview instanceof TopThemesPreviewFragment);
        SwipeDeck deck = preview.getView().findViewById(R.id.swipe_deck);
        assertEquals(2, deck.getChildCount());
        ImageView card = deck.getChildAt(1).findViewById(R.id.offer_image_view);
        TestSupport.waitFor(() -> card.getDrawable() != null);
        preview.getView().findViewById(R.id.apply_theme_button).performClick();
        assertEquals(THEMES + "monarchgarden", opened(activity));
    }

    @Test
    public void applyOfflineTellsTheLauncherAndMarksTheThemeApplied() throws Exception {
        install(GO_LAUNCHER);
        MainActivity activity = applyPage();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(activity, R.id.btn_apply_theme);
        ShadowDialog.getLatestDialog().findViewById(R.id.final_go_btn).performClick();
        TestSupport.idleFor(1);

        TextView success = (TextView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        assertEquals(activity.getString(R.string.theme_applied_message), success.getText().toString());
        assertTrue(ApplyUtils.isThemeActivated(activity));
        assertEquals(GO_LAUNCHER + ".MyThemes.mythemeaction", lastBroadcast().getAction());
        assertTrue(current(activity) instanceof BaseMainFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void carouselShowsThePromotedThemesNotInstalledWithAdsAndPreviewsATappedOne() throws Exception {
        // Installing Silk Moth leaves three themes, which with two ads makes five pages.
        install(THEME + "silkmoth");
        // Events recorded before this run are skipped when looking for its experiment reports.
        int events = server.recorded().size();
        MainActivity activity = applyPage();
        ViewPager carousel = main(activity).applyThemePage.getView().findViewById(R.id.pager_carousel);
        PagerAdapter adapter = carousel.getAdapter();
        assertEquals(5, adapter.getCount());
        TestSupport.idleFor(6);
        // After the idle, the carousel has moved from page 0 to page 1.
        assertEquals(1, carousel.getCurrentItem());

        List<String> opened = new ArrayList<>();
        int ads = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            carousel.setCurrentItem(i);
            // instantiateItem returns the fragment already made for that page, so its view can be
            // inspected.
            View page = ((Fragment) adapter.instantiateItem(carousel, i)).getView();
            ImageView image = page.findViewById(R.id.carousel_image);
            // Ad pages have no carousel_image; they are counted and checked by their title
            // instead.
            if (image == null) {
                assertEquals("Ad", ((TextView) page.findViewById(R.id.native_ad_title)).getText().toString());
                ads++;
                continue;
            }
            TestSupport.waitFor(() -> image.getDrawable() != null);
            image.performClick();
            TestSupport.idleFor(1);
            // Tapping the picture opens the preview, whose apply button starts the store page;
            // back then returns to the carousel for the next page.
            current(activity).getView().findViewById(R.id.apply_theme_button).performClick();
            String store = opened(activity);
            opened.add(store);
            if (store.endsWith("bluemorpho")) {
                // The experiment's cover (violet) stands in for the theme's own picture (green).
                int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10);
                // Each channel is compared within 8 of the expected value.
                assertEquals(0xB4, Color.red(pixel), 8);
                assertEquals(0x3C, Color.green(pixel), 8);
            }
            activity.onBackPressed();
            TestSupport.idleFor(1);
        }
        assertEquals(2, ads);
        assertEquals(Arrays.asList(THEMES + "monarchgarden", THEMES + "bluemorpho", THEMES + "nightwing"), opened);
        // The cover's variant is reported as seen and as tapped.
        List<String> cover = Arrays.asList("/experiments/event?a=view&v=31", "/experiments/event?a=click&v=31");
        // The reports reach the server later, so the test waits until both appear among the events
        // recorded since it began.
        TestSupport.waitFor(() -> server.recorded().subList(events, server.recorded().size()).containsAll(cover));
    }

    @Test
    public void dynamicButtonShowsItsInterstitialThenPreviewsOrOpensTheAppAndWithoutOneRatesThisApp() throws Exception {
        MainActivity activity = applyPage();
        // The dynamic button first names Monarch Garden, the first promoted theme not yet
        // installed.
        assertEquals("Monarch Garden", label(activity));
        tap(activity, R.id.ftap_message);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        close();
        // Once its interstitial is closed, Monarch Garden opens in the preview fragment.
        assertTrue(current(activity) instanceof TopThemesPreviewFragment);
        current(activity).getView().findViewById(R.id.apply_theme_button).performClick();
        assertEquals(THEMES + "monarchgarden", opened(activity));
        activity.onBackPressed();

        // Installed apps give way to the next button; Silk Moth has no screenshots.
        install(THEME + "monarchgarden");
        // Without a preview to show, the store page opens directly once the interstitial is
        // closed.
        tap(activity, R.id.ftap_message);
        close();
        assertEquals(THEMES + "silkmoth", opened(activity));

        // Night Wing opens only with GO Launcher, which is not installed.
        install(THEME + "silkmoth");
        // With no theme left to offer, the button rates this app instead: its own store page opens
        // with no interstitial to close.
        tap(activity, R.id.ftap_message);
        assertEquals("market://details?id=" + app.getPackageName(), opened(activity));
    }

    @Test
    public void moreThemesShowsItsInterstitialThenTheLaunchersThemesInTheStore() throws Exception {
        MainActivity activity = applyPage();
        // The store opens only after the interstitial is closed; before that, nothing is started.
        tap(activity, R.id.btn_more_themes);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, opened(activity));
        close();
        assertEquals("market://search?q=GO%20Launcher%20theme", opened(activity));
    }
}

/*
 * Exercises the wallpapers screens through a fully set up MainActivity backed by the ThemeServer.
 * setUp waits until the activity has the server's settings, then runs 25 seconds of looper time so
 * that work posted at startup runs. Each test navigates by clicking real views and pumps the
 * looper after every click before reading the fragment that is now shown. The tests cover the grid
 * and its ad slot, the widget tutorial dialog, opening a preview, setting the system wallpaper,
 * and the failure path for a picture that cannot be loaded.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.BannersEnabledResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers.WallpaperPreviewFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers.WallpapersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest {
    private MainActivity activity;
    private ThemeServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
        // setup() drives create, start and resume; the server's answer arrives later, hence the
        // wait below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(25);
    }

    /**
     * Navigation replaces this fragment, so callers read it again after each step instead of
     * keeping a reference.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
    }

    private RecyclerView openWallpapers() throws Exception {
        BaseMainFragment main = (BaseMainFragment) current();
        // Moves the pager to its last page and runs the looper before applyThemePage's view is
        // used.
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        TestSupport.idleFor(1);
        main.applyThemePage.getView().findViewById(R.id.btn_wallpapers).performClick();
        TestSupport.idleFor(1);
        // Read from the fragment shown after the click, which the first test asserts is
        // WallpapersFragment.
        return (RecyclerView) current().getView().findViewById(R.id.wallpapers_recycler_view);
    }

    @Test
    public void wallpapersButtonOpensTheGridOfTheServersWallpapersWithTheWidgetTutorial() throws Exception {
        RecyclerView grid = openWallpapers();

        assertTrue(current() instanceof WallpapersFragment);
        // getLatestDialog returns the last dialog shown in this test, so it is the tutorial that
        // opening the grid showed.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        assertEquals("Long-press your home screen, pick Widgets and add the Butterfly Effect widget to see new wallpapers every day.",
                ((TextView) tutorial.findViewById(R.id.initial_text)).getText().toString());

        // Ten wallpapers, and the native ad of ut_native_wp after the eighth.
        assertEquals(11, grid.getAdapter().getItemCount());
        // Position 8 is the ninth slot, straight after the eighth wallpaper: 10 wallpapers plus 1
        // ad slot make the 11 items.
        assertEquals(BaseConstants.AD_VIEW_TYPE, grid.getAdapter().getItemViewType(8));
        // The thumbnail loads asynchronously, so the check waits for a bitmap drawable rather than
        // reading it at once.
        ImageView first = (ImageView) grid.getChildAt(0).findViewById(R.id.image_view);
        TestSupport.waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void withTheWallpapersNativeAdOffTheGridHasNoAdSlot() throws Exception {
        // Global's cached server response is edited in place before the grid is built, so the
        // adapter sees the banner as disabled.
        for (BannersEnabledResponse banner : Global.getServerResponse().advertising.bannersEnabled) {
            if (banner.name.equals("ut_native_wp")) {
                banner.enabled = false;
            }
        }
        RecyclerView grid = openWallpapers();

        assertEquals(10, grid.getAdapter().getItemCount());
        // Without the ad, position 8 is an ordinary wallpaper, whose view type is 0.
        assertEquals(0, grid.getAdapter().getItemViewType(8));
    }

    @Test
    public void aTileOpensItsPictureWhichIsSetAsTheWallpaper() throws Exception {
        RecyclerView grid = openWallpapers();
        // The grid lays out its children on the looper, so this wait ensures child 1 exists before
        // it is clicked.
        TestSupport.waitFor(() -> grid.getChildCount() > 0);
        // Child 1 is the second wallpaper, whose full-size bitmap is checked below.
        grid.getChildAt(1).findViewById(R.id.image_view).performClick();
        TestSupport.idleFor(1);

        assertTrue(current() instanceof WallpaperPreviewFragment);
        ImageView picture = (ImageView) current().getView().findViewById(R.id.wallpaper_preview_image);
        TestSupport.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);

        current().getView().findViewById(R.id.set_wallpaper_button).performClick();
        // The outcome is reported by a toast, so the test waits for one rather than asserting
        // straight away.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.wallpaper_preview_set_done), ShadowToast.getTextOfLatestToast());
        // The second wallpaper, at full resolution.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Width and one pixel together identify which picture the server returned.
        assertEquals(200, wallpaper.getWidth());
        assertEquals(Color.rgb(0xa5, 0x29, 0x96), wallpaper.getPixel(100, 100));

        // Back pops the preview off the fragment back stack and returns to the grid.
        activity.onBackPressed();
        TestSupport.idleFor(1);
        assertTrue(current() instanceof WallpapersFragment);
    }

    @Test
    public void aPictureThatCannotBeLoadedShowsTheErrorAndSetsNoWallpaper() throws Exception {
        // Opens the preview directly with a URL the server has no file for.
        activity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT, server.baseUrl() + "img/wallpapers/missing.png", null, -1, -1);
        TestSupport.idleFor(1);
        View screen = current().getView();
        // The progress view turning GONE marks that the load has ended, here with an error.
        TestSupport.waitFor(() -> screen.findViewById(R.id.wallpaper_preview_progress).getVisibility() == View.GONE);

        screen.findViewById(R.id.set_wallpaper_button).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.wallpaper_preview_set_failed), ShadowToast.getTextOfLatestToast());
        // No bitmap in the shadow WallpaperManager shows that nothing was set.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}

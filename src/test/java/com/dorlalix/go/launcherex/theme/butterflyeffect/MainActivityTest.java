package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.WelcomePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ThemeServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
    }

    @Test
    public void startShowsTheLoaderThenTheMainScreenWithTheServersSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.loadingScreenDialog.isShowing());

        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(25);

        assertFalse(activity.loadingScreenDialog.isShowing());
        BaseMainFragment main = (BaseMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
        assertTrue(main.pages.get(0) instanceof WelcomePage);
        assertEquals(2, main.pages.size());
        assertTrue(activity.preferences.contains("settings_json"));
    }
}

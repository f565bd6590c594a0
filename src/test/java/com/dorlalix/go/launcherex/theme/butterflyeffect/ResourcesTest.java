/*
 * Checks under Robolectric that the loader layout inflates with the view types the loading dialog
 * looks up. It also checks that two strings resolve to their English text, with the tutorial text
 * built from the decoded resource and the app's label.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.john.waveview.WaveView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void theLoadingScreenAndTheDialogStringsAreFound() {
        Context context = RuntimeEnvironment.getApplication();
        // LoadingScreenDialog's layout and the views it looks up.
        View loader = LayoutInflater.from(context).inflate(R.layout.loading_screen, null);
        // A missing id gives null, which fails instanceof just as a different widget class does,
        // so each check covers both cases.
        assertTrue(loader.findViewById(R.id.wave) instanceof WaveView);
        assertTrue(loader.findViewById(R.id.bbFriendlyCB) instanceof CheckBox);
        assertTrue(loader.findViewById(R.id.banner_holder) instanceof LinearLayout);
        // Only the existence of imageView4 is checked; its class is not pinned.
        assertNotNull(loader.findViewById(R.id.imageView4));

        // The no-internet dialog's title, and the widget tutorial's text as Dialogs formats it.
        assertEquals("No internet connection", context.getString(R.string.no_internet_title));
        // The decoded resource is used as a format string with one argument, the label from
        // labelRes, so the expected sentence depends on both resources.
        String text = String.format(ApplyUtils.decodeResource(context, R.string.widget_tutorial_text),
                context.getString(context.getApplicationInfo().labelRes));
        assertEquals("Long-press your home screen, pick Widgets and add the Butterfly Effect widget"
                + " to see new wallpapers every day.", text);
    }
}

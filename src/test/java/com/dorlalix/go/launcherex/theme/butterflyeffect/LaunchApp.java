package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in Robolectric, its host here (see README): launches the launcher activity
 * against the server that theme.server names, or else a stub server of its own, waits for the
 * loader to give way to the main screen and saves what the screen shows to target/screen.png.
 * Run it by name: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        TestSupport.reset();
        if (System.getProperty(NetService.SERVER_SETTING) == null) {
            TestSupport.server();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(25);
        // Two seconds for the pictures to arrive.
        long pictures = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > pictures);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen of " + activity.getServerResponse().apply_to_name + " theme settings saved to " + file.getAbsolutePath());
    }
}

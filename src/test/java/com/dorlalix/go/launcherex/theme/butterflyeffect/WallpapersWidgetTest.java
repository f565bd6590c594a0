/*
 * Tests the home screen widgets end to end. A widget is created through Robolectric's
 * AppWidgetManager, and WallpapersWidgetService's factory fills its collection view from the
 * ThemeServer's settings. Taps are replayed as a host would replay them, by sending the
 * collection's template PendingIntent with the row's fill-in intent. Further tests drive the
 * factory directly. They check that settings arriving after the widget is gone are still stored,
 * and that with no network the rows are rebuilt from the settings saved in preferences.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers.WallpaperPreviewFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.widget.FlipperWallpapersWidget;
import com.dorlalix.go.launcherex.theme.butterflyeffect.widget.StackWallpapersWidget;
import com.dorlalix.go.launcherex.theme.butterflyeffect.widget.WallpapersWidgetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.FutureTask;

import stubserver.ThemeServer;

/**
 * The widgets as a home screen hosts them: Robolectric's widget manager stands in for the host,
 * and the rows come from WallpapersWidgetService's factory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersWidgetTest {
    private Application context;
    private ThemeServer server;
    /**
     * Shadow of the app's AppWidgetManager, the host in which every widget here is created.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    /**
     * Puts a widget on the home screen; its collection view, bound to the service's factory.
     */
    private AdapterView<?> addWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout, int collection) {
        // The host applies the first update to a new view, as a home screen does; later updates
        // are applied to that view.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // createWidget runs the provider's first update and returns the new widget's id.
        int id = widgets.createWidget(provider, layout);
        // Turned off again so later updates, such as the flipper buttons' moves, are applied to
        // the same view the test holds.
        widgets.setAlwaysRecreateViewsDuringUpdate(false);
        // getViewFor returns the hosted view; collection is the id of the adapter view inside that
        // layout.
        return (AdapterView<?>) widgets.getViewFor(id).findViewById(collection);
    }

    /**
     * What the host does when a row is tapped: the collection's template with the row's fill-in.
     */
    private void tap(AdapterView<?> collection, int position) throws Exception {
        // The adapter is the one bound to the factory; getItem returns a row's RemoteViews.
        Adapter adapter = collection.getAdapter();
        // The host asks the factory for rows off the main thread.
        FutureTask<Object> load = new FutureTask<>(() -> adapter.getItem(position));
        new Thread(load).start();
        // get() blocks until the worker thread has the row, and rethrows anything the factory
        // threw.
        RemoteViews row = (RemoteViews) load.get();
        // Without this flag the row's fill-in intent would not be set up as a collection child's
        // when the row is applied.
        row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        View view = row.apply(context, new FrameLayout(context));
        // The fill-in intent is read back from the tag that RemoteViews stored on the applied
        // view.
        Intent fillIn = ((RemoteViews.RemoteResponse) view.getTag(com.android.internal.R.id.fillInIntent)).getLaunchOptions(view).first;
        ((PendingIntent) collection.getTag()).send(context, 0, fillIn);
        // Lets the app act on the sent intent before the caller checks what was started.
        TestSupport.idleFor(1);
    }

    @Test
    public void stackWidgetShowsTheServersWallpapersAndATapOpensThatWallpapersPreview() throws Exception {
        AdapterView<?> stack = addWidget(StackWallpapersWidget.class, R.layout.stack_widget_layout, R.id.list_view);
        // 10 rows, the number of wallpapers the server lists; the factory loads them
        // asynchronously, so this polls.
        TestSupport.waitFor(() -> stack.getAdapter().getCount() == 10);
        // The factory saved the fetched settings under settings_json, the key the offline test
        // fills by hand.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).contains("settings_json"));

        // Position 2 is the third wallpaper, hence w03.png in the expected extra.
        tap(stack, 2);
        Intent open = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(server.baseUrl() + "img/wallpapers/w03.png", open.getStringExtra("wallpaper_full_res"));
        // The activity is built from the started intent itself, so it sees the wallpaper_full_res
        // extra and is expected to show that wallpaper's preview once its settings load.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        TestSupport.waitFor(() -> activity.getServerResponse() != null);
        TestSupport.idleFor(25);
        WallpaperPreviewFragment preview = (WallpaperPreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
        ImageView picture = (ImageView) preview.getView().findViewById(R.id.wallpaper_preview_image);
        TestSupport.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The centre pixel identifies which picture was loaded.
        assertEquals(Color.rgb(0xa5, 0x6c, 0x29), bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void flipperButtonsMoveItsWallpapers() throws Exception {
        AdapterViewFlipper flipper = (AdapterViewFlipper) addWidget(FlipperWallpapersWidget.class, R.layout.flipper_widget_layout, R.id.stack_view);
        TestSupport.waitFor(() -> flipper.getAdapter().getCount() == 10);
        // Robolectric's host would build the rows on the main thread, where Picasso refuses to
        // load them: here the host shows the factory's rows as plain views.
        flipper.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Collections.nCopies(flipper.getAdapter().getCount(), "")));

        // The flipper's parent is the widget's root, which holds the up and down buttons.
        View widget = (View) flipper.getParent();
        widget.findViewById(R.id.down_button).performClick();
        TestSupport.idleFor(1);
        // One press of down moves from child 0 to child 1.
        assertEquals(1, flipper.getDisplayedChild());
        widget.findViewById(R.id.up_button).performClick();
        widget.findViewById(R.id.up_button).performClick();
        TestSupport.idleFor(1);
        // Two presses of up from child 1 go to 0 and then wrap to the last of the 10 children, 9.
        assertEquals(9, flipper.getDisplayedChild());
    }

    @Test
    public void eachFlipperWidgetsButtonsMoveOnlyThatWidget() throws Exception {
        AdapterViewFlipper first = (AdapterViewFlipper) addWidget(FlipperWallpapersWidget.class, R.layout.flipper_widget_layout, R.id.stack_view);
        AdapterViewFlipper second = (AdapterViewFlipper) addWidget(FlipperWallpapersWidget.class, R.layout.flipper_widget_layout, R.id.stack_view);
        for (AdapterViewFlipper flipper : new AdapterViewFlipper[] {first, second}) {
            // Plain adapters of 10 empty rows give both flippers something to flip without the
            // factory.
            flipper.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Collections.nCopies(10, "")));
        }

        ((View) first.getParent()).findViewById(R.id.down_button).performClick();
        TestSupport.idleFor(1);
        // Only the first moved and the second still shows child 0, so a button acts on its own
        // widget alone.
        assertEquals(1, first.getDisplayedChild());
        assertEquals(0, second.getDisplayedChild());
    }

    @Test
    public void aRemovedWidgetsLateAnswerIsStillSaved() throws Exception {
        // Widget id 1 is passed in the extra, as a host does when it binds the service.
        Intent bind = new Intent(context, WallpapersWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(WallpapersWidgetService.class, bind).create().get().onGetViewFactory(bind);
        // onCreate starts fetching settings, and onDestroy right after it stands for the widget
        // being removed before the answer arrives.
        factory.onCreate();
        factory.onDestroy();
        // Passes only if the late answer still sets the flag in preferences.
        TestSupport.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_settings_json_available", false));
    }

    @Test
    public void offlineTheRowsComeFromTheSavedSettings() throws Exception {
        // Reads the server's own data file so the saved settings match what it would serve, with
        // {base} replaced by the server's URL.
        String settings = new String(Files.readAllBytes(Paths.get("stubs/server/data/settings/149.json")), "UTF-8");
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("settings_json", settings.replace("{base}", server.baseUrl()))
                .putBoolean("is_settings_json_available", true).commit();
        // A null active network makes the app see no connection, so the factory must use the saved
        // JSON.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // As the host binds the widget's service.
        Intent bind = new Intent(context, WallpapersWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(WallpapersWidgetService.class, bind).create().get().onGetViewFactory(bind);
        factory.onCreate();
        // 10 rows come from the saved settings, the same count as online.
        assertEquals(10, factory.getCount());
    }
}

/*
 * Runs the app's screen flow. onCreate adds the main fragment, shows a loading dialog that cannot
 * be cancelled, and asks the "cdn" server for settings; without a network it falls back to the
 * saved settings. handleSuccess and handleError both lead to onSettingsReady, which sets up ads,
 * the carousel, the restart receiver and the hyperpush alarm. The loader's end and the settings'
 * arrival can come in either order, and whichever comes second posts MainActivityConfigRunnable.
 * swapToFragment stacks other screens over the main one, displayInterstitial ties an interstitial
 * to each action, and exitRequested holds back the final finish until handleOneClosed runs.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PatternMatcher;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.AdvertisingConsts;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.InterstitialsSetup;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEAdvertising;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitial;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.request.SettingsRequest;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.InterstitialToogleResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.ApplyThemePage;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.MainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.BaseHyperpushHandler;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushConsts;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushHandler;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushItem;
import com.dorlalix.go.launcherex.theme.butterflyeffect.model.BatteryBoosterStatus;
import com.dorlalix.go.launcherex.theme.butterflyeffect.services.ActivateNotificationService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.TopThemesFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.TopThemesPreviewFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.DynamicPackageName;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.Dialogs;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.LoadingScreenDialog;
import com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers.WallpaperPreviewFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers.WallpapersFragment;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher activity: the loading screen while the settings are fetched, then the main screen,
 * the screens swapped in over it, and the interstitials shown for each action.
 */
public class MainActivity extends FragmentActivity implements LoadingScreenDialog.DismissDelegate {
    /**
     * Used both as the rate PendingIntent's request code and as the id the rate notification is
     * posted under.
     */
    private static final int RATE_NOTIFICATION_ID = 1;

    /**
     * Set in onSettingsReady. It is false only when the settings ask to disable Facebook ads and
     * the Facebook app is missing; being static, other classes read the last value set.
     */
    public static boolean withFacebook = true;
    /**
     * Cleared here when the user backs out of a theme preview.
     */
    public static boolean isCarouselFragmentLauncher;
    public static long nativeAdInitTime;
    public static boolean isGoPreparedFromTheBeginning;

    public TMEAdvertising mTMEAdvertising;
    public LoadingScreenDialog loadingScreenDialog;
    public SharedPreferences preferences;
    public ServerResponse serverResponse;
    /**
     * The toast view from the activity layout, filled and shown by showAdsIdentifier.
     */
    public View topToast;
    /**
     * True once the loader's "open" interstitial has shown or closed and dismissed the loader;
     * back presses wait for it.
     */
    public boolean isLoaderDismissed;

    /**
     * A single callback shared by TMEAdvertising, InterstitialsSetup and displayInterstitial, so
     * the close handling for every origin goes through it.
     */
    private AdvertisingCallback advertisingCallback;
    private ApplyButtonReceiver applyButtonReceiver;
    /**
     * Created at most once, in registerRestartReceiver. It stays null until the settings arrive,
     * which is why onDestroy checks it before unregistering.
     */
    private MainActivityRestartReceiver restartReceiver;
    /**
     * Either the fragment added in onCreate or the one the FragmentManager restored by tag after
     * recreation.
     */
    private BaseMainFragment mainFragment;
    /**
     * Created only when the settings ask for carousel ads. Otherwise it stays null, and
     * TopThemesFragment is then given null.
     */
    private NativeAdsManager nativeAdsManager;
    /**
     * Set by dismissLoadingDialog. It tells onSettingsReady that the loader ended first, so
     * onSettingsReady must post the configuration steps itself.
     */
    private boolean loaderFinished;
    /**
     * Holds the result of the last displayInterstitial call. onBackPressed reads it to put off
     * exiting while an ad is up.
     */
    private boolean interstitialShown;
    /**
     * Set when back asks to leave while an interstitial is showing; handleOneClosed then finishes
     * the activity.
     */
    private boolean exitRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The core config is set before any NetService call; getRestApi also initialises it on its
        // own.
        Global.initCoreConfig();

        topToast = findViewById(R.id.top_toast);
        findViewById(R.id.gift_button).setOnClickListener(new GiftClickListener(this));

        advertisingCallback = new AdvertisingCallback(this);
        mTMEAdvertising = new TMEAdvertising(advertisingCallback, this);
        applyButtonReceiver = new ApplyButtonReceiver(this);
        // Registered on the local broadcast manager, so only broadcasts sent inside the app reach
        // it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(applyButtonReceiver,
                new IntentFilter(BaseConstants.APPLY_BUTTON_DISMISS_AD));

        // On first creation the main fragment is added. After recreation the FragmentManager has
        // already restored it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            mainFragment = new MainFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container_op02_mi, mainFragment, BaseConstants.MAIN_FRAGMENT_TAG)
                    .commit();
        } else {
            mainFragment = (BaseMainFragment) getSupportFragmentManager().findFragmentByTag(BaseConstants.MAIN_FRAGMENT_TAG);
        }

        loadingScreenDialog = new LoadingScreenDialog(this, R.style.LoadingScreenTheme, this, this);
        // Not cancelable, so neither back nor a touch outside closes the loader.
        loadingScreenDialog.setCancelable(false);
        loadingScreenDialog.show();
        // The checkbox first shows the stored booster status. Its listener is attached only in
        // onSettingsReady, so setting it here writes nothing back.
        loadingScreenDialog.boosterCheckBox.setChecked(BatteryBoosterStatus.getInstance(this).getBoosterStatus());

        // The advertising id task is skipped once REAL_TIME_REQUEST is true in preferences.
        if (!preferences.getBoolean(BaseConstants.REAL_TIME_REQUEST, false)) {
            new AdvertisingIdTask(this, this).execute();
        }

        if (Utils.haveNetworkConnection(this)) {
            SettingsRequest request = Global.buildSettingsRequest(this);
            // The request's fields go to the API one by one as its parameters, and the answer
            // comes back to ServerResponseCallback.
            NetService.getRestApi("cdn", this).getSettings(request.tv, request.t, request.l, request.c,
                    request.cr, request.e, request.ds, request.dst, request.s, request.p, request.sv,
                    new ServerResponseCallback(this));
        } else {
            // Posted so the main fragment has its views before the settings are applied.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    handleError();
                }
            });
        }
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    /**
     * The settings from the server, already stored by Global, are saved where the widgets and the
     * offline start read them.
     */
    public void handleSuccess(ServerResponse response) {
        serverResponse = response;
        // apply writes in the background. The flag records that a JSON copy of the settings now
        // exists.
        preferences.edit()
                .putString("settings_json", new Gson().toJson(response))
                .putBoolean(BaseConstants.IS_SETTINGS_JSON_AVAILABLE, true)
                .apply();
        onSettingsReady();
    }

    /**
     * Without the server, the saved settings or the default ones stand in.
     */
    public void handleError() {
        // The saved settings are read back. Global is given the same object, so readers of Global
        // see these settings too.
        serverResponse = Utils.readServerResponseFromSharedPref(this);
        Global.setServerResponse(serverResponse);
        onSettingsReady();
    }

    /**
     * Runs once the settings are known, on either path. Every step below depends on serverResponse
     * being set.
     */
    private void onSettingsReady() {
        // Settings without interstitials_on have no toggles: every origin may show one.
        if (serverResponse.advertising.interstitialsOn == null) {
            serverResponse.advertising.interstitialsOn = new ArrayList<InterstitialToogleResponse>();
        }
        // This check comes after the list fix-up, so a finishing activity still leaves a usable
        // list but sets up no ads or views.
        if (isFinishing()) {
            return;
        }
        // Example: with disableFacebookAdsIfMissing true and Facebook not installed, the result is
        // false. With the flag false, Facebook ads stay on whether or not the app is installed.
        withFacebook = !serverResponse.disableFacebookAdsIfMissing || Utils.isFacebookInstalled(this);
        InterstitialsSetup.initAdvertising(this, mTMEAdvertising, advertisingCallback, serverResponse);

        // If the loader has already closed, its ads and booster checkbox are not set up.
        if (loadingScreenDialog.isShowing()) {
            loadingScreenDialog.initLoaderAds();
            loadingScreenDialog.setBoosterCheckBox(serverResponse.batteryBooster, this);
            // Attached only now, so any change setBoosterCheckBox makes to the box is not saved as
            // the user's choice.
            loadingScreenDialog.boosterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BatteryBoosterStatus.getInstance(MainActivity.this).setBoosterStatus(isChecked);
                }
            });
        }

        // The receiver, the dynamic button, the fragment's ads and the carousel all need the
        // settings, which is why they start here and not in onCreate.
        registerRestartReceiver();
        ApplyThemePage.updateDynamicButton(this);
        mainFragment.customInitNativeAd();
        mainFragment.customInitBanner();
        loadCarousel();
        HyperpushHandler.getInst(this).scheduleAlarm(serverResponse.hyperpush_frequency);

        // If the loader ended before the settings came, dismissLoadingDialog found no settings and
        // posted nothing, so the configuration steps are posted here.
        if (loaderFinished) {
            new Handler().post(new MainActivityConfigRunnable(this));
        }
    }

    /**
     * Restarts the app once the app this theme needs is installed.
     */
    private void registerRestartReceiver() {
        // The null check stops a second settings arrival from registering a second receiver.
        if (restartReceiver == null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // PACKAGE_ADDED carries package:<name> data. The scheme plus a literal scheme-specific
            // part match only the install of that one package.
            filter.addDataScheme("package");
            filter.addDataSchemeSpecificPart(DynamicPackageName.getInstance().getPackageName(), PatternMatcher.PATTERN_LITERAL);
            restartReceiver = new MainActivityRestartReceiver(this);
            registerReceiver(restartReceiver, filter);
        }
    }

    /**
     * The carousel shows the promoted themes at once, and again with its native ads once they
     * have loaded.
     */
    private void loadCarousel() {
        mainFragment.handleCarouselStore(serverResponse.promoted, null);
        // With carouselNrAds at 0 or below, no ads are requested and the carousel keeps its plain
        // list. For example, a value of 3 asks the manager for three native ads.
        if (serverResponse.carouselNrAds > 0) {
            nativeAdsManager = new NativeAdsManager(this, BaseConstants.CAROUSEL_FIRST_NATIVE_AD, serverResponse.carouselNrAds);
            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    // The carousel is rebuilt from the same promoted list, now with the loaded
                    // ads.
                    mainFragment.handleCarouselStore(serverResponse.promoted, nativeAdsManager);
                }

                // On an error the carousel keeps the list it already shows, without ads.
                @Override
                public void onAdError(AdError error) {
                }
            });
            nativeAdsManager.loadAds();
        }
    }

    /**
     * The loader's progress has ended: its "open" interstitial, then the configuration steps.
     */
    @Override
    public void dismissLoadingDialog() {
        // Set before the interstitial, so any settings arriving from now on post the configuration
        // steps themselves.
        loaderFinished = true;
        displayInterstitial("open", new LoadingScreenCloseListener(this));
        // If the settings are already here, onSettingsReady ran with loaderFinished false and
        // posted nothing, so the steps are posted now. Otherwise onSettingsReady will post them.
        if (serverResponse != null) {
            new Handler().post(new MainActivityConfigRunnable(this));
        }
    }

    public void displayInterstitial(String origin) {
        displayInterstitial(origin, null);
    }

    /**
     * Shows an interstitial for the origin unless its interstitials_on entry is switched off.
     * When none is shown, the listener is told it closed, or, with no listener and a network, the
     * close action of AdvertisingCallback runs at once, so the action the user asked for happens.
     */
    public void displayInterstitial(String origin, TMEInterstitial.ShowCloseListener listener) {
        // Stored for onBackPressed, which holds off exiting while an ad is up.
        interstitialShown = showInterstitial(mTMEAdvertising, origin, listener);
        if (!interstitialShown) {
            // The listener is posted, not called, so it runs after the caller returns, just as it
            // would after a real close.
            if (listener != null) {
                postOnClose(listener);
            } else if (isInterstitialEnabled(origin) && Utils.haveNetworkConnection(this)) {
                advertisingCallback.oneClosed(origin);
            }
        }
    }

    /**
     * An origin without an interstitials_on entry may show one.
     */
    private static boolean isInterstitialEnabled(String origin) {
        // Example: an entry with enabled false blocks the origin; an origin with no entry is
        // allowed.
        InterstitialToogleResponse toggle = Global.getInterstitialOnObject(origin);
        return toggle == null || toggle.enabled;
    }

    /**
     * Shows the first ready interstitial for an enabled origin, its entry's preferred provider
     * first; returns whether one is showing.
     */
    public static boolean showInterstitial(TMEAdvertising advertising, String origin, TMEInterstitial.ShowCloseListener listener) {
        // A disabled origin or no ready ad returns false before any show is attempted.
        if (!isInterstitialEnabled(origin) || !advertising.oneReady()) {
            return false;
        }
        InterstitialToogleResponse toggle = Global.getInterstitialOnObject(origin);
        // With no entry, or an entry without a preferred provider, the provider falls back to
        // ADS_ANY_NAME.
        String provider = toggle != null && toggle.preferred != null ? toggle.preferred : AdvertisingConsts.ADS_ANY_NAME;
        advertising.showInterstitial(provider, origin, listener);
        // Whether an ad is up is read from noneShown after the attempt.
        return !advertising.noneShown();
    }

    private static void postOnClose(final TMEInterstitial.ShowCloseListener listener) {
        // Uses the main looper because this is static and has no activity handler to post to.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onClose();
            }
        });
    }

    public void handleOneClosed() {
        // Finishes only when a back press asked to leave while an ad was up. In any other case a
        // closed ad leaves the screen as it was.
        if (exitRequested) {
            finish();
        }
    }

    public void swapToFragment(BaseConstants.fragmentType type) {
        swapToFragment(type, null, null, -1, -1);
    }

    /**
     * Puts the screen of the given type over the current one; back returns to it. link is the
     * wallpaper's picture or the theme's package, screenshots the theme's pictures.
     */
    public void swapToFragment(BaseConstants.fragmentType type, String link, List<String> screenshots, int a, int b) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment;
        String tag;
        // Only the two wallpaper screens set an origin; the theme screens open with no
        // interstitial.
        String origin = null;
        switch (type) {
            case WALLPAPER_LIST_FRAGMENT:
                fragment = new WallpapersFragment();
                tag = BaseConstants.WALLPAPERS_FRAGMENT_TAG;
                origin = "btn_seewp";
                break;
            case WALLPAPER_PREVIEW_FRAGMENT:
                WallpaperPreviewFragment preview = new WallpaperPreviewFragment();
                preview.setFullResUrl(link);
                fragment = preview;
                tag = BaseConstants.WALLPAPERS_PREVIEW_FRAGMENT_TAG;
                origin = "btn_click_wp";
                break;
            case TOP_THEMES_LIST_FRAGMENT:
                TopThemesFragment topThemes = new TopThemesFragment();
                // The themes as the carousel has them, with its ads once they have loaded.
                topThemes.loadResources(mainFragment.applyThemePage.promotedThemesResponses, nativeAdsManager);
                fragment = topThemes;
                tag = BaseConstants.TOP_THEMES_FRAGMENT_TAG;
                break;
            case TOP_THEMES_PREVIEW_FRAGMENT:
                TopThemesPreviewFragment themePreview = new TopThemesPreviewFragment();
                themePreview.setFullResImages(screenshots);
                themePreview.setPackageForTheme(link);
                fragment = themePreview;
                tag = BaseConstants.TOP_THEMES_PREVIEW_FRAGMENT_TAG;
                break;
            // Any other type returns before touching the fragment stack.
            default:
                return;
        }

        // The current screen is hidden under the new one and kept, so popping the back stack shows
        // it again.
        Fragment current = manager.findFragmentById(R.id.fragment_container_op02_mi);
        // The screen below is hidden, not replaced, so the main screen keeps its pages.
        manager.beginTransaction()
                .hide(current)
                .add(R.id.fragment_container_op02_mi, fragment, tag)
                .addToBackStack(tag)
                .commit();
        // The interstitial is requested after the commit, so the new screen is already queued
        // behind the ad.
        if (origin != null) {
            displayInterstitial(origin);
        }
    }

    @Override
    public void onBackPressed() {
        // Until the loader's "open" interstitial has finished, back does nothing.
        if (!isLoaderDismissed) {
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
        if (current instanceof BaseMainFragment) {
            // On the main screen the fragment decides, and true means leave. Example: if
            // interstitialShown is true, exitRequested is set and the finish waits for
            // handleOneClosed; if it is false, the activity finishes now.
            if (((BaseMainFragment) current).customOnBackPressed()) {
                if (interstitialShown) {
                    exitRequested = true;
                } else {
                    finish();
                }
            }
            return;
        }

        // Each stacked screen shows its own back interstitial, but the pop below happens at once
        // and does not wait for the ad to close.
        if (current instanceof WallpapersFragment) {
            displayInterstitial("back_wp");
        } else if (current instanceof WallpaperPreviewFragment) {
            displayInterstitial("back_click_wp");
        } else if (current instanceof TopThemesFragment) {
            displayInterstitial("action_back_theme_applied");
        } else if (current instanceof TopThemesPreviewFragment) {
            // Leaving a theme preview clears the carousel flag and shows no interstitial.
            isCarouselFragmentLauncher = false;
        }
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Leaving for the store to get the app this theme needs starts the activation reminder.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The departure time and IS_BACK_IN_APP set to false are committed synchronously before
        // the service starts, so the service finds them already written. onResume sets the flag
        // back to true when the user returns.
        if (requestCode == ApplyUtils.DOWNLOAD_GO_REQUEST) {
            preferences.edit()
                    .putLong(BaseConstants.START_ACTIVATE_SERVICE_ELAPSED_TIME, System.currentTimeMillis())
                    .putBoolean(BaseConstants.IS_BACK_IN_APP, false)
                    .commit();
            startService(new Intent(this, ActivateNotificationService.class));
        }
        // Every request, this one included, still goes through unchanged.
        super.startActivityForResult(intent, requestCode);
    }

    public boolean comingFromPlayStore() {
        // ActivateActivity sets this extra when it restarts the app.
        return getIntent().getBooleanExtra("requiredAppIsInstalled", false);
    }

    public boolean comingFromWallpaperSource() {
        return BaseConstants.TOUCH_ACTION.equals(getIntent().getAction());
    }

    /**
     * The first time the apply page is seen, the top toast tells how the ads use the advertising
     * id.
     */
    public void showAdsIdentifier() {
        // Shown at most once, because the flag is set right after the first display.
        if (Global.isAdsIdentifierEnabled() && !preferences.getBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, false)) {
            ((TextView) topToast.findViewById(R.id.toastTextViewID)).setText(R.string.ads_identifier_notice);
            Dialogs.showToast(this, topToast, 300, 3000);
            preferences.edit().putBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, true).apply();
        }
    }

    /**
     * Once the theme is applied, one notification asks the user to rate it in the store.
     */
    public static void rateNotification(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Once-only: after the first post the flag returns early.
        if (prefs.getBoolean(BaseConstants.IS_FIRST_RATE_NOTIFICATION_SHOW, false)) {
            return;
        }
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for this request code and updates its
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, RATE_NOTIFICATION_ID, rate, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(activity.getString(R.string.rate_notification_title))
                .setContentText(activity.getString(R.string.rate_notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).notify(RATE_NOTIFICATION_ID, builder.build());
        prefs.edit().putBoolean(BaseConstants.IS_FIRST_RATE_NOTIFICATION_SHOW, true).apply();
        AnalyticsUtil.getInstance().sendEvent("Show_Rate_Us_Notification", "Show", "ApplyTheme_Screen");
    }

    /**
     * The hyperpush item this activity was opened from, if any.
     */
    private HyperpushItem hyperpushItem() {
        String json = getIntent().getStringExtra(BaseHyperpushHandler.EXTRA_ITEM);
        // Parsed again on each call. With no extra, the result is null and each caller below
        // returns early.
        return json == null ? null : new Gson().fromJson(json, HyperpushItem.class);
    }

    /**
     * A hyperpush item's own interstitials_on entries replace the server's entries of the same
     * name.
     */
    public void overrideInterstitialBehaviour() {
        // Needs serverResponse set; onSettingsReady has already made its list non-null.
        HyperpushItem item = hyperpushItem();
        if (item == null || item.interstitials_on == null) {
            return;
        }
        // The list is edited in place, so the change lasts as long as serverResponse does.
        List<InterstitialToogleResponse> entries = serverResponse.advertising.interstitialsOn;
        for (InterstitialToogleResponse override : item.interstitials_on) {
            // Walks from the end so removing one index does not skip the next entry. Example: [A,
            // B, A] with an override for A removes index 2, then index 0, leaving [B], and the
            // append gives [B, A'].
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (entries.get(i).name.equals(override.name)) {
                    entries.remove(i);
                }
            }
            entries.add(override);
        }
    }

    /**
     * A hyperpush item's banners and ad ids replace the server's for the rest of the session.
     */
    public void overrideWithHyperpushData() {
        HyperpushItem item = hyperpushItem();
        if (item == null) {
            return;
        }
        // A field is replaced only when the item carries it. The BaseConstants ids are static, so
        // they keep the new value for the rest of the process.
        if (item.banners_on != null) {
            serverResponse.advertising.bannersOn = item.banners_on;
        }
        if (item.banners_enabled != null) {
            serverResponse.advertising.bannersEnabled = item.banners_enabled;
        }
        if (item.facebook_banner_id != null) {
            BaseConstants.FACEBOOK_BANNER_ID = item.facebook_banner_id;
        }
        if (item.facebook_interstitial_id != null) {
            BaseConstants.FACEBOOK_INTERSTITIAL_ID = item.facebook_interstitial_id;
        }
        if (item.facebook_native_id != null) {
            BaseConstants.FACEBOOK_NATIVE_AD_ACTIVITY = item.facebook_native_id;
        }
        if (item.admob_interstitial_id != null) {
            BaseConstants.ADMOB_INTERSTITIAL_ID = item.admob_interstitial_id;
        }
        if (item.admob_banner_id != null) {
            BaseConstants.ADMOB_BANNER_ID = item.admob_banner_id;
        }
    }

    /**
     * Opens what a tapped hyperpush notification names: the wallpapers, or the store page of its
     * app.
     */
    public void resolveIncomingIntent() {
        HyperpushItem item = hyperpushItem();
        if (item == null) {
            return;
        }
        // The click is recorded before anything opens.
        HyperpushHandler.getInst(this).storeClickedItem(item.id);
        // Example: a TYPE_WALLPAPERS item opens the wallpaper list along with its "btn_seewp"
        // interstitial. Any other type that has a package opens that store page, and an item with
        // neither opens nothing.
        if (HyperpushConsts.TYPE_WALLPAPERS.equals(item.type)) {
            swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
        } else if (item.package_name != null) {
            Utils.openStore(item.package_name, this);
        }
    }

    /**
     * A user who has one of the server's preferred packages installed sees at most one
     * interstitial per action.
     */
    public void checkForVip() {
        if (serverResponse.prefferedPackages == null) {
            return;
        }
        // One installed package is enough and the loop stops there. Without a match, the setting
        // stays as it was.
        for (String packageName : serverResponse.prefferedPackages) {
            if (Utils.isPromotedAppInstalled(packageName, this)) {
                mTMEAdvertising.setOnlyOneInterstitialPerAction(true);
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the return to the app, undoing the false set when the user left for the store.
        preferences.edit().putBoolean(BaseConstants.IS_BACK_IN_APP, true).apply();
        mTMEAdvertising.onResume(advertisingCallback, this);
        // Only the top fragment is resumed; screens hidden under it get no call.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
        if (current instanceof BaseMainFragment) {
            ((BaseMainFragment) current).customOnResume();
        } else if (current instanceof TopThemesFragment) {
            ((TopThemesFragment) current).customOnResume();
        } else if (current instanceof TopThemesPreviewFragment) {
            ((TopThemesPreviewFragment) current).customOnResume();
        } else if (current instanceof WallpapersFragment) {
            ((WallpapersFragment) current).customOnResume();
        } else if (current instanceof WallpaperPreviewFragment) {
            ((WallpaperPreviewFragment) current).customOnResume();
        }
    }

    @Override
    protected void onPause() {
        // Ads and the top fragment pause before super.onPause.
        mTMEAdvertising.onPause();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
        if (current instanceof BaseMainFragment) {
            ((BaseMainFragment) current).customOnPause();
        } else if (current instanceof TopThemesFragment) {
            ((TopThemesFragment) current).customOnPause();
        } else if (current instanceof TopThemesPreviewFragment) {
            ((TopThemesPreviewFragment) current).customOnPause();
        } else if (current instanceof WallpapersFragment) {
            ((WallpapersFragment) current).customOnPause();
        } else if (current instanceof WallpaperPreviewFragment) {
            ((WallpaperPreviewFragment) current).customOnPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(applyButtonReceiver);
        // The restart receiver exists only if the settings arrived, so it is unregistered only
        // then.
        if (restartReceiver != null) {
            unregisterReceiver(restartReceiver);
        }
        mTMEAdvertising.onDestroy();
        if (mainFragment != null) {
            mainFragment.customOnDestroy();
        }
        // The loader is dismissed if it is still up, so its window does not outlive the activity.
        if (loadingScreenDialog.isShowing()) {
            loadingScreenDialog.dismiss();
        }
        super.onDestroy();
    }
}

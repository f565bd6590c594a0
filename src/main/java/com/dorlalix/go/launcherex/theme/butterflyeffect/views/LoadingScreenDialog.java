/*
 * Full-screen loading dialog whose wave view fills from 0 to 100 percent over about 20 seconds
 * while a loader ad is shown and an interstitial is awaited. onCreate binds the views and starts
 * the bouncing dots and the ProgressRunnable loop. initLoaderAds and adLoaded are called from
 * outside. The shouldSpeedUp and interstitialAdReady flags combine the ad results, and once both
 * hold, speedUp makes the loop finish quickly. At 100 percent, ProgressRunnable hands control to
 * the DismissDelegate.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.john.waveview.WaveView;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.model.BatteryBoosterStatus;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoadingScreenDialog extends Dialog {

    WaveView waveView;
    Handler progressHandler;
    Runnable progressRunnable;
    float progress = 0;
    int timeout = 1000 * 20;
    int update_ms = 50;
    int update_ms_fast = 1;
    boolean updateFast = false;
    float ticks;
    float update_per_tick;
    /**
     * Set once the loader ad has loaded, failed or cannot be requested. Together with
     * interstitialAdReady it decides when to speed up.
     */
    private boolean shouldSpeedUp;
    private boolean interstitialAdReady = false;
    private final Activity mParent;
    final DismissDelegate mDismissDelegate;
    private RelativeLayout mNativeAdContainer;
    private RelativeLayout mTimmyLayout;
    View dot1;
    View dot2;
    View dot3;
    // this is for banner
    AdView facebookBanner;
    LinearLayout bannerLayout;
    public CheckBox boosterCheckBox;

    public LoadingScreenDialog(Context context, int theme, Activity parent, DismissDelegate dismissDelegate) {
        super(context, theme);
        mParent = parent;
        this.mDismissDelegate = dismissDelegate;
    }

    /**
     * Runs when the dialog is first shown or created, so the view fields and the progress loop
     * exist only from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.initCoreConfig();
        setContentView(R.layout.loading_screen);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        waveView = findViewById(R.id.wave);
        boosterCheckBox = findViewById(R.id.bbFriendlyCB);
        bannerLayout = findViewById(R.id.banner_holder);
        mNativeAdContainer = findViewById(R.id.native_ad_container);
        mTimmyLayout = findViewById(R.id.native_waiting_container);

        if ("tme_launcher".equals("stickers") || "tme_launcher".equals("stickers_native")) {
            boosterCheckBox.setVisibility(View.GONE);
        }
        dot1 = findViewById(R.id.imageView2);
        dot2 = findViewById(R.id.imageView3);
        dot3 = findViewById(R.id.imageView4);
        startLoadingDots();

        // Integer division comes first: 20000 / 50 gives 400 ticks, so each tick adds 100 / 400 =
        // 0.25 percent and the bar fills in about 20 s unless sped up.
        ticks = timeout / update_ms;
        update_per_tick = 100f / ticks;

        progressHandler = new Handler();
        progressRunnable = new ProgressRunnable(this);
        progressHandler.post(progressRunnable);
    }

    /**
     * Called when the loader banner or native ad loads. If speed-up was already allowed or the
     * interstitial is ready, speedUp is scheduled 2 s later and the ad stays on screen until then.
     * Otherwise only the flag is set, and adLoaded schedules the speed-up later.
     */
    protected void adLoadedOk() {
        if (shouldSpeedUp || interstitialAdReady) {
            postponeDismiss();
        } else {
            shouldSpeedUp = true;
        }
    }

    /**
     * Used when no loader ad will show. It speeds up at once if the interstitial is ready, and
     * otherwise leaves that to adLoaded.
     */
    protected void setShouldSpeedUp() {
        shouldSpeedUp = true;
        if (interstitialAdReady) {
            speedUp();
        }
    }

    /**
     * A null id and the literal string "null" both count as unset. That branch only sets the flag,
     * without the immediate speedUp that setShouldSpeedUp can do.
     */
    protected void loadFacebookBanner() {
        if (BaseConstants.FACEBOOK_BANNER_ID_LOADER != null && !BaseConstants.FACEBOOK_BANNER_ID_LOADER.equals("null")) {
            facebookBanner = new AdView(mParent, BaseConstants.FACEBOOK_BANNER_ID_LOADER, AdSize.BANNER_HEIGHT_50);
            facebookBanner.setAdListener(new BannerAdListener(this));
            facebookBanner.loadAd();
        } else {
            shouldSpeedUp = true;
        }
    }

    protected void loadAmazonBanner() {
        if (BaseConstants.AMAZON_BANNER_ID_LOADER != null &&
                !BaseConstants.AMAZON_BANNER_ID_LOADER.equals("null")) {
            loadFacebookBanner();
        } else {
            loadFacebookBanner();
        }
    }

    /**
     * Chooses the loader ad: a banner if one is enabled for ut_loader, otherwise a native ad if
     * LoaderNative is enabled. A missing or unknown banner choice falls back to setShouldSpeedUp.
     * Call this after onCreate, because the ad listeners fill views bound there.
     */
    public void initLoaderAds() {

        if (Global.isBannerEnabled("ut_loader")) {
            String preferredBanner = Global.getPreferredBanner("ut_loader");
            // loadings screen only ads
            if(preferredBanner == null){
                setShouldSpeedUp();
            }else {
                if (preferredBanner.equals("facebook")) {
                    loadFacebookBanner();
                } else if (preferredBanner.equals("aws")) {
                    loadAmazonBanner();
                } else {
                    setShouldSpeedUp();
                }
            }
        } else {
            if (Global.isNativeEnabled("LoaderNative")) {
                initNativeAd();
            } else {
                setShouldSpeedUp();
            }
        }
    }

    /**
     * Posts SpeedUpRunnable 2000 ms ahead on the calling thread's looper. The dismiss itself still
     * comes from ProgressRunnable at 100 percent.
     */
    private void postponeDismiss() {
        Handler handler = new Handler();
        handler.postDelayed(new SpeedUpRunnable(this), 2000);
    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping the pending tick ends the progress loop once the window is gone.
        progressHandler.removeCallbacks(progressRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Each dot rises 24 px and drops back. AnimatorSet.setDuration gives both steps 450 ms, so one
     * bounce takes 900 ms. Start delays of 0, 150 and 300 ms stagger the three dots.
     */
    private void startLoadingDots() {
        List<View> array = new ArrayList<View>();
        array.add(dot1);
        array.add(dot2);
        array.add(dot3);
        int count = 0;
        for (View v : array) {
            ObjectAnimator animY1 = ObjectAnimator.ofFloat(v, "translationY", -24);
            final ObjectAnimator animY2 = ObjectAnimator.ofFloat(v, "translationY", 0);
            final AnimatorSet s = new AnimatorSet();
            s.addListener(new DotAnimationListener(this, s));
            s.playSequentially(animY1, animY2);
            s.setDuration(450);
            s.setStartDelay(count * 150);
            s.start();
            count++;
        }
    }

    private void stopLoadingDots() {
        ObjectAnimator animY2 = ObjectAnimator.ofFloat(dot1, "translationY", 0);
        animY2 = ObjectAnimator.ofFloat(dot2, "translationY", 0);
        animY2 = ObjectAnimator.ofFloat(dot3, "translationY", 0);
    }

    /**
     * Only the first call counts. If the loader ad step has already finished, speedUp is scheduled
     * 2 s later; otherwise adLoadedOk or setShouldSpeedUp triggers it.
     */
    public void adLoaded() {
        if (!interstitialAdReady) {
            interstitialAdReady = true;
            if (shouldSpeedUp)
                postponeDismiss();
        }
    }

    /**
     * Switches ProgressRunnable to update_ms_fast delays and doubles the step, for example from
     * 0.25 to 0.5 percent. From 50 percent, the rest then takes 100 ticks 1 ms apart instead of
     * 200 ticks 50 ms apart. Each further call doubles the step again.
     */
    final void speedUp() {
        updateFast = true;
        update_per_tick *= 2;
    }

    /**
     * Applies val only when the booster status has no stored preference key: it sets the box and,
     * if val is true, enables the booster with ctx. It needs boosterCheckBox, which onCreate
     * binds.
     */
    public void setBoosterCheckBox(boolean val, Context ctx) {
        BatteryBoosterStatus boosterStatus = BatteryBoosterStatus.getInstance(mParent);
        if (!boosterStatus.hasPrefKey()) {
            boosterCheckBox.setChecked(val);
            if (val) {
                Utils.enableBatteryBooster(ctx);
            }
        }
    }

    private void initNativeAd() {
        final NativeAd nativeAd = new NativeAd(mParent, BaseConstants.FACEBOOK_NATIVE_AD_LOADER);
        nativeAd.setAdListener(new NativeAdListener(this, nativeAd));
        nativeAd.loadAd();
    }

    /**
     * Replaces the waiting layout with the native ad container and fills its views from the loaded
     * ad. It relies on the views bound in onCreate.
     */
    final void showNativeAd(NativeAd nativeAd) {
        mTimmyLayout.setVisibility(View.GONE);
        mNativeAdContainer.setVisibility(View.VISIBLE);

        ImageView nativeAdIcon = (ImageView)
                findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView)
                findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView)
                findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView)
                findViewById(R.id.native_ad_media);
        LinearLayout adChoicesContainer = (LinearLayout)
                findViewById(R.id.ad_choices_container);
        Button nativeAdCallToAction = (Button)
                findViewById(R.id.native_ad_call_to_action);

        String titleForAd = nativeAd.getAdTitle();
        String bodyForAd = nativeAd.getAdSubtitle();
        NativeAd.Image adIcon = nativeAd.getAdIcon();

        if (adIcon != null) NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        nativeAdTitle.setText(titleForAd);
        nativeAdBody.setText(bodyForAd);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        nativeAdMedia.setAutoplay(AdSettings.isVideoAutoplay());
        nativeAdMedia.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());

        NativeAd.Image coverImg = nativeAd.getAdCoverImage();
        int width = coverImg.getWidth();
        int height = coverImg.getHeight();
        DisplayMetrics displayMetrics = mParent.getResources().getDisplayMetrics();
        // dynamically get the screen/view width
        int screenWidth = displayMetrics.widthPixels;
        // The container's width is 0 before layout, and in that case the display width is used.
        if (mNativeAdContainer.getWidth() > 0) screenWidth = mNativeAdContainer.getWidth();
        // calculate height for the given width
        int desiredHeight = (int) ((double) screenWidth / width * height);
        // A third of the screen height, for example 640 on a 1920 px screen, so the 565 from the
        // example above is kept.
        int maxHeight = displayMetrics.heightPixels / 3;
        int finalHeight = Math.min(desiredHeight, maxHeight);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, finalHeight);
        params.addRule(RelativeLayout.BELOW, R.id.native_ad_social_context);
        nativeAdMedia.setLayoutParams(params);
        nativeAdMedia.setNativeAd(nativeAd);

        AdChoicesView adChoicesView = new AdChoicesView(mParent, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // When the server flag is set, only the call-to-action button is clickable; otherwise the
        // whole ad container is.
        if (Global.getServerResponse().disableMainNativeFullClick) {
            nativeAd.registerViewForInteraction(nativeAdCallToAction);
        } else {
            nativeAd.registerViewForInteraction(mNativeAdContainer);
        }
    }

    // Called once the loading progress reaches 100%
    public interface DismissDelegate {
        void dismissLoadingDialog();
    }
}

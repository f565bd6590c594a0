package com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

/**
 * Row that renders one native ad into the native_ad_container layout.
 */
public class NativeAdHolder extends RecyclerView.ViewHolder {
    private RelativeLayout adView;
    private Context mContext;
    private AdChoicesView adChoicesView;

    public NativeAdHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        adView = (RelativeLayout) itemView.findViewById(R.id.native_ad_container);
    }

    public void loadNativeAd(NativeAd nativeAd) {
        // Made for each ad and inserted at index 0; a rebound holder's old one is removed first,
        // so views do not stack and each ad carries its own.
        if (adChoicesView != null) {
            adView.removeView(adChoicesView);
        }
        adChoicesView = new AdChoicesView(mContext, nativeAd, true);
        adView.addView(adChoicesView, 0);
        inflateAd(nativeAd, adView, mContext);
    }

    public void inflateAd(NativeAd nativeAd, View adView, Context context) {
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        // Download and display the cover image.
        NativeAd.Image coverImage = nativeAd.getAdCoverImage();
        int imageWidth = coverImage.getWidth();
        int imageHeight = coverImage.getHeight();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int adViewWidth;
        // Width is 0 before the first layout pass, so the screen width is used instead.
        if (adView.getWidth() > 0) {
            adViewWidth = adView.getWidth();
        } else {
            adViewWidth = displayMetrics.widthPixels;
        }

        // Height keeps the cover's aspect ratio, capped at a third of the screen height. With a
        // view 1080 wide and a 1200x628 cover the height is 565. On a 1920 screen the cap is 640,
        // so 565 is kept.
        nativeAdMedia.setLayoutParams(new RelativeLayout.LayoutParams(
                adViewWidth, (int) Math.min((double) adViewWidth / imageWidth * imageHeight, displayMetrics.heightPixels / 3)));
        nativeAdMedia.setNativeAd(nativeAd);

        // Wire up the View to the native ad, the network will take care of setting up the click handling.
        nativeAd.registerViewForInteraction(adView);
    }

    /**
     * Hides the whole container and frees its layout space.
     */
    public void hideNativeAd() {
        adView.setVisibility(View.GONE);
    }
}

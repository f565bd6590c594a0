/*
 * Shows one wallpaper at full size and lets the user make it the device wallpaper. The view loads
 * the URL stored by setFullResUrl through Picasso and hides the spinner whether that load works or
 * fails. The set button starts a SetWallpaperTask with the same URL, logs an analytics event and
 * asks the hosting MainActivity for the "btn_applywp" interstitial. The task downloads the bitmap
 * in the background, hands it to WallpaperManager and reports the outcome with a toast.
 * customOnResume reports the screen only while the fragment is visible.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;

import java.io.IOException;

/**
 * One wallpaper at full resolution, with a button that sets it as the device's wallpaper. The URL
 * must be given through setFullResUrl before the view is created.
 */
public class WallpaperPreviewFragment extends Fragment {
    /**
     * Read both when the view is built and again when the button is tapped, so a later
     * setFullResUrl changes what gets set but not the picture already loaded.
     */
    private String fullResUrl;

    public void setFullResUrl(String fullResUrl) {
        this.fullResUrl = fullResUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallpaper_preview, container, false);

        ImageView imageView = (ImageView) v.findViewById(R.id.wallpaper_preview_image);
        final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.wallpaper_preview_progress);
        // fit() waits for the ImageView's measured size and scales to it, and centerInside keeps
        // the whole picture visible without cropping; the placeholder shows until the download
        // ends.
        Picasso.with(getActivity())
                .load(fullResUrl)
                .placeholder(R.drawable.shape_placeholder)
                .error(R.drawable.ic_action_warning)
                .fit()
                .centerInside()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // The error picture shows instead.
                        progressBar.setVisibility(View.GONE);
                    }
                });

        v.findViewById(R.id.set_wallpaper_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task keeps only the application context, so the toast in onPostExecute can
                // still be made if the activity has closed by then.
                new SetWallpaperTask(getActivity().getApplicationContext(), fullResUrl).execute();
                // The event and the interstitial come after execute(), so the download runs while
                // the ad is on screen.
                AnalyticsUtil.getInstance().sendEvent("Set_Wallpaper_Button_Preview_Wallpaper", "Click", "Preview_Wallpaper_Screen");
                ((MainActivity) getActivity()).displayInterstitial("btn_applywp");
            }
        });
        return v;
    }

    public void customOnPause() {

    }

    public void customOnResume() {
        // isVisible is false while the fragment is hidden or detached, so only the page actually
        // showing reports the screen.
        if (isVisible()) {
            Log.v("screen_log", "Preview_Wallpaper_Screen");
            AnalyticsUtil.getInstance().sendScreen("Preview_Wallpaper_Screen");
        }
    }

    /**
     * Loads the full picture off the main thread, sets it as the wallpaper and tells the user
     * whether that worked.
     */
    static class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
        private final Context context;
        private final String url;

        SetWallpaperTask(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        /**
         * Runs on a worker thread; Picasso's get() blocks until the download ends, and Picasso
         * does not allow that call on the main thread.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Bitmap bitmap = Picasso.with(context).load(url).get();
                // Null when the downloaded data is no picture.
                if (bitmap == null) {
                    return false;
                }
                // setBitmap can also throw IOException, which ends in the same failure toast as a
                // failed download.
                WallpaperManager.getInstance(context).setBitmap(bitmap);
                return true;
            } catch (IOException e) {
                Log.e("WallpaperPreview", "Could not set the wallpaper", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // doInBackground returns only true or false, so done never unboxes a null.
            Toast.makeText(context, done ? R.string.wallpaper_preview_set_done : R.string.wallpaper_preview_set_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Backs one tile in a RecyclerView. loadImage logs the thumbnail URL and draws it through Picasso,
 * and setFullResURL stores the full-size URL that a tap hands to MainActivity to open the
 * wallpaper preview fragment. Both are meant to be set on each bind, and the listener reads the
 * field only when tapped, so a recycled holder opens the URL from its latest bind.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants.fragmentType;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.SquareImageView;

public class KeyboardHolder extends RecyclerView.ViewHolder {

    String fullResURL;
    private SquareImageView mImageView;
    private String previewURL;
    private Context mContext;

    public KeyboardHolder(View itemView, final Activity activity) {
        super(itemView);
        mImageView = (SquareImageView) itemView.findViewById(R.id.image_view);
        // The activity passed in must be a MainActivity, or the cast inside the click fails.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).swapToFragment(fragmentType.WALLPAPER_PREVIEW_FRAGMENT, fullResURL, null, -1, -1);
            }
        });
        mContext = activity.getApplicationContext();
    }

    public void loadImage(String url) {
        mImageView.setImageBitmap(null);
        previewURL = url;
        Log.d("ImageHolder", previewURL);
        // RGB_565 uses two bytes per pixel and drops alpha. fit waits for the view to be measured,
        // and centerInside then scales the image to lie wholly inside it.
        Picasso.with(mContext)
                .load(previewURL)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.shape_placeholder)
                .error(R.drawable.ic_action_warning)
                .fit()
                .centerInside()
                .into(mImageView);
    }

    public void setFullResURL(String url) {
        this.fullResURL = url;
    }
}

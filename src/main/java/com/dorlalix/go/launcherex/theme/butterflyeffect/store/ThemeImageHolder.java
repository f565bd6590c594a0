/*
 * Binds one row of the store list: loadImage shows a preview thumbnail through Picasso and sets up
 * a tap that opens the preview screen, using the package name and screenshot list that the adapter
 * sets on the holder after loading.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;

import java.util.List;

public class ThemeImageHolder extends RecyclerView.ViewHolder {
    Activity activity;
    List<String> fullResImages;
    String pkg;
    public ThemeImageHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
    }

    public void loadImage(String url) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.cell_theme_image_view);

        // The listener reads pkg and fullResImages when the row is tapped, not when the listener
        // is attached, so it passes the values set after loadImage. The activity must be a
        // MainActivity or the cast fails.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, pkg, fullResImages, -1, -1);
            }
        });

        // Clearing the bitmap first keeps a recycled row from showing its previous theme while the
        // new image loads.
        imageView.setImageBitmap(null);

        Picasso.with(activity).load(url).config(Bitmap.Config.RGB_565).into(imageView);

    }

    public void setFullResImage(List<String> fullResImages) {
         this.fullResImages = fullResImages;
    }
    public void setPackageForTheme(String pkg){this.pkg = pkg;}
}

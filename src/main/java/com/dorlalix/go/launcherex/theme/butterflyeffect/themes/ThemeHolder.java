package com.dorlalix.go.launcherex.theme.butterflyeffect.themes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushItemData;

/**
 * Holder for one theme card: a preview image, a title and a coloured bottom bar that opens the
 * store page when tapped.
 */
public class ThemeHolder extends RecyclerView.ViewHolder {

  /**
   * Use this variable to load the images with Picasso
   */
  private Context mContext;

  /**
   * Activity used to open the store page and show the interstitial
   */
  Activity themesActivity;

  /**
   * These are the elements from the layout
   */
  RelativeLayout bottomLayout;
  CardView cardView;
  private ImageView themeImage; // this is the image of the cardview
  private TextView themeText; // Text to be displayed

  private String themeTitle;

  /**
   * Package id of the theme, taken from the item's res field in loadTheme and used to build store
   * links.
   */
  String themePackageId;


  /**
   * Caches the layout views once so binding only has to set values.
   */
  public ThemeHolder(View itemView ,Activity activity) {
    super(itemView);
    themesActivity = activity;
    mContext = activity.getApplicationContext();

    // get elements from the layout
    bottomLayout = (RelativeLayout)itemView.findViewById(R.id.themeLinearLayout);
    cardView = (CardView)itemView.findViewById(R.id.card_view);
    themeImage = (ImageView)itemView.findViewById(R.id.themeImageView);
    themeText = (TextView)itemView.findViewById(R.id.themeTextView);

    // add onclickListener
    cardView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The store opens only when the holder belongs to a ThemesActivity, because the
        // interstitial call needs that type.
        if(themesActivity instanceof ThemesActivity) {
          try {
            // Opens the market scheme link first; the catch falls back to the web store page when
            // no app handles it.
            themesActivity.startActivity(buildMarketIntent(themePackageId));
          } catch (ActivityNotFoundException e) {
            // no store app installed, open the store page in the browser
            themesActivity.startActivity(new Intent (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + themePackageId)));
          }
          ((ThemesActivity) themesActivity).displayInterstitial("hyperpush_click_theme");
        }
      }
    });
  }

  // function to create a market intent
  final Intent buildMarketIntent(final String packageId) {
    // Building an Intent starts no activity, so this catch can never run and the market link is
    // always returned.
    Intent intent;
    try {
      intent = new Intent (Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
    }
    catch (ActivityNotFoundException e) {
      intent = new Intent (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId));
    }

    return intent;
  }

  /**
   * Fills the card with one item; it runs on every rebind, so each field is reset from the item.
   */
  public void loadTheme(HyperpushItemData data) {
    Log.d("ImageHolder" , data.preview);
    // Clears the previous image so a reused card never shows the old preview while the new one
    // loads.
    themeImage.setImageBitmap(null);
    themePackageId = data.res;
    themeText.setText(data.name);
    // When color is null the previous background stays; a set color must be a string
    // Color.parseColor accepts.
    if(data.color != null)
    bottomLayout.setBackgroundColor(Color.parseColor(data.color));
    Picasso.with(mContext).
      load(data.preview).
      config(Bitmap.Config.RGB_565).
      placeholder(R.drawable.no_shots_placeholder_landscape).
      error(R.drawable.shot_placeholder).
      fit().
      centerCrop().
      into(themeImage);
  }
}

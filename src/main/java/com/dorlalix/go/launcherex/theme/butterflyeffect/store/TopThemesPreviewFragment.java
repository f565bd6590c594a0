/*
 * Shows a theme's screenshots as a swipeable card deck and links to the theme's store page. The
 * caller fills the screenshot list and the package name through the two setters before the view is
 * created. onCreateView hands the list to a SwipeDeckAdapter, which loads each card's image with
 * Picasso and hides the card's progress bar when loading succeeds.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daprlabs.cardstack.SwipeDeck;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TopThemesPreviewFragment extends Fragment {

    private int experiment_variant_id;
    /**
     * Each setFullResImages call appends to this list rather than replacing it, and the adapter
     * holds this same list object.
     */
    private List<String> fullRes = new ArrayList<>();
    ImageView imageView;
    String pkg;

    /**
     * fullResImages must not be null, because the loop iterates it directly.
     */
    public void setFullResImages(List<String> fullResImages) {
        for (String string: fullResImages) {
            fullRes.add(string);
        }
    }

    public void setPackageForTheme(String pkg) {
         this.pkg = pkg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;

        v = inflater.inflate(R.layout.fragment_theme_preview, container, false);

        final SwipeDeck cardStack = (SwipeDeck) v.findViewById(R.id.swipe_deck);

        SwipeDeckAdapter swipeDeckAdapter = new SwipeDeckAdapter(fullRes, getActivity());

        cardStack.setAdapter(swipeDeckAdapter);

        Button applyThemeButton = (Button) v.findViewById(R.id.apply_theme_button);
        applyThemeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads pkg at that moment, so setPackageForTheme can also be called
                // after the view exists.
                Utils.openStore(pkg, getActivity());
            }
        });

        return v;
    }

    public void customOnPause() {

    }
    public void customOnResume () {
        if(isVisible()) {
            Log.v("screen_log", "Top_Themes_Preview_Screen");
            AnalyticsUtil.getInstance().sendScreen("Top_Themes_Preview_Screen");

        }
    }


    /**
     * As an inner class, the adapter reaches the fragment's activity for its inflater and writes
     * the fragment's imageView field before loading each card.
     */
    public class SwipeDeckAdapter extends BaseAdapter {

        private Context context;

        private List<String> data;
        private LayoutInflater inflater;


        public SwipeDeckAdapter(List<String> data, Context context) {
            this.data = data;
            this.context = context;
            // getActivity() must be non-null here, so the adapter can only be built while the
            // fragment is attached, as it is in onCreateView.
            this.inflater = getActivity().getLayoutInflater();

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as IDs because the list has no keys of its own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Only a newly inflated card loads an image; a passed-in convertView is returned
            // unchanged.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.card_view, parent, false);

                imageView = (ImageView) convertView.findViewById(R.id.offer_image_view);
               final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.offer_progress_bar);
                // imageView was assigned just above, and loadImage draws into that field, so this
                // call must follow the assignment.
                loadImage(data.get(position), progressBar);
            }

            return convertView;
        }

        public void loadImage(String url, final ProgressBar progressBar) {
            imageView.setImageBitmap(null);

            // RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory. On
            // error the progress bar stays visible.
            Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }
                @Override
                public void onError() {

                }
            });
        }

    }
}

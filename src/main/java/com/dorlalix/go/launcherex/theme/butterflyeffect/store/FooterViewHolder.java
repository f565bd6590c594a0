package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

/**
 * Last row of the theme store: the cell's image gives way to a "More themes" text, and a tap
 * opens the other themes.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView, final MainActivity activity) {
        super(itemView);
        itemView.findViewById(R.id.cell_theme_image_view).setVisibility(View.GONE);
        itemView.findViewById(R.id.cell_footer_text).setVisibility(View.VISIBLE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.moreApps(activity);
            }
        });
    }
}

/*
 * Shows theme entries from a HyperpushItem in a RecyclerView. onCreateViewHolder inflates one card
 * per row and wraps it in a ThemeHolder tied to the hosting activity, and onBindViewHolder passes
 * the item at that position to the holder to fill in.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.themes;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushItem;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context mContext;
  HyperpushItem data;
  private Activity themesActivity;

  public RecyclerAdapter(Activity activity , HyperpushItem data) {
    mContext = activity.getApplicationContext();
    themesActivity = activity;
    this.data = data;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.elem_theme, parent, false);
    return new ThemeHolder(v , themesActivity);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if(holder instanceof ThemeHolder) {
      ThemeHolder themeHolder = (ThemeHolder) holder;
      themeHolder.loadTheme(data.items.get(position));
    }
  }

  @Override
  public int getItemCount() {
    // A null items list gives zero rows, so onBindViewHolder never reads it.
    return data.items == null ? 0 :data.items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so a pooled holder is only reused for the same position.
    return position;
  }
}

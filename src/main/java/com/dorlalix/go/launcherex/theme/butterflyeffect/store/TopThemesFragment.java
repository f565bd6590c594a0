/*
 * Shows the promoted-themes list together with an "applying" banner that turns into an "applied"
 * state after a delay. loadResources must supply the theme list and ad manager before the view is
 * created, because initRecyclerView hands them straight to the adapter. onViewCreated then finds
 * the banner views and starts the timer in addCustomLayout. When the timer fires, showApplied
 * swaps the banner, can show the balloon dialog followed by an interstitial, and reports the apply
 * through ApplyUtils.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdsManager;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.PromotedThemesResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.ShuffleCoverDialog;

import java.util.List;

public class TopThemesFragment extends Fragment {

    LinearLayoutManager mLinearLayoutManager;
    /**
     * addCustomLayout creates the handler and runnable once and reuses them, so repeated calls
     * reschedule a single pending showApplied.
     */
    Runnable applyThemeRunnable;
    Handler applyThemeHandler;
    RelativeLayout applyingLayout;
    TextView activateText, activatedText;
    ImageView successImageView;
    AVLoadingIndicatorView avLoadingIndicatorView;
    ShuffleCoverDialog balloonCoverDialog;

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;
    ThemesRecyclerAdapter recyclerThemesAdapter;
    
    /**
     * loadResources sets this field and onCreateView reads it only when it builds the adapter, so
     * later calls do not change an existing list.
     */
    List<PromotedThemesResponse> prt;
    NativeAdsManager nativeAdsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;

        v = inflater.inflate(R.layout.fragment_top_themes, container, false);

        initRecyclerView(v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyingLayout = (RelativeLayout) view.findViewById(R.id.applyingLayout);
        activateText = (TextView) view.findViewById(R.id.activate_text);
        activatedText = (TextView) view.findViewById(R.id.activated_text);
        successImageView = (ImageView) view.findViewById(R.id.success_image_view);
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        // This runs after the banner views are found, because addCustomLayout and reloadView
        // dereference them.
        addCustomLayout();
    }

    public void loadBalloons() {
        // The balloon dialog and its timed interstitial appear only when the activity's server
        // response has the balloons flag set. With no activity or no response, nothing happens.
        ServerResponse serverResponse = null;

        if (getActivity() != null)
            serverResponse = ((MainActivity)getActivity()).getServerResponse();

        if (serverResponse != null && serverResponse.balloons) {
            balloonCoverDialog = new ShuffleCoverDialog(getActivity());
            balloonCoverDialog.show();

            // After 3 seconds the dialog is dismissed and, while the screen is still attached, an
            // interstitial shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    balloonCoverDialog.dismiss();
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).displayInterstitial("open");
                }
            }, 3000);
        }
    }

    public void addCustomLayout() {
        // The banner goes back to its loading state before any timer is scheduled, so a restart
        // shows the spinner again.
        reloadView();

        // Server-provided delay in seconds; falls back to 2 seconds when unset
        long delayMillis = Global.getServerResponse().loadingTopThemes * 1000;

        applyingLayout.setVisibility(View.VISIBLE);

        if (applyThemeHandler == null) {
            applyThemeHandler = new Handler();

            applyThemeRunnable = new Runnable() {
                @Override
                public void run() {
                    showApplied();
                }
            };

            applyThemeHandler.postDelayed(applyThemeRunnable, delayMillis == 0 ? 2000 : delayMillis);
        } else {
            // Cancelling the pending run first keeps only one showApplied queued, so calling this
            // again restarts the wait instead of firing twice.
            applyThemeHandler.removeCallbacks(applyThemeRunnable);

            applyThemeHandler.postDelayed(applyThemeRunnable, delayMillis == 0 ? 2000 : delayMillis);
        }
    }

    final void showApplied() {
        // The delayed run can arrive after the fragment has left the screen. Without an activity,
        // or while hidden, it changes nothing and reports nothing.
        if (getActivity() != null && isVisible()) {
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            successImageView.setVisibility(View.VISIBLE);
            activateText.setVisibility(View.INVISIBLE);
            activatedText.setVisibility(View.VISIBLE);

            loadBalloons();

            ApplyUtils.notifyIsApplied(getActivity());
        }
    }

    private void reloadView() {
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        successImageView.setVisibility(View.INVISIBLE);
        activateText.setVisibility(View.VISIBLE);
        activatedText.setVisibility(View.INVISIBLE);
    }
    private void initRecyclerView(View view) {

        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.top_themes_recycler_view);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // This tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the container.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // The activity is cast to MainActivity here, and the adapter and its holders depend on
        // that type.
        recyclerThemesAdapter = new ThemesRecyclerAdapter((MainActivity) getActivity(), nativeAdsManager, prt);

        recyclerView.setAdapter(recyclerThemesAdapter);

        // Pulling the list down shuffles the themes.
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerThemesAdapter.refreshImages();
                // refreshImages only reorders the data, so this full notify is what redraws the
                // rows. The spinner is stopped right after because the shuffle completes
                // synchronously.
                recyclerThemesAdapter.notifyDataSetChanged();
                onItemsLoadComplete();
            }
        });
    }

    void onItemsLoadComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void customOnPause() {

    }
    public void customOnResume () {
        // The screen view is logged and reported only while the fragment is visible, so calls made
        // while it is hidden send nothing.
        if(isVisible()) {
            Log.v("screen_log", "Top_Themes_List_Screen");
            AnalyticsUtil.getInstance().sendScreen("Top_Themes_List_Screen");
        }
    }

    public void loadResources(List<PromotedThemesResponse> prt, NativeAdsManager nativeAdsManager) {
        this.prt = prt;
        this.nativeAdsManager = nativeAdsManager;
    }
}

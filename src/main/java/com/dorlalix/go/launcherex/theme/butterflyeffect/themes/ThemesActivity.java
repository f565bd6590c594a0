/*
 * onCreate reads the item from the notification's JSON extra, records the click and lists the
 * item's themes through RecyclerAdapter. It then sets up the interstitials with the settings in
 * memory, or else the saved ones. Back and displayInterstitial show an interstitial for their
 * origin, and when the back one closes, oneClosed finishes the activity. The lifecycle calls are
 * passed on to TMEAdvertising.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.themes;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.InterstitialsSetup;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEActivityStateConsts;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEAdvertising;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEAdvertisingCallback;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.BaseHyperpushHandler;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushHandler;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushItem;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;
import com.google.gson.Gson;

/**
 * Opened from a "themes" hyperpush notification: the item's themes as cards, each leading to its
 * store page, with the interstitials that the settings give these actions.
 */
public class ThemesActivity extends Activity implements TMEAdvertisingCallback {
    private TMEAdvertising mTMEAdvertising;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        // The item comes from the JSON that BaseHyperpushHandler put under EXTRA_ITEM.
        HyperpushItem item = new Gson().fromJson(getIntent().getStringExtra(BaseHyperpushHandler.EXTRA_ITEM), HyperpushItem.class);
        setTitle(item.title);
        // Runs on each creation, a rotation too; a repeated id leaves the stored set unchanged.
        HyperpushHandler.getInst(this).storeClickedItem(item.id);

        RecyclerView themes = (RecyclerView) findViewById(R.id.themes_recycler_view);
        themes.setLayoutManager(new LinearLayoutManager(this));
        themes.setAdapter(new RecyclerAdapter(this, item));

        Global.initCoreConfig();
        // Falls back to the saved settings when none are in memory, as when the activity is opened
        // straight from the notification.
        if (Global.getServerResponse() == null) {
            Global.setServerResponse(Utils.readServerResponseFromSharedPref(this));
        }
        mTMEAdvertising = new TMEAdvertising(this, this);
        // Must come after the fallback above, since it is handed Global.getServerResponse().
        InterstitialsSetup.initAdvertising(this, mTMEAdvertising, this, Global.getServerResponse());
    }

    public void displayInterstitial(String origin) {
        // Closing this interstitial does not finish the activity, since oneClosed reacts only to
        // the back origin.
        MainActivity.showInterstitial(mTMEAdvertising, origin, null);
    }

    /**
     * Back shows its interstitial first, if there is one, and leaves when it closes.
     */
    @Override
    public void onBackPressed() {
        if (!MainActivity.showInterstitial(mTMEAdvertising, TMEActivityStateConsts.ACTION_BACK_BTN_THEMES, null)) {
            super.onBackPressed();
        }
    }

    /**
     * Ready, shown and failed events need no action here.
     */
    @Override
    public void oneReady(String network) {
    }

    @Override
    public void onShow(String network, String origin) {
    }

    @Override
    public void oneFailed(String network) {
    }

    @Override
    public void oneClosed(String origin) {
        // Only the back origin finishes; closing one for any other origin leaves the list open.
        if (TMEActivityStateConsts.ACTION_BACK_BTN_THEMES.equals(origin)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTMEAdvertising.onResume(this, this);
    }

    @Override
    protected void onPause() {
        // Advertising is paused and destroyed before the activity's own steps.
        mTMEAdvertising.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mTMEAdvertising.onDestroy();
        super.onDestroy();
    }
}

/*
 * Page that inflates the sounds layout; a click on its manage button logs and reports the screen
 * name to analytics, then calls the openSounds hook.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;

public class BaseCustomSoundPage extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_sounds_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a manage_button view, since its listener is set without a null
        // check.
        Button manageSounds = (Button) view.findViewById(R.id.manage_button);
        manageSounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("screen_log", "Sounds_Screen_Afk");
                AnalyticsUtil.getInstance().sendScreen("Sounds_Screen_Afk");
                openSounds();
            }
        });
    }

    /**
     * Empty here, so a click only logs and reports the screen; a subclass overriding this hook
     * decides what opens.
     */
    protected void openSounds() {

    }
}

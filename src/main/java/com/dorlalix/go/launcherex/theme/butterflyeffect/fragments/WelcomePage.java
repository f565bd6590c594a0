package com.dorlalix.go.launcherex.theme.butterflyeffect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

/**
 * First page of the main screen: the theme's welcome, before the swipe to the apply page.
 */
public class WelcomePage extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_page, container, false);
    }
}

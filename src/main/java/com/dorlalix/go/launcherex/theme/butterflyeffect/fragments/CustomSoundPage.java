package com.dorlalix.go.launcherex.theme.butterflyeffect.fragments;

/**
 * Placeholder for this theme; page checks match this exact class.
 */
public class CustomSoundPage extends BaseCustomSoundPage {
}

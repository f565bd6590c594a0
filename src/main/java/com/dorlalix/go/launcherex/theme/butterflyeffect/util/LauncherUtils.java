/*
 * Base for per-launcher theme appliers: protected launcher strings and an Activity for subclasses,
 * an abstract applyTheme, and an empty setPro that subclasses may override.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.app.Activity;

public abstract class LauncherUtils {

	protected String launcherName;
	protected String launcherPackageName;
	protected String launcherActionMyTheme;
	protected String launcherMainIntent;

	protected Activity mActivity;

	public void setPro() {};
	public abstract void applyTheme(Activity activity);
}

/*
 * Type names that Experiments matches with exact, case-sensitive equals against each experiment's
 * type field.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

/**
 * Available types of {@link Experiments}.
 *
 * */
public class ExperimentTypes {

	public static final String TYPE_APPLY_BUTTON = "apply_button";
	public static final String TYPE_DYNAMIC_BUTTON = "dynamic_button";
	public static final String TYPE_CAROUSEL_IMAGE = "carousel_cover";

}

package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

/**
 * Record class to track {@link Experiments} event in Java.
 *
 * Replacement for JavaScript Object {"action":"click", "variant_id":1}
 *
 * */
public class ExperimentTrackEvent {

	/**
	 * Field names are kept as action and variant_id to match the JSON object this replaces.
	 */
	public String action;
	public int variant_id;

	public ExperimentTrackEvent(String action, int variant_id) {
		this.action = action;
		this.variant_id = variant_id;
	}
}

/*
 * Process-wide singleton holding the experiments from the latest server response and the events
 * already sent. Global.setServerResponse replaces the list and MainApplication sets the context,
 * and every lookup returns the first experiment whose type matches. trackView and trackClick map a
 * type to its variant id and drop id 0. They then skip any action and variant pair already
 * recorded and send the rest through NetService with callbacks that ignore the result.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.Experiment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Represents Experiments that might be returned by {@link com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse}.
 *
 * Encapsulates the {@link Experiment} types that we can access easily.
 *
 * */
public class Experiments {

	public static final String EVENT_CLICK = "click";
	public static final String EVENT_VIEW = "view";

	private List<Experiment> experiments = new ArrayList<Experiment>();
	/**
	 * Grows for the life of the process and is never cleared, so a repeated action and variant
	 * pair is skipped until the process restarts.
	 */
	private List<ExperimentTrackEvent> events = new ArrayList<ExperimentTrackEvent>();

	private static Experiments instance = null;
	private Context context;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	private Experiments() {
	}

	/**
	 * Stores the list reference as given; a null list is allowed, since each lookup checks for
	 * null.
	 */
	public void setExperiments(List<Experiment> response) {
		this.experiments = response;
	}

	public static synchronized Experiments getInstance() {
		if(instance == null) {
			instance = new Experiments();
		}

		return instance;
	}

	/**
	 * Get a special experiment by type.
	 * */
	public Experiment getExperiment(String type) {
		if (experiments != null) {
			for (Experiment experiment : experiments) {
				if (experiment.type.equals(type)) {
					return experiment;
				}
			}
		}

		return null;
	}

	/**
	 * Get a special experiments vale by type
	 * */
	public String getValue(String type) {
		Experiment experiment = getExperiment(type);

		return (experiment == null) ? null : experiment.value;
	}

	protected int getVariantId(String type) {
		if (experiments != null) {
			for (Experiment experiment : experiments) {
				if (experiment.type.equals(type)) {
					return experiment.variant_id;
				}
			}
		}

		// 0 means there is no experiment of this type, and trackEvent(String, String) treats that
		// as nothing to track.
		return 0;
	}

	protected void trackEvent(String action, String type) {
		int variant_id = getVariantId(type);
		if (variant_id != 0) {
			trackEvent(action, variant_id);
		}
	}

	/**
	 * Unlike the type-based overload, this one sends any variant id, 0 included.
	 */
	public void trackEvent(final String action, final int variant_id) {
		// do not track equal events multiple times
		for (ExperimentTrackEvent trackEvent : events) {
			if (TextUtils.equals(trackEvent.action, action) && trackEvent.variant_id == variant_id) {
				Log.d("Experiments", "already tracked ["+action+"] for variant "+variant_id);
				return;
			}
		}
		Log.d("Experiments", "track ["+action+"] for variant "+variant_id);
		ExperimentTrackEvent trackEvent = new ExperimentTrackEvent(action, variant_id);
		// The event is recorded before the request goes out and failures are ignored, so a failed
		// send is not retried.
		events.add(trackEvent);

		NetService
			.getRestApi("harvester", context)
			.trackEvent(action, variant_id, new Callback<Object>() {
				public void success(Object response, Response r) {}
				public void failure(RetrofitError error) {}
			});
	}

	public void trackView(String type) {
		trackEvent(EVENT_VIEW, type);
	}

	public void trackClick(String type) {
		trackEvent(EVENT_CLICK, type);
	}
}

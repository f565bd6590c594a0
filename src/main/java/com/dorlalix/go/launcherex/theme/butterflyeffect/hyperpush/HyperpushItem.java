/*
 * Public fields holding one push entry from the server response: display text, notification flags,
 * expiry, ad unit ids, packages to check and content items. The selection logic reads id, type and
 * expiration.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.BannersEnabledResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.BannersToggleResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.InterstitialToogleResponse;

import java.util.ArrayList;
import java.util.List;

public class HyperpushItem {

	public String id;
	public String type;
	public String title;
	public String text;
	public boolean vibrate;
	public boolean sound;
	/**
	 * Day string in yyyy-MM-dd form; null or another format makes DateUtils.hasExpired treat the
	 * item as expired.
	 */
	public String expiration;
	public String app_name;
	public int swype_freq;
	public int experiment_variant_id;

	public String package_name;
	public String facebook_banner_id;
	public String facebook_interstitial_id;
	public String facebook_native_id;
	public String admob_interstitial_id;
	public String admob_banner_id;
	public String banner;
	public String big_banner;
	public List<InterstitialToogleResponse> interstitials_on; 
	public List<BannersToggleResponse> banners_on;
	public ArrayList<HyperpushItemData> items;
	public List<BannersEnabledResponse> banners_enabled;
	public ArrayList<String> check_packages; 
	/**
	 * Stays -1 unless the source supplies a value.
	 */
	public int delay = -1;
	
	@Override
	public String toString() {
		// Leaves out the ad ids, package fields, banners and toggle lists.
		return "HyperpushItem [id=" + id + ", type=" + type + ", title=" + title + ", text=" + text + ", vibrate=" + vibrate + ", sound=" + sound + ", expiration=" + expiration + ", items=" + items +  ", delay=" + delay + ", swype_freq=" + swype_freq + ", app_name=" + app_name + ", experiment_variant_id=" + experiment_variant_id +"]";
	}

	
}

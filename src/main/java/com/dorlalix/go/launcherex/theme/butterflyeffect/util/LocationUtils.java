/*
 * Tells whether the SIM's country code is one of the 28 two-letter codes hard-coded in
 * UECountries.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

public class LocationUtils {

	/**
	 * The list is public and mutable, so other code can change what isEurope returns.
	 */
	public static ArrayList <String> UECountries = new ArrayList<String>() {{
		add("BE");
		add("BG");
		add("CZ");
		add("DK");
		add("DE");
		add("EE");
		add("IE");
		add("GR");
		add("ES");
		add("FR");
		add("HR");
		add("IT");
		add("CY");
		add("LV");
		add("LT");
		add("LU");
		add("HU");
		add("MT");
		add("NL");
		add("AT");
		add("PL");
		add("PT");
		add("RO");
		add("SI");
		add("SK");
		add("FI");
		add("SE");
		add("GB");
	}};

	/**
	 * Checks whether the SIM country is in the EU list.
	 * */
	public static boolean isEurope(Context context) {
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tel == null) {
			return false;
		}
		
		// Upper-cased to match the list, so a SIM code "de" becomes "DE" and the result is true.
		String countryString = tel.getSimCountryIso().toUpperCase();
		// Without a SIM country the answer is false; there is no locale fallback here, unlike
		// Global.buildSettingsRequest.
		if (countryString.isEmpty()) {
			return false;
		}

		return UECountries.indexOf(countryString) != -1;
	}

}

/*
 * Static holder for app-wide state: a Core set up once with service base URLs, the most recent
 * ServerResponse, and a device SettingsRequest built on first use and then reused.
 * setServerResponse passes each response on to DynamicPackageName and Experiments before storing
 * it. The three feature flags read the response and default to true until one arrives. Ad and
 * button lookups search its lists by name or in server order, and return null, false or 0 when the
 * response or any list on the path is null.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.Core;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.request.SettingsRequest;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.BannersEnabledResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.BannersToggleResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ButtonResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.InterstitialToogleResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.NativesEnabledResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;

import java.util.Locale;

public class Global {

    private static ServerResponse serverResponse;

    private static Core core;

    private static SettingsRequest settingsRequest;


    public static void initCoreConfig() {
        // Runs only while no Core is stored, so later calls keep the first configuration.
        if (getCore() == null) {
            Core newCore = Core.getInst();

            newCore.getCoreConfig().setDirectNewsLetterUrl("https://reg-api.example/");
            newCore.getCoreConfig().setCdnUrl("http://themecdn.example/");
            newCore.getCoreConfig().setDirectUrl("http://api.example/");

            // Stored only after the three base URLs are set, so a Core from this method is never
            // visible unconfigured.
            setCore(newCore);
        }
    }


    public static Core getCore() {
        return core;
    }

    public static void setCore(Core core) {
        Global.core = core;
    }


    /**
     * The response must be non-null, since its experiments field is read. The other holders are
     * updated before this field, so getServerResponse returns the new response only after they
     * already have it.
     */
    public static void setServerResponse(ServerResponse response) {
        // update package selection depending on response
        DynamicPackageName.getInstance().setServerResponse(response);
        // we update our response if the configuration changes.
        Experiments.getInstance().setExperiments(response.experiments);

        Global.serverResponse = response;
    }

    public static ServerResponse getServerResponse() {
        return serverResponse;
    }

    public static boolean isMovingHandEnabled() {
        // With no response yet the feature stays on; the two flags below use the same default.
        if(serverResponse == null)
            return true;

        return serverResponse.entrySwypeHand;
    }

    public static boolean isMobileCoreStickeeEnabled() {
        if (serverResponse == null)
            return true;

        return  serverResponse.mobileCoreStickee;
    }

    public static boolean isAdsIdentifierEnabled() {
        if (serverResponse == null)
            return true;

        return  serverResponse.showAdvertisingInfo;
    }

    /**
     * Returns the first button, in server order, whose app is not installed and that either lists
     * no openWith apps or has at least one of them installed. For buttons [A installed, B whose
     * openWith apps are all missing, C with none], C is returned.
     */
    public static ButtonResponse getDynamicButton(Activity activity) {
        try {
            ButtonResponse dynamicButton = null;

            // walk all buttons in server order
            for (ButtonResponse button : serverResponse.buttons) {
                // check if button not installed
                if (button != null && !Utils.isPromotedAppInstalled(button.id, activity)) {
                    // check openWithApps
                    if (button.openWith.size() > 0) {
                        // we only want a dynamic app if we can open it with our app
                        for (String openWithApp : button.openWith) {
                            // The loop keeps running after a hit, but each hit assigns the same
                            // button, so the result does not change.
                            if (Utils.isPromotedAppInstalled(openWithApp, activity)) {
                                // button ok, open with app installed
                                dynamicButton = button;
                            }
                        }
                    } else {
                        // this button has no open with apps
                        dynamicButton = button;
                    }

                    // we found a button here. break search.
                    if (dynamicButton != null) {
                        break;
                    }
                }
            }

            return dynamicButton;
        } catch (NullPointerException e) {
            // Any NullPointerException in the search, such as no response yet or a null buttons or
            // openWith list, yields null.
            return null;
        }
    }

    /**
     * Reads the bannersOn list, while isBannerEnabled reads bannersEnabled, so the two can
     * disagree for the same id.
     */
    public static boolean isSmallBannerEnabled(String id) {
        BannersToggleResponse banner = getSmallBannerStatus(id);
        return banner == null ? false : banner.enabled;
    }

    public static boolean isBannerEnabled(String id) {
        BannersEnabledResponse banner = getBannerStatus(id);
        return banner == null ? false : banner.enabled;
    }

    public static boolean isNativeEnabled(String id) {
        NativesEnabledResponse anative = getNativeStatus(id);
        return anative == null ? false : anative.enabled;
    }

    /**
     * 0 doubles as off: a disabled banner with frequency 3 gives 0, while an enabled one gives 3.
     */
    public static int getBannerEnabledFrequency(String id) {
        BannersEnabledResponse banner = getBannerStatus(id);
        if (banner == null || !banner.enabled) {
            return 0;
        } else {
            return banner.frequency;
        }
    }

    /**
     * This method will get the BannerReponse associated with this ID
     *
     * @param id
     * @return the response or null
     */
    public static BannersEnabledResponse getBannerStatus(String id)
    {
        // Matches on name with equals and returns the first hit; a null response, advertising
        // block or list is caught as a NullPointerException.
        try{
            for(BannersEnabledResponse banner: serverResponse.advertising.bannersEnabled) {
                if(banner.name.equals(id))
                    return banner;
            }
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Same first-match search as getBannerStatus, over the nativeEnabled list.
     */
    public static NativesEnabledResponse getNativeStatus(String id)
    {
        try{
            for(NativesEnabledResponse anative: serverResponse.advertising.nativeEnabled) {
                if(anative.name.equals(id))
                    return anative;
            }
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Searches the same list as getBannerStatus, but returns the matching banner's preferred
     * field.
     */
    public static String getPreferredBanner(String id)
    {
        try{
            for(BannersEnabledResponse banner: serverResponse.advertising.bannersEnabled) {
                if(banner.name.equals(id))
                    return banner.preferred;
            }
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * First-match search by name over bannersOn; this is the lookup behind isSmallBannerEnabled.
     */
    public static BannersToggleResponse getSmallBannerStatus(String id)
    {
        try{
            for(BannersToggleResponse banner: serverResponse.advertising.bannersOn) {
                if(banner.name.equals(id))
                    return banner;
            }
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * First-match search by name over interstitialsOn; returns null when there is no match or no
     * response has been loaded.
     */
    public static InterstitialToogleResponse getInterstitialOnObject(String id)
    {
        try{
            for(InterstitialToogleResponse interstitial: serverResponse.advertising.interstitialsOn) {
                if(interstitial.name.equals(id))
                    return interstitial;
            }
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Built once from the first context passed in and then reused. Later calls ignore their
     * context, so carrier, locale or display changes after that are not sent.
     */
    public static SettingsRequest buildSettingsRequest(Context context)
    {
        // optimize the settingsRequest. There is no need to send this for each call to the server.
        if (settingsRequest == null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Height comes first, so a 1080 by 1920 portrait screen gives "1920x1080".
            String resolution = displayMetrics.heightPixels + "x" + displayMetrics.widthPixels;
            int androidSdkVersion = Build.VERSION.SDK_INT;

            // get carrier and country
            String carrier = "";
            String country = "";
            // Carrier stays empty when no TelephonyManager is available or reading it throws.
            try {
                TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tel != null) {
                    carrier = tel.getNetworkOperatorName();
                    country = tel.getSimCountryIso();
                } else {
                    country = Locale.getDefault().getCountry();
                }
            } catch (Exception ex) {
                // emulators may not have a carrier. Use system locale*
                country = Locale.getDefault().getCountry();
            }

            // An empty SIM country, as with no SIM, falls back to the locale. SIM codes are lower
            // case and locale codes upper case, so the case of the value sent depends on its
            // source.
            if (country.equals("")) {
                country = Locale.getDefault().getCountry();
            }


            String currentLang = Locale.getDefault().getLanguage();

            // "timmy" here matches Constants.PLATFORM_TYPE but is a separate literal, so both must
            // be edited together.
            settingsRequest = new SettingsRequest(
                    2,
                    BaseConstants.THEME_ID,
                    currentLang,
                    country,
                    carrier,
                    BaseConstants.EXPORT_ID,
                    resolution,
                    displayMetrics.density,
                    "googleplay",
                    "timmy",
                    93,
                    androidSdkVersion
            );

        }

        return settingsRequest;
    }


}

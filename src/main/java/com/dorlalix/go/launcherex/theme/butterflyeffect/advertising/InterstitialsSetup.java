/*
 * Builds the interstitial set of a TMEAdvertising from a server response. It stores the provider
 * data, sorts providers by their starting priority and adds one slot for each known provider name.
 * It then applies the response flags and rebinds every slot to the activity and callback through
 * onResume. The grouping flag is set before any slot is added, because addInterstitial reads it to
 * decide which slots load at once.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

import android.app.Activity;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ProviderResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;

import java.util.Collections;
import java.util.Comparator;

public class InterstitialsSetup {
        public static void initAdvertising(Activity act, final TMEAdvertising ta,
                                           TMEAdvertisingCallback tmeac,
                                           ServerResponse sr) {
                // setAdvertisingData loops over sr.advertising.providers, so a null advertising
                // object or a null provider list throws here and setup ends with no slots added.
                try {
                    ta.setAdvertisingData(sr.advertising);
                }
                catch (Exception e) {
                    return;
                }

                ta.setGroupByProvider(sr.groupInterstitialsByProvider);

                //sort interstitials providers
                Collections.sort(sr.advertising.providers,
                        new Comparator<ProviderResponse>() {
                            @Override
                            public int compare(ProviderResponse o1, ProviderResponse o2) {
                                if (o1.priority.start < o2.priority.start)
                                    return -1;
                                else if (o1.priority.start == o2.priority.start)
                                    return 0;
                                else
                                    return 1;
                            }
                        });
                //add interstitials to the list
                for (ProviderResponse pr : sr.advertising.providers) {
                    // A start above 999 keeps a provider out: start 1000 is skipped, while 999 is
                    // added.
                    if (pr.priority.start > 999)
                        continue;

                    // Order matters, because within a group only the first slot added loads at
                    // once while grouping is on. The provider with the lowest start in each group
                    // is therefore the one loaded first. Names not listed here fall to default and
                    // add nothing.
                    switch (pr.name) {
                        case AdvertisingConsts.ADS_ADMOB_NAME:
                            ta.addInterstitialAdmob(BaseConstants.ADMOB_INTERSTITIAL_ID);
                            break;

                        case AdvertisingConsts.ADS_ADMOB_CPM_NAME:
                            ta.addInterstitialAdmobCpm(BaseConstants.ADMOB_INTERSTITIAL_CPM_ID);
                            break;

                        case AdvertisingConsts.ADS_FACEBOOK_NAME:
                            ta.addInterstitialFacebook(BaseConstants.FACEBOOK_INTERSTITIAL_ID);
                            break;

                        case AdvertisingConsts.ADS_FACEBOOK_CPM_NAME:
                            ta.addInterstitialFacebookCpm(BaseConstants.FACEBOOK_INTERSTITIAL_CPM_ID);
                            break;

                        case AdvertisingConsts.ADS_TME_NAME:
                            // The response flag is inverted: disableNativeInterstitialPreload true
                            // means preload false.
                            ta.addCustomInterstitialFacebook(BaseConstants.FACEBOOK_NATIVE_AD_WALLPAPERS,
                                    !sr.disableNativeInterstitialPreload,
                                    sr.enableNativeInterstitialMediaView,
                                    sr.maxLoadCountNativeInterstitial);
                            break;

                        default:
                            break;
                    }
                }
                // The flag is only ever raised here; a false value leaves whatever ta already had.
                if(sr.onlyOneInterstitialPerAction){
                    ta.setOnlyOneInterstitialPerAction(true);
                }

                // Binds the callback and activity to every slot, then restores any that failed.
                ta.onResume(tmeac, act);
            }


}

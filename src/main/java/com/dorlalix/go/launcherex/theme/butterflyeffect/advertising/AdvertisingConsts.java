/*
 * Provider name keys. InterstitialsSetup matches server provider names against five of them to
 * choose which interstitial to add, and TMEAdvertising treats the value of ADS_ANY_NAME as a
 * wildcard meaning any provider.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

public interface AdvertisingConsts {
    final static String ADS_FACEBOOK_NAME = "facebook";

    final static String ADS_FACEBOOK_CPM_NAME = "facebook-cpm";

    final static String ADS_ADMOB_NAME = "admob";

    final static String ADS_ADMOB_CPM_NAME = "admob-cpm";

    final static String ADS_APPNEXT_NAME = "appnext";

    final static String ADS_SUPERSONIC_NAME = "supersonic";

    final static String ADS_TME_NAME = "t-me";

    final static String ADS_AWS_NAME = "aws";

    final static String ADS_ANY_NAME = "any";

    final static String ADS_CHEETAH_NAME = "cheetah";

    final static String ADS_REWARD_VIDEO_HYPERPUSH = "HyperpushRewardVideo";
}

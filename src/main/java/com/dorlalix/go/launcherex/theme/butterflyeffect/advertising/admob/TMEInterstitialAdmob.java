/*
 * Backs the interstitial lifecycle with an AdMob InterstitialAd created from the delegate's
 * application context. AdListener events are translated into the base handlers: loaded, closed and
 * failed events are only recorded in mStateInPause while paused, for restore() to replay, while
 * leaving the application counts as a click at once. The base retry on failure is disabled by an
 * empty handleAdFailedErrorCode, so load() alone limits attempts through the shared retries
 * counter.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.admob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.AdvertisingError;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitial;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialAdmob extends TMEInterstitial
{
	// ================================================================
	// Fields
	// ================================================================

	private InterstitialAd admobInterstitial;
	/**
	 * Kept in a field so resume() can reattach it and destroy() can detach it.
	 */
	private AdListener admobListener = new AdListener()
	{
		@Override
		public void onAdLoaded()
		{
			if(mPaused)
				mStateInPause = StateInPause.ad_loaded;
			else
				adLoaded();
		}

		@Override
		public void onAdOpened()
		{
		}

		@Override
		public void onAdClosed()
		{
			if(mPaused)
				mStateInPause = StateInPause.ad_closed;
			else
				adClosed();
		}

		@Override
		public void onAdLeftApplication()
		{
			adClicked();
		}

		@Override
		public void onAdFailedToLoad(int errorCode)
		{
			// Stored before the pause check so restore() can replay this failure later.
			lastError = new AdvertisingError(errorCode, "some admob error");
			if(mPaused)
				mStateInPause = StateInPause.ad_failed;
			else
				adFailed(lastError);
		}
	};

	// ================================================================
	// Constructor
	// ================================================================
	private TMEInterstitialAdmob(String name, String groupName, TMEInterstitialCallbacks irc, Activity delegate, String unitId)
	{
		super(name, groupName, irc, delegate);

		// With a null delegate no InterstitialAd is created; load() then fails into its catch and
		// marks the state invalid.
		if(delegate != null)
		{
			admobInterstitial = new InterstitialAd(delegate.getApplicationContext());
			admobInterstitial.setAdUnitId(unitId);
			admobInterstitial.setAdListener(admobListener);
		}
	}

	// ================================================================
	// Utils
	// ================================================================
	public static TMEInterstitialAdmob newCpmInterstitial(String groupName, TMEInterstitialCallbacks irc, Activity delegate, String unitId)
	{
		// The name "admob-cpm" versus "admob" is all that distinguishes the two factories; it
		// identifies the instance in callbacks and logs.
		return new TMEInterstitialAdmob("admob-cpm", groupName, irc, delegate, unitId);
	}

	public static TMEInterstitialAdmob newFillInterstitial(String groupName, TMEInterstitialCallbacks irc, Activity delegate, String unitId)
	{
		return new TMEInterstitialAdmob("admob", groupName, irc, delegate, unitId);
	}

	// ================================================================
	// Public methods
	// ================================================================
	@Override
	public void load()
	{
		// Shares the retry counter with the base class: once a load is started, further calls do
		// nothing until setReady() resets it, or TMEAdvertising does before a load it asks for.
		if(retries < MAX_RETRIES)
		{
			retries++;
			// Logs "<group>.<name>", for example "<group>.admob-cpm".
			Log.d("[===]", getGroupName() + "." + getName());
			try
			{
				// Set before the request so isLoading() is true while it is in flight; if loadAd
				// throws, the state falls back to invalid.
				mState = States.loading;
				admobInterstitial.loadAd(AdmobUtils.newReq());
			}
			catch(Exception e)
			{
				mState = States.invalid;
			}
		}
	}

	/**
	 * Empty, so an AdMob failure reported through adFailed starts no further load here.
	 */
	@Override
	public void handleAdFailedErrorCode(int errorCode)
	{
	}

	@Override
	public void show(String action, ShowCloseListener listener)
	{
		// Base first: marks shown, notifies and schedules onShow before AdMob displays the ad.
		super.show(action, listener);
		admobInterstitial.show();
	}

	@Override
	public void resume(TMEInterstitialCallbacks irc, Activity delegate)
	{
		super.resume(irc, delegate);
		// Exceptions are swallowed, for example when no InterstitialAd was created.
		try
		{
			admobInterstitial.setAdListener(admobListener);
		}
		catch(Exception ignored)
		{
		}
	}

	@Override
	public void destroy()
	{
		super.destroy();
		// The null check makes a repeated destroy() do nothing.
		if(admobInterstitial != null)
		{
			// Detached so later AdMob events no longer reach this instance.
			admobInterstitial.setAdListener(null);
			admobListener = null;
			admobInterstitial = null;
		}
	}
}

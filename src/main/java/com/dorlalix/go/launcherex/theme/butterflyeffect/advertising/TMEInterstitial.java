/*
 * Tracks the lifecycle of one interstitial ad and forwards its events to a
 * TMEInterstitialCallbacks listener. Subclasses implement load() and call adLoaded, adClosed,
 * adFailed and adClicked from their provider callbacks. While paused, subclasses record such an
 * event in mStateInPause, and restore() replays it after resume() has reattached the callbacks.
 * show() schedules the ShowCloseListener's onShow 200 ms later on the main thread, and setClosed()
 * posts its onClose once and then drops the listener. A close reloads at once, and a failure
 * reloads up to MAX_RETRIES times until setReady() resets the counter.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class TMEInterstitial {
	// ========================================================
	// Constants
	// ========================================================
	protected static final int MAX_RETRIES = 1;
	/**
	 * Bound to the main looper, so ShowCloseListener callbacks run on the UI thread whichever
	 * thread calls show or setClosed.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	// ========================================================
	// Fields
	// ========================================================
	protected TMEInterstitialCallbacks mIRC;
	protected Activity mDelegate;
	protected Context mContext = null;
	protected boolean mIsReady, mIsShown;
	/**
	 * Load attempts since the last successful load; setReady() sets it back to 0.
	 */
	protected int retries = 0;
	protected long showTimestamp;
	protected String mName;
	protected String mAction;
	protected String mGroupName;
	/**
	 * Zero means no click since the last show; setClosed uses this to decide whether to track
	 * "close".
	 */
	protected long clickTimestamp;
	protected States mState;
	public boolean mPaused;
	/**
	 * The single provider event that arrived while paused, to be replayed by restore().
	 */
	public StateInPause mStateInPause;
	public AdvertisingError lastError;
	/**
	 * Listener from the latest show, kept until setClosed posts its onClose and clears it, so
	 * onClose fires at most once per show.
	 */
	private ShowCloseListener mShowCloseListener;

	// ========================================================
	// Constructor
	// ========================================================
	public TMEInterstitial(String name, String groupName, TMEInterstitialCallbacks irc, Activity delegate) {
		mName = name;
		mGroupName = groupName;
		mIRC = irc;
		mDelegate = delegate;
		// Starts paused, so provider events before the first resume() are deferred into
		// mStateInPause.
		mPaused = true;
		mState = States.invalid;
		mStateInPause = StateInPause.none;
		mIsReady = false;
	}

	public abstract void load();

	public void show(String action, ShowCloseListener listener) {
		mIsShown = true;
		if (mIRC != null)
			mIRC.onShow(getName(), action);
		// Seconds since the epoch (milliseconds / 1000).
		showTimestamp = System.currentTimeMillis() / 1000;
		// Reset so that only a click after this show suppresses the "close" event.
		clickTimestamp = 0;
		mAction = action;
		trackEvent("show");
		postOnShowInterstitial(listener);
	}

	public void resume(TMEInterstitialCallbacks irc, Activity delegate) {
		mIRC = irc;
		mDelegate = delegate;
		mPaused = false;
	}

	public void pause() {
		mIRC = null;
		mDelegate = null;
		// mStateInPause is cleared on entering pause, so restore() only replays events that arrive
		// during this pause.
		mPaused = true;
		mStateInPause = StateInPause.none;
	}

	public void destroy() {
	}

	public Context getContext() {
		return mContext;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	/**
	 * Call after resume(): the handlers it invokes report through mIRC, which pause() set to null.
	 */
	public void restore() {
		if (mStateInPause == StateInPause.ad_loaded)
			adLoaded();
		else if (mStateInPause == StateInPause.ad_closed)
			adClosed();
		else if (mStateInPause == StateInPause.ad_failed) {
			// A failure is replayed only if the state is not invalid and the error was kept in
			// lastError.
			if (mState != States.invalid && lastError != null)
				adFailed(lastError);
		}
	}

	// ================================================================
	// Ad providers callbacks
	// ================================================================
	public void adLoaded() {
		mState = States.loaded;
		setReady();
	}

	public void adClosed() {
		setClosed();
		load();
	}

	public void adFailed(AdvertisingError advertisingError) {
		mState = States.invalid;
		// Retry before notifying; with MAX_RETRIES 1, a first failure at retries 0 makes retries 1
		// and calls load(), and a second failure does not reload.
		handleAdFailedErrorCode(advertisingError.getErrorCode());
		if (mIRC != null)
			mIRC.onFailed(getName(), advertisingError.toString());
	}

	protected void adFailed(String message) {
		mState = States.invalid;
	}

	public void handleAdFailedErrorCode(int errorCode) {
		if (retries < MAX_RETRIES) {
			retries++;
			load();
		}
	}

	public void adClicked() {
		trackEvent("click");
		// Non-zero after a click, so setClosed skips the "close" event.
		clickTimestamp = System.currentTimeMillis() / 1000;
	}

	// ================================================================
	// Getters and setters
	// ================================================================
	public boolean isReady() {
		return mIsReady;
	}

	public boolean isInvalid() {
		return mState == States.invalid;
	}

	public boolean isLoading() {
		return mState == States.loading;
	}

	public boolean isLoaded() {
		return mState == States.loaded;
	}

	public String getState() {
		return mState.toString();
	}

	public boolean isShown() {
		return mIsShown;
	}

	public void setReady() {
		mIsReady = true;
		// Resetting retries lets the next failure trigger a retry again.
		retries = 0;
		lastError = null;
		if (mIRC != null)
			mIRC.onReady(mName);
	}

	public void setClosed() {
		mIsShown = false;
		mIsReady = false;
		if (mIRC != null)
			mIRC.onClosed(mName, mAction);
		if (clickTimestamp == 0)
			trackEvent("close");
		// Posted after the callbacks and tracking, so onClose runs on a later main-thread pass.
		postOnCloseInterstitial();
	}

	// ================================================================
	// Events
	// ================================================================
	protected void trackEvent(String event) {
	}

	// ================================================================
	// Nested classes and interfaces
	// ================================================================
	public interface ShowCloseListener {
		void onShow();

		void onClose();
	}

	public enum StateInPause {
		none, ad_loaded, ad_closed, ad_failed
	}

	public enum States {
		loading, loaded, invalid, closed
	}

	public enum Interactions {
		loading, loaded, invalid, closed
	}

	// ================================================================
	// Getters and Setters
	// ================================================================
	public String getName() {
		return mName;
	}

	public String getGroupName() {
		return mGroupName;
	}

	// ================================================================
	// Helper methods
	// ================================================================
	private void postOnShowInterstitial(final ShowCloseListener listener) {
		// A null listener schedules no onShow and leaves the previously stored listener in place.
		if (listener != null) {
			mShowCloseListener = listener;
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					listener.onShow();
				}
			}, 200);
		}
	}

	private void postOnCloseInterstitial() {
		if (mShowCloseListener != null) {
			// Copied to a local so the posted runnable keeps it after the field is cleared.
			final ShowCloseListener listener = mShowCloseListener;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onClose();
				}
			});
			mShowCloseListener = null;
		}
	}
}

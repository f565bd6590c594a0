/*
 * Receives the scheduled wake-up broadcast, sets up shared configuration and passes control to the
 * singleton handler's alarm logic.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;

public class HyperpushAlarm extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.d("HyperpushAlarm", "triggered");
		
		// Runs first because the receiver may start in a fresh process.
		Global.initCoreConfig();
		
		HyperpushHandler.getInst(context).handleAlarmTriggered();
		
	}
}

/*
 * Hands every broadcast it receives to the handler's restartCurrentAlarm, because AlarmManager
 * alarms are cleared on reboot.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HyperpushBootReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
	  HyperpushHandler.getInst(context).restartCurrentAlarm();
  }

}

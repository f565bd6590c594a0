/*
 * Date helpers for the push code. They check whether an expiration day has passed, schedule a
 * wake-up broadcast to HyperpushAlarm a given number of seconds ahead, and measure the gap between
 * two dates in whole seconds.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {
	
	/**
	 * Returns true for a null or unparseable string, so an item without a readable date counts as
	 * expired. The parsed value is local midnight at the start of the day, so an item already
	 * counts as expired during its expiration day.
	 */
	public static boolean hasExpired(String expiration){	
		boolean result = true;
		if(expiration != null){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");		
			Date expirationDate;
			try {
				expirationDate = sdf.parse(expiration);
				Date newDate = new Date();
				result = newDate.after(expirationDate) ? true : false; 
			} catch (ParseException e) {
				e.printStackTrace();
			}		
		}
		return result;
	}

	public static Calendar setDelayNotification(Bundle notificationData, long seconds, Context context) {
	 	
	 	Calendar newCalendar = Calendar.getInstance();
	 	newCalendar.add(Calendar.SECOND,(int)seconds);
	 	
	 	Intent intent = new Intent(context, HyperpushAlarm.class);
		
		intent.setAction(context.getPackageName());		  
		AlarmManager am = (AlarmManager)  context.getSystemService(Context.ALARM_SERVICE);
		
		// The same context, request code 0 and the same component and action give the same
		// PendingIntent, so each call replaces any alarm set earlier instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		
		am.set(AlarmManager.RTC_WAKEUP, newCalendar.getTimeInMillis(), pendingIntent);
	 	
	 	return newCalendar;
	}
	
	public static long diffInSeconds(Date date1, Date date2) {
		long diffInMillis = date2.getTime() - date1.getTime();
		// Truncates toward zero, so 1,999 ms gives 1 and -1,500 ms gives -1; the result is
		// negative when date2 is before date1.
		return  TimeUnit.MILLISECONDS.toSeconds(diffInMillis);
	}
}

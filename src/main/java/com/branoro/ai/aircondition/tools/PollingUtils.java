/*
 * Starts a service repeatedly through AlarmManager and sends start or stop command extras to
 * PollingService. The two session methods send nothing when isBackground finds the app's process
 * outside the foreground.
 */
package com.branoro.ai.aircondition.tools;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.branoro.ai.aircondition.service.PollingService;

import java.util.List;

public class PollingUtils {

	/**
	 * The first run fires immediately, then every seconds*1000 ms; the int product overflows once
	 * seconds exceeds 2,147,483. Request code 0 with FLAG_UPDATE_CURRENT makes a repeat call for
	 * the same class and action reuse the PendingIntent, which replaces the earlier alarm.
	 * ELAPSED_REALTIME does not wake a sleeping device.
	 */
	public static void startPolling(Context context, int seconds, Class<?> cls,
			String action) {
		Log.i("JUNE", "start polling ------------------");
		AlarmManager manager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime(), seconds * 1000, pendingIntent);
	}

	public static void startUpdateSession(Context context) {
		// While the app is in the background the command is dropped, not deferred.
		if(isBackground(context)){
			return;
		}
		Intent intent = new Intent(context, PollingService.class);
		intent.putExtra("Command", 2110);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startService(intent);
		} else {
			context.startService(intent);
		}
	}
	public static void stopUpdateSession(Context context) {
		if(isBackground(context)){
			return;
		}
		Intent intent = new Intent(context, PollingService.class);
		intent.putExtra("Command", 2111);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startService(intent);
		} else {
			context.startService(intent);
		}
	}

	/**
	 * Returns true only when a process named after the package is found with an importance other
	 * than foreground. A missing ActivityManager, a null process list or no matching process all
	 * return false. Because only the process named exactly like the package is matched, other
	 * processes of the app are ignored.
	 */
	public static boolean isBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		} else {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(context.getPackageName())) {
					if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						Log.i("JUNE","处于后台"+appProcess.processName);
						return true;
					} else {
						Log.i("JUNE", "处于前台"+appProcess.processName);
						return false;
					}
				}
			}
		}
		return false;
	}
}

/*
 * Keeps the latest battery charge fraction and status in static fields, which the getters return.
 * The fields are updated from ACTION_BATTERY_CHANGED broadcasts. The getters return the defaults
 * below until Regist has registered the receiver, and UnRegist stops further updates.
 */
package com.valvirio.android_googleplay.dq8j.battery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryAPIAndroid {
	/**
	 * Stays 0 until the first broadcast is handled.
	 */
	static int batteryStatus = 0;
	/**
	 * Reads as a full charge before any broadcast arrives.
	 */
	static float batteryLevel = 1.0f;

	static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent battery) {
			if ( battery != null ) {
				int level = battery.getIntExtra( BatteryManager.EXTRA_LEVEL, 0 );
				int scale = battery.getIntExtra( BatteryManager.EXTRA_SCALE, 100 );
				// Level over scale gives a fraction. For example, level 45 of scale 100 gives
				// 0.45, and a missing level gives 0.
				batteryLevel = (float) level / (float) scale;
				batteryStatus = battery.getIntExtra( BatteryManager.EXTRA_STATUS, 0 );
			}
		}

	};
	
	public static int GetBatteryStatus() {
		return batteryStatus;
	}
	
	public static float GetBatteryLevel() {
		return batteryLevel;
	}
	
	public static void Regist( Activity activity ) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction( Intent.ACTION_BATTERY_CHANGED );
		activity.registerReceiver( batteryReceiver, intentFilter );		
	}
	
	public static void UnRegist( Activity activity ) {
		activity.unregisterReceiver( batteryReceiver );
	}
}

/*
 * Process-wide singleton that registers and removes a ScreenBroadcastReceiver for screen-off,
 * screen-on and user-present broadcasts on one stored Context.
 */
package com.brilaria.fastxtrend.tools.listener.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 屏幕解锁，锁屏监听
 */
public class ScreenMonitor {

	private Context context = null;
	ScreenBroadcastReceiver receiver;

	private ScreenMonitor(Context context){
		this.context = context;
	}

	@SuppressLint("StaticFieldLeak")
	private static ScreenMonitor instance = null;
	/**
	 * Only the first call's context is kept; later context arguments are ignored.
	 */
	public static ScreenMonitor getInstance(Context context){

		if (instance == null){
			instance = new ScreenMonitor(context);
		}
		return instance;
	}

	/**
	 * 注册屏幕解锁、锁屏监听
	 * */
	public void register(){
		// Each call creates a fresh receiver; any exception from registration is printed and
		// swallowed.
		try {
			receiver = new ScreenBroadcastReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(android.content.Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			context.registerReceiver(receiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 取消解锁、锁屏监听
	 * */
	public void unregister(){
		try {
			// Clearing the field after unregistering makes a repeated unregister a no-op.
			if (receiver != null){
				context.unregisterReceiver(receiver);
				receiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}




}

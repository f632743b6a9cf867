/*
 * Reads and writes two values through SpUtils: one close timestamp shared by all users, and a
 * per-user flag for guiding gesture-password creation.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.content.Context;
import prefs.SpUtils;


public class PasswordLockUtils {
	/** 关键字：退出之前的时间 */
	private static final String CLOSE_TIME_KEY = "normalpwd_closetime";
	/** 关键字：是否需要引导设置手势密码 */
	public static final String GUIDE_FLAG_KEY = "shouldGuide2GestureCreate";
	/** 一秒（毫秒） */
	public static final long SECOND_MILLIS = 1000L;

	public static long getCloseTime(final Context context) {
		return SpUtils.getLong(context, CLOSE_TIME_KEY);
	}

	/**
	 * 指定用户是否需要引导设置手势密码
	 *
	 * @param context
	 * @param userID
	 * @return true：需要引导设置，false：不需要
	 */
	public static boolean shouldGuideGesture(Context context, String userID) {
		// The user id is prepended to the key, e.g. user "42" reads "42shouldGuide2GestureCreate";
		// a null id gives a key starting with "null".
		final String suffix = userID + GUIDE_FLAG_KEY;
		return SpUtils.getBoolean(context, suffix);
	}

	/**
	 * 保存退出之前的时间
	 *
	 * @param context
	 * @param closeTime
	 */
	public static void setCloseTime(Context context, long closeTime) {
		SpUtils.putLong(context, CLOSE_TIME_KEY, closeTime);
	}
}

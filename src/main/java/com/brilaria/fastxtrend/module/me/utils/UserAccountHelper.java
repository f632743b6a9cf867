/*
 * Handles logout and avatar upload for the current user. Logout clears the stored user, sets
 * LoginActivity.isLogout, calls subscribe on the socket manager and blanks the token and user key
 * before posting LoginOutEvent. Avatar upload signs a timestamp and the user id, uploads the file,
 * and saves the returned avatar into the stored user only when the response is successful.
 */
package com.brilaria.fastxtrend.module.me.utils;

import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import android.content.Context;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.LoginOutEvent;
import com.brilaria.fastxtrend.entity.response.CommonResponse;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.tools.FileUploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import logging.Logger;

public class UserAccountHelper {
	private static final String TAG = "p0";
	private Context context;
	public UserAccountHelper(Context context) {
		this.context = context;
	}
	
	/**
	 * 会员退出登录
	 */
	public void logout () {

		UserDao.getInstance().logout();
		LoginActivity.isLogout = true;
		SocketManager.getInstance(context).subscribe();
		AppConfig.getInstance().setToken("");
		AppConfig.getInstance().setUserKey("");

		// Posted last, so subscribers run after the session values above have been cleared.
		EventBus.getDefault().post(new LoginOutEvent());
	}

	public CommonResponse<String> uploadAvatar(File file) {
		UserDao userDao = new UserDao(context);
		UserInfo current = userDao.getCurrentUser();
		Map<String, String> params = new LinkedHashMap<>();
		params.put("t", System.currentTimeMillis() + "");
		params.put("uuid", current.getUserId());

		// Signing happens after t and uuid are added, so both are inputs to buildSignedParams.
		Map<String, String> map = ApiRequestHelper.buildSignedParams(context, params);
		try {
			FileInputStream inputStream = new FileInputStream(file);
			FileUploader uploader = new FileUploader();
			String jsonResult = uploader.upload(context, inputStream, "file", file, "/user/info/update/avatar", map);
			Logger.info(TAG, "result=" + jsonResult);
			// A null upload result, like any exception caught below, makes the method return null,
			// so callers must check for it.
			if (jsonResult == null) {
				return null;
			}

			CommonResponse<String> commonResponse = CommonResponse.fromJson(jsonResult, String.class);
			if (commonResponse != null && commonResponse.isSuccess()) {
				current.setAvatar(commonResponse.getData().toString());
				userDao.saveUser(current);
			}
			return commonResponse;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingModelObj;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;

/**
 * Holds the week and day ranking responses as LiveData. Each load posts the raw HttpResponse,
 * failed ones included, so observers must check isSuccess themselves.
 */
public class OptionRankingViewModel extends ViewModel {
private MutableLiveData<HttpResponse<RankingModelObj>> weekRankingData;

private MutableLiveData<HttpResponse<RankingModelObj>> dayRankingData;

/**
 * Created lazily, so an observer attached before the first load and the request callback share one
 * instance.
 */
public MutableLiveData<HttpResponse<RankingModelObj>> getWeekRankingData() {
  if (weekRankingData == null) {
    weekRankingData = new MutableLiveData<>();
  }
  return weekRankingData;
}

public MutableLiveData<HttpResponse<RankingModelObj>> getDayRankingData() {
  if (dayRankingData == null) {
    dayRankingData = new MutableLiveData<>();
  }
  return dayRankingData;
}

public void loadWeekRanking(String range, boolean localSetting, boolean isOptionTrade) {
  HashMap<String, String> args = new HashMap<>();
  // mobileMask is sent only when the account info carries a mask. A logged-in user sends that
  // account mask. Otherwise the login-info mask is sent, unless LoginActivity.hideMobileMask is
  // set. With no account mask, nothing is sent even if the login info has one.
  if (AppConfig.getInstance() != null
      && AppConfig.getInstance().getAccountInfo() != null
      && AppConfig.getInstance().getAccountInfo().getMobileMask() != null) {
    if (UserDao.getInstance().isLoggedIn()) {
      args.put("mobileMask", AppConfig.getInstance().getAccountInfo().getMobileMask());
    } else {
      if (!LoginActivity.hideMobileMask && AppConfig.getInstance().getLoginInfo() != null
          && AppConfig.getInstance().getLoginInfo().getMobileMask() != null) {
        args.put("mobileMask", AppConfig.getInstance().getLoginInfo().getMobileMask());
      }
    }
  }
  // range is always sent: a null or empty value goes out as "" rather than being left out.
  if (!TextUtils.isEmpty(range)) {
    args.put("range", range);
  } else {
    args.put("range", "");
  }
  // Flags are sent as "1" or "0".
  args.put("local", localSetting ? "1" : "0");
  args.put("option", isOptionTrade ? "1" : "0");
  HttpHelper.enqueueWithParams("/activity/ranking/wp/week", args, new JsonCallback<RankingModelObj>() {
    @Override public void onResult(HttpResponse<RankingModelObj> response) {
      getWeekRankingData().o(response);
    }
  });
}

/**
 * Same arguments as the week request, sent to the option day path.
 */
public void loadDayRanking(String range, boolean localSetting, boolean isOptionTrade) {
  HashMap<String, String> args = new HashMap<>();
  if (AppConfig.getInstance() != null
      && AppConfig.getInstance().getAccountInfo() != null
      && AppConfig.getInstance().getAccountInfo().getMobileMask() != null) {
    if (UserDao.getInstance().isLoggedIn()) {
      args.put("mobileMask", AppConfig.getInstance().getAccountInfo().getMobileMask());
    } else {
      if (!LoginActivity.hideMobileMask && AppConfig.getInstance().getLoginInfo() != null
          && AppConfig.getInstance().getLoginInfo().getMobileMask() != null) {
        args.put("mobileMask", AppConfig.getInstance().getLoginInfo().getMobileMask());
      }
    }
  }
  if (!TextUtils.isEmpty(range)) {
    args.put("range", range);
  } else {
    args.put("range", "");
  }
  if (!TextUtils.isEmpty(range)) {
    args.put("range", range);
  } else {
    args.put("range", "");
  }
  args.put("local", localSetting ? "1" : "0");
  args.put("option", isOptionTrade ? "1" : "0");
  HttpHelper.enqueueWithParams("/activity/ranking/option/day", args, new JsonCallback<RankingModelObj>() {
    @Override public void onResult(HttpResponse<RankingModelObj> response) {
      getDayRankingData().o(response);
    }
  });
}
}

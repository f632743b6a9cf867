package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.StopProfitOrLossObj;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInItem;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.dialog.CreditDisclaimerDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.LocalizedValue;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol;
import com.brilaria.fastxtrend.module.optiontrade.event.CloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.EntityEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.PushDataEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.push.entity.PushReportHelper;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardData;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardTask;
import com.brilaria.fastxtrend.module.tradereward.vm.TradeRewardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DownJsonFileUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.JsonUtils2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import app.state.ValueListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {
	
	String logTag4 = OptionTradeMainAct.class.getSimpleName();
	
	
	public HashMap<String, List<LeverageTradeProduct>> leverageProductMap = new HashMap<>();
	
	public String creditDisclaimer = ""; // 信用资金免责声明
	private TradeRewardViewModel rewardViewModel;
	public UserAccountInfo accountInfo;
	public TradeProduct tradeProduct;
	
	public OptionTradeViewModel4 tradeViewModel;
	String selectedAmount; //当前选择金额
	
	Context context4 = this;
	/**
	 * -1 means no stop level has been selected yet.
	 */
	int stopProfitIndex = -1;
	int stopLossIndex = -1;


	public boolean fingerGuideShown = false;
	public boolean showQuickFingerGuide = false;
	private void submitOrder(boolean isBuy) {
		// The quick finger guide is dismissed and its per-user flag cleared even if the order is
		// not placed afterwards.
		if (quickFingerGuideView.getVisibility() == View.VISIBLE) {
			quickFingerGuideView.setVisibility(View.GONE);
			EventTracker.track(this, "qk_finger_trade_click");
			fingerGuideShown = false;
			showQuickFingerGuide = false;
			SpUtils.putBoolean(this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
		}
		if (tradeProduct == null) {
			return;
		}
		if(tradeViewModel == null) {
			return;
		}
		showLoadingDialog(null, true);
		tradePopupView.setVisibility(View.GONE);
		tradeMaskView.setVisibility(View.GONE);
		boolean notificationsEnabled = NotificationManagerCompat.from(OptionTradeMainAct.this).areNotificationsEnabled();
		List<StopProfitOrLossObj> stopProfitLevelModels = tradeProduct.getStopProfitLevelModels();
		List<StopProfitOrLossObj> stopLossLevelModels = tradeProduct.getStopLossLevelModels();

		String stopProfitCoefficient = "";
		// An index of -1 means no level was chosen, and an empty coefficient is sent. An index
		// beyond the current list is treated the same way.
		if (stopProfitLevelModels != null && stopProfitLevelModels.size() > 0 && stopProfitIndex != -1 && stopProfitLevelModels.size() > stopProfitIndex) {
			stopProfitCoefficient = stopProfitLevelModels.get(stopProfitIndex).getPercent();
		}
		String stopLossCoefficient = "";
		if (stopLossLevelModels != null && stopLossLevelModels.size() > 0 && stopLossIndex != -1 && stopLossLevelModels.size() > stopLossIndex) {
			stopLossCoefficient = stopLossLevelModels.get(stopLossIndex).getPercent();
		}
		// Account type 0 with the checkbox ticked places the order on account type 9
		if (creditTradeEnabled && cbUseCoupon.isChecked() && fundAccountType == 0) {
			UserAccountInfo accountInfo = this.accountInfo;
			boolean showCreditDisclaimer = accountInfo != null && accountInfo.getCreditDisclaimerOpen() == UserAccountInfo.CREDIT_DISCLAIMER_OPEN && !StringUtils.isEmpty(creditDisclaimer);
			if (showCreditDisclaimer) {
				new CreditDisclaimerDialog(this, creditDisclaimer, false).showDialog();
				return;
			} else {
				// The direction is "2" for buy and "1" otherwise. The last argument is "0" when
				// notifications are enabled and "1" when they are disabled.
				tradeViewModel.placeOrder(tradeProduct.getContract(), selectedAmount, isBuy ? "2" : "1",
						stopProfitCoefficient, stopLossCoefficient, 9,
						historyAdapter.getItem(historyAdapter.getSelectPos()),
						notificationsEnabled ? "0" : "1");
			}
		} else {
			boolean showCreditDisclaimer = fundAccountType == 9
					&& accountInfo != null
					&& accountInfo.getCreditDisclaimerOpen() == UserAccountInfo.CREDIT_DISCLAIMER_OPEN
					&& !StringUtils.isEmpty(creditDisclaimer);

			if (showCreditDisclaimer) {
				new CreditDisclaimerDialog(this, creditDisclaimer, false).showDialog();
				return;
			} else {
				tradeViewModel.placeOrder(tradeProduct.getContract(), selectedAmount, isBuy ? "2" : "1",
						stopProfitCoefficient, stopLossCoefficient, fundAccountType,
						historyAdapter.getItem(historyAdapter.getSelectPos()),
						notificationsEnabled ? "0" : "1");
			}
		}
		if (guideShowing) {
			// The guide overlay is cleared only when the order is placed at guide step 8.
			if (OptionTradeGuideUtil.currentStep == 8) {
				ViewGroup viewById = (ViewGroup) findViewById(R.id.rel_optiontrade_guide);
				OptionTradeGuideUtil.resetGuide();
				viewById.removeAllViews();
				OptionTradeGuideUtil.currentStep = -1;
			}
		}
	}

	public int emptyTipResId = R.string.s5_50;

	/**
	 * Bound to the main looper, so delayed tasks posted here run on the UI thread.
	 */
	public Handler uiHandler = new Handler(Looper.getMainLooper());

	@SuppressLint("SetTextI18n")
	private void onStopProfitLevelSelected(Object itemData, View view, int position) {
		if (tradeProduct == null || tradeProduct.getStopProfitLevelModels() == null || tradeProduct.getStopProfitLevelModels().size() <= position) {
			return;
		}
		StopProfitOrLossObj obj = tradeProduct.getStopProfitLevelModels().get(position);
		stopProfitIndex = position;
		// The shown rate is the level percent minus the fee as a percentage. For example, "80"
		// with a fee rate of 0.05 shows "+75".
		String profit = "+" + NumberUtils.format(NumberUtils.round(NumberUtils.parseDoubleSafe(obj.getPercent()) - tradeProduct.getFeeRate() * 100));
		String profitCoefficient = NumberUtils.format(NumberUtils.round(obj.getPoint() * tradeProduct.getStopProfitPoint()));
		String text = context4.getString(emptyTipResId, profit + "%", profitCoefficient);
		tvStopProfitRate.setText(text);
		// Profit amount is the stake times the net percent, with the fee rate given as a fraction.
		// For example, an amount of 100, a percent of "80" and a fee rate of 0.05 give 100 * (80 -
		// 5) / 100 = 75.
		String profitAmountStr = NumberUtils.format(NumberUtils.round(NumberUtils.parseDoubleSafe(selectedAmount) * (NumberUtils.parseDoubleSafe(obj.getPercent()) - tradeProduct.getFeeRate() * 100) / 100));
		tvStopProfitAmount.setText(AppConfig.getInstance().getCurrencySymbol() + profitAmountStr);

		//下单窗口
		tvOrderStopProfitRate.setText(tvStopProfitRate.getText().toString());
		tvOrderStopProfitAmount.setText("(" + tvStopProfitAmount.getText().toString() + ")");
		SpUtils.putFloat(context4, "option_trade_profit_coe", obj.getPoint());
		//双向止盈止损
		tvStopProfitLoss.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
	}

	private void onStopLossLevelSelected(Object itemData, View view, int position) {
		if (tradeProduct == null || tradeProduct.getStopLossLevelModels() == null || tradeProduct.getStopLossLevelModels().size() <= position) {
			return;
		}
		StopProfitOrLossObj obj = tradeProduct.getStopLossLevelModels().get(position);
		stopLossIndex = position;
		// The loss coefficient is scaled by the product's stop-profit point, the same factor the
		// profit side uses.
		String lossCoefficient = NumberUtils.format(NumberUtils.round(obj.getPoint() * tradeProduct.getStopProfitPoint()));
		String text = context4.getString(emptyTipResId, "-" + obj.getPercent() + "%", lossCoefficient);
		tvStopLossRate.setText(text);
		// Loss amount uses the raw percent with no fee deduction. For example, an amount of 100 at
		// "50" gives 50.
		String lossAmountStr = NumberUtils.format(NumberUtils.round(NumberUtils.parseDoubleSafe(selectedAmount) * NumberUtils.parseDoubleSafe(obj.getPercent()) / 100));
		tvStopLossAmount.setText(AppConfig.getInstance().getCurrencySymbol() + lossAmountStr);

		// 下单窗口
		tvOrderStopLossRate.setText(tvStopLossRate.getText().toString());
		tvOrderStopLossAmount.setText("(" + tvStopLossAmount.getText().toString() + ")");
		SpUtils.putFloat(context4, "option_trade_loss_coe", obj.getPoint());
		//双向止盈止损
		tvStopProfitLoss.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
	}

	
	private void downloadCreditDisclaimer(String url, long lastModifyTime) {
		File cacheDir = MyApplication.getInstance().getFilesDir();
		String jsonPath = "/credit_disclaimer";
		File destFolder = new File(cacheDir.getAbsolutePath(), jsonPath);
		DownJsonFileUtil.download(url, destFolder.getAbsolutePath(), "credit_disclaimer.json", new DownJsonFileUtil.DownloadListener2() {
			@Override
			public void onSuccess(File downloadedFile) {
				Logger.d(logTag4, "下载完成!!!=" + downloadedFile.getAbsolutePath());
				// The modify time is stored only on success. A failed download leaves both the
				// stored time and creditDisclaimer unchanged.
				AppConfigStore.INSTANCE.putLong("key_credit_disclaimer_last_modify_time", lastModifyTime);
				String jsonStr = DownJsonFileUtil.readText(downloadedFile);
				// Until this completes, creditDisclaimer stays empty, and submitOrder places
				// orders without the dialog.
				creditDisclaimer = parseDisclaimer(jsonStr);
			}
			
			@Override
			public void onFailure(Exception e) {
				Logger.d(logTag4, "下载失败!!!");
			}
			
			@Override
			public void onProgress(int progress) {
			}
			
			@Override
			public void onStart() {
				Logger.d(logTag4, "下载开始!!!");
			}
		});
	}
	
	private String parseDisclaimer(String jsonStr) {
		HashMap<String, String> map = new HashMap<>();
		List<LocalizedValue> values = JsonUtils2.parseList(jsonStr, LocalizedValue.class);
		if (values != null && values.size() > 0) {
			for (int i = 0; i < values.size(); i++) {
				LocalizedValue localizedValue = values.get(i);
				// If a language appears more than once, the last entry wins.
				map.put(localizedValue.getLanguage(), localizedValue.getValue());
			}
		} else {
			// An empty or unparsable list yields "", which disables the disclaimer dialog.
			return "";
		}
		String currentLanguage = LanguageUtils.getLanguage(OptionTradeMainAct.this);
		String disclaimerTemp = map.get(currentLanguage);
		// Falls back to "en-US" when the current language is missing or maps to an empty string.
		if (StringUtils.isEmpty(disclaimerTemp)) {
			disclaimerTemp = map.get("en-US");
		}
		if (disclaimerTemp == null) {
			return "";
		}
		// {0} is replaced with the currency symbol and {1} with the app name.
		disclaimerTemp = disclaimerTemp.replace("{0}", AppConfig.getInstance().getCurrencySymbol());
		disclaimerTemp = disclaimerTemp.replace("{1}", getString(R.string.app_nam_main));
		return disclaimerTemp;
	}
	/**
	 * 显示下单气泡
	 */
	@SuppressLint({"DefaultLocale", "SetTextI18n"})
	private void showTradeBubble(EntityEvent event) {
		try {
			if (event == null || event.getObj() == null) {
				return;
			}
			TipProtocol tipProtocol = event.getObj();
			String s = tipProtocol.getContent();
			String content;
			// Comma separated: bubble type first, then the format arguments
			final String[] split = s.split(",");
			switch (split[0]) {
				case "1":
					content = getString(R.string.s2_382, split[1]);
					break;
				case "2":
					content = getString(R.string.s2_383, split[1]);
					break;
				case "3":
					content = getString(R.string.s2_384, split[1], split[2]);
					break;
				case "4":
					content = getString(R.string.s2_385, split[1], split[2]);
					break;
				case "5":
					content = getString(R.string.s2_386, split[1], split[2], split[3]);
					break;
				case "6":
					content = getString(R.string.s2_387, split[1]);
					break;
				// Unknown types show the raw content string, commas included.
				default:
					content = s;
					break;
			}
			tvBottomMarquee.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					OpenActivityUtil.openLink(context4, tipProtocol.getLink());
					EventTracker.track(context4, "trade_bubble_click");
				}
			});
			final String finalContent = content;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tvBottomMarquee.setText(finalContent);
					llBottomMarquee.setVisibility(View.VISIBLE);
					EventTracker.track(context4, "trade_bubble_show");
				}
			});
			// Each bubble schedules its own hide 5000 ms later, whatever bubble is showing by
			// then.
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							llBottomMarquee.setVisibility(View.GONE);
						}
					});

				}
			}, 5000);

		} catch (Exception e) {
		}

	}
	
	private void onLowMarginDetailsClick(PushDataEvent event, View view) {
		EventTracker.track(context4, "view_details_low_margin_level_trade");
		// Switches to the positions tab and reports the push click with action "1".
		rbPositionTab.setChecked(true);
		PushReportHelper.INSTANCE.reportClick(event.getData().getPushId(), String.valueOf(event.getData().getPushType()), "1");
	}

	private void sendPrimaryTradeEvent(){
		if (fundAccountType != 9) {
			// The toast appears only when not already on account type 9. The close event is posted
			// in every case.
			showToastResource(R.string.s2_396);
		}
		EventBus.getDefault().n(new CloseEvent());
	}
	private void loadRewardStatus() {
		rewardViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(TradeRewardViewModel.class);
		rewardViewModel.getTaskListLiveData().observe(this, new Observer<HttpResponse<TradeRewardData>>() {
			@Override
			public void onChanged(HttpResponse<TradeRewardData> httpResponse) {
				// Stays true when the request fails or has no task list. It becomes false only
				// when some task is still unreceived.
				boolean isTradeCheckIn = true;
				
				if (httpResponse.isSuccess() && httpResponse.getData() != null && httpResponse.getData().getTaskList() != null) {
					List<TradeRewardTask> taskList = httpResponse.getData().getTaskList();
					for (int i = 0; i < taskList.size(); i++) {
						TradeRewardTask item = taskList.get(i);
						CheckInItem checkInItem = new CheckInItem();
						checkInItem.setTaskNo(item.getTaskNo());
						if (item.getStatus() == TradeRewardTask.STATUS_UNRECEIVED) {
							isTradeCheckIn = false;
							break;
						}
					}
				}
				if (httpResponse.getData() != null && httpResponse.getData().getCallbackHandler() != null) {
					Message message = Message.obtain();
					message.obj = isTradeCheckIn;
					// The handler is called directly, not posted, so it runs on the observer's
					// thread before onChanged returns.
					httpResponse.getData().getCallbackHandler().handleMessage(message);
				}
			}
		});
	}

	private void sendSecondaryTradeEvent(){
		if (fundAccountType != 0) {
			// The toast appears only when not already on account type 0. The open event is posted
			// in every case.
			showToastResource(R.string.s2_433);
		}
		EventBus.getDefault().n(new OpenEvent());
	}
}

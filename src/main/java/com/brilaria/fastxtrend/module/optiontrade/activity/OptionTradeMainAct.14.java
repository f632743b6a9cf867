package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeNoNetworkFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.GuideEndDialogUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import com.brilaria.trade211.R;
import java.util.HashMap;
import app.state.ValueListener;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {
    public OptionTradeViewModel tradeViewModel;

    String logTag = OptionTradeMainAct.class.getSimpleName();
    public GuideEndDialogUtil holdHelper;

    public int currentChildType = 0;
    public boolean showQuickFingerGuide = false;

    public boolean isReady =false ;
    /**
     * Runs when a child view is switched. The type is stored and isReady is cleared, so callers
     * can tell that the new child is not set up yet. Types not listed here change only that state
     * and leave the title and mode row as they were.
     */
    @Override
    public void onValueChanged(int type) {
        Logger.info(logTag,"看传过来的是=="+type);
        // The locale is reapplied before any getString call, so the titles below resolve in the
        // current app language.
        LanguageConfig.updateLocale(this);
        isReady = false ;
        currentChildType = type ;
        if(type == 0) {
            tradeModeLayout.setVisibility(View.GONE);
            tvTradeTitle.setText(getString(R.string.s8_258));
        }else if(1 == type){
            tvTradeTitle.setText(getString(R.string.s2_71));

            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s2_73));
        }else if(2 == type){
            tvTradeTitle.setText(getString(R.string.s2_72));

            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s2_85));
        }else if(4 == type){
            tvTradeTitle.setText(getString(R.string.s3_6));
            tradeModeLayout.setVisibility(View.GONE);
        }else if(5 == type){
            tvTradeTitle.setText(getString(R.string.s10_114));
            tradeModeLayout.setVisibility(View.GONE);
        }else if(6 == type){
            tradeModeLayout.setVisibility(View.GONE);
        }else if(7 == type){
            tvTradeTitle.setText(getString(R.string.s8_188));
            tradeModeLayout.setVisibility(View.GONE);
        }else if(8 == type){
            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s2_73));
        }else if(9 == type){
            tradeModeLayout.setVisibility(View.GONE);
            ckChooseType.setChecked(false);
        }else if(10 == type){
            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s4_28));
        }
    }

    /** 检查网络，若不可用则展示无网占位并返回 false */
    public boolean ensureNetworkAvailable() {
        // Both the connected check and the availability check must pass. If either fails, the
        // child content is replaced by the no-network fragment.
        boolean networkAvailable = NetworkUtils.isNetworkConnected(this) && NetworkUtils.isNetworkAvailable(this);
        if (!networkAvailable) {
            noNetworkContainer.setVisibility(View.VISIBLE);
            OptionTradeNoNetworkFragment fragment = OptionTradeNoNetworkFragment.newInstance(null);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // commit() is asynchronous, so the fragment may not be attached yet when false is
            // returned.
            transaction.replace(R.id.line_child_content, fragment).commit();
        }
        return networkAvailable;
    }

    /** 执行交易校验请求 */
    public void requestTradeCheck(boolean isChecked, String tradeNumStr) {
        if (tradeViewModel != null) {
            String tradeTypeStatus = "3";
            if (isLeverageMode) {
                if (tradeType == 0) {
                    tradeTypeStatus = Boolean.valueOf(isChecked) ? "3" : "2";
                } else {
                    tradeTypeStatus = "1";
                }
                if (ckLeverage.isChecked()) {
                    tradeTypeStatus = "4";
                }
            } else {
                if (tradeType == 0) {
                    tradeTypeStatus = "2";
                } else if (tradeType != 9) {
                    tradeTypeStatus = "1";
                }
            }
            tradeViewModel.checkTrade(tradeTypeStatus, tradeNumStr);
        }
    }

    /** 根据注册后流程引导参数处理新手引导 */
    public void handleRegisterAfterLead() {
        UserInfo userInfo;
        // Registration data is cleared before the early return below, so it is dropped even when
        // the novice tips flag short-circuits this method.
        clearRegisterAfterData();

        // enableNoviceTips is a one-shot flag. It is consumed here and skips all lead handling for
        // this call only.
        if (NoviceProcessUtils.enableNoviceTips) {
            NoviceProcessUtils.enableNoviceTips = false;
            return;
        }
        userInfo = UserDao.getInstance().getCurrentUser();
        if (null != userInfo && 13 == userInfo.getRegisterAfterLead()) {
            // This is set before the request returns. The callback runs later on the captured
            // userInfo.
            registerPending = true;

            HashMap<String, String> params = new HashMap<>();
            params.put("registerLeadIndex", "13");
            HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                @Override
                public void onResult(HttpResponse<Integer> response) {
                    // On success the server value is stored, and on failure 4 is stored. Either
                    // way the code below overwrites both fields with -1, so -1 is the state that
                    // persists.
                    if (response.isSuccess() && response.getData() != null) {
                        userInfo.setRegisterAfterLead(response.getData());
                        userInfo.setRegisterAfterStep(response.getData());
                        UserDao.getInstance().saveUser(userInfo);
                    } else {
                        userInfo.setRegisterAfterLead(4);
                        userInfo.setRegisterAfterStep(4);
                        UserDao.getInstance().saveUser(userInfo);
                    }
                    //更新引导页码
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("registerLeadIndex", "4");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params1);

                    userInfo.setRegisterAfterLead(-1);
                    userInfo.setRegisterAfterStep(-1);
                    UserDao.getInstance().saveUser(userInfo);
                }
            });
            Logger.debug(logTag, "A10流程默认快捷TAB默认实盘账户&走新手引导");
        } else if (null != userInfo && userInfo.getRegisterAfterType().equals("A10")
                && 14 == userInfo.getRegisterAfterLead()) {
            registerPending = false;
            Logger.debug(logTag, "A10流程默认实盘账户& 走新手引导 11111");
            // After a first recharge the lead is closed (-1) and both finger guides are marked as
            // shown. Otherwise the lead moves to 4 and a GiftEvent of type 4 is posted.
            if (userInfo.isFirstRechargeStatus()) {
                userInfo.setRegisterAfterLead(-1);
                userInfo.setRegisterAfterStep(-1);
                UserDao.getInstance().saveUser(userInfo);

                NoviceProcessUtils.setQuickGuideShown(true);
                NoviceProcessUtils.setLeverageGuideShown(true);
            } else {
                userInfo.setRegisterAfterLead(4);
                UserDao.getInstance().saveUser(userInfo);
                Logger.debug(logTag, "A10流程默认实盘账户& 走新手引导 222222");
                de.greenrobot.event.EventBus.getDefault().post(new GiftEvent().setType(4));
            }
        } else if (null != userInfo && 15 == userInfo.getRegisterAfterLead()) {
            registerPending = false;
            Logger.debug(logTag, "展示B8 流程");
            // The extra is written into this activity's own intent, so later reads of getIntent()
            // see guide type 0.
            getIntent().putExtra("registerGuideType", 0);
            NoviceProcessUtils.saveTradeMode("1");
        } else if (null != userInfo && 16 == userInfo.getRegisterAfterLead()) {
            // The preference key is per user, so each user sees the leverage guide at most once on
            // this device.
            boolean isShowLeverGuide = SpUtils.getBoolean(this, OptionTradeGuide.displayedLeverageGuideKey + userInfo.getUserId());
            Logger.debug(logTag, "B8 流程 大盘引导 ===" + isShowLeverGuide);
            NoviceProcessUtils.saveTradeMode("2");
            if (!isShowLeverGuide) {
                OptionTradeGuide.showNewestStep1(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));

                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "" + userInfo.getRegisterAfterLead());
                HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                    @Override
                    public void onResult(HttpResponse<Integer> response) {
                        // If the request fails, B9 falls back to lead 1 and every other type falls
                        // back to 10. The step is then set to match the lead.
                        if (response.isSuccess() && response.getData() != null) {
                            userInfo.setRegisterAfterLead(response.getData());
                        } else {
                            if (UserInfo.REGISTER_AFTER_TYPE_B9.equals(userInfo.getRegisterAfterType())) {// B9流程赋值1，其余赋值10
                                userInfo.setRegisterAfterLead(1);
                            } else {
                                userInfo.setRegisterAfterLead(10);
                            }
                        }
                        userInfo.setRegisterAfterStep(userInfo.getRegisterAfterLead());
                        UserDao.getInstance().saveUser(userInfo);
                    }
                });
                // The flag is written right after the request is queued, not in the callback, so
                // the guide is not shown again even if the update fails.
                SpUtils.putBoolean(this, OptionTradeGuide.displayedLeverageGuideKey + userInfo.getUserId(), true);
            }
        }  else if (null != userInfo && 11 == userInfo.getRegisterAfterLead()) {
            Logger.debug(logTag, "B8 流程 交易类型选择 ");
            if(NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                NoviceProcessUtils.setLeverageGuideShown(true);
            }else {
                NoviceProcessUtils.setQuickGuideShown(true);
            }
            // This is a per-user flag, so the end dialog is shown only once per user.
            boolean hideGuideFlag = SpUtils.getBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId());
            if (!hideGuideFlag) {
                holdHelper = new GuideEndDialogUtil(this, guideTargetView, guideAnchorView);
                holdHelper.setHideClose(true);
                holdHelper.show(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Logger.debug(logTag, "B8 新手流程为充值结束");

                        // isAllTestTypeOne picks the leverage guide, and otherwise the quick guide
                        // is picked. The finger animation appears only in B8 or B9 flows.
                        if(NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            Logger.debug(logTag, "B8 新手流程为充值结束 选中大盘");
                                if(NoviceProcessUtils.isB8OrB9Type()) {
                                    NoviceProcessUtils.setLeverageGuideShown(true);
                                    //展示大盘手指引导
                                    Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                    // The finger is shown only if the current child content is a
                                    // LeverageTradeFragment whose view has been created.
                                    if (contentFragment instanceof LeverageTradeFragment) {
                                        ImageView fingerAnimation = ((LeverageTradeFragment) contentFragment).fingerAnimation;
                                        if (null != fingerAnimation) {
                                            fingerAnimation.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                        }else {
                            Logger.debug(logTag, "B8 新手流程为充值结束 选中快捷");
                            // This is set whether or not the flow is B8 or B9.
                            showQuickFingerGuide = true;
                            if(NoviceProcessUtils.isB8OrB9Type()) {
                                NoviceProcessUtils.setQuickGuideShown(true);
                                //展示快捷手引导
                                if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                                    ((OptionTradeMainAct) BaseActivity.getTopActivity()).fingerClickAnimation.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });
                // The flag and the closed lead (-1) below are saved as soon as the dialog is
                // shown, not when it is dismissed.
                SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);

                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "11");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);

                userInfo.setRegisterAfterLead(-1);
                userInfo.setRegisterAfterStep(-1);
                UserDao.getInstance().saveUser(userInfo);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to every fragment in this activity's manager, so each fragment
        // must ignore request codes it did not start. Fragments nested inside child managers do
        // not receive it from here.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}

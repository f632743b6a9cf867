/*
 * Binds sign-in reward cells, each from a SignInTask whose status picks the coin image, the tick
 * icon, the amount color and whether an action button shows. Tapping a status-1 cell sends the
 * sign request for that task. On success a reward label floats up and a RefreshStateEvent is
 * posted on EventBus. Tapping a status-9 cell hands the task to SignInRewardListener. Every
 * analytics event name has trackSuffix appended.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EmptyData;
import com.brilaria.fastxtrend.module.optiontrade.entity.SignInTask;
import com.brilaria.fastxtrend.module.optiontrade.event.RefreshStateEvent;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;
import listener.ViewClickListener;

public class SignInRewardAdapter extends BaseListAdapter<SignInTask, BaseViewHolder> {

    /**
     * Empty by default, so event names are used unchanged until setTrackSuffix is called.
     */
    private String trackSuffix = "";

    private SignInRewardListener listener;

    private View guideView;

    /**
     * Host callbacks: showResignGuide is asked to show the guide for a status-9 cell and receives
     * the row view and its layout position; onResignClick handles the tap on that cell.
     */
    public interface SignInRewardListener {
        void showResignGuide(SignInTask signInTask, View view, int tag);

        void onResignClick(SignInTask signInTask);
    }

    public SignInRewardAdapter(List<SignInTask> items) {
        super(items);
    }

    /**
     * Posts the task id to the sign endpoint; guideLayout and amount are the tapped cell's
     * floating label and its text.
     */
    private void claimSignReward(final SignInTask signTask, final RelativeLayout guideLayout, final TextView amount) {
        Map<String, String> params = new HashMap();
        params.put("taskId", String.valueOf(signTask.getTaskId()));
        HttpHelper.enqueueWithParams("/user/sign/add/v4", params, new JsonCallback<EmptyData>() {
            @Override
            public void onResult(HttpResponse<EmptyData> response) {
                // With no guide layout the response is dropped entirely, including the error
                // handling below.
                if(guideLayout != null) {
                    if (response.isSuccess()) {
                        // After a 300 ms delay the label shows with its translation reset to 0, so
                        // each run starts from the resting spot. It then rises 50 px over 500 ms
                        // and hides, and only then is the refresh event posted.
                        guideLayout.postDelayed(() -> {
                            guideLayout.setVisibility(View.VISIBLE);
                            guideLayout.setTranslationY(0);
                            amount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(signTask.getRewardStr()));
                            guideLayout.animate().translationYBy(-50).setDuration(500).withEndAction(() -> {
                                guideLayout.clearAnimation();
                                guideLayout.setVisibility(View.GONE);
                                EventBus.getDefault().post(new RefreshStateEvent().setShowBalance(true).setRefreshData(true).setShowTaskId(true));

                            }).start();
                        }, 300);
                    } else {
                        // Error code 10107 opens BindMobileAct. Code 10108 starts CreatePwdAct
                        // with the current user's tel code and mobile number, which is skipped
                        // when no user is stored. Neither posts a refresh.
                        if ("10107".equals(response.getErrorCode())) {//绑定手机号
                            BindMobileAct.launch(context);
                        } else if ("10108".equals(response.getErrorCode())) {//设置密码
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (userInfo != null) {
                                CreatePwdAct.startFromBind(context, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                            }
                        } else {
                            // Other errors show a toast and post a refresh, but only when the top
                            // visible activity is a BaseActivity; otherwise nothing happens.
                            Activity activity = BaseActivity.getTopVisibleActivity();
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).showToast(response.getErrorInfo());
                                EventBus.getDefault().post(new RefreshStateEvent().setShowBalance(true).setRefreshData(true).setShowTaskId(true));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void bindItem(BaseViewHolder baseViewHolder, int position, SignInTask item) {
        TextView date = baseViewHolder.findView(R.id.tv_date);
        View rewardAmount = baseViewHolder.findView(R.id.rlt_reward);
        TextView amount = baseViewHolder.findView(R.id.tv_reward_amount);
        ImageView rewardImg = baseViewHolder.findView(R.id.iv_bg_reward);
        ImageView status = baseViewHolder.findView(R.id.iv_status);
        RelativeLayout rltClick = baseViewHolder.findView(R.id.rlt_click);
        TextView click = baseViewHolder.findView(R.id.tv_click);
        ImageView firstSign = baseViewHolder.findView(R.id.iv_tag);
        RelativeLayout riltFirstSignatureRemak = baseViewHolder.findView(R.id.rlt_optiontrade_guide);
        TextView amountAmount = baseViewHolder.findView(R.id.tv_amount_add_amount);

        // A null signDay becomes an empty date label.
        String signDay = StringUtils.nullToEmpty(item.getSignDay());

        // Status 10 shows fixed text and the raw reward string with no currency symbol or number
        // formatting; its coin image and amount color are set later in the status chain.
        if (item.getStatus() == 10) {
            date.setText(context.getString(R.string.s6_366));
            date.setTextColor(context.getResources().getColor(R.color.color_6D778B));
            amount.setText(StringUtils.nullToEmpty(item.getRewardStr()));
        } else {
            // isDefault 1 replaces the day with a fixed label in white.
            if (item.getIsDefault() == 1) {
                date.setText(context.getString(R.string.s6_357));
                date.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            } else {
                date.setText(signDay);
                date.setTextColor(context.getResources().getColor(R.color.color_6D778B));
            }
            String symbol = AppConfig.getInstance().getCurrencySymbol();
            // A symbol of two or more characters goes on its own line above the amount. For
            // example, a three-character symbol is followed by a line break, while a one-character
            // symbol sits directly before the number.
            amount.setText((StringUtils.nullToEmpty(symbol).length() >= 2 ? symbol + "\n" : symbol) + NumberUtils.formatLocalized(StringUtils.nullToEmpty(item.getRewardStr())));
        }
        // These defaults are reset on every bind because cells are recycled. Only statuses 1 and 9
        // show the button, and only status 9 can show the tag.
        status.setVisibility(View.VISIBLE);
        rltClick.setVisibility(View.INVISIBLE);
        firstSign.setVisibility(View.INVISIBLE);
        riltFirstSignatureRemak.setVisibility(View.GONE);
        if (item.getStatus() == 0) {
            rewardImg.setBackgroundResource(R.mipmap.icon_gold_coins_v1);
            status.setBackgroundResource(R.mipmap.icon_status_tick_v2);
            amount.setTextColor(context.getResources().getColor(R.color.color_dfe3e9));
        } else if (item.getStatus() == 1) {
            rewardImg.setBackgroundResource(R.mipmap.icon_gold_coins_v2);
            status.setVisibility(View.INVISIBLE);

            rltClick.setVisibility(View.VISIBLE);
            click.setText(context.getString(R.string.s6_331));
            click.setBackgroundColor(context.getResources().getColor(R.color.color_F5A623));
            amount.setTextColor(context.getResources().getColor(R.color.color_FFFCA1));
            // Tracked on each bind of a status-1 cell, not only on first display.
            EventTracker.track(MyApplication.appContext, "sign_in_claim" + trackSuffix);
        } else if (item.getStatus() == 2) {
            rewardImg.setBackgroundResource(R.mipmap.icon_gold_coins_v3);
            status.setBackgroundResource(R.mipmap.icon_status_tick_v1);
            amount.setTextColor(context.getResources().getColor(R.color.color_A0A172));
        } else if (item.getStatus() == 9) {
            rewardImg.setBackgroundResource(R.mipmap.icon_gold_coins_v1);
            status.setBackgroundResource(R.mipmap.icon_status_tick_v3);

            rltClick.setVisibility(View.VISIBLE);
            click.setText(context.getString(R.string.s6_333));
            click.setBackgroundColor(context.getResources().getColor(R.color.color_00BE7C));
            amount.setTextColor(context.getResources().getColor(R.color.color_dfe3e9));
            // The guide needs an empty first-signature key for the current user and the task's
            // banner flag. The tag and the guide callback also need a listener, but the guide
            // event is tracked either way.
            if (TextUtils.isEmpty(SpUtils.getString(context, "key_user_show_first_signature" + UserDao.getCurrentUserId()))
                    && item.isShowSignatureBanner()) {
                if (null != listener) {
                    firstSign.setVisibility(View.VISIBLE);
                    listener.showResignGuide(item, baseViewHolder.itemView, baseViewHolder.getLayoutPosition());
                }
                EventTracker.track(MyApplication.appContext, "sign_in_resign_guide" + trackSuffix);
            }
            EventTracker.track(MyApplication.appContext, "sign_in_resign" + trackSuffix);
        } else if (item.getStatus() == 10) {
            rewardImg.setBackgroundResource(R.mipmap.icon_gold_coins_v2);
            status.setVisibility(View.INVISIBLE);
            amount.setTextColor(context.getResources().getColor(R.color.color_FFFCA1));
        }

        // This local listener shadows the field, so the callback field is reached through
        // SignInRewardAdapter.this.listener.
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The reward area and the button share this handler; statuses other than 1 and 9
                // ignore taps.
                if (v.getId() == R.id.tv_click || v.getId() == R.id.rlt_reward) {
                    if (item.getStatus() == 9) {
                        if (SignInRewardAdapter.this.listener != null) {
                            SignInRewardAdapter.this.listener.onResignClick(item);
                            EventTracker.track(MyApplication.appContext, "sign_in_resign_click" + trackSuffix);
                        }
                    } else if (item.getStatus() == 1) {
                        // A logged-out user is sent to login instead. The sign request gets this
                        // cell's floating label and its text view.
                        if (!UserDao.isLoggedIn()) {
                            LoginActivity.startByLastLoginType(BaseActivity.getTopActivity());
                        } else {
                            claimSignReward(item, riltFirstSignatureRemak, amountAmount);
                            EventTracker.track(MyApplication.appContext, "sign_in_claim_click" + trackSuffix);
                        }
                    }
                }
            }
        };
        rewardAmount.setOnClickListener(listener);
        click.setOnClickListener(listener);
    }

    /**
     * Rebinds every cell so later tracking uses the new suffix; returns this for chaining.
     */
    public SignInRewardAdapter setTrackSuffix(String trackSuffix) {
        this.trackSuffix = trackSuffix;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Does not rebind, so the guide for a status-9 cell only appears at that cell's next bind.
     */
    public SignInRewardAdapter setListener(SignInRewardListener listener) {
        this.listener = listener;
        return this;
    }

    public SignInRewardAdapter setGuideView(View view) {
        guideView = view;
        return this;
    }

    /**
     * Every view type uses the same cell layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_activity_signin_reward;
    }
}

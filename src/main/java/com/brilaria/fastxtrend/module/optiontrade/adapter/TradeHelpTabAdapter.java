/*
 * Lists help tabs whose taps start the trading guide flows on the main option-trade screen. Each
 * TypedText row shows its text, and a tap acts only for type 1 or type 2 and only when the hosting
 * activity is OptionTradeMainAct. For a logged-in user, the tap saves the guide flag under a
 * per-user preference key, switches to the matching page, posts an OpenEvent and turns tips off;
 * after that a guide may be shown. Guests are sent to login instead. Which guide appears depends
 * on NoviceProcessUtils.isB8OrB9Type().
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.TypedText;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;
import listener.ViewClickListener;

public class TradeHelpTabAdapter extends BaseListAdapter<TypedText, BaseViewHolder> {
    /**
     * Serves as the context for preferences and tracking. When it is an OptionTradeMainAct, it is
     * also the screen whose views are changed.
     */
    private Activity activity;

    public TradeHelpTabAdapter(Activity activity, List<TypedText> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, TypedText item) {
        LinearLayout ll_item_tab = holder.findView(R.id.ll_item_tab);
        TextView tvTitle = holder.findView(R.id.tv_item_tab_text);
        tvTitle.setText(StringUtils.nullToEmpty(item.getText()));
        ll_item_tab.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.ll_item_tab) {
                    // Any type other than 1 or 2 makes the tap do nothing.
                    if (item.getType() == 1) {//快速入门
                        // For type 1, the tips view is hidden before the login check, so guests
                        // lose it as well.
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).guideTipsView.setVisibility(View.GONE);
                            UserDao userDao = new UserDao(activity);
                            // Appending the current user id makes the hide-guide flag per user, so
                            // another account on the same device still sees the guide.
                            if (userDao.hasCurrentUser()) {
                                //关闭引导
                                SpUtils.putBoolean(activity, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                                EventTracker.track(activity, "guide_quick_click");

                                ((OptionTradeMainAct) activity).setQuickPageChecked(true);
                                // After the page switch above, the OpenEvent is broadcast on the
                                // default EventBus and further tips are turned off.
                                EventBus.getDefault().post(new OpenEvent());
                                ((OptionTradeMainAct) activity).allowShowTips = false;
                                // In this mode the guide is drawn on the top activity rather than
                                // on the adapter's activity. It is drawn only if that top activity
                                // is also an OptionTradeMainAct; otherwise nothing is shown.
                                if (NoviceProcessUtils.isB8OrB9Type() ) {
                                    Activity topActivity = BaseActivity.getTopActivity();
                                    if (topActivity instanceof OptionTradeMainAct) {
                                        ((OptionTradeMainAct) topActivity).guideLayout.setVisibility(View.VISIBLE);
                                        OptionTradeGuideUtil.showNewestStep1((BaseActivity) topActivity, ((ViewGroup) topActivity.findViewById(R.id.rel_optiontrade_guide)) , ((OptionTradeMainAct) topActivity).findViewById(R.id.line_optiontrade_showmore_product));
                                    }
                                }else {
                                    // Otherwise, the option guide dialog is shown inside this
                                    // activity's rel_optiontrade_guide container.
                                    OptionTradeGuideUtil.showOptionGuideDialog((BaseActivity) activity, (ViewGroup) activity.findViewById(R.id.rel_optiontrade_guide), false, false);
                                }
                            } else {
                                EventTracker.track(activity, "visitor_guide_qk_click");
                                // Guests are sent to login using their last login type instead of
                                // seeing a guide.
                                LoginActivity.startByLastLoginType(activity);
                            }
                        }
                    } else if (item.getType() == 2) {//杠杆玩法
                        if (activity instanceof OptionTradeMainAct) {
                            UserDao userDao = new UserDao(activity);
                            // Type 2 saves two per-user flags before switching pages: the leverage
                            // guide is marked as displayed and the guide end dialog is marked
                            // hidden.
                            if (userDao.hasCurrentUser()) {
                                //关闭引导
                                SpUtils.putBoolean(activity, OptionTradeGuide.displayedLeverageGuideKey + UserDao.getCurrentUserId(), true);
                                SpUtils.putBoolean(activity, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                                EventTracker.track(activity, "guide_leverage_click");

                                //切换到杠杆模式
                                ((OptionTradeMainAct) activity).setQuickPageChecked(false);
                                EventBus.getDefault().post(new OpenEvent());
                                ((OptionTradeMainAct) activity).allowShowTips = false;
                                // The fragment is looked up by the tag "leverage". If it is absent
                                // or of another type, the finger animation is left as it is.
                                Fragment fragmentByTag = ((OptionTradeMainAct) activity).getSupportFragmentManager().findFragmentByTag("leverage");
                                if (fragmentByTag instanceof LeverageTradeFragment) {
                                    ((LeverageTradeFragment) fragmentByTag).fingerAnimation.setVisibility(View.GONE);
                                }
                                if (NoviceProcessUtils.isB8OrB9Type()) {
                                    Activity topActivity = BaseActivity.getTopActivity();
                                    if (topActivity instanceof OptionTradeMainAct) {
                                        ((OptionTradeMainAct) topActivity).guideLayout.setVisibility(View.VISIBLE);
                                        OptionTradeGuide.showNewestStep1((BaseActivity) topActivity, ((ViewGroup) topActivity.findViewById(R.id.rel_optiontrade_guide)));
                                    }
                                }else {
                                    // The market guide dialog may come back null, in which case
                                    // nothing is shown.
                                    Dialog mDialog = DialogToastUtils.showMarketGuideDialog((BaseActivity) activity, true);
                                    if (mDialog != null) {
                                        mDialog.show();
                                    }
                                }
                            } else {
                                EventTracker.track(activity, "visitor_guide_lv_click");
                                LoginActivity.startByLastLoginType(activity);
                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Every row uses the same layout whatever the viewType.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_option_trade_help_tab;
    }
}

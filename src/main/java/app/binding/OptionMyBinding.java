/*
 * Binds the views of one inflated screen layout to typed final fields, so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which hand the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up the required descendants by resource id in a fixed order and stops at the first
 * one that is absent, reporting that id's resource name in a NullPointerException. Otherwise it
 * passes the found views to the private constructor, which only copies them into fields. The root
 * RelativeLayout is held twice, as the private rootView returned by getRoot and as the public
 * myRootRow, and no field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.expandListView.PullToRefreshExListView;
import com.brilaria.trade211.R;

/**
 * frag_option_my 布局的视图绑定
 */
public final class OptionMyBinding implements ViewBinding {
    /**
     * Root of the bound tree, taken from the view passed to bind and cast to RelativeLayout.
     * getRoot returns it, and myRootRow holds the same object, so code may use either to reach the
     * root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind looks this view up first, from btn_add_demo. If it is absent, its id is the one
     * reported, whatever else is missing. Like the other fields filled by lookup, it is non-null
     * once bind returns, because any null lookup leaves bind before the constructor runs.
     */
    @NonNull
    public final AppButton addDemoButton;

    /**
     * Bound from btn_app_push_switch. The declared type AppButton is enforced when bind assigns
     * the lookup result, so the layout must declare an AppButton or a subclass at that id.
     */
    @NonNull
    public final AppButton appPushSwitchButton;

    /**
     * Bound from btn_buy_card. It is one of the five AppButton fields, and their lookups run
     * before any other lookup in bind.
     */
    @NonNull
    public final AppButton buyCardButton;

    @NonNull
    public final AppButton depositButton;

    @NonNull
    public final AppButton withdrawButton;

    /**
     * Bound from cl_invite_friends. It is the only ConstraintLayout in this binding, so changing
     * that container's class in the layout means changing this declaration, the matching
     * constructor parameter and the local in bind together.
     */
    @NonNull
    public final ConstraintLayout inviteFriendsLayout;

    /**
     * Bound from fl_about_us. The fields ending in Frame come from fl_ ids, while frameLayout
     * below comes from an id without that prefix.
     */
    @NonNull
    public final FrameLayout aboutUsFrame;

    @NonNull
    public final FrameLayout appAboutFrame;

    @NonNull
    public final FrameLayout headPhotoFrame;

    @NonNull
    public final FrameLayout languageSettingFrame;

    @NonNull
    public final FrameLayout messageSettingFrame;

    @NonNull
    public final FrameLayout myRightRecordFrame;

    /**
     * Bound from fl_trade_setting. It is the last of the fl_ lookups in bind before the
     * framelayout id.
     */
    @NonNull
    public final FrameLayout tradeSettingFrame;

    /**
     * Bound from the id framelayout, which has no fl_ prefix. Search for that exact id when
     * tracing this field into the layout.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Bound from img_app_about. Fields with the img prefix come from img_ ids and those with the
     * iv prefix from iv_ ids, and all of them are declared as plain ImageView.
     */
    @NonNull
    public final ImageView imgAppAbout;

    @NonNull
    public final ImageView imgEmptyHistory;

    @NonNull
    public final ImageView imgMoneyRecord;

    @NonNull
    public final ImageView imgPerson;

    /**
     * Bound from img_person_circle. It is a separate view from imgPerson, which comes from
     * img_person.
     */
    @NonNull
    public final ImageView imgPersonCircle;

    @NonNull
    public final ImageView ivAboutIcon;

    @NonNull
    public final ImageView ivAppNewVersionTag;

    /**
     * An ImageView despite the Text ending of its name, bound from iv_coupon_money_balance_text.
     * The TextView with nearly the same id, tv_coupon_money_balance_text, lands in
     * couponMoneyBalanceTitleText.
     */
    @NonNull
    public final ImageView ivCouponMoneyBalanceText;

    /**
     * An ImageView bound from iv_coupon_money_common_balance_text. Its TextView neighbour with the
     * tv_ version of that id is couponMoneyCommonBalanceTitleText.
     */
    @NonNull
    public final ImageView ivCouponMoneyCommonBalanceText;

    /**
     * An ImageView bound from iv_coupon_money_special_balance_text. Its TextView neighbour with
     * the tv_ version of that id is couponMoneySpecialBalanceTitleText.
     */
    @NonNull
    public final ImageView ivCouponMoneySpecialBalanceText;

    @NonNull
    public final ImageView ivFloatLossProfit;

    @NonNull
    public final ImageView ivInviteFriendsRed;

    @NonNull
    public final ImageView ivLevelStatus;

    @NonNull
    public final ImageView ivMarginProportion;

    @NonNull
    public final ImageView ivMeHelp;

    @NonNull
    public final ImageView ivMePrivateManager;

    @NonNull
    public final ImageView ivMessageManageTag;

    @NonNull
    public final ImageView ivMobile;

    @NonNull
    public final ImageView ivModifyEmail;

    /**
     * Bound from iv_modify_fv. The Fv fields come in sets named Base, Other, Poi, Por and Sof,
     * each with an icon, a row, text views and a red-dot view, and the names are used here exactly
     * as the ids spell them.
     */
    @NonNull
    public final ImageView ivModifyFv;

    @NonNull
    public final ImageView ivModifyFvBase;

    @NonNull
    public final ImageView ivModifyFvOther;

    @NonNull
    public final ImageView ivModifyFvPoi;

    @NonNull
    public final ImageView ivModifyFvPor;

    @NonNull
    public final ImageView ivModifyFvSof;

    /**
     * An ImageView bound from iv_money_balance_text. Its TextView counterpart moneyBalanceText
     * comes from tv_money_balance_text, so in this group the _text id keeps a plain Text field
     * name, unlike the coupon group.
     */
    @NonNull
    public final ImageView ivMoneyBalanceText;

    @NonNull
    public final ImageView ivMoneyFreeMarginText;

    @NonNull
    public final ImageView ivMoneyTotalText;

    @NonNull
    public final ImageView ivOccupyMargin;

    @NonNull
    public final ImageView ivQuickFund;

    @NonNull
    public final ImageView ivSettingDetail;

    @NonNull
    public final ImageView ivSettingTag;

    /**
     * Bound from iv_tip_for_burst. It is the last ImageView lookup in bind before the ll_ layouts.
     */
    @NonNull
    public final ImageView ivTipForBurst;

    /**
     * Bound from ll_account_real_or_demo. For the LinearLayout fields, the constructor parameters
     * keep the id-style ll prefix, while the fields drop it and end in Layout.
     */
    @NonNull
    public final LinearLayout accountRealOrDemoLayout;

    @NonNull
    public final LinearLayout appAboutLayout;

    @NonNull
    public final LinearLayout baseInformationLayout;

    @NonNull
    public final LinearLayout closeAccountLayout;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final LinearLayout creditBottomLayout;

    /**
     * Bound from ll_e_wallet_unclaimed. The related text views are eWalletAmountUnclaimedText,
     * eWalletEndTimeText and eWalletTopClaimedText, all found by their own tv_e_wallet ids.
     */
    @NonNull
    public final LinearLayout eWalletUnclaimedLayout;

    @NonNull
    public final LinearLayout emptyCreditLayout;

    @NonNull
    public final LinearLayout emptyHistoryLayout;

    @NonNull
    public final LinearLayout hideAppAboutLayout;

    @NonNull
    public final LinearLayout hideRecordLayout;

    /**
     * Declared as TintLinearLayout rather than LinearLayout, bound from ll_info. The layout must
     * put that class, or a subclass, at this id, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TintLinearLayout infoLayout;

    @NonNull
    public final LinearLayout infoBottomLayout;

    @NonNull
    public final LinearLayout levelStatusLayout;

    /**
     * Declared as a plain View although its id, ll_level_status_line, carries the ll_ prefix. Any
     * view class at that id satisfies the lookup in bind.
     */
    @NonNull
    public final View levelStatusLine;

    @NonNull
    public final LinearLayout leverageCreateOrderLayout;

    @NonNull
    public final LinearLayout manageLayout;

    @NonNull
    public final LinearLayout modifyFvMoreLayout;

    @NonNull
    public final LinearLayout modifyPsdLayout;

    /**
     * Declared as TintLinearLayout, bound from ll_my_account. It is one of the two fields with
     * that type, the other being infoLayout.
     */
    @NonNull
    public final TintLinearLayout myAccountLayout;

    @NonNull
    public final LinearLayout myLeftLayout;

    @NonNull
    public final LinearLayout myMoneyDetailLayout;

    @NonNull
    public final LinearLayout nickNameLayout;

    @NonNull
    public final LinearLayout realAndDemoLayout;

    @NonNull
    public final LinearLayout setStopProfitOrLossLayout;

    @NonNull
    public final LinearLayout tabCreditCommonLayout;

    @NonNull
    public final LinearLayout tabCreditSpecialLayout;

    @NonNull
    public final LinearLayout tradePlLayout;

    /**
     * Bound from pull_refresh_record_list, with the type PullToRefreshExListView from the imported
     * library. The layout must declare that class at this id for the typed assignment in bind to
     * succeed.
     */
    @NonNull
    public final PullToRefreshExListView pullRefreshRecordList;

    /**
     * Bound from recycler_language_setting, and switchListRecycler comes from
     * recycler_switch_list. The other two RecyclerView fields, aboutUsRecycler and creditRecycler,
     * use rv_ ids, so search both prefixes when tracing recyclers.
     */
    @NonNull
    public final RecyclerView languageSettingRecycler;

    @NonNull
    public final RecyclerView switchListRecycler;

    /**
     * Bound from red_base_information. The fields ending in RedDot come from red_ ids and are
     * declared as plain View, so the layout may use any view class for them.
     */
    @NonNull
    public final View baseInformationRedDot;

    /**
     * Bound from red_level_status_label_label_title, an id that repeats label. The field name
     * keeps it only once.
     */
    @NonNull
    public final View levelStatusLabelRedDot;

    @NonNull
    public final View mobileLabelRedDot;

    @NonNull
    public final View modifyEmailRedDot;

    @NonNull
    public final View modifyFvBaseRedDot;

    @NonNull
    public final View modifyFvOtherRedDot;

    @NonNull
    public final View modifyFvPoiRedDot;

    @NonNull
    public final View modifyFvPorRedDot;

    @NonNull
    public final View modifyFvSofRedDot;

    @NonNull
    public final View modifyFvTitleRedDot;

    /**
     * Bound from red_modify_password_label_title, which is the last red_ lookup in bind before the
     * rl_ rows.
     */
    @NonNull
    public final View modifyPasswordLabelRedDot;

    /**
     * Bound from rl_app_push_switch. The fields ending in Row are RelativeLayouts found through
     * rl_ or rlt_ ids, except myRootRow, which is the root itself.
     */
    @NonNull
    public final RelativeLayout appPushSwitchRow;

    @NonNull
    public final RelativeLayout baseInformationRow;

    @NonNull
    public final RelativeLayout headPhotoRow;

    @NonNull
    public final RelativeLayout messageSettingRow;

    @NonNull
    public final RelativeLayout modifyEmailRow;

    @NonNull
    public final RelativeLayout modifyFvRow;

    @NonNull
    public final RelativeLayout modifyFvBaseRow;

    @NonNull
    public final RelativeLayout modifyFvOtherRow;

    @NonNull
    public final RelativeLayout modifyFvPoiRow;

    @NonNull
    public final RelativeLayout modifyFvPorRow;

    @NonNull
    public final RelativeLayout modifyFvSofRow;

    /**
     * Bound from rl_my. It is distinct from myRootRow, which is the root view and is never looked
     * up by id.
     */
    @NonNull
    public final RelativeLayout myRow;

    /**
     * Declared as LinearLayout even though its id is rl_my_right. If the layout changes that
     * view's class, this declaration, the constructor parameter and the local in bind must all
     * change with it.
     */
    @NonNull
    public final LinearLayout myRightLayout;

    /**
     * Not found by id. bind casts the root view to RelativeLayout and passes it here, so this is
     * the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout myRootRow;

    @NonNull
    public final RelativeLayout onlineCustomerServiceRow;

    @NonNull
    public final RelativeLayout onlinePrivateManagerRow;

    /**
     * Bound from rlt_app_about_version. The rlt_ rows (appAboutVersionRow, imgAppAboutRow,
     * imgMoneyRecordRow, imgSettingDetailRow, rechargeRecordRow) keep an rlt prefix on their
     * constructor parameters.
     */
    @NonNull
    public final RelativeLayout appAboutVersionRow;

    @NonNull
    public final RelativeLayout imgAppAboutRow;

    @NonNull
    public final RelativeLayout imgMoneyRecordRow;

    @NonNull
    public final RelativeLayout imgSettingDetailRow;

    @NonNull
    public final RelativeLayout rechargeRecordRow;

    @NonNull
    public final RecyclerView aboutUsRecycler;

    @NonNull
    public final RecyclerView creditRecycler;

    /**
     * Bound from scroll_my_left, and it is the only ScrollView field. Its parameter name
     * scrollMyLeft follows the id.
     */
    @NonNull
    public final ScrollView myLeftScroll;

    @NonNull
    public final TextView aboutUsText;

    /**
     * Bound from tv_app_about. appAboutDetailText comes from the separate id tv_app_about_text, so
     * the two fields must not be swapped when editing the layout.
     */
    @NonNull
    public final TextView appAboutText;

    @NonNull
    public final TextView appAboutDetailText;

    @NonNull
    public final TextView appPushSwitchText;

    @NonNull
    public final TextView appVersionText;

    /**
     * Bound from the id tv_availble, spelled that way in the resources. Search for that spelling
     * when tracing this field into the layout.
     */
    @NonNull
    public final TextView availableText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView baseInformationText;

    @NonNull
    public final TextView closeAccountText;

    @NonNull
    public final TextView closeAccountLabelText;

    /**
     * Bound from tv_coupon_money_balance. The id with the extra _text suffix goes to
     * couponMoneyBalanceTitleText instead, and the common and special pairs below follow the same
     * pattern.
     */
    @NonNull
    public final TextView couponMoneyBalanceText;

    /**
     * Bound from tv_coupon_money_balance_text. In the coupon group, the _text suffix of the id
     * becomes TitleText in the field name.
     */
    @NonNull
    public final TextView couponMoneyBalanceTitleText;

    @NonNull
    public final TextView couponMoneyCommonBalanceText;

    @NonNull
    public final TextView couponMoneyCommonBalanceTitleText;

    @NonNull
    public final TextView couponMoneySpecialBalanceText;

    @NonNull
    public final TextView couponMoneySpecialBalanceTitleText;

    @NonNull
    public final TextView couponNextReturnText;

    @NonNull
    public final TextView currentLeverageCreateOrderText;

    @NonNull
    public final TextView currentStopProfitOrLossText;

    @NonNull
    public final TextView currentTradePlText;

    @NonNull
    public final TextView currentVersionText;

    @NonNull
    public final TextView customerServiceText;

    /**
     * An AppTextView, bound from tv_demo. The six AppTextView fields are demoText, eWalletText,
     * messageManageText, realText, redCustomerServiceText and redPrivateManagerText, and the
     * layout must declare that class at their ids while the other text fields need only a
     * TextView.
     */
    @NonNull
    public final AppTextView demoText;

    @NonNull
    public final TextView depositText;

    @NonNull
    public final AppTextView eWalletText;

    @NonNull
    public final TextView eWalletAmountUnclaimedText;

    @NonNull
    public final TextView eWalletEndTimeText;

    @NonNull
    public final TextView eWalletTopClaimedText;

    @NonNull
    public final TextView earnGuaranteeText;

    @NonNull
    public final TextView emptyCreditText;

    @NonNull
    public final TextView floatLossProfitText;

    @NonNull
    public final TextView floatingText;

    @NonNull
    public final TextView inviteFriendsText;

    @NonNull
    public final TextView languageDescText;

    @NonNull
    public final TextView languageSettingText;

    @NonNull
    public final TextView levelStatusLabelText;

    /**
     * Bound from tv_level_status_text. levelStatusLabelText comes from tv_level_status_label, and
     * the red dot for this group comes from red_level_status_label_label_title.
     */
    @NonNull
    public final TextView levelStatusText;

    @NonNull
    public final TextView leverageCreateOrderDescText;

    @NonNull
    public final TextView leverageCreateOrderTopText;

    @NonNull
    public final TextView logoutText;

    @NonNull
    public final TextView marginLevelText;

    @NonNull
    public final TextView marginProportionText;

    @NonNull
    public final TextView marginUsedText;

    @NonNull
    public final AppTextView messageManageText;

    @NonNull
    public final TextView messageSettingText;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView mobileLabelText;

    @NonNull
    public final TextView modifyEmailText;

    @NonNull
    public final TextView modifyEmailTitleText;

    @NonNull
    public final TextView modifyFvText;

    @NonNull
    public final TextView modifyFvBaseText;

    @NonNull
    public final TextView modifyFvBaseTitleText;

    @NonNull
    public final TextView modifyFvOtherText;

    @NonNull
    public final TextView modifyFvOtherTitleText;

    @NonNull
    public final TextView modifyFvPoiText;

    @NonNull
    public final TextView modifyFvPoiTitleText;

    @NonNull
    public final TextView modifyFvPorText;

    @NonNull
    public final TextView modifyFvPorTitleText;

    @NonNull
    public final TextView modifyFvSofText;

    @NonNull
    public final TextView modifyFvSofTitleText;

    @NonNull
    public final TextView modifyFvTitleText;

    @NonNull
    public final TextView modifyPasswordText;

    @NonNull
    public final TextView modifyPasswordLabelText;

    /**
     * Bound from tv_money_balance_text. Unlike the coupon group, the _text id here maps to a field
     * named plain Text, and no TitleText field exists for money balance.
     */
    @NonNull
    public final TextView moneyBalanceText;

    @NonNull
    public final TextView moneyFreeMarginText;

    @NonNull
    public final TextView moneyShowText;

    @NonNull
    public final TextView moneyTotalText;

    /**
     * Bound from tv_my_account. myAccountDetailText below comes from tv_my_account_text.
     */
    @NonNull
    public final TextView myAccountText;

    /**
     * Bound from tv_my_account_text. The _text suffix of the id is renamed to DetailText here.
     */
    @NonNull
    public final TextView myAccountDetailText;

    @NonNull
    public final TextView myHomeText;

    @NonNull
    public final TextView myMoneyDetailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView newVersionText;

    @NonNull
    public final TextView nickLabelText;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView occupyMarginText;

    @NonNull
    public final TextView otherRecordText;

    @NonNull
    public final TextView privateManagerText;

    @NonNull
    public final TextView pushDesText;

    @NonNull
    public final TextView quickFundText;

    @NonNull
    public final TextView quickInvestText;

    @NonNull
    public final AppTextView realText;

    @NonNull
    public final TextView rechargeRecordText;

    /**
     * An AppTextView, bound from tv_red_customer_service. It is distinct from customerServiceText,
     * which comes from tv_customer_service and is a plain TextView.
     */
    @NonNull
    public final AppTextView redCustomerServiceText;

    @NonNull
    public final AppTextView redPrivateManagerText;

    @NonNull
    public final TextView resetLeverageCreateOrderText;

    @NonNull
    public final TextView resetStopProfitOrLossText;

    @NonNull
    public final TextView resetTradePlText;

    @NonNull
    public final TextView setStopProfitOrLossDescText;

    @NonNull
    public final TextView setStopProfitOrLossTopText;

    @NonNull
    public final TextView tabCreditCommonText;

    @NonNull
    public final TextView tabCreditSpecialText;

    @NonNull
    public final TextView tipForBurstText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView tradePlDescText;

    @NonNull
    public final TextView tradePlTopText;

    @NonNull
    public final TextView tradeSettingText;

    /**
     * Bound from tv_user_tp. The name is used as the id spells it.
     */
    @NonNull
    public final TextView userTpText;

    @NonNull
    public final TextView withdrawRecordText;

    /**
     * An ImageView whose id, view_app_about_text, has neither an iv_ nor a tv_ prefix. The field
     * name appends Image to mark its type.
     */
    @NonNull
    public final ImageView appAboutTextImage;

    /**
     * Bound from view_line_poi, with linePorView below bound from view_line_por. Both are declared
     * as plain View.
     */
    @NonNull
    public final View linePoiView;

    @NonNull
    public final View linePorView;

    /**
     * Bound from view_red_my_money_detail, and redRechargeRecordView from
     * view_red_recharge_record. Unlike the RedDot fields, these red views come from view_ ids.
     */
    @NonNull
    public final View redMyMoneyDetailView;

    @NonNull
    public final View redRechargeRecordView;

    /**
     * Bound from view_tab_credit_common_underline, paired with tabCreditSpecialUnderline. They sit
     * beside the tab layouts tabCreditCommonLayout and tabCreditSpecialLayout.
     */
    @NonNull
    public final View tabCreditCommonUnderline;

    @NonNull
    public final View tabCreditSpecialUnderline;

    /**
     * Private, so within this class bind is its only caller. It does nothing but store the
     * arguments. The arguments are positional and many share a type, so the order in bind's call
     * must match this list exactly: swapping two TextView or LinearLayout arguments still compiles
     * but binds the wrong view to a field. Parameter names follow the resource ids, while the
     * field names differ, and the assignments below give the mapping.
     */
    private OptionMyBinding(@NonNull RelativeLayout rootView, @NonNull AppButton addDemoButton,
            @NonNull AppButton appPushSwitchButton, @NonNull AppButton buyCardButton,
            @NonNull AppButton depositButton, @NonNull AppButton withdrawButton,
            @NonNull ConstraintLayout inviteFriendsLayout, @NonNull FrameLayout aboutUsFrame,
            @NonNull FrameLayout appAboutFrame, @NonNull FrameLayout headPhotoFrame,
            @NonNull FrameLayout languageSettingFrame, @NonNull FrameLayout messageSettingFrame,
            @NonNull FrameLayout myRightRecordFrame, @NonNull FrameLayout tradeSettingFrame,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imgAppAbout,
            @NonNull ImageView imgEmptyHistory, @NonNull ImageView imgMoneyRecord,
            @NonNull ImageView imgPerson, @NonNull ImageView imgPersonCircle,
            @NonNull ImageView ivAboutIcon, @NonNull ImageView ivAppNewVersionTag,
            @NonNull ImageView ivCouponMoneyBalanceText,
            @NonNull ImageView ivCouponMoneyCommonBalanceText,
            @NonNull ImageView ivCouponMoneySpecialBalanceText, @NonNull ImageView ivFloatLossProfit,
            @NonNull ImageView ivInviteFriendsRed, @NonNull ImageView ivLevelStatus,
            @NonNull ImageView ivMarginProportion, @NonNull ImageView ivMeHelp,
            @NonNull ImageView ivMePrivateManager, @NonNull ImageView ivMessageManageTag,
            @NonNull ImageView ivMobile, @NonNull ImageView ivModifyEmail,
            @NonNull ImageView ivModifyFv, @NonNull ImageView ivModifyFvBase,
            @NonNull ImageView ivModifyFvOther, @NonNull ImageView ivModifyFvPoi,
            @NonNull ImageView ivModifyFvPor, @NonNull ImageView ivModifyFvSof,
            @NonNull ImageView ivMoneyBalanceText, @NonNull ImageView ivMoneyFreeMarginText,
            @NonNull ImageView ivMoneyTotalText, @NonNull ImageView ivOccupyMargin,
            @NonNull ImageView ivQuickFund, @NonNull ImageView ivSettingDetail,
            @NonNull ImageView ivSettingTag, @NonNull ImageView ivTipForBurst,
            @NonNull LinearLayout llAccountRealOrDemo, @NonNull LinearLayout llAppAbout,
            @NonNull LinearLayout llBaseInformation, @NonNull LinearLayout llCloseAccount,
            @NonNull LinearLayout llCoupon, @NonNull LinearLayout llCreditBottom,
            @NonNull LinearLayout llEWalletUnclaimed, @NonNull LinearLayout llEmptyCredit,
            @NonNull LinearLayout llEmptyHistory, @NonNull LinearLayout llHideAppAbout,
            @NonNull LinearLayout llHideRecord, @NonNull TintLinearLayout llInfo,
            @NonNull LinearLayout llInfoBottom, @NonNull LinearLayout llLevelStatus,
            @NonNull View llLevelStatusLine, @NonNull LinearLayout llLeverageCreateOrder,
            @NonNull LinearLayout llManage, @NonNull LinearLayout llModifyFvMore,
            @NonNull LinearLayout llModifyPsd, @NonNull TintLinearLayout llMyAccount,
            @NonNull LinearLayout llMyLeft, @NonNull LinearLayout llMyMoneyDetail,
            @NonNull LinearLayout llNickName, @NonNull LinearLayout llRealAndDemo,
            @NonNull LinearLayout llSetStopProfitOrLoss, @NonNull LinearLayout llTabCreditCommon,
            @NonNull LinearLayout llTabCreditSpecial, @NonNull LinearLayout llTradePl,
            @NonNull PullToRefreshExListView pullRefreshRecordList,
            @NonNull RecyclerView recyclerLanguageSetting, @NonNull RecyclerView recyclerSwitchList,
            @NonNull View redBaseInformation, @NonNull View redLevelStatusLabelLabelTitle,
            @NonNull View redMobileLabelTitle, @NonNull View redModifyEmailTitle,
            @NonNull View redModifyFvBase, @NonNull View redModifyFvOther,
            @NonNull View redModifyFvPoi, @NonNull View redModifyFvPor,
            @NonNull View redModifyFvSof, @NonNull View redModifyFvTitle,
            @NonNull View redModifyPasswordLabelTitle, @NonNull RelativeLayout rlAppPushSwitch,
            @NonNull RelativeLayout rlBaseInformation, @NonNull RelativeLayout rlHeadPhoto,
            @NonNull RelativeLayout rlMessageSetting, @NonNull RelativeLayout rlModifyEmail,
            @NonNull RelativeLayout rlModifyFv, @NonNull RelativeLayout rlModifyFvBase,
            @NonNull RelativeLayout rlModifyFvOther, @NonNull RelativeLayout rlModifyFvPoi,
            @NonNull RelativeLayout rlModifyFvPor, @NonNull RelativeLayout rlModifyFvSof,
            @NonNull RelativeLayout rlMy, @NonNull LinearLayout rlMyRight,
            @NonNull RelativeLayout rlMyRoot, @NonNull RelativeLayout rlOnlineCustomerService,
            @NonNull RelativeLayout rlOnlinePrivateManager, @NonNull RelativeLayout rltAppAboutVersion,
            @NonNull RelativeLayout rltImgAppAbout, @NonNull RelativeLayout rltImgMoneyRecord,
            @NonNull RelativeLayout rltImgSettingDetail, @NonNull RelativeLayout rltRechargeRecord,
            @NonNull RecyclerView rvAboutUs, @NonNull RecyclerView rvCredit,
            @NonNull ScrollView scrollMyLeft, @NonNull TextView tvAboutUs,
            @NonNull TextView tvAppAbout, @NonNull TextView tvAppAboutText,
            @NonNull TextView tvAppPushSwitch, @NonNull TextView tvAppVersion,
            @NonNull TextView tvAvailble, @NonNull TextView tvBalance,
            @NonNull TextView tvBaseInformation, @NonNull TextView tvCloseAccount,
            @NonNull TextView tvCloseAccountLabel, @NonNull TextView tvCouponMoneyBalance,
            @NonNull TextView tvCouponMoneyBalanceText,
            @NonNull TextView tvCouponMoneyCommonBalance,
            @NonNull TextView tvCouponMoneyCommonBalanceText,
            @NonNull TextView tvCouponMoneySpecialBalance,
            @NonNull TextView tvCouponMoneySpecialBalanceText,
            @NonNull TextView tvCouponNextReturn, @NonNull TextView tvCurrentLeverageCreateOrder,
            @NonNull TextView tvCurrentStopProfitOrLoss, @NonNull TextView tvCurrentTradePl,
            @NonNull TextView tvCurrentVersion, @NonNull TextView tvCustomerService,
            @NonNull AppTextView tvDemo, @NonNull TextView tvDeposit, @NonNull AppTextView tvEWallet,
            @NonNull TextView tvEWalletAmountUnclaimed, @NonNull TextView tvEWalletEndTime,
            @NonNull TextView tvEWalletTopClaimed, @NonNull TextView tvEarnGuarantee,
            @NonNull TextView tvEmptyCredit, @NonNull TextView tvFloatLossProfit,
            @NonNull TextView tvFloating, @NonNull TextView tvInviteFriends,
            @NonNull TextView tvLanguageDesc, @NonNull TextView tvLanguageSetting,
            @NonNull TextView tvLevelStatusLabel, @NonNull TextView tvLevelStatusText,
            @NonNull TextView tvLeverageCreateOrderDesc,
            @NonNull TextView tvLeverageCreateOrderTop, @NonNull TextView tvLogout,
            @NonNull TextView tvMarginLevel, @NonNull TextView tvMarginProportion,
            @NonNull TextView tvMarginUsed, @NonNull AppTextView tvMessageManage,
            @NonNull TextView tvMessageSetting, @NonNull TextView tvMobile,
            @NonNull TextView tvMobileLabel, @NonNull TextView tvModifyEmail,
            @NonNull TextView tvModifyEmailTitle, @NonNull TextView tvModifyFv,
            @NonNull TextView tvModifyFvBase, @NonNull TextView tvModifyFvBaseTitle,
            @NonNull TextView tvModifyFvOther, @NonNull TextView tvModifyFvOtherTitle,
            @NonNull TextView tvModifyFvPoi, @NonNull TextView tvModifyFvPoiTitle,
            @NonNull TextView tvModifyFvPor, @NonNull TextView tvModifyFvPorTitle,
            @NonNull TextView tvModifyFvSof, @NonNull TextView tvModifyFvSofTitle,
            @NonNull TextView tvModifyFvTitle, @NonNull TextView tvModifyPassword,
            @NonNull TextView tvModifyPasswordLabel, @NonNull TextView tvMoneyBalanceText,
            @NonNull TextView tvMoneyFreeMarginText, @NonNull TextView tvMoneyShow,
            @NonNull TextView tvMoneyTotalText, @NonNull TextView tvMyAccount,
            @NonNull TextView tvMyAccountText, @NonNull TextView tvMyHome,
            @NonNull TextView tvMyMoneyDetail, @NonNull TextView tvName,
            @NonNull TextView tvNewVersion, @NonNull TextView tvNickLabel,
            @NonNull TextView tvNickName, @NonNull TextView tvOccupyMargin,
            @NonNull TextView tvOtherRecord, @NonNull TextView tvPrivateManager,
            @NonNull TextView tvPushDes, @NonNull TextView tvQuickFund,
            @NonNull TextView tvQuickInvest, @NonNull AppTextView tvReal,
            @NonNull TextView tvRechargeRecord, @NonNull AppTextView tvRedCustomerService,
            @NonNull AppTextView tvRedPrivateManager, @NonNull TextView tvResetLeverageCreateOrder,
            @NonNull TextView tvResetStopProfitOrLoss, @NonNull TextView tvResetTradePl,
            @NonNull TextView tvSetStopProfitOrLossDesc,
            @NonNull TextView tvSetStopProfitOrLossTop, @NonNull TextView tvTabCreditCommon,
            @NonNull TextView tvTabCreditSpecial, @NonNull TextView tvTipForBurst,
            @NonNull TextView tvTips, @NonNull TextView tvTradePlDesc,
            @NonNull TextView tvTradePlTop, @NonNull TextView tvTradeSetting,
            @NonNull TextView tvUserTp, @NonNull TextView tvWithdrawRecord,
            @NonNull ImageView viewAppAboutText, @NonNull View viewLinePoi,
            @NonNull View viewLinePor, @NonNull View viewRedMyMoneyDetail,
            @NonNull View viewRedRechargeRecord, @NonNull View viewTabCreditCommonUnderline,
            @NonNull View viewTabCreditSpecialUnderline) {
        // bind passes the same cast root here and as rlMyRoot, so rootView and myRootRow alias one
        // object.
        this.rootView = rootView;
        this.addDemoButton = addDemoButton;
        this.appPushSwitchButton = appPushSwitchButton;
        this.buyCardButton = buyCardButton;
        this.depositButton = depositButton;
        this.withdrawButton = withdrawButton;
        this.inviteFriendsLayout = inviteFriendsLayout;
        this.aboutUsFrame = aboutUsFrame;
        this.appAboutFrame = appAboutFrame;
        this.headPhotoFrame = headPhotoFrame;
        this.languageSettingFrame = languageSettingFrame;
        this.messageSettingFrame = messageSettingFrame;
        this.myRightRecordFrame = myRightRecordFrame;
        this.tradeSettingFrame = tradeSettingFrame;
        this.frameLayout = frameLayout;
        this.imgAppAbout = imgAppAbout;
        this.imgEmptyHistory = imgEmptyHistory;
        this.imgMoneyRecord = imgMoneyRecord;
        this.imgPerson = imgPerson;
        this.imgPersonCircle = imgPersonCircle;
        this.ivAboutIcon = ivAboutIcon;
        this.ivAppNewVersionTag = ivAppNewVersionTag;
        this.ivCouponMoneyBalanceText = ivCouponMoneyBalanceText;
        this.ivCouponMoneyCommonBalanceText = ivCouponMoneyCommonBalanceText;
        this.ivCouponMoneySpecialBalanceText = ivCouponMoneySpecialBalanceText;
        this.ivFloatLossProfit = ivFloatLossProfit;
        this.ivInviteFriendsRed = ivInviteFriendsRed;
        this.ivLevelStatus = ivLevelStatus;
        this.ivMarginProportion = ivMarginProportion;
        this.ivMeHelp = ivMeHelp;
        this.ivMePrivateManager = ivMePrivateManager;
        this.ivMessageManageTag = ivMessageManageTag;
        this.ivMobile = ivMobile;
        this.ivModifyEmail = ivModifyEmail;
        this.ivModifyFv = ivModifyFv;
        this.ivModifyFvBase = ivModifyFvBase;
        this.ivModifyFvOther = ivModifyFvOther;
        this.ivModifyFvPoi = ivModifyFvPoi;
        this.ivModifyFvPor = ivModifyFvPor;
        this.ivModifyFvSof = ivModifyFvSof;
        this.ivMoneyBalanceText = ivMoneyBalanceText;
        this.ivMoneyFreeMarginText = ivMoneyFreeMarginText;
        this.ivMoneyTotalText = ivMoneyTotalText;
        this.ivOccupyMargin = ivOccupyMargin;
        this.ivQuickFund = ivQuickFund;
        this.ivSettingDetail = ivSettingDetail;
        this.ivSettingTag = ivSettingTag;
        this.ivTipForBurst = ivTipForBurst;
        // From here on the parameters are named after ll_ ids. Each one is stored in a field that
        // drops the ll prefix and adds Layout, for example llCoupon into couponLayout.
        this.accountRealOrDemoLayout = llAccountRealOrDemo;
        this.appAboutLayout = llAppAbout;
        this.baseInformationLayout = llBaseInformation;
        this.closeAccountLayout = llCloseAccount;
        this.couponLayout = llCoupon;
        this.creditBottomLayout = llCreditBottom;
        this.eWalletUnclaimedLayout = llEWalletUnclaimed;
        this.emptyCreditLayout = llEmptyCredit;
        this.emptyHistoryLayout = llEmptyHistory;
        this.hideAppAboutLayout = llHideAppAbout;
        this.hideRecordLayout = llHideRecord;
        // llInfo is a TintLinearLayout, matching the narrower type of the infoLayout field.
        this.infoLayout = llInfo;
        this.infoBottomLayout = llInfoBottom;
        this.levelStatusLayout = llLevelStatus;
        // llLevelStatusLine is typed as View, so levelStatusLine carries no LinearLayout methods
        // despite its id prefix.
        this.levelStatusLine = llLevelStatusLine;
        this.leverageCreateOrderLayout = llLeverageCreateOrder;
        this.manageLayout = llManage;
        this.modifyFvMoreLayout = llModifyFvMore;
        this.modifyPsdLayout = llModifyPsd;
        this.myAccountLayout = llMyAccount;
        this.myLeftLayout = llMyLeft;
        this.myMoneyDetailLayout = llMyMoneyDetail;
        this.nickNameLayout = llNickName;
        this.realAndDemoLayout = llRealAndDemo;
        this.setStopProfitOrLossLayout = llSetStopProfitOrLoss;
        this.tabCreditCommonLayout = llTabCreditCommon;
        this.tabCreditSpecialLayout = llTabCreditSpecial;
        this.tradePlLayout = llTradePl;
        this.pullRefreshRecordList = pullRefreshRecordList;
        // The recycler_ parameters move the recycler word to the end of the field name, for
        // example recyclerSwitchList into switchListRecycler.
        this.languageSettingRecycler = recyclerLanguageSetting;
        this.switchListRecycler = recyclerSwitchList;
        // The red_ parameters become fields ending in RedDot. The doubled label in
        // redLevelStatusLabelLabelTitle collapses to levelStatusLabelRedDot.
        this.baseInformationRedDot = redBaseInformation;
        this.levelStatusLabelRedDot = redLevelStatusLabelLabelTitle;
        this.mobileLabelRedDot = redMobileLabelTitle;
        this.modifyEmailRedDot = redModifyEmailTitle;
        this.modifyFvBaseRedDot = redModifyFvBase;
        this.modifyFvOtherRedDot = redModifyFvOther;
        this.modifyFvPoiRedDot = redModifyFvPoi;
        this.modifyFvPorRedDot = redModifyFvPor;
        this.modifyFvSofRedDot = redModifyFvSof;
        this.modifyFvTitleRedDot = redModifyFvTitle;
        this.modifyPasswordLabelRedDot = redModifyPasswordLabelTitle;
        // The rl_ parameters become fields ending in Row, for example rlModifyFvSof into
        // modifyFvSofRow.
        this.appPushSwitchRow = rlAppPushSwitch;
        this.baseInformationRow = rlBaseInformation;
        this.headPhotoRow = rlHeadPhoto;
        this.messageSettingRow = rlMessageSetting;
        this.modifyEmailRow = rlModifyEmail;
        this.modifyFvRow = rlModifyFv;
        this.modifyFvBaseRow = rlModifyFvBase;
        this.modifyFvOtherRow = rlModifyFvOther;
        this.modifyFvPoiRow = rlModifyFvPoi;
        this.modifyFvPorRow = rlModifyFvPor;
        this.modifyFvSofRow = rlModifyFvSof;
        this.myRow = rlMy;
        // rlMyRight is a LinearLayout, so the field keeps the Layout suffix rather than Row.
        this.myRightLayout = rlMyRight;
        // rlMyRoot is the cast root view rather than a looked-up child, so this field equals
        // rootView.
        this.myRootRow = rlMyRoot;
        this.onlineCustomerServiceRow = rlOnlineCustomerService;
        this.onlinePrivateManagerRow = rlOnlinePrivateManager;
        // The rlt_ parameters also become Row fields, for example rltRechargeRecord into
        // rechargeRecordRow.
        this.appAboutVersionRow = rltAppAboutVersion;
        this.imgAppAboutRow = rltImgAppAbout;
        this.imgMoneyRecordRow = rltImgMoneyRecord;
        this.imgSettingDetailRow = rltImgSettingDetail;
        this.rechargeRecordRow = rltRechargeRecord;
        this.aboutUsRecycler = rvAboutUs;
        this.creditRecycler = rvCredit;
        this.myLeftScroll = scrollMyLeft;
        // The tv_ parameters become fields ending in Text, with the prefix dropped, for example
        // tvAboutUs into aboutUsText.
        this.aboutUsText = tvAboutUs;
        this.appAboutText = tvAppAbout;
        // tvAppAboutText comes from tv_app_about_text and is stored as appAboutDetailText, which
        // keeps it apart from appAboutText.
        this.appAboutDetailText = tvAppAboutText;
        this.appPushSwitchText = tvAppPushSwitch;
        this.appVersionText = tvAppVersion;
        // The parameter keeps the id's spelling, tvAvailble, while the field is availableText.
        this.availableText = tvAvailble;
        this.balanceText = tvBalance;
        this.baseInformationText = tvBaseInformation;
        this.closeAccountText = tvCloseAccount;
        this.closeAccountLabelText = tvCloseAccountLabel;
        // The coupon parameters without _text go to the Text fields, and those with _text go to
        // the TitleText fields. For example, tvCouponMoneyBalance goes to couponMoneyBalanceText
        // and tvCouponMoneyBalanceText to couponMoneyBalanceTitleText.
        this.couponMoneyBalanceText = tvCouponMoneyBalance;
        this.couponMoneyBalanceTitleText = tvCouponMoneyBalanceText;
        this.couponMoneyCommonBalanceText = tvCouponMoneyCommonBalance;
        this.couponMoneyCommonBalanceTitleText = tvCouponMoneyCommonBalanceText;
        this.couponMoneySpecialBalanceText = tvCouponMoneySpecialBalance;
        this.couponMoneySpecialBalanceTitleText = tvCouponMoneySpecialBalanceText;
        this.couponNextReturnText = tvCouponNextReturn;
        this.currentLeverageCreateOrderText = tvCurrentLeverageCreateOrder;
        this.currentStopProfitOrLossText = tvCurrentStopProfitOrLoss;
        this.currentTradePlText = tvCurrentTradePl;
        this.currentVersionText = tvCurrentVersion;
        this.customerServiceText = tvCustomerService;
        this.demoText = tvDemo;
        this.depositText = tvDeposit;
        this.eWalletText = tvEWallet;
        this.eWalletAmountUnclaimedText = tvEWalletAmountUnclaimed;
        this.eWalletEndTimeText = tvEWalletEndTime;
        this.eWalletTopClaimedText = tvEWalletTopClaimed;
        this.earnGuaranteeText = tvEarnGuarantee;
        this.emptyCreditText = tvEmptyCredit;
        this.floatLossProfitText = tvFloatLossProfit;
        this.floatingText = tvFloating;
        this.inviteFriendsText = tvInviteFriends;
        this.languageDescText = tvLanguageDesc;
        this.languageSettingText = tvLanguageSetting;
        this.levelStatusLabelText = tvLevelStatusLabel;
        this.levelStatusText = tvLevelStatusText;
        this.leverageCreateOrderDescText = tvLeverageCreateOrderDesc;
        this.leverageCreateOrderTopText = tvLeverageCreateOrderTop;
        this.logoutText = tvLogout;
        this.marginLevelText = tvMarginLevel;
        this.marginProportionText = tvMarginProportion;
        this.marginUsedText = tvMarginUsed;
        this.messageManageText = tvMessageManage;
        this.messageSettingText = tvMessageSetting;
        this.mobileText = tvMobile;
        this.mobileLabelText = tvMobileLabel;
        this.modifyEmailText = tvModifyEmail;
        this.modifyEmailTitleText = tvModifyEmailTitle;
        this.modifyFvText = tvModifyFv;
        this.modifyFvBaseText = tvModifyFvBase;
        this.modifyFvBaseTitleText = tvModifyFvBaseTitle;
        this.modifyFvOtherText = tvModifyFvOther;
        this.modifyFvOtherTitleText = tvModifyFvOtherTitle;
        this.modifyFvPoiText = tvModifyFvPoi;
        this.modifyFvPoiTitleText = tvModifyFvPoiTitle;
        this.modifyFvPorText = tvModifyFvPor;
        this.modifyFvPorTitleText = tvModifyFvPorTitle;
        this.modifyFvSofText = tvModifyFvSof;
        this.modifyFvSofTitleText = tvModifyFvSofTitle;
        this.modifyFvTitleText = tvModifyFvTitle;
        this.modifyPasswordText = tvModifyPassword;
        this.modifyPasswordLabelText = tvModifyPasswordLabel;
        // tvMoneyBalanceText maps to moneyBalanceText. It does not map to a TitleText field,
        // unlike the coupon parameters with the same suffix.
        this.moneyBalanceText = tvMoneyBalanceText;
        this.moneyFreeMarginText = tvMoneyFreeMarginText;
        this.moneyShowText = tvMoneyShow;
        this.moneyTotalText = tvMoneyTotalText;
        this.myAccountText = tvMyAccount;
        // tvMyAccountText is stored as myAccountDetailText, since myAccountText already holds
        // tvMyAccount.
        this.myAccountDetailText = tvMyAccountText;
        this.myHomeText = tvMyHome;
        this.myMoneyDetailText = tvMyMoneyDetail;
        this.nameText = tvName;
        this.newVersionText = tvNewVersion;
        this.nickLabelText = tvNickLabel;
        this.nickNameText = tvNickName;
        this.occupyMarginText = tvOccupyMargin;
        this.otherRecordText = tvOtherRecord;
        this.privateManagerText = tvPrivateManager;
        this.pushDesText = tvPushDes;
        this.quickFundText = tvQuickFund;
        this.quickInvestText = tvQuickInvest;
        this.realText = tvReal;
        this.rechargeRecordText = tvRechargeRecord;
        this.redCustomerServiceText = tvRedCustomerService;
        this.redPrivateManagerText = tvRedPrivateManager;
        this.resetLeverageCreateOrderText = tvResetLeverageCreateOrder;
        this.resetStopProfitOrLossText = tvResetStopProfitOrLoss;
        this.resetTradePlText = tvResetTradePl;
        this.setStopProfitOrLossDescText = tvSetStopProfitOrLossDesc;
        this.setStopProfitOrLossTopText = tvSetStopProfitOrLossTop;
        this.tabCreditCommonText = tvTabCreditCommon;
        this.tabCreditSpecialText = tvTabCreditSpecial;
        this.tipForBurstText = tvTipForBurst;
        this.tipsText = tvTips;
        this.tradePlDescText = tvTradePlDesc;
        this.tradePlTopText = tvTradePlTop;
        this.tradeSettingText = tvTradeSetting;
        this.userTpText = tvUserTp;
        this.withdrawRecordText = tvWithdrawRecord;
        // viewAppAboutText is an ImageView and is stored as appAboutTextImage. The remaining view_
        // parameters are plain Views.
        this.appAboutTextImage = viewAppAboutText;
        this.linePoiView = viewLinePoi;
        this.linePorView = viewLinePor;
        this.redMyMoneyDetailView = viewRedMyMoneyDetail;
        this.redRechargeRecordView = viewRedRechargeRecord;
        this.tabCreditCommonUnderline = viewTabCreditCommonUnderline;
        this.tabCreditSpecialUnderline = viewTabCreditSpecialUnderline;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
     * class without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the same object as myRootRow, because bind passes the one cast root into both
        // constructor slots.
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root has no parent and the caller
     * must add getRoot to a container itself. With a null parent, LayoutInflater has no parent
     * from which to build layout params for the root element's layout attributes.
     */
    @NonNull
    public static OptionMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is supplied, it is passed to LayoutInflater even if attachToParent is false,
     * so the root gets layout params matching that parent. Attaching, when asked for, is done
     * separately by addView.
     */
    @NonNull
    public static OptionMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case. LayoutInflater returns the parent rather
        // than the new root when it attaches, so this keeps root pointing at the layout's own
        // root, which bind needs.
        View root = inflater.inflate(R.layout.frag_option_my, parent, false);
        // Passing true requires a non-null parent, or parent.addView throws NullPointerException
        // before bind runs. The view is attached before bind checks for required children, so a
        // NullPointerException from bind leaves the inflated root already added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required child surfaces here as the NullPointerException thrown at the end
        // of bind.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the required ids, whether it came from the inflate
     * overloads or from the caller. The root itself must be a RelativeLayout, or the casts inside
     * throw ClassCastException. When bind returns, each field filled by lookup is non-null.
     */
    @NonNull
    public static OptionMyBinding bind(@NonNull View rootView) {
        // 任一必需子视图缺失时跳出，按其资源名抛出异常
        int id;
        // A labelled block rather than separate checks: each failed lookup breaks out of it,
        // skipping the return at its end and landing on the throw below. id is declared outside
        // the block so the throw can read the id of the lookup that failed. For example, if
        // btn_add_demo, btn_app_push_switch and btn_buy_card are found but btn_deposit is not, id
        // holds R.id.btn_deposit when the break fires.
        missingId: {
            // id is set before each lookup, so at any break it names the view just searched for,
            // not an earlier one.
            id = R.id.btn_add_demo;
            // findChildViewById is generic, and the cast to the declared type happens on this
            // assignment. A view of the wrong class at this id throws ClassCastException here
            // rather than the missing-view NullPointerException.
            AppButton addDemoButton = ViewBindings.findChildViewById(rootView, id);
            if (addDemoButton == null) {
                break missingId;
            }

            id = R.id.btn_app_push_switch;
            AppButton appPushSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (appPushSwitchButton == null) {
                break missingId;
            }

            id = R.id.btn_buy_card;
            AppButton buyCardButton = ViewBindings.findChildViewById(rootView, id);
            if (buyCardButton == null) {
                break missingId;
            }

            id = R.id.btn_deposit;
            AppButton depositButton = ViewBindings.findChildViewById(rootView, id);
            if (depositButton == null) {
                break missingId;
            }

            id = R.id.btn_withdraw;
            AppButton withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                break missingId;
            }

            id = R.id.cl_invite_friends;
            // The lookup is typed as ConstraintLayout, so that class, or a subclass, must sit at
            // cl_invite_friends in the layout.
            ConstraintLayout inviteFriendsLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsLayout == null) {
                break missingId;
            }

            id = R.id.fl_about_us;
            FrameLayout aboutUsFrame = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsFrame == null) {
                break missingId;
            }

            id = R.id.fl_app_about;
            FrameLayout appAboutFrame = ViewBindings.findChildViewById(rootView, id);
            if (appAboutFrame == null) {
                break missingId;
            }

            id = R.id.fl_head_photo;
            FrameLayout headPhotoFrame = ViewBindings.findChildViewById(rootView, id);
            if (headPhotoFrame == null) {
                break missingId;
            }

            id = R.id.fl_language_setting;
            FrameLayout languageSettingFrame = ViewBindings.findChildViewById(rootView, id);
            if (languageSettingFrame == null) {
                break missingId;
            }

            id = R.id.fl_message_setting;
            FrameLayout messageSettingFrame = ViewBindings.findChildViewById(rootView, id);
            if (messageSettingFrame == null) {
                break missingId;
            }

            id = R.id.fl_my_right_record;
            FrameLayout myRightRecordFrame = ViewBindings.findChildViewById(rootView, id);
            if (myRightRecordFrame == null) {
                break missingId;
            }

            id = R.id.fl_trade_setting;
            FrameLayout tradeSettingFrame = ViewBindings.findChildViewById(rootView, id);
            if (tradeSettingFrame == null) {
                break missingId;
            }

            id = R.id.framelayout;
            // The id here is framelayout, with no fl_ prefix, unlike the frame lookups before it.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.img_app_about;
            ImageView imgAppAbout = ViewBindings.findChildViewById(rootView, id);
            if (imgAppAbout == null) {
                break missingId;
            }

            id = R.id.img_empty_history;
            ImageView imgEmptyHistory = ViewBindings.findChildViewById(rootView, id);
            if (imgEmptyHistory == null) {
                break missingId;
            }

            id = R.id.img_money_record;
            ImageView imgMoneyRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgMoneyRecord == null) {
                break missingId;
            }

            id = R.id.img_person;
            ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
            if (imgPerson == null) {
                break missingId;
            }

            id = R.id.img_person_circle;
            ImageView imgPersonCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgPersonCircle == null) {
                break missingId;
            }

            id = R.id.iv_about_icon;
            ImageView ivAboutIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAboutIcon == null) {
                break missingId;
            }

            id = R.id.iv_app_new_version_tag;
            ImageView ivAppNewVersionTag = ViewBindings.findChildViewById(rootView, id);
            if (ivAppNewVersionTag == null) {
                break missingId;
            }

            id = R.id.iv_coupon_money_balance_text;
            // Although the id ends in _text, the result is typed as ImageView, and the TextView
            // with the tv_ version of this id is found later.
            ImageView ivCouponMoneyBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponMoneyBalanceText == null) {
                break missingId;
            }

            id = R.id.iv_coupon_money_common_balance_text;
            ImageView ivCouponMoneyCommonBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponMoneyCommonBalanceText == null) {
                break missingId;
            }

            id = R.id.iv_coupon_money_special_balance_text;
            ImageView ivCouponMoneySpecialBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponMoneySpecialBalanceText == null) {
                break missingId;
            }

            id = R.id.iv_float_loss_profit;
            ImageView ivFloatLossProfit = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatLossProfit == null) {
                break missingId;
            }

            id = R.id.iv_invite_friends_red;
            ImageView ivInviteFriendsRed = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteFriendsRed == null) {
                break missingId;
            }

            id = R.id.iv_level_status;
            ImageView ivLevelStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelStatus == null) {
                break missingId;
            }

            id = R.id.iv_margin_proportion;
            ImageView ivMarginProportion = ViewBindings.findChildViewById(rootView, id);
            if (ivMarginProportion == null) {
                break missingId;
            }

            id = R.id.iv_me_help;
            ImageView ivMeHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivMeHelp == null) {
                break missingId;
            }

            id = R.id.iv_me_private_manager;
            ImageView ivMePrivateManager = ViewBindings.findChildViewById(rootView, id);
            if (ivMePrivateManager == null) {
                break missingId;
            }

            id = R.id.iv_message_manage_tag;
            ImageView ivMessageManageTag = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageManageTag == null) {
                break missingId;
            }

            id = R.id.iv_mobile;
            ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
            if (ivMobile == null) {
                break missingId;
            }

            id = R.id.iv_modify_email;
            ImageView ivModifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivModifyEmail == null) {
                break missingId;
            }

            id = R.id.iv_modify_fv;
            ImageView ivModifyFv = ViewBindings.findChildViewById(rootView, id);
            if (ivModifyFv == null) {
                break missingId;
            }

            id = R.id.iv_modify_fv_base;
            ImageView ivModifyFvBase = ViewBindings.findChildViewById(rootView, id);
            if (ivModifyFvBase == null) {
                break missingId;
            }

            id = R.id.iv_modify_fv_other;
            ImageView ivModifyFvOther = ViewBindings.findChildViewById(rootView, id);
            if (ivModifyFvOther == null) {
                break missingId;
            }

            id = R.id.iv_modify_fv_poi;
            ImageView ivModifyFvPoi = ViewBindings.findChildViewById(rootView, id);
            if (ivModifyFvPoi == null) {
                break missingId;
            }

            id = R.id.iv_modify_fv_por;
            ImageView ivModifyFvPor = ViewBindings.findChildViewById(rootView, id);
            if (ivModifyFvPor == null) {
                break missingId;
            }

            id = R.id.iv_modify_fv_sof;
            ImageView ivModifyFvSof = ViewBindings.findChildViewById(rootView, id);
            if (ivModifyFvSof == null) {
                break missingId;
            }

            id = R.id.iv_money_balance_text;
            ImageView ivMoneyBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (ivMoneyBalanceText == null) {
                break missingId;
            }

            id = R.id.iv_money_free_margin_text;
            ImageView ivMoneyFreeMarginText = ViewBindings.findChildViewById(rootView, id);
            if (ivMoneyFreeMarginText == null) {
                break missingId;
            }

            id = R.id.iv_money_total_text;
            ImageView ivMoneyTotalText = ViewBindings.findChildViewById(rootView, id);
            if (ivMoneyTotalText == null) {
                break missingId;
            }

            id = R.id.iv_occupy_margin;
            ImageView ivOccupyMargin = ViewBindings.findChildViewById(rootView, id);
            if (ivOccupyMargin == null) {
                break missingId;
            }

            id = R.id.iv_quick_fund;
            ImageView ivQuickFund = ViewBindings.findChildViewById(rootView, id);
            if (ivQuickFund == null) {
                break missingId;
            }

            id = R.id.iv_setting_detail;
            ImageView ivSettingDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingDetail == null) {
                break missingId;
            }

            id = R.id.iv_setting_tag;
            ImageView ivSettingTag = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingTag == null) {
                break missingId;
            }

            id = R.id.iv_tip_for_burst;
            ImageView ivTipForBurst = ViewBindings.findChildViewById(rootView, id);
            if (ivTipForBurst == null) {
                break missingId;
            }

            id = R.id.ll_account_real_or_demo;
            // The first of the LinearLayout lookups. Each of these assigns into LinearLayout,
            // except ll_info and ll_my_account, which are typed as TintLinearLayout.
            LinearLayout llAccountRealOrDemo = ViewBindings.findChildViewById(rootView, id);
            if (llAccountRealOrDemo == null) {
                break missingId;
            }

            id = R.id.ll_app_about;
            LinearLayout llAppAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAppAbout == null) {
                break missingId;
            }

            id = R.id.ll_base_information;
            LinearLayout llBaseInformation = ViewBindings.findChildViewById(rootView, id);
            if (llBaseInformation == null) {
                break missingId;
            }

            id = R.id.ll_close_account;
            LinearLayout llCloseAccount = ViewBindings.findChildViewById(rootView, id);
            if (llCloseAccount == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ll_credit_bottom;
            LinearLayout llCreditBottom = ViewBindings.findChildViewById(rootView, id);
            if (llCreditBottom == null) {
                break missingId;
            }

            id = R.id.ll_e_wallet_unclaimed;
            LinearLayout llEWalletUnclaimed = ViewBindings.findChildViewById(rootView, id);
            if (llEWalletUnclaimed == null) {
                break missingId;
            }

            id = R.id.ll_empty_credit;
            LinearLayout llEmptyCredit = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyCredit == null) {
                break missingId;
            }

            id = R.id.ll_empty_history;
            LinearLayout llEmptyHistory = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyHistory == null) {
                break missingId;
            }

            id = R.id.ll_hide_app_about;
            LinearLayout llHideAppAbout = ViewBindings.findChildViewById(rootView, id);
            if (llHideAppAbout == null) {
                break missingId;
            }

            id = R.id.ll_hide_record;
            LinearLayout llHideRecord = ViewBindings.findChildViewById(rootView, id);
            if (llHideRecord == null) {
                break missingId;
            }

            id = R.id.ll_info;
            // Typed as TintLinearLayout, so a plain LinearLayout at ll_info would throw
            // ClassCastException on this assignment.
            TintLinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_info_bottom;
            LinearLayout llInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (llInfoBottom == null) {
                break missingId;
            }

            id = R.id.ll_level_status;
            LinearLayout llLevelStatus = ViewBindings.findChildViewById(rootView, id);
            if (llLevelStatus == null) {
                break missingId;
            }

            id = R.id.ll_level_status_line;
            // Typed as View, so this lookup only checks that ll_level_status_line exists, not what
            // class it is.
            View llLevelStatusLine = ViewBindings.findChildViewById(rootView, id);
            if (llLevelStatusLine == null) {
                break missingId;
            }

            id = R.id.ll_leverage_create_order;
            LinearLayout llLeverageCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (llLeverageCreateOrder == null) {
                break missingId;
            }

            id = R.id.ll_manage;
            LinearLayout llManage = ViewBindings.findChildViewById(rootView, id);
            if (llManage == null) {
                break missingId;
            }

            id = R.id.ll_modify_fv_more;
            LinearLayout llModifyFvMore = ViewBindings.findChildViewById(rootView, id);
            if (llModifyFvMore == null) {
                break missingId;
            }

            id = R.id.ll_modify_psd;
            LinearLayout llModifyPsd = ViewBindings.findChildViewById(rootView, id);
            if (llModifyPsd == null) {
                break missingId;
            }

            id = R.id.ll_my_account;
            // The second TintLinearLayout lookup. The layout must keep that class at
            // ll_my_account.
            TintLinearLayout llMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (llMyAccount == null) {
                break missingId;
            }

            id = R.id.ll_my_left;
            LinearLayout llMyLeft = ViewBindings.findChildViewById(rootView, id);
            if (llMyLeft == null) {
                break missingId;
            }

            id = R.id.ll_my_money_detail;
            LinearLayout llMyMoneyDetail = ViewBindings.findChildViewById(rootView, id);
            if (llMyMoneyDetail == null) {
                break missingId;
            }

            id = R.id.ll_nick_name;
            LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
            if (llNickName == null) {
                break missingId;
            }

            id = R.id.ll_real_and_demo;
            LinearLayout llRealAndDemo = ViewBindings.findChildViewById(rootView, id);
            if (llRealAndDemo == null) {
                break missingId;
            }

            id = R.id.ll_set_stop_profit_or_loss;
            LinearLayout llSetStopProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
            if (llSetStopProfitOrLoss == null) {
                break missingId;
            }

            id = R.id.ll_tab_credit_common;
            LinearLayout llTabCreditCommon = ViewBindings.findChildViewById(rootView, id);
            if (llTabCreditCommon == null) {
                break missingId;
            }

            id = R.id.ll_tab_credit_special;
            LinearLayout llTabCreditSpecial = ViewBindings.findChildViewById(rootView, id);
            if (llTabCreditSpecial == null) {
                break missingId;
            }

            id = R.id.ll_trade_pl;
            LinearLayout llTradePl = ViewBindings.findChildViewById(rootView, id);
            if (llTradePl == null) {
                break missingId;
            }

            id = R.id.pull_refresh_record_list;
            // The result is typed as PullToRefreshExListView, so the layout must declare that
            // class at pull_refresh_record_list.
            PullToRefreshExListView pullRefreshRecordList = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshRecordList == null) {
                break missingId;
            }

            id = R.id.recycler_language_setting;
            RecyclerView recyclerLanguageSetting = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanguageSetting == null) {
                break missingId;
            }

            id = R.id.recycler_switch_list;
            RecyclerView recyclerSwitchList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSwitchList == null) {
                break missingId;
            }

            id = R.id.red_base_information;
            // The red_ lookups are all typed as View and only fail when the id is absent below the
            // root.
            View redBaseInformation = ViewBindings.findChildViewById(rootView, id);
            if (redBaseInformation == null) {
                break missingId;
            }

            id = R.id.red_level_status_label_label_title;
            // The id really contains label twice; a layout renaming it to a single label would
            // break here with the missing-view exception.
            View redLevelStatusLabelLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (redLevelStatusLabelLabelTitle == null) {
                break missingId;
            }

            id = R.id.red_mobile_label_title;
            View redMobileLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (redMobileLabelTitle == null) {
                break missingId;
            }

            id = R.id.red_modify_email_title;
            View redModifyEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (redModifyEmailTitle == null) {
                break missingId;
            }

            id = R.id.red_modify_fv_base;
            View redModifyFvBase = ViewBindings.findChildViewById(rootView, id);
            if (redModifyFvBase == null) {
                break missingId;
            }

            id = R.id.red_modify_fv_other;
            View redModifyFvOther = ViewBindings.findChildViewById(rootView, id);
            if (redModifyFvOther == null) {
                break missingId;
            }

            id = R.id.red_modify_fv_poi;
            View redModifyFvPoi = ViewBindings.findChildViewById(rootView, id);
            if (redModifyFvPoi == null) {
                break missingId;
            }

            id = R.id.red_modify_fv_por;
            View redModifyFvPor = ViewBindings.findChildViewById(rootView, id);
            if (redModifyFvPor == null) {
                break missingId;
            }

            id = R.id.red_modify_fv_sof;
            View redModifyFvSof = ViewBindings.findChildViewById(rootView, id);
            if (redModifyFvSof == null) {
                break missingId;
            }

            id = R.id.red_modify_fv_title;
            View redModifyFvTitle = ViewBindings.findChildViewById(rootView, id);
            if (redModifyFvTitle == null) {
                break missingId;
            }

            id = R.id.red_modify_password_label_title;
            View redModifyPasswordLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (redModifyPasswordLabelTitle == null) {
                break missingId;
            }

            id = R.id.rl_app_push_switch;
            // The rl_ lookups are typed as RelativeLayout, except rl_my_right further down.
            RelativeLayout rlAppPushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rlAppPushSwitch == null) {
                break missingId;
            }

            id = R.id.rl_base_information;
            RelativeLayout rlBaseInformation = ViewBindings.findChildViewById(rootView, id);
            if (rlBaseInformation == null) {
                break missingId;
            }

            id = R.id.rl_head_photo;
            RelativeLayout rlHeadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlHeadPhoto == null) {
                break missingId;
            }

            id = R.id.rl_message_setting;
            RelativeLayout rlMessageSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlMessageSetting == null) {
                break missingId;
            }

            id = R.id.rl_modify_email;
            RelativeLayout rlModifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyEmail == null) {
                break missingId;
            }

            id = R.id.rl_modify_fv;
            RelativeLayout rlModifyFv = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyFv == null) {
                break missingId;
            }

            id = R.id.rl_modify_fv_base;
            RelativeLayout rlModifyFvBase = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyFvBase == null) {
                break missingId;
            }

            id = R.id.rl_modify_fv_other;
            RelativeLayout rlModifyFvOther = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyFvOther == null) {
                break missingId;
            }

            id = R.id.rl_modify_fv_poi;
            RelativeLayout rlModifyFvPoi = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyFvPoi == null) {
                break missingId;
            }

            id = R.id.rl_modify_fv_por;
            RelativeLayout rlModifyFvPor = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyFvPor == null) {
                break missingId;
            }

            id = R.id.rl_modify_fv_sof;
            RelativeLayout rlModifyFvSof = ViewBindings.findChildViewById(rootView, id);
            if (rlModifyFvSof == null) {
                break missingId;
            }

            id = R.id.rl_my;
            RelativeLayout rlMy = ViewBindings.findChildViewById(rootView, id);
            if (rlMy == null) {
                break missingId;
            }

            id = R.id.rl_my_right;
            // Typed as LinearLayout despite the rl_ prefix, so a RelativeLayout at rl_my_right
            // would throw ClassCastException here.
            LinearLayout rlMyRight = ViewBindings.findChildViewById(rootView, id);
            if (rlMyRight == null) {
                break missingId;
            }

            // The root is cast instead of looked up, and it needs no null check. Because this cast
            // runs only after the lookups above have succeeded, a layout that is missing an
            // earlier view and also has a non-RelativeLayout root reports the missing view rather
            // than the cast failure.
            RelativeLayout rlMyRoot = (RelativeLayout) rootView;

            id = R.id.rl_online_customer_service;
            RelativeLayout rlOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (rlOnlineCustomerService == null) {
                break missingId;
            }

            id = R.id.rl_online_private_manager;
            RelativeLayout rlOnlinePrivateManager = ViewBindings.findChildViewById(rootView, id);
            if (rlOnlinePrivateManager == null) {
                break missingId;
            }

            id = R.id.rlt_app_about_version;
            // The rlt_ lookups follow, and they are also typed as RelativeLayout.
            RelativeLayout rltAppAboutVersion = ViewBindings.findChildViewById(rootView, id);
            if (rltAppAboutVersion == null) {
                break missingId;
            }

            id = R.id.rlt_img_app_about;
            RelativeLayout rltImgAppAbout = ViewBindings.findChildViewById(rootView, id);
            if (rltImgAppAbout == null) {
                break missingId;
            }

            id = R.id.rlt_img_money_record;
            RelativeLayout rltImgMoneyRecord = ViewBindings.findChildViewById(rootView, id);
            if (rltImgMoneyRecord == null) {
                break missingId;
            }

            id = R.id.rlt_img_setting_detail;
            RelativeLayout rltImgSettingDetail = ViewBindings.findChildViewById(rootView, id);
            if (rltImgSettingDetail == null) {
                break missingId;
            }

            id = R.id.rlt_recharge_record;
            RelativeLayout rltRechargeRecord = ViewBindings.findChildViewById(rootView, id);
            if (rltRechargeRecord == null) {
                break missingId;
            }

            id = R.id.rv_about_us;
            RecyclerView rvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (rvAboutUs == null) {
                break missingId;
            }

            id = R.id.rv_credit;
            RecyclerView rvCredit = ViewBindings.findChildViewById(rootView, id);
            if (rvCredit == null) {
                break missingId;
            }

            id = R.id.scroll_my_left;
            // This is the only ScrollView lookup, from scroll_my_left.
            ScrollView scrollMyLeft = ViewBindings.findChildViewById(rootView, id);
            if (scrollMyLeft == null) {
                break missingId;
            }

            id = R.id.tv_about_us;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_app_about;
            TextView tvAppAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAppAbout == null) {
                break missingId;
            }

            id = R.id.tv_app_about_text;
            TextView tvAppAboutText = ViewBindings.findChildViewById(rootView, id);
            if (tvAppAboutText == null) {
                break missingId;
            }

            id = R.id.tv_app_push_switch;
            TextView tvAppPushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvAppPushSwitch == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_availble;
            // The id is spelled tv_availble, so a layout that used any other spelling would fail
            // here with the missing-view exception.
            TextView tvAvailble = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailble == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_base_information;
            TextView tvBaseInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseInformation == null) {
                break missingId;
            }

            id = R.id.tv_close_account;
            TextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseAccount == null) {
                break missingId;
            }

            id = R.id.tv_close_account_label;
            TextView tvCloseAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseAccountLabel == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money_balance;
            TextView tvCouponMoneyBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoneyBalance == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money_balance_text;
            // This TextView id ends in _text and feeds couponMoneyBalanceTitleText, while the
            // ImageView with the iv_ version of the id was found earlier.
            TextView tvCouponMoneyBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoneyBalanceText == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money_common_balance;
            TextView tvCouponMoneyCommonBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoneyCommonBalance == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money_common_balance_text;
            TextView tvCouponMoneyCommonBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoneyCommonBalanceText == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money_special_balance;
            TextView tvCouponMoneySpecialBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoneySpecialBalance == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money_special_balance_text;
            TextView tvCouponMoneySpecialBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMoneySpecialBalanceText == null) {
                break missingId;
            }

            id = R.id.tv_coupon_next_return;
            TextView tvCouponNextReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponNextReturn == null) {
                break missingId;
            }

            id = R.id.tv_current_leverage_create_order;
            TextView tvCurrentLeverageCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLeverageCreateOrder == null) {
                break missingId;
            }

            id = R.id.tv_current_stop_profit_or_loss;
            TextView tvCurrentStopProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStopProfitOrLoss == null) {
                break missingId;
            }

            id = R.id.tv_current_trade_pl;
            TextView tvCurrentTradePl = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTradePl == null) {
                break missingId;
            }

            id = R.id.tv_current_version;
            TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVersion == null) {
                break missingId;
            }

            id = R.id.tv_customer_service;
            TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_demo;
            // Typed as AppTextView. The lookups for tv_e_wallet, tv_message_manage, tv_real,
            // tv_red_customer_service and tv_red_private_manager use that type too, so a plain
            // TextView at those ids throws ClassCastException.
            AppTextView tvDemo = ViewBindings.findChildViewById(rootView, id);
            if (tvDemo == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_e_wallet;
            AppTextView tvEWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvEWallet == null) {
                break missingId;
            }

            id = R.id.tv_e_wallet_amount_unclaimed;
            TextView tvEWalletAmountUnclaimed = ViewBindings.findChildViewById(rootView, id);
            if (tvEWalletAmountUnclaimed == null) {
                break missingId;
            }

            id = R.id.tv_e_wallet_end_time;
            TextView tvEWalletEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEWalletEndTime == null) {
                break missingId;
            }

            id = R.id.tv_e_wallet_top_claimed;
            TextView tvEWalletTopClaimed = ViewBindings.findChildViewById(rootView, id);
            if (tvEWalletTopClaimed == null) {
                break missingId;
            }

            id = R.id.tv_earn_guarantee;
            TextView tvEarnGuarantee = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnGuarantee == null) {
                break missingId;
            }

            id = R.id.tv_empty_credit;
            TextView tvEmptyCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyCredit == null) {
                break missingId;
            }

            id = R.id.tv_float_loss_profit;
            TextView tvFloatLossProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvFloatLossProfit == null) {
                break missingId;
            }

            id = R.id.tv_floating;
            TextView tvFloating = ViewBindings.findChildViewById(rootView, id);
            if (tvFloating == null) {
                break missingId;
            }

            id = R.id.tv_invite_friends;
            TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteFriends == null) {
                break missingId;
            }

            id = R.id.tv_language_desc;
            TextView tvLanguageDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageDesc == null) {
                break missingId;
            }

            id = R.id.tv_language_setting;
            TextView tvLanguageSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageSetting == null) {
                break missingId;
            }

            id = R.id.tv_level_status_label;
            TextView tvLevelStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelStatusLabel == null) {
                break missingId;
            }

            id = R.id.tv_level_status_text;
            TextView tvLevelStatusText = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelStatusText == null) {
                break missingId;
            }

            id = R.id.tv_leverage_create_order_desc;
            TextView tvLeverageCreateOrderDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLeverageCreateOrderDesc == null) {
                break missingId;
            }

            id = R.id.tv_leverage_create_order_top;
            TextView tvLeverageCreateOrderTop = ViewBindings.findChildViewById(rootView, id);
            if (tvLeverageCreateOrderTop == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_margin_level;
            TextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginLevel == null) {
                break missingId;
            }

            id = R.id.tv_margin_proportion;
            TextView tvMarginProportion = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginProportion == null) {
                break missingId;
            }

            id = R.id.tv_margin_used;
            TextView tvMarginUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginUsed == null) {
                break missingId;
            }

            id = R.id.tv_message_manage;
            AppTextView tvMessageManage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageManage == null) {
                break missingId;
            }

            id = R.id.tv_message_setting;
            TextView tvMessageSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageSetting == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_mobile_label;
            TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileLabel == null) {
                break missingId;
            }

            id = R.id.tv_modify_email;
            TextView tvModifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyEmail == null) {
                break missingId;
            }

            id = R.id.tv_modify_email_title;
            TextView tvModifyEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv;
            TextView tvModifyFv = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFv == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_base;
            TextView tvModifyFvBase = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvBase == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_base_title;
            TextView tvModifyFvBaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvBaseTitle == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_other;
            TextView tvModifyFvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvOther == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_other_title;
            TextView tvModifyFvOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvOtherTitle == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_poi;
            TextView tvModifyFvPoi = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvPoi == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_poi_title;
            TextView tvModifyFvPoiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvPoiTitle == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_por;
            TextView tvModifyFvPor = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvPor == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_por_title;
            TextView tvModifyFvPorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvPorTitle == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_sof;
            TextView tvModifyFvSof = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvSof == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_sof_title;
            TextView tvModifyFvSofTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvSofTitle == null) {
                break missingId;
            }

            id = R.id.tv_modify_fv_title;
            TextView tvModifyFvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyFvTitle == null) {
                break missingId;
            }

            id = R.id.tv_modify_password;
            TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyPassword == null) {
                break missingId;
            }

            id = R.id.tv_modify_password_label;
            TextView tvModifyPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyPasswordLabel == null) {
                break missingId;
            }

            id = R.id.tv_money_balance_text;
            // This _text id feeds moneyBalanceText and not a TitleText field, unlike the coupon
            // ids.
            TextView tvMoneyBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyBalanceText == null) {
                break missingId;
            }

            id = R.id.tv_money_free_margin_text;
            TextView tvMoneyFreeMarginText = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyFreeMarginText == null) {
                break missingId;
            }

            id = R.id.tv_money_show;
            TextView tvMoneyShow = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyShow == null) {
                break missingId;
            }

            id = R.id.tv_money_total_text;
            TextView tvMoneyTotalText = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyTotalText == null) {
                break missingId;
            }

            id = R.id.tv_my_account;
            TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAccount == null) {
                break missingId;
            }

            id = R.id.tv_my_account_text;
            // Kept separate from tv_my_account above. The parameter tvMyAccountText becomes
            // myAccountDetailText.
            TextView tvMyAccountText = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAccountText == null) {
                break missingId;
            }

            id = R.id.tv_my_home;
            TextView tvMyHome = ViewBindings.findChildViewById(rootView, id);
            if (tvMyHome == null) {
                break missingId;
            }

            id = R.id.tv_my_money_detail;
            TextView tvMyMoneyDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMyMoneyDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new_version;
            TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvNewVersion == null) {
                break missingId;
            }

            id = R.id.tv_nick_label;
            TextView tvNickLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNickLabel == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_occupy_margin;
            TextView tvOccupyMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvOccupyMargin == null) {
                break missingId;
            }

            id = R.id.tv_other_record;
            TextView tvOtherRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherRecord == null) {
                break missingId;
            }

            id = R.id.tv_private_manager;
            TextView tvPrivateManager = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateManager == null) {
                break missingId;
            }

            id = R.id.tv_push_des;
            TextView tvPushDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPushDes == null) {
                break missingId;
            }

            id = R.id.tv_quick_fund;
            TextView tvQuickFund = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickFund == null) {
                break missingId;
            }

            id = R.id.tv_quick_invest;
            TextView tvQuickInvest = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickInvest == null) {
                break missingId;
            }

            id = R.id.tv_real;
            AppTextView tvReal = ViewBindings.findChildViewById(rootView, id);
            if (tvReal == null) {
                break missingId;
            }

            id = R.id.tv_recharge_record;
            TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRecord == null) {
                break missingId;
            }

            id = R.id.tv_red_customer_service;
            AppTextView tvRedCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvRedCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_red_private_manager;
            AppTextView tvRedPrivateManager = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPrivateManager == null) {
                break missingId;
            }

            id = R.id.tv_reset_leverage_create_order;
            TextView tvResetLeverageCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvResetLeverageCreateOrder == null) {
                break missingId;
            }

            id = R.id.tv_reset_stop_profit_or_loss;
            TextView tvResetStopProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvResetStopProfitOrLoss == null) {
                break missingId;
            }

            id = R.id.tv_reset_trade_pl;
            TextView tvResetTradePl = ViewBindings.findChildViewById(rootView, id);
            if (tvResetTradePl == null) {
                break missingId;
            }

            id = R.id.tv_set_stop_profit_or_loss_desc;
            TextView tvSetStopProfitOrLossDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSetStopProfitOrLossDesc == null) {
                break missingId;
            }

            id = R.id.tv_set_stop_profit_or_loss_top;
            TextView tvSetStopProfitOrLossTop = ViewBindings.findChildViewById(rootView, id);
            if (tvSetStopProfitOrLossTop == null) {
                break missingId;
            }

            id = R.id.tv_tab_credit_common;
            TextView tvTabCreditCommon = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCreditCommon == null) {
                break missingId;
            }

            id = R.id.tv_tab_credit_special;
            TextView tvTabCreditSpecial = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCreditSpecial == null) {
                break missingId;
            }

            id = R.id.tv_tip_for_burst;
            TextView tvTipForBurst = ViewBindings.findChildViewById(rootView, id);
            if (tvTipForBurst == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_trade_pl_desc;
            TextView tvTradePlDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTradePlDesc == null) {
                break missingId;
            }

            id = R.id.tv_trade_pl_top;
            TextView tvTradePlTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTradePlTop == null) {
                break missingId;
            }

            id = R.id.tv_trade_setting;
            TextView tvTradeSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeSetting == null) {
                break missingId;
            }

            id = R.id.tv_user_tp;
            TextView tvUserTp = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTp == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_record;
            TextView tvWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawRecord == null) {
                break missingId;
            }

            id = R.id.view_app_about_text;
            // Typed as ImageView even though the id has a view_ prefix. The other view_ lookups
            // below are plain View.
            ImageView viewAppAboutText = ViewBindings.findChildViewById(rootView, id);
            if (viewAppAboutText == null) {
                break missingId;
            }

            id = R.id.view_line_poi;
            View viewLinePoi = ViewBindings.findChildViewById(rootView, id);
            if (viewLinePoi == null) {
                break missingId;
            }

            id = R.id.view_line_por;
            View viewLinePor = ViewBindings.findChildViewById(rootView, id);
            if (viewLinePor == null) {
                break missingId;
            }

            id = R.id.view_red_my_money_detail;
            View viewRedMyMoneyDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewRedMyMoneyDetail == null) {
                break missingId;
            }

            id = R.id.view_red_recharge_record;
            View viewRedRechargeRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewRedRechargeRecord == null) {
                break missingId;
            }

            id = R.id.view_tab_credit_common_underline;
            View viewTabCreditCommonUnderline = ViewBindings.findChildViewById(rootView, id);
            if (viewTabCreditCommonUnderline == null) {
                break missingId;
            }

            id = R.id.view_tab_credit_special_underline;
            // The last lookup. Passing this check means the lookups for every id above succeeded,
            // and control reaches the return.
            View viewTabCreditSpecialUnderline = ViewBindings.findChildViewById(rootView, id);
            if (viewTabCreditSpecialUnderline == null) {
                break missingId;
            }

            // Casts the root again for the first argument and passes rlMyRoot among the rest, so
            // the instance holds the root in two fields. The arguments follow the constructor's
            // parameter order one for one, and since many share a type, any reordering must be
            // mirrored there.
            return new OptionMyBinding((RelativeLayout) rootView, addDemoButton, appPushSwitchButton,
                    buyCardButton, depositButton, withdrawButton, inviteFriendsLayout, aboutUsFrame,
                    appAboutFrame, headPhotoFrame, languageSettingFrame, messageSettingFrame,
                    myRightRecordFrame, tradeSettingFrame, frameLayout, imgAppAbout, imgEmptyHistory,
                    imgMoneyRecord, imgPerson, imgPersonCircle, ivAboutIcon, ivAppNewVersionTag,
                    ivCouponMoneyBalanceText, ivCouponMoneyCommonBalanceText,
                    ivCouponMoneySpecialBalanceText, ivFloatLossProfit, ivInviteFriendsRed,
                    ivLevelStatus, ivMarginProportion, ivMeHelp, ivMePrivateManager,
                    ivMessageManageTag, ivMobile, ivModifyEmail, ivModifyFv, ivModifyFvBase,
                    ivModifyFvOther, ivModifyFvPoi, ivModifyFvPor, ivModifyFvSof, ivMoneyBalanceText,
                    ivMoneyFreeMarginText, ivMoneyTotalText, ivOccupyMargin, ivQuickFund,
                    ivSettingDetail, ivSettingTag, ivTipForBurst, llAccountRealOrDemo, llAppAbout,
                    llBaseInformation, llCloseAccount, llCoupon, llCreditBottom, llEWalletUnclaimed,
                    llEmptyCredit, llEmptyHistory, llHideAppAbout, llHideRecord, llInfo, llInfoBottom,
                    llLevelStatus, llLevelStatusLine, llLeverageCreateOrder, llManage, llModifyFvMore,
                    llModifyPsd, llMyAccount, llMyLeft, llMyMoneyDetail, llNickName, llRealAndDemo,
                    llSetStopProfitOrLoss, llTabCreditCommon, llTabCreditSpecial, llTradePl,
                    pullRefreshRecordList, recyclerLanguageSetting, recyclerSwitchList, redBaseInformation,
                    redLevelStatusLabelLabelTitle, redMobileLabelTitle, redModifyEmailTitle,
                    redModifyFvBase, redModifyFvOther, redModifyFvPoi, redModifyFvPor, redModifyFvSof,
                    redModifyFvTitle, redModifyPasswordLabelTitle, rlAppPushSwitch, rlBaseInformation,
                    rlHeadPhoto, rlMessageSetting, rlModifyEmail, rlModifyFv, rlModifyFvBase,
                    rlModifyFvOther, rlModifyFvPoi, rlModifyFvPor, rlModifyFvSof, rlMy, rlMyRight,
                    rlMyRoot, rlOnlineCustomerService, rlOnlinePrivateManager, rltAppAboutVersion,
                    rltImgAppAbout, rltImgMoneyRecord, rltImgSettingDetail, rltRechargeRecord,
                    rvAboutUs, rvCredit, scrollMyLeft, tvAboutUs, tvAppAbout, tvAppAboutText,
                    tvAppPushSwitch, tvAppVersion, tvAvailble, tvBalance, tvBaseInformation,
                    tvCloseAccount, tvCloseAccountLabel, tvCouponMoneyBalance, tvCouponMoneyBalanceText,
                    tvCouponMoneyCommonBalance, tvCouponMoneyCommonBalanceText,
                    tvCouponMoneySpecialBalance, tvCouponMoneySpecialBalanceText, tvCouponNextReturn,
                    tvCurrentLeverageCreateOrder, tvCurrentStopProfitOrLoss, tvCurrentTradePl,
                    tvCurrentVersion, tvCustomerService, tvDemo, tvDeposit, tvEWallet,
                    tvEWalletAmountUnclaimed, tvEWalletEndTime, tvEWalletTopClaimed, tvEarnGuarantee,
                    tvEmptyCredit, tvFloatLossProfit, tvFloating, tvInviteFriends, tvLanguageDesc,
                    tvLanguageSetting, tvLevelStatusLabel, tvLevelStatusText, tvLeverageCreateOrderDesc,
                    tvLeverageCreateOrderTop, tvLogout, tvMarginLevel, tvMarginProportion, tvMarginUsed,
                    tvMessageManage, tvMessageSetting, tvMobile, tvMobileLabel, tvModifyEmail,
                    tvModifyEmailTitle, tvModifyFv, tvModifyFvBase, tvModifyFvBaseTitle, tvModifyFvOther,
                    tvModifyFvOtherTitle, tvModifyFvPoi, tvModifyFvPoiTitle, tvModifyFvPor,
                    tvModifyFvPorTitle, tvModifyFvSof, tvModifyFvSofTitle, tvModifyFvTitle,
                    tvModifyPassword, tvModifyPasswordLabel, tvMoneyBalanceText, tvMoneyFreeMarginText,
                    tvMoneyShow, tvMoneyTotalText, tvMyAccount, tvMyAccountText, tvMyHome,
                    tvMyMoneyDetail, tvName, tvNewVersion, tvNickLabel, tvNickName, tvOccupyMargin,
                    tvOtherRecord, tvPrivateManager, tvPushDes, tvQuickFund, tvQuickInvest, tvReal,
                    tvRechargeRecord, tvRedCustomerService, tvRedPrivateManager,
                    tvResetLeverageCreateOrder, tvResetStopProfitOrLoss, tvResetTradePl,
                    tvSetStopProfitOrLossDesc, tvSetStopProfitOrLossTop, tvTabCreditCommon,
                    tvTabCreditSpecial, tvTipForBurst, tvTips, tvTradePlDesc, tvTradePlTop,
                    tvTradeSetting, tvUserTp, tvWithdrawRecord, viewAppAboutText, viewLinePoi,
                    viewLinePor, viewRedMyMoneyDetail, viewRedRechargeRecord, viewTabCreditCommonUnderline,
                    viewTabCreditSpecialUnderline);
        }
        // Reached only through a break, since the block ends in a return. getResourceName gives
        // the name in package:type/entry form, so the btn_deposit example above yields a message
        // ending in the package name, then :id/btn_deposit.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException whose message carries the
        // resource name, which names the view to look for in the layout XML.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

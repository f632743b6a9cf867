/*
 * Gives typed, direct access to the views of the act_account_level layout. inflate builds the view
 * tree from that layout resource. bind walks the tree, looking up each required child by resource
 * id. The private constructor then stores the 52 found views and the root in final fields. Both
 * inflate overloads end in bind, and bind is the only path to the constructor, so every instance
 * holds a non-null reference in each field. If the layout lacks any expected id, bind throws a
 * NullPointerException naming the first missing id rather than returning a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Implementing ViewBinding lets code that knows only that interface still reach the root through
 * getRoot. The class is final and its constructor private, so every instance comes from bind.
 */
public final class AccountLevelBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out by getRoot. bind casts the view it
   * receives to LinearLayout and stores it here, so this is the same object that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields below are public and final: each is assigned once in the constructor and can't
   * be reseated, though the views themselves stay mutable. bind matches each field to the
   * snake-case id of the same name, for example ivIconMyPrivilege to R.id.iv_icon_my_privilege;
   * gobackView and scrollview keep their names unchanged.
   */
  @NonNull
  public final ImageView gobackView;

  @NonNull
  public final ImageView ivIconMyPrivilege;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final LinearLayout llMyPrivilege;

  @NonNull
  public final LinearLayout llTradeInfo;

  @NonNull
  public final LinearLayout llUpgradationRange;

  /**
   * The progress bars, like every field here, are only located by id; nothing in this class sets
   * their range or progress.
   */
  @NonNull
  public final ProgressBar progressBarRechargeAmount;

  @NonNull
  public final ProgressBar progressBarTradeAmount;

  @NonNull
  public final ProgressBar progressBarTradeCount;

  /**
   * The recycler views are bound without an adapter or layout manager, and a RecyclerView shows no
   * items until code elsewhere supplies both.
   */
  @NonNull
  public final RecyclerView recyclerLevelTab;

  @NonNull
  public final RecyclerView recyclerMyPrivilege;

  @NonNull
  public final RecyclerView recyclerNextPrivilege;

  @NonNull
  public final RelativeLayout rltAccumulateTradeAmount;

  @NonNull
  public final RelativeLayout rltAccumulateTradeCount;

  /**
   * Fields typed RCRelativeLayout, and the AppTextView fields further down, need the layout
   * element under that id to be that class or a subclass, because bind casts each lookup result to
   * the field's type.
   */
  @NonNull
  public final RCRelativeLayout rltAccumulateTradeCountAsk;

  @NonNull
  public final RelativeLayout rltAskPrivilege;

  @NonNull
  public final RelativeLayout rltHead;

  @NonNull
  public final RelativeLayout rltLevelTag;

  @NonNull
  public final RelativeLayout rltMyPrivilege;

  @NonNull
  public final RelativeLayout rltNextPrivilege;

  @NonNull
  public final RCRelativeLayout rltRechargeAsk;

  @NonNull
  public final RelativeLayout rltRechargeAskAmount;

  @NonNull
  public final RCRelativeLayout rltUpgradationContent;

  @NonNull
  public final RCRelativeLayout rltUpgradationLevel;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAccountLevelText;

  @NonNull
  public final TextView tvAccumulateTradeAmount;

  @NonNull
  public final TextView tvAccumulateTradeAmountHint;

  @NonNull
  public final TextView tvAccumulateTradeCount;

  @NonNull
  public final TextView tvAccumulateTradeCountHint;

  @NonNull
  public final TextView tvAccumulateTradeTargetAmountHint;

  @NonNull
  public final TextView tvAccumulateTradeTargetCountHint;

  @NonNull
  public final TextView tvAskPrivilege;

  @NonNull
  public final TextView tvHintRechargeAmount;

  @NonNull
  public final TextView tvHintTradeAmount;

  @NonNull
  public final TextView tvHintTradeCount;

  @NonNull
  public final TextView tvLevelNumberText;

  @NonNull
  public final TextView tvLevelStatusText;

  /**
   * Typed AppTextView rather than TextView, as are tvRecharge and tvTrade. Turning the layout
   * element for this id into a plain TextView would make the lookup in bind fail with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AppTextView tvLevelUpgradation;

  @NonNull
  public final TextView tvMyPrivilege;

  @NonNull
  public final TextView tvNextPrivilege;

  @NonNull
  public final AppTextView tvRecharge;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeAsk;

  @NonNull
  public final TextView tvRechargeAskAmount;

  @NonNull
  public final TextView tvRechargeAskTargetAmount;

  @NonNull
  public final AppTextView tvTrade;

  @NonNull
  public final TextView tvTradeAmount;

  @NonNull
  public final TextView tvTradeCount;

  /**
   * The three description views are separate fields rather than a list. Adding a fourth means
   * adding a field, a constructor parameter, an assignment and a lookup step in bind.
   */
  @NonNull
  public final TextView tvUpgradationDesc1;

  @NonNull
  public final TextView tvUpgradationDesc2;

  @NonNull
  public final TextView tvUpgradationDesc3;

  /**
   * Takes the root and all 52 child views in field declaration order and only stores them, with no
   * null checks of its own; it relies on bind having rejected any missing view first. Many
   * parameters share the type TextView, so the compiler can't catch two swapped arguments. When
   * views are added or removed, this parameter list and the call in bind must change together.
   */
  private AccountLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView gobackView,
      @NonNull ImageView ivIconMyPrivilege, @NonNull ImageView ivLevelIcon,
      @NonNull LinearLayout llMyPrivilege, @NonNull LinearLayout llTradeInfo,
      @NonNull LinearLayout llUpgradationRange, @NonNull ProgressBar progressBarRechargeAmount,
      @NonNull ProgressBar progressBarTradeAmount, @NonNull ProgressBar progressBarTradeCount,
      @NonNull RecyclerView recyclerLevelTab, @NonNull RecyclerView recyclerMyPrivilege,
      @NonNull RecyclerView recyclerNextPrivilege, @NonNull RelativeLayout rltAccumulateTradeAmount,
      @NonNull RelativeLayout rltAccumulateTradeCount,
      @NonNull RCRelativeLayout rltAccumulateTradeCountAsk, @NonNull RelativeLayout rltAskPrivilege,
      @NonNull RelativeLayout rltHead, @NonNull RelativeLayout rltLevelTag,
      @NonNull RelativeLayout rltMyPrivilege, @NonNull RelativeLayout rltNextPrivilege,
      @NonNull RCRelativeLayout rltRechargeAsk, @NonNull RelativeLayout rltRechargeAskAmount,
      @NonNull RCRelativeLayout rltUpgradationContent,
      @NonNull RCRelativeLayout rltUpgradationLevel, @NonNull ScrollView scrollview,
      @NonNull TextView tvAccountLevelText, @NonNull TextView tvAccumulateTradeAmount,
      @NonNull TextView tvAccumulateTradeAmountHint, @NonNull TextView tvAccumulateTradeCount,
      @NonNull TextView tvAccumulateTradeCountHint,
      @NonNull TextView tvAccumulateTradeTargetAmountHint,
      @NonNull TextView tvAccumulateTradeTargetCountHint, @NonNull TextView tvAskPrivilege,
      @NonNull TextView tvHintRechargeAmount, @NonNull TextView tvHintTradeAmount,
      @NonNull TextView tvHintTradeCount, @NonNull TextView tvLevelNumberText,
      @NonNull TextView tvLevelStatusText, @NonNull AppTextView tvLevelUpgradation,
      @NonNull TextView tvMyPrivilege, @NonNull TextView tvNextPrivilege,
      @NonNull AppTextView tvRecharge, @NonNull TextView tvRechargeAmount,
      @NonNull TextView tvRechargeAsk, @NonNull TextView tvRechargeAskAmount,
      @NonNull TextView tvRechargeAskTargetAmount, @NonNull AppTextView tvTrade,
      @NonNull TextView tvTradeAmount, @NonNull TextView tvTradeCount,
      @NonNull TextView tvUpgradationDesc1, @NonNull TextView tvUpgradationDesc2,
      @NonNull TextView tvUpgradationDesc3) {
    this.rootView = rootView;
    this.gobackView = gobackView;
    this.ivIconMyPrivilege = ivIconMyPrivilege;
    this.ivLevelIcon = ivLevelIcon;
    this.llMyPrivilege = llMyPrivilege;
    this.llTradeInfo = llTradeInfo;
    this.llUpgradationRange = llUpgradationRange;
    this.progressBarRechargeAmount = progressBarRechargeAmount;
    this.progressBarTradeAmount = progressBarTradeAmount;
    this.progressBarTradeCount = progressBarTradeCount;
    this.recyclerLevelTab = recyclerLevelTab;
    this.recyclerMyPrivilege = recyclerMyPrivilege;
    this.recyclerNextPrivilege = recyclerNextPrivilege;
    this.rltAccumulateTradeAmount = rltAccumulateTradeAmount;
    this.rltAccumulateTradeCount = rltAccumulateTradeCount;
    this.rltAccumulateTradeCountAsk = rltAccumulateTradeCountAsk;
    this.rltAskPrivilege = rltAskPrivilege;
    this.rltHead = rltHead;
    this.rltLevelTag = rltLevelTag;
    this.rltMyPrivilege = rltMyPrivilege;
    this.rltNextPrivilege = rltNextPrivilege;
    this.rltRechargeAsk = rltRechargeAsk;
    this.rltRechargeAskAmount = rltRechargeAskAmount;
    this.rltUpgradationContent = rltUpgradationContent;
    this.rltUpgradationLevel = rltUpgradationLevel;
    this.scrollview = scrollview;
    this.tvAccountLevelText = tvAccountLevelText;
    this.tvAccumulateTradeAmount = tvAccumulateTradeAmount;
    this.tvAccumulateTradeAmountHint = tvAccumulateTradeAmountHint;
    this.tvAccumulateTradeCount = tvAccumulateTradeCount;
    this.tvAccumulateTradeCountHint = tvAccumulateTradeCountHint;
    this.tvAccumulateTradeTargetAmountHint = tvAccumulateTradeTargetAmountHint;
    this.tvAccumulateTradeTargetCountHint = tvAccumulateTradeTargetCountHint;
    this.tvAskPrivilege = tvAskPrivilege;
    this.tvHintRechargeAmount = tvHintRechargeAmount;
    this.tvHintTradeAmount = tvHintTradeAmount;
    this.tvHintTradeCount = tvHintTradeCount;
    this.tvLevelNumberText = tvLevelNumberText;
    this.tvLevelStatusText = tvLevelStatusText;
    this.tvLevelUpgradation = tvLevelUpgradation;
    this.tvMyPrivilege = tvMyPrivilege;
    this.tvNextPrivilege = tvNextPrivilege;
    this.tvRecharge = tvRecharge;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeAsk = tvRechargeAsk;
    this.tvRechargeAskAmount = tvRechargeAskAmount;
    this.tvRechargeAskTargetAmount = tvRechargeAskTargetAmount;
    this.tvTrade = tvTrade;
    this.tvTradeAmount = tvTradeAmount;
    this.tvTradeCount = tvTradeCount;
    this.tvUpgradationDesc1 = tvUpgradationDesc1;
    this.tvUpgradationDesc2 = tvUpgradationDesc2;
    this.tvUpgradationDesc3 = tvUpgradationDesc3;
  }

  /**
   * Returns the same stored LinearLayout on every call. After the one-argument inflate, this root
   * has no parent until the caller places it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater
   * creates no LayoutParams for the root, so the root's layout_ attributes from the layout file
   * are dropped, and the container it is later added to supplies its own defaults.
   */
  @NonNull
  public static AccountLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build LayoutParams that suit it for the root.
   * Whether the root is actually added to the parent depends only on attachToParent.
   */
  @NonNull
  public static AccountLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. bind needs that root, because it searches below the view it is given and casts
    // that view to LinearLayout.
    View root = inflater.inflate(R.layout.act_account_level, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must also pass a non-null
    // parent; with a null parent, addView throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If a required view is missing, the root has already
    // been added to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, provided it is a LinearLayout that
   * contains all 52 ids. Lookups run in field declaration order and stop at the first one that
   * returns null. The return inside the labeled block is reached only when every lookup has
   * succeeded.
   */
  @NonNull
  public static AccountLevelBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup so that, after a break,
    // it still names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below. The only other way out of the block is that return.
    missingId: {
      id = R.id.gobackView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when rootView is not a ViewGroup, so such a root
      // fails on this first lookup and is reported as missing gobackView. Its generic return type
      // makes this assignment cast the result to ImageView.
      ImageView gobackView = ViewBindings.findChildViewById(rootView, R.id.gobackView);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_icon_my_privilege;
      ImageView ivIconMyPrivilege = ViewBindings.findChildViewById(rootView, R.id.iv_icon_my_privilege);
      if (ivIconMyPrivilege == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, R.id.iv_level_icon);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ll_my_privilege;
      LinearLayout llMyPrivilege = ViewBindings.findChildViewById(rootView, R.id.ll_my_privilege);
      if (llMyPrivilege == null) {
        break missingId;
      }

      id = R.id.ll_trade_info;
      LinearLayout llTradeInfo = ViewBindings.findChildViewById(rootView, R.id.ll_trade_info);
      if (llTradeInfo == null) {
        break missingId;
      }

      id = R.id.ll_upgradation_range;
      LinearLayout llUpgradationRange = ViewBindings.findChildViewById(rootView, R.id.ll_upgradation_range);
      if (llUpgradationRange == null) {
        break missingId;
      }

      id = R.id.progressBar_recharge_amount;
      ProgressBar progressBarRechargeAmount = ViewBindings.findChildViewById(rootView, R.id.progressBar_recharge_amount);
      if (progressBarRechargeAmount == null) {
        break missingId;
      }

      id = R.id.progressBar_trade_amount;
      ProgressBar progressBarTradeAmount = ViewBindings.findChildViewById(rootView, R.id.progressBar_trade_amount);
      if (progressBarTradeAmount == null) {
        break missingId;
      }

      id = R.id.progressBar_trade_count;
      ProgressBar progressBarTradeCount = ViewBindings.findChildViewById(rootView, R.id.progressBar_trade_count);
      if (progressBarTradeCount == null) {
        break missingId;
      }

      id = R.id.recycler_level_tab;
      RecyclerView recyclerLevelTab = ViewBindings.findChildViewById(rootView, R.id.recycler_level_tab);
      if (recyclerLevelTab == null) {
        break missingId;
      }

      id = R.id.recycler_my_privilege;
      RecyclerView recyclerMyPrivilege = ViewBindings.findChildViewById(rootView, R.id.recycler_my_privilege);
      if (recyclerMyPrivilege == null) {
        break missingId;
      }

      id = R.id.recycler_next_privilege;
      RecyclerView recyclerNextPrivilege = ViewBindings.findChildViewById(rootView, R.id.recycler_next_privilege);
      if (recyclerNextPrivilege == null) {
        break missingId;
      }

      id = R.id.rlt_accumulate_trade_amount;
      RelativeLayout rltAccumulateTradeAmount = ViewBindings.findChildViewById(rootView, R.id.rlt_accumulate_trade_amount);
      if (rltAccumulateTradeAmount == null) {
        break missingId;
      }

      id = R.id.rlt_accumulate_trade_count;
      RelativeLayout rltAccumulateTradeCount = ViewBindings.findChildViewById(rootView, R.id.rlt_accumulate_trade_count);
      if (rltAccumulateTradeCount == null) {
        break missingId;
      }

      // Looked up into an RCRelativeLayout variable, so the element with this id must be that
      // class or a subclass. The same applies to the other RCRelativeLayout lookups below.
      id = R.id.rlt_accumulate_trade_count_ask;
      RCRelativeLayout rltAccumulateTradeCountAsk = ViewBindings.findChildViewById(rootView, R.id.rlt_accumulate_trade_count_ask);
      if (rltAccumulateTradeCountAsk == null) {
        break missingId;
      }

      id = R.id.rlt_ask_privilege;
      RelativeLayout rltAskPrivilege = ViewBindings.findChildViewById(rootView, R.id.rlt_ask_privilege);
      if (rltAskPrivilege == null) {
        break missingId;
      }

      id = R.id.rlt_head;
      RelativeLayout rltHead = ViewBindings.findChildViewById(rootView, R.id.rlt_head);
      if (rltHead == null) {
        break missingId;
      }

      id = R.id.rlt_level_tag;
      RelativeLayout rltLevelTag = ViewBindings.findChildViewById(rootView, R.id.rlt_level_tag);
      if (rltLevelTag == null) {
        break missingId;
      }

      id = R.id.rlt_my_privilege;
      RelativeLayout rltMyPrivilege = ViewBindings.findChildViewById(rootView, R.id.rlt_my_privilege);
      if (rltMyPrivilege == null) {
        break missingId;
      }

      id = R.id.rlt_next_privilege;
      RelativeLayout rltNextPrivilege = ViewBindings.findChildViewById(rootView, R.id.rlt_next_privilege);
      if (rltNextPrivilege == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_ask;
      RCRelativeLayout rltRechargeAsk = ViewBindings.findChildViewById(rootView, R.id.rlt_recharge_ask);
      if (rltRechargeAsk == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_ask_amount;
      RelativeLayout rltRechargeAskAmount = ViewBindings.findChildViewById(rootView, R.id.rlt_recharge_ask_amount);
      if (rltRechargeAskAmount == null) {
        break missingId;
      }

      id = R.id.rlt_upgradation_content;
      RCRelativeLayout rltUpgradationContent = ViewBindings.findChildViewById(rootView, R.id.rlt_upgradation_content);
      if (rltUpgradationContent == null) {
        break missingId;
      }

      id = R.id.rlt_upgradation_level;
      RCRelativeLayout rltUpgradationLevel = ViewBindings.findChildViewById(rootView, R.id.rlt_upgradation_level);
      if (rltUpgradationLevel == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_account_level_text;
      TextView tvAccountLevelText = ViewBindings.findChildViewById(rootView, R.id.tv_account_level_text);
      if (tvAccountLevelText == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_trade_amount;
      TextView tvAccumulateTradeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_accumulate_trade_amount);
      if (tvAccumulateTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_trade_amount_hint;
      TextView tvAccumulateTradeAmountHint = ViewBindings.findChildViewById(rootView, R.id.tv_accumulate_trade_amount_hint);
      if (tvAccumulateTradeAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_trade_count;
      TextView tvAccumulateTradeCount = ViewBindings.findChildViewById(rootView, R.id.tv_accumulate_trade_count);
      if (tvAccumulateTradeCount == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_trade_count_hint;
      TextView tvAccumulateTradeCountHint = ViewBindings.findChildViewById(rootView, R.id.tv_accumulate_trade_count_hint);
      if (tvAccumulateTradeCountHint == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_trade_target_amount_hint;
      TextView tvAccumulateTradeTargetAmountHint = ViewBindings.findChildViewById(rootView, R.id.tv_accumulate_trade_target_amount_hint);
      if (tvAccumulateTradeTargetAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_trade_target_count_hint;
      TextView tvAccumulateTradeTargetCountHint = ViewBindings.findChildViewById(rootView, R.id.tv_accumulate_trade_target_count_hint);
      if (tvAccumulateTradeTargetCountHint == null) {
        break missingId;
      }

      id = R.id.tv_ask_privilege;
      TextView tvAskPrivilege = ViewBindings.findChildViewById(rootView, R.id.tv_ask_privilege);
      if (tvAskPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_hint_recharge_amount;
      TextView tvHintRechargeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_hint_recharge_amount);
      if (tvHintRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_hint_trade_amount;
      TextView tvHintTradeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_hint_trade_amount);
      if (tvHintTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_hint_trade_count;
      TextView tvHintTradeCount = ViewBindings.findChildViewById(rootView, R.id.tv_hint_trade_count);
      if (tvHintTradeCount == null) {
        break missingId;
      }

      id = R.id.tv_level_number_text;
      TextView tvLevelNumberText = ViewBindings.findChildViewById(rootView, R.id.tv_level_number_text);
      if (tvLevelNumberText == null) {
        break missingId;
      }

      id = R.id.tv_level_status_text;
      TextView tvLevelStatusText = ViewBindings.findChildViewById(rootView, R.id.tv_level_status_text);
      if (tvLevelStatusText == null) {
        break missingId;
      }

      // First of the three AppTextView lookups. A view of another class under this id passes the
      // null check by never reaching it: the cast in the assignment throws first.
      id = R.id.tv_level_upgradation;
      AppTextView tvLevelUpgradation = ViewBindings.findChildViewById(rootView, R.id.tv_level_upgradation);
      if (tvLevelUpgradation == null) {
        break missingId;
      }

      id = R.id.tv_my_privilege;
      TextView tvMyPrivilege = ViewBindings.findChildViewById(rootView, R.id.tv_my_privilege);
      if (tvMyPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_next_privilege;
      TextView tvNextPrivilege = ViewBindings.findChildViewById(rootView, R.id.tv_next_privilege);
      if (tvNextPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      AppTextView tvRecharge = ViewBindings.findChildViewById(rootView, R.id.tv_recharge);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_amount);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_ask;
      TextView tvRechargeAsk = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_ask);
      if (tvRechargeAsk == null) {
        break missingId;
      }

      id = R.id.tv_recharge_ask_amount;
      TextView tvRechargeAskAmount = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_ask_amount);
      if (tvRechargeAskAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_ask_target_amount;
      TextView tvRechargeAskTargetAmount = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_ask_target_amount);
      if (tvRechargeAskTargetAmount == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      AppTextView tvTrade = ViewBindings.findChildViewById(rootView, R.id.tv_trade);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_trade_amount;
      TextView tvTradeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_trade_amount);
      if (tvTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_trade_count;
      TextView tvTradeCount = ViewBindings.findChildViewById(rootView, R.id.tv_trade_count);
      if (tvTradeCount == null) {
        break missingId;
      }

      id = R.id.tv_upgradation_desc1;
      TextView tvUpgradationDesc1 = ViewBindings.findChildViewById(rootView, R.id.tv_upgradation_desc1);
      if (tvUpgradationDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_upgradation_desc2;
      TextView tvUpgradationDesc2 = ViewBindings.findChildViewById(rootView, R.id.tv_upgradation_desc2);
      if (tvUpgradationDesc2 == null) {
        break missingId;
      }

      // Last of the 52 lookups. A view added to the layout and to the fields needs its own step
      // here, before the return, or the constructor call won't compile for lack of a local to
      // pass.
      id = R.id.tv_upgradation_desc3;
      TextView tvUpgradationDesc3 = ViewBindings.findChildViewById(rootView, R.id.tv_upgradation_desc3);
      if (tvUpgradationDesc3 == null) {
        break missingId;
      }

      // Reached only after all 52 lookups returned non-null. The cast of rootView to LinearLayout
      // is checked only here, so a root of another ViewGroup type passes every lookup and then
      // fails with ClassCastException. Arguments must follow the constructor's parameter order
      // exactly.
      return new AccountLevelBinding((LinearLayout) rootView, gobackView, ivIconMyPrivilege,
          ivLevelIcon, llMyPrivilege, llTradeInfo, llUpgradationRange, progressBarRechargeAmount,
          progressBarTradeAmount, progressBarTradeCount, recyclerLevelTab, recyclerMyPrivilege,
          recyclerNextPrivilege, rltAccumulateTradeAmount, rltAccumulateTradeCount,
          rltAccumulateTradeCountAsk, rltAskPrivilege, rltHead, rltLevelTag, rltMyPrivilege,
          rltNextPrivilege, rltRechargeAsk, rltRechargeAskAmount, rltUpgradationContent,
          rltUpgradationLevel, scrollview, tvAccountLevelText, tvAccumulateTradeAmount,
          tvAccumulateTradeAmountHint, tvAccumulateTradeCount, tvAccumulateTradeCountHint,
          tvAccumulateTradeTargetAmountHint, tvAccumulateTradeTargetCountHint, tvAskPrivilege,
          tvHintRechargeAmount, tvHintTradeAmount, tvHintTradeCount, tvLevelNumberText,
          tvLevelStatusText, tvLevelUpgradation, tvMyPrivilege, tvNextPrivilege, tvRecharge,
          tvRechargeAmount, tvRechargeAsk, tvRechargeAskAmount, tvRechargeAskTargetAmount,
          tvTrade, tvTradeAmount, tvTradeCount, tvUpgradationDesc1, tvUpgradationDesc2,
          tvUpgradationDesc3);
    }
    // Turns the int left in id into its full resource name, in the form package:type/entry. For
    // example, if tv_trade, the 47th lookup, is absent, the 46 lookups before it succeed, id holds
    // R.id.tv_trade, and the name ends in id/tv_trade. A later missing view such as
    // tv_upgradation_desc3 is not reported in the same call.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, so callers of inflate and bind aren't
    // forced to handle it. The message carries the id name, so the layout file can be compared
    // directly against the fields declared here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

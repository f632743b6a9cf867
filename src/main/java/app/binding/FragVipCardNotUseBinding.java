/*
 * Wraps one inflated layout and gives callers typed references to its child views, so code that
 * drives the screen reads them as fields instead of searching by id. Control always enters through
 * bind, either directly on an existing view or through inflate, which creates the view tree and
 * then calls bind. bind looks up each child in a fixed order. It either builds the object with all
 * of them or throws, naming the first id it could not find. After construction the object holds
 * only final references and keeps no other state, so one instance stays usable for as long as its
 * view tree exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.module.vipcard.view.VipCardBriefPromptView;
import com.brilaria.trade211.R;

public final class FragVipCardNotUseBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private because getRoot exposes it with its narrowed
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgOptiontradeGuideTriangle;

  @NonNull
  public final ImageView ivAddReminder;

  @NonNull
  public final ImageView ivAddReminderRedPoint;

  @NonNull
  public final ImageView ivCardMonth;

  @NonNull
  public final ImageView ivCardWeek;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDefaultEmpty;

  @NonNull
  public final LinearLayout llGuildeReminder;

  @NonNull
  public final ConstraintLayout llMonthCard;

  @NonNull
  public final ConstraintLayout llWeekCard;

  @NonNull
  public final RecyclerView recyclerMonthCardList;

  @NonNull
  public final RecyclerView recyclerWeekCardList;

  @NonNull
  public final RelativeLayout rlAddReminder;

  @NonNull
  public final RelativeLayout rltEmptyBuy;

  @NonNull
  public final RelativeLayout rltMonthCardList;

  @NonNull
  public final RelativeLayout rltWeekCardList;

  @NonNull
  public final NestedScrollView scrollCard;

  @NonNull
  public final TextView tvCardMonthResidue;

  @NonNull
  public final TextView tvCardMonthResidueAmount;

  @NonNull
  public final TextView tvCardWeekResidue;

  @NonNull
  public final TextView tvCardWeekResidueAmount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmptyBuy;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Typed as AppTextView rather than TextView, so the lookup in bind requires the view with this
   * id to be that class or a subclass; a plain TextView with this id would fail the implicit cast.
   */
  @NonNull
  public final AppTextView tvMonthBuy;

  @NonNull
  public final TextView tvMonthText;

  @NonNull
  public final AppTextView tvWeekBuy;

  @NonNull
  public final TextView tvWeekText;

  /**
   * Declared as plain View, so its lookup in bind accepts a view of any class with this id, and
   * callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout viewCardMonth;

  @NonNull
  public final ConstraintLayout viewCardWeek;

  @NonNull
  public final ConstraintLayout viewEmpty;

  /**
   * The declared type here is what the implicit cast in bind checks the found view against, as
   * with every other field.
   */
  @NonNull
  public final VipCardBriefPromptView viewMonthBriefPrompt;

  @NonNull
  public final VipCardBriefPromptView viewWeekBriefPrompt;

  private FragVipCardNotUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideTriangle, @NonNull ImageView ivAddReminder,
      @NonNull ImageView ivAddReminderRedPoint, @NonNull ImageView ivCardMonth,
      @NonNull ImageView ivCardWeek, @NonNull ImageView ivClose, @NonNull ImageView ivDefaultEmpty,
      @NonNull LinearLayout llGuildeReminder, @NonNull ConstraintLayout llMonthCard,
      @NonNull ConstraintLayout llWeekCard, @NonNull RecyclerView recyclerMonthCardList,
      @NonNull RecyclerView recyclerWeekCardList, @NonNull RelativeLayout rlAddReminder,
      @NonNull RelativeLayout rltEmptyBuy, @NonNull RelativeLayout rltMonthCardList,
      @NonNull RelativeLayout rltWeekCardList, @NonNull NestedScrollView scrollCard,
      @NonNull TextView tvCardMonthResidue, @NonNull TextView tvCardMonthResidueAmount,
      @NonNull TextView tvCardWeekResidue, @NonNull TextView tvCardWeekResidueAmount,
      @NonNull TextView tvContent, @NonNull TextView tvEmptyBuy, @NonNull TextView tvEmptyText,
      @NonNull AppTextView tvMonthBuy, @NonNull TextView tvMonthText,
      @NonNull AppTextView tvWeekBuy, @NonNull TextView tvWeekText, @NonNull View view,
      @NonNull ConstraintLayout viewCardMonth, @NonNull ConstraintLayout viewCardWeek,
      @NonNull ConstraintLayout viewEmpty, @NonNull VipCardBriefPromptView viewMonthBriefPrompt,
      @NonNull VipCardBriefPromptView viewWeekBriefPrompt) {
    // Only stores references; no view is configured here, so any listeners, adapters or text are
    // set by the caller after binding.
    this.root = rootView;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.ivAddReminder = ivAddReminder;
    this.ivAddReminderRedPoint = ivAddReminderRedPoint;
    this.ivCardMonth = ivCardMonth;
    this.ivCardWeek = ivCardWeek;
    this.ivClose = ivClose;
    this.ivDefaultEmpty = ivDefaultEmpty;
    this.llGuildeReminder = llGuildeReminder;
    this.llMonthCard = llMonthCard;
    this.llWeekCard = llWeekCard;
    this.recyclerMonthCardList = recyclerMonthCardList;
    this.recyclerWeekCardList = recyclerWeekCardList;
    this.rlAddReminder = rlAddReminder;
    this.rltEmptyBuy = rltEmptyBuy;
    this.rltMonthCardList = rltMonthCardList;
    this.rltWeekCardList = rltWeekCardList;
    this.scrollCard = scrollCard;
    this.tvCardMonthResidue = tvCardMonthResidue;
    this.tvCardMonthResidueAmount = tvCardMonthResidueAmount;
    this.tvCardWeekResidue = tvCardWeekResidue;
    this.tvCardWeekResidueAmount = tvCardWeekResidueAmount;
    this.tvContent = tvContent;
    this.tvEmptyBuy = tvEmptyBuy;
    this.tvEmptyText = tvEmptyText;
    this.tvMonthBuy = tvMonthBuy;
    this.tvMonthText = tvMonthText;
    this.tvWeekBuy = tvWeekBuy;
    this.tvWeekText = tvWeekText;
    this.view = view;
    this.viewCardMonth = viewCardMonth;
    this.viewCardWeek = viewCardWeek;
    this.viewEmpty = viewEmpty;
    this.viewMonthBriefPrompt = viewMonthBriefPrompt;
    this.viewWeekBriefPrompt = viewWeekBriefPrompt;
  }

  /**
   * Returns the same root object on every call; the return type is narrowed to ConstraintLayout so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Produces a detached tree: the same as the three-argument form with a null parent and
   * attachToParent false, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragVipCardNotUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static FragVipCardNotUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attaching, so the inflater can derive layout params for the
    // root from the parent while the decision to attach stays with the flag below.
    View root = inflater.inflate(R.layout.frag_vip_card_not_use, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params produced during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one made by inflate; the root is
   * cast to ConstraintLayout at the end, so a root of another class throws ClassCastException even
   * when every child is found.
   */
  @NonNull
  public static FragVipCardNotUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the code after this block, while the success path returns
    // from inside it, so the throw below runs only when a view is missing.
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing, the error
      // names the earliest one in this sequence.
      id = R.id.img_optiontrade_guide_triangle;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      ImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.iv_add_reminder;
      ImageView ivAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReminder == null) {
        break missingId;
      }

      id = R.id.iv_add_reminder_red_point;
      ImageView ivAddReminderRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReminderRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_card_month;
      ImageView ivCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMonth == null) {
        break missingId;
      }

      id = R.id.iv_card_week;
      ImageView ivCardWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivCardWeek == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_default_empty;
      ImageView ivDefaultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultEmpty == null) {
        break missingId;
      }

      id = R.id.ll_guilde_reminder;
      LinearLayout llGuildeReminder = ViewBindings.findChildViewById(rootView, id);
      if (llGuildeReminder == null) {
        break missingId;
      }

      id = R.id.ll_month_card;
      ConstraintLayout llMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (llMonthCard == null) {
        break missingId;
      }

      id = R.id.ll_week_card;
      ConstraintLayout llWeekCard = ViewBindings.findChildViewById(rootView, id);
      if (llWeekCard == null) {
        break missingId;
      }

      id = R.id.recycler_month_card_list;
      RecyclerView recyclerMonthCardList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonthCardList == null) {
        break missingId;
      }

      id = R.id.recycler_week_card_list;
      RecyclerView recyclerWeekCardList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeekCardList == null) {
        break missingId;
      }

      id = R.id.rl_add_reminder;
      RelativeLayout rlAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlAddReminder == null) {
        break missingId;
      }

      id = R.id.rlt_empty_buy;
      RelativeLayout rltEmptyBuy = ViewBindings.findChildViewById(rootView, id);
      if (rltEmptyBuy == null) {
        break missingId;
      }

      id = R.id.rlt_month_card_list;
      RelativeLayout rltMonthCardList = ViewBindings.findChildViewById(rootView, id);
      if (rltMonthCardList == null) {
        break missingId;
      }

      id = R.id.rlt_week_card_list;
      RelativeLayout rltWeekCardList = ViewBindings.findChildViewById(rootView, id);
      if (rltWeekCardList == null) {
        break missingId;
      }

      id = R.id.scroll_card;
      NestedScrollView scrollCard = ViewBindings.findChildViewById(rootView, id);
      if (scrollCard == null) {
        break missingId;
      }

      id = R.id.tv_card_month_residue;
      TextView tvCardMonthResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMonthResidue == null) {
        break missingId;
      }

      id = R.id.tv_card_month_residue_amount;
      TextView tvCardMonthResidueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMonthResidueAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_week_residue;
      TextView tvCardWeekResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWeekResidue == null) {
        break missingId;
      }

      id = R.id.tv_card_week_residue_amount;
      TextView tvCardWeekResidueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWeekResidueAmount == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_content, the twenty-one lookups above succeed, id is left
      // holding R.id.tv_content, the break skips every later lookup, and the message ends in
      // id/tv_content.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_buy;
      TextView tvEmptyBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBuy == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_month_buy;
      AppTextView tvMonthBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthBuy == null) {
        break missingId;
      }

      id = R.id.tv_month_text;
      TextView tvMonthText = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthText == null) {
        break missingId;
      }

      id = R.id.tv_week_buy;
      AppTextView tvWeekBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBuy == null) {
        break missingId;
      }

      id = R.id.tv_week_text;
      TextView tvWeekText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_card_month;
      ConstraintLayout viewCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewCardMonth == null) {
        break missingId;
      }

      id = R.id.view_card_week;
      ConstraintLayout viewCardWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewCardWeek == null) {
        break missingId;
      }

      id = R.id.view_empty;
      ConstraintLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_month_brief_prompt;
      VipCardBriefPromptView viewMonthBriefPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthBriefPrompt == null) {
        break missingId;
      }

      id = R.id.view_week_brief_prompt;
      VipCardBriefPromptView viewWeekBriefPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekBriefPrompt == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The argument order must match the
      // constructor's parameter order exactly, because many neighbouring parameters share a type,
      // and a swap would still compile.
      return new FragVipCardNotUseBinding((ConstraintLayout) rootView, imgOptiontradeGuideTriangle,
          ivAddReminder, ivAddReminderRedPoint, ivCardMonth, ivCardWeek, ivClose, ivDefaultEmpty,
          llGuildeReminder, llMonthCard, llWeekCard, recyclerMonthCardList, recyclerWeekCardList,
          rlAddReminder, rltEmptyBuy, rltMonthCardList, rltWeekCardList, scrollCard,
          tvCardMonthResidue, tvCardMonthResidueAmount, tvCardWeekResidue,
          tvCardWeekResidueAmount, tvContent, tvEmptyBuy, tvEmptyText, tvMonthBuy, tvMonthText,
          tvWeekBuy, tvWeekText, view, viewCardMonth, viewCardWeek, viewEmpty, viewMonthBriefPrompt,
          viewWeekBriefPrompt);
    }
    // Turns the numeric id left by the failed lookup into its resource name in package:type/entry
    // form, which reads better in a crash log than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a partial binding, so no caller ever holds a binding with
    // an unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the frag_lottery_draw layout as a ViewBinding that holds the root LinearLayout and 36
 * typed child references. Both inflate overloads inflate the layout and pass its root to bind,
 * which can also be called on an existing view tree. bind checks 35 ids one after another and
 * either builds the object with every field non-null or throws, naming the first absent id. The
 * root itself is stored twice, as rootView for getRoot and as the public llRoot, because a search
 * below the root cannot return the root. Several fields use library or custom classes (a Lottie
 * animation view, tint views, AppTextView, LuckyDrawView), so the layout must declare those
 * classes under the matching ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintImageView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.module.lotterydraw.view.LuckyDrawView;
import com.brilaria.trade211.R;

public final class LotteryDrawBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; the same object is exposed as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field except llRoot holds the child found by bind under the matching id, e.g.
   * btnGotChance under btn_got_chance. All are set before the constructor returns.
   */
  @NonNull
  public final AppCompatTextView btnGotChance;

  @NonNull
  public final AppCompatTextView btnLuckyDraw;

  /**
   * AppTextView, unlike the AppCompatTextView buttons around it; the layout must use this class
   * under btn_lucky_draw_continue, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppTextView btnLuckyDrawContinue;

  @NonNull
  public final AppCompatTextView btnLuckyDrawDesc;

  @NonNull
  public final AppCompatTextView btnLuckyDrawHis;

  @NonNull
  public final AppTextView btnLuckyDrawMore;

  @NonNull
  public final AppCompatTextView btnLuckyDrawRule;

  /**
   * Lottie animation view; only the reference is held, and starting or stopping the animation is
   * left to callers.
   */
  @NonNull
  public final LottieAnimationView fingerClickAnimation;

  /**
   * TintImageView from the shared library; typed apart from the plain ImageView fields, so the
   * layout has to declare this class under iv_continue_arrow.
   */
  @NonNull
  public final TintImageView ivContinueArrow;

  @NonNull
  public final ImageView ivHighRewardTip;

  @NonNull
  public final TintImageView ivMoreArrow;

  @NonNull
  public final TintImageView ivMoreCircle;

  @NonNull
  public final ImageView ivMoreClose;

  /**
   * Declared as RelativeLayout despite the ll prefix; the declared type, not the name, is what the
   * layout must match.
   */
  @NonNull
  public final RelativeLayout llBtnTwo;

  /**
   * TintLinearLayout, like llContentMore and llLotteryDraw; each needs that class in the layout.
   */
  @NonNull
  public final TintLinearLayout llContentContinue;

  @NonNull
  public final TintLinearLayout llContentMore;

  @NonNull
  public final TintLinearLayout llLotteryDraw;

  /**
   * Not looked up: bind assigns the root view itself, so this field and rootView refer to the same
   * object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTipsContinue;

  @NonNull
  public final LinearLayout llTipsMore;

  /**
   * Plain View, so any view class under red_point_continue is accepted; the same holds for
   * redPointMore.
   */
  @NonNull
  public final View redPointContinue;

  @NonNull
  public final View redPointMore;

  @NonNull
  public final RelativeLayout rlBtnLuckyDrawContinue;

  @NonNull
  public final RelativeLayout rlBtnLuckyDrawMore;

  @NonNull
  public final RelativeLayout rlIconOval;

  @NonNull
  public final RelativeLayout rlIconOvalMore;

  @NonNull
  public final RelativeLayout rltContent;

  /**
   * Custom LuckyDrawView despite the rv prefix; the binding holds it only as a reference.
   */
  @NonNull
  public final LuckyDrawView rvLuckyView;

  @NonNull
  public final AppCompatTextView tvLuckyDrawDesc;

  @NonNull
  public final AppCompatTextView tvLuckyDrawTime;

  @NonNull
  public final AppCompatTextView tvLuckyDrawTitle;

  @NonNull
  public final AppCompatTextView tvTipsContinue;

  @NonNull
  public final AppCompatTextView tvTipsMore;

  @NonNull
  public final View vMiddleLine;

  @NonNull
  public final View vMiddleLineMore;

  /**
   * Looked up under view_temp, an id resource also used by the cashout result binding; the search
   * is limited to views below this root.
   */
  @NonNull
  public final View viewTemp;

  /**
   * Private so instances come only from bind once all lookups succeed. The parameter list must
   * keep the order used in the call at the end of bind, because many parameters share a type and a
   * swap would compile silently.
   */
  private LotteryDrawBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnGotChance, @NonNull AppCompatTextView btnLuckyDraw,
      @NonNull AppTextView btnLuckyDrawContinue, @NonNull AppCompatTextView btnLuckyDrawDesc,
      @NonNull AppCompatTextView btnLuckyDrawHis, @NonNull AppTextView btnLuckyDrawMore,
      @NonNull AppCompatTextView btnLuckyDrawRule, @NonNull LottieAnimationView fingerClickAnimation,
      @NonNull TintImageView ivContinueArrow, @NonNull ImageView ivHighRewardTip,
      @NonNull TintImageView ivMoreArrow, @NonNull TintImageView ivMoreCircle,
      @NonNull ImageView ivMoreClose, @NonNull RelativeLayout llBtnTwo,
      @NonNull TintLinearLayout llContentContinue, @NonNull TintLinearLayout llContentMore,
      @NonNull TintLinearLayout llLotteryDraw, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTipsContinue, @NonNull LinearLayout llTipsMore,
      @NonNull View redPointContinue, @NonNull View redPointMore,
      @NonNull RelativeLayout rlBtnLuckyDrawContinue, @NonNull RelativeLayout rlBtnLuckyDrawMore,
      @NonNull RelativeLayout rlIconOval, @NonNull RelativeLayout rlIconOvalMore,
      @NonNull RelativeLayout rltContent, @NonNull LuckyDrawView rvLuckyView,
      @NonNull AppCompatTextView tvLuckyDrawDesc, @NonNull AppCompatTextView tvLuckyDrawTime,
      @NonNull AppCompatTextView tvLuckyDrawTitle, @NonNull AppCompatTextView tvTipsContinue,
      @NonNull AppCompatTextView tvTipsMore, @NonNull View vMiddleLine,
      @NonNull View vMiddleLineMore, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.btnGotChance = btnGotChance;
    this.btnLuckyDraw = btnLuckyDraw;
    this.btnLuckyDrawContinue = btnLuckyDrawContinue;
    this.btnLuckyDrawDesc = btnLuckyDrawDesc;
    this.btnLuckyDrawHis = btnLuckyDrawHis;
    this.btnLuckyDrawMore = btnLuckyDrawMore;
    this.btnLuckyDrawRule = btnLuckyDrawRule;
    this.fingerClickAnimation = fingerClickAnimation;
    this.ivContinueArrow = ivContinueArrow;
    this.ivHighRewardTip = ivHighRewardTip;
    this.ivMoreArrow = ivMoreArrow;
    this.ivMoreCircle = ivMoreCircle;
    this.ivMoreClose = ivMoreClose;
    this.llBtnTwo = llBtnTwo;
    this.llContentContinue = llContentContinue;
    this.llContentMore = llContentMore;
    this.llLotteryDraw = llLotteryDraw;
    this.llRoot = llRoot;
    this.llTipsContinue = llTipsContinue;
    this.llTipsMore = llTipsMore;
    this.redPointContinue = redPointContinue;
    this.redPointMore = redPointMore;
    this.rlBtnLuckyDrawContinue = rlBtnLuckyDrawContinue;
    this.rlBtnLuckyDrawMore = rlBtnLuckyDrawMore;
    this.rlIconOval = rlIconOval;
    this.rlIconOvalMore = rlIconOvalMore;
    this.rltContent = rltContent;
    this.rvLuckyView = rvLuckyView;
    this.tvLuckyDrawDesc = tvLuckyDrawDesc;
    this.tvLuckyDrawTime = tvLuckyDrawTime;
    this.tvLuckyDrawTitle = tvLuckyDrawTitle;
    this.tvTipsContinue = tvTipsContinue;
    this.tvTipsMore = tvTipsMore;
    this.vMiddleLine = vMiddleLine;
    this.vMiddleLineMore = vMiddleLineMore;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object as llRoot, typed as LinearLayout for ViewBinding callers.
    return rootView;
  }

  @NonNull
  public static LotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not turned into layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent; the
    // parent is still passed so the root receives layout params generated by it.
    View root = inflater.inflate(R.layout.frag_lottery_draw, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any of the 35 required ids fails during
    // inflate.
    return bind(root);
  }

  @NonNull
  public static LotteryDrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each lookup and left alone on break, so after the block it names the absent
    // child. For example, if ll_tips_continue were missing, the 17 lookups before it succeed, and
    // id still holds R.id.ll_tips_continue at the throw.
    missingId: {
      id = R.id.btn_got_chance;
      // The generic result is cast to AppCompatTextView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      AppCompatTextView btnGotChance = ViewBindings.findChildViewById(rootView, id);
      if (btnGotChance == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw;
      AppCompatTextView btnLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDraw == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw_continue;
      AppTextView btnLuckyDrawContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawContinue == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw_desc;
      AppCompatTextView btnLuckyDrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawDesc == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw_his;
      AppCompatTextView btnLuckyDrawHis = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawHis == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw_more;
      AppTextView btnLuckyDrawMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawMore == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw_rule;
      AppCompatTextView btnLuckyDrawRule = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawRule == null) {
        break missingId;
      }

      id = R.id.finger_click_animation;
      // The Lottie view is cast at this assignment; any other class under finger_click_animation
      // throws ClassCastException here.
      LottieAnimationView fingerClickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fingerClickAnimation == null) {
        break missingId;
      }

      id = R.id.iv_continue_arrow;
      TintImageView ivContinueArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContinueArrow == null) {
        break missingId;
      }

      id = R.id.iv_high_reward_tip;
      ImageView ivHighRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHighRewardTip == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      TintImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_more_circle;
      TintImageView ivMoreCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCircle == null) {
        break missingId;
      }

      id = R.id.iv_more_close;
      ImageView ivMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreClose == null) {
        break missingId;
      }

      id = R.id.ll_btn_two;
      // Cast to RelativeLayout here; a LinearLayout under ll_btn_two would fail at this line
      // despite the field's prefix.
      RelativeLayout llBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (llBtnTwo == null) {
        break missingId;
      }

      id = R.id.ll_content_continue;
      TintLinearLayout llContentContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContentContinue == null) {
        break missingId;
      }

      id = R.id.ll_content_more;
      TintLinearLayout llContentMore = ViewBindings.findChildViewById(rootView, id);
      if (llContentMore == null) {
        break missingId;
      }

      id = R.id.ll_lottery_draw;
      TintLinearLayout llLotteryDraw = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryDraw == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since a lookup below rootView cannot
      // match rootView itself. This cast throws ClassCastException if the layout root is not a
      // LinearLayout, and it runs before the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_tips_continue;
      LinearLayout llTipsContinue = ViewBindings.findChildViewById(rootView, id);
      if (llTipsContinue == null) {
        break missingId;
      }

      id = R.id.ll_tips_more;
      LinearLayout llTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (llTipsMore == null) {
        break missingId;
      }

      id = R.id.red_point_continue;
      View redPointContinue = ViewBindings.findChildViewById(rootView, id);
      if (redPointContinue == null) {
        break missingId;
      }

      id = R.id.red_point_more;
      View redPointMore = ViewBindings.findChildViewById(rootView, id);
      if (redPointMore == null) {
        break missingId;
      }

      id = R.id.rl_btn_lucky_draw_continue;
      RelativeLayout rlBtnLuckyDrawContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnLuckyDrawContinue == null) {
        break missingId;
      }

      id = R.id.rl_btn_lucky_draw_more;
      RelativeLayout rlBtnLuckyDrawMore = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnLuckyDrawMore == null) {
        break missingId;
      }

      id = R.id.rl_icon_oval;
      RelativeLayout rlIconOval = ViewBindings.findChildViewById(rootView, id);
      if (rlIconOval == null) {
        break missingId;
      }

      id = R.id.rl_icon_oval_more;
      RelativeLayout rlIconOvalMore = ViewBindings.findChildViewById(rootView, id);
      if (rlIconOvalMore == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rv_lucky_view;
      // Cast to the custom LuckyDrawView here, so the layout must declare that class under
      // rv_lucky_view.
      LuckyDrawView rvLuckyView = ViewBindings.findChildViewById(rootView, id);
      if (rvLuckyView == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_desc;
      AppCompatTextView tvLuckyDrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawDesc == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_time;
      AppCompatTextView tvLuckyDrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawTime == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_title;
      AppCompatTextView tvLuckyDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_continue;
      AppCompatTextView tvTipsContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContinue == null) {
        break missingId;
      }

      id = R.id.tv_tips_more;
      AppCompatTextView tvTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMore == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line_more;
      View vMiddleLineMore = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLineMore == null) {
        break missingId;
      }

      id = R.id.view_temp;
      // Last of the 35 lookups; falling past it means every required child was found.
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through llRoot, as a public
      // field, so the two references are always the same object.
      return new LotteryDrawBinding((LinearLayout) rootView, btnGotChance, btnLuckyDraw,
          btnLuckyDrawContinue, btnLuckyDrawDesc, btnLuckyDrawHis, btnLuckyDrawMore,
          btnLuckyDrawRule, fingerClickAnimation, ivContinueArrow, ivHighRewardTip, ivMoreArrow,
          ivMoreCircle, ivMoreClose, llBtnTwo, llContentContinue, llContentMore, llLotteryDraw,
          llRoot, llTipsContinue, llTipsMore, redPointContinue, redPointMore, rlBtnLuckyDrawContinue,
          rlBtnLuckyDrawMore, rlIconOval, rlIconOvalMore, rltContent, rvLuckyView, tvLuckyDrawDesc,
          tvLuckyDrawTime, tvLuckyDrawTitle, tvTipsContinue, tvTipsMore, vMiddleLine, vMiddleLineMore,
          viewTemp);
    }
    // getResourceName gives the package:id/entry form of the absent id, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, as the @NonNull return type requires; inflate callers see
    // the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

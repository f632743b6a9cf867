/*
 * Inflates dialog_optiontrade_rankreward, or wraps an existing view, and exposes as typed fields
 * its RelativeLayout root and twelve children, including an animation view, a nested tinted layout
 * and several labels. Both inflate overloads feed bind, which checks the twelve ids in declaration
 * order. It constructs the binding only once all of them resolve; the first absent id stops
 * binding with a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class RankRewardDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, and it is separate from the nested
   * rl field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lineLab;

  @NonNull
  public final LinearLayout lineLabContent;

  /**
   * Typed as LottieAnimationView, so the view with id profit_animation must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView profitAnimation;

  /**
   * Found by id beneath the root, not the root itself, even though both are relative layouts.
   */
  @NonNull
  public final TintRelativeLayout rl;

  @NonNull
  public final TextView textLeftLab;

  @NonNull
  public final TextView textRightLab;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppTextView tvDailyProfit;

  @NonNull
  public final AppTextView tvServiceFee;

  /**
   * Private: instances exist only through bind, which passes the arguments in the same order as
   * its lookups.
   */
  private RankRewardDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout lineLab,
      @NonNull LinearLayout lineLabContent, @NonNull LottieAnimationView profitAnimation,
      @NonNull TintRelativeLayout rl, @NonNull TextView textLeftLab,
      @NonNull TextView textRightLab, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull AppTextView tvDailyProfit, @NonNull AppTextView tvServiceFee) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.lineLab = lineLab;
    this.lineLabContent = lineLabContent;
    this.profitAnimation = profitAnimation;
    this.rl = rl;
    this.textLeftLab = textLeftLab;
    this.textRightLab = textRightLab;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDailyProfit = tvDailyProfit;
    this.tvServiceFee = tvServiceFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the returned View is this layout's root and not parent, which is what bind needs
    // to cast.
    View root = inflater.inflate(R.layout.dialog_optiontrade_rankreward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means. Lookups cover only rootView's descendants, and
   * each typed local must match the view's real class or the assignment throws ClassCastException.
   */
  @NonNull
  public static RankRewardDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line_lab;
      LinearLayout lineLab = ViewBindings.findChildViewById(rootView, id);
      if (lineLab == null) {
        break missingId;
      }

      id = R.id.line_lab_content;
      LinearLayout lineLabContent = ViewBindings.findChildViewById(rootView, id);
      if (lineLabContent == null) {
        break missingId;
      }

      id = R.id.profit_animation;
      LottieAnimationView profitAnimation = ViewBindings.findChildViewById(rootView, id);
      if (profitAnimation == null) {
        break missingId;
      }

      // Example: if all earlier ids are found but rl is absent, id is R.id.rl at the break, and
      // the message ends with that entry's full resource name.
      id = R.id.rl;
      TintRelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.text_left_lab;
      TextView textLeftLab = ViewBindings.findChildViewById(rootView, id);
      if (textLeftLab == null) {
        break missingId;
      }

      id = R.id.text_right_lab;
      TextView textRightLab = ViewBindings.findChildViewById(rootView, id);
      if (textRightLab == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_daily_profit;
      AppTextView tvDailyProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyProfit == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      AppTextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      return new RankRewardDialogBinding((RelativeLayout) rootView, ivClose, ivTop, lineLab,
          lineLabContent, profitAnimation, rl, textLeftLab, textRightLab, tvConfirm, tvContent,
          tvDailyProfit, tvServiceFee);
    }
    // Reached only by break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

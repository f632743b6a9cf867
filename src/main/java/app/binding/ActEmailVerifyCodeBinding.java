/*
 * Wraps the email verification-code layout, exposing its root and named child views as final
 * fields. A caller gets an instance from inflate, which inflates R.layout.act_email_verify_code
 * and passes the root to bind, or by calling bind directly on an already inflated root. bind looks
 * up each child by id and throws on the first required one that is absent. Only after all of them
 * are found does it call the private constructor, so a built instance holds all the views marked
 * @NonNull. Two views, layoutContent and tvPhone, are looked up without a check and may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintImageView;
import com.brilaria.fastxtrend.view.VerificationCodeView;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding so getRoot can hand the root LinearLayout to whatever shows the layout.
 */
public final class ActEmailVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final TintImageView gobackView;

  @NonNull
  public final ImageView ivActionBarRight;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * Null when the inflated layout has no view under R.id.layout_content, because bind does not
   * reject that case, so callers must check before use.
   */
  @Nullable
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvActionBarRight;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvErrorInfo;

  /**
   * Like layoutContent, this may be null, because bind stores whatever the lookup for
   * R.id.tv_phone returned.
   */
  @Nullable
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSwitchEmailOrPhone;

  @NonNull
  public final VerificationCodeView viewVerificationCode;

  /**
   * Private, so instances come only from bind, after every checked view has been found.
   */
  private ActEmailVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull AppButton btnSubmit, @NonNull TintImageView gobackView,
      @NonNull ImageView ivActionBarRight, @NonNull AppCompatImageView ivClear,
      @Nullable LinearLayout layoutContent, @NonNull TextView tvActionBarRight,
      @NonNull TextView tvEmail, @NonNull TextView tvErrorInfo, @Nullable TextView tvPhone,
      @NonNull TextView tvResend, @NonNull TextView tvSwitchEmailOrPhone,
      @NonNull VerificationCodeView viewVerificationCode) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.btnSubmit = btnSubmit;
    this.gobackView = gobackView;
    this.ivActionBarRight = ivActionBarRight;
    this.ivClear = ivClear;
    this.layoutContent = layoutContent;
    this.tvActionBarRight = tvActionBarRight;
    this.tvEmail = tvEmail;
    this.tvErrorInfo = tvErrorInfo;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
    this.tvSwitchEmailOrPhone = tvSwitchEmailOrPhone;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, and the adding is left to the check below. With attachToParent true, parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.act_email_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEmailVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each lookup first stores its id in id, so when a required view is missing, break leaves the
    // block with that id still set and the code after the block can name it in the exception.
    missingId: {
      id = R.id.backLayout;
      FrameLayout backLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppButton btnSubmit = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gobackView;
      TintImageView gobackView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right;
      ImageView ivActionBarRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivActionBarRight == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // No null check here, so a missing layout_content yields a null field rather than an
      // exception.
      LinearLayout layoutContent = ViewUtils.findViewByIdRecursive(rootView, id);

      id = R.id.tv_action_bar_right;
      TextView tvActionBarRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvActionBarRight == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewUtils.findViewByIdRecursive(rootView, id);

      id = R.id.tv_resend;
      TextView tvResend = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_switch_email_or_phone;
      TextView tvSwitchEmailOrPhone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvSwitchEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.view_verification_code;
      VerificationCodeView viewVerificationCode = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewVerificationCode == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, not the missing-view exception.
      return new ActEmailVerifyCodeBinding((LinearLayout) rootView, backLayout, btnSubmit,
          gobackView, ivActionBarRight, ivClear, layoutContent, tvActionBarRight, tvEmail,
          tvErrorInfo, tvPhone, tvResend, tvSwitchEmailOrPhone, viewVerificationCode);
    }
    // Reached only through a break. For example, if tv_email is absent, id holds R.id.tv_email and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

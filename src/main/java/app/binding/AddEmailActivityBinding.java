/*
 * Binds the views of the add-email screen layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and builds the instance
 * only if every required view is found. The first missing required view stops the lookup and
 * surfaces as a NullPointerException naming that view's resource; layoutContent alone may be null.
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

import com.common.lib.language.AppButton;
import com.common.lib.language.AppEditText;
import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class AddEmailActivityBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, returned by getRoot; bind casts it to LinearLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final AppEditText etEmail;

  @NonNull
  public final TintImageView goBackView;

  @NonNull
  public final ImageView ivActionBarRight;

  @NonNull
  public final ImageView ivNickDel;

  /**
   * The only field allowed to be null: bind stores whatever the lookup returns for layout_content
   * without checking it, so callers must null-check before use.
   */
  @Nullable
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvActionBarRight;

  @NonNull
  public final TextView tvEmailTitleText;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvSwitchEmailOrPhone;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which ensures every argument except layoutContent
   * was found.
   */
  private AddEmailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull AppButton btnSubmit,
      @NonNull AppEditText etEmail, @NonNull TintImageView goBackView,
      @NonNull ImageView ivActionBarRight, @NonNull ImageView ivNickDel,
      @Nullable LinearLayout layoutContent, @NonNull TextView tvActionBarRight,
      @NonNull TextView tvEmailTitleText, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvSwitchEmailOrPhone, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.goBackView = goBackView;
    this.ivActionBarRight = ivActionBarRight;
    this.ivNickDel = ivNickDel;
    this.layoutContent = layoutContent;
    this.tvActionBarRight = tvActionBarRight;
    this.tvEmailTitleText = tvEmailTitleText;
    this.tvErrorInfo = tvErrorInfo;
    this.tvSwitchEmailOrPhone = tvSwitchEmailOrPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. A non-null parent still lets
    // the inflater build layout params for the root, and the attach is done by addView below, so
    // the returned root is the layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.act_add_email, parent, false);
    // attachToParent true with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AddEmailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failing view's id. For
    // example, if tv_error_info is absent, backLayout through tv_email_title_text are found and
    // the message names tv_error_info.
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

      id = R.id.et_email;
      AppEditText etEmail = ViewUtils.findViewByIdRecursive(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.gobackView;
      TintImageView goBackView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (goBackView == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right;
      ImageView ivActionBarRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivActionBarRight == null) {
        break missingId;
      }

      id = R.id.iv_nick_del;
      ImageView ivNickDel = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivNickDel == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewUtils.findViewByIdRecursive(rootView, id);

      id = R.id.tv_action_bar_right;
      TextView tvActionBarRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvActionBarRight == null) {
        break missingId;
      }

      id = R.id.tv_email_title_text;
      TextView tvEmailTitleText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvEmailTitleText == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_switch_email_or_phone;
      TextView tvSwitchEmailOrPhone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvSwitchEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast comes only after all lookups pass, so a wrong root type shows as a
      // ClassCastException rather than a missing-view message.
      return new AddEmailActivityBinding((LinearLayout) rootView, backLayout, btnSubmit, etEmail,
          goBackView, ivActionBarRight, ivNickDel, layoutContent, tvActionBarRight,
          tvEmailTitleText, tvErrorInfo, tvSwitchEmailOrPhone, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the close-account layout: cancel and submit buttons, a scroll container, four
 * AppTextView lines and a current-user line. Callers either inflate the layout, optionally
 * attaching it to a parent, or bind an existing view tree. Both ways end in bind, which resolves
 * all eight children in a fixed order and stops at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CloseAccountBeforeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppTextView tvCloseBefore1;

  @NonNull
  public final AppTextView tvCloseBefore2;

  @NonNull
  public final AppTextView tvCloseBefore3;

  @NonNull
  public final AppTextView tvCloseBefore4;

  @NonNull
  public final AppTextView tvCurrentUser;

  private CloseAccountBeforeBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnCancel,
      @NonNull AppButton btnSubmit, @NonNull ScrollView scrollView,
      @NonNull AppTextView tvCloseBefore1, @NonNull AppTextView tvCloseBefore2,
      @NonNull AppTextView tvCloseBefore3, @NonNull AppTextView tvCloseBefore4,
      @NonNull AppTextView tvCurrentUser) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.scrollView = scrollView;
    this.tvCloseBefore1 = tvCloseBefore1;
    this.tvCloseBefore2 = tvCloseBefore2;
    this.tvCloseBefore3 = tvCloseBefore3;
    this.tvCloseBefore4 = tvCloseBefore4;
    this.tvCurrentUser = tvCurrentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the inflated root gets no parent layout
    // parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from parent while holding off the add. addView then runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_close_account_beforel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountBeforeBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID into id first, so the code after the labelled block always knows
    // which view was missing. For example, if btn_submit is absent, id still holds R.id.btn_submit
    // when the block is exited.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_close_before_1;
      AppTextView tvCloseBefore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBefore1 == null) {
        break missingId;
      }

      id = R.id.tv_close_before_2;
      AppTextView tvCloseBefore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBefore2 == null) {
        break missingId;
      }

      id = R.id.tv_close_before_3;
      AppTextView tvCloseBefore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBefore3 == null) {
        break missingId;
      }

      id = R.id.tv_close_before_4;
      AppTextView tvCloseBefore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBefore4 == null) {
        break missingId;
      }

      id = R.id.tv_current_user;
      AppTextView tvCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUser == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast rather than looked up, so a
      // layout whose root is not a LinearLayout fails here with ClassCastException.
      return new CloseAccountBeforeBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          scrollView, tvCloseBefore1, tvCloseBefore2, tvCloseBefore3, tvCloseBefore4,
          tvCurrentUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

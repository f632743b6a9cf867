/*
 * Wraps the act_close_account_final layout, a LinearLayout root holding two AppButtons, a
 * ScrollView and an AppTextView. inflate produces the tree and passes it to bind. bind finds each
 * child by id in the order the fields are declared and throws if any is absent, so a returned
 * binding has all four references set.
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

public final class CloseAccountFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppTextView tvThanksDay;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CloseAccountFinalBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnCancel,
      @NonNull AppButton btnSubmit, @NonNull ScrollView scrollView,
      @NonNull AppTextView tvThanksDay) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.scrollView = scrollView;
    this.tvThanksDay = tvThanksDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; it is attached below only on request, and parent supplies
    // layout params either way.
    View root = inflater.inflate(R.layout.act_close_account_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountFinalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view not found; for
    // example, with scroll_view absent, both button lookups succeed and the message names
    // scroll_view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_thanks_day;
      AppTextView tvThanksDay = ViewBindings.findChildViewById(rootView, R.id.tv_thanks_day);
      if (tvThanksDay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even when all children exist.
      return new CloseAccountFinalBinding((LinearLayout) rootView, btnCancel, btnSubmit, scrollView,
          tvThanksDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_authentication_guide layout. Callers get an
 * instance from inflate, which builds the view tree and hands its top view to bind, or they call
 * bind directly on a tree that already exists. bind resolves eight required children by id and
 * builds the holder only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a holder keeps pointing at the same views for its whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

/**
 * 进行身份认证引导窗口
 */
public final class AuthenticationGuideBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot. bind casts it to
   * TintLinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field and llSingleView are both required: bind throws if either id is absent from the
   * layout.
   */
  @NonNull
  public final LinearLayout llMultipleView;

  @NonNull
  public final LinearLayout llSingleView;

  @NonNull
  public final AppTextView textCancel;

  @NonNull
  public final AppTextView textCancelAnother;

  @NonNull
  public final AppTextView textConfirm;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private AuthenticationGuideBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llMultipleView, @NonNull LinearLayout llSingleView,
      @NonNull AppTextView textCancel, @NonNull AppTextView textCancelAnother,
      @NonNull AppTextView textConfirm, @NonNull AppTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llMultipleView = llMultipleView;
    this.llSingleView = llSingleView;
    this.textCancel = textCancel;
    this.textCancelAnother = textCancelAnother;
    this.textConfirm = textConfirm;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout params from a container.
   */
  @NonNull
  public static AuthenticationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own top view rather than
    // parent, and that top view is what bind needs. parent is still passed so the inflater can
    // create layout params for the root from it.
    View root = inflater.inflate(R.layout.dialog_authentication_guide, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order. id is reassigned before every lookup, so when a break
   * leaves the labelled block it still holds the id that failed.
   */
  @NonNull
  public static AuthenticationGuideBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the error code after it runs only when a lookup returned null
    // and a break skipped the return.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_multiple_view;
      LinearLayout llMultipleView = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleView == null) {
        break missingId;
      }

      id = R.id.ll_single_view;
      LinearLayout llSingleView = ViewBindings.findChildViewById(rootView, id);
      if (llSingleView == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      AppTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_cancel_another;
      AppTextView textCancelAnother = ViewBindings.findChildViewById(rootView, id);
      if (textCancelAnother == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      AppTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a TintLinearLayout.
      return new AuthenticationGuideBinding((TintLinearLayout) rootView, ivClose, llMultipleView,
          llSingleView, textCancel, textCancelAnother, textConfirm, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/tv_title when that view is absent, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

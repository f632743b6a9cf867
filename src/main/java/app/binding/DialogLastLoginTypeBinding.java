/*
 * Binds the dialog_last_login_type layout, a LinearLayout holding two image views and three text
 * views, to public final fields. Callers either inflate it, which routes the new root into bind,
 * or call bind on an existing tree. bind looks the five children up in a fixed order and builds
 * the binding only when all were found; otherwise it throws naming the first absent id.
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

import com.brilaria.trade211.R;

public final class DialogLastLoginTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginType;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvOtherMethod;

  private DialogLastLoginTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoginType, @NonNull TextView tvLogin, @NonNull TextView tvLoginType,
      @NonNull TextView tvOtherMethod) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoginType = ivLoginType;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvOtherMethod = tvOtherMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params resolve against it, but attachToRoot stays false.
    // Otherwise the inflater would return the parent instead of this layout's root, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_last_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastLoginTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null. For example, if both iv_close
      // and tv_login are absent, only iv_close is named in the exception, and tv_login is reported
      // only after iv_close is restored.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_login_type;
      ImageView ivLoginType = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_other_method;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all five lookups succeed.
      return new DialogLastLoginTypeBinding((LinearLayout) rootView, ivClose, ivLoginType, tvLogin,
          tvLoginType, tvOtherMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

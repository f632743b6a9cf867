/*
 * Binds the item_pwd_error layout: inflate builds the view tree, then bind checks it for the one
 * required text view and wraps both. A missing view ends in a NullPointerException naming the
 * resource, so a layout edit that drops or renames tv_error_content fails at bind time rather than
 * later at use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class ItemPwdErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView errorContent;

  private ItemPwdErrorBinding(@NonNull LinearLayout rootView, @NonNull AppTextView errorContent) {
    this.rootView = rootView;
    this.errorContent = errorContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPwdErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPwdErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pwd_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPwdErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, while a full set of
    // views returns from inside it.
    missingId: {
      id = R.id.tv_error_content;
      AppTextView errorContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      return new ItemPwdErrorBinding((LinearLayout) rootView, errorContent);
    }
    // Here id still names the lookup that failed, so getResourceName turns it into a readable
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

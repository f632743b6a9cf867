/*
 * Binds the credit disclaimer dialog layout to a close image, a confirm text of type AppTextView
 * and a content TextView. Both inflate overloads end in bind, which resolves img_close, tv_confirm
 * and tv_content in that order. It throws on the first one it cannot find, so a returned binding
 * always holds three non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class DialogCreditDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogCreditDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppTextView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditDisclaimerBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The result is typed only by assignment, so a view with this ID that is not an AppTextView
      // fails with ClassCastException instead of reaching the null check.
      AppTextView tvConfirm = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCreditDisclaimerBinding((LinearLayout) rootView, imgClose, tvConfirm,
          tvContent);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly the view that
    // stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

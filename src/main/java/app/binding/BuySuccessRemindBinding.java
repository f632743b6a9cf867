/*
 * Binds the dialog_buy_success_remind layout, rooted in a RelativeLayout, to four typed fields: a
 * close image, a confirm AppTextView, and title and content text views. Instances come only from
 * bind, which the inflate overloads call after inflating; bind checks each id in turn and throws
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class BuySuccessRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvTitleText;

  private BuySuccessRemindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvContentText,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvContentText = tvContentText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, narrower than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static BuySuccessRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySuccessRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_success_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySuccessRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findChildViewById is generic, so the result is cast to AppTextView at this assignment; a
      // view of another type under this id throws ClassCastException rather than taking the
      // missing-view path.
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new BuySuccessRemindBinding((RelativeLayout) rootView, ivClose, tvConfirm,
          tvContentText, tvTitleText);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

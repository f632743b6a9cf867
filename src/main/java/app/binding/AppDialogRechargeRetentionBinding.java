/*
 * Wraps the recharge-retention dialog layout so callers get typed references to its button, close
 * icon and two text views. Callers either inflate a new view tree with one of the two inflate
 * methods or pass an existing tree to bind. Both paths end in bind, which finds each child by id
 * and builds the instance through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class AppDialogRechargeRetentionBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. Its type is TintLinearLayout because
   * bind casts the root to that class instead of looking it up.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final AppButton btnPos;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private AppDialogRechargeRetentionBinding(@NonNull TintLinearLayout rootView,
      @NonNull AppButton btnPos, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPos = btnPos;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRechargeRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRechargeRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching is done solely by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_recharge_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRechargeRetentionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.btnPos;
      AppButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppDialogRechargeRetentionBinding((TintLinearLayout) rootView, btnPos, ivClose,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

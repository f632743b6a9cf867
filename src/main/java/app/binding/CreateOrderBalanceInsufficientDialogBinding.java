/*
 * Binds the six required child views of the dialog_create_order_balance_insufficient layout, which
 * sit under a RelativeLayout root, to final fields. inflate builds the layout and passes its root
 * to bind. bind looks up each id in turn and builds the binding only when all are found; otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CreateOrderBalanceInsufficientDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final AppTextView depositText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private CreateOrderBalanceInsufficientDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvCountDown,
      @NonNull AppTextView tvDeposit, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIcon = ivClose;
    this.contentText = tvContent;
    this.countDownText = tvCountDown;
    this.depositText = tvDeposit;
    this.descText = tvDesc;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported. If tv_content is present but tv_count_down
   * is absent, the third check breaks out with id equal to R.id.tv_count_down, and the message
   * names that resource even if later ids are also missing.
   */
  @NonNull
  public static CreateOrderBalanceInsufficientDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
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

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // tv_deposit must be an AppTextView, because the assignment casts the found view to the
      // declared type.
      id = R.id.tv_deposit;
      AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and this cast runs only after all six children are
      // found.
      return new CreateOrderBalanceInsufficientDialogBinding((RelativeLayout) rootView, ivClose,
          tvContent, tvCountDown, tvDeposit, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateOrderBalanceInsufficientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_create_order_balance_insufficient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrderBalanceInsufficientDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }
}

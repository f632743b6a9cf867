/*
 * Binds the web recharge detain dialog layout to typed references: a deposit button, a refuse
 * text, close and top images, two containers for deposit and non-deposit users, and several text
 * views. Both inflate overloads inflate R.layout.dialog_web_recharge_detain and delegate to bind.
 * bind resolves eleven child IDs in a fixed order and throws at the first one not found, naming it
 * in the message. Fields are final and set once, so the binding only holds references for callers
 * to update the views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class WebRechargeDetainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnDeposit;

  /**
   * Typed as AppTextView rather than a button class. The widget the layout declares for btn_refuse
   * must be assignable to it, or bind throws ClassCastException.
   */
  @NonNull
  public final AppTextView btnRefuse;

  /**
   * An AppCompatImageView, while imgTop is a plain ImageView. Each field type must match what the
   * layout inflates for its ID.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llDepositUser;

  @NonNull
  public final LinearLayout llNotDepositUser;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvDepositUserContent;

  @NonNull
  public final TextView tvDepositUserPer;

  @NonNull
  public final TextView tvDepositUserTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with views already checked for null and passed in field order.
   */
  private WebRechargeDetainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnDeposit, @NonNull AppTextView btnRefuse,
      @NonNull AppCompatImageView imgClose, @NonNull ImageView imgTop,
      @NonNull LinearLayout llDepositUser, @NonNull LinearLayout llNotDepositUser,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvDepositUserContent,
      @NonNull TextView tvDepositUserPer, @NonNull TextView tvDepositUserTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnRefuse = btnRefuse;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.llDepositUser = llDepositUser;
    this.llNotDepositUser = llNotDepositUser;
    this.tvContent = tvContent;
    this.tvDepositUserContent = tvDepositUserContent;
    this.tvDepositUserPer = tvDepositUserPer;
    this.tvDepositUserTitle = tvDepositUserTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebRechargeDetainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebRechargeDetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // params. Attaching follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_web_recharge_detain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebRechargeDetainDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of the block carries the
    // failing ID to the message code.
    missingId:
    {
      id = R.id.btn_deposit;
      AppButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      AppTextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The deposit and non-deposit containers are looked up separately and both are required, so
      // the layout must contain each one for bind to succeed.
      id = R.id.ll_deposit_user;
      LinearLayout llDepositUser = ViewBindings.findChildViewById(rootView, id);
      if (llDepositUser == null) {
        break missingId;
      }

      id = R.id.ll_not_deposit_user;
      LinearLayout llNotDepositUser = ViewBindings.findChildViewById(rootView, id);
      if (llNotDepositUser == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_deposit_user_content;
      TextView tvDepositUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUserContent == null) {
        break missingId;
      }

      id = R.id.tv_deposit_user_per;
      TextView tvDepositUserPer = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUserPer == null) {
        break missingId;
      }

      id = R.id.tv_deposit_user_title;
      TextView tvDepositUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails with ClassCastException for any other
      // root, even when all eleven children are present.
      return new WebRechargeDetainDialogBinding((LinearLayout) rootView, btnDeposit, btnRefuse,
          imgClose, imgTop, llDepositUser, llNotDepositUser, tvContent, tvDepositUserContent,
          tvDepositUserPer, tvDepositUserTitle, tvTitle);
    }
    String missingId = rootView.getResources()
        .getResourceName(id);
    // For example, in a layout lacking tv_deposit_user_per, the first eight lookups succeed, the
    // ninth returns null, and the message ends with id/tv_deposit_user_per.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a left-side message row whose RelativeLayout root contains a head icon, a message
 * container and its text, a customer name, and two tip containers with an icon and an
 * AppCompatTextView. inflate builds the row and hands it to bind. bind resolves eight children by
 * ID in a fixed order, throws a NullPointerException naming the first missing ID, and only after
 * all succeed casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OpenLowVersionLeftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customerClabTipIcon;

  @NonNull
  public final LinearLayout customTipLayout;

  @NonNull
  public final LinearLayout customTitleTipLayout;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final ImageView openMessageHeadIcon;

  @NonNull
  public final RelativeLayout openMessageLayout;

  @NonNull
  public final TextView openMessageText;

  @NonNull
  public final AppCompatTextView customerClabTipText;

  /**
   * Constructor parameters follow the lookup order in bind, not the field declaration order, and
   * each field is assigned from the parameter holding the matching view. Both lists must stay
   * aligned when views are added or removed.
   */
  private OpenLowVersionLeftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCustomerClabTip, @NonNull ImageView ivOpenMessageHead,
      @NonNull RelativeLayout layoutOpenMessage, @NonNull LinearLayout llCustomTip,
      @NonNull LinearLayout llCustomTitleTip, @NonNull AppCompatTextView tvCustomerClabTip,
      @NonNull TextView tvCustomerName, @NonNull TextView tvOpenMessage) {
    this.rootView = rootView;
    this.customerClabTipIcon = ivCustomerClabTip;
    this.openMessageHeadIcon = ivOpenMessageHead;
    this.openMessageLayout = layoutOpenMessage;
    this.customTipLayout = llCustomTip;
    this.customTitleTipLayout = llCustomTitleTip;
    this.customerClabTipText = tvCustomerClabTip;
    this.customerNameText = tvCustomerName;
    this.openMessageText = tvOpenMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLowVersionLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLowVersionLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout parameters for the root. The row is added to it
    // separately, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_open_low_version_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLowVersionLeftItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. When a lookup returns null, the block is
    // exited and the code after it reports that ID.
    int id;
    missingId: {
      id = R.id.iv_customer_clab_tip;
      ImageView ivCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerClabTip == null) {
        break missingId;
      }

      id = R.id.iv_open_message_head;
      ImageView ivOpenMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMessageHead == null) {
        break missingId;
      }

      id = R.id.layout_open_message;
      // The result is cast explicitly here; a view with this ID that is not a RelativeLayout makes
      // the cast throw ClassCastException instead of reaching the null check.
      RelativeLayout layoutOpenMessage =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenMessage == null) {
        break missingId;
      }

      id = R.id.ll_custom_tip;
      LinearLayout llCustomTip = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTip == null) {
        break missingId;
      }

      id = R.id.ll_custom_title_tip;
      LinearLayout llCustomTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_customer_clab_tip;
      // Same explicit cast for the tip text, which must be an AppCompatTextView.
      AppCompatTextView tvCustomerClabTip =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerClabTip == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_open_message;
      TextView tvOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMessage == null) {
        break missingId;
      }

      return new OpenLowVersionLeftItemBinding((RelativeLayout) rootView, ivCustomerClabTip,
          ivOpenMessageHead, layoutOpenMessage, llCustomTip, llCustomTitleTip, tvCustomerClabTip,
          tvCustomerName, tvOpenMessage);
    }
    // getResourceName returns the package-qualified name of the failing ID, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the view tree inflated from R.layout.item_open_card_h5: a
 * RelativeLayout root and eleven required children. These are a ConstraintLayout, three
 * ImageViews, two LinearLayouts, an AppCompatTextView, three TextViews and a plain View. inflate
 * builds the tree, and bind resolves the children one id at a time in a fixed order. It builds the
 * holder only when all are found, and otherwise throws an error with the name of the first missing
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OpenCardH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout openCardLayout;

  @NonNull
  public final ImageView customerClabTipIcon;

  @NonNull
  public final ImageView openCardImage;

  @NonNull
  public final ImageView openMessageHead;

  @NonNull
  public final LinearLayout customTipLayout;

  @NonNull
  public final LinearLayout customTitleTipLayout;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the layout must provide that
   * class or a subclass under tv_customer_clab_tip, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView customerClabTipText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView openCardTipText;

  @NonNull
  public final TextView openCardTitleText;

  @NonNull
  public final View lineView;

  /**
   * Argument order must match the call at the end of bind. The three ImageViews, two LinearLayouts
   * and three TextViews each sit next to each other, so a swap within a group compiles and quietly
   * binds the wrong view.
   */
  private OpenCardH5Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clOpenCardLayout, @NonNull ImageView ivCustomerClabTip,
      @NonNull ImageView ivOpenCardImg, @NonNull ImageView ivOpenMessageHead,
      @NonNull LinearLayout llCustomTip, @NonNull LinearLayout llCustomTitleTip,
      @NonNull AppCompatTextView tvCustomerClabTip, @NonNull TextView tvCustomerName,
      @NonNull TextView tvOpenCardTip, @NonNull TextView tvOpenCardTitle,
      @NonNull View viewLine) {
    this.root = rootView;
    this.openCardLayout = clOpenCardLayout;
    this.customerClabTipIcon = ivCustomerClabTip;
    this.openCardImage = ivOpenCardImg;
    this.openMessageHead = ivOpenMessageHead;
    this.customTipLayout = llCustomTip;
    this.customTitleTipLayout = llCustomTitleTip;
    this.customerClabTipText = tvCustomerClabTip;
    this.customerNameText = tvCustomerName;
    this.openCardTipText = tvOpenCardTip;
    this.openCardTitleText = tvOpenCardTitle;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenCardH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCardH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so parent only provides layout params; attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_card_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCardH5Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup to return null jumps past the return. For example, if iv_open_card_img is
      // absent, id still holds R.id.iv_open_card_img and the remaining eight ids are never
      // searched.
      id = R.id.cl_open_card_layout;
      ConstraintLayout clOpenCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (clOpenCardLayout == null) {
        break missingId;
      }

      id = R.id.iv_customer_clab_tip;
      ImageView ivCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerClabTip == null) {
        break missingId;
      }

      id = R.id.iv_open_card_img;
      ImageView ivOpenCardImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCardImg == null) {
        break missingId;
      }

      id = R.id.iv_open_message_head;
      ImageView ivOpenMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMessageHead == null) {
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
      AppCompatTextView tvCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerClabTip == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_open_card_tip;
      TextView tvOpenCardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCardTip == null) {
        break missingId;
      }

      id = R.id.tv_open_card_title;
      TextView tvOpenCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCardTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups succeed, so a wrongly
      // typed root shows up as ClassCastException rather than as the missing-view error.
      return new OpenCardH5Binding((RelativeLayout) rootView, clOpenCardLayout,
          ivCustomerClabTip, ivOpenCardImg, ivOpenMessageHead, llCustomTip, llCustomTitleTip,
          tvCustomerClabTip, tvCustomerName, tvOpenCardTip, tvOpenCardTitle, viewLine);
    }
    // The message uses the full resource name of the failing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

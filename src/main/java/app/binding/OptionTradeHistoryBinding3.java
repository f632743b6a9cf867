/*
 * Holds direct references to the nineteen child views of the dialog_option_trade_history layout
 * and to its LinearLayout root. The inflate methods create that view tree and pass its root to
 * bind. bind resolves each child by id in a fixed order and constructs the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id. Callers then
 * use the public final fields to set text and images, and getRoot to show the whole tree.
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
import com.brilaria.trade211.R;

public final class OptionTradeHistoryBinding3 implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it is given to LinearLayout, so this
   * requires the layout's top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView tvClosePrice;

  /**
   * tvCloseTime and tvPositionBuildingTime are the only fields typed AppTextView; the layout must
   * declare that class under these ids or bind fails with ClassCastException.
   */
  @NonNull
  public final AppTextView tvCloseTime;

  @NonNull
  public final TextView tvClosingMethod;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvEarnGuaranteeTip;

  @NonNull
  public final TextView tvInvestment;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvLeverType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPositionBuildingPrice;

  @NonNull
  public final AppTextView tvPositionBuildingTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceCharges;

  /**
   * Private, so the only way to get an instance is bind, which calls it only after checking every
   * view.
   */
  private OptionTradeHistoryBinding3(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTagIcon, @NonNull LinearLayout llOrderNumber,
      @NonNull TextView textDetails, @NonNull TextView tvClosePrice,
      @NonNull AppTextView tvCloseTime, @NonNull TextView tvClosingMethod,
      @NonNull TextView tvDirection, @NonNull TextView tvEarnGuaranteeTip,
      @NonNull TextView tvInvestment, @NonNull TextView tvLever, @NonNull TextView tvLeverType,
      @NonNull TextView tvName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPositionBuildingPrice, @NonNull AppTextView tvPositionBuildingTime,
      @NonNull TextView tvPrice, @NonNull TextView tvServiceCharges) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivTagIcon = ivTagIcon;
    this.llOrderNumber = llOrderNumber;
    this.textDetails = textDetails;
    this.tvClosePrice = tvClosePrice;
    this.tvCloseTime = tvCloseTime;
    this.tvClosingMethod = tvClosingMethod;
    this.tvDirection = tvDirection;
    this.tvEarnGuaranteeTip = tvEarnGuaranteeTip;
    this.tvInvestment = tvInvestment;
    this.tvLever = tvLever;
    this.tvLeverType = tvLeverType;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPositionBuildingPrice = tvPositionBuildingPrice;
    this.tvPositionBuildingTime = tvPositionBuildingTime;
    this.tvPrice = tvPrice;
    this.tvServiceCharges = tvServiceCharges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root's layout_ attributes from the XML are then
   * not turned into layout params.
   */
  @NonNull
  public static OptionTradeHistoryBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeHistoryBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built against the parent when one is given, but attaching is always left
    // to the step below.
    View root = inflater.inflate(R.layout.dialog_option_trade_history, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true cannot work here; callers that pass
      // true must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeHistoryBinding3 bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // Lookups run in field order; the first absent view ends the search, so a layout missing
    // several ids reports only the earliest of them.
    missingId: {
      // The search is limited to the tree under rootView, so iv_close resolves to this dialog's
      // view even though other layouts use the same id.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      // This id uses the text_ prefix, not tv_ like the other text fields; the lookup must match
      // the id exactly as the layout declares it.
      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_close_time;
      AppTextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_closing_method;
      TextView tvClosingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingMethod == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_earn_guarantee_tip;
      TextView tvEarnGuaranteeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnGuaranteeTip == null) {
        break missingId;
      }

      id = R.id.tv_investment;
      TextView tvInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestment == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      TextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_lever_type;
      TextView tvLeverType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_position_building_price;
      TextView tvPositionBuildingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionBuildingPrice == null) {
        break missingId;
      }

      id = R.id.tv_position_building_time;
      AppTextView tvPositionBuildingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionBuildingTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_charges;
      TextView tvServiceCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharges == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new OptionTradeHistoryBinding3((LinearLayout) rootView, ivClose, ivIcon, ivTagIcon,
          llOrderNumber, textDetails, tvClosePrice, tvCloseTime, tvClosingMethod, tvDirection,
          tvEarnGuaranteeTip, tvInvestment, tvLever, tvLeverType, tvName, tvOrderNumber,
          tvPositionBuildingPrice, tvPositionBuildingTime, tvPrice, tvServiceCharges);
    }
    // Turns the failed id into its resource name. For example, if every view up to tv_lever is
    // found but tv_lever_type is absent, id still holds R.id.tv_lever_type, and the message ends
    // with a name of the form package:id/tv_lever_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the adapter_real_account_quick_record layout onto final fields of typed views: a
 * RelativeLayout root with eleven required descendants. inflate inflates the layout and passes it
 * to bind. bind finds the ids one by one and throws a NullPointerException naming the first absent
 * one; otherwise it constructs the instance. The row field is filled from the root itself rather
 * than by a lookup, so row and getRoot() are the same view.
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

import com.brilaria.trade211.R;

public final class RealAccountQuickRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * direction is the ImageView from R.id.iv_direction and directionText the TextView from
   * R.id.tv_direction. earnGuaranteeTip and earnGuaranteeTipText split the same way between a
   * RelativeLayout and a TextView.
   */
  @NonNull
  public final ImageView direction;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final RelativeLayout earnGuaranteeTip;

  @NonNull
  public final TextView earnGuaranteeTipText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView positionBuildingTime;

  @NonNull
  public final ImageView tagIcon;

  /**
   * Bound from R.id.rlt_price_data, whose prefix differs from the rl_ prefix of the other
   * RelativeLayout id.
   */
  @NonNull
  public final RelativeLayout priceData;

  @NonNull
  public final TextView profitOrLoss;

  @NonNull
  public final ImageView redPoint;

  /**
   * Holds rootView again rather than a child; bind fills it by cast, because the child lookups
   * search below the root and could not return it.
   */
  @NonNull
  public final RelativeLayout row;

  /**
   * Parameters follow id order, not field order. Several share the ImageView, RelativeLayout or
   * TextView types, so a reordering at the call in bind would compile yet bind the wrong views.
   */
  private RealAccountQuickRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDirection, @NonNull ImageView ivIcon, @NonNull ImageView ivRedPoint,
      @NonNull ImageView ivTagIcon, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlEarnGuaranteeTip,
      @NonNull RelativeLayout rltPriceData, @NonNull TextView tvDirection,
      @NonNull TextView tvEarnGuaranteeTip, @NonNull TextView tvName,
      @NonNull TextView tvPositionBuildingTime, @NonNull TextView tvProfitOrLoss) {
    this.root = rootView;
    this.direction = ivDirection;
    this.icon = ivIcon;
    this.redPoint = ivRedPoint;
    this.tagIcon = ivTagIcon;
    this.row = rl;
    this.earnGuaranteeTip = rlEarnGuaranteeTip;
    this.priceData = rltPriceData;
    this.directionText = tvDirection;
    this.earnGuaranteeTipText = tvEarnGuaranteeTip;
    this.name = tvName;
    this.positionBuildingTime = tvPositionBuildingTime;
    this.profitOrLoss = tvProfitOrLoss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RealAccountQuickRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealAccountQuickRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout comes back for bind. parent still
    // supplies LayoutParams, and addView needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_real_account_quick_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealAccountQuickRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      // The cast runs after the four image lookups and before the rest. A root that is not a
      // RelativeLayout throws ClassCastException here unless an earlier lookup already failed.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_earn_guarantee_tip;
      RelativeLayout rlEarnGuaranteeTip = ViewBindings.findChildViewById(rootView, id);
      if (rlEarnGuaranteeTip == null) {
        break missingId;
      }

      id = R.id.rlt_price_data;
      RelativeLayout rltPriceData = ViewBindings.findChildViewById(rootView, id);
      if (rltPriceData == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position_building_time;
      TextView tvPositionBuildingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionBuildingTime == null) {
        break missingId;
      }

      id = R.id.tv_profit_or_loss;
      TextView tvProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitOrLoss == null) {
        break missingId;
      }

      return new RealAccountQuickRecordBinding((RelativeLayout) rootView, ivDirection, ivIcon,
          ivRedPoint, ivTagIcon, rl, rlEarnGuaranteeTip, rltPriceData, tvDirection,
          tvEarnGuaranteeTip, tvName, tvPositionBuildingTime, tvProfitOrLoss);
    }
    // getResourceName turns the stored id into its entry name; a tree without iv_red_point gives a
    // message ending in id/iv_red_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter__open_im_complaint_customer_service layout, whose root is an RCRelativeLayout,
 * to a holder that exposes its detail image and description text. inflate feeds bind, which fails
 * on the first child id it cannot find.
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

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class AdapterOpenImComplaintCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout root;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView desc;

  /**
   * The fields rename the ids: iv_detail becomes detailImage and tv_desc becomes desc.
   */
  private AdapterOpenImComplaintCustomerServiceBinding(@NonNull RCRelativeLayout rootView,
      @NonNull ImageView ivDetail, @NonNull TextView tvDesc) {
    this.root = rootView;
    this.detailImage = ivDetail;
    this.desc = tvDesc;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterOpenImComplaintCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenImComplaintCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater returns the inflated root rather than parent; parent is
    // used only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.adapter__open_im_complaint_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenImComplaintCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an RCRelativeLayout; calling bind on any other view
      // that contains both ids throws ClassCastException here, after the lookups have passed.
      return new AdapterOpenImComplaintCustomerServiceBinding((RCRelativeLayout) rootView, ivDetail,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

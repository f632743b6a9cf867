/*
 * Looks up the ten child views of the activity_open_im_complaint_customer_service layout and keeps
 * them as typed final fields under a RelativeLayout root. Callers can call one of the two inflate
 * methods, which inflate the layout and then call bind. They can also pass an already inflated
 * root straight to bind. bind checks every id in a fixed order and fails on the first one that is
 * absent, so a returned instance has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintImageView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class ActivityOpenImComplaintCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TintImageView gobackView;

  @NonNull
  public final RecyclerView recyclerDataList;

  @NonNull
  public final RCRelativeLayout rltUnReadMsgCount;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppTextView tvActionBarRight;

  @NonNull
  public final TextView tvComplaintTips;

  @NonNull
  public final TextView tvComplaintTypes;

  @NonNull
  public final TextView tvUnReadMsgCount;

  @NonNull
  public final View viewHeadMargin;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * layout.
   */
  private ActivityOpenImComplaintCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull TintImageView gobackView,
      @NonNull RecyclerView recyclerDataList, @NonNull RCRelativeLayout rltUnReadMsgCount,
      @NonNull TextView titleTv, @NonNull AppTextView tvActionBarRight,
      @NonNull TextView tvComplaintTips, @NonNull TextView tvComplaintTypes,
      @NonNull TextView tvUnReadMsgCount, @NonNull View viewHeadMargin) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.gobackView = gobackView;
    this.recyclerDataList = recyclerDataList;
    this.rltUnReadMsgCount = rltUnReadMsgCount;
    this.titleTv = titleTv;
    this.tvActionBarRight = tvActionBarRight;
    this.tvComplaintTips = tvComplaintTips;
    this.tvComplaintTypes = tvComplaintTypes;
    this.tvUnReadMsgCount = tvUnReadMsgCount;
    this.viewHeadMargin = viewHeadMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenImComplaintCustomerServiceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the labeled block is left with id still
    // set to that view's id, and the code after the block turns it into a readable resource name.
    int id;
    missingId: {
      id = R.id.backLayout;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // under the root, not only as a direct child.
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.gobackView;
      TintImageView gobackView = ViewBindings.findChildViewById(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.recycler_data_list;
      RecyclerView recyclerDataList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDataList == null) {
        break missingId;
      }

      id = R.id.rlt_un_read_msg_count;
      RCRelativeLayout rltUnReadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (rltUnReadMsgCount == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_right;
      AppTextView tvActionBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarRight == null) {
        break missingId;
      }

      id = R.id.tv_complaint_tips;
      TextView tvComplaintTips = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintTips == null) {
        break missingId;
      }

      id = R.id.tv_complaint_types;
      TextView tvComplaintTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintTypes == null) {
        break missingId;
      }

      id = R.id.tv_un_read_msg_count;
      TextView tvUnReadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMsgCount == null) {
        break missingId;
      }

      id = R.id.view_head_margin;
      View viewHeadMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadMargin == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here, after every id has been found.
      return new ActivityOpenImComplaintCustomerServiceBinding((RelativeLayout) rootView, backLayout,
          gobackView, recyclerDataList, rltUnReadMsgCount, titleTv, tvActionBarRight,
          tvComplaintTips, tvComplaintTypes, tvUnReadMsgCount, viewHeadMargin);
    }
    // Reached only through a break. For example, if title_tv is absent, the four earlier lookups
    // succeed, id holds R.id.title_tv, and the message ends with its full resource name ending in
    // id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityOpenImComplaintCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit that parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_open_im_complaint_customer_service, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so it stays attached even if bind then throws for a
    // missing id.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenImComplaintCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters, and the caller attaches
    // the returned getRoot view itself.
    return inflate(inflater, null, false);
  }
}

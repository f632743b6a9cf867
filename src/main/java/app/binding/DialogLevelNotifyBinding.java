/*
 * Wraps the views of the dialog_level_notify layout, whose root is an RCRelativeLayout holding
 * close and banner images, a RecyclerView, a text view and two plain views. The inflate overloads
 * inflate the layout and hand its root to bind. bind may also be given an existing root directly.
 * bind resolves each child by id in a fixed order, throws on the first that cannot be found, and
 * otherwise builds the binding through the private constructor. Every field is final and set only
 * there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class DialogLevelNotifyBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUpgradationSuccessBanner;

  @NonNull
  public final ImageView ivUpgradationSuccessTag;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final RelativeLayout rltUpgradationImg;

  @NonNull
  public final AppTextView tvUpgradationSuccessText;

  /**
   * Filled from the view with id view, not an id named after the field.
   */
  @NonNull
  public final View viewContent;

  /**
   * Filled from the view with id view_margin_line; the field drops the view prefix.
   */
  @NonNull
  public final View marginLine;

  private DialogLevelNotifyBinding(@NonNull RCRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivUpgradationSuccessBanner, @NonNull ImageView ivUpgradationSuccessTag,
      @NonNull RecyclerView recyclerItems, @NonNull RelativeLayout rltUpgradationImg,
      @NonNull AppTextView tvUpgradationSuccessText, @NonNull View view,
      @NonNull View viewMarginLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUpgradationSuccessBanner = ivUpgradationSuccessBanner;
    this.ivUpgradationSuccessTag = ivUpgradationSuccessTag;
    this.recyclerItems = recyclerItems;
    this.rltUpgradationImg = rltUpgradationImg;
    this.tvUpgradationSuccessText = tvUpgradationSuccessText;
    // The parameters view and viewMarginLine map to viewContent and marginLine, so the names on
    // each side of these assignments differ.
    this.viewContent = view;
    this.marginLine = viewMarginLine;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, and bind
    // searches from that root. Attaching happens afterwards by hand, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_level_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_upgradation_success_banner;
      ImageView ivUpgradationSuccessBanner = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivUpgradationSuccessBanner == null) {
        break missingId;
      }

      id = R.id.iv_upgradation_success_tag;
      ImageView ivUpgradationSuccessTag = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivUpgradationSuccessTag == null) {
        break missingId;
      }

      id = R.id.recycler_items;
      RecyclerView recyclerItems = ViewUtils.findViewByIdRecursive(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.rlt_upgradation_img;
      RelativeLayout rltUpgradationImg = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltUpgradationImg == null) {
        break missingId;
      }

      id = R.id.tv_upgradation_success_text;
      AppTextView tvUpgradationSuccessText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvUpgradationSuccessText == null) {
        break missingId;
      }

      id = R.id.view;
      View viewContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_margin_line;
      View marginLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (marginLine == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeed. Unlike the other views, the root is
      // cast without a lookup, so a root of another type throws ClassCastException here.
      return new DialogLevelNotifyBinding((RCRelativeLayout) rootView, ivClose,
          ivUpgradationSuccessBanner, ivUpgradationSuccessTag, recyclerItems, rltUpgradationImg,
          tvUpgradationSuccessText, viewContent, marginLine);
    }
    // Reached only through a break, so id names the first child whose lookup returned null. For
    // example, if recycler_items is missing, the earlier image lookups have passed and id is
    // R.id.recycler_items when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

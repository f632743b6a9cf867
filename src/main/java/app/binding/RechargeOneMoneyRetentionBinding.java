/*
 * Holds typed references to the eight views of the dialog_recharge_one_money_use_retention layout,
 * whose root is a RelativeLayout. Callers inflate here or pass an inflated tree to bind, which
 * looks up each view in order and throws a NullPointerException naming the first id that returns
 * null. When all are found it wraps the root and the views in a new binding.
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
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class RechargeOneMoneyRetentionBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind after its cast to RelativeLayout, and returned as is by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView topHead;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView countDown;

  /**
   * The only AppTextView in this binding; the view under R.id.tv_deposit must be that class or a
   * subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final AppTextView deposit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private RechargeOneMoneyRetentionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull ImageView topHead, @NonNull TextView content1,
      @NonNull TextView content2, @NonNull TextView countDown, @NonNull AppTextView deposit,
      @NonNull TextView desc, @NonNull TextView title) {
    this.root = rootView;
    this.close = close;
    this.topHead = topHead;
    this.content1 = content1;
    this.content2 = content2;
    this.countDown = countDown;
    this.deposit = deposit;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeOneMoneyRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeOneMoneyRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is dialog_recharge_one_money_use_retention, a longer name than the class; the
    // parent only supplies layout params, since attaching is always false here.
    View root = inflater.inflate(R.layout.dialog_recharge_one_money_use_retention, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeOneMoneyRetentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
      int id;
      // Eight lookups run in order, and any null result breaks out of this block with id still
      // holding the id just tried.
      missingId: {
          id = R.id.iv_close;
          ImageView close = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_close);
          if (close == null) {
              break missingId;
          }

          id = R.id.iv_top_head;
          ImageView topHead = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_top_head);
          if (topHead == null) {
              break missingId;
          }

          id = R.id.tv_content1;
          TextView content1 = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_content1);
          if (content1 == null) {
              break missingId;
          }

          id = R.id.tv_content2;
          TextView content2 = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_content2);
          if (content2 == null) {
              break missingId;
          }

          id = R.id.tv_count_down;
          TextView countDown = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_count_down);
          if (countDown == null) {
              break missingId;
          }

          id = R.id.tv_deposit;
          AppTextView deposit = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_deposit);
          if (deposit == null) {
              break missingId;
          }

          id = R.id.tv_desc;
          TextView desc = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_desc);
          if (desc == null) {
              break missingId;
          }

          id = R.id.tv_title;
          TextView title = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_title);
          if (title == null) {
              break missingId;
          }

          // The cast throws ClassCastException unless bind was given the layout's RelativeLayout
          // root.
          return new RechargeOneMoneyRetentionBinding((RelativeLayout) rootView, close, topHead,
              content1, content2, countDown, deposit, desc, title);
      }
      // Example: if tv_count_down is missing, id holds R.id.tv_count_down and the message names
      // it; tv_deposit, tv_desc and tv_title were never looked up, so the exception reports only
      // the first gap.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

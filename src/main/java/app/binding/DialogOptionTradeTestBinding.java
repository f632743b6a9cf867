/*
 * Binds the option-trade test dialog layout: a LinearLayout root with a close image, amount,
 * subtitle and title TextViews, and an AppTextView trade control. inflate loads the layout and
 * hands it to bind. bind finds each child by id in field order and either builds the binding or
 * throws, naming the first id it could not find.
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

public final class DialogOptionTradeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTrade is an AppTextView, so the view with id tv_trade must be of that class, or bind fails
   * with ClassCastException at its assignment.
   */
  @NonNull
  public final AppTextView tvTrade;

  private DialogOptionTradeTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAmount, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull AppTextView tvTrade) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionTradeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionTradeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below. parent may
    // therefore be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_option_trade_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionTradeTestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      AppTextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The cast of rootView assumes the
      // layout root is a LinearLayout.
      return new DialogOptionTradeTestBinding((LinearLayout) rootView, ivClose, tvAmount, tvSubtitle,
          tvTitle, tvTrade);
    }
    // id still holds the last id tried, which is the one that failed. For example, it is
    // R.id.tv_amount when only iv_close was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_lottery_draw layout, a RelativeLayout root holding an image, two AppTextViews and
 * a View. inflate builds the tree and hands it to bind, which searches for the four children in
 * order and throws if one is missing. Unlike the other fields, rlRoot is not looked up by id. It
 * is the root view itself, so rlRoot and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class ItemLotteryDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLottery;

  /**
   * This is the same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppTextView tvLotteryButton;

  @NonNull
  public final AppTextView tvLotteryName;

  @NonNull
  public final View viewSelected;

  private ItemLotteryDrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLottery,
      @NonNull RelativeLayout rlRoot, @NonNull AppTextView tvLotteryButton,
      @NonNull AppTextView tvLotteryName, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivLottery = ivLottery;
    this.rlRoot = rlRoot;
    this.tvLotteryButton = tvLotteryButton;
    this.tvLotteryName = tvLotteryName;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the tree passed to bind is always
    // the item root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_lottery_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_lottery;
      ImageView ivLottery = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      // Once iv_lottery has been found, the root is cast before the remaining lookups, so a root
      // that is not a RelativeLayout fails here with ClassCastException even if every child
      // exists.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_lottery_button;
      AppTextView tvLotteryButton = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLotteryButton == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name;
      AppTextView tvLotteryName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same reference as rlRoot.
      return new ItemLotteryDrawBinding((RelativeLayout) rootView, ivLottery, rlRoot,
          tvLotteryButton, tvLotteryName, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

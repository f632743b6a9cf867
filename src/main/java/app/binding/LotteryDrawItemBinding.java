/*
 * Binds the item_lottery_draw1 layout, rooted in a RelativeLayout, to an immutable holder with an
 * icon, two AppTextViews and a plain View. Bind checks the required children in order and throws
 * on the first one missing, while inflate only creates the tree and delegates to bind. The
 * lotteryRoot field is not looked up by id: it is the root view itself, so lotteryRoot and getRoot
 * return the same object.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class LotteryDrawItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lotteryIcon;

  @NonNull
  public final RelativeLayout lotteryRoot;

  @NonNull
  public final AppTextView lotteryButtonText;

  @NonNull
  public final AppTextView lotteryNameText;

  @NonNull
  public final View selectedView;

  /**
   * The parameter names differ from the fields they fill. ivLottery goes to lotteryIcon, rlRoot to
   * lotteryRoot, tvLotteryButton to lotteryButtonText, tvLotteryName to lotteryNameText and
   * viewSelected to selectedView.
   */
  private LotteryDrawItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLottery,
      @NonNull RelativeLayout rlRoot, @NonNull AppTextView tvLotteryButton,
      @NonNull AppTextView tvLotteryName, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.lotteryIcon = ivLottery;
    this.lotteryRoot = rlRoot;
    this.lotteryButtonText = tvLotteryButton;
    this.lotteryNameText = tvLotteryName;
    this.selectedView = viewSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryDrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryDrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching until after inflation; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_draw1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryDrawItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_lottery;
      ImageView lotteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryIcon == null) {
        break missingId;
      }

      // This step does no lookup: the root is cast and reused, so it cannot trigger the break and
      // leaves id unchanged. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout lotteryRoot = (RelativeLayout) rootView;

      id = R.id.tv_lottery_button;
      AppTextView lotteryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryButtonText == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name;
      AppTextView lotteryNameText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNameText == null) {
        break missingId;
      }

      // The result is stored as a plain View, so any widget type carrying this id satisfies the
      // lookup.
      id = R.id.view_selected;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      return new LotteryDrawItemBinding((RelativeLayout) rootView, lotteryIcon, lotteryRoot,
          lotteryButtonText, lotteryNameText, selectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

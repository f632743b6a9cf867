/*
 * Holds typed references to one item of the layout optiontrade_item_chcekin_todayreward: an
 * ImageView for the icon and an AppTextView for the name, under a LinearLayout root. bind finds
 * both by ID and throws NullPointerException naming the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class OptionTradeCheckinRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView rewardIcon;

  /**
   * Typed as AppTextView, so the view at text_reward_name must be that class; otherwise bind fails
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppTextView rewardName;

  private OptionTradeCheckinRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRewardIcon, @NonNull AppTextView textRewardName) {
    this.root = rootView;
    this.rewardIcon = imgRewardIcon;
    this.rewardName = textRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeCheckinRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeCheckinRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the view is added to the parent below, so
    // the parent must be non-null then.
    View root = inflater.inflate(R.layout.optiontrade_item_chcekin_todayreward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeCheckinRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the name, so when both are missing the exception names
    // img_reward_icon.
    missingId: {
      id = R.id.img_reward_icon;
      ImageView imgRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardIcon == null) {
        break missingId;
      }

      id = R.id.text_reward_name;
      AppTextView textRewardName = ViewBindings.findChildViewById(rootView, id);
      if (textRewardName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new OptionTradeCheckinRewardItemBinding((LinearLayout) rootView, imgRewardIcon,
          textRewardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

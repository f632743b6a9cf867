/*
 * Inflates a layout rooted in a TintLinearLayout or binds an existing one, and exposes two images,
 * four text views and the root. bind looks up the six children in a fixed order. At the first
 * failure it breaks out to throw a NullPointerException with the missing id's resource name. It
 * builds the binding only when all six are found, and the root is cast rather than searched for,
 * so it fills two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class OptiontradeRankdataItemBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView imgUserRank;

  /**
   * Filled from id img_useravater, whose spelling differs from this field name.
   */
  @NonNull
  public final ImageView imgUserAvatar;

  /**
   * Same object as rootView, because bind casts the root to fill it.
   */
  @NonNull
  public final TintLinearLayout lineRoot;

  @NonNull
  public final TextView textUserRank;

  @NonNull
  public final TextView textUserReward;

  @NonNull
  public final TextView textUsername;

  /**
   * Filled from id text_userprofit.
   */
  @NonNull
  public final TextView textUserProfit;

  private OptiontradeRankdataItemBinding(@NonNull TintLinearLayout rootView,
      @NonNull ImageView imgUserRank, @NonNull ImageView imgUserAvatar,
      @NonNull TintLinearLayout lineRoot, @NonNull TextView textUserRank,
      @NonNull TextView textUserReward, @NonNull TextView textUsername,
      @NonNull TextView textUserProfit) {
    this.rootView = rootView;
    this.imgUserRank = imgUserRank;
    this.imgUserAvatar = imgUserAvatar;
    this.lineRoot = lineRoot;
    this.textUserRank = textUserRank;
    this.textUserReward = textUserReward;
    this.textUsername = textUsername;
    this.textUserProfit = textUserProfit;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeRankdataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeRankdataItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.optiontrade_rankdata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeRankdataItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_user_rank;
      ImageView imgUserRank = ViewBindings.findChildViewById(rootView, id);
      if (imgUserRank == null) {
        break missingId;
      }

      id = R.id.img_useravater;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      // No search runs for the root, so id still holds R.id.img_useravater. The cast throws
      // ClassCastException if the root is not a TintLinearLayout.
      TintLinearLayout lineRoot = (TintLinearLayout) rootView;

      id = R.id.text_user_rank;
      TextView textUserRank = ViewBindings.findChildViewById(rootView, id);
      if (textUserRank == null) {
        break missingId;
      }

      id = R.id.text_user_reward;
      TextView textUserReward = ViewBindings.findChildViewById(rootView, id);
      if (textUserReward == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // This is the last lookup, so a miss here is reported only when every earlier id was found.
      id = R.id.text_userprofit;
      TextView textUserProfit = ViewBindings.findChildViewById(rootView, id);
      if (textUserProfit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView and lineRoot receive the same view.
      return new OptiontradeRankdataItemBinding((TintLinearLayout) rootView, imgUserRank,
          imgUserAvatar, lineRoot, textUserRank, textUserReward, textUsername, textUserProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without text_username stops at that step, and the message names
    // text_username even if text_userprofit is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one rank-date item, a RelativeLayout holding an indicator image and a date label: inflate
 * builds it from its layout and bind looks both views up in that order. The first one not found
 * ends bind with an exception naming its id, so a binding is only returned with both views
 * present.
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

public final class RankDateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView rankDate;

  private RankDateItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull TextView textRankDate) {
    this.rootView = rootView;
    this.indicator = ivIndicator;
    this.rankDate = textRankDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; with attachToParent true that
    // root is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.trade_rank_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDateItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // Reached only if iv_indicator was found, so when both views are missing the error names
      // iv_indicator.
      id = R.id.text_rank_date;
      TextView textRankDate = ViewBindings.findChildViewById(rootView, id);
      if (textRankDate == null) {
        break missingId;
      }

      return new RankDateItemBinding((RelativeLayout) rootView, ivIndicator, textRankDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates dialog_lucky_get_chance, or wraps an existing view, and exposes as typed fields its
 * LinearLayout root with five children: a close image, an empty-state container, an empty-state
 * text, a pull-to-refresh list and a details text. Both inflate overloads end in bind, which finds
 * the five children by id in a fixed order. It throws with the name of the first one that is
 * missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class LuckyGetChanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind requires both llEmptyHistory and tvEmpty, so these views must be present in the layout
   * regardless of their visibility.
   */
  @NonNull
  public final LinearLayout llEmptyHistory;

  @NonNull
  public final PullToRefreshRecyclerView rvDrawGetChance;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private LuckyGetChanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEmptyHistory, @NonNull PullToRefreshRecyclerView rvDrawGetChance,
      @NonNull TextView textDetails, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEmptyHistory = llEmptyHistory;
    this.rvDrawGetChance = rvDrawGetChance;
    this.textDetails = textDetails;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGetChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyGetChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind; parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_lucky_get_chance, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast happens only after all five lookups pass, so missing
   * ids are reported before a wrong root type.
   */
  @NonNull
  public static LuckyGetChanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty_history;
      LinearLayout llEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyHistory == null) {
        break missingId;
      }

      // Example: with iv_close and ll_empty_history present but rv_draw_get_chance absent, the
      // break leaves id at this value and the message names rv_draw_get_chance.
      id = R.id.rv_draw_get_chance;
      PullToRefreshRecyclerView rvDrawGetChance = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawGetChance == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LuckyGetChanceBinding((LinearLayout) rootView, ivClose, llEmptyHistory,
          rvDrawGetChance, textDetails, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

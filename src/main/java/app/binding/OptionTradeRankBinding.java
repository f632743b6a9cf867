/*
 * Maps the views of the frag_option_trade_rank layout onto typed final fields under a LinearLayout
 * root: an image view, a LinearLayout, two RecyclerViews and four TextViews. inflate builds the
 * tree and calls bind. bind resolves the eight ids in the order they are declared and stops at the
 * first one absent from the tree. Otherwise it passes all eight, with the root, to the private
 * constructor. The binding only stores the views; any adapters or layout managers for the
 * RecyclerViews have to be set by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.CircleImageView;
import com.brilaria.trade211.R;

public final class OptionTradeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView is a custom view class; bind requires the view with img_useravater to be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView imgUseravater;

  @NonNull
  public final LinearLayout lineRankTop;

  @NonNull
  public final RecyclerView recyclerviewDate;

  @NonNull
  public final RecyclerView recyclerviewRankdata;

  @NonNull
  public final TextView textUserRank;

  @NonNull
  public final TextView textUserReward;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView textUserprofit;

  private OptionTradeRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgUseravater, @NonNull LinearLayout lineRankTop,
      @NonNull RecyclerView recyclerviewDate, @NonNull RecyclerView recyclerviewRankdata,
      @NonNull TextView textUserRank, @NonNull TextView textUserReward,
      @NonNull TextView textUsername, @NonNull TextView textUserprofit) {
    this.rootView = rootView;
    this.imgUseravater = imgUseravater;
    this.lineRankTop = lineRankTop;
    this.recyclerviewDate = recyclerviewDate;
    this.recyclerviewRankdata = recyclerviewRankdata;
    this.textUserRank = textUserRank;
    this.textUserReward = textUserReward;
    this.textUsername = textUsername;
    this.textUserprofit = textUserprofit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params of the parent's
    // type. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_option_trade_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the error path name the right view; a lookup
      // that left id stale would report the wrong resource.
      id = R.id.img_useravater;
      CircleImageView imgUseravater = ViewBindings.findChildViewById(rootView, id);
      if (imgUseravater == null) {
        break missingId;
      }

      id = R.id.line_rank_top;
      LinearLayout lineRankTop = ViewBindings.findChildViewById(rootView, id);
      if (lineRankTop == null) {
        break missingId;
      }

      id = R.id.recyclerview_date;
      RecyclerView recyclerviewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDate == null) {
        break missingId;
      }

      id = R.id.recyclerview_rankdata;
      RecyclerView recyclerviewRankdata = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRankdata == null) {
        break missingId;
      }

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

      id = R.id.text_userprofit;
      TextView textUserprofit = ViewBindings.findChildViewById(rootView, id);
      if (textUserprofit == null) {
        break missingId;
      }

      return new OptionTradeRankBinding((LinearLayout) rootView, imgUseravater, lineRankTop,
          recyclerviewDate, recyclerviewRankdata, textUserRank, textUserReward, textUsername,
          textUserprofit);
    }
    // Example: if the five views up to text_user_reward exist but text_username does not, id holds
    // R.id.text_username and text_userprofit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

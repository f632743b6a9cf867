/*
 * Gives typed access to twenty-one child views of a layout rooted in a LinearLayout: two
 * RecyclerViews, an empty-state block, a row of the user's own name, head image, rank and profit
 * texts, and share controls. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves each child by id in declaration order and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first id not found, and never
 * returns a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class TradeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnRankShare;

  /**
   * Typed as a plain View rather than an ImageView, so image methods need a cast by the caller.
   */
  @NonNull
  public final View ivCurrentSlip;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final ImageView ivMyRankShareOrRule;

  @NonNull
  public final LinearLayout lineRankTop;

  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * recyclerRankData and recyclerRankDate are separate lists under separate ids, rank_data and
   * rank_date, which differ by one letter; swapping them silently binds the wrong list.
   */
  @NonNull
  public final RecyclerView recyclerRankData;

  @NonNull
  public final RecyclerView recyclerRankDate;

  @NonNull
  public final RelativeLayout rinkContent;

  @NonNull
  public final RelativeLayout rlCurrentDate;

  /**
   * A plain RelativeLayout, while tllMyShare below is a TintRelativeLayout; the two fields are not
   * interchangeable by type.
   */
  @NonNull
  public final RelativeLayout tllMyRank;

  @NonNull
  public final TintRelativeLayout tllMyShare;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyProfitNum;

  @NonNull
  public final TextView tvMyProfitPercent;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvMyRankDesc;

  @NonNull
  public final TextView tvProfitNumTitle;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvUserOrCountry;

  /**
   * Private, so instances come only from bind after all twenty-one lookups succeed.
   */
  private TradeRankBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnRankShare,
      @NonNull View ivCurrentSlip, @NonNull ImageView ivMyHead,
      @NonNull ImageView ivMyRankShareOrRule, @NonNull LinearLayout lineRankTop,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView recyclerRankData,
      @NonNull RecyclerView recyclerRankDate, @NonNull RelativeLayout rinkContent,
      @NonNull RelativeLayout rlCurrentDate, @NonNull RelativeLayout tllMyRank,
      @NonNull TintRelativeLayout tllMyShare, @NonNull TextView tvEmpty, @NonNull TextView tvMyName,
      @NonNull TextView tvMyProfitNum, @NonNull TextView tvMyProfitPercent,
      @NonNull TextView tvMyRank, @NonNull TextView tvMyRankDesc,
      @NonNull TextView tvProfitNumTitle, @NonNull TextView tvProfitTitle,
      @NonNull TextView tvUserOrCountry) {
    this.rootView = rootView;
    this.btnRankShare = btnRankShare;
    this.ivCurrentSlip = ivCurrentSlip;
    this.ivMyHead = ivMyHead;
    this.ivMyRankShareOrRule = ivMyRankShareOrRule;
    this.lineRankTop = lineRankTop;
    this.llEmptyView = llEmptyView;
    this.recyclerRankData = recyclerRankData;
    this.recyclerRankDate = recyclerRankDate;
    this.rinkContent = rinkContent;
    this.rlCurrentDate = rlCurrentDate;
    this.tllMyRank = tllMyRank;
    this.tllMyShare = tllMyShare;
    this.tvEmpty = tvEmpty;
    this.tvMyName = tvMyName;
    this.tvMyProfitNum = tvMyProfitNum;
    this.tvMyProfitPercent = tvMyProfitPercent;
    this.tvMyRank = tvMyRank;
    this.tvMyRankDesc = tvMyRankDesc;
    this.tvProfitNumTitle = tvProfitNumTitle;
    this.tvProfitTitle = tvProfitTitle;
    this.tvUserOrCountry = tvUserOrCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by the explicit addView when
    // requested.
    View root = inflater.inflate(R.layout.trade_rank_layout, parent, false);
    // A true flag with a null parent fails at addView, so parent must be supplied whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each lookup overwrites id before searching, so at any break id holds exactly the id that was
    // not found. For example, if tll_my_rank is missing, the ten lookups before it succeed, id is
    // set to tll_my_rank, the lookup returns null, and the exception names tll_my_rank even if
    // later ids are missing too.
    missingId: {
      id = R.id.btn_rank_share;
      AppButton btnRankShare = ViewBindings.findChildViewById(rootView, id);
      if (btnRankShare == null) {
        break missingId;
      }

      id = R.id.iv_current_slip;
      // Any view class passes this assignment because the target type is View; other lookups with
      // narrower types throw ClassCastException if the layout uses another class.
      View ivCurrentSlip = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSlip == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.iv_my_rank_share_or_rule;
      ImageView ivMyRankShareOrRule = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankShareOrRule == null) {
        break missingId;
      }

      id = R.id.line_rank_top;
      LinearLayout lineRankTop = ViewBindings.findChildViewById(rootView, id);
      if (lineRankTop == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_rank_data;
      RecyclerView recyclerRankData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRankData == null) {
        break missingId;
      }

      id = R.id.recycler_rank_date;
      RecyclerView recyclerRankDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRankDate == null) {
        break missingId;
      }

      id = R.id.rink_content;
      RelativeLayout rinkContent = ViewBindings.findChildViewById(rootView, id);
      if (rinkContent == null) {
        break missingId;
      }

      id = R.id.rl_current_date;
      RelativeLayout rlCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentDate == null) {
        break missingId;
      }

      id = R.id.tll_my_rank;
      RelativeLayout tllMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tllMyRank == null) {
        break missingId;
      }

      id = R.id.tll_my_share;
      TintRelativeLayout tllMyShare = ViewBindings.findChildViewById(rootView, id);
      if (tllMyShare == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_profit_num;
      TextView tvMyProfitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfitNum == null) {
        break missingId;
      }

      id = R.id.tv_my_profit_percent;
      TextView tvMyProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfitPercent == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_desc;
      TextView tvMyRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankDesc == null) {
        break missingId;
      }

      id = R.id.tv_profit_num_title;
      TextView tvProfitNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_or_country;
      TextView tvUserOrCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOrCountry == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; the arguments follow the
      // constructor's parameter order exactly.
      return new TradeRankBinding((LinearLayout) rootView, btnRankShare, ivCurrentSlip, ivMyHead,
          ivMyRankShareOrRule, lineRankTop, llEmptyView, recyclerRankData, recyclerRankDate,
          rinkContent, rlCurrentDate, tllMyRank, tllMyShare, tvEmpty, tvMyName, tvMyProfitNum,
          tvMyProfitPercent, tvMyRank, tvMyRankDesc, tvProfitNumTitle, tvProfitTitle,
          tvUserOrCountry);
    }
    // Resolves the failing id to its resource name so the message shows which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the frag_total_blunt_shut layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes the root to bind. bind finds eighteen views
 * by id in a fixed order, turns the ll_temp view into a nested TempLayoutBinding, and hands
 * everything to the private constructor. A failing lookup ends binding with a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class TotalBluntShutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not a view but the binding object for the view found at ll_temp, built by
   * TempLayoutBinding.bind; its own views are reached through this object.
   */
  @NonNull
  public final TempLayoutBinding llTemp;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Field names differ from the ids: radioButton1 to radioButton4 hold the views at rb1 to rb4,
   * and radioGroup holds rg, so searching the layout by field name will not find them.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final TextView tvAccumulatedAmountOfCurrentLevel;

  /**
   * tvActivate and tvCountDown use AppTextView while the other text fields are plain TextView, so
   * the layout entries at those two ids must be AppTextView.
   */
  @NonNull
  public final AppTextView tvActivate;

  @NonNull
  public final AppTextView tvCountDown;

  @NonNull
  public final TextView tvCurrentRechargeAmount;

  @NonNull
  public final TextView tvCurrentTradeAmount;

  @NonNull
  public final TextView tvCurrentTradeNumber;

  @NonNull
  public final TextView tvTotalRechargeAmount;

  /**
   * Takes rb1 to rb4 and rg under their short names and stores them in the longer fields; the
   * order matches the call at the end of bind.
   */
  private TotalBluntShutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TempLayoutBinding llTemp, @NonNull LinearLayout llTop2,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rg, @NonNull RelativeLayout rlTop1,
      @NonNull TextView tvAccumulatedAmountOfCurrentLevel, @NonNull AppTextView tvActivate,
      @NonNull AppTextView tvCountDown, @NonNull TextView tvCurrentRechargeAmount,
      @NonNull TextView tvCurrentTradeAmount, @NonNull TextView tvCurrentTradeNumber,
      @NonNull TextView tvTotalRechargeAmount) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llTemp = llTemp;
    this.llTop2 = llTop2;
    this.progressBar = progressBar;
    this.radioButton1 = rb1;
    this.radioButton2 = rb2;
    this.radioButton3 = rb3;
    this.radioButton4 = rb4;
    this.recyclerView = recyclerView;
    this.radioGroup = rg;
    this.rlTop1 = rlTop1;
    this.tvAccumulatedAmountOfCurrentLevel = tvAccumulatedAmountOfCurrentLevel;
    this.tvActivate = tvActivate;
    this.tvCountDown = tvCountDown;
    this.tvCurrentRechargeAmount = tvCurrentRechargeAmount;
    this.tvCurrentTradeAmount = tvCurrentTradeAmount;
    this.tvCurrentTradeNumber = tvCurrentTradeNumber;
    this.tvTotalRechargeAmount = tvTotalRechargeAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalBluntShutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalBluntShutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs; a given parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.frag_total_blunt_shut, parent, false);
    // A true flag with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalBluntShutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      // Looked up as a plain View because only its presence is checked here; it is handed to
      // TempLayoutBinding.bind next.
      View llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises surfaces ahead of a missing
      // id later in this block.
      TempLayoutBinding binding_llTemp = TempLayoutBinding.bind(llTemp);

      id = R.id.ll_top2;
      LinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so this id comes from the
      // same resources as every other lookup.
      id = com.brilaria.trade211.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rg is looked up after the four buttons, so a missing button is reported before a missing
      // group.
      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_top1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_amount_of_current_level;
      TextView tvAccumulatedAmountOfCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedAmountOfCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      AppTextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_current_recharge_amount;
      TextView tvCurrentRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_trade_amount;
      TextView tvCurrentTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_trade_number;
      TextView tvCurrentTradeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTradeNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_recharge_amount;
      TextView tvTotalRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRechargeAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // after all eighteen lookups have succeeded.
      return new TotalBluntShutBinding((RelativeLayout) rootView, llBottom, binding_llTemp, llTop2,
          progressBar, rb1, rb2, rb3, rb4, recyclerView, rg, rlTop1, tvAccumulatedAmountOfCurrentLevel,
          tvActivate, tvCountDown, tvCurrentRechargeAmount, tvCurrentTradeAmount,
          tvCurrentTradeNumber, tvTotalRechargeAmount);
    }
    // Reached only through a break, with id still holding the id of the failed lookup. For
    // example, a missing rl_top1 gives a message ending in a name of the form package:id/rl_top1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

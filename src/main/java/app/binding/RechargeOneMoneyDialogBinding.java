/*
 * Binds the views of a recharge dialog layout to typed fields, where gift name and percentage
 * views come in unsuffixed, 1 and 2 variants. Either inflate overload turns the layout into a view
 * tree and hands its root to bind. bind looks up twenty-one children by id in a fixed order, each
 * required, and throws a NullPointerException naming the first one missing. Only after every
 * lookup passes is the root cast to RCRelativeLayout and the instance built. Fields are final and
 * set once in the constructor.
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
import androidx.core.widget.NestedScrollView;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class RechargeOneMoneyDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RCRelativeLayout; getRoot returns it with that type, so
   * callers can use its own methods without a cast.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopHead;

  @NonNull
  public final LinearLayout llGifts1;

  @NonNull
  public final LinearLayout llGifts2;

  @NonNull
  public final LinearLayout llOneGift;

  @NonNull
  public final LinearLayout llTwoGifts;

  /**
   * The field is named scrollView, but its resource id is sv, and that id is what a missing-view
   * message shows.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftDesc1;

  @NonNull
  public final TextView tvGiftDesc2;

  @NonNull
  public final TextView tvGiftIntroduce1;

  @NonNull
  public final TextView tvGiftIntroduce2;

  /**
   * Three name views exist (unsuffixed, 1 and 2), each with its own id and each required; the
   * percentage views follow the same pattern.
   */
  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftName1;

  @NonNull
  public final TextView tvGiftName2;

  @NonNull
  public final TextView tvGiftPercentage;

  @NonNull
  public final TextView tvGiftPercentage1;

  @NonNull
  public final TextView tvGiftPercentage2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the twenty-one child arguments arrive in the same order in which bind finds them and
   * the fields are declared.
   */
  private RechargeOneMoneyDialogBinding(@NonNull RCRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopHead, @NonNull LinearLayout llGifts1,
      @NonNull LinearLayout llGifts2, @NonNull LinearLayout llOneGift,
      @NonNull LinearLayout llTwoGifts, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCountDown, @NonNull AppTextView tvDeposit, @NonNull TextView tvDesc,
      @NonNull TextView tvGiftDesc1, @NonNull TextView tvGiftDesc2,
      @NonNull TextView tvGiftIntroduce1, @NonNull TextView tvGiftIntroduce2,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftName1,
      @NonNull TextView tvGiftName2, @NonNull TextView tvGiftPercentage,
      @NonNull TextView tvGiftPercentage1, @NonNull TextView tvGiftPercentage2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopHead = ivTopHead;
    this.llGifts1 = llGifts1;
    this.llGifts2 = llGifts2;
    this.llOneGift = llOneGift;
    this.llTwoGifts = llTwoGifts;
    this.scrollView = scrollView;
    this.tvCountDown = tvCountDown;
    this.tvDeposit = tvDeposit;
    this.tvDesc = tvDesc;
    this.tvGiftDesc1 = tvGiftDesc1;
    this.tvGiftDesc2 = tvGiftDesc2;
    this.tvGiftIntroduce1 = tvGiftIntroduce1;
    this.tvGiftIntroduce2 = tvGiftIntroduce2;
    this.tvGiftName = tvGiftName;
    this.tvGiftName1 = tvGiftName1;
    this.tvGiftName2 = tvGiftName2;
    this.tvGiftPercentage = tvGiftPercentage;
    this.tvGiftPercentage1 = tvGiftPercentage1;
    this.tvGiftPercentage2 = tvGiftPercentage2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeOneMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeOneMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a non-null parent lets the inflater create matching layout params
    // for the root.
    View root = inflater.inflate(R.layout.dialog_recharge_one_money, parent, false);
    if (attachToParent) {
      // With a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeOneMoneyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves the failing id behind. For example, a
    // layout lacking tv_deposit passes the eight earlier checks and the message names tv_deposit.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_head;
      ImageView ivTopHead = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.ll_gifts_1;
      LinearLayout llGifts1 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llGifts1 == null) {
        break missingId;
      }

      id = R.id.ll_gifts_2;
      LinearLayout llGifts2 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llGifts2 == null) {
        break missingId;
      }

      id = R.id.ll_one_gift;
      LinearLayout llOneGift = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llOneGift == null) {
        break missingId;
      }

      id = R.id.ll_two_gifts;
      LinearLayout llTwoGifts = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTwoGifts == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView scrollView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppTextView tvDeposit = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc_1;
      TextView tvGiftDesc1 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc_2;
      TextView tvGiftDesc2 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_introduce_1;
      TextView tvGiftIntroduce1 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftIntroduce1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_introduce_2;
      TextView tvGiftIntroduce2 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftIntroduce2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_1;
      TextView tvGiftName1 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftName1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_2;
      TextView tvGiftName2 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftName2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_percentage;
      TextView tvGiftPercentage = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftPercentage == null) {
        break missingId;
      }

      id = R.id.tv_gift_percentage_1;
      TextView tvGiftPercentage1 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftPercentage1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_percentage_2;
      TextView tvGiftPercentage2 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftPercentage2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is placed after all lookups, so a wrong root type gives a ClassCastException only
      // when every child was found.
      return new RechargeOneMoneyDialogBinding((RCRelativeLayout) rootView, ivClose, ivTopHead,
          llGifts1, llGifts2, llOneGift, llTwoGifts, scrollView, tvCountDown, tvDeposit, tvDesc,
          tvGiftDesc1, tvGiftDesc2, tvGiftIntroduce1, tvGiftIntroduce2, tvGiftName, tvGiftName1,
          tvGiftName2, tvGiftPercentage, tvGiftPercentage1, tvGiftPercentage2, tvTitle);
    }
    // Turns the id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item layout with a LinearLayout root and twelve view references: text views of types
 * TextView, AppTextView and TintTextView, an ImageView, a plain View and three layouts. inflate
 * and bind follow the usual path, with bind looking up eleven ids and reusing the root itself as
 * llChildRoot. Lookups stop at the first missing id, which is reported in a NullPointerException;
 * on success every field is set once and never changed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

public final class RealAccountIntoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordDepositRedPoint;

  @NonNull
  public final LinearLayout llChildContent;

  /**
   * Points to the same object as rootView, so getRoot() and llChildRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout llChildRoot;

  @NonNull
  public final RelativeLayout rlRecordDeposit;

  @NonNull
  public final AppTextView tvBannerText;

  @NonNull
  public final TintTextView tvCountTime;

  @NonNull
  public final TextView tvMoneyAmount;

  @NonNull
  public final TextView tvMoneyDate;

  @NonNull
  public final TintTextView tvRecordDeposit;

  @NonNull
  public final TintTextView tvRecordStatus;

  @NonNull
  public final TextView tvReward;

  /**
   * Declared as plain View, so the lookup accepts any view type with this id and this field never
   * causes a cast failure.
   */
  @NonNull
  public final View viewSpilt;

  /**
   * Thirteen arguments in a fixed order matching the fields; bind passes them by position, so
   * reordering either list would silently swap same-typed views such as the three TintTextViews.
   */
  private RealAccountIntoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordDepositRedPoint, @NonNull LinearLayout llChildContent,
      @NonNull LinearLayout llChildRoot, @NonNull RelativeLayout rlRecordDeposit,
      @NonNull AppTextView tvBannerText, @NonNull TintTextView tvCountTime,
      @NonNull TextView tvMoneyAmount, @NonNull TextView tvMoneyDate,
      @NonNull TintTextView tvRecordDeposit, @NonNull TintTextView tvRecordStatus,
      @NonNull TextView tvReward, @NonNull View viewSpilt) {
    this.rootView = rootView;
    this.ivRecordDepositRedPoint = ivRecordDepositRedPoint;
    this.llChildContent = llChildContent;
    this.llChildRoot = llChildRoot;
    this.rlRecordDeposit = rlRecordDeposit;
    this.tvBannerText = tvBannerText;
    this.tvCountTime = tvCountTime;
    this.tvMoneyAmount = tvMoneyAmount;
    this.tvMoneyDate = tvMoneyDate;
    this.tvRecordDeposit = tvRecordDeposit;
    this.tvRecordStatus = tvRecordStatus;
    this.tvReward = tvReward;
    this.viewSpilt = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealAccountIntoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind requires;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_real_account_into_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealAccountIntoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealAccountIntoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_record_deposit_red_point;
      ImageView ivRecordDepositRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDepositRedPoint == null) {
        break missingId;
      }

      id = R.id.ll_child_content;
      // The search walks the root's children in order, each searched depth-first, so if two
      // descendants share this id the one under the earlier child wins.
      LinearLayout llChildContent = ViewBindings.findChildViewById(rootView, id);
      if (llChildContent == null) {
        break missingId;
      }

      // Taken straight from the root between lookups; it cannot come back null, but throws
      // ClassCastException at once if the root is not a LinearLayout, before the remaining ids are
      // checked.
      LinearLayout llChildRoot = (LinearLayout) rootView;

      id = R.id.rl_record_deposit;
      RelativeLayout rlRecordDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordDeposit == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      AppTextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TintTextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_money_amount;
      TextView tvMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_money_date;
      TextView tvMoneyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDate == null) {
        break missingId;
      }

      id = R.id.tv_record_deposit;
      TintTextView tvRecordDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDeposit == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TintTextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View viewSpilt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      return new RealAccountIntoRecordBinding((LinearLayout) rootView, ivRecordDepositRedPoint,
          llChildContent, llChildRoot, rlRecordDeposit, tvBannerText, tvCountTime, tvMoneyAmount,
          tvMoneyDate, tvRecordDeposit, tvRecordStatus, tvReward, viewSpilt);
    }
    // With the lookup order above, a layout missing both tv_money_date and tv_reward reports
    // tv_money_date, since it is searched first and stops the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

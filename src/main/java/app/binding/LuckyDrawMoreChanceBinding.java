/*
 * Holds typed references to fifteen views of the lucky-draw dialog layout, all found below a
 * LinearLayout root. Either inflate overload ends in bind, which is the only caller of the private
 * constructor. bind checks the ids in a fixed order and throws on the first absent one, so a
 * returned instance has every field set. The fields are final and share the single inflated tree
 * that getRoot returns, so changes made through any of them show in that dialog.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class LuckyDrawMoreChanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * leftDailyLayout and otherTaskLayout are typed RelativeLayout even though their ids begin with
   * ll_. bind casts each view to its declared type, so changing either XML element to another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout leftDailyLayout;

  @NonNull
  public final RelativeLayout otherTaskLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView continueRedPoint;

  @NonNull
  public final ImageView otherRedPoint;

  /**
   * This class sets neither an adapter nor a layout manager on drawBonusList; anything it displays
   * depends on what the caller attaches.
   */
  @NonNull
  public final RecyclerView drawBonusList;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final AppCompatTextView dailyText;

  @NonNull
  public final AppCompatTextView otherText;

  @NonNull
  public final AppCompatTextView rightContentText;

  @NonNull
  public final AppCompatTextView rightTipsText;

  @NonNull
  public final AppCompatTextView rightValueText;

  /**
   * dailyCheckView and otherCheckView are bound as plain View, so any view class under those ids
   * is accepted without a cast failure.
   */
  @NonNull
  public final View dailyCheckView;

  @NonNull
  public final View otherCheckView;

  /**
   * Reached only from bind once all fifteen views were found, so no argument is ever null.
   */
  private LuckyDrawMoreChanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llLeftDaily, @NonNull RelativeLayout llOtherTask,
      @NonNull LinearLayout llRight, @NonNull ImageView redPointContinue,
      @NonNull ImageView redPointOther, @NonNull RecyclerView rvDrawBonus,
      @NonNull TextView textDetails, @NonNull AppCompatTextView tvDaily,
      @NonNull AppCompatTextView tvOther, @NonNull AppCompatTextView tvRightContent,
      @NonNull AppCompatTextView tvRightTips, @NonNull AppCompatTextView tvRightValue,
      @NonNull View vDailyCheck, @NonNull View vOtherCheck) {
    this.rootView = rootView;
    this.closeImage = ivClose;
    this.leftDailyLayout = llLeftDaily;
    this.otherTaskLayout = llOtherTask;
    this.rightLayout = llRight;
    this.continueRedPoint = redPointContinue;
    this.otherRedPoint = redPointOther;
    this.drawBonusList = rvDrawBonus;
    this.detailsText = textDetails;
    this.dailyText = tvDaily;
    this.otherText = tvOther;
    this.rightContentText = tvRightContent;
    this.rightTipsText = tvRightTips;
    this.rightValueText = tvRightValue;
    this.dailyCheckView = vDailyCheck;
    this.otherCheckView = vOtherCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the dialog's LinearLayout root, which is what a Dialog or window should be given as
    // its content.
    return rootView;
  }

  @NonNull
  public static LuckyDrawMoreChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyDrawMoreChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that the returned view is the layout root
    // and not the parent; attaching, when requested, happens once through addView.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_more_chance, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyDrawMoreChanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return with id still naming that view. For example, if
    // rv_draw_bonus and tv_daily were both missing, only rv_draw_bonus would be reported, because
    // it is checked first.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById looks only below rootView and yields null when the id is absent; a view
      // of the wrong class fails the implicit cast here instead.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_left_daily;
      RelativeLayout leftDailyLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftDailyLayout == null) {
        break missingId;
      }

      id = R.id.ll_other_task;
      RelativeLayout otherTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherTaskLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.red_point_continue;
      ImageView continueRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (continueRedPoint == null) {
        break missingId;
      }

      id = R.id.red_point_other;
      ImageView otherRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (otherRedPoint == null) {
        break missingId;
      }

      id = R.id.rv_draw_bonus;
      RecyclerView drawBonusList = ViewBindings.findChildViewById(rootView, id);
      if (drawBonusList == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      AppCompatTextView dailyText = ViewBindings.findChildViewById(rootView, id);
      if (dailyText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      AppCompatTextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      AppCompatTextView rightContentText = ViewBindings.findChildViewById(rootView, id);
      if (rightContentText == null) {
        break missingId;
      }

      id = R.id.tv_right_tips;
      AppCompatTextView rightTipsText = ViewBindings.findChildViewById(rootView, id);
      if (rightTipsText == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      AppCompatTextView rightValueText = ViewBindings.findChildViewById(rootView, id);
      if (rightValueText == null) {
        break missingId;
      }

      id = R.id.v_daily_check;
      View dailyCheckView = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckView == null) {
        break missingId;
      }

      id = R.id.v_other_check;
      View otherCheckView = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root class throws
      // ClassCastException even when every child was found.
      return new LuckyDrawMoreChanceBinding((LinearLayout) rootView, closeImage, leftDailyLayout,
          otherTaskLayout, rightLayout, continueRedPoint, otherRedPoint, drawBonusList,
          detailsText, dailyText, otherText, rightContentText, rightTipsText, rightValueText,
          dailyCheckView, otherCheckView);
    }
    // The resource name is looked up only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

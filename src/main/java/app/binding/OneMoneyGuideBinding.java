/*
 * Holds typed references to the views of the dialog_one_money_guide layout so callers reach them
 * without repeated id lookups. inflate builds the view tree from that layout and hands its root to
 * bind, which finds each of eighteen required child views by id and throws if any one is absent.
 * bind can also be called alone on a tree inflated elsewhere, as long as its root is an
 * RCRelativeLayout. Once built, every field is final and non-null, so the references stay fixed
 * for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class OneMoneyGuideBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot with its concrete
   * RCRelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RCRelativeLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout hourRoundLayout;

  @NonNull
  public final LinearLayout minuteRoundLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as LinearLayout to match the view found under rlt_count_down in bind; a different widget
   * type there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final FrameLayout hourFrame;

  @NonNull
  public final TextView hourRoundText;

  @NonNull
  public final FrameLayout minuteFrame;

  @NonNull
  public final TextView minuteRoundText;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView content1Text;

  @NonNull
  public final TextView content2Text;

  @NonNull
  public final TextView content3Text;

  @NonNull
  public final TextView content4Text;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * Parameters follow the same order as the lookups in bind, which keeps the two lists easy to
   * compare when a view is added.
   */
  private OneMoneyGuideBinding(@NonNull RCRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCountDownHourRound, @NonNull LinearLayout llCountDownMinuteRound,
      @NonNull RelativeLayout rltContent, @NonNull LinearLayout rltCountDown,
      @NonNull FrameLayout rltCountDownHour, @NonNull TextView rltCountDownHourRound01,
      @NonNull FrameLayout rltCountDownMinute, @NonNull TextView rltCountDownMinuteRound01,
      @NonNull FrameLayout rltCountDownSecond, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvCountDownHour,
      @NonNull TextView tvCountDownMinute, @NonNull TextView tvCountDownSecond) {
    this.root = rootView;
    this.closeImage = ivClose;
    this.hourRoundLayout = llCountDownHourRound;
    this.minuteRoundLayout = llCountDownMinuteRound;
    this.contentLayout = rltContent;
    this.countDownLayout = rltCountDown;
    this.hourFrame = rltCountDownHour;
    this.hourRoundText = rltCountDownHourRound01;
    this.minuteFrame = rltCountDownMinute;
    this.minuteRoundText = rltCountDownMinuteRound01;
    this.secondFrame = rltCountDownSecond;
    this.confirmText = tvConfirm;
    this.content1Text = tvContent1;
    this.content2Text = tvContent2;
    this.content3Text = tvContent3;
    this.content4Text = tvContent4;
    this.hourText = tvCountDownHour;
    this.minuteText = tvCountDownMinute;
    this.secondText = tvCountDownSecond;
  }

  /**
   * Satisfies ViewBinding by returning the same view that bind received, typed as
   * RCRelativeLayout.
   */
  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout attributes have no
   * container to turn them into LayoutParams; the caller must place the root itself.
   */
  @NonNull
  public static OneMoneyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneMoneyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build LayoutParams from the layout's root
    // attributes, but the inflated root itself is returned instead of parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_one_money_guide, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; adding after inflating gives the same tree as attaching during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all required views in a fixed order and builds the binding only if each one is found;
   * the first missing id stops the search.
   */
  @NonNull
  public static OneMoneyGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view, so the
    // throw below is reached only on failure; a full pass returns from inside the block.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_count_down_hour_round;
      LinearLayout llCountDownHourRound = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownHourRound == null) {
        break missingId;
      }

      id = R.id.ll_count_down_minute_round;
      LinearLayout llCountDownMinuteRound = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownMinuteRound == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_count_down;
      LinearLayout rltCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDown == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour;
      FrameLayout rltCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownHour == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour_round_01;
      TextView rltCountDownHourRound01 = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownHourRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute;
      FrameLayout rltCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownMinute == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute_round_01;
      TextView rltCountDownMinuteRound01 = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownMinuteRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_second;
      FrameLayout rltCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_count_down_hour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tv_count_down_minute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tv_count_down_second;
      TextView tvCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      // The cast succeeds only if the tree root is an RCRelativeLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new OneMoneyGuideBinding((RCRelativeLayout) rootView, ivClose, llCountDownHourRound,
          llCountDownMinuteRound, rltContent, rltCountDown, rltCountDownHour,
          rltCountDownHourRound01, rltCountDownMinute, rltCountDownMinuteRound01,
          rltCountDownSecond, tvConfirm, tvContent1, tvContent2, tvContent3, tvContent4,
          tvCountDownHour, tvCountDownMinute, tvCountDownSecond);
    }
    // Turns the numeric id into its full resource name, in the form package:id/tv_confirm when the
    // confirm text is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers of bind and inflate need no try block; a layout that
    // drops or renames any of these ids fails here on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

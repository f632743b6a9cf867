/*
 * Holds direct references to the views of the dialog_create_stoploss_profit layout, so callers can
 * reach its buttons, seek bar, images and text fields without repeated lookups. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind finds each required
 * child by id and hands them all to the private constructor. If any child is absent, bind throws
 * instead of returning a partly filled object, and the references never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.module.optiontrade.view.SeekBarUtilV5.StopProfitLossSeekBar;
import com.brilaria.trade211.R;

public final class CreateStoplossProfitBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnNeg;

  @NonNull
  public final AppButton btnPos;

  @NonNull
  public final ImageView gobackView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llType;

  /**
   * The lookup in bind is assigned to this exact type, so the layout must declare a
   * StopProfitLossSeekBar under this id or the assignment fails with ClassCastException.
   */
  @NonNull
  public final StopProfitLossSeekBar stopProfitLossSeekBar;

  @NonNull
  public final TextView tvBugPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvFloating;

  @NonNull
  public final TextView tvMp;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private CreateStoplossProfitBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnNeg,
      @NonNull AppButton btnPos, @NonNull ImageView gobackView, @NonNull ImageView ivType,
      @NonNull LinearLayout llType, @NonNull StopProfitLossSeekBar stopProfitLossSeekBar,
      @NonNull TextView tvBugPrice, @NonNull TextView tvCurrentPrice, @NonNull TextView tvFloating,
      @NonNull TextView tvMp, @NonNull TextView tvProductName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.gobackView = gobackView;
    this.ivType = ivType;
    this.llType = llType;
    this.stopProfitLossSeekBar = stopProfitLossSeekBar;
    this.tvBugPrice = tvBugPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvFloating = tvFloating;
    this.tvMp = tvMp;
    this.tvProductName = tvProductName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the root's layout_ attributes
   * from the XML are not turned into layout params.
   */
  @NonNull
  public static CreateStoplossProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStoplossProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is always
    // deferred to the step below, so the method returns the layout root whether or not it was
    // attached.
    View root = inflater.inflate(R.layout.dialog_create_stoploss_profit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the one-argument overload passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStoplossProfitBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first absent view, so only one missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.btnNeg;
      AppButton btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btnPos;
      AppButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.gobackView;
      ImageView gobackView = ViewBindings.findChildViewById(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.stopProfitLossSeekBar;
      StopProfitLossSeekBar stopProfitLossSeekBar = ViewBindings.findChildViewById(rootView, id
      );
      if (stopProfitLossSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_bug_price;
      TextView tvBugPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBugPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_floating;
      TextView tvFloating = ViewBindings.findChildViewById(rootView, id);
      if (tvFloating == null) {
        break missingId;
      }

      id = R.id.tv_mp;
      TextView tvMp = ViewBindings.findChildViewById(rootView, id);
      if (tvMp == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CreateStoplossProfitBinding((LinearLayout) rootView, btnNeg, btnPos, gobackView,
          ivType, llType, stopProfitLossSeekBar, tvBugPrice, tvCurrentPrice, tvFloating, tvMp,
          tvProductName, tvType);
    }
    // Turns the failed id into its full resource name. If btnNeg and btnPos are found but
    // gobackView is not, id still holds R.id.gobackView here, and the message ends with a name of
    // the form package:id/gobackView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

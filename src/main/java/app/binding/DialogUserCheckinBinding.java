/*
 * Gives typed access to the views of the dialog_user_checkin layout. These are a check-in button,
 * a close image, two recycler views, a check-in days text, and line, title and fee views for the
 * day 1–2, day 5 and day 10 blocks. inflate builds the layout and passes it to bind. bind resolves
 * fifteen required views by id in one pass and either returns a fully populated instance or
 * throws, naming the first absent id. Nothing is shared between instances: each one holds only
 * references into its own view tree.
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
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogUserCheckinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton checkinButton;

  /**
   * This class sets no adapter on either recycler view, so whatever appears in them is supplied by
   * the caller.
   */
  @NonNull
  public final RecyclerView checkinCalendar;

  @NonNull
  public final TextView checkinDaysText;

  @NonNull
  public final LinearLayout checkInTitleLine;

  @NonNull
  public final ImageView closeImage;

  /**
   * Day 10, day 1–2 and day 5 each get a line container and a title view. Days 5 and 10 also get
   * an order-fee text; day 1–2 has no fee field.
   */
  @NonNull
  public final LinearLayout day10Line;

  @NonNull
  public final TextView day10OrderFeeText;

  @NonNull
  public final AppTextView day10TitleText;

  @NonNull
  public final LinearLayout day1Day2Line;

  @NonNull
  public final AppTextView day1Day2TitleText;

  @NonNull
  public final LinearLayout day5Line;

  @NonNull
  public final TextView day5OrderFeeText;

  @NonNull
  public final AppTextView day5TitleText;

  @NonNull
  public final TintLinearLayout rewardLine;

  @NonNull
  public final RecyclerView rewardRecycler;

  /**
   * Arguments are assigned by position, and several share a type: four LinearLayouts, three plain
   * TextViews, three AppTextViews and two RecyclerViews. Reordering them at a call site still
   * compiles but binds the wrong view to a field.
   */
  private DialogUserCheckinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton btnCheckin, @NonNull RecyclerView recyclerCheckinCalendar,
      @NonNull TextView textCheckinDays, @NonNull LinearLayout lineCheckInTitle,
      @NonNull ImageView imgClose,
      @NonNull LinearLayout lineDay10, @NonNull TextView textDay10Orderfee,
      @NonNull AppTextView textDay10Title, @NonNull LinearLayout lineDay1Day2,
      @NonNull AppTextView textDay1Day2Title, @NonNull LinearLayout lineDay5,
      @NonNull TextView textDay5Orderfee, @NonNull AppTextView textDay5Title,
      @NonNull TintLinearLayout lineReward, @NonNull RecyclerView recyclerViewReward) {
    this.rootView = rootView;
    this.checkinButton = btnCheckin;
    this.checkinCalendar = recyclerCheckinCalendar;
    this.checkinDaysText = textCheckinDays;
    this.checkInTitleLine = lineCheckInTitle;
    this.closeImage = imgClose;
    this.day10Line = lineDay10;
    this.day10OrderFeeText = textDay10Orderfee;
    this.day10TitleText = textDay10Title;
    this.day1Day2Line = lineDay1Day2;
    this.day1Day2TitleText = textDay1Day2Title;
    this.day5Line = lineDay5;
    this.day5OrderFeeText = textDay5Orderfee;
    this.day5TitleText = textDay5Title;
    this.rewardLine = lineReward;
    this.rewardRecycler = recyclerViewReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root, not the
    // parent, as the view handed to bind. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_user_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCheckinBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the id names in alphabetical order, not the constructor's order. When
    // several views are missing, the one reported is the first in this sequence; for example,
    // img_close is reported before line_reward.
    missingId: {
      id = R.id.btn_checkin;
      AppButton checkinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinButton == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.line_check_in_title;
      LinearLayout checkInTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (checkInTitleLine == null) {
        break missingId;
      }

      id = R.id.line_day_10;
      LinearLayout day10Line = ViewBindings.findChildViewById(rootView, id);
      if (day10Line == null) {
        break missingId;
      }

      id = R.id.line_day_1_day_2;
      LinearLayout day1Day2Line = ViewBindings.findChildViewById(rootView, id);
      if (day1Day2Line == null) {
        break missingId;
      }

      id = R.id.line_day_5;
      LinearLayout day5Line = ViewBindings.findChildViewById(rootView, id);
      if (day5Line == null) {
        break missingId;
      }

      id = R.id.line_reward;
      // The reward container is a TintLinearLayout rather than a plain LinearLayout. If the layout
      // changes that element's class, the assignment here fails with ClassCastException instead of
      // returning null.
      TintLinearLayout rewardLine = ViewBindings.findChildViewById(rootView, id);
      if (rewardLine == null) {
        break missingId;
      }

      id = R.id.recycler_checkin_calendar;
      RecyclerView checkinCalendar = ViewBindings.findChildViewById(rootView, id);
      if (checkinCalendar == null) {
        break missingId;
      }

      id = R.id.recycler_view_reward;
      RecyclerView rewardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecycler == null) {
        break missingId;
      }

      id = R.id.text_checkin_days;
      TextView checkinDaysText = ViewBindings.findChildViewById(rootView, id);
      if (checkinDaysText == null) {
        break missingId;
      }

      id = R.id.text_day_10_orderfee;
      TextView day10OrderFeeText = ViewBindings.findChildViewById(rootView, id);
      if (day10OrderFeeText == null) {
        break missingId;
      }

      id = R.id.text_day_10_title;
      AppTextView day10TitleText = ViewBindings.findChildViewById(rootView, id);
      if (day10TitleText == null) {
        break missingId;
      }

      id = R.id.text_day_1_day_2_title;
      AppTextView day1Day2TitleText = ViewBindings.findChildViewById(rootView, id);
      if (day1Day2TitleText == null) {
        break missingId;
      }

      id = R.id.text_day_5_orderfee;
      TextView day5OrderFeeText = ViewBindings.findChildViewById(rootView, id);
      if (day5OrderFeeText == null) {
        break missingId;
      }

      id = R.id.text_day_5_title;
      AppTextView day5TitleText = ViewBindings.findChildViewById(rootView, id);
      if (day5TitleText == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups found a view. The root cast requires the
      // layout's top element to be a RelativeLayout.
      return new DialogUserCheckinBinding((RelativeLayout) rootView, checkinButton, checkinCalendar,
          checkinDaysText, checkInTitleLine, closeImage, day10Line, day10OrderFeeText,
          day10TitleText, day1Day2Line, day1Day2TitleText, day5Line, day5OrderFeeText,
          day5TitleText, rewardLine, rewardRecycler);
    }
    // getResourceName gives the package-qualified id name in package:id/name form, so the message
    // points at the exact view that must be present in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

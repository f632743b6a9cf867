/*
 * Binds the calendar reminder dialog: two buttons, a time row and a wheel picker under a root
 * LinearLayout. Both inflate overloads end in bind, which looks the four children up by id in a
 * fixed order through ViewUtils. The first lookup that returns null aborts with a
 * NullPointerException naming that id, so a binding is only built with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.view.picker.wheelPicker.widget.WheelView;
import com.brilaria.trade211.R;

public final class CalendarReminderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final WheelView wvTime;

  private CalendarReminderDialogBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnCancel,
      @NonNull AppButton btnSubmit, @NonNull LinearLayout llTime, @NonNull WheelView wvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.llTime = llTime;
    this.wvTime = wvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the caller's attachToParent flag decides.
    // parent must be non-null when that flag is true.
    @NonNull View root = inflater.inflate(R.layout.dialog_calendar_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CalendarReminderDialogBinding.bind(root);
  }

  @NonNull
  public static CalendarReminderDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each id is stored before its lookup, so after a break it still names the view that was not
      // found. For example, if btn_cancel is found and btn_submit is not, the message names
      // btn_submit and ll_time is never searched.
      AppButton btnCancel = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppButton btnSubmit = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.wv_time;
      WheelView wvTime = ViewUtils.findViewByIdRecursive(rootView, id);
      if (wvTime == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CalendarReminderDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          llTime, wvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

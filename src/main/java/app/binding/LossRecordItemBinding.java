/*
 * Connects the item_loss_back_record layout to typed view references. inflate builds the views and
 * hands the root to bind. bind checks that all seven required text views exist under that root,
 * then the private constructor stores them alongside the root. A caller inflates or binds once,
 * then reads or writes the public fields, which keep the same view objects for the life of the
 * binding. The root must be a TintRelativeLayout, because bind casts it to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class LossRecordItemBinding implements ViewBinding {
  @NonNull
  private final TintRelativeLayout root;

  @NonNull
  public final TextView lossRecordBack;

  @NonNull
  public final TextView lossRecordCloseTime;

  @NonNull
  public final TextView lossRecordCode;

  @NonNull
  public final TextView lossRecordCreateTime;

  @NonNull
  public final TextView lossRecordMp;

  @NonNull
  public final TextView lossRecordNum;

  @NonNull
  public final TextView lossRecordTit;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private LossRecordItemBinding(@NonNull TintRelativeLayout rootView,
      @NonNull TextView tvLossRecordBack, @NonNull TextView tvLossRecordCloseTime,
      @NonNull TextView tvLossRecordCode, @NonNull TextView tvLossRecordCreateTime,
      @NonNull TextView tvLossRecordMp, @NonNull TextView tvLossRecordNum,
      @NonNull TextView tvLossRecordTit) {
    this.root = rootView;
    this.lossRecordBack = tvLossRecordBack;
    this.lossRecordCloseTime = tvLossRecordCloseTime;
    this.lossRecordCode = tvLossRecordCode;
    this.lossRecordCreateTime = tvLossRecordCreateTime;
    this.lossRecordMp = tvLossRecordMp;
    this.lossRecordNum = tvLossRecordNum;
    this.lossRecordTit = tvLossRecordTit;
  }

  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LossRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    // The caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LossRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is always left to the next step. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_loss_back_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LossRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still naming the view that failed. For example, if tv_loss_record_back and
    // tv_loss_record_close_time are found but tv_loss_record_code is not, id holds
    // R.id.tv_loss_record_code at the break.
    missingId: {
      id = R.id.tv_loss_record_back;
      TextView tvLossRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRecordBack == null) {
        break missingId;
      }

      id = R.id.tv_loss_record_close_time;
      TextView tvLossRecordCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRecordCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_loss_record_code;
      TextView tvLossRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRecordCode == null) {
        break missingId;
      }

      id = R.id.tv_loss_record_create_time;
      TextView tvLossRecordCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRecordCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_loss_record_mp;
      TextView tvLossRecordMp = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRecordMp == null) {
        break missingId;
      }

      id = R.id.tv_loss_record_num;
      TextView tvLossRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_loss_record_tit;
      TextView tvLossRecordTit = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRecordTit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a TintRelativeLayout, even after
      // all seven children were found.
      return new LossRecordItemBinding((TintRelativeLayout) rootView, tvLossRecordBack,
          tvLossRecordCloseTime, tvLossRecordCode, tvLossRecordCreateTime, tvLossRecordMp,
          tvLossRecordNum, tvLossRecordTit);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message points at
    // the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

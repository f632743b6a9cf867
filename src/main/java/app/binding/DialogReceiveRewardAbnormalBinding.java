/*
 * Binds the dialog_receive_reward_abnormal layout to two typed views, a confirm label and a title,
 * under a RelativeLayout root. Both inflate overloads go through bind. bind looks each view up by
 * id and throws with the resource name of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class DialogReceiveRewardAbnormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names differ from the field names, and assignment is by position, so the confirm
   * view must come before the title.
   */
  private DialogReceiveRewardAbnormalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.confirmText = tvConfirm;
    this.titleText = tvTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveRewardAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveRewardAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_reward_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveRewardAbnormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm first, then title. If both are missing, only tv_confirm is reported.
    missingId: {
      id = R.id.tv_confirm;
      AppTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Calling bind on any other view
      // type throws ClassCastException here, after both lookups have succeeded.
      return new DialogReceiveRewardAbnormalBinding((RelativeLayout) rootView, confirmText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

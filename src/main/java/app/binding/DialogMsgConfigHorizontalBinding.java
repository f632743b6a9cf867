/*
 * Gives typed access to the three TextViews of the dialog_msg_config_horizontal layout under a
 * TintLinearLayout root. inflate feeds bind, which looks them up in order and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogMsgConfigHorizontalBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final TextView hitText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView subText;

  /**
   * All three views are TextViews, so the order titleHit, titleMsg, titleSub in bind decides which
   * field gets which view.
   */
  private DialogMsgConfigHorizontalBinding(@NonNull TintLinearLayout rootView,
      @NonNull TextView titleHit, @NonNull TextView titleMsg, @NonNull TextView titleSub) {
    this.rootView = rootView;
    this.hitText = titleHit;
    this.msgText = titleMsg;
    this.subText = titleSub;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgConfigHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgConfigHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is left to addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_msg_config_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgConfigHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if titleHit is present and titleMsg is absent, id is R.id.titleMsg at the break
      // and the message names it.
      id = R.id.titleHit;
      TextView titleHit = ViewBindings.findChildViewById(rootView, id);
      if (titleHit == null) {
        break missingId;
      }

      id = R.id.titleMsg;
      TextView titleMsg = ViewBindings.findChildViewById(rootView, id);
      if (titleMsg == null) {
        break missingId;
      }

      id = R.id.titleSub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root that is not a
      // TintLinearLayout throws ClassCastException here.
      return new DialogMsgConfigHorizontalBinding((TintLinearLayout) rootView, titleHit, titleMsg,
          titleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

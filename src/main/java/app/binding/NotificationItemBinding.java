/*
 * Gives typed access to the views of the notification item layout: a jump button and a content
 * text. bind finds both children, the button first, and throws naming the first one that is
 * absent. inflate creates the layout from layout_notifaction_item and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootLayout;

  @NonNull
  public final AppButton pushJumpButton;

  @NonNull
  public final AppTextView pushContentText;

  private NotificationItemBinding(@NonNull TintLinearLayout rootLayout,
      @NonNull AppButton pushJumpButton, @NonNull AppTextView pushContentText) {
    this.rootLayout = rootLayout;
    this.pushJumpButton = pushJumpButton;
    this.pushContentText = pushContentText;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // If the button lookup fails, the text lookup is never tried and id still names the button in
    // the error.
    missingId: {
      id = R.id.btn_push_jump;
      AppButton pushJumpButton = ViewBindings.findChildViewById(rootView, id);
      if (pushJumpButton == null) {
        break missingId;
      }

      id = R.id.text_push_content;
      AppTextView pushContentText = ViewBindings.findChildViewById(rootView, id);
      if (pushContentText == null) {
        break missingId;
      }

      // The root is cast to TintLinearLayout without a check, so a root of any other class throws
      // ClassCastException here.
      return new NotificationItemBinding((TintLinearLayout) rootView, pushJumpButton, pushContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_notifaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public TintLinearLayout getRoot() {
    return rootLayout;
  }
}

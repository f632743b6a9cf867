/*
 * Gives typed access to the views of the message action popup: a bottom triangle image, the action
 * button container, and the copy, download and reply labels. bind resolves these five children in
 * that order and throws on the first missing one, naming it by resource name. inflate builds the
 * layout and passes its root to bind, and getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class OpenImMessageSelectActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView triangleImage;

  @NonNull
  public final TintLinearLayout actionButtonLayout;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView replyText;

  private OpenImMessageSelectActionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView triangleImage, @NonNull TintLinearLayout actionButtonLayout,
      @NonNull TextView copyText, @NonNull TextView downloadText, @NonNull TextView replyText) {
    this.rootLayout = rootLayout;
    this.triangleImage = triangleImage;
    this.actionButtonLayout = actionButtonLayout;
    this.copyText = copyText;
    this.downloadText = downloadText;
    this.replyText = replyText;
  }

  @NonNull
  public static OpenImMessageSelectActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view; for example, if tv_copy
    // is absent the error names tv_copy, and tv_download and tv_reply are never checked.
    missingId: {
      id = R.id.iv_bottom_triangle;
      ImageView triangleImage = ViewBindings.findChildViewById(rootView, id);
      if (triangleImage == null) {
        break missingId;
      }

      id = R.id.ll_action_btn;
      // Typed as TintLinearLayout, so the layout must declare a view of that class or a subclass
      // under this id.
      TintLinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new OpenImMessageSelectActionBinding((RelativeLayout) rootView, triangleImage, actionButtonLayout, copyText, downloadText, replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OpenImMessageSelectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.open_im_message_select_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenImMessageSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}

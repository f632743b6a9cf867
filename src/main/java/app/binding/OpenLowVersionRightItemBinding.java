/*
 * Binds the item_open_low_version_right layout: a RelativeLayout root holding a head ImageView and
 * a message TextView, both required. inflate builds the tree and passes its root to bind. bind
 * looks up the two ids and returns the views in public final fields, or throws a
 * NullPointerException naming the first id it cannot find.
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

import com.brilaria.trade211.R;

public final class OpenLowVersionRightItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenMessageHead;

  @NonNull
  public final TextView tvOpenMessage;

  private OpenLowVersionRightItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenMessageHead, @NonNull TextView tvOpenMessage) {
    this.rootView = rootView;
    this.ivOpenMessageHead = ivOpenMessageHead;
    this.tvOpenMessage = tvOpenMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLowVersionRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLowVersionRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only provides layout params. Attaching happens in
    // the addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_low_version_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLowVersionRightItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // If both views are missing, the error names iv_open_message_head, because it is checked
      // first.
      id = R.id.iv_open_message_head;
      ImageView ivOpenMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMessageHead == null) {
        break missingId;
      }

      id = R.id.tv_open_message;
      TextView tvOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed. A wrongly typed root whose
      // children are also missing therefore reports the missing id rather than a
      // ClassCastException.
      return new OpenLowVersionRightItemBinding((RelativeLayout) rootView, ivOpenMessageHead,
          tvOpenMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout of two TextViews, a prefix and a content text, under a RelativeLayout root. bind
 * looks up tv_content_text, then tv_prefix, and throws a NullPointerException naming the first one
 * absent. Both inflate overloads create the layout and route it through bind.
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
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class PrefixTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView prefix;

  /**
   * Parameters tvContentText and tvPrefix are stored in fields contentText and prefix. Both are
   * TextView, so swapped arguments would compile and silently exchange the two handles.
   */
  private PrefixTextViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContentText,
      @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.contentText = tvContentText;
    this.prefix = tvPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefixTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefixTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so the parent's layout params apply.
    // attachToParent true requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.view_common_custom_prefix_text_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PrefixTextViewBinding.bind(root);
  }

  @NonNull
  public static PrefixTextViewBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_content_text;
      // If tv_content_text is absent the block exits with id still set to it, and tv_prefix is
      // never searched. If tv_content_text is found but tv_prefix is not, the message names
      // tv_prefix.
      TextView contentText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView prefix = ViewUtils.findViewByIdRecursive(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast throws ClassCastException if the layout root is not
      // a RelativeLayout.
      return new PrefixTextViewBinding((RelativeLayout) rootView, contentText, prefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

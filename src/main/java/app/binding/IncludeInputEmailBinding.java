/*
 * Binds a small layout whose root is itself one of the exposed views: the root LinearLayout is
 * returned both by getRoot and as tilEmail. inflate creates the tree and calls bind, which looks
 * up three children in order and throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.trade211.R;

public final class IncludeInputEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DeleteIconEditText etEmail;

  /**
   * Same object as the root; bind assigns it from rootView rather than finding it by id.
   */
  @NonNull
  public final LinearLayout tilEmail;

  @NonNull
  public final TextView tvEmailErrorInfo;

  @NonNull
  public final View viewEmailUnderscore;

  private IncludeInputEmailBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteIconEditText etEmail, @NonNull LinearLayout tilEmail,
      @NonNull TextView tvEmailErrorInfo, @NonNull View viewEmailUnderscore) {
    this.root = rootView;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
    this.tvEmailErrorInfo = tvEmailErrorInfo;
    this.viewEmailUnderscore = viewEmailUnderscore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInputEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_email;
      DeleteIconEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Taken from rootView directly because findChildViewById only searches descendants and would
      // not find the root's own id. The cast throws ClassCastException if the root is not a
      // LinearLayout. No lookup happens, so id is not updated and this step never leads to the
      // missing-view exception.
      LinearLayout tilEmail = (LinearLayout) rootView;

      id = R.id.tv_email_error_info;
      TextView tvEmailErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorInfo == null) {
        break missingId;
      }

      id = R.id.view_email_underscore;
      View viewEmailUnderscore = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailUnderscore == null) {
        break missingId;
      }

      // The root goes in twice, as root and as tilEmail, so changes made through either reference
      // affect the same view.
      return new IncludeInputEmailBinding((LinearLayout) rootView, etEmail, tilEmail, tvEmailErrorInfo, viewEmailUnderscore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

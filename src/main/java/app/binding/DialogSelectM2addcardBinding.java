/*
 * Binds the card-selection dialog layout: a TintLinearLayout root with a continue AppButton, a
 * RecyclerView and a close ImageView. Both inflate overloads route into bind. bind checks the
 * three children in order and throws on the first missing id, so a returned binding is complete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogSelectM2addcardBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final AppButton btnContinue;

  /**
   * The RecyclerView is exposed as found; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewClose;

  private DialogSelectM2addcardBinding(@NonNull TintLinearLayout rootView,
      @NonNull AppButton btnContinue, @NonNull RecyclerView recyclerView,
      @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerView = recyclerView;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectM2addcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectM2addcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params, but the inflater never
    // attaches it. The addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selectm2addcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectM2addcardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // With three lookups, a layout lacking both recycler_view and view_close reports only
    // recycler_view, since the first failing break skips the rest.
    missingId: {
      id = R.id.btn_continue;
      AppButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogSelectM2addcardBinding((TintLinearLayout) rootView, btnContinue, recyclerView,
          viewClose);
    }
    // The message uses the resource name from getResourceName, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

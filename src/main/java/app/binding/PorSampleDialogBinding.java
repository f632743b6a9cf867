/*
 * Binds three required children of a dialog layout, a button, an image and a title, to public
 * fields with a TintLinearLayout root. bind finds each by id within the given root and builds the
 * binding only when none is missing. A null lookup stops it with a NullPointerException naming
 * that id. inflate creates the layout, adds it to parent on request, and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class PorSampleDialogBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final AppButton btnCommit;

  @NonNull
  public final ImageView ivPorSampleIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so all three fields are non-null once constructed.
   */
  private PorSampleDialogBinding(@NonNull TintLinearLayout rootView, @NonNull AppButton btnCommit,
      @NonNull ImageView ivPorSampleIcon, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnCommit = btnCommit;
    this.ivPorSampleIcon = ivPorSampleIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PorSampleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so the error can name it.
    int id;
    // Lookups run btn_commit, iv_por_sample_icon, tv_title; the first null one is the only id
    // reported.
    missingId: {
      id = R.id.btn_commit;
      AppButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_por_sample_icon;
      ImageView ivPorSampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPorSampleIcon == null) {
        break missingId;
      }

      // Searched only beneath this binding's root, so a tv_title id used in another layout does
      // not clash with this one.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's top-level view must be a TintLinearLayout, or this cast throws
      // ClassCastException.
      return new PorSampleDialogBinding((TintLinearLayout) rootView, btnCommit, ivPorSampleIcon,
          tvTitle);
    }
    // Example: a layout lacking iv_por_sample_icon breaks with id set to R.id.iv_por_sample_icon,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PorSampleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PorSampleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_por_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

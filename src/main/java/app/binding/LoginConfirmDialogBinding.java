/*
 * Binds the two required children of the dialog_login_confirm layout, an image and a text view
 * under a TintLinearLayout root, to final fields. bind finds both by id or throws a
 * NullPointerException that names the first one missing. inflate builds the layout and passes its
 * root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class LoginConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView titleHitText;

  private LoginConfirmDialogBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView imgTop,
      @NonNull TextView titleHit) {
    this.rootView = rootView;
    this.topImage = imgTop;
    this.titleHitText = titleHit;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginConfirmDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // If img_top is present but titleHit is absent, id holds R.id.titleHit at the break and the
    // message names it.
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.titleHit;
      TextView titleHit = ViewBindings.findChildViewById(rootView, id);
      if (titleHit == null) {
        break missingId;
      }

      // The cast of the root to TintLinearLayout runs only after both children are found, so a
      // wrong root type surfaces only at that point.
      return new LoginConfirmDialogBinding((TintLinearLayout) rootView, imgTop, titleHit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoginConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. Attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}

/*
 * Gives typed access to a layout whose LinearLayout root holds a save control and an image view.
 * bind finds those two children by id. The lineRoot field is the root itself, so lineRoot and
 * getRoot() return the same object. Both inflate overloads feed into bind, and a missing child
 * raises a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class QrcodeShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView btnSaveQr;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * The same LinearLayout instance as rootView, exposed as a public field in addition to
   * getRoot().
   */
  @NonNull
  public final LinearLayout lineRoot;

  private QrcodeShowBinding(@NonNull LinearLayout rootView, @NonNull AppTextView btnSaveQr,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout lineRoot) {
    this.rootView = rootView;
    this.btnSaveQr = btnSaveQr;
    this.ivQrcode = ivQrcode;
    this.lineRoot = lineRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the explicit addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_qrcode_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Only the two children are searched; a miss breaks out with id naming it.
    missingId: {
      id = R.id.btn_save_qr;
      AppTextView btnSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQr == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id, which is why no null check or break
      // guards this step.
      LinearLayout lineRoot = (LinearLayout) rootView;

      // rootView appears twice, once as the root and once as lineRoot, so both fields share one
      // view.
      return new QrcodeShowBinding((LinearLayout) rootView, btnSaveQr, ivQrcode, lineRoot);
    }
    // id here is the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

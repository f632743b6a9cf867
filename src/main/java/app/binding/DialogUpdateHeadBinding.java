/*
 * Exposes the dialog_update_head layout, rooted at a TintLinearLayout, through six typed child
 * views: a FrameLayout, two ImageViews, two LinearLayouts and a TextView. An instance comes from
 * inflate, which hands off to bind, or from bind directly. bind checks each id in a fixed order
 * and returns a binding only once all six views exist. Otherwise it throws, naming the first view
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogUpdateHeadBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  /**
   * Field names differ from the ids: updatePdfFrame is bound from fl_update_pdf and typeText from
   * tv_dialog_type_pdf, so search the layout by id, not by field name.
   */
  @NonNull
  public final FrameLayout updatePdfFrame;

  /**
   * cameraIcon and photoIcon are bound from iv_camera and iv_photo.
   */
  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView photoIcon;

  /**
   * cameraLayout and photoLayout are bound from ll_camera and ll_photo, separate from the icon
   * fields above.
   */
  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final TextView typeText;

  private DialogUpdateHeadBinding(@NonNull TintLinearLayout rootView,
      @NonNull FrameLayout flUpdatePdf, @NonNull ImageView ivCamera, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llPhoto,
      @NonNull TextView tvDialogTypePdf) {
    this.root = rootView;
    this.updatePdfFrame = flUpdatePdf;
    this.cameraIcon = ivCamera;
    this.photoIcon = ivPhoto;
    this.cameraLayout = llCamera;
    this.photoLayout = llPhoto;
    this.typeText = tvDialogTypePdf;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Because attach is false, the returned view is this
    // layout's root and can be passed straight to bind.
    View root = inflater.inflate(R.layout.dialog_update_head, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups search below rootView. If fl_update_pdf is missing, id still holds its value when
    // the block exits, so the error names it.
    missingId: {
      id = R.id.fl_update_pdf;
      FrameLayout flUpdatePdf = ViewBindings.findChildViewById(rootView, id);
      if (flUpdatePdf == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tv_dialog_type_pdf;
      TextView tvDialogTypePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTypePdf == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is only detected after every child
      // has been found.
      return new DialogUpdateHeadBinding((TintLinearLayout) rootView, flUpdatePdf, ivCamera,
          ivPhoto, llCamera, llPhoto, tvDialogTypePdf);
    }
    // Turns the recorded id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

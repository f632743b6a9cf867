/*
 * Binds the fv_profile_upload_image_view layout to a holder of eight child views under a
 * RelativeLayout root: two FrameLayouts, a TintFrameLayout, two ImageViews, a nested
 * RelativeLayout, a TextView and a TintTextView. Bind looks the eight up in declaration order and
 * returns an instance only when all are present; otherwise it throws with the first missing id.
 * Inflation is kept apart from binding, so a tree inflated elsewhere can be passed straight to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintFrameLayout;
import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

public final class ProfileUploadImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProfileHasLayout;

  @NonNull
  public final TintFrameLayout flProfileUploadSample;

  @NonNull
  public final FrameLayout flUploadPdfName;

  @NonNull
  public final ImageView ivProfileHasImg;

  @NonNull
  public final ImageView ivUploadDelete;

  /**
   * Looked up by id, unlike rootView, which is the inflated root itself.
   */
  @NonNull
  public final RelativeLayout rlProfileUploadLayout;

  @NonNull
  public final TextView tvProfileUploadMsg;

  @NonNull
  public final TintTextView tvUploadPdfName;

  /**
   * Private; bind is the only caller and passes the views in parameter order. There are two
   * FrameLayout and two ImageView parameters, and swapping either pair would still compile, so the
   * order must be kept in step with bind.
   */
  private ProfileUploadImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProfileHasLayout, @NonNull TintFrameLayout flProfileUploadSample,
      @NonNull FrameLayout flUploadPdfName, @NonNull ImageView ivProfileHasImg,
      @NonNull ImageView ivUploadDelete, @NonNull RelativeLayout rlProfileUploadLayout,
      @NonNull TextView tvProfileUploadMsg, @NonNull TintTextView tvUploadPdfName) {
    this.rootView = rootView;
    this.flProfileHasLayout = flProfileHasLayout;
    this.flProfileUploadSample = flProfileUploadSample;
    this.flUploadPdfName = flUploadPdfName;
    this.ivProfileHasImg = ivProfileHasImg;
    this.ivUploadDelete = ivUploadDelete;
    this.rlProfileUploadLayout = rlProfileUploadLayout;
    this.tvProfileUploadMsg = tvProfileUploadMsg;
    this.tvUploadPdfName = tvUploadPdfName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUploadImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout's own root; the parent, when given,
    // only supplies layout params. attachToParent true needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fv_profile_upload_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUploadImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The labeled block stands in for nested ifs: break jumps past the return to the throw below,
    // with id naming the lookup that failed. For example, if iv_upload_delete is absent, the four
    // earlier views are found and the message names iv_upload_delete.
    missingId: {
      id = R.id.fl_profile_has_layout;
      FrameLayout flProfileHasLayout = ViewBindings.findChildViewById(rootView, id);
      if (flProfileHasLayout == null) {
        break missingId;
      }

      id = R.id.fl_profile_upload_sample;
      TintFrameLayout flProfileUploadSample = ViewBindings.findChildViewById(rootView, id);
      if (flProfileUploadSample == null) {
        break missingId;
      }

      id = R.id.fl_upload_pdf_name;
      FrameLayout flUploadPdfName = ViewBindings.findChildViewById(rootView, id);
      if (flUploadPdfName == null) {
        break missingId;
      }

      id = R.id.iv_profile_has_img;
      ImageView ivProfileHasImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileHasImg == null) {
        break missingId;
      }

      id = R.id.iv_upload_delete;
      ImageView ivUploadDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadDelete == null) {
        break missingId;
      }

      id = R.id.rl_profile_upload_layout;
      RelativeLayout rlProfileUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileUploadLayout == null) {
        break missingId;
      }

      id = R.id.tv_profile_upload_msg;
      TextView tvProfileUploadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUploadMsg == null) {
        break missingId;
      }

      id = R.id.tv_upload_pdf_name;
      TintTextView tvUploadPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPdfName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ProfileUploadImageViewBinding((RelativeLayout) rootView, flProfileHasLayout,
          flProfileUploadSample, flUploadPdfName, ivProfileHasImg, ivUploadDelete,
          rlProfileUploadLayout, tvProfileUploadMsg, tvUploadPdfName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

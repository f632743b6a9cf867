/*
 * Binds the fv_profile_upload_image_view_sof layout directly into a parent the caller supplies,
 * rather than to a root of its own. inflate requires a non-null parent, inflates the layout into
 * it with attachment, and then binds against the parent, so getRoot() returns that parent. bind
 * searches nine children in a fixed order, from fl_profile_has_layout to tv_upload_pdf_name, and
 * throws naming the first one that is absent. Two of the fields use the tint types from the common
 * library rather than the plain widgets.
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

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintFrameLayout;
import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

import java.util.Objects;

public final class ProfileUploadImageBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind. It is typed as View
   * because the binding does not own a layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flProfileHasLayout;

  @NonNull
  public final TintFrameLayout flProfileUploadSample;

  @NonNull
  public final FrameLayout flUploadPdfName;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivProfileHasImg;

  @NonNull
  public final ImageView ivUploadDelete;

  @NonNull
  public final RelativeLayout rlProfileUploadLayout;

  @NonNull
  public final TextView tvProfileUploadMsg;

  @NonNull
  public final TintTextView tvUploadPdfName;

  private ProfileUploadImageBinding(@NonNull View rootView,
      @NonNull FrameLayout flProfileHasLayout, @NonNull TintFrameLayout flProfileUploadSample,
      @NonNull FrameLayout flUploadPdfName, @NonNull ImageView ivAddIcon,
      @NonNull ImageView ivProfileHasImg, @NonNull ImageView ivUploadDelete,
      @NonNull RelativeLayout rlProfileUploadLayout, @NonNull TextView tvProfileUploadMsg,
      @NonNull TintTextView tvUploadPdfName) {
    this.rootView = rootView;
    this.flProfileHasLayout = flProfileHasLayout;
    this.flProfileUploadSample = flProfileUploadSample;
    this.flUploadPdfName = flUploadPdfName;
    this.ivAddIcon = ivAddIcon;
    this.ivProfileHasImg = ivProfileHasImg;
    this.ivUploadDelete = ivUploadDelete;
    this.rlProfileUploadLayout = rlProfileUploadLayout;
    this.tvProfileUploadMsg = tvProfileUploadMsg;
    this.tvUploadPdfName = tvUploadPdfName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent is offered, so the layout is always placed into one.
   */
  @NonNull
  public static ProfileUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflation
    // happens, so a null argument never reaches the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed; calling it again adds a second copy.
    inflater.inflate(R.layout.fv_profile_upload_image_view_sof, parent);
    // The binding is made against parent, which is also what the two-argument inflate returns when
    // it attaches.
    return bind(parent);
  }

  @NonNull
  public static ProfileUploadImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If, say, iv_add_icon is missing after the three frame layouts are found, id holds
    // iv_add_icon at the break and the remaining five lookups are skipped.
    missingId: {
      id = R.id.fl_profile_has_layout;
      FrameLayout flProfileHasLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (flProfileHasLayout == null) {
        break missingId;
      }

      id = R.id.fl_profile_upload_sample;
      TintFrameLayout flProfileUploadSample = ViewUtils.findViewByIdRecursive(rootView, id);
      if (flProfileUploadSample == null) {
        break missingId;
      }

      id = R.id.fl_upload_pdf_name;
      FrameLayout flUploadPdfName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (flUploadPdfName == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile_has_img;
      ImageView ivProfileHasImg = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivProfileHasImg == null) {
        break missingId;
      }

      id = R.id.iv_upload_delete;
      ImageView ivUploadDelete = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivUploadDelete == null) {
        break missingId;
      }

      id = R.id.rl_profile_upload_layout;
      RelativeLayout rlProfileUploadLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlProfileUploadLayout == null) {
        break missingId;
      }

      id = R.id.tv_profile_upload_msg;
      TextView tvProfileUploadMsg = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvProfileUploadMsg == null) {
        break missingId;
      }

      id = R.id.tv_upload_pdf_name;
      TintTextView tvUploadPdfName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvUploadPdfName == null) {
        break missingId;
      }

      // Unlike the item bindings, this one assumes no layout type for the root.
      return new ProfileUploadImageBinding(rootView, flProfileHasLayout,
          flProfileUploadSample, flUploadPdfName, ivAddIcon, ivProfileHasImg, ivUploadDelete,
          rlProfileUploadLayout, tvProfileUploadMsg, tvUploadPdfName);
    }
    // getResourceName resolves the id to its package:type/entry name, and throws
    // Resources.NotFoundException instead if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

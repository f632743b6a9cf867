/*
 * Binds the fv_profile_upload_image_view_back layout: its RelativeLayout root and eight required
 * children, two of them typed as TintFrameLayout and TintTextView, become public final fields.
 * Callers inflate the layout through either inflate overload or pass an existing root to bind.
 * bind checks the children in field order and either returns a holder whose fields are all
 * non-null or throws a NullPointerException carrying the resource name of the first missing ID.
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
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintFrameLayout;
import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

public final class ProfileUploadImageViewBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProfileHasLayout;

  /**
   * Declared with the Tint subclasses, so code using flProfileUploadSample and tvUploadPdfName
   * gets those types directly without casting.
   */
  @NonNull
  public final TintFrameLayout flProfileUploadSample;

  @NonNull
  public final FrameLayout flUploadPdfName;

  @NonNull
  public final ImageView ivProfileHasImg;

  @NonNull
  public final ImageView ivUploadDelete;

  /**
   * rlProfileUploadLayout is a child RelativeLayout found by ID, separate from the private root
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlProfileUploadLayout;

  @NonNull
  public final TextView tvProfileUploadMsg;

  @NonNull
  public final TintTextView tvUploadPdfName;

  private ProfileUploadImageViewBackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProfileHasLayout,
      @NonNull TintFrameLayout flProfileUploadSample, @NonNull FrameLayout flUploadPdfName,
      @NonNull ImageView ivProfileHasImg, @NonNull ImageView ivUploadDelete,
      @NonNull RelativeLayout rlProfileUploadLayout, @NonNull TextView tvProfileUploadMsg,
      @NonNull TintTextView tvUploadPdfName) {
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
  public static ProfileUploadImageViewBackBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so on a break it names the failed view; with
    // fl_profile_has_layout found but fl_profile_upload_sample absent, the message names
    // fl_profile_upload_sample and the other six lookups are skipped.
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

      // Reached only when all eight lookups succeed; the cast makes a root of any class other than
      // RelativeLayout throw ClassCastException.
      return new ProfileUploadImageViewBackBinding((RelativeLayout) rootView, flProfileHasLayout,
          flProfileUploadSample, flUploadPdfName, ivProfileHasImg, ivUploadDelete,
          rlProfileUploadLayout, tvProfileUploadMsg, tvUploadPdfName);
    }
    // The resource name is looked up only on failure, and the message uses its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileUploadImageViewBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUploadImageViewBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fv_profile_upload_image_view_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to eighteen child views of a layout rooted in a RelativeLayout: a submit
 * button, a text input, an image grid, three prefix text views, and their surrounding layouts,
 * hint texts and spacer views. Either inflate overload inflates the layout and hands the root to
 * bind, which looks up the children by id in a fixed order. The binding is built only when every
 * lookup succeeds. Otherwise the first missing id is reported in a NullPointerException, so
 * callers never receive a partly filled instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.DisAllowInterceptEditText;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.fastxtrend.view.textview.CustomPrefixTextViewV2;
import com.brilaria.trade211.R;

/**
 * Each view field is final and set once in the constructor, so it stays tied to the root that bind
 * received.
 */
public final class OpenImComplaintSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final DisAllowInterceptEditText etInputReason;

  @NonNull
  public final GridView gvUploadImgs;

  @NonNull
  public final CustomPrefixTextViewV2 pvObject;

  @NonNull
  public final CustomPrefixTextViewV2 pvReason;

  @NonNull
  public final CustomPrefixTextViewV2 pvType;

  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final RCRelativeLayout rltInputReason;

  @NonNull
  public final RCRelativeLayout rltObjectText;

  @NonNull
  public final RCRelativeLayout rltTypeText;

  @NonNull
  public final TextView tvInputReasonError;

  @NonNull
  public final TextView tvObjectText;

  @NonNull
  public final TextView tvPhtoHint;

  @NonNull
  public final TextView tvReasonInputCount;

  @NonNull
  public final TextView tvTypeText;

  @NonNull
  public final TextView tvUploadImgHint;

  /**
   * Held as a plain View, so callers get only View methods, such as visibility or layout params,
   * without casting.
   */
  @NonNull
  public final View viewObjectMargin;

  @NonNull
  public final View viewTypeMargin;

  /**
   * Private, so bind is the only way in, and it calls this only after all eighteen lookups have
   * returned non-null views.
   */
  private OpenImComplaintSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull DisAllowInterceptEditText etInputReason,
      @NonNull GridView gvUploadImgs, @NonNull CustomPrefixTextViewV2 pvObject,
      @NonNull CustomPrefixTextViewV2 pvReason, @NonNull CustomPrefixTextViewV2 pvType,
      @NonNull RelativeLayout rltContent, @NonNull RCRelativeLayout rltInputReason,
      @NonNull RCRelativeLayout rltObjectText, @NonNull RCRelativeLayout rltTypeText,
      @NonNull TextView tvInputReasonError, @NonNull TextView tvObjectText,
      @NonNull TextView tvPhtoHint, @NonNull TextView tvReasonInputCount,
      @NonNull TextView tvTypeText, @NonNull TextView tvUploadImgHint,
      @NonNull View viewObjectMargin, @NonNull View viewTypeMargin) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputReason = etInputReason;
    this.gvUploadImgs = gvUploadImgs;
    this.pvObject = pvObject;
    this.pvReason = pvReason;
    this.pvType = pvType;
    this.rltContent = rltContent;
    this.rltInputReason = rltInputReason;
    this.rltObjectText = rltObjectText;
    this.rltTypeText = rltTypeText;
    this.tvInputReasonError = tvInputReasonError;
    this.tvObjectText = tvObjectText;
    this.tvPhtoHint = tvPhtoHint;
    this.tvReasonInputCount = tvReasonInputCount;
    this.tvTypeText = tvTypeText;
    this.tvUploadImgHint = tvUploadImgHint;
    this.viewObjectMargin = viewObjectMargin;
    this.viewTypeMargin = viewTypeMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenImComplaintSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenImComplaintSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the false
    // flag leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.activity_open_im_complaint_submit, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenImComplaintSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The lookups run in field order and stop at the first miss. For example, if both
    // et_input_reason and gv_upload_imgs were absent, id would still hold et_input_reason's value
    // at the break, and only that name would appear in the exception.
    missingId: {
      id = R.id.btn_submit;
      // The lookup is generic, so a view of a different class under this id fails with
      // ClassCastException at this assignment rather than with the missing-view exception.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input_reason;
      DisAllowInterceptEditText etInputReason = ViewBindings.findChildViewById(rootView, id);
      if (etInputReason == null) {
        break missingId;
      }

      id = R.id.gv_upload_imgs;
      GridView gvUploadImgs = ViewBindings.findChildViewById(rootView, id);
      if (gvUploadImgs == null) {
        break missingId;
      }

      id = R.id.pv_object;
      CustomPrefixTextViewV2 pvObject = ViewBindings.findChildViewById(rootView, id);
      if (pvObject == null) {
        break missingId;
      }

      id = R.id.pv_reason;
      CustomPrefixTextViewV2 pvReason = ViewBindings.findChildViewById(rootView, id);
      if (pvReason == null) {
        break missingId;
      }

      id = R.id.pv_type;
      CustomPrefixTextViewV2 pvType = ViewBindings.findChildViewById(rootView, id);
      if (pvType == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_input_reason;
      RCRelativeLayout rltInputReason = ViewBindings.findChildViewById(rootView, id);
      if (rltInputReason == null) {
        break missingId;
      }

      id = R.id.rlt_object_text;
      RCRelativeLayout rltObjectText = ViewBindings.findChildViewById(rootView, id);
      if (rltObjectText == null) {
        break missingId;
      }

      id = R.id.rlt_type_text;
      RCRelativeLayout rltTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rltTypeText == null) {
        break missingId;
      }

      id = R.id.tv_input_reason_error;
      TextView tvInputReasonError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputReasonError == null) {
        break missingId;
      }

      id = R.id.tv_object_text;
      TextView tvObjectText = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectText == null) {
        break missingId;
      }

      id = R.id.tv_phto_hint;
      TextView tvPhtoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhtoHint == null) {
        break missingId;
      }

      id = R.id.tv_reason_input_count;
      TextView tvReasonInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonInputCount == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      id = R.id.tv_upload_img_hint;
      TextView tvUploadImgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImgHint == null) {
        break missingId;
      }

      id = R.id.view_object_margin;
      View viewObjectMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewObjectMargin == null) {
        break missingId;
      }

      id = R.id.view_type_margin;
      View viewTypeMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeMargin == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; the eighteen found
      // views are passed in the constructor's parameter order.
      return new OpenImComplaintSubmitBinding((RelativeLayout) rootView, btnSubmit, etInputReason,
          gvUploadImgs, pvObject, pvReason, pvType, rltContent, rltInputReason, rltObjectText,
          rltTypeText, tvInputReasonError, tvObjectText, tvPhtoHint, tvReasonInputCount, tvTypeText,
          tvUploadImgHint, viewObjectMargin, viewTypeMargin);
    }
    // Reached only through a break, with id set to the lookup that returned null; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.include_input_phone to typed references: a DeleteIconEditText, two TextViews, a
 * plain View and the LinearLayout root. inflate creates the tree and hands it to bind, which
 * checks et_phone, tv_phone_error_info, tv_tel_code and view_phone_underscore in that order. The
 * root is exposed twice, through getRoot() and as tilPhone, because tilPhone is taken from the
 * root and not looked up. A missing child ends binding with a NullPointerException that names the
 * first absent id.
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

public final class InputPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeleteIconEditText etPhone;

  /**
   * Same object as the root view: bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout tilPhone;

  @NonNull
  public final TextView tvPhoneErrorInfo;

  @NonNull
  public final TextView tvTelCode;

  @NonNull
  public final View viewPhoneUnderscore;

  /**
   * Private, so instances exist only after bind has found every looked-up child.
   */
  private InputPhoneBinding(@NonNull LinearLayout rootView, @NonNull DeleteIconEditText etPhone,
      @NonNull LinearLayout tilPhone, @NonNull TextView tvPhoneErrorInfo,
      @NonNull TextView tvTelCode, @NonNull View viewPhoneUnderscore) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tilPhone = tilPhone;
    this.tvPhoneErrorInfo = tvPhoneErrorInfo;
    this.tvTelCode = tvTelCode;
    this.viewPhoneUnderscore = viewPhoneUnderscore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is not attached during inflation, so
    // root is the inflated item and not the parent.
    View root = inflater.inflate(R.layout.include_input_phone, parent, false);
    // A true flag with a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_phone;
      DeleteIconEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // No lookup here, so this step can neither fail nor change id. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout tilPhone = (LinearLayout) rootView;

      id = R.id.tv_phone_error_info;
      TextView tvPhoneErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_tel_code;
      TextView tvTelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTelCode == null) {
        break missingId;
      }

      id = R.id.view_phone_underscore;
      View viewPhoneUnderscore = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneUnderscore == null) {
        break missingId;
      }

      return new InputPhoneBinding((LinearLayout) rootView, etPhone, tilPhone, tvPhoneErrorInfo,
          tvTelCode, viewPhoneUnderscore);
    }
    // Example: et_phone is found but tv_phone_error_info is not, so id is still
    // R.id.tv_phone_error_info when the block is left, and that id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

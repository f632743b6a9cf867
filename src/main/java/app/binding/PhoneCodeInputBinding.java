/*
 * Binds a row made of a TextView, a DeleteIconEditText and a plain View found by ID, plus the root
 * LinearLayout. bind looks up the three children in order, stopping at the first missing one and
 * throwing a NullPointerException with its resource name. The fourth field, tilCode, is the root
 * itself cast to LinearLayout. inflate creates the row and hands it to bind.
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
import app.viewbinding.ViewUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.trade211.R;

public final class PhoneCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final DeleteIconEditText edCode;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout tilCode;

  @NonNull
  public final View viewPhoneCodeUnderscore;

  private PhoneCodeInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull DeleteIconEditText edCode, @NonNull LinearLayout tilCode,
      @NonNull View viewPhoneCodeUnderscore) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.edCode = edCode;
    this.tilCode = tilCode;
    this.viewPhoneCodeUnderscore = viewPhoneCodeUnderscore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in addView below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.include_input_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode=ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.ed_code;
      DeleteIconEditText edCode= ViewUtils.findViewByIdRecursive(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      // Cast before the underscore lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when view_phone_code_underscore is absent; tilCode has no ID of
      // its own to report.
      LinearLayout tilCode = (LinearLayout) rootView;

      id = R.id.view_phone_code_underscore;
      View viewPhoneCodeUnderscore=ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewPhoneCodeUnderscore == null) {
        break missingId;
      }

      return new PhoneCodeInputBinding((LinearLayout) rootView, btnGetCode, edCode, tilCode,
          viewPhoneCodeUnderscore);
    }
    // id holds whichever of the three lookup IDs failed; tilCode can never be the cause, since it
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the text_input_edit_layout layout, a FrameLayout root with an ImageView close, an EditText
 * edit and a TextView tip. bind resolves those three ids in that order and throws a
 * NullPointerException naming the first missing one. inflate creates the view and, if asked, adds
 * it to a parent before calling bind. The fields only reference the views; no listeners or text
 * handling are set up here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class TextInputEditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView tip;

  private TextInputEditLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull EditText edit, @NonNull TextView tip) {
    this.rootView = rootView;
    this.close = close;
    this.edit = edit;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing view's id, which is used after the
    // block for the error message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new TextInputEditLayoutBinding((FrameLayout) rootView, close, edit, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextInputEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_input_edit_layout, parent, false);
    // attachToParent true needs a non-null parent. The view is added before bind runs, so it stays
    // attached even if bind throws.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached for the caller.
    return inflate(inflater, null, false);
  }
}

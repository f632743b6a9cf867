/*
 * Wraps the dialog_msg_config layout so its three required text views can be reached as typed
 * fields. Both inflate overloads build the view tree and hand it to bind. bind finds each view by
 * id and either returns a populated instance or fails at once, naming the absent id. Each instance
 * holds only references into its own view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogMsgConfigBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final TextView titleHit;

  @NonNull
  public final TextView titleMsg;

  @NonNull
  public final TextView titleSub;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private DialogMsgConfigBinding(@NonNull TintLinearLayout rootView, @NonNull TextView titleHit,
      @NonNull TextView titleMsg, @NonNull TextView titleSub) {
    this.rootView = rootView;
    this.titleHit = titleHit;
    this.titleMsg = titleMsg;
    this.titleSub = titleSub;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root without
    // attaching it. Attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_msg_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. When a lookup returns null and breaks out of the block,
    // id still holds that view's id for the error message.
    missingId: {
      id = R.id.titleHit;
      TextView titleHit = ViewBindings.findChildViewById(rootView, id);
      if (titleHit == null) {
        break missingId;
      }

      id = R.id.titleMsg;
      TextView titleMsg = ViewBindings.findChildViewById(rootView, id);
      if (titleMsg == null) {
        break missingId;
      }

      id = R.id.titleSub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      return new DialogMsgConfigBinding((TintLinearLayout) rootView, titleHit, titleMsg, titleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

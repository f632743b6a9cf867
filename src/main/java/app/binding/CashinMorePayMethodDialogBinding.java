/*
 * Holds typed references to the two buttons and the list of the dialog_cashin_more_pay_method
 * layout, whose root is a LinearLayout. inflate builds the tree and delegates to bind. bind finds
 * btn_cancel, btn_confirm and listView in that order, and either builds the binding or throws
 * naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CashinMorePayMethodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton cancelButton;

  @NonNull
  public final AppButton confirmButton;

  @NonNull
  public final ListView listView;

  private CashinMorePayMethodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton cancelButton, @NonNull AppButton confirmButton,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashinMorePayMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinMorePayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent. If
    // attachToParent is true while parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_cashin_more_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashinMorePayMethodDialogBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    // On a miss, id holds that view's id. For example, with only listView absent, the first two
    // lookups pass and the error names listView.
    missingId: {
      id = R.id.btn_cancel;
      AppButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new CashinMorePayMethodDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

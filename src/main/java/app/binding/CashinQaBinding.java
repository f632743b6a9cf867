/*
 * Holds typed references into the view tree inflated from R.layout.item_cashin_qa: a LinearLayout
 * root, the TextViews aText and qText, and the plain View tempView. inflate creates the tree and
 * hands it to bind, which must find every child or throw.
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

import com.brilaria.trade211.R;

public final class CashinQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView aText;

  @NonNull
  public final TextView qText;

  @NonNull
  public final View tempView;

  private CashinQaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvA,
      @NonNull TextView tvQ, @NonNull View viewTemp) {
    this.root = rootView;
    this.aText = tvA;
    this.qText = tvQ;
    this.tempView = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashinQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params only; attaching is left to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cashin_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashinQaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order tv_a, tv_q, view_temp. The first null breaks out while id still
      // holds that step's value, so if tv_q is missing the error names tv_q and view_temp is never
      // searched.
      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      return new CashinQaBinding((LinearLayout) rootView, tvA, tvQ, viewTemp);
    }
    // getResourceName converts the stored int to its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

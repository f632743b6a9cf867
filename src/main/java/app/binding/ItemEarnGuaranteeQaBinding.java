/*
 * Binds the item_earn_guarantee_qa layout, whose root is a LinearLayout, exposing a nested
 * LinearLayout, three TextViews and one plain View. inflate produces the tree and passes it to
 * bind. bind resolves the five child views in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first absent id. The binding holds view references only
 * and keeps no other state.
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

import com.brilaria.trade211.R;

public final class ItemEarnGuaranteeQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final View viewTemp;

  private ItemEarnGuaranteeQaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDesc,
      @NonNull TextView tvA, @NonNull TextView tvDesc, @NonNull TextView tvQ,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.tvA = tvA;
    this.tvDesc = tvDesc;
    this.tvQ = tvQ;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarnGuaranteeQaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not turned into layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnGuaranteeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_earn_guarantee_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnGuaranteeQaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id in id before searching. For example, if ll_desc and tv_a are found
    // but tv_desc is not, the break leaves id as tv_desc, and tv_q and view_temp are never
    // searched.
    missingId: {
      id = R.id.ll_desc;
      LinearLayout llDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      return new ItemEarnGuaranteeQaBinding((LinearLayout) rootView, llDesc, tvA, tvDesc, tvQ,
          viewTemp);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

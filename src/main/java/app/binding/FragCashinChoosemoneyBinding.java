/*
 * Binds the frag_cashin_choosemoney layout, rooted at a TintRelativeLayout, to three child views:
 * a content LinearLayout, a GridViewForScrollView and a tips text. bind resolves them in the order
 * contentlayout, gridView, tv_tips, and throws naming the first one that is absent.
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
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.view.GridViewForScrollView;
import com.brilaria.trade211.R;

public final class FragCashinChoosemoneyBinding implements ViewBinding {
  @NonNull
  private final TintRelativeLayout root;

  /**
   * Bound from the id contentlayout, which is all lower case; the field uses camel case. grid
   * comes from gridView and tipsText from tv_tips.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GridViewForScrollView grid;

  @NonNull
  public final TextView tipsText;

  private FragCashinChoosemoneyBinding(@NonNull TintRelativeLayout rootView,
      @NonNull LinearLayout contentlayout, @NonNull GridViewForScrollView gridView,
      @NonNull TextView tvTips) {
    this.root = rootView;
    this.contentLayout = contentlayout;
    this.grid = gridView;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragCashinChoosemoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCashinChoosemoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.frag_cashin_choosemoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCashinChoosemoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With only three lookups, a failure reports contentlayout, gridView or tv_tips, whichever is
    // checked first and found missing.
    missingId: {
      id = R.id.contentlayout;
      LinearLayout contentlayout = ViewBindings.findChildViewById(rootView, id);
      if (contentlayout == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridViewForScrollView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a TintRelativeLayout.
      return new FragCashinChoosemoneyBinding((TintRelativeLayout) rootView, contentlayout, gridView,
          tvTips);
    }
    // Converts the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

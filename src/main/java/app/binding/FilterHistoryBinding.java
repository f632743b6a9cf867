/*
 * Binds the history filter row layout, resolving its check icon, rounded container and label text
 * once so an adapter can reuse the binding instead of repeating view lookups. inflate builds the
 * row and passes it to bind. bind either returns a binding with all three children or throws,
 * naming the one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class FilterHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RCRelativeLayout rltFilter;

  @NonNull
  public final TextView tvFilterText;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FilterHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RCRelativeLayout rltFilter, @NonNull TextView tvFilterText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rltFilter = rltFilter;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because the manual addView
    // below does the attaching. A non-null parent is therefore required in that case.
    View root = inflater.inflate(R.layout.adapter_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order iv_check, rlt_filter, tv_filter_text, so when several are absent
    // only the first of these is reported.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rlt_filter;
      RCRelativeLayout rltFilter = ViewBindings.findChildViewById(rootView, id);
      if (rltFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_text;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type could surface as a ClassCastException.
      return new FilterHistoryBinding((RelativeLayout) rootView, ivCheck, rltFilter, tvFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

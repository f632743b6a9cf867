/*
 * Binds the activity_fv_por_first layout, a LinearLayout root around one required RecyclerView
 * with ID rv_poi_first_page. inflate creates the tree and calls bind. bind returns the binding, or
 * throws NullPointerException naming that ID if the RecyclerView is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class FvPorFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPoiFirstPage;

  private FvPorFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPoiFirstPage) {
    this.rootView = rootView;
    this.rvPoiFirstPage = rvPoiFirstPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FvPorFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params. Attaching happens through addView, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FvPorFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fv_por_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FvPorFirstBinding bind(@NonNull View rootView) {
    int id;
    // A missing RecyclerView sets id and breaks to the throw. A root that is not a LinearLayout
    // fails later, at the cast in the return, with ClassCastException.
    missingId: {
      RecyclerView rvPoiFirstPage = (RecyclerView) ViewUtils.findViewByIdRecursive(rootView, R.id.rv_poi_first_page);
      if (rvPoiFirstPage == null) {
        id = R.id.rv_poi_first_page;
        break missingId;
      }

      return new FvPorFirstBinding((LinearLayout) rootView, rvPoiFirstPage);
    }
    // The ID is resolved to its package:type/entry resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

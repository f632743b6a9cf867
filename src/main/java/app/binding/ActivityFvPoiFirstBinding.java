/*
 * Binds R.layout.activity_fv_poi_first, whose root LinearLayout holds one required RecyclerView;
 * inflate inflates the layout and hands it to bind, which finds the list by id or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ActivityFvPoiFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.rv_poi_first_page, although the field is named recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFvPoiFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPoiFirstPage) {
    this.rootView = rootView;
    this.recyclerView = rvPoiFirstPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFvPoiFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFvPoiFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it with
    // addView.
    View root = inflater.inflate(R.layout.activity_fv_poi_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFvPoiFirstBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A null lookup breaks out with id still set, so the exception below can name the missing
    // view.
    missingId: {
      id = R.id.rv_poi_first_page;
      RecyclerView rvPoiFirstPage = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvPoiFirstPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFvPoiFirstBinding((LinearLayout) rootView, rvPoiFirstPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

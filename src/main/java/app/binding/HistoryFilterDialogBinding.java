/*
 * Holds typed references to the dialog_history_filter layout, under a RelativeLayout root. It has
 * two RecyclerViews for status and type filters, each inside an RCRelativeLayout. inflate builds
 * the tree and passes it to bind. bind looks up the lists, then their containers, and throws with
 * the name of the first absent id. The root itself is stored twice, as rootView and as the public
 * root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryFilterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterStatusList;

  @NonNull
  public final RecyclerView filterTypeList;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RCRelativeLayout filterStatusLayout;

  @NonNull
  public final RCRelativeLayout filterTypeLayout;

  private HistoryFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView filterStatusList, @NonNull RecyclerView filterTypeList,
      @NonNull RelativeLayout root, @NonNull RCRelativeLayout filterStatusLayout,
      @NonNull RCRelativeLayout filterTypeLayout) {
    this.rootView = rootView;
    this.filterStatusList = filterStatusList;
    this.filterTypeList = filterTypeList;
    this.root = root;
    this.filterStatusLayout = filterStatusLayout;
    this.filterTypeLayout = filterTypeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root. Attaching happens
    // separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    // Lookup order is status list, type list, status container, type container. With only the two
    // containers missing, the error names rlt_filter_status_list.
    missingId: {
      id = R.id.recycler_filter_status_list;
      RecyclerView filterStatusList = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusList == null) {
        break missingId;
      }

      id = R.id.recycler_filter_type_list;
      RecyclerView filterTypeList = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeList == null) {
        break missingId;
      }

      // No null check is needed because rootView is the method's own non-null argument. A root
      // that is not a RelativeLayout throws ClassCastException before the two container lookups
      // run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rlt_filter_status_list;
      RCRelativeLayout filterStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusLayout == null) {
        break missingId;
      }

      id = R.id.rlt_filter_type_list;
      RCRelativeLayout filterTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeLayout == null) {
        break missingId;
      }

      return new HistoryFilterDialogBinding((RelativeLayout) rootView, filterStatusList,
          filterTypeList, root, filterStatusLayout, filterTypeLayout);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frag_option_trade_analysis layout. inflate builds the tree and calls bind, which finds
 * the frame layout and the recycler view under the root and uses the root itself as
 * llAnalysisView. A missing id ends bind with a NullPointerException that names the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class OptionTradeAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llAnalysisView;

  @NonNull
  public final RecyclerView recyclerOption;

  /**
   * The parameter framelayout is stored as frameLayout. bind passes the root view both as rootView
   * and as llAnalysisView, so those two refer to one object.
   */
  private OptionTradeAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout llAnalysisView,
      @NonNull RecyclerView recyclerOption) {
    this.root = rootView;
    this.frameLayout = framelayout;
    this.llAnalysisView = llAnalysisView;
    this.recyclerOption = recyclerOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_option_trade_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout frameLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException instead
      // of the missing-view exception.
      LinearLayout llAnalysisView = (LinearLayout) rootView;

      id = R.id.recycler_option;
      RecyclerView recyclerOption = ViewUtils.findViewByIdRecursive(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      return new OptionTradeAnalysisBinding((LinearLayout) rootView, frameLayout, llAnalysisView,
          recyclerOption);
    }
    // Reached only through a break, with id holding whichever of the two looked-up ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frag_overnight_fee layout: a LinearLayout root with a close icon, empty, left and
 * right layouts, a pull-to-refresh list and a title. inflate creates the layout and calls bind,
 * which finds five children, reuses the root for the content field and then finds the title. A
 * missing child ends the lookup and throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class OvernightFeeFragmentBinding implements ViewBinding {
  /**
   * rootLayout backs getRoot, and bind sets contentLayout to the same LinearLayout, so both fields
   * name one view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final PullToRefreshRecyclerView refreshList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter named rootView is not the root argument in position one but the one stored in
   * contentLayout; bind passes the same cast root for both.
   */
  private OvernightFeeFragmentBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull PullToRefreshRecyclerView pullToRefresh, @NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootView_;
    this.closeIcon = ivClose;
    this.emptyLayout = llEmpty;
    this.leftLayout = llLeft;
    this.rightLayout = llRight;
    this.refreshList = pullToRefresh;
    this.contentLayout = rootView;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OvernightFeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvernightFeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_overnight_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvernightFeeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshRecyclerView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // No lookup is done for contentLayout because the root itself is used; this cast cannot miss
      // a view, but it throws ClassCastException when rootView is not a LinearLayout, before
      // tv_title is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first and seventh arguments are the same object, so getRoot and contentLayout return
      // one view; every other argument passed its null check above.
      return new OvernightFeeFragmentBinding((LinearLayout) rootView, ivClose, llEmpty, llLeft,
          llRight, pullToRefresh, rootView_, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

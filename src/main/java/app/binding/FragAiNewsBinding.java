/*
 * Binds the frag_ai_news layout, whose RelativeLayout root holds an empty-state LinearLayout and a
 * pull-to-refresh list. bind looks up the two child views and throws a NullPointerException naming
 * the first missing id; otherwise it wraps the root and both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

/**
 * AI 资讯界面
 */
public final class FragAiNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout empty;

  /**
   * Holds the same object as the private root field, because bind passes the cast root view for
   * both.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final PullToRefreshRecyclerView pullToRefresh;

  private FragAiNewsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout empty,
      @NonNull RelativeLayout contentRoot, @NonNull PullToRefreshRecyclerView pullToRefresh) {
    this.root = rootView;
    this.empty = empty;
    this.contentRoot = contentRoot;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragAiNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root; attaching is done by
    // hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_ai_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
      int id;
      missingId: {
          id = R.id.ll_empty;
          LinearLayout empty = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_empty);
          if (empty == null) {
              break missingId;
          }

          // No lookup and no null check here, and id is not updated, because the root itself is
          // used; the cast throws ClassCastException if that root is not a RelativeLayout.
          RelativeLayout contentRoot = (RelativeLayout) rootView;

          id = R.id.pull_to_refresh;
          PullToRefreshRecyclerView pullToRefresh = ViewUtils.findViewByIdRecursive(rootView, R.id.pull_to_refresh);
          if (pullToRefresh == null) {
              break missingId;
          }

          return new FragAiNewsBinding((RelativeLayout) rootView, empty, contentRoot, pullToRefresh
          );
      }
      // Reached only through a break, with id equal to R.id.ll_empty or R.id.pull_to_refresh,
      // whichever lookup returned null first.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

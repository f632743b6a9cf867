/*
 * Binds the frag_check_in_daily layout, a RelativeLayout root holding an inner RelativeLayout, two
 * RecyclerViews and two text views. bind looks up the five children in order, and the first
 * missing one stops the binding with an exception naming its id. inflate only creates the tree and
 * routes it into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FragCheckInDailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * contentLayout is a descendant found by id, not the root, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Both RecyclerViews are stored exactly as found; this class sets no adapter or layout manager,
   * so callers must supply both before the lists show any items.
   */
  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final RecyclerView taskNumList;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView timeText;

  private FragCheckInDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvTask, @NonNull RecyclerView rvTaskNum,
      @NonNull TextView tvBack, @NonNull TextView tvTime) {
    this.root = rootView;
    this.contentLayout = rl;
    this.taskList = rvTask;
    this.taskNumList = rvTaskNum;
    this.backText = tvBack;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragCheckInDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCheckInDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the inflater's layout parameters here; attaching is left to the addView
    // below, which fails on a null parent.
    View root = inflater.inflate(R.layout.frag_check_in_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCheckInDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.rv_task_num;
      RecyclerView rvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Because the root is cast to RelativeLayout, the layout's top element must be a
      // RelativeLayout or a subclass of it, or a ClassCastException follows the five successful
      // lookups.
      return new FragCheckInDailyBinding((RelativeLayout) rootView, rl, rvTask, rvTaskNum, tvBack,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

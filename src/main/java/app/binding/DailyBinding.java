/*
 * Binds the fragment_daily layout, exposing its RecyclerView and three text views as final fields
 * beside the RelativeLayout root. inflate creates the layout without attaching it, adds it to the
 * parent only on request, and always delegates to bind. bind searches for each child by ID, and
 * the first miss ends the search with a NullPointerException that carries the resource name. The
 * holder is built only after every required view is present.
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

public final class DailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.recycler_stage_tasks. This class only holds the reference and sets no adapter
   * or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerStageTasks;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvDailyTotalAmount;

  private DailyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerStageTasks, @NonNull TextView tvAmountDesc,
      @NonNull TextView tvDailyTitle, @NonNull TextView tvDailyTotalAmount) {
    this.rootView = rootView;
    this.recyclerStageTasks = recyclerStageTasks;
    this.tvAmountDesc = tvAmountDesc;
    this.tvDailyTitle = tvDailyTitle;
    this.tvDailyTotalAmount = tvDailyTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the fragment_daily root rather than the parent.
    // bind relies on that, since it casts the view to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first. A layout missing both it and a text view reports
      // recycler_stage_tasks.
      id = R.id.recycler_stage_tasks;
      RecyclerView recyclerStageTasks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStageTasks == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_daily_title;
      TextView tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_total_amount;
      TextView tvDailyTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTotalAmount == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new DailyBinding((RelativeLayout) rootView, recyclerStageTasks, tvAmountDesc,
          tvDailyTitle, tvDailyTotalAmount);
    }
    // For example, if only tv_daily_title is absent, id still equals R.id.tv_daily_title here. The
    // message is then the prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

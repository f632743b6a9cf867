/*
 * Holds typed references into the view tree inflated from R.layout.item_fund_record_other_record:
 * a RelativeLayout root, four TextViews for desc, name, price and time, and the View
 * recordLineView. The root is exposed twice, through getRoot and through the public rootLayout
 * field, and both point to the same object. inflate builds the tree and passes it to bind, which
 * fills the holder or throws an error naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FundRecordOtherRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Always the same instance as root, since bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View recordLineView;

  private FundRecordOtherRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull View viewRecordLine) {
    this.root = rootView;
    this.rootLayout = rlRoot;
    this.descText = tvDesc;
    this.nameText = tvName;
    this.priceText = tvPrice;
    this.timeText = tvTime;
    this.recordLineView = viewRecordLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FundRecordOtherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundRecordOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so parent serves only for layout params; passing attachToParent as
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_fund_record_other_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundRecordOtherRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up by id. This cast runs before any lookup, so a root
      // that is not a RelativeLayout throws ClassCastException before any child is searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Children are searched in the order desc, name, price, time, line. A null at any step
      // leaves id at that step's value for the error message below, and the remaining ids are
      // skipped.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_record_line;
      View viewRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordLine == null) {
        break missingId;
      }

      return new FundRecordOtherRecordBinding((RelativeLayout) rootView, rlRoot, tvDesc, tvName,
          tvPrice, tvTime, viewRecordLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the view tree inflated from R.layout.item_purchase_record: a
 * RelativeLayout root, TextViews for desc, name, price and time, and the View recordLineView. The
 * root can be reached both through getRoot and through the public rootLayout field, which refer to
 * one object. Both inflate overloads pass the new tree to bind, which fills the holder only if
 * every child id is found.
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

public final class PurchaseRecordBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * bind passes the cast root for both root and this field, so this field never holds a separate
   * child view.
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

  private PurchaseRecordBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull View viewRecordLine) {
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
  public static PurchaseRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so parent serves only for layout params; the addView below does
    // the attaching and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_purchase_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseRecordBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root first means a root of any other type throws ClassCastException before a
      // single child id is searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      // This is the last lookup, so reaching the return below means all five ids were found. A
      // null at any earlier step left id set to that step's value for the message.
      id = R.id.view_record_line;
      View viewRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordLine == null) {
        break missingId;
      }

      return new PurchaseRecordBinding2((RelativeLayout) rootView, rlRoot, tvDesc, tvName, tvPrice,
          tvTime, viewRecordLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

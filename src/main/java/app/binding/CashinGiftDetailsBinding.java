/*
 * Binds a dialog layout with a RelativeLayout root holding a close ImageView, two TextViews, a
 * MaxHeightRecyclerView and three container layouts. Callers inflate through either inflate method
 * or pass an existing view to bind, and every path ends in bind, which resolves seven required
 * descendants by id before building the instance. The root plus those seven references are the
 * whole state, all final and fixed once constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.funds.view.MaxHeightRecyclerView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class CashinGiftDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintGiftList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView recyclerGiftList;

  @NonNull
  public final RCRelativeLayout rltGiftList;

  @NonNull
  public final RCRelativeLayout rltHead;

  @NonNull
  public final TextView tvCashinGiftCount;

  @NonNull
  public final TextView tvCashinGiftText;

  private CashinGiftDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintGiftList, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView recyclerGiftList, @NonNull RCRelativeLayout rltGiftList,
      @NonNull RCRelativeLayout rltHead, @NonNull TextView tvCashinGiftCount,
      @NonNull TextView tvCashinGiftText) {
    this.rootView = rootView;
    this.constraintGiftList = constraintGiftList;
    this.ivClose = ivClose;
    this.recyclerGiftList = recyclerGiftList;
    this.rltGiftList = rltGiftList;
    this.rltHead = rltHead;
    this.tvCashinGiftCount = tvCashinGiftCount;
    this.tvCashinGiftText = tvCashinGiftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashinGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true; the parent still lets the
    // inflater derive layout params for the root, and the manual addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_cashin_gift_details_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashinGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinGiftDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run where all seven lookups succeed reaches the return inside.
    missingId: {
      id = R.id.constraint_gift_list;
      // The search covers descendants of rootView, not rootView itself, so a root carrying this id
      // would not be found here.
      ConstraintLayout constraintGiftList = ViewBindings.findChildViewById(rootView, id);
      if (constraintGiftList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_gift_list;
      MaxHeightRecyclerView recyclerGiftList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftList == null) {
        break missingId;
      }

      id = R.id.rlt_gift_list;
      RCRelativeLayout rltGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rltGiftList == null) {
        break missingId;
      }

      id = R.id.rlt_head;
      RCRelativeLayout rltHead = ViewBindings.findChildViewById(rootView, id);
      if (rltHead == null) {
        break missingId;
      }

      id = R.id.tv_cashin_gift_count;
      TextView tvCashinGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashinGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_cashin_gift_text;
      TextView tvCashinGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvCashinGiftText == null) {
        break missingId;
      }

      return new CashinGiftDetailsBinding((RelativeLayout) rootView, constraintGiftList, ivClose,
          recyclerGiftList, rltGiftList, rltHead, tvCashinGiftCount, tvCashinGiftText);
    }
    // id still holds the value from the last assignment, which is the lookup that failed;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

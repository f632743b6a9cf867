/*
 * Gives typed access to the views of the dialog_cashin_gift_details layout. inflate leads to bind,
 * which looks up seven descendants of a RelativeLayout root in a fixed order and builds the
 * instance only when all are found. A missing view makes bind throw a NullPointerException naming
 * its resource, and a root of another class fails the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.funds.view.MaxHeightRecyclerView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class DialogCashinGiftDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout giftListLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Declared as MaxHeightRecyclerView, so the view with id recycler_gift_list must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView giftListRecycler;

  @NonNull
  public final RCRelativeLayout giftListContainer;

  @NonNull
  public final RCRelativeLayout headLayout;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final TextView giftText;

  /**
   * rltGiftList and rltHead are both RCRelativeLayout, and the last two parameters are both
   * TextView. Only the argument order in bind keeps each view on its own field.
   */
  private DialogCashinGiftDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintGiftList, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView recyclerGiftList, @NonNull RCRelativeLayout rltGiftList,
      @NonNull RCRelativeLayout rltHead, @NonNull TextView tvCashinGiftCount,
      @NonNull TextView tvCashinGiftText) {
    this.rootView = rootView;
    this.giftListLayout = constraintGiftList;
    this.closeImage = ivClose;
    this.giftListRecycler = recyclerGiftList;
    this.giftListContainer = rltGiftList;
    this.headLayout = rltHead;
    this.giftCountText = tvCashinGiftCount;
    this.giftText = tvCashinGiftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashinGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashinGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only builds layout params for the root.
    // Attaching, when asked for, is the addView call below.
    View root = inflater.inflate(R.layout.dialog_cashin_gift_details, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashinGiftDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.constraint_gift_list;
      ConstraintLayout constraintGiftList = ViewBindings.findChildViewById(rootView, id);
      if (constraintGiftList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // Example: if constraint_gift_list is found but iv_close is absent, id stays at
      // R.id.iv_close. The exception names iv_close and the remaining five lookups are skipped.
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

      // Reached only when every lookup returned a view. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new DialogCashinGiftDetailsBinding((RelativeLayout) rootView, constraintGiftList,
          ivClose, recyclerGiftList, rltGiftList, rltHead, tvCashinGiftCount, tvCashinGiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_fv_sof_first layout, which holds a tint container, a rounded sign container,
 * a RecyclerView list, a prefixed message view, three text views and an image view. The inflate
 * overloads build the layout and route through bind. bind resolves all eight children in a fixed
 * order under one label, then either constructs the binding or throws with the name of the first
 * id that could not be found. Because the constructor is private, code holding this type can rely
 * on every field being non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.fastxtrend.view.textview.CustomPrefixTextViewV3;
import com.brilaria.trade211.R;

public final class FvSofFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintRelativeLayout llSofAdd;

  @NonNull
  public final RCRelativeLayout rlSignLayout;

  @NonNull
  public final RecyclerView rvSofList;

  @NonNull
  public final CustomPrefixTextViewV3 tvSignMsg;

  @NonNull
  public final AppCompatTextView tvSofName;

  @NonNull
  public final AppCompatTextView tvSofRecharge;

  /**
   * Typed as an image view despite its text-view style name, matching what bind looks up for
   * tv_sof_sign.
   */
  @NonNull
  public final AppCompatImageView tvSofSign;

  @NonNull
  public final AppCompatTextView tvSofToActive;

  private FvSofFirstBinding(@NonNull LinearLayout rootView, @NonNull TintRelativeLayout llSofAdd,
      @NonNull RCRelativeLayout rlSignLayout, @NonNull RecyclerView rvSofList,
      @NonNull CustomPrefixTextViewV3 tvSignMsg, @NonNull AppCompatTextView tvSofName,
      @NonNull AppCompatTextView tvSofRecharge, @NonNull AppCompatImageView tvSofSign,
      @NonNull AppCompatTextView tvSofToActive) {
    this.rootView = rootView;
    this.llSofAdd = llSofAdd;
    this.rlSignLayout = rlSignLayout;
    this.rvSofList = rvSofList;
    this.tvSignMsg = tvSignMsg;
    this.tvSofName = tvSofName;
    this.tvSofRecharge = tvSofRecharge;
    this.tvSofSign = tvSofSign;
    this.tvSofToActive = tvSofToActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FvSofFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FvSofFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fv_sof_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FvSofFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so that on a break id names exactly the view that
    // failed. Moving an assignment after its lookup would report the wrong view.
    missingId: {
      id = R.id.ll_sof_add;
      TintRelativeLayout llSofAdd = ViewBindings.findChildViewById(rootView, id);
      if (llSofAdd == null) {
        break missingId;
      }

      id = R.id.rl_sign_layout;
      RCRelativeLayout rlSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSignLayout == null) {
        break missingId;
      }

      id = R.id.rv_sof_list;
      RecyclerView rvSofList = ViewBindings.findChildViewById(rootView, id);
      if (rvSofList == null) {
        break missingId;
      }

      id = R.id.tv_sign_msg;
      CustomPrefixTextViewV3 tvSignMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSignMsg == null) {
        break missingId;
      }

      id = R.id.tv_sof_name;
      AppCompatTextView tvSofName = ViewBindings.findChildViewById(rootView, id);
      if (tvSofName == null) {
        break missingId;
      }

      id = R.id.tv_sof_recharge;
      AppCompatTextView tvSofRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSofRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sof_sign;
      // Looked up as AppCompatImageView. If the layout's tv_sof_sign is another view type, the
      // assignment fails with a ClassCastException instead of the missing-view error.
      AppCompatImageView tvSofSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSofSign == null) {
        break missingId;
      }

      id = R.id.tv_sof_to_active;
      AppCompatTextView tvSofToActive = ViewBindings.findChildViewById(rootView, id);
      if (tvSofToActive == null) {
        break missingId;
      }

      return new FvSofFirstBinding((LinearLayout) rootView, llSofAdd, rlSignLayout, rvSofList,
          tvSignMsg, tvSofName, tvSofRecharge, tvSofSign, tvSofToActive);
    }
    // Only reached after a break, so id is always one that was searched for under rootView and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_invite_friends_user layout. Eight required descendants of a LinearLayout root are
 * fetched by id and stored in public final fields: an ImageView, two LinearLayouts, a RecyclerView
 * and four TextViews. Both inflate overloads end in bind, so a layout missing any of these ids
 * fails at inflation time rather than on first use. getRoot returns the same LinearLayout that
 * bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class InviteFriendsUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvGetAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTime;

  private InviteFriendsUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvGetAmount, @NonNull TextView tvName,
      @NonNull TextView tvRemind, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llRemind = llRemind;
    this.llRoot = llRoot;
    this.recyclerview = recyclerview;
    this.tvGetAmount = tvGetAmount;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The returned root is detached and is measured without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false.
    // The addView below attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_friends_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a LinearLayout that contains all
   * eight ids. Otherwise the lookup or the final cast fails.
   */
  @NonNull
  public static InviteFriendsUserItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides which id appears in the error. If both iv_head and tv_time are
      // missing, the message names iv_head, because its check breaks out first.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_get_amount;
      TextView tvGetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new InviteFriendsUserItemBinding((LinearLayout) rootView, ivHead, llRemind, llRoot,
          recyclerview, tvGetAmount, tvName, tvRemind, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

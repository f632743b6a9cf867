/*
 * Exposes five typed child views of one inflated layout whose root is a FrameLayout. Callers get
 * an instance from inflate, which builds the tree and calls bind, or from bind on an existing
 * tree. bind checks btn_text, iv_little_flames, ll_root, ll_text and tv_give_amount in that order
 * and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class ItemChooseAmountV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppTextView btnText;

  @NonNull
  public final ImageView ivLittleFlames;

  /**
   * A child found by id, not the root; the root is the FrameLayout held in root.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final AppTextView tvGiveAmount;

  /**
   * Private; reached only from bind after every lookup returned non-null.
   */
  private ItemChooseAmountV2Binding(@NonNull FrameLayout rootView, @NonNull AppTextView btnText,
      @NonNull ImageView ivLittleFlames, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llText, @NonNull AppTextView tvGiveAmount) {
    this.root = rootView;
    this.btnText = btnText;
    this.ivLittleFlames = ivLittleFlames;
    this.llRoot = llRoot;
    this.llText = llText;
    this.tvGiveAmount = tvGiveAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChooseAmountV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAmountV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater derive the root's layout params from the
    // parent, while adding the view stays under the flag below.
    View root = inflater.inflate(R.layout.item_choose_amount_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAmountV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_text;
      AppTextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.iv_little_flames;
      ImageView ivLittleFlames = ViewBindings.findChildViewById(rootView, id);
      if (ivLittleFlames == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // Example: if ll_root is missing, the first two lookups succeed, id is left at R.id.ll_root,
      // and the message names ll_root even if ll_text and tv_give_amount are also absent.
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      AppTextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of another class
      // fails with ClassCastException rather than the missing-view message.
      return new ItemChooseAmountV2Binding((FrameLayout) rootView, btnText, ivLittleFlames, llRoot,
          llText, tvGiveAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

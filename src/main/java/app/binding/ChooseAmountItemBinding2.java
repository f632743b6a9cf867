/*
 * Binds the item_choose_amount layout to typed references. inflate builds the view tree and hands
 * its root to bind. bind looks up the text view, the RelativeLayout and the RotateTextView by id
 * and wraps them together with the FrameLayout root. Callers then reach the child views through
 * the public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.RotateTextView;
import com.brilaria.trade211.R;

public final class ChooseAmountItemBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RotateTextView rtvCashInMark;

  private ChooseAmountItemBinding2(@NonNull FrameLayout rootView, @NonNull TextView btnText,
      @NonNull RelativeLayout llRoot, @NonNull RotateTextView rtvCashInMark) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.llRoot = llRoot;
    this.rtvCashInMark = rtvCashInMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ChooseAmountItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAmountItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. The addView below attaches only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_choose_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAmountItemBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rtv_cash_in_mark;
      RotateTextView rtvCashInMark = ViewBindings.findChildViewById(rootView, id);
      if (rtvCashInMark == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout. Any other root type fails with
      // ClassCastException here, only after all three lookups have succeeded.
      return new ChooseAmountItemBinding2((FrameLayout) rootView, btnText, llRoot, rtvCashInMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

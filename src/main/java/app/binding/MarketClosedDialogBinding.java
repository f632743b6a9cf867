/*
 * Binds a dialog layout's three required children, a button and two text views, to public fields
 * under a TintLinearLayout root. bind finds each child by id in order and builds the binding only
 * when all three exist. Otherwise it throws a NullPointerException naming the first missing id.
 * inflate creates the layout, optionally adds it to a parent, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class MarketClosedDialogBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final AppButton btnPos;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind after all three lookups succeeded.
   */
  private MarketClosedDialogBinding(@NonNull TintLinearLayout rootView, @NonNull AppButton btnPos,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnPos = btnPos;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarketClosedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so the error can name it.
    int id;
    // Order is btnPos, tv_content, tv_title; if btnPos is absent, the other two are never looked
    // up.
    missingId: {
      id = R.id.btnPos;
      AppButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the dialog's top-level view to be a TintLinearLayout; otherwise
      // ClassCastException.
      return new MarketClosedDialogBinding((TintLinearLayout) rootView, btnPos, tvContent, tvTitle);
    }
    // id is the value set just before the failed lookup, for example R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MarketClosedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketClosedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root for bind; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_market_closed, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

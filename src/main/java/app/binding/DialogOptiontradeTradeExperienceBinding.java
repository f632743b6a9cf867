/*
 * Binds the dialog_optiontrade_trade_experience layout, whose root is a TintLinearLayout, to typed
 * fields. Unlike the other fields, content is not found by id. bind casts the root into it, so
 * content and getRoot return the same object. Only the four id lookups (iv_close, ll_leverage,
 * ll_option, tv_desc) can trigger the missing-view exception.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogOptiontradeTradeExperienceBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the same instance as root, so changing it changes the root view.
   */
  @NonNull
  public final TintLinearLayout content;

  @NonNull
  public final LinearLayout leverageLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView desc;

  private DialogOptiontradeTradeExperienceBinding(@NonNull TintLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TintLinearLayout ll,
      @NonNull LinearLayout llLeverage, @NonNull LinearLayout llOption, @NonNull TextView tvDesc) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.content = ll;
    this.leverageLayout = llLeverage;
    this.optionLayout = llOption;
    this.desc = tvDesc;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOptiontradeTradeExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptiontradeTradeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes bind receive the layout root, which is the view it
    // casts into content.
    View root = inflater.inflate(R.layout.dialog_optiontrade_trade_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptiontradeTradeExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The id is not updated for the content step because that step does no lookup and cannot break
    // out.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs between lookups. A root of another type fails here with a
      // ClassCastException before ll_leverage, ll_option and tv_desc are checked.
      TintLinearLayout ll = (TintLinearLayout) rootView;

      id = R.id.ll_leverage;
      LinearLayout llLeverage = ViewBindings.findChildViewById(rootView, id);
      if (llLeverage == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts give the same object, which is stored as
      // both root and content.
      return new DialogOptiontradeTradeExperienceBinding((TintLinearLayout) rootView, ivClose, ll,
          llLeverage, llOption, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

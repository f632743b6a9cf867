/*
 * Binds the item_cash_out_need_wirte_informtion layout to typed fields. Bind looks up four child
 * views by id in a fixed order and builds an immutable holder around them and the LinearLayout
 * root only when all four exist. Both inflate overloads end in bind, so a layout missing any of
 * the four ids fails when the binding is created rather than later, on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CashOutInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView tvCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final AppTextView tvUpload;

  /**
   * Private so that instances come only from bind, which has already checked that every view it
   * passes in is non-null.
   */
  private CashOutInfoItemBinding(@NonNull LinearLayout rootView, @NonNull AppTextView tvCheck,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull AppTextView tvUpload) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the inflated root itself; the parent, if given,
    // only supplies layout params. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_cash_out_need_wirte_informtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if tv_state is absent, tv_check and tv_name were found and the message
    // names tv_state.
    missingId: {
      id = R.id.tv_check;
      AppTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      AppTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new CashOutInfoItemBinding((LinearLayout) rootView, tvCheck, tvName, tvState, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

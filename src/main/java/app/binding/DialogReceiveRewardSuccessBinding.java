/*
 * Gives typed access to the views of the dialog_receive_reward_success layout. inflate feeds bind,
 * which looks up four descendants of a RelativeLayout root in order and passes them to the private
 * constructor. A missing view makes bind throw a NullPointerException that names the first missing
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class DialogReceiveRewardSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Looked up by the id recycler in bind, so the layout must give its list exactly that id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppTextView tradeText;

  private DialogReceiveRewardSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recycler,
      @NonNull TextView tvTitleText, @NonNull AppTextView tvTrade) {
    this.rootView = rootView;
    this.closeImage = ivClose;
    this.recyclerView = recycler;
    this.titleText = tvTitleText;
    this.tradeText = tvTrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent hands the root to addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_receive_reward_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveRewardSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the error path turns into a resource name.
    int id;
    missingId: {
      // Example: a layout without iv_close fails on this first lookup, so id is R.id.iv_close and
      // none of the other three lookups run.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      AppTextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes all the lookups but throws ClassCastException
      // at this cast.
      return new DialogReceiveRewardSuccessBinding((RelativeLayout) rootView, ivClose, recycler,
          tvTitleText, tvTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

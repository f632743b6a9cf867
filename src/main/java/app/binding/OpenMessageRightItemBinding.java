/*
 * Binds R.layout.item_open_message_right, whose root is a RelativeLayout, to typed fields for its
 * child views. bind looks up six children in order. The one under ll_reply_layout is not stored as
 * a raw view but wrapped by OpenImReplyItemBinding.bind, so this binding contains a second binding
 * for that subtree. The inflate overloads create the tree and feed it to bind, and any missing id
 * ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OpenMessageRightItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's cast fails with ClassCastException for a root of any other
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenMessageHead;

  @NonNull
  public final ImageView ivResendFail;

  /**
   * Typed ProgressBar. If the view found under R.id.iv_resend_sending is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar ivResendSending;

  /**
   * Holds a nested binding, not a View. The reply subtree's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final OpenImReplyItemBinding llReplyLayout;

  @NonNull
  public final TextView tvOpenMessage;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances exist only after bind has found all six children and built the nested
   * binding.
   */
  private OpenMessageRightItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenMessageHead, @NonNull ImageView ivResendFail,
      @NonNull ProgressBar ivResendSending, @NonNull OpenImReplyItemBinding llReplyLayout,
      @NonNull TextView tvOpenMessage, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOpenMessageHead = ivOpenMessageHead;
    this.ivResendFail = ivResendFail;
    this.ivResendSending = ivResendSending;
    this.llReplyLayout = llReplyLayout;
    this.tvOpenMessage = tvOpenMessage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenMessageRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenMessageRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without being attached, and attached below only on request, so the root
    // passed to bind is always the item.
    View root = inflater.inflate(R.layout.item_open_message_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenMessageRightItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_open_message_head;
      ImageView ivOpenMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMessageHead == null) {
        break missingId;
      }

      id = R.id.iv_resend_fail;
      ImageView ivResendFail = ViewBindings.findChildViewById(rootView, id);
      if (ivResendFail == null) {
        break missingId;
      }

      id = R.id.iv_resend_sending;
      ProgressBar ivResendSending = ViewBindings.findChildViewById(rootView, id);
      if (ivResendSending == null) {
        break missingId;
      }

      id = R.id.ll_reply_layout;
      // Fetched as a plain View because it is handed to OpenImReplyItemBinding.bind next. The null
      // check comes first, so that call never receives null.
      View llReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayout == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method before the remaining two lookups run
      // and is not turned into the missing-view message below.
      OpenImReplyItemBinding binding_llReplyLayout = OpenImReplyItemBinding.bind(llReplyLayout);

      id = R.id.tv_open_message;
      TextView tvOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMessage == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new OpenMessageRightItemBinding((RelativeLayout) rootView, ivOpenMessageHead,
          ivResendFail, ivResendSending, binding_llReplyLayout, tvOpenMessage, viewLine);
    }
    // Example: every view up to ll_reply_layout is found but tv_open_message is missing, so id is
    // R.id.tv_open_message and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the right-side open image item layout: three ImageViews and one ProgressBar found under a
 * RelativeLayout root. The inflate overloads create the view and delegate to bind, which checks
 * each child in a fixed order. bind throws, naming the first missing ID, before any binding is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class OpenImageRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView messageHeadImage;

  @NonNull
  public final ImageView resendFailImage;

  /**
   * Held as a ProgressBar even though its ID uses the iv_ prefix shared with the image fields.
   */
  @NonNull
  public final ProgressBar resendSendingBar;

  @NonNull
  public final ImageView rightImage;

  private OpenImageRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenMessageHead, @NonNull ImageView ivResendFail,
      @NonNull ProgressBar ivResendSending, @NonNull ImageView ivRightImage) {
    this.root = rootView;
    this.messageHeadImage = ivOpenMessageHead;
    this.resendFailImage = ivResendFail;
    this.resendSendingBar = ivResendSending;
    this.rightImage = ivRightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_open_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenImageRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID currently being looked up. A break therefore reports, for example,
    // iv_resend_fail when the head image exists but the fail image does not.
    missingId: {
      id = R.id.iv_open_message_head;
      ImageView ivOpenMessageHead = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivOpenMessageHead == null) {
        break missingId;
      }

      id = R.id.iv_resend_fail;
      ImageView ivResendFail = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivResendFail == null) {
        break missingId;
      }

      id = R.id.iv_resend_sending;
      ProgressBar ivResendSending = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivResendSending == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new OpenImageRightBinding((RelativeLayout) rootView, ivOpenMessageHead, ivResendFail,
          ivResendSending, ivRightImage);
    }
    // Shared failure path for every break above. It builds the message from the full resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_push_notification_new layout, whose RelativeLayout root holds a close icon and
 * three text views. inflate creates the view and calls bind. bind looks up each child by id and
 * builds the binding only when all of them are present. The root is exposed twice, as the private
 * root behind getRoot and as the public contentRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class LayoutPushNotificationNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The same RelativeLayout object as root, because bind passes the cast root view for both
   * constructor arguments. Changes made through contentRoot therefore apply to the whole inflated
   * layout.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppTextView detailText;

  @NonNull
  public final AppTextView titleText;

  private LayoutPushNotificationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRoot, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull AppTextView tvDetail, @NonNull AppTextView tvTitle) {
    this.root = rootView;
    this.contentRoot = contentRoot;
    this.closeIcon = ivClose;
    this.contentText = tvContent;
    this.detailText = tvDetail;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPushNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The root joins the parent through addView below,
    // and only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_push_notification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushNotificationNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast sits after the close-icon lookup. If iv_close is missing, the missing-view
      // exception is thrown before the root's type is ever checked.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppTextView tvDetail = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootRelativeLayout appears twice on purpose, filling both root and contentRoot. The
      // content root is never looked up by its own id.
      return new LayoutPushNotificationNewBinding(rootRelativeLayout, rootRelativeLayout, ivClose,
          tvContent, tvDetail, tvTitle);
    }
    // The reported name belongs to the first null lookup, in the order close, content, detail,
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

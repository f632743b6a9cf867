/*
 * Binds layout_push_notification: a LinearLayout root with three AppTextView children for content,
 * detail and title. inflate builds the views, and bind checks that all three exist in the order
 * content, detail, title, then wraps them. Any missing child stops binding with an exception that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class PushNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The lookups are typed to AppTextView, so a plain TextView carrying one of these ids makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppTextView content;

  @NonNull
  public final AppTextView detail;

  @NonNull
  public final AppTextView title;

  private PushNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView tvContent, @NonNull AppTextView tvDetail, @NonNull AppTextView tvTitle) {
    this.root = rootView;
    this.content = tvContent;
    this.detail = tvDetail;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding to it happens below when asked. That step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // If tv_detail is missing, tv_content is found first and the break then leaves id set to
    // R.id.tv_detail. tv_title is never looked up.
    missingId: {
      id = R.id.tv_content;
      AppTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new PushNotificationLayoutBinding((LinearLayout) rootView, tvContent, tvDetail,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

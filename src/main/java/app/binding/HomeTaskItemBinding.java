/*
 * Binds the home task item layout: a FrameLayout root plus an image, a LinearLayout and two text
 * views found by ID. inflate builds the view and passes it to bind. bind returns a binding only
 * when all four children exist, and otherwise throws with the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class HomeTaskItemBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot. rootLayout below is a different, inner view found by ID.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView numImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView contentText;

  private HomeTaskItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNum,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAmount, @NonNull TextView tvContent) {
    this.root = rootView;
    this.numImage = ivNum;
    this.rootLayout = llRoot;
    this.amountText = tvAmount;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that attaching, when requested, happens exactly once through
    // addView.
    View root = inflater.inflate(R.layout.item_home_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTaskItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id first. On failure, break skips the constructor and leaves id at the
    // missing view. For example, if the image exists but the LinearLayout does not, the message
    // names ll_root.
    missingId: {
      id = R.id.iv_num;
      ImageView ivNum = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout.
      return new HomeTaskItemBinding((FrameLayout) rootView, ivNum, llRoot, tvAmount, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

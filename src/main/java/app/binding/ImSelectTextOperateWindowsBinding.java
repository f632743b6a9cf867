/*
 * Binds the opem_im_select_text_operate_windows layout, whose LinearLayout root holds one required
 * FrameLayout, cv_root. inflate creates the tree and passes its root to bind, which fails with a
 * NullPointerException naming cv_root if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ImSelectTextOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cvRoot;

  private ImSelectTextOperateWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cvRoot) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImSelectTextOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImSelectTextOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.opem_im_select_text_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImSelectTextOperateWindowsBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labeled block has one exit: either cv_root is found and the
    // binding is returned, or control falls through to the error below.
    missingId: {
      id = R.id.cv_root;
      FrameLayout cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      return new ImSelectTextOperateWindowsBinding((LinearLayout) rootView, cvRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

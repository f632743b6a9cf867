/*
 * Binds the fv_sof_adapter_layout layout, a FrameLayout root wrapping one FvUploadImageViewSof.
 * inflate creates the layout and calls bind, which finds that child and returns a holder with it
 * and the root, or throws naming the id if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.profile.view.FvUploadImageViewSof;
import com.brilaria.trade211.R;

public final class SofImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FvUploadImageViewSof sofImageView;

  private SofImageBinding(@NonNull FrameLayout rootView,
      @NonNull FvUploadImageViewSof fvSofImgView) {
    this.root = rootView;
    this.sofImageView = fvSofImgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SofImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SofImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the view is added here; when it is false, as in the
    // one-argument overload with its null parent, the caller remains responsible for placing the
    // root.
    View root = inflater.inflate(R.layout.fv_sof_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SofImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fv_sof_img_view;
      FvUploadImageViewSof fvSofImgView = ViewBindings.findChildViewById(rootView, id);
      if (fvSofImgView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, while the child's type is checked
      // when the lookup result is assigned.
      return new SofImageBinding((FrameLayout) rootView, fvSofImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

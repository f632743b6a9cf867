/*
 * Wraps the sign-in layout's views: inflate builds the layout with a LayoutInflater and hands its
 * root to bind, which looks up the single required child, an ActivitySignInView, and returns a
 * holder with final references, or throws a NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.brilaria.fastxtrend.module.optiontrade.view.ActivitySignInView;
import com.brilaria.trade211.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivitySignInView viewActivitySignIn;

  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivitySignInView viewActivitySignIn) {
    this.rootView = rootView;
    this.viewActivitySignIn = viewActivitySignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build the root's layout
    // params from it without adding the view; adding happens on the next line, and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_activity_sign_in;
      ActivitySignInView viewActivitySignIn = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewActivitySignIn == null) {
        break missingId;
      }

      return new ActivitySignInBinding((RelativeLayout) rootView, viewActivitySignIn);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds adapter_open_im_customer_service_evaluate, a RelativeLayout with a single ImageView, so
 * item code reaches that image through ratingBar instead of a findViewById call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilaria.trade211.R;

/**
 * Binding for @layout/adapter_open_im_customer_service_evaluate.
 */
public final class ServiceEvaluateItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * An ImageView found at iv_rating_bar, not a RatingBar widget.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ratingBar;

  private ServiceEvaluateItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivRatingBar) {
    this.rootView = rootView;
    this.ratingBar = ivRatingBar;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ServiceEvaluateItemBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ServiceEvaluateItemBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent is added to by hand and must
    // be non-null.
    android.view.View root = inflater.inflate(R.layout.adapter_open_im_customer_service_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ServiceEvaluateItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // The only required lookup. If it returns null, id already holds iv_rating_bar for the error
      // message below.
      id = R.id.iv_rating_bar;
      android.widget.ImageView ivRatingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRatingBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ServiceEvaluateItemBinding((android.widget.RelativeLayout) rootView, ivRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

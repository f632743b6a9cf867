/*
 * Holds typed references to the finger-click layout: two Lottie animation views looked up by ID,
 * plus the ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind
 * looks up the two animations in order and throws NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brilaria.trade211.R;

public final class LimitActivityFingerClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView fingerClickAnimation;

  @NonNull
  public final LottieAnimationView fingerClickAnimation2;

  @NonNull
  public final ConstraintLayout viewFinger;

  private LimitActivityFingerClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView fingerClickAnimation,
      @NonNull LottieAnimationView fingerClickAnimation2, @NonNull ConstraintLayout viewFinger) {
    this.root = rootView;
    this.fingerClickAnimation = fingerClickAnimation;
    this.fingerClickAnimation2 = fingerClickAnimation2;
    this.viewFinger = viewFinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LimitActivityFingerClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitActivityFingerClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is layout_limit_activity_finger_click. Inflating never attaches, and the
    // addView below runs only when attachToParent is true, so a non-null parent is then required.
    View root = inflater.inflate(R.layout.layout_limit_activity_finger_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitActivityFingerClickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each overwrites id, so if only finger_click_animation_2
    // is missing, the exception names that ID.
    missingId: {
      id = R.id.finger_click_animation;
      LottieAnimationView fingerClickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fingerClickAnimation == null) {
        break missingId;
      }

      id = R.id.finger_click_animation_2;
      LottieAnimationView fingerClickAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (fingerClickAnimation2 == null) {
        break missingId;
      }

      // viewFinger needs no lookup because it is the root itself, so viewFinger and getRoot()
      // return the same object.
      ConstraintLayout viewFinger = (ConstraintLayout) rootView;

      return new LimitActivityFingerClickBinding((ConstraintLayout) rootView, fingerClickAnimation,
          fingerClickAnimation2, viewFinger);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

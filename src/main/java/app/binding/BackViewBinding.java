/*
 * Wraps the back-button layout, whose root is itself an AppCompatImageView, so the private root
 * and the public goBack handle are one object. Both inflate overloads build the view and end in
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.brilaria.trade211.R;

public final class BackViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView goBack;

  private BackViewBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView gobackView) {
    this.rootView = rootView;
    this.goBack = gobackView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it takes the parent's layout params
    // while the flag below decides attachment. attachToParent true needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.app_layout_backview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BackViewBinding.bind(root);
  }

  @NonNull
  public static BackViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by id here. The root must itself be an AppCompatImageView, or this cast
    // throws ClassCastException.
    AppCompatImageView goBack = (AppCompatImageView) rootView;

    return new BackViewBinding((AppCompatImageView) rootView, goBack);
  }
}

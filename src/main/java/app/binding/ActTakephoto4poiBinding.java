/*
 * Wraps the inflated act_takephoto_4poi layout, whose root must be a RelativeLayout, and exposes
 * only that root; no child views are looked up. Callers either inflate through the two inflate
 * overloads or hand an existing view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;

public final class ActTakephoto4poiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActTakephoto4poiBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTakephoto4poiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTakephoto4poiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the view is
    // added afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.act_takephoto_4poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTakephoto4poiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActTakephoto4poiBinding((RelativeLayout) rootView);
  }
}

/*
 * Wraps an inflated frag_cashin_temp layout whose root is a RelativeLayout and exposes no child
 * views; inflate builds the view tree and hands it to bind, which only checks the root for null
 * and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilaria.trade211.R;

import java.util.Objects;

public final class CashinTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CashinTempBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashinTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the attach step is left to the lines below.
    View root = inflater.inflate(R.layout.frag_cashin_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashinTempBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new CashinTempBinding((RelativeLayout) rootView);
  }
}

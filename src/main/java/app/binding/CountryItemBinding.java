/*
 * Binds the item_country layout: a LinearLayout root holding a content LinearLayout, two TextViews
 * and a divider view. inflate creates the view tree and hands it to bind, which resolves the four
 * children by id in a fixed order. The first child not found stops the lookup and raises a
 * NullPointerException naming it. A successful bind therefore yields a binding whose fields all
 * refer to views of that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView countryTabText;

  /**
   * Typed only as View, so a view of any widget class carrying the view_line id satisfies the
   * lookup.
   */
  @NonNull
  public final View lineView;

  private CountryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView countryText, @NonNull TextView countryTabText, @NonNull View lineView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countryText = countryText;
    this.countryTabText = countryTabText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the view just sought, which
    // skips the constructor call.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.tv_country_tab;
      TextView countryTabText = ViewBindings.findChildViewById(rootView, id);
      if (countryTabText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or a ClassCastException
      // follows.
      return new CountryItemBinding((LinearLayout) rootView, contentLayout, countryText,
          countryTabText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

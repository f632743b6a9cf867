/*
 * Binds a LinearLayout item holding one image and one text view, exposing both as final fields.
 * The inflate overloads inflate the layout and delegate to bind. bind looks up the image first and
 * then the text, and builds the binding only if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ItemFvPoiFirstOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoiFirst;

  @NonNull
  public final TextView tvPoiFirst;

  private ItemFvPoiFirstOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoiFirst,
      @NonNull TextView tvPoiFirst) {
    this.rootView = rootView;
    this.ivPoiFirst = ivPoiFirst;
    this.tvPoiFirst = tvPoiFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFvPoiFirstOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFvPoiFirstOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching is done by hand
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fv_poi_first_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFvPoiFirstOneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if iv_poi_first is present but tv_poi_first is not, the
    // exception names tv_poi_first.
    missingId: {
      id = R.id.iv_poi_first;
      ImageView ivPoiFirst = ViewBindings.findChildViewById(rootView, R.id.iv_poi_first);
      if (ivPoiFirst == null) {
        break missingId;
      }

      id = R.id.tv_poi_first;
      TextView tvPoiFirst = ViewBindings.findChildViewById(rootView, R.id.tv_poi_first);
      if (tvPoiFirst == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemFvPoiFirstOneBinding((LinearLayout) rootView, ivPoiFirst, tvPoiFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

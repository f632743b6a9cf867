/*
 * Binds the dialog_switch_trade_breed layout, whose ConstraintLayout root holds a close image, a
 * RecyclerView for the breed list and a title text. inflate creates the tree without attaching it,
 * adds it to the parent only when asked and then calls bind. bind throws a NullPointerException
 * naming the first child id it cannot find, so every field of a returned binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * 切换品种
 */
public final class SwitchTradeBreedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView breedList;

  @NonNull
  public final TextView title;

  /**
   * Field names drop the layout prefixes: iv_close becomes close, recycler_breed_list becomes
   * breedList and tv_title becomes title.
   */
  private SwitchTradeBreedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerBreedList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = ivClose;
    this.breedList = recyclerBreedList;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchTradeBreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchTradeBreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_switch_trade_breed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchTradeBreedBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order with id set first, so a break reports the first missing view
    // and leaves later ones unchecked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_breed_list;
      RecyclerView recyclerBreedList = ViewBindings.findChildViewById(rootView, R.id.recycler_breed_list);
      if (recyclerBreedList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; the RecyclerView is passed on
      // without an adapter, which the caller must set.
      return new SwitchTradeBreedBinding((ConstraintLayout) rootView, ivClose, recyclerBreedList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root RelativeLayout is exposed twice, through getRoot and as
 * rltMessageDate, plus one AppTextView child found by id. bind performs a single lookup, so
 * tv_message_date is the only id it can report as missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class ItemOpenMessageDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root; it is not looked up, so its absence can never make binding fail.
   */
  @NonNull
  public final RelativeLayout rltMessageDate;

  @NonNull
  public final AppTextView tvMessageDate;

  private ItemOpenMessageDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltMessageDate, @NonNull AppTextView tvMessageDate) {
    this.root = rootView;
    this.rltMessageDate = rltMessageDate;
    this.tvMessageDate = tvMessageDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOpenMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_message_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenMessageDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById skips the root itself, so the root is cast directly, throwing
      // ClassCastException for another class. Nothing before the first assignment of id can break
      // out of the block, so id is always set when the throw below runs.
      RelativeLayout rltMessageDate = (RelativeLayout) rootView;

      id = R.id.tv_message_date;
      AppTextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      return new ItemOpenMessageDateBinding((RelativeLayout) rootView, rltMessageDate, tvMessageDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

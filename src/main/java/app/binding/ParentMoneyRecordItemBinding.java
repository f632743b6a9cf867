/*
 * Binds the item_parent_money_record layout, whose LinearLayout root also serves as the item
 * layout and holds a group-name text. inflate creates the layout and calls bind, which looks up
 * only the text child and fails with its id when that child is absent.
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

public final class ParentMoneyRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * itemLayout is the root object itself and not a child, so changes made through it affect the
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView groupNameText;

  private ParentMoneyRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemMoneyRecord, @NonNull TextView tvGroupName) {
    this.root = rootView;
    this.itemLayout = llItemMoneyRecord;
    this.groupNameText = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParentMoneyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentMoneyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parent_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentMoneyRecordItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root cast comes before any id is assigned, and it needs no label exit because it
      // either succeeds or throws ClassCastException, so id is always set before the error path
      // can read it.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ParentMoneyRecordItemBinding((LinearLayout) rootView, rootView_, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

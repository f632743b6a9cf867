/*
 * Binds a layout whose LinearLayout root holds the text_rank_date TextView, and exposes that view
 * as tvRankDate.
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

public final class OptiontradeRankdateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvRankDate;

  /**
   * The parameter name follows the ID text_rank_date, while the field is tvRankDate; both refer to
   * the same view.
   */
  private OptiontradeRankdateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textRankDate) {
    this.root = rootView;
    this.tvRankDate = textRankDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptiontradeRankdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeRankdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root; with
    // attachToParent true it is added to parent afterwards.
    View root = inflater.inflate(R.layout.optiontrade_rankdate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeRankdateItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // With only one required view, the block either returns a binding or breaks with id equal to
    // R.id.text_rank_date.
    missingId: {
      id = R.id.text_rank_date;
      TextView tvRankDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDate == null) {
        break missingId;
      }

      return new OptiontradeRankdateItemBinding((LinearLayout) rootView, tvRankDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

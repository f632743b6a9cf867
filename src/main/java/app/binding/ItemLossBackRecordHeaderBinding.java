/*
 * Holds typed references to the constrained root, barrier and three text views of the
 * item_loss_back_record_header layout. Callers can inflate the layout, optionally adding it to a
 * parent, or pass an already inflated view to bind. Both paths end in bind, which finds all four
 * children before calling the private constructor. If any one is absent, bind throws instead of
 * returning a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ItemLossBackRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView lossGet;

  @NonNull
  public final TextView lossMessage;

  @NonNull
  public final TextView lossTrade;

  private ItemLossBackRecordHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView tvLossGet, @NonNull TextView tvLossMessage,
      @NonNull TextView tvLossTrade) {
    this.root = rootView;
    this.barrier = barrier;
    this.lossGet = tvLossGet;
    this.lossMessage = tvLossMessage;
    this.lossTrade = tvLossTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLossBackRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLossBackRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. The inflater is always told not to
    // attach, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_loss_back_record_header, parent, false);
    // If true is passed with a null parent, addView fails with a NullPointerException. The
    // one-argument overload avoids this because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLossBackRecordHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. Every success falls through to the next lookup, and the last one leads to the
    // return.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewUtils.findViewByIdRecursive(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_loss_get;
      TextView tvLossGet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLossGet == null) {
        break missingId;
      }

      id = R.id.tv_loss_message;
      TextView tvLossMessage = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLossMessage == null) {
        break missingId;
      }

      id = R.id.tv_loss_trade;
      TextView tvLossTrade = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLossTrade == null) {
        break missingId;
      }

      return new ItemLossBackRecordHeaderBinding((ConstraintLayout) rootView, barrier, tvLossGet,
          tvLossMessage, tvLossTrade);
    }
    // The message names only the first missing view in lookup order. For example, if tv_loss_get
    // and tv_loss_trade are both absent, only tv_loss_get is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

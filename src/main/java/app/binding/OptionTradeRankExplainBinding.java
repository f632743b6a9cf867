/*
 * Binds the dialog_optiontrade_rankexplain layout, whose root must be a RelativeLayout, to seven
 * typed child fields. inflate creates the view tree and forwards its root to bind, which looks up
 * every child and throws a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class OptionTradeRankExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed TintLinearLayout, so the view under R.id.rl must be that class or a subclass.
   */
  @NonNull
  public final TintLinearLayout rl;

  @NonNull
  public final TextView textLab1;

  @NonNull
  public final TextView textLab2;

  @NonNull
  public final TextView textLab3;

  @NonNull
  public final TextView textLab4;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private OptionTradeRankExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TintLinearLayout rl, @NonNull TextView textLab1,
      @NonNull TextView textLab2, @NonNull TextView textLab3, @NonNull TextView textLab4,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rl = rl;
    this.textLab1 = textLab1;
    this.textLab2 = textLab2;
    this.textLab3 = textLab3;
    this.textLab4 = textLab4;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Checks the seven ids in declaration order; a root that is not a RelativeLayout throws
   * ClassCastException only after all seven are found.
   */
  @NonNull
  public static OptionTradeRankExplainBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // After a break, id still holds the value that failed, which the code below turns into the
    // error message.
    missingId: {
      id = R.id.iv_close;
      // Searches the children of rootView, not the root itself, and yields null when nothing has
      // this id.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl;
      TintLinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.text_lab_1;
      TextView textLab1 = ViewBindings.findChildViewById(rootView, id);
      if (textLab1 == null) {
        break missingId;
      }

      id = R.id.text_lab_2;
      TextView textLab2 = ViewBindings.findChildViewById(rootView, id);
      if (textLab2 == null) {
        break missingId;
      }

      id = R.id.text_lab_3;
      TextView textLab3 = ViewBindings.findChildViewById(rootView, id);
      if (textLab3 == null) {
        break missingId;
      }

      id = R.id.text_lab_4;
      TextView textLab4 = ViewBindings.findChildViewById(rootView, id);
      if (textLab4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order; the four textLab views share a type, so a
      // swap would compile unnoticed.
      return new OptionTradeRankExplainBinding((RelativeLayout) rootView, ivClose, rl, textLab1,
          textLab2, textLab3, textLab4, tvConfirm);
    }
    // getResourceName gives the package:id/name form, so a missing text_lab_3 is reported as
    // id/text_lab_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionTradeRankExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeRankExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_optiontrade_rankexplain, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}

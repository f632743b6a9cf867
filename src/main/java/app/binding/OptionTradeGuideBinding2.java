/*
 * Binds the option-trade guide dialog layout, exposing a trade button, two images and a message
 * text under a ConstraintLayout root. The inflate overloads lead to bind, which finds the four ids
 * in order and throws for the first missing one, so a built instance always has all four views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class OptionTradeGuideBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton gotradeButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView messageText;

  /**
   * Only bind calls this, after all four lookups returned non-null views.
   */
  private OptionTradeGuideBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnGotrade, @NonNull ImageView imgClose, @NonNull ImageView imgTop,
      @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.gotradeButton = btnGotrade;
    this.closeImage = imgClose;
    this.topImage = imgTop;
    this.messageText = textMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeGuideBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_optiontrade_fk_guidetonormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_gotrade, img_close, img_top, text_msg. A failed lookup leaves
    // id set to that view and breaks past the return to the throw below.
    missingId: {
      id = R.id.btn_gotrade;
      AppButton gotradeButton = ViewBindings.findChildViewById(rootView, id);
      if (gotradeButton == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OptionTradeGuideBinding2((ConstraintLayout) rootView, gotradeButton, closeImage,
          topImage, messageText);
    }
    // The message carries the resource name of the first view not found, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

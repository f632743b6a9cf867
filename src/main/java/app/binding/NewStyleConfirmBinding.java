/*
 * Wraps the dialog_new_style_confirm layout, a TintLinearLayout root with a title, a content text
 * and two actions, the cancel one a plain TextView and the confirm one an AppTextView. inflate
 * feeds the new tree to bind, which resolves the four children in order and builds the binding
 * only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class NewStyleConfirmBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final TextView textCancle;

  /**
   * The view under text_confirm must be an AppTextView; a plain TextView there would throw
   * ClassCastException during bind.
   */
  @NonNull
  public final AppTextView textConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private NewStyleConfirmBinding(@NonNull TintLinearLayout rootView, @NonNull TextView textCancle,
      @NonNull AppTextView textConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.textCancle = textCancle;
    this.textConfirm = textConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStyleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStyleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_style_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStyleConfirmBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; if tv_content is missing, the break leaves id at
    // R.id.tv_content and the message names it.
    int id;
    missingId: {
      id = R.id.text_cancle;
      TextView textCancle = ViewBindings.findChildViewById(rootView, R.id.text_cancle);
      if (textCancle == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      AppTextView textConfirm = ViewBindings.findChildViewById(rootView, R.id.text_confirm);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Returned only after every lookup is non-null, so all four public fields of a returned
      // binding are set.
      return new NewStyleConfirmBinding((TintLinearLayout) rootView, textCancle, textConfirm,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

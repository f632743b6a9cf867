/*
 * Binds the app_dlg_content_btn layout, whose root is a TintLinearLayout, and exposes its confirm
 * text and content text as public final fields. inflate creates the view tree, attaches it only
 * when asked and always ends in bind. Binding stops with a NullPointerException naming the first
 * id it cannot find.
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

/**
 * 内容+底部按钮
 */
public final class DlgContentBtnBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final AppTextView confirm;

  @NonNull
  public final TextView content;

  /**
   * Field names drop the layout prefixes: text_confirm is exposed as confirm and tv_content as
   * content.
   */
  private DlgContentBtnBinding(@NonNull TintLinearLayout rootView, @NonNull AppTextView textConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.confirm = textConfirm;
    this.content = tvContent;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgContentBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgContentBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below does it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dlg_content_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgContentBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // getRoot returns the root with its TintLinearLayout type so callers need no cast, and this
      // cast throws if the layout root is of another type.
      return new DlgContentBtnBinding((TintLinearLayout) rootView, textConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

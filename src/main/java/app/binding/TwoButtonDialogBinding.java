/*
 * Binds app_dialog_show_titlecontent_2btn, exposing only the title and content text views of its
 * tinted LinearLayout root. inflate builds the tree and bind looks up both views by id. bind
 * returns the binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilaria.trade211.R;

/**
 * Binding for @layout/app_dialog_show_titlecontent_2btn.
 */
public final class TwoButtonDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.common.lib.tint.TintLinearLayout rootView;

  /**
   * Filled from tv_content. title is filled from tv_title.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView content;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  private TwoButtonDialogBinding(@androidx.annotation.NonNull
      com.common.lib.tint.TintLinearLayout rootView, @androidx.annotation.NonNull
      android.widget.TextView tvContent, @androidx.annotation.NonNull
      android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.content = tvContent;
    this.title = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public com.common.lib.tint.TintLinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TwoButtonDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TwoButtonDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. It is added manually afterwards, so parent must be
    // non-null when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.app_dialog_show_titlecontent_2btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TwoButtonDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // content is checked before title, so if both are missing, only tv_content is reported.
      id = R.id.tv_content;
      android.widget.TextView content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than TintLinearLayout throws ClassCastException here, after both
      // children were found.
      return new TwoButtonDialogBinding((com.common.lib.tint.TintLinearLayout) rootView, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

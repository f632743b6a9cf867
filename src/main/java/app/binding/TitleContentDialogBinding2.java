/*
 * Holds typed references to the views of the app_dialog_new_show_titlecontent_v2 layout, whose top
 * view must be a TintLinearLayout. inflate builds the tree and passes its root to bind. bind finds
 * five children by id and builds the holder, or throws a NullPointerException naming the first id
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

/**
 * 标题+内容弹窗
 */
public final class TitleContentDialogBinding2 implements ViewBinding {
  /**
   * Top TintLinearLayout, reachable only through getRoot.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppTextView textConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, but required like the others: bind fails if v_top_space is absent.
   */
  @NonNull
  public final View vTopSpace;

  /**
   * tvContent and tvTitle are both TextView, so their order must match bind's call; swapping them
   * would still compile.
   */
  private TitleContentDialogBinding2(@NonNull TintLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppTextView textConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.textConfirm = textConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleContentDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleContentDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's top view rather than parent;
    // bind needs that view to cast.
    View root = inflater.inflate(R.layout.app_dialog_new_show_titlecontent_v2, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleContentDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      AppTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a TintLinearLayout.
      return new TitleContentDialogBinding2((TintLinearLayout) rootView, ivClose, textConfirm,
          tvContent, tvTitle, vTopSpace);
    }
    // Reached only through a break. For example, if text_confirm is absent, ivClose is found, the
    // second lookup breaks out, and the message names text_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

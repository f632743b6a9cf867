/*
 * Binds the dialog_bug_card_guide layout, a LinearLayout root holding a close image, a tinted card
 * container and four text views, to typed public fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, then hands it to bind, which can also take
 * a root inflated elsewhere. Fields drop the layout prefixes, so img_close becomes close and
 * ll_card_content becomes cardContent. A missing child stops binding with a NullPointerException
 * that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class BugCardGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TintLinearLayout cardContent;

  @NonNull
  public final AppTextView bug;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView eqPrice;

  @NonNull
  public final TextView name;

  private BugCardGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull TintLinearLayout llCardContent,
      @NonNull AppTextView tvBug, @NonNull TextView tvContent, @NonNull TextView tvEqPrice,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.close = imgClose;
    this.cardContent = llCardContent;
    this.bug = tvBug;
    this.content = tvContent;
    this.eqPrice = tvEqPrice;
    this.name = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugCardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugCardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true, addView is called on
    // it, so it must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bug_card_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugCardGuideBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order, each searching the views below the root by id; the
    // first one that returns null ends the block with id still set to that view's resource.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_card_content;
      TintLinearLayout llCardContent = ViewBindings.findChildViewById(rootView, R.id.ll_card_content);
      if (llCardContent == null) {
        break missingId;
      }

      id = R.id.tv_bug;
      AppTextView tvBug = ViewBindings.findChildViewById(rootView, R.id.tv_bug);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_eq_price;
      TextView tvEqPrice = ViewBindings.findChildViewById(rootView, R.id.tv_eq_price);
      if (tvEqPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a layout with another root type
      // would throw ClassCastException here even after every child was found.
      return new BugCardGuideBinding((LinearLayout) rootView, imgClose, llCardContent, tvBug,
          tvContent, tvEqPrice, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name such as one ending in tv_eq_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

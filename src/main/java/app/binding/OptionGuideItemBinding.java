/*
 * Binds a guide item layout with an image, two nested RelativeLayouts, three AppTextView labels, a
 * title, a bottom text and a divider. inflate creates the tree and defers to bind. bind resolves
 * nine ids in order and either returns a fully populated binding or throws, naming the first
 * missing id. The fields are public and final, so callers read the views directly and cannot
 * replace them after binding.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class OptionGuideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppTextView text1;

  @NonNull
  public final AppTextView text2;

  @NonNull
  public final AppTextView text3;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvBottom;

  /**
   * Bound from the id view and handed to the constructor as its view parameter.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The last parameter, named view, is stored as viewDivider.
   */
  private OptionGuideItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rl,
      @NonNull AppTextView text1, @NonNull AppTextView text2, @NonNull AppTextView text3,
      @NonNull TextView textViewTitle, @NonNull TextView tvBottom, @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.relativeLayout = relativeLayout;
    this.rl = rl;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textViewTitle = textViewTitle;
    this.tvBottom = tvBottom;
    this.viewDivider = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_option_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups are iv, relative_layout, rl, text1, text2, text3, text_view_title,
    // tv_bottom and view. Their order decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.text1;
      AppTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Written with the full package name, which is the same R class imported above, so it yields
      // the same id as a bare R.id.text2.
      id = com.brilaria.trade211.R.id.text2;
      AppTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.view;
      // Only null is checked, so any view type with this id is accepted as the divider.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all lookups, so a root of a different type throws
      // ClassCastException here.
      return new OptionGuideItemBinding((RelativeLayout) rootView, iv, relativeLayout, rl, text1,
          text2, text3, textViewTitle, tvBottom, viewDivider);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

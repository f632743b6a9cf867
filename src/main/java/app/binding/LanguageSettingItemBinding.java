/*
 * Binds one row of the language settings list: inflate builds the row from its layout and bind
 * resolves a check icon, a description text and a language label under a RelativeLayout root. The
 * three lookups run in that order and the first missing id aborts with an exception naming it, so
 * a returned binding always has every field set.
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

public final class LanguageSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under rbt_icon_check but typed as ImageView, so the view at that id must be an ImageView
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView languageDesc;

  @NonNull
  public final AppTextView languageText;

  private LanguageSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rbtIconCheck, @NonNull TextView tvLanguageDesc,
      @NonNull AppTextView tvLanguageText) {
    this.rootView = rootView;
    this.iconCheck = rbtIconCheck;
    this.languageDesc = tvLanguageDesc;
    this.languageText = tvLanguageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params for that parent without
    // adding it; only attachToParent true adds it, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSettingItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.rbt_icon_check;
      ImageView rbtIconCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbtIconCheck == null) {
        break missingId;
      }

      id = R.id.tv_language_desc;
      TextView tvLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDesc == null) {
        break missingId;
      }

      id = R.id.tv_language_text;
      AppTextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageText == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; a root that is not a RelativeLayout
      // fails at this cast.
      return new LanguageSettingItemBinding((RelativeLayout) rootView, rbtIconCheck, tvLanguageDesc,
          tvLanguageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

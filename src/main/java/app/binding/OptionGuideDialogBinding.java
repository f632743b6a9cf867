/*
 * Binds the views of an option guide dialog layout to typed fields: a ViewPager, a LinearLayout, a
 * close image and a confirm button. inflate builds the view tree and bind looks up four children
 * by id, throwing a NullPointerException that names the first one missing. rlRoot is the root
 * itself, cast rather than looked up, so it matches getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class OptionGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton btnGotIt;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same view as rootView and the value returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ViewPager viewPager;

  private OptionGuideDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppButton btnGotIt,
      @NonNull LinearLayout dotLayout, @NonNull ImageView ivClose, @NonNull RelativeLayout rlRoot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.dotLayout = dotLayout;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_option_guide, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionGuideDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      AppButton btnGotIt = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // The resource id is dotlayout, all lower case, unlike the field name; the error message
      // would show the resource form.
      id = R.id.dotlayout;
      LinearLayout dotLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Not found by id. The root is cast directly, so a root that is not a RelativeLayout throws
      // a ClassCastException here, before view_pager is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OptionGuideDialogBinding((RelativeLayout) rootView, btnGotIt, dotLayout, ivClose,
          rlRoot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

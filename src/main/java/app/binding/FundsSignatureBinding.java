/*
 * Holds typed references to the views of the funds_act_signature layout under a RelativeLayout
 * root. Each inflate method builds the layout and hands the root to bind, which looks up seven
 * children in a fixed order and calls the private constructor only when all of them are found. The
 * first missing view aborts binding with a NullPointerException that names its resource, so a
 * created binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.SlideView;
import com.brilaria.trade211.R;

/**
 * 签名页面
 */
public final class FundsSignatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a layout with another top
   * element fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ImageView gobackView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView ivSignClear;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SlideView signSlideview;

  @NonNull
  public final TextView tvSignTop;

  private FundsSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull ImageView gobackView,
      @NonNull TextView hintText, @NonNull ImageView ivSignClear,
      @NonNull RelativeLayout rlTitle, @NonNull SlideView signSlideview,
      @NonNull TextView tvSignTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gobackView = gobackView;
    this.hintText = hintText;
    this.ivSignClear = ivSignClear;
    this.rlTitle = rlTitle;
    this.signSlideview = signSlideview;
    this.tvSignTop = tvSignTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is left to
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.funds_act_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsSignatureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, and the
    // remaining lookups are skipped; e.g. if hint_text is absent, btn_submit and gobackView are
    // found first and the message names hint_text.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gobackView;
      ImageView gobackView = ViewBindings.findChildViewById(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.iv_sign_clear;
      ImageView ivSignClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSignClear == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sign_slideview;
      SlideView signSlideview = ViewBindings.findChildViewById(rootView, id);
      if (signSlideview == null) {
        break missingId;
      }

      id = R.id.tv_sign_top;
      TextView tvSignTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTop == null) {
        break missingId;
      }

      return new FundsSignatureBinding((RelativeLayout) rootView, btnSubmit, gobackView, hintText,
          ivSignClear, rlTitle, signSlideview, tvSignTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

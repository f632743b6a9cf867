/*
 * Wraps the view tree of the submit_cashout layout, rooted at a LinearLayout, with non-null
 * references to five descendants: a button, a close image, a RelativeLayout and two text views.
 * Both inflate overloads inflate without attaching and pass the root to bind. bind creates the
 * binding only when all five ids are found and otherwise throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class SubmitCashoutBinding implements ViewBinding {
  /**
   * Top-level LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from btn_submit and typed AppButton, so the layout must use that class under this id.
   */
  @NonNull
  public final AppButton submitButton;

  @NonNull
  public final ImageView closeNoticeImage;

  /**
   * Bound from rel_notice_percent, a container that the closeNoticeImage and showRateText views
   * may sit inside, though nothing here relies on that nesting.
   */
  @NonNull
  public final RelativeLayout noticePercentLayout;

  @NonNull
  public final TextView showRateText;

  @NonNull
  public final TextView titleText;

  private SubmitCashoutBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnSubmit,
      @NonNull ImageView imgCloseNotice, @NonNull RelativeLayout relNoticePercent,
      @NonNull TextView textShowRate, @NonNull TextView textTitle) {
    this.root = rootView;
    this.submitButton = btnSubmit;
    this.closeNoticeImage = imgCloseNotice;
    this.noticePercentLayout = relNoticePercent;
    this.showRateText = textShowRate;
    this.titleText = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubmitCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; when
    // attaching, parent must not be null.
    View root = inflater.inflate(R.layout.submit_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitCashoutBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Lookup order is btn_submit, img_close_notice, rel_notice_percent, text_show_rate,
    // text_title; with both text views absent, text_show_rate is reported.
    missingId: {
      id = R.id.btn_submit;
      AppButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.img_close_notice;
      ImageView closeNoticeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeNoticeImage == null) {
        break missingId;
      }

      id = R.id.rel_notice_percent;
      RelativeLayout noticePercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticePercentLayout == null) {
        break missingId;
      }

      id = R.id.text_show_rate;
      TextView showRateText = ViewBindings.findChildViewById(rootView, id);
      if (showRateText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SubmitCashoutBinding((LinearLayout) rootView, submitButton, closeNoticeImage,
          noticePercentLayout, showRateText, titleText);
    }
    // A missing text_title yields a message ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

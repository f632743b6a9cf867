/*
 * Binds the dialog_cashout_wire_transfer_refuse layout to seven required child views under a
 * LinearLayout root: two ImageViews, one LinearLayout and four TextViews. inflate builds the view
 * tree and always ends in bind. bind checks the seven IDs in field order and throws
 * NullPointerException naming the first absent one. No child field here refers to the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class DialogCashoutWireTransferRefuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTranslateStatus;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDetailNotes;

  @NonNull
  public final TextView tvMoreTranslate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogCashoutWireTransferRefuseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTranslateStatus,
      @NonNull LinearLayout llTranslate, @NonNull TextView tvConfirm,
      @NonNull TextView tvDetailNotes, @NonNull TextView tvMoreTranslate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTranslateStatus = ivTranslateStatus;
    this.llTranslate = llTranslate;
    this.tvConfirm = tvConfirm;
    this.tvDetailNotes = tvDetailNotes;
    this.tvMoreTranslate = tvMoreTranslate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static DialogCashoutWireTransferRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so bind receives the layout's own
   * root and not parent. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogCashoutWireTransferRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cashout_wire_transfer_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashoutWireTransferRefuseBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view stores its ID and breaks to the throw. For example, if iv_close is found
    // but iv_translate_status is not, id becomes R.id.iv_translate_status, the other five lookups
    // are skipped, and only that ID is named.
    missingId: {
      ImageView ivClose = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView ivTranslateStatus = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_translate_status);
      if (ivTranslateStatus == null) {
        id = R.id.iv_translate_status;
        break missingId;
      }

      LinearLayout llTranslate = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.ll_translate);
      if (llTranslate == null) {
        id = R.id.ll_translate;
        break missingId;
      }

      TextView tvConfirm = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      TextView tvDetailNotes = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_detail_notes);
      if (tvDetailNotes == null) {
        id = R.id.tv_detail_notes;
        break missingId;
      }

      TextView tvMoreTranslate = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_more_translate);
      if (tvMoreTranslate == null) {
        id = R.id.tv_more_translate;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DialogCashoutWireTransferRefuseBinding((LinearLayout) rootView, ivClose,
          ivTranslateStatus, llTranslate, tvConfirm, tvDetailNotes, tvMoreTranslate, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the absent view's
    // resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the view_sharing_invite_friends_img layout: a TintLinearLayout root
 * containing a FrameLayout, two ImageViews and two TextViews. bind looks up the five ids in order
 * and throws a NullPointerException naming the first one missing, so a constructed instance has
 * every field non-null. inflate builds the view, adds it to a parent when requested, and then
 * calls bind. getRoot returns the root typed as TintLinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class ViewSharingInviteFriendsImgBinding implements ViewBinding {
  /**
   * Typed as TintLinearLayout, so getRoot gives callers that class rather than a plain View.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final FrameLayout flSharQrCode;

  @NonNull
  public final ImageView ivSharHead;

  @NonNull
  public final ImageView ivSharQrCode;

  @NonNull
  public final TextView tvSharTitle1;

  @NonNull
  public final TextView tvSharTitle2;

  private ViewSharingInviteFriendsImgBinding(@NonNull TintLinearLayout rootView,
      @NonNull FrameLayout flSharQrCode, @NonNull ImageView ivSharHead,
      @NonNull ImageView ivSharQrCode, @NonNull TextView tvSharTitle1,
      @NonNull TextView tvSharTitle2) {
    this.rootView = rootView;
    this.flSharQrCode = flSharQrCode;
    this.ivSharHead = ivSharHead;
    this.ivSharQrCode = ivSharQrCode;
    this.tvSharTitle1 = tvSharTitle1;
    this.tvSharTitle2 = tvSharTitle2;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharingInviteFriendsImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_shar_qr_code, iv_shar_head, iv_shar_qr_code, tv_shar_title1,
    // tv_shar_title2. The first one that fails ends the block with id set to it.
    missingId: {
      id = R.id.fl_shar_qr_code;
      FrameLayout flSharQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flSharQrCode == null) {
        break missingId;
      }

      id = R.id.iv_shar_head;
      ImageView ivSharHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSharHead == null) {
        break missingId;
      }

      id = R.id.iv_shar_qr_code;
      ImageView ivSharQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSharQrCode == null) {
        break missingId;
      }

      id = R.id.tv_shar_title1;
      TextView tvSharTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSharTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_shar_title2;
      TextView tvSharTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSharTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element isn't a TintLinearLayout, even though every
      // id was found.
      return new ViewSharingInviteFriendsImgBinding((TintLinearLayout) rootView, flSharQrCode,
          ivSharHead, ivSharQrCode, tvSharTitle1, tvSharTitle2);
    }
    // For example, if only tv_shar_title2 is missing, four lookups succeed and the message gives
    // the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSharingInviteFriendsImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sharing_invite_friends_img, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharingInviteFriendsImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }
}

/*
 * Binds the act_sharing_rank layout: a RelativeLayout root with a top frame, a tinted close image,
 * an included upload-image layout, a tinted bottom layout and an icon RecyclerView. inflate
 * produces the tree and bind resolves each child by id, in a fixed order. It turns the include
 * into its own SharingImgUploadBinding, so the whole screen is reached from one object. A missing
 * child makes bind throw naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilaria.trade211.R;

/**
 * Binding for @layout/act_sharing_rank.
 */
public final class SharingRankBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Filled from fl_shar_top. closeImage comes from iv_shar_img_close, bottomLayout from
   * rl_shar_bottom and iconRecyclerView from rv_shar_icon.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout sharTopLayout;

  @androidx.annotation.NonNull
  public final com.common.lib.tint.TintImageView closeImage;

  /**
   * A nested binding built from the view at ll_shar_upload_img, not a View itself.
   */
  @androidx.annotation.NonNull
  public final SharingImgUploadBinding uploadImgLayout;

  @androidx.annotation.NonNull
  public final com.common.lib.tint.TintRelativeLayout bottomLayout;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView iconRecyclerView;

  private SharingRankBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout flSharTop,
      @androidx.annotation.NonNull com.common.lib.tint.TintImageView ivSharImgClose,
      @androidx.annotation.NonNull SharingImgUploadBinding llSharUploadImg,
      @androidx.annotation.NonNull com.common.lib.tint.TintRelativeLayout rlSharBottom,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSharIcon) {
    this.rootView = rootView;
    this.sharTopLayout = flSharTop;
    this.closeImage = ivSharImgClose;
    this.uploadImgLayout = llSharUploadImg;
    this.bottomLayout = rlSharBottom;
    this.iconRecyclerView = rvSharIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SharingRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SharingRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent only sets layout parameters. When attachToParent is
    // true, the manual addView needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.act_sharing_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SharingRankBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.fl_shar_top;
      android.widget.FrameLayout flSharTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flSharTop == null) {
        break missingId;
      }

      id = R.id.iv_shar_img_close;
      com.common.lib.tint.TintImageView ivSharImgClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSharImgClose == null) {
        break missingId;
      }

      id = R.id.ll_shar_upload_img;
      // Found as a plain View, because the included layout decides its type. It is wrapped right
      // after this check.
      View llSharUploadImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llSharUploadImg == null) {
        break missingId;
      }
      // The nested binding is created before rl_shar_bottom and rv_shar_icon are looked up.
      SharingImgUploadBinding binding_llSharUploadImg = SharingImgUploadBinding.bind(llSharUploadImg);

      id = R.id.rl_shar_bottom;
      com.common.lib.tint.TintRelativeLayout rlSharBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlSharBottom == null) {
        break missingId;
      }

      id = R.id.rv_shar_icon;
      androidx.recyclerview.widget.RecyclerView rvSharIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvSharIcon == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. The nested binding, not the raw view, takes the
      // fourth constructor slot.
      return new SharingRankBinding((android.widget.RelativeLayout) rootView, flSharTop,
          ivSharImgClose, binding_llSharUploadImg, rlSharBottom, rvSharIcon);
    }
    // If rl_shar_bottom is missing, the message names it, and rv_shar_icon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

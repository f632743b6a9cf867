/*
 * Binds the VIP card fragment layout: a Lottie animation view, a RecyclerView, an AppTextView and
 * a ViewPager under a RelativeLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind either returns a binding with all four references set or throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class VipCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Only the reference is held; starting or stopping the animation is left to the code using this
   * binding.
   */
  @NonNull
  public final LottieAnimationView fingerAnimation;

  /**
   * No adapter or layout manager is set here; the list is returned exactly as inflated.
   */
  @NonNull
  public final RecyclerView cardTypeList;

  @NonNull
  public final AppTextView bugText;

  /**
   * Like the list, the pager is bound without an adapter.
   */
  @NonNull
  public final ViewPager cardPager;

  private VipCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fingerClickAnimation, @NonNull RecyclerView rvCardType,
      @NonNull AppTextView tvBug, @NonNull ViewPager vpCardContent) {
    this.root = rootView;
    this.fingerAnimation = fingerClickAnimation;
    this.cardTypeList = rvCardType;
    this.bugText = tvBug;
    this.cardPager = vpCardContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that attaching happens only through addView, and bind
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.frag_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order animation, card type list, text, pager. id is set before each one
    // so the exception names the first that is missing.
    missingId: {
      id = R.id.finger_click_animation;
      LottieAnimationView fingerClickAnimation = ViewUtils.findViewByIdRecursive(rootView, id);
      if (fingerClickAnimation == null) {
        break missingId;
      }

      id = R.id.rv_card_type;
      RecyclerView rvCardType = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvCardType == null) {
        break missingId;
      }

      id = R.id.tv_bug;
      AppTextView tvBug = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.vp_card_content;
      ViewPager vpCardContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vpCardContent == null) {
        break missingId;
      }

      // Casting to RelativeLayout here requires the view passed to bind to be that type.
      return new VipCardBinding((RelativeLayout) rootView, fingerClickAnimation, rvCardType, tvBug,
          vpCardContent);
    }
    // Reached only by a break. The exception message carries the full resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

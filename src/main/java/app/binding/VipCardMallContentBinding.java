/*
 * Binds the frag_vip_card_mall_content layout, whose ScrollView root holds four required views: a
 * RecyclerView, a LottieAnimationView, a RelativeLayout and an AppTextView. inflate creates the
 * tree and passes its root to bind. bind fetches the four views by id in order and returns them
 * through public final fields, with the ScrollView as getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class VipCardMallContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView cardListRecycler;

  @NonNull
  public final LottieAnimationView fingerClickAnimation;

  @NonNull
  public final RelativeLayout rltBuy;

  @NonNull
  public final AppTextView tvBug;

  private VipCardMallContentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView cardListRecycler, @NonNull LottieAnimationView fingerClickAnimation,
      @NonNull RelativeLayout rltBuy, @NonNull AppTextView tvBug) {
    this.rootView = rootView;
    this.cardListRecycler = cardListRecycler;
    this.fingerClickAnimation = fingerClickAnimation;
    this.rltBuy = rltBuy;
    this.tvBug = tvBug;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardMallContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardMallContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes layout params. The addView below
    // attaches the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_vip_card_mall_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardMallContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.card_list_recycler;
      RecyclerView cardListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardListRecycler == null) {
        break missingId;
      }

      id = R.id.finger_click_animation;
      // The layout must declare a LottieAnimationView or a subclass under finger_click_animation.
      // Otherwise this assignment throws ClassCastException rather than breaking out.
      LottieAnimationView fingerClickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fingerClickAnimation == null) {
        break missingId;
      }

      id = R.id.rlt_buy;
      RelativeLayout rltBuy = ViewBindings.findChildViewById(rootView, id);
      if (rltBuy == null) {
        break missingId;
      }

      id = R.id.tv_bug;
      AppTextView tvBug = ViewBindings.findChildViewById(rootView, id);
      if (tvBug == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after all four lookups succeed. A root of another type then
      // fails with ClassCastException.
      return new VipCardMallContentBinding((ScrollView) rootView, cardListRecycler,
          fingerClickAnimation, rltBuy, tvBug);
    }
    // id holds the last value assigned before the failing check. For example, if only rlt_buy is
    // missing, id is R.id.rlt_buy here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

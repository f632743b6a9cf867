/*
 * Binds item_vip_card_type, a LinearLayout root holding nine required children: three layouts, a
 * NumberDanceTextView, four text views and a plain view. inflate builds the views and passes the
 * root to bind, which looks the children up in a fixed order. The first missing child raises an
 * exception naming it. Otherwise the private constructor stores all nine as public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.view.textview.NumberDanceTextView;
import com.brilaria.trade211.R;

public final class VipCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout buyNumLayout;

  @NonNull
  public final TintRelativeLayout card;

  /**
   * rl_root is a child RelativeLayout, separate from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Must be a NumberDanceTextView or subclass in the layout, or the typed lookup in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final NumberDanceTextView buyNum;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final View split;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so every field is non-null.
   */
  private VipCardTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBuyNum,
      @NonNull TintRelativeLayout rlCard, @NonNull RelativeLayout rlRoot,
      @NonNull NumberDanceTextView tvBuyNum, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull View viewSpilt) {
    this.root = rootView;
    this.buyNumLayout = llBuyNum;
    this.card = rlCard;
    this.rootLayout = rlRoot;
    this.buyNum = tvBuyNum;
    this.desc = tvDesc;
    this.name = tvName;
    this.price = tvPrice;
    this.time = tvTime;
    this.split = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true needs a non-null parent, and the
    // view is added at most once, here.
    View root = inflater.inflate(R.layout.item_vip_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run from ll_buy_num through view_spilt. If only tv_price is missing, six lookups
    // succeed, and the break leaves id at R.id.tv_price, so the message names tv_price.
    missingId: {
      id = R.id.ll_buy_num;
      LinearLayout llBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNum == null) {
        break missingId;
      }

      id = R.id.rl_card;
      TintRelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      NumberDanceTextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View viewSpilt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new VipCardTypeBinding((LinearLayout) rootView, llBuyNum, rlCard, rlRoot, tvBuyNum,
          tvDesc, tvName, tvPrice, tvTime, viewSpilt);
    }
    // Reached only by a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

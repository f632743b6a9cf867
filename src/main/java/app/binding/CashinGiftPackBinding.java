/*
 * Gives typed access to the views of an inflated screen layout. Either inflate builds the layout,
 * or a caller passes an existing view straight to bind. bind looks up nine required children by id
 * in a fixed order, then hands them with the root to the private constructor. The first lookup
 * that returns null ends the search with a NullPointerException naming that id. A built binding
 * therefore always has every field set, and after construction it only holds these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.trade211.R;

public final class CashinGiftPackBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBannerGift;

  @NonNull
  public final ImageView ivOneMoneyArrow;

  @NonNull
  public final TintLinearLayout llOneMoneyBanner;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final TextView tvMoreQa;

  @NonNull
  public final MarqueeForeverTextView tvOneMoneyBanner;

  @NonNull
  public final TextView tvOneMoneyCountDown;

  /**
   * Private and called only from bind once every lookup has succeeded, so no field is ever stored
   * as null.
   */
  private CashinGiftPackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBannerGift,
      @NonNull ImageView ivOneMoneyArrow, @NonNull TintLinearLayout llOneMoneyBanner,
      @NonNull LinearLayout llQa, @NonNull RecyclerView rvPackage, @NonNull RecyclerView rvQa,
      @NonNull TextView tvMoreQa, @NonNull MarqueeForeverTextView tvOneMoneyBanner,
      @NonNull TextView tvOneMoneyCountDown) {
    this.root = rootView;
    this.ivBannerGift = ivBannerGift;
    this.ivOneMoneyArrow = ivOneMoneyArrow;
    this.llOneMoneyBanner = llOneMoneyBanner;
    this.llQa = llQa;
    this.rvPackage = rvPackage;
    this.rvQa = rvQa;
    this.tvMoreQa = tvMoreQa;
    this.tvOneMoneyBanner = tvOneMoneyBanner;
    this.tvOneMoneyCountDown = tvOneMoneyCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashinGiftPackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so the error can name it.
    int id;
    // Each step assigns id before its lookup, so at a break id names exactly the view that failed;
    // views after it are never searched.
    missingId: {
      id = R.id.iv_banner_gift;
      ImageView ivBannerGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerGift == null) {
        break missingId;
      }

      id = R.id.iv_one_money_arrow;
      ImageView ivOneMoneyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOneMoneyArrow == null) {
        break missingId;
      }

      id = R.id.ll_one_money_banner;
      TintLinearLayout llOneMoneyBanner = ViewBindings.findChildViewById(rootView, id);
      if (llOneMoneyBanner == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_one_money_banner;
      MarqueeForeverTextView tvOneMoneyBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoneyBanner == null) {
        break missingId;
      }

      id = R.id.tv_one_money_count_down;
      TextView tvOneMoneyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoneyCountDown == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups passed.
      return new CashinGiftPackBinding((LinearLayout) rootView, ivBannerGift, ivOneMoneyArrow,
          llOneMoneyBanner, llQa, rvPackage, rvQa, tvMoreQa, tvOneMoneyBanner, tvOneMoneyCountDown);
    }
    // Example: if rv_qa is absent, the break happens with id still set to R.id.rv_qa, and
    // getResourceName turns that into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashinGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and false makes it return the
    // inflated root itself; with true it would return parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.frag_cashin_gift_pack_1, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

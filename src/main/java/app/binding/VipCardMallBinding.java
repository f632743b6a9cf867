/*
 * Binds a card mall layout whose LinearLayout root holds a hot-tag container, a TabLayout, a
 * ViewPager, a claim-all AppTextView, an ImageView and an unclaimed-amount text view. inflate
 * creates the tree, optionally attaches it, and hands it to bind. bind resolves the six children
 * in a fixed order and throws a NullPointerException naming the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.common.lib.language.AppTextView;
import com.google.android.material.tabs.TabLayout;
import com.brilaria.trade211.R;

public final class VipCardMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout cardTypeTabs;

  @NonNull
  public final TextView unclaimedAmountText;

  @NonNull
  public final ViewPager cardContentPager;

  @NonNull
  public final AppTextView claimAllText;

  @NonNull
  public final RelativeLayout hotTagLayout;

  /**
   * Holds the view found under R.id.tv_regular_time, which bind requires to be an ImageView.
   */
  @NonNull
  public final ImageView regularTimeIcon;

  /**
   * Parameter order follows the lookups in bind. Each field is assigned from the parameter for the
   * same ID, regardless of declaration order.
   */
  private VipCardMallBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rltHotTag,
      @NonNull TabLayout tabLayoutCardType, @NonNull AppTextView tvClaimAll,
      @NonNull ImageView tvRegularTime, @NonNull TextView tvUnclaimedAmount,
      @NonNull ViewPager vpCardContent) {
    this.rootView = rootView;
    this.hotTagLayout = rltHotTag;
    this.cardTypeTabs = tabLayoutCardType;
    this.claimAllText = tvClaimAll;
    this.regularTimeIcon = tvRegularTime;
    this.unclaimedAmountText = tvUnclaimedAmount;
    this.cardContentPager = vpCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The add below happens only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_vip_card_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardMallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the statements after the block can name the view that was
    // not found. A missing vp_card_content, the last lookup, still reports its own ID after five
    // successful ones.
    missingId: {
      id = R.id.rlt_hot_tag;
      RelativeLayout rltHotTag = ViewBindings.findChildViewById(rootView, id);
      if (rltHotTag == null) {
        break missingId;
      }

      id = R.id.tab_layout_card_type;
      TabLayout tabLayoutCardType = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCardType == null) {
        break missingId;
      }

      id = R.id.tv_claim_all;
      AppTextView tvClaimAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimAll == null) {
        break missingId;
      }

      id = R.id.tv_regular_time;
      ImageView tvRegularTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTime == null) {
        break missingId;
      }

      id = R.id.tv_unclaimed_amount;
      TextView tvUnclaimedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnclaimedAmount == null) {
        break missingId;
      }

      id = R.id.vp_card_content;
      ViewPager vpCardContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCardContent == null) {
        break missingId;
      }

      return new VipCardMallBinding((LinearLayout) rootView, rltHotTag, tabLayoutCardType,
          tvClaimAll, tvRegularTime, tvUnclaimedAmount, vpCardContent);
    }
    // getResourceName expands the numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

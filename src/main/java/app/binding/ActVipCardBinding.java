/*
 * Binds the views of the act_vip_card layout to typed, final fields so callers reach them without
 * doing their own id lookups. Either inflate overload inflates that layout and passes the new top
 * view to bind, and bind can also be called on its own for a view tree that already exists. bind
 * looks up 35 child views by id in a fixed nested order and casts each one to its declared type.
 * Only when every lookup returns non-null does it call the private constructor, which copies the
 * views into the fields. The first missing view ends the chain with a NullPointerException naming
 * its id, so no partly filled binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.module.vipcard.view.VipTabRadioButton;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is assigned
 * once and is non-null for the life of the binding. The class keeps view references and adds no
 * listeners or state of its own.
 */
public final class ActVipCardBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts the view it is given to
     * RelativeLayout, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Bound from the id iv_gift_not_use. This is the first lookup bind makes, so if it is absent,
     * its id is the one reported, whatever else is missing.
     */
    @NonNull
    public final ImageView giftNotUseIcon;
    /**
     * Bound from iv_gift_pack_red, which is checked second. Like every public field here, it is
     * final and never null once the binding exists.
     */
    @NonNull
    public final ImageView giftPackRedDot;
    /**
     * Bound from iv_purchase_record_red and cast to ImageView during bind.
     */
    @NonNull
    public final ImageView purchaseRecordRedDot;
    /**
     * Bound from iv_shopping_mall_red and cast to ImageView.
     */
    @NonNull
    public final ImageView shoppingMallRedDot;
    /**
     * Bound from iv_vip_card_close.
     */
    @NonNull
    public final ImageView vipCardCloseIcon;
    /**
     * Bound from iv_vip_card_gift_pack.
     */
    @NonNull
    public final ImageView vipCardGiftPackIcon;
    /**
     * Bound from iv_vip_card_not_use.
     */
    @NonNull
    public final ImageView vipCardNotUseIcon;
    /**
     * Bound from iv_vip_card_purchase_record.
     */
    @NonNull
    public final ImageView vipCardPurchaseRecordIcon;
    /**
     * Bound from iv_vip_card_rule.
     */
    @NonNull
    public final ImageView vipCardRuleIcon;
    /**
     * Bound from iv_vip_card_shopping_mall, the last of the ten ImageView lookups that open the
     * chain.
     */
    @NonNull
    public final ImageView vipCardShoppingMallIcon;
    /**
     * Bound from ll_add_email and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout addEmailLayout;
    /**
     * Bound from ll_item_add_email and cast to ConstraintLayout. The element with that id must be
     * a ConstraintLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout itemAddEmailLayout;
    /**
     * Bound from ll_item_auto_add_reminder and cast to ConstraintLayout in the same way.
     */
    @NonNull
    public final ConstraintLayout itemAutoAddReminderLayout;
    /**
     * Bound from ll_root_bg. This is a child found by id, a separate object from the
     * RelativeLayout held in root.
     */
    @NonNull
    public final LinearLayout rootBgLayout;
    /**
     * Bound from ll_root_view. It is also a child found by id, not the object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootViewLayout;
    /**
     * Bound from rel_optiontrade_guide and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout optionTradeGuideLayout;
    /**
     * Bound from rg_vip_card_gift_pack and cast to VipTabRadioButton. A view under that id that is
     * not of that class or a subclass fails the cast.
     */
    @NonNull
    public final VipTabRadioButton vipCardGiftPackButton;
    /**
     * Bound from rg_vip_card_not_use and cast to VipTabRadioButton.
     */
    @NonNull
    public final VipTabRadioButton vipCardNotUseButton;
    /**
     * Bound from rg_vip_card_purchase_record and cast to VipTabRadioButton.
     */
    @NonNull
    public final VipTabRadioButton vipCardPurchaseRecordButton;
    /**
     * Bound from rg_vip_card_rule and cast to VipTabRadioButton.
     */
    @NonNull
    public final VipTabRadioButton vipCardRuleButton;
    /**
     * Bound from rg_vip_card_shopping_mall, the last of the five VipTabRadioButton lookups.
     */
    @NonNull
    public final VipTabRadioButton vipCardShoppingMallButton;
    /**
     * Bound from rg_vip_card_tab and cast to XRadioGroup. It is looked up after the five buttons,
     * so a missing button is reported before a missing group.
     */
    @NonNull
    public final XRadioGroup vipCardTabGroup;
    /**
     * Bound from rl_left and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout leftLayout;
    /**
     * Bound from rl_vip_card_gift_pack.
     */
    @NonNull
    public final RelativeLayout vipCardGiftPackLayout;
    /**
     * Bound from rl_vip_card_not_use.
     */
    @NonNull
    public final RelativeLayout vipCardNotUseLayout;
    /**
     * Bound from rl_vip_card_purchase_record.
     */
    @NonNull
    public final RelativeLayout vipCardPurchaseRecordLayout;
    /**
     * Bound from rl_vip_card_rule.
     */
    @NonNull
    public final RelativeLayout vipCardRuleLayout;
    /**
     * Bound from rl_vip_card_shopping_mall, the last of the five RelativeLayout lookups in that
     * group.
     */
    @NonNull
    public final RelativeLayout vipCardShoppingMallLayout;
    /**
     * Bound from temp_view and kept as a plain View with no cast, so any view class under that id
     * is accepted.
     */
    @NonNull
    public final View tempView;
    /**
     * Bound from tv_add_email and cast to TextView.
     */
    @NonNull
    public final TextView addEmailText;
    /**
     * Typed ImageView because bind casts the tv_add_email_tag view to ImageView, so that element
     * must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView addEmailTagIcon;
    /**
     * Bound from tv_auto_add_reminder and cast to TextView.
     */
    @NonNull
    public final TextView autoAddReminderText;
    /**
     * Bound from tv_auto_add_reminder_tag and cast to ImageView, the same rule as addEmailTagIcon.
     */
    @NonNull
    public final ImageView autoAddReminderTagIcon;
    /**
     * Bound from tv_customer_service and cast to TextView.
     */
    @NonNull
    public final TextView customerServiceText;
    /**
     * Bound from view_email_line as a plain View. It is the final lookup, so it is resolved only
     * after all 34 earlier views were found.
     */
    @NonNull
    public final View emailLineView;

    /**
     * Only bind calls this, after it has checked every argument for null. The argument order in
     * bind's call must match this parameter list exactly. Many neighbours share a type, for
     * instance ten ImageViews in a row at the start, so swapping two of them would still compile
     * but would bind the wrong views.
     */
    private ActVipCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftNotUse,
            @NonNull ImageView ivGiftPackRed, @NonNull ImageView ivPurchaseRecordRed,
            @NonNull ImageView ivShoppingMallRed, @NonNull ImageView ivVipCardClose,
            @NonNull ImageView ivVipCardGiftPack, @NonNull ImageView ivVipCardNotUse,
            @NonNull ImageView ivVipCardPurchaseRecord, @NonNull ImageView ivVipCardRule,
            @NonNull ImageView ivVipCardShoppingMall, @NonNull LinearLayout llAddEmail,
            @NonNull ConstraintLayout llItemAddEmail, @NonNull ConstraintLayout llItemAutoAddReminder,
            @NonNull LinearLayout llRootBg, @NonNull LinearLayout llRootView,
            @NonNull RelativeLayout relOptiontradeGuide, @NonNull VipTabRadioButton rgVipCardGiftPack,
            @NonNull VipTabRadioButton rgVipCardNotUse,
            @NonNull VipTabRadioButton rgVipCardPurchaseRecord,
            @NonNull VipTabRadioButton rgVipCardRule,
            @NonNull VipTabRadioButton rgVipCardShoppingMall, @NonNull XRadioGroup rgVipCardTab,
            @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlVipCardGiftPack,
            @NonNull RelativeLayout rlVipCardNotUse,
            @NonNull RelativeLayout rlVipCardPurchaseRecord,
            @NonNull RelativeLayout rlVipCardRule,
            @NonNull RelativeLayout rlVipCardShoppingMall,
            @NonNull View tempView, @NonNull TextView tvAddEmail,
            @NonNull ImageView tvAddEmailTag, @NonNull TextView tvAutoAddReminder,
            @NonNull ImageView tvAutoAddReminderTag, @NonNull TextView tvCustomerService,
            @NonNull View viewEmailLine) {
        // The stored root is the same object bind received and cast, so getRoot hands back the
        // caller's own view, not a copy.
        this.root = rootView;
        this.giftNotUseIcon = ivGiftNotUse;
        this.giftPackRedDot = ivGiftPackRed;
        this.purchaseRecordRedDot = ivPurchaseRecordRed;
        this.shoppingMallRedDot = ivShoppingMallRed;
        this.vipCardCloseIcon = ivVipCardClose;
        this.vipCardGiftPackIcon = ivVipCardGiftPack;
        this.vipCardNotUseIcon = ivVipCardNotUse;
        this.vipCardPurchaseRecordIcon = ivVipCardPurchaseRecord;
        this.vipCardRuleIcon = ivVipCardRule;
        this.vipCardShoppingMallIcon = ivVipCardShoppingMall;
        this.addEmailLayout = llAddEmail;
        this.itemAddEmailLayout = llItemAddEmail;
        this.itemAutoAddReminderLayout = llItemAutoAddReminder;
        this.rootBgLayout = llRootBg;
        this.rootViewLayout = llRootView;
        this.optionTradeGuideLayout = relOptiontradeGuide;
        this.vipCardGiftPackButton = rgVipCardGiftPack;
        this.vipCardNotUseButton = rgVipCardNotUse;
        this.vipCardPurchaseRecordButton = rgVipCardPurchaseRecord;
        this.vipCardRuleButton = rgVipCardRule;
        this.vipCardShoppingMallButton = rgVipCardShoppingMall;
        this.vipCardTabGroup = rgVipCardTab;
        this.leftLayout = rlLeft;
        this.vipCardGiftPackLayout = rlVipCardGiftPack;
        this.vipCardNotUseLayout = rlVipCardNotUse;
        this.vipCardPurchaseRecordLayout = rlVipCardPurchaseRecord;
        this.vipCardRuleLayout = rlVipCardRule;
        this.vipCardShoppingMallLayout = rlVipCardShoppingMall;
        this.tempView = tempView;
        this.addEmailText = tvAddEmail;
        this.addEmailTagIcon = tvAddEmailTag;
        this.autoAddReminderText = tvAutoAddReminder;
        this.autoAddReminderTagIcon = tvAutoAddReminderTag;
        this.customerServiceText = tvCustomerService;
        this.emailLineView = viewEmailLine;
    }

    /**
     * Implements ViewBinding. It returns the RelativeLayout given to bind, which after inflate is
     * the freshly inflated top of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Delegates with no parent and no attaching. Without a parent, the inflater does not turn the
     * layout_* attributes on the top element into layout params, so the caller decides where and
     * how to place getRoot.
     */
    @NonNull
    public static ActVipCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view. The parent is always passed to the inflater even when it is not attached, so the root
     * gets layout params that match the parent's type.
     */
    @NonNull
    public static ActVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false. With true, the inflater would return the parent
        // instead of the new view, and bind would then search and cast the wrong object.
        View root = inflater.inflate(R.layout.act_vip_card, parent, false);
        if (attachToParent) {
            // The view is added to the parent here, before bind runs, and keeps the layout params
            // the inflater built from the parent.
            parent.addView(root);
        }
        // Inflated views go through the same checks as any other bind call, so a layout that lacks
        // one of the ids fails at this point.
        return bind(root);
    }

    /**
     * Resolves the views in a fixed nested order and returns a binding only when all of them
     * exist. The local id is reassigned just before each lookup, so when a lookup returns null and
     * control falls out of the nesting, id still holds the id that was not found.
     */
    @NonNull
    public static ActVipCardBinding bind(@NonNull View rootView) {
                    // Start of the lookup chain. Each nested block runs only when the previous
                    // view was found. For example, if iv_gift_pack_red is absent, the second check
                    // fails, none of the 33 later lookups run, and that id is the one reported,
                    // even if others are missing too.
                    int id = R.id.iv_gift_not_use;
                    // The cast happens before the null test. A null passes the cast, but a view of
                    // an unrelated class throws ClassCastException here rather than the
                    // NullPointerException at the end.
                    ImageView giftNotUseIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                    if (giftNotUseIcon != null) {
                        id = R.id.iv_gift_pack_red;
                        ImageView giftPackRedDot = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                        if (giftPackRedDot != null) {
                            id = R.id.iv_purchase_record_red;
                            ImageView purchaseRecordRedDot = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                            if (purchaseRecordRedDot != null) {
                                id = R.id.iv_shopping_mall_red;
                                ImageView shoppingMallRedDot = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                if (shoppingMallRedDot != null) {
                                    id = R.id.iv_vip_card_close;
                                    ImageView vipCardCloseIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                    if (vipCardCloseIcon != null) {
                                        id = R.id.iv_vip_card_gift_pack;
                                        ImageView vipCardGiftPackIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                        if (vipCardGiftPackIcon != null) {
                                            id = R.id.iv_vip_card_not_use;
                                            ImageView vipCardNotUseIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                            if (vipCardNotUseIcon != null) {
                                                id = R.id.iv_vip_card_purchase_record;
                                                ImageView vipCardPurchaseRecordIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                if (vipCardPurchaseRecordIcon != null) {
                                                    id = R.id.iv_vip_card_rule;
                                                    ImageView vipCardRuleIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                    if (vipCardRuleIcon != null) {
                                                        id = R.id.iv_vip_card_shopping_mall;
                                                        ImageView vipCardShoppingMallIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                        if (vipCardShoppingMallIcon != null) {
                                                            id = R.id.ll_add_email;
                                                            LinearLayout addEmailLayout = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                            if (addEmailLayout != null) {
                                                                id = R.id.ll_item_add_email;
                                                                ConstraintLayout itemAddEmailLayout = (ConstraintLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                if (itemAddEmailLayout != null) {
                                                                    id = R.id.ll_item_auto_add_reminder;
                                                                    ConstraintLayout itemAutoAddReminderLayout = (ConstraintLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                    if (itemAutoAddReminderLayout != null) {
                                                                        id = R.id.ll_root_bg;
                                                                        LinearLayout rootBgLayout = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                        if (rootBgLayout != null) {
                                                                            id = R.id.ll_root_view;
                                                                            LinearLayout rootViewLayout = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                            if (rootViewLayout != null) {
                                                                                id = R.id.rel_optiontrade_guide;
                                                                                RelativeLayout optionTradeGuideLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                if (optionTradeGuideLayout != null) {
                                                                                    id = R.id.rg_vip_card_gift_pack;
                                                                                    // Cast to VipTabRadioButton. The five button lookups
                                                                                    // and the tab group come after the layout
                                                                                    // containers, so a missing container is reported
                                                                                    // first.
                                                                                    VipTabRadioButton vipCardGiftPackButton = (VipTabRadioButton) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                    if (vipCardGiftPackButton != null) {
                                                                                        id = R.id.rg_vip_card_not_use;
                                                                                        VipTabRadioButton vipCardNotUseButton = (VipTabRadioButton) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                        if (vipCardNotUseButton != null) {
                                                                                            id = R.id.rg_vip_card_purchase_record;
                                                                                            VipTabRadioButton vipCardPurchaseRecordButton = (VipTabRadioButton) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                            if (vipCardPurchaseRecordButton != null) {
                                                                                                id = R.id.rg_vip_card_rule;
                                                                                                VipTabRadioButton vipCardRuleButton = (VipTabRadioButton) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                if (vipCardRuleButton != null) {
                                                                                                    id = R.id.rg_vip_card_shopping_mall;
                                                                                                    VipTabRadioButton vipCardShoppingMallButton = (VipTabRadioButton) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                    if (vipCardShoppingMallButton != null) {
                                                                                                        id = R.id.rg_vip_card_tab;
                                                                                                        // Cast to XRadioGroup. Reaching this line means all
                                                                                                        // five VipTabRadioButton lookups succeeded.
                                                                                                        XRadioGroup vipCardTabGroup = (XRadioGroup) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                        if (vipCardTabGroup != null) {
                                                                                                            id = R.id.rl_left;
                                                                                                            RelativeLayout leftLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                            if (leftLayout != null) {
                                                                                                                id = R.id.rl_vip_card_gift_pack;
                                                                                                                RelativeLayout vipCardGiftPackLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                if (vipCardGiftPackLayout != null) {
                                                                                                                    id = R.id.rl_vip_card_not_use;
                                                                                                                    RelativeLayout vipCardNotUseLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                    if (vipCardNotUseLayout != null) {
                                                                                                                        id = R.id.rl_vip_card_purchase_record;
                                                                                                                        RelativeLayout vipCardPurchaseRecordLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                        if (vipCardPurchaseRecordLayout != null) {
                                                                                                                            id = R.id.rl_vip_card_rule;
                                                                                                                            RelativeLayout vipCardRuleLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                            if (vipCardRuleLayout != null) {
                                                                                                                                id = R.id.rl_vip_card_shopping_mall;
                                                                                                                                RelativeLayout vipCardShoppingMallLayout = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                if (vipCardShoppingMallLayout != null) {
                                                                                                                                    id = R.id.temp_view;
                                                                                                                                    // No cast is needed because the field is typed View.
                                                                                                                                    // Only a missing temp_view can fail here.
                                                                                                                                    View tempView = ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                    if (tempView != null) {
                                                                                                                                        id = R.id.tv_add_email;
                                                                                                                                        TextView addEmailText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                        if (addEmailText != null) {
                                                                                                                                            id = R.id.tv_add_email_tag;
                                                                                                                                            ImageView addEmailTagIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                            if (addEmailTagIcon != null) {
                                                                                                                                                id = R.id.tv_auto_add_reminder;
                                                                                                                                                TextView autoAddReminderText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                if (autoAddReminderText != null) {
                                                                                                                                                    id = R.id.tv_auto_add_reminder_tag;
                                                                                                                                                    ImageView autoAddReminderTagIcon = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                    if (autoAddReminderTagIcon != null) {
                                                                                                                                                        id = R.id.tv_customer_service;
                                                                                                                                                        TextView customerServiceText = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                        if (customerServiceText != null) {
                                                                                                                                                            id = R.id.view_email_line;
                                                                                                                                                            // The final lookup, also typed View with no cast.
                                                                                                                                                            // Its null test is the last gate before the binding
                                                                                                                                                            // is built.
                                                                                                                                                            View emailLineView = ViewUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                            if (emailLineView != null) {
                                                                                                                                                                // Reached only when all 35 lookups returned
                                                                                                                                                                // non-null. rootView itself is cast here, so a top
                                                                                                                                                                // view that is not a RelativeLayout throws
                                                                                                                                                                // ClassCastException only after every child was
                                                                                                                                                                // found.
                                                                                                                                                                return new ActVipCardBinding((RelativeLayout) rootView, giftNotUseIcon, giftPackRedDot, purchaseRecordRedDot, shoppingMallRedDot, vipCardCloseIcon, vipCardGiftPackIcon, vipCardNotUseIcon, vipCardPurchaseRecordIcon, vipCardRuleIcon, vipCardShoppingMallIcon, addEmailLayout, itemAddEmailLayout, itemAutoAddReminderLayout, rootBgLayout, rootViewLayout, optionTradeGuideLayout, vipCardGiftPackButton, vipCardNotUseButton, vipCardPurchaseRecordButton, vipCardRuleButton, vipCardShoppingMallButton, vipCardTabGroup, leftLayout, vipCardGiftPackLayout, vipCardNotUseLayout, vipCardPurchaseRecordLayout, vipCardRuleLayout, vipCardShoppingMallLayout, tempView, addEmailText, addEmailTagIcon, autoAddReminderText, autoAddReminderTagIcon, customerServiceText, emailLineView);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
        // Reached by falling out of the nesting at the first null. id holds the last value
        // assigned, the one that was not found, and getResourceName turns it into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return contract. bind either returns a fully populated
        // binding or throws, and never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the dialog_item_lucky_draw_bonus layout, a ConstraintLayout root with sixteen required
 * children, to final fields. inflate creates the tree and passes it to bind. bind looks up each id
 * in a fixed order and stops at the first missing one with a NullPointerException naming that id.
 * The root is exposed twice, privately as rootView_ for getRoot and publicly as rootView, and both
 * hold the same object because bind passes one cast reference for both constructor arguments. The
 * root cast happens partway through the lookups, after rlt_optiontrade_guide is found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class DialogItemLuckyDrawBonusBinding
implements ViewBinding {
    /**
     * Holds the root returned by getRoot. It is the same object as the public rootView field.
     */
    @NonNull
    private final ConstraintLayout rootView_;
    @NonNull
    public final AppTextView btnTaskHandle;
    @NonNull
    public final ImageView ivTaskIcon;
    @NonNull
    public final LinearLayout llAmountAdd;
    @NonNull
    public final LinearLayout llTaskHandle;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RCRelativeLayout rltContent;
    @NonNull
    public final RCRelativeLayout rltContentItem;
    @NonNull
    public final RelativeLayout rltOptiontradeGuide;
    /**
     * The root itself, not a child. bind fills it from the cast of the passed view, so it is
     * identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAmountAddAmount;
    /**
     * Typed as ImageView, matching the type its lookup is assigned to, so image calls apply to it
     * and text calls do not.
     */
    @NonNull
    public final ImageView tvAmountAddIcon;
    @NonNull
    public final TextView tvAmountAddSymbol;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final TextView tvTaskText;
    @NonNull
    public final TextView tvTaskTextHint;
    /**
     * Typed as plain View, so without a cast only View-level calls such as setVisibility are
     * available on it and on viewMargin.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewMargin;

    /**
     * Same nested scheme as the other bindings. Each find runs only after the previous one
     * succeeded, and id always names the lookup in progress, so the thrown message identifies the
     * first absent view.
     */
    @NonNull
    public static DialogItemLuckyDrawBonusBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.btn_task_handle;
        // findChildViewById returns null for an absent id instead of throwing; that null is what
        // each if below tests.
        AppTextView btnTaskHandle = ViewBindings.findChildViewById(view, R.id.btn_task_handle);
        if (btnTaskHandle != null) {
            id = R.id.iv_task_icon;
            ImageView ivTaskIcon = ViewBindings.findChildViewById(view, R.id.iv_task_icon);
            if (ivTaskIcon != null) {
                id = R.id.ll_amount_add;
                LinearLayout llAmountAdd = ViewBindings.findChildViewById(view, R.id.ll_amount_add);
                if (llAmountAdd != null) {
                    id = R.id.ll_task_handle;
                    LinearLayout llTaskHandle = ViewBindings.findChildViewById(view, R.id.ll_task_handle);
                    if (llTaskHandle != null) {
                        id = R.id.rl_content;
                        RelativeLayout rlContent = ViewBindings.findChildViewById(view, R.id.rl_content);
                        if (rlContent != null) {
                            id = R.id.rlt_content;
                            RCRelativeLayout rltContent = ViewBindings.findChildViewById(view, R.id.rlt_content);
                            if (rltContent != null) {
                                id = R.id.rlt_content_item;
                                RCRelativeLayout rltContentItem = ViewBindings.findChildViewById(view, R.id.rlt_content_item);
                                if (rltContentItem != null) {
                                    id = R.id.rlt_optiontrade_guide;
                                    RelativeLayout rltOptiontradeGuide = ViewBindings.findChildViewById(view, R.id.rlt_optiontrade_guide);
                                    if (rltOptiontradeGuide != null) {
                                        // The root is cast only here, after eight lookups. A root
                                        // that is not a ConstraintLayout throws ClassCastException
                                        // at this point, but only if those eight views exist;
                                        // otherwise the NullPointerException for the missing id
                                        // comes first.
                                        ConstraintLayout rootView = (ConstraintLayout)view;
                                        // After the cast, id is again set before each lookup so
                                        // the error names the next missing view.
                                        id = R.id.tv_amount_add_amount;
                                        TextView tvAmountAddAmount = ViewBindings.findChildViewById(view, R.id.tv_amount_add_amount);
                                        if (tvAmountAddAmount != null) {
                                            id = R.id.tv_amount_add_icon;
                                            ImageView tvAmountAddIcon = ViewBindings.findChildViewById(view, R.id.tv_amount_add_icon);
                                            if (tvAmountAddIcon != null) {
                                                id = R.id.tv_amount_add_symbol;
                                                TextView tvAmountAddSymbol = ViewBindings.findChildViewById(view, R.id.tv_amount_add_symbol);
                                                if (tvAmountAddSymbol != null) {
                                                    id = R.id.tv_status;
                                                    AppCompatTextView tvStatus = ViewBindings.findChildViewById(view, R.id.tv_status);
                                                    if (tvStatus != null) {
                                                        id = R.id.tv_task_text;
                                                        TextView tvTaskText = ViewBindings.findChildViewById(view, R.id.tv_task_text);
                                                        if (tvTaskText != null) {
                                                            id = R.id.tv_task_text_hint;
                                                            TextView tvTaskTextHint = ViewBindings.findChildViewById(view, R.id.tv_task_text_hint);
                                                            if (tvTaskTextHint != null) {
                                                                id = R.id.view_line;
                                                                View viewLine = ViewBindings.findChildViewById(view, R.id.view_line);
                                                                if (viewLine != null) {
                                                                    id = R.id.view_margin;
                                                                    View viewMargin = ViewBindings.findChildViewById(view, R.id.view_margin);
                                                                    if (viewMargin != null) {
                                                                        // rootView is passed twice: once as rootView_, which
                                                                        // backs getRoot, and once as the public rootView
                                                                        // field.
                                                                        return new DialogItemLuckyDrawBonusBinding(rootView, btnTaskHandle, ivTaskIcon, llAmountAdd, llTaskHandle, rlContent, rltContent, rltContentItem, rltOptiontradeGuide, rootView, tvAmountAddAmount, tvAmountAddIcon, tvAmountAddSymbol, tvStatus, tvTaskText, tvTaskTextHint, viewLine, viewMargin);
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
        // Example: if view_line is missing, all earlier lookups succeeded, id holds
        // R.id.view_line, and the exception message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogItemLuckyDrawBonusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout's own root even when a parent
        // is given; the parent only supplies layout params.
        View view = layoutInflater.inflate(R.layout.dialog_item_lucky_draw_bonus, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true. bind runs after the
            // add, so a missing view throws with the root already attached.
            viewGroup.addView(view);
        }
        return DialogItemLuckyDrawBonusBinding.bind(view);
    }

    @NonNull
    public static DialogItemLuckyDrawBonusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds the tree with no parent and leaves it unattached.
        return DialogItemLuckyDrawBonusBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView_;
    }

    /**
     * Parameter order must match the argument order in bind: rootView_ first, then the children,
     * with rootView tenth. Swapping two arguments of the same type, such as rltContent and
     * rltContentItem, would still compile but bind the wrong views.
     */
    private DialogItemLuckyDrawBonusBinding(@NonNull ConstraintLayout rootView_, @NonNull AppTextView btnTaskHandle, @NonNull ImageView ivTaskIcon, @NonNull LinearLayout llAmountAdd, @NonNull LinearLayout llTaskHandle, @NonNull RelativeLayout rlContent, @NonNull RCRelativeLayout rltContent, @NonNull RCRelativeLayout rltContentItem, @NonNull RelativeLayout rltOptiontradeGuide, @NonNull ConstraintLayout rootView, @NonNull TextView tvAmountAddAmount, @NonNull ImageView tvAmountAddIcon, @NonNull TextView tvAmountAddSymbol, @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTaskText, @NonNull TextView tvTaskTextHint, @NonNull View viewLine, @NonNull View viewMargin) {
        this.rootView_ = rootView_;
        this.btnTaskHandle = btnTaskHandle;
        this.ivTaskIcon = ivTaskIcon;
        this.llAmountAdd = llAmountAdd;
        this.llTaskHandle = llTaskHandle;
        this.rlContent = rlContent;
        this.rltContent = rltContent;
        this.rltContentItem = rltContentItem;
        this.rltOptiontradeGuide = rltOptiontradeGuide;
        this.rootView = rootView;
        this.tvAmountAddAmount = tvAmountAddAmount;
        this.tvAmountAddIcon = tvAmountAddIcon;
        this.tvAmountAddSymbol = tvAmountAddSymbol;
        this.tvStatus = tvStatus;
        this.tvTaskText = tvTaskText;
        this.tvTaskTextHint = tvTaskTextHint;
        this.viewLine = viewLine;
        this.viewMargin = viewMargin;
    }
}

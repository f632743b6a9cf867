/*
 * Binds the twenty-two child views of the dialog_fund_detail layout to public fields of one
 * binding object: two images, four linear layouts and sixteen text views, two of them AppTextView.
 * The inflate methods build the tree and pass its root to bind. bind looks up every child by ID in
 * a fixed order and throws on the first one it does not find, so a returned binding always holds
 * all of them. The root, cast to TintLinearLayout, is kept privately and exposed through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogFundDetailBinding implements ViewBinding {
    @NonNull
    private final TintLinearLayout root;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView depositRewardText;

    @NonNull
    public final LinearLayout depositRewardLayout;

    @NonNull
    public final TextView detailsIdTitle;

    /**
     * Declared as AppTextView, so the view under tv_details_id_text must be that class; otherwise
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppTextView detailsIdText;

    @NonNull
    public final TextView depositTimeText;

    @NonNull
    public final TextView detailNameText;

    @NonNull
    public final TextView detailNotesText;

    @NonNull
    public final LinearLayout payMethodLayout;

    @NonNull
    public final ImageView translateStatusIcon;

    @NonNull
    public final TextView depositRewardLabel;

    @NonNull
    public final TextView depositTimeLabel;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView moneyLabel;

    @NonNull
    public final TextView statusDesc;

    @NonNull
    public final LinearLayout translateLayout;

    @NonNull
    public final TextView moreTranslateText;

    @NonNull
    public final LinearLayout detailsIdLayout;

    @NonNull
    public final TextView moneyAmount;

    @NonNull
    public final TextView notesText;

    /**
     * Declared as AppTextView like detailsIdText, so tv_pay_method_text must also be that class in
     * the layout.
     */
    @NonNull
    public final AppTextView payMethodText;

    @NonNull
    public final TextView payMethodTitle;

    /**
     * Parameter order differs from field declaration order and follows the lookup order in bind.
     * Most parameters share the TextView type, so swapping two arguments in the bind call still
     * compiles but wires each field to the wrong view.
     */
    private DialogFundDetailBinding(
            @NonNull TintLinearLayout rootView,
            @NonNull ImageView closeImage,
            @NonNull ImageView translateStatusIcon,
            @NonNull LinearLayout depositRewardLayout,
            @NonNull LinearLayout detailsIdLayout,
            @NonNull LinearLayout payMethodLayout,
            @NonNull LinearLayout translateLayout,
            @NonNull TextView depositRewardText,
            @NonNull TextView depositTimeText,
            @NonNull TextView detailNameText,
            @NonNull TextView detailNotesText,
            @NonNull AppTextView detailsIdText,
            @NonNull TextView detailsIdTitle,
            @NonNull TextView depositRewardLabel,
            @NonNull TextView depositTimeLabel,
            @NonNull TextView moneyLabel,
            @NonNull TextView statusLabel,
            @NonNull TextView moneyAmount,
            @NonNull TextView moreTranslateText,
            @NonNull TextView notesText,
            @NonNull AppTextView payMethodText,
            @NonNull TextView payMethodTitle,
            @NonNull TextView statusDesc
    ) {
        this.root = rootView;
        this.closeImage = closeImage;
        this.translateStatusIcon = translateStatusIcon;
        this.depositRewardLayout = depositRewardLayout;
        this.detailsIdLayout = detailsIdLayout;
        this.payMethodLayout = payMethodLayout;
        this.translateLayout = translateLayout;
        this.depositRewardText = depositRewardText;
        this.depositTimeText = depositTimeText;
        this.detailNameText = detailNameText;
        this.detailNotesText = detailNotesText;
        this.detailsIdText = detailsIdText;
        this.detailsIdTitle = detailsIdTitle;
        this.depositRewardLabel = depositRewardLabel;
        this.depositTimeLabel = depositTimeLabel;
        this.moneyLabel = moneyLabel;
        this.statusLabel = statusLabel;
        this.moneyAmount = moneyAmount;
        this.moreTranslateText = moreTranslateText;
        this.notesText = notesText;
        this.payMethodText = payMethodText;
        this.payMethodTitle = payMethodTitle;
        this.statusDesc = statusDesc;
    }

    @NonNull
    public static DialogFundDetailBinding bind(@NonNull View view) {
        // Each block stores its ID in id before searching, so the message can show it through
        // getResourceName. The checks run one after another, so when several views are absent only
        // the first in this order is reported, starting with img_fund_detail_close.
        int id = R.id.img_fund_detail_close;
        ImageView closeImage = ViewBindings.findChildViewById(view, id);
        if(closeImage == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.iv_translate_status;
        ImageView translateStatusIcon = ViewBindings.findChildViewById(view, id);
        if(translateStatusIcon == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The ll_ layouts follow the two images. Adding a view means adding a block here, a field,
        // a constructor parameter and an argument in the matching position.
        id = R.id.ll_deposit_reward;
        LinearLayout depositRewardLayout  = ViewBindings.findChildViewById(view, id);
        if(depositRewardLayout == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_details_id;
        LinearLayout detailsIdLayout  = ViewBindings.findChildViewById(view, id);
        if(detailsIdLayout == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_pay_method;
        LinearLayout payMethodLayout  = ViewBindings.findChildViewById(view, id);
        if(payMethodLayout == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_translate;
        LinearLayout translateLayout  = ViewBindings.findChildViewById(view, id);
        if(translateLayout == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // From here every ID starts with tv_. A view found under one of these IDs that is not a
        // TextView raises ClassCastException on assignment instead of the "Missing required view"
        // exception.
        id = R.id.tv_deposit_reward;
        TextView depositRewardText = ViewBindings.findChildViewById(view, id);
        if(depositRewardText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_deposit_time;
        TextView depositTimeText = ViewBindings.findChildViewById(view, id);
        if(depositTimeText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_detail_name;
        TextView detailNameText = ViewBindings.findChildViewById(view, id);
        if(detailNameText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_detail_notes;
        TextView detailNotesText = ViewBindings.findChildViewById(view, id);
        if(detailNotesText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The declared local type decides the cast, so this lookup requires an AppTextView rather
        // than any TextView.
        id = R.id.tv_details_id_text;
        AppTextView detailsIdText = ViewBindings.findChildViewById(view, id);
        if(detailsIdText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_details_id_title;
        TextView detailsIdTitle = ViewBindings.findChildViewById(view, id);
        if(detailsIdTitle == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The four label lookups run in the order deposit reward, deposit time, money, status; a
        // failure at any of them stops the remaining text view lookups.
        id = R.id.tv_label_deposit_reward;
        TextView depositRewardLabel = ViewBindings.findChildViewById(view, id);
        if(depositRewardLabel == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_label_deposit_time;
        TextView depositTimeLabel = ViewBindings.findChildViewById(view, id);
        if(depositTimeLabel == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_label_money;
        TextView moneyLabel = ViewBindings.findChildViewById(view, id);
        if(moneyLabel == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_label_status;
        TextView statusLabel = ViewBindings.findChildViewById(view, id);
        if(statusLabel == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_money_amount;
        TextView moneyAmount = ViewBindings.findChildViewById(view, id);
        if(moneyAmount == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_more_translate;
        TextView moreTranslateText = ViewBindings.findChildViewById(view, id);
        if(moreTranslateText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_notes_text;
        TextView notesText = ViewBindings.findChildViewById(view, id);
        if(notesText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_pay_method_text;
        AppTextView payMethodText = ViewBindings.findChildViewById(view, id);
        if(payMethodText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_pay_method_title;
        TextView payMethodTitle = ViewBindings.findChildViewById(view, id);
        if(payMethodTitle == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // This is the last required view; getting past this check means all twenty-two children
        // were found.
        id = R.id.tv_status_desc;
        TextView statusDesc = ViewBindings.findChildViewById(view, id);
        if(statusDesc == null){
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast happens only after every child lookup has succeeded, so a root of the
        // wrong type surfaces as ClassCastException rather than a missing-view message. The
        // arguments must match the constructor's parameter order one for one.
        return new DialogFundDetailBinding((TintLinearLayout) view,closeImage,translateStatusIcon,depositRewardLayout,detailsIdLayout,payMethodLayout,translateLayout,depositRewardText,depositTimeText,detailNameText,detailNotesText,detailsIdText,detailsIdTitle,depositRewardLabel,depositTimeLabel,moneyLabel,statusLabel,moneyAmount,moreTranslateText,notesText,payMethodText,payMethodTitle,statusDesc);
    }

    @NonNull
    public static DialogFundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the layout's own root as the value
        // passed to bind, while parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_fund_detail, parent, false);
        if (attachToParent) {
            // addView is called on parent here, so a non-null parent is required whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout parameters from the XML are not resolved
        // against any container and the view stays unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public TintLinearLayout getRoot() {
        return root;
    }
}

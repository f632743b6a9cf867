/*
 * Holds typed references to the arrow, layouts and texts of the dialog_market_guide layout, whose
 * root must be a TintLinearLayout. Both inflate overloads create the tree and hand its root to
 * bind. bind searches for nine child ids in a fixed order. Once all are found it casts the root
 * and returns the binding. Otherwise it throws a NullPointerException whose message names the id
 * that failed first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class MarketGuideBinding implements ViewBinding {
    @NonNull
    private final TintLinearLayout root;

    @NonNull
    public final ImageView popArrow;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final RelativeLayout buttonPopLayout;

    /**
     * Comes from the text_cancle id in the layout; that spelling has to stay as it is, or the
     * lookup in bind will fail.
     */
    @NonNull
    public final TextView cancelText;

    /**
     * Typed as AppTextView, so the view declared for text_submit in the layout must be that type
     * or a subclass.
     */
    @NonNull
    public final AppTextView submitText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView contentSubText;

    @NonNull
    public final TextView titleText;

    /**
     * Each parameter lands in the field at the same position, and bind passes views in the same
     * order it looks them up.
     */
    private MarketGuideBinding(@NonNull TintLinearLayout rootView,
                               @NonNull ImageView ivPopArrow,
                               @NonNull LinearLayout llBottom,
                               @NonNull LinearLayout llMiddle,
                               @NonNull RelativeLayout rlButtonPop,
                               @NonNull TextView cancle,
                               @NonNull AppTextView submit,
                               @NonNull TextView tvContent, @NonNull TextView contentSub,
                               @NonNull TextView tvTitle) {
        root = rootView;
        popArrow = ivPopArrow;
        bottomLayout = llBottom;
        middleLayout = llMiddle;
        buttonPopLayout = rlButtonPop;
        cancelText = cancle;
        submitText = submit;
        contentText = tvContent;
        contentSubText = contentSub;
        titleText = tvTitle;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MarketGuideBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // The lookup order fixes which id the error reports. If ll_middle and tv_title are both
        // missing, ll_middle is the one named.
        missingId: {
            id = R.id.iv_pop_arrow;
            ImageView ivPopArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPopArrow == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
            if (llMiddle == null) {
                break missingId;
            }

            id = R.id.rl_button_pop;
            RelativeLayout rlButtonPop = ViewBindings.findChildViewById(rootView, id);
            if (rlButtonPop == null) {
                break missingId;
            }

            // The constant R.id.text_cancle is tied to the id in the layout resource, so renaming
            // either side breaks the lookup.
            id = R.id.text_cancle;
            TextView textCancle = ViewBindings.findChildViewById(rootView, id);
            if (textCancle == null) {
                break missingId;
            }

            id = R.id.text_submit;
            AppTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textSubmit == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_sub;
            TextView tvContentSub = ViewBindings.findChildViewById(rootView, id);
            if (tvContentSub == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes after every lookup. A wrong root type with all children present
            // fails here with ClassCastException.
            return new MarketGuideBinding((TintLinearLayout) rootView, ivPopArrow, llBottom,
                    llMiddle, rlButtonPop, textCancle, textSubmit, tvContent, tvContentSub,
                    tvTitle);
        }
        // Only reached by a break; id is the last one tried, turned into its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MarketGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root is not attached anywhere, and the caller has to
        // place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketGuideBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attach is false here so that inflate returns the new root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_market_guide, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

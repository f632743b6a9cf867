/*
 * Binds the item_close_account_question layout: its LinearLayout root plus an image, an inner
 * layout and a text view, all required. inflate creates the root and hands it to bind. bind either
 * returns an instance whose fields never change or throws a NullPointerException naming the first
 * missing id.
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

import com.brilaria.trade211.R;

public final class CloseAccountQuestionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so any other root type
     * throws ClassCastException just before construction.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView questionIcon;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView questionNameText;

    private CloseAccountQuestionBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView questionIcon, @NonNull LinearLayout itemLayout,
            @NonNull TextView questionNameText) {
        this.rootLayout = rootLayout;
        this.questionIcon = questionIcon;
        this.itemLayout = itemLayout;
        this.questionNameText = questionNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static CloseAccountQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent only lends layout params; addView attaches the root
     * when asked, which requires a non-null parent.
     */
    @NonNull
    public static CloseAccountQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_close_account_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order iv_question, ll_item_question, tv_question_name. The first one that
     * returns null breaks out of the block with id still set to it, so only that view is reported
     * even when later ones are also missing.
     */
    @NonNull
    public static CloseAccountQuestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_question;
            ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
            if (questionIcon == null) {
                break missingId;
            }

            id = R.id.ll_item_question;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.tv_question_name;
            TextView questionNameText = ViewBindings.findChildViewById(rootView, id);
            if (questionNameText == null) {
                break missingId;
            }

            return new CloseAccountQuestionBinding((LinearLayout) rootView, questionIcon,
                    itemLayout, questionNameText);
        }
        // Reached only through a break; the id's full resource name becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the close icon, confirm text, content and title of the
 * dialog_product_closed_guide layout, whose root must be a TintLinearLayout. Both inflate
 * overloads create the tree and pass its root to bind. bind checks four child ids in order and
 * returns the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class ProductClosedGuideBinding implements ViewBinding {
    @NonNull
    private final TintLinearLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final AppTextView confirmText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private ProductClosedGuideBinding(@NonNull TintLinearLayout rootView,
                                      @NonNull ImageView ivClose,
                                      @NonNull AppTextView confirm, @NonNull TextView tvContent,
                                      @NonNull TextView tvTitle) {
        root = rootView;
        closeIcon = ivClose;
        confirmText = confirm;
        contentText = tvContent;
        titleText = tvTitle;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProductClosedGuideBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // With text_confirm and tv_content both missing, the loop stops at text_confirm, so only
        // that id appears in the error.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The layout must declare this view as AppTextView or a subclass; findChildViewById's
            // unchecked result would otherwise fail with ClassCastException at this assignment.
            id = R.id.text_confirm;
            AppTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
            if (textConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to TintLinearLayout happens only after all four children are found, so a
            // missing child is reported before a wrong root type.
            return new ProductClosedGuideBinding((TintLinearLayout) rootView, ivClose, textConfirm,
                    tvContent, tvTitle);
        }
        // id keeps the value of the lookup that failed, and getResourceName gives its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductClosedGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductClosedGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Parent, when given, only shapes the root's layout params. Attach is false so that bind
        // gets the inflated root.
        View root = inflater.inflate(R.layout.dialog_product_closed_guide, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

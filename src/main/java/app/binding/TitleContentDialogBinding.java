/*
 * Holds typed references to the four required child views of the app_dialog_new_show_titlecontent
 * layout, whose root is a TintLinearLayout. Inflating creates the layout and hands its root to
 * bind. bind looks up each child in a fixed order and either returns a fully set binding or throws
 * naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

/**
 * 标题正文按钮对话框
 */
public final class TitleContentDialogBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to TintLinearLayout, so another root class
     * throws ClassCastException.
     */
    @NonNull
    private final TintLinearLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AppTextView textConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private TitleContentDialogBinding(@NonNull TintLinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull AppTextView textConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.textConfirm = textConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout without a parent, so it stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleContentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true it must be
        // non-null or addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.app_dialog_new_show_titlecontent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleContentDialogBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves it at the first missing view's ID,
        // and the remaining views are not checked.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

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

            // Reached only after all four lookups returned non-null views.
            return new TitleContentDialogBinding((TintLinearLayout) rootView, ivClose,
                    textConfirm, tvContent, tvTitle);
        }
        // For example, if iv_close and text_confirm exist but tv_content does not, id is
        // R.id.tv_content and the message ends with its package:id/tv_content name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

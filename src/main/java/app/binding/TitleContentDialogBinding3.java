/*
 * Binds the app_dialog_show_titlecontent layout, rooted in a TintLinearLayout, to its positive
 * button, content text and title text. inflate creates the tree and hands its root to bind. bind
 * finds the three children by id and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class TitleContentDialogBinding3 implements ViewBinding {
    @NonNull
    private final TintLinearLayout rootView;

    @NonNull
    public final AppButton positiveButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, with all three views already checked non-null.
     */
    private TitleContentDialogBinding3(@NonNull TintLinearLayout rootView, @NonNull AppButton btnPos,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.positiveButton = btnPos;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleContentDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleContentDialogBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root; the manual addView below then
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.app_dialog_show_titlecontent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleContentDialogBinding3 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Lookups run in the order btnPos, tv_content, tv_title; a break leaves id at the one that
        // failed.
        missingId: {
            id = R.id.btnPos;
            AppButton btnPos = ViewUtils.findViewByIdRecursive(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a TintLinearLayout root; otherwise a ClassCastException is thrown
            // after the lookups pass.
            return new TitleContentDialogBinding3((TintLinearLayout) rootView, btnPos, tvContent, tvTitle);
        }
        // For example, a layout without tv_content reaches here with id at R.id.tv_content, and
        // the message ends in :id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds layout app_dialog_show_politically_ins, which has a TintRelativeLayout root, to a button
 * and four text views held in final fields. Both inflate overloads inflate the layout and delegate
 * to bind. bind looks up each child by id and either builds the binding or throws with the
 * resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintRelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class PoliticallyDialogBinding implements ViewBinding {
    @NonNull
    private final TintRelativeLayout root;

    @NonNull
    public final AppButton positiveButton;

    @NonNull
    public final TextView content1Text;

    @NonNull
    public final TextView content2Text;

    @NonNull
    public final TextView content3Text;

    @NonNull
    public final TextView titleText;

    /**
     * bind calls this only when all five lookups have returned non-null.
     */
    private PoliticallyDialogBinding(@NonNull TintRelativeLayout rootView, @NonNull AppButton btnPos,
            @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.positiveButton = btnPos;
        this.content1Text = tvContent1;
        this.content2Text = tvContent2;
        this.content3Text = tvContent3;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public TintRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PoliticallyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoliticallyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens separately below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.app_dialog_show_politically_ins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoliticallyDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The label block works as an early exit. Any null result breaks out with id still set to
        // the failed lookup, and the throw below uses it.
        missingId: {
            id = R.id.btnPos;
            AppButton btnPos = ViewUtils.findViewByIdRecursive(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView tvContent3 = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException is raised here if the root is not a TintRelativeLayout.
            return new PoliticallyDialogBinding((TintRelativeLayout) rootView, btnPos, tvContent1, tvContent2,
                    tvContent3, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form; for a missing
        // tv_content2 the message would end in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

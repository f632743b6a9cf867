/*
 * Binds the app_dialog_show_usa_ins layout, whose root is a TintRelativeLayout holding an
 * AppButton, a title and eight numbered content text views. Callers inflate through either
 * overload, which passes the view to bind. bind looks up all ten children in a fixed order and
 * builds the binding only when every one exists; otherwise it throws NullPointerException naming
 * the first absent ID. The fields are final and set once, so they keep pointing at the views found
 * at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class AppDialogShowUsaInsBinding implements ViewBinding {
    /**
     * Typed as TintRelativeLayout, so getRoot returns that type, and the cast in bind fails if the
     * layout root is anything else.
     */
    @NonNull
    private final TintRelativeLayout root;

    @NonNull
    public final AppButton btnPos;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContent4;

    @NonNull
    public final TextView tvContent5;

    @NonNull
    public final TextView tvContent6;

    @NonNull
    public final TextView tvContent7;

    @NonNull
    public final TextView tvContent8;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private AppDialogShowUsaInsBinding(@NonNull TintRelativeLayout rootView,
            @NonNull AppButton btnPos, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
            @NonNull TextView tvContent3, @NonNull TextView tvContent4,
            @NonNull TextView tvContent5, @NonNull TextView tvContent6,
            @NonNull TextView tvContent7, @NonNull TextView tvContent8,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnPos = btnPos;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContent6 = tvContent6;
        this.tvContent7 = tvContent7;
        this.tvContent8 = tvContent8;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TintRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppDialogShowUsaInsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogShowUsaInsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind runs on the new root itself; a given parent
        // still sets the type of the layout params.
        View root = inflater.inflate(R.layout.app_dialog_show_usa_ins, parent, false);
        // Attaches by hand; this needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogShowUsaInsBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, after a break, it holds the ID that came back
        // null.
        int id;
        missingId: {
            // R.id.btnPos is named in camel case, unlike the other IDs, so an error for this view
            // reports btnPos as written.
            id = R.id.btnPos;
            // Declared as AppButton, so the child with this ID must be that class or a subclass,
            // or this assignment throws ClassCastException.
            AppButton btnPos = ViewBindings.findChildViewById(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_content4;
            TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent4 == null) {
                break missingId;
            }

            id = R.id.tv_content5;
            TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent5 == null) {
                break missingId;
            }

            id = R.id.tv_content6;
            TextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent6 == null) {
                break missingId;
            }

            id = R.id.tv_content7;
            TextView tvContent7 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent7 == null) {
                break missingId;
            }

            // The eight content views are checked in number order; if tv_content3 and tv_content7
            // are both missing, only tv_content3 is reported.
            id = R.id.tv_content8;
            TextView tvContent8 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent8 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AppDialogShowUsaInsBinding((TintRelativeLayout) rootView, btnPos, tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvContent6, tvContent7, tvContent8, tvTitle);
        }
        // Reached only through a break; getResourceName turns the stored int into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

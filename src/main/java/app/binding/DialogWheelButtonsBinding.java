/*
 * Binds the dlg_title_wheel_btn layout: a title, a WheelView, and a row holding cancel and submit
 * AppButtons, all under a RelativeLayout root. inflate creates the tree and passes its root to
 * bind. bind fetches five ids in order and throws a NullPointerException naming the first id not
 * found. The returned object keeps final, non-null references to those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.module.me.view.WheelView;
import com.brilaria.trade211.R;

public final class DialogWheelButtonsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppButton btnCancel;

    @NonNull
    public final AppButton btnSubmit;

    @NonNull
    public final LinearLayout llBtn;

    /**
     * contentList is filled from the id ll_content_list, so that is the name to search for in the
     * layout.
     */
    @NonNull
    public final WheelView contentList;

    @NonNull
    public final TextView tvTitle;

    private DialogWheelButtonsBinding(@NonNull RelativeLayout rootView, @NonNull AppButton btnCancel,
            @NonNull AppButton btnSubmit, @NonNull LinearLayout llBtn, @NonNull WheelView contentList,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.llBtn = llBtn;
        this.contentList = contentList;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the RelativeLayout root with its concrete type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order btn_cancel, btn_submit, ll_btn, ll_content_list, tv_title. For
     * example, if ll_btn is absent, the exception names ll_btn and the last two ids are never
     * searched.
     */
    @NonNull
    public static DialogWheelButtonsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_content_list;
            WheelView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogWheelButtonsBinding((RelativeLayout) rootView, btnCancel, btnSubmit, llBtn,
                    contentList, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogWheelButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWheelButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams during inflation. When attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dlg_title_wheel_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the funds_act_souce_select layout, holding a delete button, a submit view, a frame for
 * content and a handle line under a LinearLayout root. Either inflate overload hands the root to
 * bind. bind returns an instance only when all four children are found and throws a
 * NullPointerException naming the first missing id otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class SourceSelectBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Declared as AppButton, so a btn_delete view of another class throws ClassCastException when
     * bind assigns it.
     */
    @NonNull
    public final AppButton deleteButton;

    /**
     * Declared as AppCompatTextView, so bind requires the btn_submit view to be one; it is not
     * typed as a button.
     */
    @NonNull
    public final AppCompatTextView submitButton;

    @NonNull
    public final FrameLayout fundsContent;

    /**
     * Declared as plain View, so any class of view with id view_handle_line is accepted.
     */
    @NonNull
    public final View handleLine;

    private SourceSelectBinding(@NonNull LinearLayout rootLayout, @NonNull AppButton deleteButton,
            @NonNull AppCompatTextView submitButton, @NonNull FrameLayout fundsContent,
            @NonNull View handleLine) {
        this.rootLayout = rootLayout;
        this.deleteButton = deleteButton;
        this.submitButton = submitButton;
        this.fundsContent = fundsContent;
        this.handleLine = handleLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and false, leaving the root detached and without parent layout params.
     */
    @NonNull
    public static SourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false during inflation, so the parent only provides layout params; addView
     * attaches the root when asked, which needs a non-null parent.
     */
    @NonNull
    public static SourceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.funds_act_souce_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is btn_delete, btn_submit, fl_funds_content, view_handle_line. The first null result
     * breaks out with id set to it. If btn_submit is missing, the message names btn_submit and
     * fl_funds_content is never searched.
     */
    @NonNull
    public static SourceSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_delete;
            AppButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.fl_funds_content;
            FrameLayout fundsContent = ViewBindings.findChildViewById(rootView, id);
            if (fundsContent == null) {
                break missingId;
            }

            id = R.id.view_handle_line;
            View handleLine = ViewBindings.findChildViewById(rootView, id);
            if (handleLine == null) {
                break missingId;
            }

            return new SourceSelectBinding((LinearLayout) rootView, deleteButton, submitButton,
                    fundsContent, handleLine);
        }
        // Reached only through a break; the failing id is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the cancel and commit buttons and a divider line of a bottom bar whose layout is inflated
 * straight into a caller-supplied parent. Unlike the item bindings, inflate attaches the content
 * to parent and then binds against parent itself, so the root is the parent view; bind checks
 * three IDs in order and throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; via inflate this is the parent ViewGroup, not a view
     * created by this layout.
     */
    @NonNull
    private final View rootView;

    /**
     * 取消按钮*
     */
    @NonNull
    public final AppButton btnCancel;
    /**
     * 提交按钮*
     */
    @NonNull
    public final AppButton btnCommit;
    @NonNull
    public final View viewLine;

    private DialogBottomBinding(@NonNull View rootView, @NonNull AppButton btnCancel,
            @NonNull AppButton btnCommit, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCommit = btnCommit;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomBinding bind(@NonNull View view) {
        int id;

        // Lookups go btn_cancel, btn_commit, view_line, and id names the first one missing.
        id = R.id.btn_cancel;
        AppButton btn_cancel = ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btn_cancel != null) {
            id = R.id.btn_commit;
            AppButton btn_commit = ViewBindings.findChildViewById(view, R.id.btn_commit);
            if (btn_commit != null) {
                id = R.id.view_line;
                View view_line = ViewBindings.findChildViewById(view, R.id.view_line);
                if (view_line != null) {
                    return new DialogBottomBinding(view,
                            btn_cancel,
                            btn_commit,
                            view_line);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with a NullPointerException whose message is "parent", before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, which is why bind is
        // given parent rather than the returned view.
        inflater.inflate(R.layout.include_dlg_bottom2, parent);
        return bind(parent);
    }
}

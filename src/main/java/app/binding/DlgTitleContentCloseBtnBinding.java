/*
 * Binds the dlg_title_content_close_btn layout, whose root is a TintRelativeLayout, together with
 * its six required children. inflate creates the tree and passes it to bind. bind finds each child
 * in order and throws a NullPointerException naming the first id it cannot find. The root is
 * stored both as the private rootView behind getRoot and as the public rlRoot, which are the same
 * object.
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
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class DlgTitleContentCloseBtnBinding
implements ViewBinding {
    /**
     * Holds the root for getRoot; identical to rlRoot.
     */
    @NonNull
    private final TintRelativeLayout rootView;
    @NonNull
    public final ImageView ivClose;
    /**
     * Not a child lookup: bind fills it by casting the root view, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final TintRelativeLayout rlRoot;
    @NonNull
    public final AppTextView textCancel;
    @NonNull
    public final AppTextView textConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTemp;

    /**
     * id names the lookup in progress, so a missing view is reported by its own resource name.
     */
    @NonNull
    public static DlgTitleContentCloseBtnBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            // The root is cast right after iv_close is found and before the other lookups. A root
            // of another type therefore throws ClassCastException as soon as iv_close exists, even
            // if later children are missing.
            TintRelativeLayout rlRoot = (TintRelativeLayout)view;
            id = R.id.text_cancel;
            AppTextView textCancel = ViewBindings.findChildViewById(view, R.id.text_cancel);
            if (textCancel != null) {
                id = R.id.text_confirm;
                AppTextView textConfirm = ViewBindings.findChildViewById(view, R.id.text_confirm);
                if (textConfirm != null) {
                    id = R.id.tv_content;
                    TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (tvContent != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            id = R.id.view_temp;
                            View viewTemp = ViewBindings.findChildViewById(view, R.id.view_temp);
                            if (viewTemp != null) {
                                // rlRoot is passed twice, once for rootView and once for the
                                // rlRoot field.
                                return new DlgTitleContentCloseBtnBinding(rlRoot, ivClose, rlRoot, textCancel, textConfirm, tvContent, tvTitle, viewTemp);
                            }
                        }
                    }
                }
            }
        }
        // Example: if text_confirm is absent, id holds R.id.text_confirm, and the message ends
        // with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DlgTitleContentCloseBtnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; attaching is done
        // separately.
        View view = layoutInflater.inflate(R.layout.dlg_title_content_close_btn, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(view);
        }
        return DlgTitleContentCloseBtnBinding.bind(view);
    }

    @NonNull
    public static DlgTitleContentCloseBtnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DlgTitleContentCloseBtnBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public TintRelativeLayout getRoot() {
        return this.rootView;
    }

    private DlgTitleContentCloseBtnBinding(@NonNull TintRelativeLayout rootView, @NonNull ImageView ivClose, @NonNull TintRelativeLayout rlRoot, @NonNull AppTextView textCancel, @NonNull AppTextView textConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewTemp) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlRoot = rlRoot;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewTemp = viewTemp;
    }
}

/*
 * Binds the dialog_not_recharge_tip layout's LinearLayout root and its four required children to
 * final fields. inflate builds the tree and calls bind, which finds each child in a fixed order
 * and throws a NullPointerException naming the first missing id.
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

public final class DialogNotRechargeTipBinding
implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvTitle;

    /**
     * The lookups nest, so a failure stops the chain. The root is cast to LinearLayout only after
     * all four children are found, so a root of another type throws ClassCastException only at
     * that point.
     */
    @NonNull
    public static DialogNotRechargeTipBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
            if (tvContent != null) {
                id = R.id.tv_deposit;
                TextView tvDeposit = ViewBindings.findChildViewById(view, R.id.tv_deposit);
                if (tvDeposit != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        // Reached only with all four children non-null, so every public field
                        // keeps its @NonNull promise.
                        return new DialogNotRechargeTipBinding((LinearLayout)view, ivClose, tvContent, tvDeposit, tvTitle);
                    }
                }
            }
        }
        // Example: with iv_close and tv_content present but tv_deposit absent, id holds
        // R.id.tv_deposit here and the message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogNotRechargeTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; attaching, if asked
        // for, follows.
        View view = layoutInflater.inflate(R.layout.dialog_not_recharge_tip, viewGroup, false);
        if (attachToParent) {
            // attachToParent true needs a non-null viewGroup; the one-argument overload always
            // passes null with false.
            viewGroup.addView(view);
        }
        return DialogNotRechargeTipBinding.bind(view);
    }

    @NonNull
    public static DialogNotRechargeTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogNotRechargeTipBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private DialogNotRechargeTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvDeposit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvDeposit = tvDeposit;
        this.tvTitle = tvTitle;
    }
}

/*
 * Holds typed references to the views of the adapter_level_notify_item layout, so item code can
 * reach them without repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. Callers may also hand an already inflated root straight to bind. bind finds each
 * of the five required child views by ID and constructs the holder, or throws if any is absent.
 * Every field is set once in the private constructor and is final afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * 等级通知列表项
 */
public final class LevelNotifyItemBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to RelativeLayout, so a root of any other
     * class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RCRelativeLayout rltConfirm;

    @NonNull
    public final RelativeLayout rltContent;

    @NonNull
    public final AppTextView tvConfirm;

    @NonNull
    public final TextView tvItemText;

    @NonNull
    public final TextView tvItemTitle;

    private LevelNotifyItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RCRelativeLayout rltConfirm, @NonNull RelativeLayout rltContent,
            @NonNull AppTextView tvConfirm, @NonNull TextView tvItemText,
            @NonNull TextView tvItemTitle) {
        this.root = rootView;
        this.rltConfirm = rltConfirm;
        this.rltContent = rltContent;
        this.tvConfirm = tvConfirm;
        this.tvItemText = tvItemText;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LevelNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params that fit it; attaching
        // is done by hand below, so bind receives the inflated root rather than the parent. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.adapter_level_notify_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelNotifyItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it still holds the ID of the first
        // missing view in this fixed order.
        missingId: {
            id = R.id.rlt_confirm;
            RCRelativeLayout rltConfirm = ViewBindings.findChildViewById(rootView, id);
            if (rltConfirm == null) {
                break missingId;
            }

            id = R.id.rlt_content;
            RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
            if (rltContent == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_item_text;
            TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemText == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            return new LevelNotifyItemBinding((RelativeLayout) rootView, rltConfirm, rltContent,
                    tvConfirm, tvItemText, tvItemTitle);
        }
        // For example, if rlt_confirm and rlt_content are found but tv_confirm is not, id equals
        // R.id.tv_confirm here and getResourceName turns it into its readable
        // package:id/tv_confirm form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

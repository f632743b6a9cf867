/*
 * Holds typed references to the close icon, confirm text and title of the
 * dialog_card_recharge_retention layout, whose root must be a RelativeLayout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id and then
 * either returns a binding over all three views or throws, naming the first id it could not find.
 * Callers read the public fields after either path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CardRechargeRetentionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final AppTextView confirm;

    @NonNull
    public final TextView title;

    private CardRechargeRetentionBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView ivClose, @NonNull AppTextView tvConfirm,
                                         @NonNull TextView tvTitle) {
        root = rootView;
        closeIcon = ivClose;
        confirm = tvConfirm;
        title = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardRechargeRetentionBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Ids are checked in a fixed order. If both tv_confirm and tv_title are absent, the error
        // names tv_confirm, because that lookup is reached first.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // all three children were found.
            return new CardRechargeRetentionBinding((RelativeLayout) rootView, ivClose, tvConfirm,
                    tvTitle);
        }
        // Reached only through a break, so id holds the failed lookup; getResourceName renders it
        // in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardRechargeRetentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRechargeRetentionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Parent is passed so the layout root gets layout params that suit it. Attaching is done
        // by hand below, so that bind receives the inflated root and not the parent, which inflate
        // returns when it attaches.
        View root = inflater.inflate(R.layout.dialog_card_recharge_retention, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

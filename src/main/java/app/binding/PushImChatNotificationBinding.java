/*
 * Binds an inflated layout_push_im_chat_notification tree. It holds the etContent and ivName text
 * views, the ivLogo image, the rltReply layout, and the tvDate and tvReply text views. bind finds
 * these six child ids in order and throws, naming the first one not found, and it also exposes the
 * root view as container. inflate and inflateWithParent inflate the layout and pass its root to
 * bind.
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

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Generated view binding for layout "layout_push_im_chat_notification.xml".
 */
public final class PushImChatNotificationBinding implements ViewBinding {
    @NonNull
    private final RCRelativeLayout root;

    @NonNull
    public final TextView etContent;

    @NonNull
    public final RoundImageView ivLogo;

    @NonNull
    public final TextView ivName;

    @NonNull
    public final RCRelativeLayout rltReply;

    /**
     * This is the same object as root, because bind fills it with the cast rootView, not a child
     * lookup.
     */
    @NonNull
    public final RCRelativeLayout container;

    @NonNull
    public final AppTextView tvDate;

    @NonNull
    public final AppTextView tvReply;

    /**
     * rootView_ fills root and rootView fills container. bind passes the same view for both, so
     * the two fields always refer to one object.
     */
    private PushImChatNotificationBinding(@NonNull RCRelativeLayout rootView_,
            @NonNull TextView etContent, @NonNull RoundImageView ivLogo, @NonNull TextView ivName,
            @NonNull RCRelativeLayout rltReply, @NonNull RCRelativeLayout rootView,
            @NonNull AppTextView tvDate, @NonNull AppTextView tvReply) {
        this.root = rootView_;
        this.etContent = etContent;
        this.ivLogo = ivLogo;
        this.ivName = ivName;
        this.rltReply = rltReply;
        this.container = rootView;
        this.tvDate = tvDate;
        this.tvReply = tvReply;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PushImChatNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.et_content;
            TextView etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.iv_logo;
            RoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.iv_name;
            TextView ivName = ViewBindings.findChildViewById(rootView, id);
            if (ivName == null) {
                break missingId;
            }
            id = R.id.rlt_reply;
            RCRelativeLayout rltReply = ViewBindings.findChildViewById(rootView, id);
            if (rltReply == null) {
                break missingId;
            }
            // The root is taken as container without a lookup. A root that is not an
            // RCRelativeLayout throws ClassCastException here, before tv_date is searched.
            RCRelativeLayout container = (RCRelativeLayout) rootView;
            // If the four earlier lookups succeed but tv_date is absent, id holds R.id.tv_date at
            // the break and the message names tv_date.
            id = R.id.tv_date;
            AppTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_reply;
            AppTextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }
            return new PushImChatNotificationBinding((RCRelativeLayout) rootView, etContent, ivLogo,
                    ivName, rltReply, container, tvDate, tvReply);
        }
        // Reached only by break. getResourceName converts the failing id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PushImChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PushImChatNotificationBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root even when there is a parent. The parent
        // only provides layout params.
        View view = inflater.inflate(R.layout.layout_push_im_chat_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

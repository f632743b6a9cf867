/*
 * Binds the item_open_im_reply_layout layout, rooted at a LinearLayout, to an image view and two
 * text views. The inflate overloads build the tree and pass it to bind. bind resolves three ids in
 * order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class OpenImReplyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivOpenReplyImg;

    @NonNull
    public final TextView tvOpenReplyMessage;

    @NonNull
    public final TextView tvOpenReplyName;

    /**
     * Private, so instances come only from bind, with each view already checked non-null.
     */
    private OpenImReplyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpenReplyImg,
            @NonNull TextView tvOpenReplyMessage, @NonNull TextView tvOpenReplyName) {
        this.rootView = rootView;
        this.ivOpenReplyImg = ivOpenReplyImg;
        this.tvOpenReplyMessage = tvOpenReplyMessage;
        this.tvOpenReplyName = tvOpenReplyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenImReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenImReplyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back; a non-null parent only supplies its
        // layout params, and adding happens below when attachToParent is true.
        View root = inflater.inflate(R.layout.item_open_im_reply_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenImReplyItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // If tv_open_reply_message is missing, the image view has been found, id equals
        // R.id.tv_open_reply_message at the break, and tv_open_reply_name is never looked up.
        missingId: {
            id = R.id.iv_open_reply_img;
            ImageView ivOpenReplyImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenReplyImg == null) {
                break missingId;
            }

            id = R.id.tv_open_reply_message;
            TextView tvOpenReplyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenReplyMessage == null) {
                break missingId;
            }

            id = R.id.tv_open_reply_name;
            TextView tvOpenReplyName = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenReplyName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new OpenImReplyItemBinding((LinearLayout) rootView, ivOpenReplyImg,
                    tvOpenReplyMessage, tvOpenReplyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

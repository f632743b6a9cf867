/*
 * Holds typed references to the 27 required child views of the
 * activity_open_im_dialog_chat_message layout, whose root is an RCRelativeLayout. Control always
 * ends in bind. The inflate overloads create the layout and pass its root on, and callers with an
 * inflated view call bind directly. bind looks up each child by ID in a fixed order inside one
 * labeled block. The first failed lookup jumps to a single error path that reports that view's
 * resource name, so a partly built binding is never returned. Once constructed, every public field
 * is final and non-null, so callers can read them in any order without checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintEditText;
import com.netease.nim.uikit.session.emoji.OpenImEmoticonPickerView;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * 聊天消息列表
 */
public final class OpenImChatMessageBinding2 implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot; bind casts the passed view to
     * RCRelativeLayout.
     */
    @NonNull
    private final RCRelativeLayout root;

    @NonNull
    public final ImageView btnOpenAdd;

    @NonNull
    public final ImageView buttonSendMessage;

    /**
     * Typed as TintEditText, so callers get that library type without casting.
     */
    @NonNull
    public final TintEditText editTextMessage;

    @NonNull
    public final ImageView emojiButton;

    /**
     * Typed as OpenImEmoticonPickerView; bind requires the view under emoticon_picker_view to be
     * of that class.
     */
    @NonNull
    public final OpenImEmoticonPickerView emoticonPickerView;

    @NonNull
    public final ImageView ivCloseChat;

    @NonNull
    public final ImageView ivCloseCommentHint;

    @NonNull
    public final ImageView ivReplyDel;

    @NonNull
    public final ImageView ivReplyPicture;

    @NonNull
    public final LinearLayout llBottomLayout;

    @NonNull
    public final ConstraintLayout llBubbleComment;

    @NonNull
    public final LinearLayout llEditMessage;

    @NonNull
    public final LinearLayout llMessagePicture;

    @NonNull
    public final LinearLayout llMessageText;

    @NonNull
    public final ConstraintLayout messageActivityBottomLayout;

    @NonNull
    public final RelativeLayout messageActivityLayout;

    /**
     * Typed as PullToRefreshRecyclerView rather than a plain RecyclerView, matching what the
     * lookup in bind assigns.
     */
    @NonNull
    public final PullToRefreshRecyclerView messageListView;

    @NonNull
    public final RelativeLayout rlCustomTimeLayout;

    @NonNull
    public final RelativeLayout rlReplyLayout;

    @NonNull
    public final RCRelativeLayout rltChatHead;

    @NonNull
    public final RCRelativeLayout rltCommentContent;

    /**
     * A plain androidx RecyclerView, distinct from the PullToRefreshRecyclerView held in
     * messageListView.
     */
    @NonNull
    public final RecyclerView rvOpenImAdd;

    @NonNull
    public final TextView tvChatCompleteTips;

    @NonNull
    public final TextView tvCustomTime;

    @NonNull
    public final TextView tvReplyMessage;

    @NonNull
    public final TextView tvReplyName;

    /**
     * Declared as plain View, so any view class under view_margin_seat satisfies bind.
     */
    @NonNull
    public final View viewMarginSeat;

    /**
     * Only bind calls this private constructor, and only after all 27 lookups succeeded, so each
     * field receives a non-null view.
     */
    private OpenImChatMessageBinding2(@NonNull RCRelativeLayout rootView,
            @NonNull ImageView btnOpenAdd, @NonNull ImageView buttonSendMessage,
            @NonNull TintEditText editTextMessage, @NonNull ImageView emojiButton,
            @NonNull OpenImEmoticonPickerView emoticonPickerView, @NonNull ImageView ivCloseChat,
            @NonNull ImageView ivCloseCommentHint, @NonNull ImageView ivReplyDel,
            @NonNull ImageView ivReplyPicture, @NonNull LinearLayout llBottomLayout,
            @NonNull ConstraintLayout llBubbleComment, @NonNull LinearLayout llEditMessage,
            @NonNull LinearLayout llMessagePicture, @NonNull LinearLayout llMessageText,
            @NonNull ConstraintLayout messageActivityBottomLayout,
            @NonNull RelativeLayout messageActivityLayout,
            @NonNull PullToRefreshRecyclerView messageListView,
            @NonNull RelativeLayout rlCustomTimeLayout, @NonNull RelativeLayout rlReplyLayout,
            @NonNull RCRelativeLayout rltChatHead, @NonNull RCRelativeLayout rltCommentContent,
            @NonNull RecyclerView rvOpenImAdd, @NonNull TextView tvChatCompleteTips,
            @NonNull TextView tvCustomTime, @NonNull TextView tvReplyMessage,
            @NonNull TextView tvReplyName, @NonNull View viewMarginSeat) {
        this.root = rootView;
        this.btnOpenAdd = btnOpenAdd;
        this.buttonSendMessage = buttonSendMessage;
        this.editTextMessage = editTextMessage;
        this.emojiButton = emojiButton;
        this.emoticonPickerView = emoticonPickerView;
        this.ivCloseChat = ivCloseChat;
        this.ivCloseCommentHint = ivCloseCommentHint;
        this.ivReplyDel = ivReplyDel;
        this.ivReplyPicture = ivReplyPicture;
        this.llBottomLayout = llBottomLayout;
        this.llBubbleComment = llBubbleComment;
        this.llEditMessage = llEditMessage;
        this.llMessagePicture = llMessagePicture;
        this.llMessageText = llMessageText;
        this.messageActivityBottomLayout = messageActivityBottomLayout;
        this.messageActivityLayout = messageActivityLayout;
        this.messageListView = messageListView;
        this.rlCustomTimeLayout = rlCustomTimeLayout;
        this.rlReplyLayout = rlReplyLayout;
        this.rltChatHead = rltChatHead;
        this.rltCommentContent = rltCommentContent;
        this.rvOpenImAdd = rvOpenImAdd;
        this.tvChatCompleteTips = tvChatCompleteTips;
        this.tvCustomTime = tvCustomTime;
        this.tvReplyMessage = tvReplyMessage;
        this.tvReplyName = tvReplyName;
        this.viewMarginSeat = viewMarginSeat;
    }

    /**
     * Overrides the ViewBinding method with a narrower return type, so callers get
     * RCRelativeLayout without casting.
     */
    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenImChatMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenImChatMessageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build fitting layout params; adding it by hand below keeps
        // the inflated root, not the parent, as the view passed to bind.
        View root = inflater.inflate(R.layout.activity_open_im_dialog_chat_message, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only if all 27 IDs resolve under rootView and rootView itself is an
     * RCRelativeLayout; otherwise it throws rather than returning a partial binding.
     */
    @NonNull
    public static OpenImChatMessageBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the ID of the first
        // view that was not found, and later IDs are never checked.
        missingId: {
            id = R.id.btn_open_add;
            ImageView btnOpenAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenAdd == null) {
                break missingId;
            }

            // R.id constant names follow the android:id values in the layout, so renaming an ID
            // there requires changing the matching line here.
            id = R.id.buttonSendMessage;
            ImageView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendMessage == null) {
                break missingId;
            }

            id = R.id.editTextMessage;
            TintEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.emoji_button;
            ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
            if (emojiButton == null) {
                break missingId;
            }

            id = R.id.emoticon_picker_view;
            // The lookup result is cast to the variable's type at this assignment; if the layout
            // holds a different class under this ID, a ClassCastException is thrown here instead
            // of the missing-view error.
            OpenImEmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
            if (emoticonPickerView == null) {
                break missingId;
            }

            id = R.id.iv_close_chat;
            ImageView ivCloseChat = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseChat == null) {
                break missingId;
            }

            id = R.id.iv_close_comment_hint;
            ImageView ivCloseCommentHint = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseCommentHint == null) {
                break missingId;
            }

            id = R.id.iv_reply_del;
            ImageView ivReplyDel = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyDel == null) {
                break missingId;
            }

            id = R.id.iv_reply_picture;
            ImageView ivReplyPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyPicture == null) {
                break missingId;
            }

            id = R.id.ll_bottom_layout;
            LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_bubble_comment;
            // Assigned to ConstraintLayout, so the view under ll_bubble_comment must be that class
            // or a subclass.
            ConstraintLayout llBubbleComment = ViewBindings.findChildViewById(rootView, id);
            if (llBubbleComment == null) {
                break missingId;
            }

            id = R.id.ll_edit_message;
            LinearLayout llEditMessage = ViewBindings.findChildViewById(rootView, id);
            if (llEditMessage == null) {
                break missingId;
            }

            id = R.id.ll_message_picture;
            LinearLayout llMessagePicture = ViewBindings.findChildViewById(rootView, id);
            if (llMessagePicture == null) {
                break missingId;
            }

            id = R.id.ll_message_text;
            LinearLayout llMessageText = ViewBindings.findChildViewById(rootView, id);
            if (llMessageText == null) {
                break missingId;
            }

            id = R.id.messageActivityBottomLayout;
            ConstraintLayout messageActivityBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageActivityBottomLayout == null) {
                break missingId;
            }

            id = R.id.messageActivityLayout;
            RelativeLayout messageActivityLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageActivityLayout == null) {
                break missingId;
            }

            id = R.id.messageListView;
            // A missing messageListView stops binding just like any other required view; none of
            // the 27 is optional.
            PullToRefreshRecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
            if (messageListView == null) {
                break missingId;
            }

            id = R.id.rl_custom_time_layout;
            RelativeLayout rlCustomTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomTimeLayout == null) {
                break missingId;
            }

            id = R.id.rl_reply_layout;
            RelativeLayout rlReplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlReplyLayout == null) {
                break missingId;
            }

            id = R.id.rlt_chat_head;
            RCRelativeLayout rltChatHead = ViewBindings.findChildViewById(rootView, id);
            if (rltChatHead == null) {
                break missingId;
            }

            id = R.id.rlt_comment_content;
            RCRelativeLayout rltCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (rltCommentContent == null) {
                break missingId;
            }

            id = R.id.rv_open_im_add;
            RecyclerView rvOpenImAdd = ViewBindings.findChildViewById(rootView, id);
            if (rvOpenImAdd == null) {
                break missingId;
            }

            id = R.id.tv_chat_complete_tips;
            TextView tvChatCompleteTips = ViewBindings.findChildViewById(rootView, id);
            if (tvChatCompleteTips == null) {
                break missingId;
            }

            id = R.id.tv_custom_time;
            TextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomTime == null) {
                break missingId;
            }

            id = R.id.tv_reply_message;
            TextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyMessage == null) {
                break missingId;
            }

            id = R.id.tv_reply_name;
            TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyName == null) {
                break missingId;
            }

            id = R.id.view_margin_seat;
            // Last lookup in the chain; because the variable is a plain View, only absence, never
            // type, can fail here.
            View viewMarginSeat = ViewBindings.findChildViewById(rootView, id);
            if (viewMarginSeat == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. Argument order must match the constructor's
            // parameter list; the compiler catches swaps only between differing types, so
            // exchanging two ImageView arguments would compile and bind the wrong views.
            return new OpenImChatMessageBinding2((RCRelativeLayout) rootView, btnOpenAdd,
                    buttonSendMessage, editTextMessage, emojiButton, emoticonPickerView,
                    ivCloseChat, ivCloseCommentHint, ivReplyDel, ivReplyPicture, llBottomLayout,
                    llBubbleComment, llEditMessage, llMessagePicture, llMessageText,
                    messageActivityBottomLayout, messageActivityLayout, messageListView,
                    rlCustomTimeLayout, rlReplyLayout, rltChatHead, rltCommentContent,
                    rvOpenImAdd, tvChatCompleteTips, tvCustomTime, tvReplyMessage, tvReplyName,
                    viewMarginSeat);
        }
        // For example, if the first 26 views exist but view_margin_seat does not, id holds
        // R.id.view_margin_seat and getResourceName yields its package:id/view_margin_seat name.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing-view failure ends here with one message format, whichever of the 27
        // lookups broke out.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

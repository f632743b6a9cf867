/*
 * Binds the activity_open_im_chat_message layout, a RelativeLayout screen, to typed fields. Its
 * children include a pull-to-refresh message list, a text input with send, emoji and add buttons,
 * an emoticon picker, reply, comment, time and consult panels, and two RecyclerViews. inflate
 * creates the tree and hands the root to bind. bind resolves each required child by id in one
 * chain, builds the binding only if none is missing, and otherwise throws naming the first absent
 * id. The root is exposed twice, through getRoot and through messageActivityLayout, and both refer
 * to one view.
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
import com.brilaria.fastxtrend.view.MyFrameLayout;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class OpenImChatMessageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   * messageActivityLayout points to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOpenAdd;

  @NonNull
  public final ImageView buttonSendMessage;

  /**
   * Typed TintEditText, so the element with id editTextMessage must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TintEditText editTextMessage;

  @NonNull
  public final ImageView emojiButton;

  /**
   * Held as the concrete picker type, so callers can use its own methods without a cast. The
   * layout must use this class for emoticon_picker_view.
   */
  @NonNull
  public final OpenImEmoticonPickerView emoticonPickerView;

  @NonNull
  public final MyFrameLayout flContent;

  @NonNull
  public final ImageView ivCloseCommentHint;

  @NonNull
  public final ImageView ivOrderConsultClose;

  @NonNull
  public final ImageView ivReplyDel;

  @NonNull
  public final ImageView ivReplyPicture;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * Declared as ConstraintLayout, so the element with id ll_bubble_comment must be a
   * ConstraintLayout or subclass. That declared type is what bind's assignment casts to.
   */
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

  /**
   * An alias of rootView: bind assigns it from the root by cast, not by id lookup, so it can never
   * be the missing view that bind reports.
   */
  @NonNull
  public final RelativeLayout messageActivityLayout;

  /**
   * A PullToRefreshRecyclerView rather than a plain RecyclerView; the layout must declare this
   * class for messageListView.
   */
  @NonNull
  public final PullToRefreshRecyclerView messageListView;

  @NonNull
  public final RelativeLayout rlCustomTimeLayout;

  /**
   * A LinearLayout, so the element with id rl_order_consult_layout must be one, and callers must
   * treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlOrderConsultLayout;

  @NonNull
  public final RelativeLayout rlReplyLayout;

  @NonNull
  public final RCRelativeLayout rltCommentContent;

  @NonNull
  public final RecyclerView rvOpenImAdd;

  @NonNull
  public final RecyclerView rvRechargeActivity;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvReplyName;

  /**
   * Typed as plain View, so any element with id view_margin_seat satisfies bind. Only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View viewMarginSeat;

  /**
   * Private and called from bind after all 27 lookups succeed. The root is passed twice, once as
   * rootView and once as messageActivityLayout.
   */
  private OpenImChatMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOpenAdd,
      @NonNull ImageView buttonSendMessage, @NonNull TintEditText editTextMessage,
      @NonNull ImageView emojiButton, @NonNull OpenImEmoticonPickerView emoticonPickerView,
      @NonNull MyFrameLayout flContent, @NonNull ImageView ivCloseCommentHint,
      @NonNull ImageView ivOrderConsultClose, @NonNull ImageView ivReplyDel,
      @NonNull ImageView ivReplyPicture, @NonNull LinearLayout llBottomLayout,
      @NonNull ConstraintLayout llBubbleComment, @NonNull LinearLayout llEditMessage,
      @NonNull LinearLayout llMessagePicture, @NonNull LinearLayout llMessageText,
      @NonNull ConstraintLayout messageActivityBottomLayout,
      @NonNull RelativeLayout messageActivityLayout,
      @NonNull PullToRefreshRecyclerView messageListView,
      @NonNull RelativeLayout rlCustomTimeLayout, @NonNull LinearLayout rlOrderConsultLayout,
      @NonNull RelativeLayout rlReplyLayout, @NonNull RCRelativeLayout rltCommentContent,
      @NonNull RecyclerView rvOpenImAdd, @NonNull RecyclerView rvRechargeActivity,
      @NonNull TextView tvCustomTime, @NonNull TextView tvReplyMessage,
      @NonNull TextView tvReplyName, @NonNull View viewMarginSeat) {
    this.rootView = rootView;
    this.btnOpenAdd = btnOpenAdd;
    this.buttonSendMessage = buttonSendMessage;
    this.editTextMessage = editTextMessage;
    this.emojiButton = emojiButton;
    this.emoticonPickerView = emoticonPickerView;
    this.flContent = flContent;
    this.ivCloseCommentHint = ivCloseCommentHint;
    this.ivOrderConsultClose = ivOrderConsultClose;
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
    this.rlOrderConsultLayout = rlOrderConsultLayout;
    this.rlReplyLayout = rlReplyLayout;
    this.rltCommentContent = rltCommentContent;
    this.rvOpenImAdd = rvOpenImAdd;
    this.rvRechargeActivity = rvRechargeActivity;
    this.tvCustomTime = tvCustomTime;
    this.tvReplyMessage = tvReplyMessage;
    this.tvReplyName = tvReplyName;
    this.viewMarginSeat = viewMarginSeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenImChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back for bind. If
   * attachToParent is true, the root is added to parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static OpenImChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_im_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenImChatMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step below sets id just before its lookup, so after a break the value left in id is
    // exactly the one that failed; no later step runs to overwrite it.
    missingId: {
      id = R.id.btn_open_add;
      ImageView btnOpenAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAdd == null) {
        break missingId;
      }

      // Some ids here are camelCase and others snake_case. Each R.id constant must match the
      // android:id in the layout exactly, or the lookup returns null and bind throws.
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
      // The assignment casts the generic result to OpenImEmoticonPickerView. A view with this id
      // but another class throws ClassCastException here, not the missing-view exception.
      OpenImEmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      MyFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close_comment_hint;
      ImageView ivCloseCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCommentHint == null) {
        break missingId;
      }

      id = R.id.iv_order_consult_close;
      ImageView ivOrderConsultClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderConsultClose == null) {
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

      // No id is set for this step, because the root itself is used. The cast fails with
      // ClassCastException before any later lookup if the root is not a RelativeLayout. If the
      // last id set is fl_content or earlier and this step fails, the message would not be reached
      // anyway, since the cast throws directly.
      RelativeLayout messageActivityLayout = (RelativeLayout) rootView;

      // Lookups resume after the alias. For example, if both messageListView and tv_reply_name
      // were absent, the chain stops here and the exception names messageListView.
      id = R.id.messageListView;
      PullToRefreshRecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.rl_custom_time_layout;
      RelativeLayout rlCustomTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_order_consult_layout;
      LinearLayout rlOrderConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderConsultLayout == null) {
        break missingId;
      }

      id = R.id.rl_reply_layout;
      RelativeLayout rlReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlReplyLayout == null) {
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

      id = R.id.rv_recharge_activity;
      RecyclerView rvRechargeActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeActivity == null) {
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

      // Last check: reaching the return below means all 27 ids resolved.
      id = R.id.view_margin_seat;
      View viewMarginSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginSeat == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already cast into
      // messageActivityLayout, so this cast cannot fail once that one passed.
      return new OpenImChatMessageBinding((RelativeLayout) rootView, btnOpenAdd, buttonSendMessage,
          editTextMessage, emojiButton, emoticonPickerView, flContent, ivCloseCommentHint,
          ivOrderConsultClose, ivReplyDel, ivReplyPicture, llBottomLayout, llBubbleComment,
          llEditMessage, llMessagePicture, llMessageText, messageActivityBottomLayout,
          messageActivityLayout, messageListView, rlCustomTimeLayout, rlOrderConsultLayout,
          rlReplyLayout, rltCommentContent, rvOpenImAdd, rvRechargeActivity, tvCustomTime,
          tvReplyMessage, tvReplyName, viewMarginSeat);
    }
    // id still holds the lookup that failed, so the message names it as package:id/entry, for
    // example "Missing required view with ID: com.brilaria.trade211:id/tv_reply_name".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName either returns a full name or throws Resources.NotFoundException, so concat
    // always receives a non-null string here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

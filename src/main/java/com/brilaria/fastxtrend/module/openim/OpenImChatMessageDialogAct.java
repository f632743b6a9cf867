/*
 * Runs a compact OpenIM chat screen with one service peer: it loads the IM account through
 * OpenImVM, logs in, shows history and lets the user send text, quote and image messages. onCreate
 * builds the views, registers the connection and message listeners on the OpenImManager singleton
 * and fires the account request. The account observer checks the session, copies its ids, starts
 * login (or reuses a login with the same cid), builds the message adapter and asks for custom work
 * data. Each send adds a local row through updateMessageList, and the SDK callback later swaps
 * that row for the server copy or marks it failed. Read receipts are reported after scrolling, new
 * messages and history loads, and recharge cards from the view model feed the adapter.
 */
package com.brilaria.fastxtrend.module.openim;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.common.lib.pick.ImageOnlyLifeObs;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.emoji.OpenImEmoticonPickerView;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog;
import com.brilaria.fastxtrend.module.openim.adapter.OpenImMessageAdapter;
import com.brilaria.fastxtrend.module.openim.entity.ContactChannels;
import com.brilaria.fastxtrend.module.openim.entity.CustomerServiceInfo;
import com.brilaria.fastxtrend.module.openim.entity.MenuItem2;
import com.brilaria.fastxtrend.module.openim.entity.OpenImObj;
import com.brilaria.fastxtrend.module.openim.entity.RechargeCardEntity;
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker;
import com.brilaria.fastxtrend.module.openim.vm.OpenImVM;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import app.model.PostInfo;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.FileElem;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.OfflinePushInfo;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.PictureInfo;
import io.openim.android.sdk.models.QuoteElem;
import io.openim.android.sdk.models.ReadReceiptInfo;
import callback.UriCallback;
import push.NotificationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import events.InfoRefreshEvent;
import events.StatusRefreshEvent;

/**
 * OpenIM 聊天主页面
 * 功能：基础聊天消息页面，融合OpenIM聊天消息收发的基础能力和消息列表展示和消息发送功能
 */
public class OpenImChatMessageDialogAct extends BaseActivity implements
        View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<RecyclerView> {

    /**
     * Passed to ImagePickerLauncher.takePhoto and matched again in onActivityResult, where the
     * "file_path" extra of an OK result is sent as an image message.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 14;
    public static final String TAG = "OpenIMChatMessageAct";//日志TAG打印前缀
    /**
     * Static, so it is shared by every instance in the process. It is written only after a
     * successful login. loginIm skips a new login when the SDK reports status 101 and this value
     * equals the session cid. It starts empty, and the account observer rejects an empty cid, so
     * the first open always logs in.
     */
    public static String lastLoginCid = "";//记录上次登录的CID

    public static int DEFAULT_REQUEST_CODE = 1111;

    public static final int SEND_TYPE_NEW = 0;
    public static final int SEND_TYPE_RESEND = 1;

    private ImageView closeChatButton;

    //主界面布局
    private RelativeLayout rootLayout;
    //消息列表刷新
    private PullToRefreshRecyclerView pullRefreshList;
    //消息界面布局
    private RelativeLayout messageRootLayout;

    /**
     * ===========拓展布局列表信息==============
     */
    //附加布局列表
    private RecyclerView addRecyclerView;
    //消息列表展示（文字、图片、时间、组件信息展示）
    private RecyclerView messageRecyclerView;
    /**
     * Set to false here and not read or written anywhere else in this class.
     */
    private boolean initialLoadDone = false;

    /**
     * ===========底部输入框布局==============
     */
    private ImageView addButton;//添加按钮
    /**
     * A click hides the add grid and then toggles the emoticon picker.
     */
    private ImageView emojiButton;//表情按钮
    /**
     * Its TextWatcher swaps the add and send buttons and turns emoticon codes into images.
     * hideSoftInput clears its focus.
     */
    private EditText messageInput;//消息输入框
    /**
     * Either GONE or shown. toggleEmojiPicker counts any state other than GONE as open.
     */
    private OpenImEmoticonPickerView emoticonPickerView;//表情选择器
    /**
     * Set by the add button toggle. The emoji button, a click on the input and any focus change of
     * the input reset it to false and hide the grid.
     */
    private boolean addPanelShown = false;//添加面板是否显示
    /**
     * Visible only while the input holds text. Otherwise the add button takes its place.
     */
    private ImageView sendButton;//发送按钮
    /**
     * Starts true. showKeyboard moves the caret to the end only when the keyboard is coming back
     * after hideSoftInput set this to false.
     */
    private boolean keyboardShown = true;


    //引用的消息内容
    private Message replyMessage = null;
    //引用的消息布局
    private RelativeLayout replyLayout;
    /**
     * showCommentBubble sets this to INVISIBLE in both branches, so it keeps its layout space
     * without being drawn.
     */
    private View commentSeatView;
    //关闭引用的按钮
    private ImageView replyDeleteButton;
    //引用的昵称
    private TextView replyNameView;
    //引用的消息内容
    private TextView replyMessageView;
    //引用图片消息的图片
    private ImageView replyPictureView;
    //引用的图片布局
    private LinearLayout replyPictureLayout;
    //引用的文本消息布局
    private LinearLayout replyTextLayout;


    /**
     * Holds the last successful customer-info payload. Only isShowBanner and getWorkTime are read
     * from it, to fill the work-time banner.
     */
    private CustomerServiceInfo chatInfo;

    //自定义消息布局
    private RelativeLayout customTimeLayout;
    /**
     * Shows the work-time string built in the customer-info observer.
     */
    private TextView customTimeView;

    /**
     * Shown until the user closes it once. The closed state is kept under the
     * "open_im_click_comment_bubble_tag" preference.
     */
    private ConstraintLayout commentBubbleLayout;
    /**
     * Its listener is attached only in the branch of showCommentBubble that shows the bubble.
     */
    private ImageView closeCommentHintButton;
    /**
     * A click opens the full chat screen with the same source and finishes this one.
     */
    private TextView chatCompleteTipsView;

    //消息数据
    private Message pendingMessage = null;//初始化创建消息内容
    /**
     * Stays null until the account observer calls setupMessageAdapter. The listener callbacks,
     * scrollToBottom and history loading check for null, because events can arrive before login
     * data does.
     */
    private OpenImMessageAdapter messageAdapter;//集成消息模板
    /**
     * Backs the four-column add grid. It starts with null data and is filled by replaceData when
     * the add button opens the panel.
     */
    private com.brilaria.fastxtrend.module.openim.adapter.OpenImAddAdapter addMenuAdapter;

    /**
     * ===========基础数据类信息==============
     */
    //数据获取成功后记录
    private OpenImObj imSession;
    //点对点聊天用户ID
    private String peerId;
    //会话id
    private String conversationId;
    //操作token
    private String imToken;
    //登录状态
    private boolean isLoggedIn = false;
    //点击聊天框来源
    private String chatSource = "";

    /**
     * Filled by updateCardList. It goes to the adapter constructor if it arrived first, and to
     * setRechargeActivityList otherwise. It stays null until a successful card response.
     */
    private List<RechargeCardEntity> cardList;

    /**
     * ===========逻辑计算组合数据==============
     */
    //获取数据的VM
    private OpenImVM chatViewModel;
    //图片文件链接处理助手
    private com.brilaria.fastxtrend.module.openim.OpenImChatWindowHelper fileDownloader;
    //图片选择
    private ImageOnlyLifeObs imagePickerObserver;
    //线性布局管理器
    private LinearLayoutManager linearLayoutManager;
    //定时器
    com.brilaria.fastxtrend.module.timer.CountDownHelper countdownTimer;
    //充值弹窗
    RechargeMethodDialog depositDialog;
    /**
     * Created in onCreate with the no-argument constructor, so its runnables run on the main
     * thread. It carries the 3-second refresh debounce and the delayed display of the emoticon
     * picker.
     */
    protected Handler mainHandler;

    /**
     * OpenIM 连接监听器
     * 监听：连接状态改变
     */
    private OnConnListener connListener = new OnConnListener() {
        @Override
        public void onConnecting() {
        }

        @Override
        public void onKickedOffline() {
            // When another login takes the account, the SDK calls this and the screen closes
            // through goBack. The other connection states are ignored.
            goBack();
        }

        @Override
        public void onUserTokenExpired() {
        }

        @Override
        public void onConnectFailed(long code, String error) {
        }

        @Override
        public void onConnectSuccess() {
        }
    };

    //OpenIM消息监听器
    private OnAdvanceMsgListener msgListener = new OnAdvanceMsgListener() {
        @Override
        public void onRecvC2CReadReceipt(List<ReadReceiptInfo> list) {
            // Receipts are only logged. Read state is pushed from this side through markC2CAsRead
            // and not pulled in here.
            Logger.debug(TAG, "=======onRecvC2CReadReceipt================");
        }

        @Override
        public void onRecvGroupMessageReadReceipt(List<ReadReceiptInfo> list) {
        }

        @Override
        public void onRecvMessageRevoked(String s) {//移除被撤回的消息并刷新
            Logger.info(TAG, "======撤回onRecvMessageRevoked=================" + s);
            // The listener is registered in onCreate, but the adapter exists only after the
            // account data arrives. Revocations before that point are dropped.
            if (messageAdapter == null) {
                return;
            }
            // Removes only the first row whose client message id equals the revoked id, then stops
            // at the break.
            List<Message> messages = messageAdapter.getData();
            for (int i = 0; i < messages.size(); i++) {
                if (s.equals(messages.get(i).getClientMsgID())) {
                    messages.remove(i);
                    messageRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Setting the adapter again makes the list rebind every row, instead
                            // of notifying one removed position. Scrolling and read marking then
                            // run on the view's thread.
                            messageRecyclerView.setAdapter(messageAdapter);
                            scrollToBottom();
                            markVisibleMessagesRead();
                        }
                    });
                    break;
                }
            }
        }

        @Override
        public void onRecvNewMessage(Message message) {//收到新消息，刷新展示
            Logger.debug(TAG, "========onRecvNewMessage===============");
            Logger.debug(TAG, "receive msg = " + new Gson().toJson(message));
            if (messageAdapter != null) {
                // Content types 1204 and 113 never reach the list. History loading also drops
                // 1204.
                if (1204 != message.getContentType() && 113 != message.getContentType()) {
                    // A custom element with extension "3" on a type-110 message reloads the
                    // recharge activity before the message is shown.
                    if (110 == message.getContentType() && message.getCustomElem() != null) {
                        if ("3".equals(message.getCustomElem().getExtension())) {
                            refreshChatState();
                        }
                    }

                    // The row is added to the adapter data at once. The notify, scroll and read
                    // marking are posted so they run on the view's thread.
                    messageAdapter.getData().add(message);

                    Logger.info(TAG, "Thread :" + Thread.currentThread().getName());
                    messageRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.info(TAG, "Thread post:" + Thread.currentThread().getName());
                            messageAdapter.notifyDataSetChangedSafely(messageRecyclerView);
                            scrollToBottom();
                            markVisibleMessagesRead();
                        }
                    });
                }
            }

        }
    };

    /**
     * 显示消息回复预览条
     *
     * @param data 消息内容
     */
    private void showReplyPreview(Message data) {
        // A null message is ignored. Otherwise it becomes replyMessage, and sendTextMessage then
        // builds a quote message from it.
        if (data != null) {
            replyMessage = data;
            replyLayout.setVisibility(View.VISIBLE);

            replyNameView.setText(data.getSenderNickname());
            Logger.info(TAG, "选中回复的内容是：" + data.getContentType());
            // Type 101 shows getContent in the text area, with emoticon codes drawn as images in
            // white at scale 0.45.
            if (data.getContentType() == 101) {
                replyTextLayout.setVisibility(View.VISIBLE);
                replyPictureLayout.setVisibility(View.GONE);

                MoonUtil.identifyRecentVHFaceExpressionAndTags(this, replyMessageView, data.getContent(), Color.WHITE, 0.45f);
            } else if (data.getContentType() == 102) {
                replyTextLayout.setVisibility(View.GONE);
                replyPictureLayout.setVisibility(View.VISIBLE);
                //展示图片
                PictureElem pictureElem = data.getPictureElem();
                if (pictureElem != null) {
                    PictureInfo pictureInfo = pictureElem.getSnapshotPicture();
                    if (pictureInfo != null) {
                        Glide.with(getBaseContext())
                                .load(pictureInfo.getUrl())
                                .into(replyPictureView);
                    }
                }
            } else if (data.getContentType() == 105) {

                replyTextLayout.setVisibility(View.VISIBLE);
                replyPictureLayout.setVisibility(View.GONE);

                FileElem fileElem = data.getFileElem();
                if (fileElem != null) {
                    String fileName = fileElem.getFileName();
                    replyMessageView.setText(fileName);
                }
            } else if (114 == data.getContentType()) {
                replyTextLayout.setVisibility(View.VISIBLE);
                replyPictureLayout.setVisibility(View.GONE);
                if (OpenImChatWindowHelper.isValidJson(data.getContent())) {
                    QuoteElem quoteSource = JSON.parseObject(data.getContent(), QuoteElem.class);
                    if (quoteSource != null && !TextUtils.isEmpty(quoteSource.getText())) {
                        MoonUtil.identifyRecentVHFaceExpressionAndTags(this, replyMessageView, quoteSource.getText(), Color.WHITE, 0.45f);
                    }
                }
            }
        }
    }

    /**
     * Debounces reloads: any pending run is dropped before a new one is posted. Three events 1
     * second apart give one request, 3 seconds after the last event.
     */
    private void scheduleRefresh() {
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, 3000);
    }

    /**
     * Shared by scheduleRefresh for both removal and posting. Removal matches by instance, so this
     * must stay a single final object.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against an event arriving before initViewModel has created the view model.
            if (chatViewModel != null) {
                chatViewModel.requestRechargeActivity();
            }
        }
    };

    /**
     * initViewModel already requests the recharge activity during onCreate. The first onResume
     * therefore skips it, and each later resume reloads it.
     */
    boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            if (chatViewModel != null) {
                chatViewModel.requestRechargeActivity();
            }
        }
    }

    /**
     * Reloads the recharge activity. It is used when a type-110 message carries extension "3".
     */
    private void refreshChatState() {
        if (chatViewModel != null) {
            chatViewModel.requestRechargeActivity();
        }
    }


    /**
     * 发送图片消息
     *
     * @param path 图片完整路径
     */
    private void sendImageMessage(String path) {
        // A non-empty path becomes an SDK image message built from the full file path. It is
        // stored in pendingMessage and then sent as a new row, since 0 equals TYPE_ADD.
        if (!TextUtils.isEmpty(path)) {
            pendingMessage = OpenIMClient.getInstance().messageManager.createImageMessageFromFullPath(path);
        }
        sendMessage(pendingMessage, 0);

    }

    /**
     * Needs conversationId from applySessionInfo and a non-null message. Without either, nothing
     * is sent and no row is added.
     */
    private void sendMessage(Message pendingMessage, int sendType) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        if (pendingMessage == null) {//发送的消息为空
            return;
        }

        this.pendingMessage = pendingMessage;//设置一下消息

        Logger.error(TAG, "发送消息信息：" + this.pendingMessage);

        // An empty OfflinePushInfo is passed, so no push title or text is set here.
        OfflinePushInfo offlinePushInfo = new OfflinePushInfo();

        // The callback ties the SDK result to the list. onError reads the client message id out of
        // the error text through fileDownloader and marks that row failed. onSuccess replaces the
        // local row with the server's copy.
        OpenIMClient.getInstance().messageManager.sendMessage(new OnMsgSendCallback() {
            @Override
            public void onError(int code, String error) {//消息发送失败
                Logger.error(TAG, ">>> sendMessage onError code:" + code + " error:" + error);
                String previousMessageId = fileDownloader.extractClientMsgId(error);//从错误信息中解析消息的ID
                updateMessageList(null, previousMessageId, TYPE_FAILED);//更新消息列表
            }

            @Override
            public void onSuccess(Message message) {
                Logger.error(TAG, ">>> sendMessage onSuccess :" + message);
                updateMessageList(message, "", TYPE_UPDATE);
                //隐藏回复消息布局
                hideReplyPreview();
            }

            @Override
            public void onProgress(long l) {
                Logger.error(TAG, ">>> sendMessage onProgress progress:" + l);
            }
        }, pendingMessage, conversationId, "", offlinePushInfo);

        // Resends come from the adapter's onResend with TYPE_UPDATE. They only flip the existing
        // row to pending, so no second copy is added. Every other send type appends the message as
        // a new row.
        if (sendType == TYPE_UPDATE) {//重新发送，更新发送状态
            updateMessageList(this.pendingMessage, "", TYPE_PENDING);
        } else {//新增消息
            updateMessageList(this.pendingMessage, "", TYPE_ADD);
        }
        // The preview is hidden right after the send is started, and again on success, so
        // replyMessage is already null for the next text.
        hideReplyPreview();
    }

    /**
     * Empty content builds no new message. The click handler checks for empty text before calling
     * this.
     */
    private void sendTextMessage(String content) {
        Logger.info(TAG, "发送消息内容：" + content);
        //发送对应的消息信息
        if (!TextUtils.isEmpty(content)) {
            if (replyMessage != null) {
                // While a reply preview is open, the text goes out as a quote of replyMessage
                // instead of a plain text message.
                pendingMessage = OpenIMClient.getInstance().messageManager.createQuoteMessage(content, replyMessage);
            } else {
                pendingMessage = OpenIMClient.getInstance().messageManager.createTextMessage(content);
            }
        }
        sendMessage(pendingMessage, TYPE_ADD);
    }

    /**
     * 隐藏回复预览条
     */
    public void hideReplyPreview() {
        // Clearing replyMessage here is what stops later texts from being sent as quotes.
        replyLayout.setVisibility(View.GONE);
        replyMessage = null;
    }


    /**
     * 消息记录刷新
     *
     * @param pullToRefreshBase 刷新控件
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // The oldest loaded message, at index 0, is the anchor for fetching older history. An
        // empty list does a full load instead, just as after login.
        if (messageAdapter != null && ListUtils.isNotEmpty(messageAdapter.getData())) {
            loadHistoryMessages(messageAdapter.getData().get(0));
        } else {
            loadHistoryMessages(null);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {

    }

    /**
     * These values serve as both the sendType of sendMessage and the type of updateMessageList.
     * TYPE_ADD and TYPE_UPDATE appear in both roles.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_UPDATE = 1;
    public static final int TYPE_FAILED = 2;
    public static final int TYPE_PENDING = 3;

    /**
     * 更新消息
     *
     * @param message           消息
     * @param previousMessageId 消息的客户端ID
     * @param type              更新类型
     */
    public void updateMessageList(Message message, String previousMessageId, int type) {
        // With neither a message nor a client id there is nothing to match, so the call does
        // nothing.
        if (message == null && TextUtils.isEmpty(previousMessageId)) {
            return;
        }
        List<Message> messages = messageAdapter.getData();
        //确保当前有消息数据
        if (ListUtils.isNotEmpty(messages)) {
            // Appends at the end, notifies the new last position and scrolls down.
            if (type == TYPE_ADD) {//新增消息列表
                messageAdapter.getData().add(message);
                messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
                scrollToBottom();//滚动到底部
            } else if (type == TYPE_FAILED) {//消息发送失败

                // A failure is matched by client message id, and the matched row is set to status
                // 3. Without an id nothing changes.
                if (!TextUtils.isEmpty(previousMessageId)) {

                    boolean find = false;
                    int index = 0;
                    for (int i = 0; i < messages.size(); i++) {
                        Message m = messages.get(i);
                        if (m.getClientMsgID().equals(previousMessageId)) {
                            find = true;
                            index = i;
                            m.setStatus(3);
                            break;
                        }
                    }

                    if (find) {
                        messageAdapter.notifyItemChanged(index);
                    } else {
                        // When no row matches but a message is given, that message is appended
                        // with status 3 so the failure still shows.
                        if (message != null) {
                            message.setStatus(3);

                            messageAdapter.getData().add(message);
                            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
                            scrollToBottom();
                        }
                    }
                }

            } else if (type == TYPE_UPDATE) {//发送成功，替换消息
                // index ends at the removed row's position, or at the list size when nothing
                // matched. Rows from there to the end are rebound, because the server copy is
                // appended at the end; with no match the appended row is inserted instead.
                int index = 0;
                boolean found = false;
                Iterator<Message> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    Message m = iterator.next();
                    if (m.getClientMsgID().equals(message.getClientMsgID())) {
                        iterator.remove();
                        found = true;
                        break;
                    }
                    index++;
                }

                // Example: rows [A, B, C] and the server copy B'. B is removed at index 1, giving
                // [A, C, B'], and rows 1 to 2 are rebound (count 3 - 1 = 2).
                messageAdapter.getData().add(message);
                if (found) {
                    messageAdapter.notifyItemRangeChanged(index, messageAdapter.getItemCount() - index);
                } else {
                    messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
                }

                scrollToBottom();

            } else if (TYPE_PENDING == type) {

                //更新消息发送状态

                int index = 0;

                messages.iterator();
                // Marks the matching row with status 1 and rebinds only that position.
                for (int i = 0; i < messages.size(); i++) {
                    Message m = messages.get(i);
                    if (m.getClientMsgID().equals(message.getClientMsgID())) {
                        m.setStatus(1);
                        index = i;
                        break;
                    }
                }

                messageAdapter.notifyItemChanged(index);
            }
        } else if (message != null) {
            // The conversation's first message: the empty list gets its row, as the full chat does.
            messageAdapter.getData().add(message);
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            scrollToBottom();
        }

    }


    @Override
    public void onClick(View v) {
        // Every click is passed to ClickTracker before the view id is dispatched.
        com.jjshome.mobile.datastatistics.ClickTracker.trackClick(v);

        switch (v.getId()) {
            case R.id.iv_close_chat://关闭会话
                finish();
                break;
            case R.id.btn_open_add://添加菜单
                //收起键盘
                hideSoftInput();
                if (addPanelShown) {
                    // 如果当前是显示的，则隐藏
                    addPanelShown = false;
                    addRecyclerView.setVisibility(View.GONE);
                } else {
                    // 显示添加菜单
                    if (addMenuAdapter != null && addRecyclerView != null) {
                        // The grid is made visible only when the built menu list has items.
                        // addPanelShown is set to true either way.
                        List<MenuItem2> addMenuItems = buildAddMenuItems();
                        if (ListUtils.isNotEmpty(addMenuItems)) {
                            addRecyclerView.setVisibility(View.VISIBLE);
                            addMenuAdapter.replaceData(addMenuItems, addRecyclerView);
                        }
                    } else {
                        addRecyclerView.setVisibility(View.GONE);
                    }
                    addPanelShown = true;
                }
                // Hiding the picker keeps the add grid and the emoticon picker from being open
                // together.
                hideEmojiPicker();
                break;
            case R.id.emoji_button:
                // The add grid is closed first, so the emoticon picker never opens over it.
                addRecyclerView.setVisibility(View.GONE);
                addPanelShown = false;
                toggleEmojiPicker();
                break;
            case R.id.buttonSendMessage://发送消息
                String content = messageInput.getText().toString();
                // The input is cleared before sending. Empty text clears the box and sends
                // nothing.
                messageInput.setText("");
                if (!TextUtils.isEmpty(content)) {
                    sendTextMessage(content);
                }
                break;
            case R.id.iv_reply_del:
                hideReplyPreview();
                EventTracker.track(this, "click_close_reply_im");
                break;
            case R.id.tv_chat_complete_tips://打开完整聊天页面
                // Opens the full chat screen with the same source and closes this one.
                OpenImChatMessageAct.startWithSource(this, chatSource);
                finish();
                break;
            default:
                break;
        }


    }

    /**
     * 延迟显示表情选择器
     */
    private Runnable showEmojiRunnable = new Runnable() {
        // Posted 200 ms after the keyboard is told to hide. hideEmojiPicker removes it, so a quick
        // close is not undone by a late show.
        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Hides the keyboard and keeps focus on the input, so emoticons insert at the caret. The
     * picker is also made visible at once and bound to emoticonListener.
     */
    private void showEmojiPicker() {
        // 隐藏键盘
        hideSoftInput();
        messageInput.requestFocus();
        mainHandler.postDelayed(showEmojiRunnable, 200);
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.show(emoticonListener);
    }

    /**
     * Cancels the delayed show before hiding, so a pending runnable cannot reopen the picker.
     */
    private void hideEmojiPicker() {
        mainHandler.removeCallbacks(showEmojiRunnable);
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    /**
     * hideSoftInput removes any pending run of this runnable.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard(messageInput);
        }
    };

    /**
     * Asks the input method manager for the keyboard on the focused input.
     */
    private void showKeyboard(EditText editTextMessage) {
        editTextMessage.requestFocus();
        if (!keyboardShown) {
            editTextMessage.setSelection(editTextMessage.getText().length());//移动光标到末尾
            keyboardShown = true;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0); // 显示键盘
    }

    /**
     * A picker in any state other than GONE is closed and swapped for the keyboard. A GONE picker
     * is opened.
     */
    private void toggleEmojiPicker() {
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() != View.GONE) {
            // 如果当前是显示的，则隐藏
            hideEmojiPicker();
            showKeyboard(messageInput);
        } else {
            showEmojiPicker();
        }
    }

    /**
     * 收起键盘
     */
    public void hideSoftInput() {
        // Setting keyboardShown to false makes the next showKeyboard move the caret to the end of
        // the text.
        keyboardShown = false;
        mainHandler.removeCallbacks(showKeyboardRunnable);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0); // 隐藏键盘
        // Clearing focus also fires the input's focus listener, which closes the add grid.
        messageInput.clearFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.activity_open_im_dialog_chat_message);
        if (getIntent() != null && getIntent().hasExtra("source")) {
            chatSource = getIntent().getStringExtra("source");
        }
        //确定文件处理
        fileDownloader = new OpenImChatWindowHelper(this);

        initView();

        mainHandler = new Handler();

        registerListeners();

        initTimer();

        //观察登录状态并自动拉取之前聊天记录
        initViewModel();

        //展示评论底部弹窗
        showCommentBubble();

        // The picker observer is tied to this activity's result registry and lifecycle. The
        // gallery item of the add grid uses it.
        imagePickerObserver = new ImageOnlyLifeObs(getActivityResultRegistry());
        getLifecycle().addObserver(imagePickerObserver);
    }

    private void initView() {
        setTitleBarColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        closeChatButton = findViewById(R.id.iv_close_chat);
        //主布局
        rootLayout = findViewById(R.id.messageActivityLayout);
        //消息记录区域
        pullRefreshList = findViewById(R.id.messageListView);
        // Only pull-down is enabled. It loads older history above the current rows.
        pullRefreshList.setPullLoadEnabled(false);
        pullRefreshList.setPullRefreshEnabled(true);
        pullRefreshList.setOnRefreshListener(this);
        com.brilaria.fastxtrend.tools.DebugFlags.applyRefreshStyle(pullRefreshList);
        //消息列表
        messageRecyclerView = pullRefreshList.getRefreshableView();
        //添加区域
        addRecyclerView = findViewById(R.id.rv_open_im_add);
        //添加按钮
        addButton = findViewById(R.id.btn_open_add);
        //表情按钮
        emojiButton = findViewById(R.id.emoji_button);
        //输入框
        messageInput = findViewById(R.id.editTextMessage);
        //表情选择器
        emoticonPickerView = (OpenImEmoticonPickerView) findViewById(R.id.emoticon_picker_view);
        //发送按钮
        sendButton = findViewById(R.id.buttonSendMessage);
        //输入框-关闭回复内容
        replyDeleteButton = findViewById(R.id.iv_reply_del);
        //输入框-引用内容布局
        replyLayout = findViewById(R.id.rl_reply_layout);
        //输入框-引用内容的名称
        replyNameView = findViewById(R.id.tv_reply_name);
        //输入框-引用内容的文本内容
        replyMessageView = findViewById(R.id.tv_reply_message);
        //输入框-引用内容的图片内容
        replyPictureView = findViewById(R.id.iv_reply_picture);
        //输入框-引用内容的图片布局
        replyPictureLayout = findViewById(R.id.ll_message_picture);
        //输入框-引用内容的文本布局
        replyTextLayout = findViewById(R.id.ll_message_text);
        // custom_time_layout 自定义消息布局
        customTimeLayout = findViewById(R.id.rl_custom_time_layout);
        customTimeView = findViewById(R.id.tv_custom_time);

        commentBubbleLayout = findViewById(R.id.ll_bubble_comment);
        commentSeatView = findViewById(R.id.view_margin_seat);
        closeCommentHintButton = findViewById(R.id.iv_close_comment_hint);
        chatCompleteTipsView = findViewById(R.id.tv_chat_complete_tips);

        addButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        replyDeleteButton.setOnClickListener(this);

        // Tapping the input closes both the emoticon picker and the add grid, so the keyboard is
        // the only panel left.
        messageInput.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                com.jjshome.mobile.datastatistics.ClickTracker.trackClick(v);
                hideEmojiPicker();
                addPanelShown = false;
                addRecyclerView.setVisibility(View.GONE);
            }
        });
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                addPanelShown = false;
                addRecyclerView.setVisibility(View.GONE);
                if (hasFocus) {
                    // Each time the input gains focus, ComplaintTracker records it.
                    ComplaintTracker.clickTextChatLayer();
                }
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            private int lastStart;
            private int lastCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records where the last edit started and how many characters it inserted.
                // afterTextChanged needs these to convert only that span.
                lastStart = start;
                lastCount = count;

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Turns emoticon codes in the changed span into images. It then shows the send
                // button for non-empty text and the add button for empty text.
                MoonUtil.replaceEmoticons(getApplicationContext(), s, lastStart, lastCount);
                if (StringUtils.isNotEmpty(messageInput.getText().toString())) {
                    addButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                }
            }
        });

        //添加面板显示效果
        addRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Starts with no data. The add button fills it through replaceData.
        addMenuAdapter = new com.brilaria.fastxtrend.module.openim.adapter.OpenImAddAdapter(null);
        addRecyclerView.setAdapter(addMenuAdapter);

        addMenuAdapter.setItemClickListener(new ItemClickListener<com.brilaria.fastxtrend.view.rv.BaseViewHolder>() {
            @Override
            public void onItemClick(com.brilaria.fastxtrend.view.rv.BaseViewHolder holder, int position, Object data) {
                // 处理添加项点击事件
                MenuItem2 menuItem = (MenuItem2) data;
                // Menu id 1 opens the gallery. The returned Uri is resolved to a file path, and a
                // non-empty path is sent as an image message.
                if (menuItem.getId() == 1) {
                    if (imagePickerObserver != null) {
                        imagePickerObserver.pickImage(OpenImChatMessageDialogAct.this, new UriCallback() {
                            @Override
                            public void onResult(Uri uri) {
                                if (uri != null) {
                                    String path = com.common.lib.pick.ImagePathResolver.getPath(OpenImChatMessageDialogAct.this, uri);
                                    if (!StringUtils.isEmpty(path)) {
                                        sendImageMessage(path);
                                    }
                                }
                            }
                        });
                    }

                } else if (menuItem.getId() == 2) {
                    com.brilaria.fastxtrend.uikit.PhotoPickDialog.PickOptions options = new com.brilaria.fastxtrend.uikit.PhotoPickDialog.PickOptions();
                    options.cropEnabled = false;
                    options.enabled = false;
                    options.outputWidth = 720;
                    options.outputHeight = 720;
                    // Menu id 2 starts the camera. The photo comes back through onActivityResult
                    // under REQUEST_CODE_TAKE_PHOTO.
                    ImagePickerLauncher.takePhoto(OpenImChatMessageDialogAct.this, REQUEST_CODE_TAKE_PHOTO, false);
                }
            }
        });

        //线性布局管理
        linearLayoutManager = new LinearLayoutManager(this);
        // This same manager is used later by scrollToPosition and by the visible-range lookups in
        // markVisibleMessagesRead.
        messageRecyclerView.setLayoutManager(linearLayoutManager);

        //初始化
        fileDownloader.resetWindowHeight();
        //绑定消息输入框
        fileDownloader.listenForKeyboard(messageInput);
    }

    /**
     * 观察者
     */
    private void initViewModel() {
        // Only the success path with a complete session and a non-null openIm object returns
        // early. Success with null data falls through and closes the screen. Any failure closes it
        // too, with a toast only when the error code is not "404".
        chatViewModel = ViewModelProviders.of(this).get(com.brilaria.fastxtrend.module.openim.vm.OpenImVM.class);
        chatViewModel.getAccountObjLiveData().observe(this, respObj -> {
            // The loading shown before the account request is dismissed on every response, good or
            // bad.
            dismissLoading();
            if (respObj.isSuccess()) {//登录请求正常
                ContactChannels dataObj = respObj.getData();
                if (dataObj != null) {
                    imSession = dataObj.getOpenIm();
                    //根据imSession获取相关参数
                    if (imSession != null) {
                        // Incomplete data closes the screen and stops here, so no adapter is built
                        // and no work info is requested.
                        if (TextUtils.isEmpty(imSession.getCid())
                                || TextUtils.isEmpty(imSession.getUid())
                                || TextUtils.isEmpty(imSession.getToken())) {//验证数据是否可用
                            Logger.error(TAG, "消息退出 im 信息  错误");
                            //参数有问题
                            goBack();
                            return;
                        }

                        // Login starts before the adapter is built in the same callback. History
                        // results that arrive while messageAdapter is null are skipped.
                        applySessionInfo();

                        // 设置消息适配器
                        setupMessageAdapter();

                        //获取云端快捷指令
                        chatViewModel.requestImCustomWork(imSession.getCid());
                    }
                    // A successful response with a null openIm object returns here, so the screen
                    // stays open with no login.
                    return;
                }
            } else if (!"404".equals(respObj.getErrorCode())) {//请求有问题 IM 没有初始化的要退出
                showToast(respObj.getErrorInfo());
            }
            Logger.error(TAG, "消息退出 im 信息 接口异常");
            goBack();
        });

        // Card responses may arrive before or after the adapter exists. updateCardList covers both
        // orders.
        chatViewModel.getContactCardsLiveData().observe(this, response -> updateCardList(response));
        showDefaultLoading();


        // This early request is why the first onResume does not repeat it.
        chatViewModel.requestRechargeActivity();

        chatViewModel.requestImAccountobj(chatSource);

        /**
         * 获取客服工作时间信息
         */
        chatViewModel.getCustomerInfoLiveData().observe(this, respObj -> {
            if (respObj.isSuccess()) {
                if (respObj.getData() != null) {
                    chatInfo = respObj.getData();
                    StringBuilder messageBuilder = new StringBuilder();
                    if (chatInfo.isShowBanner()) {
                        messageBuilder.append(chatInfo.getWorkTime());

                        customTimeLayout.setVisibility(View.VISIBLE);
                        customTimeView.setText(messageBuilder.toString());
                    } else {
                        customTimeLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    /**
     * Checks the token, uid and cid again before use. It then copies uid to peerId, cid to
     * conversationId and token to imToken before logging in.
     */
    private void applySessionInfo() {
        if (imSession != null && StringUtils.isNotEmpty(imSession.getToken()) && StringUtils.isNotEmpty(imSession.getUid())
                && StringUtils.isNotEmpty(imSession.getCid())) {
            peerId = imSession.getUid();
            conversationId = imSession.getCid();
            imToken = imSession.getToken();

            //登录OpenIM获取消息列表
            loginIm();
        }
    }


    private void registerListeners() {
        closeChatButton.setOnClickListener(this);
        chatCompleteTipsView.setOnClickListener(this);
        // Both listeners are set on the OpenImManager singleton, so each new instance of this
        // screen replaces the previous one's listeners.
        OpenImManager.getInstance().setAdvancedMsgListener(msgListener);
        OpenImManager.getInstance().setConnListener(connListener);
    }

    /**
     * The adapter gets peerId, both avatars, the session and cardList as they stand right now.
     * Later card lists reach it through setRechargeActivityList.
     */
    private void setupMessageAdapter() {
        if (imSession == null) {
            return;
        }
        messageAdapter = new OpenImMessageAdapter(peerId, null, imSession.getCsImage(), imSession.getUserImage(), imSession, cardList);
        // The countdown helper is a shared singleton. onDestroy cancels it.
        messageAdapter.setCountDownTask(countdownTimer);


        messageAdapter.setReplyListener(new OpenImMessageAdapter.MessageReplyListener() {
            @Override
            public void onReply(Message data) {
                //展示回复视图
                showReplyPreview(data);
            }

            @Override
            public void onResend(Message data) {
                //消息重新发送
                sendMessage(data, TYPE_UPDATE);
            }

            @Override
            public void onMessageAction(Message data) {
                // Action taps on a message go to downloadMessageFile, which handles only types 102
                // and 105.
                downloadMessageFile(data);
            }
        });
        messageRecyclerView.setAdapter(messageAdapter);

        messageRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //标记可见消息为已读
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Read receipts are sent only once scrolling stops, not on every scroll frame.
                    markVisibleMessagesRead();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Example: bottom moves from 1800 to 1100 when the keyboard opens, so the list scrolls to its
     * last row. A growing bottom does nothing.
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 当键盘弹出时，底部会变小，所以bottom < oldBottom,
        // 这个时候将列表滚动到底部
        if (bottom < oldBottom) {
            scrollToBottom();
        }
    }

    /**
     * 展示评论气泡
     */
    public void showCommentBubble() {

        // Once the close button has stored true under this preference key, the bubble stays hidden
        // on every later open.
        if (SpUtils.getBoolean(this, "open_im_click_comment_bubble_tag")) {
            commentBubbleLayout.setVisibility(View.GONE);
            commentSeatView.setVisibility(View.INVISIBLE);
        } else {
            commentBubbleLayout.setVisibility(View.VISIBLE);
            commentSeatView.setVisibility(View.INVISIBLE);
            closeCommentHintButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Stores the closed state, then calls this method again so the hidden branch
                    // runs.
                    SpUtils.putBoolean(OpenImChatMessageDialogAct.this, "open_im_click_comment_bubble_tag", true);
                    showCommentBubble();
                }
            });
        }

        // Runs on every call, including the second call made after the close button is tapped.
        ComplaintTracker.showAllChatLayer();
    }

    /**
     * 消息历史数据下载
     *
     * @param messageParent 从该消息开始向前拉取，为空时拉取最新消息
     */
    private void loadHistoryMessages(Message messageParent) {
        boolean isParent = false;
        if (messageParent != null) {
            // isParent becomes true only when the anchor message was neither sent from nor sent to
            // conversationId. The flag goes to the SDK as the last argument.
            if (!messageParent.getSendID().equals(conversationId) && !messageParent.getRecvID().equals(conversationId)) {
                isParent = true;
            }
        } else {
            // The full-screen loader is shown only for a full load, not for a pull-down page.
            showDefaultLoading();
        }
        //拉取消息
        OpenIMClient.getInstance().messageManager.getHistoryMessageList(new OnBase<List<Message>>() {
            @Override
            public void onError(int code, String error) {
                // On error the loader is dismissed and the pull indicators are reset, so the user
                // can pull again.
                Logger.error(TAG, ">>> getHistoryMessageList onError code:" + code + " error:" + error);
                dismissLoading();
                pullRefreshList.onPullDownRefreshComplete();
                pullRefreshList.onPullUpRefreshComplete();
                pullRefreshList.setLastUpdatedLabel();
                dismissLoading();


            }

            @Override
            public void onSuccess(List<Message> list) {
                if (list != null) {
                    dismissLoading();
                }
                if (messageAdapter != null && list != null) {
                    Logger.error(TAG, ">>> getHistoryMessageList  data size " + list.size());
                    Iterator<Message> it = list.iterator();
                    while (it.hasNext()) {
                        Message msg = it.next();
                        // Drops type-1204 messages, just as the live listener does.
                        if (1204 == msg.getContentType()) {
                            it.remove();
                        }
                    }

                    // A full load replaces the data and scrolls down. A page of older messages is
                    // inserted at index 0 instead. Example: 50 older rows take positions 0 to 49,
                    // and the former first row moves to 50, so the view does not jump to the
                    // bottom.
                    if (messageParent == null) {
                        messageAdapter.replaceData(list, messageRecyclerView);
                        scrollToBottom();
                    } else {
                        messageAdapter.getData().addAll(0, list);
                        messageAdapter.notifyItemRangeInserted(0, list.size());
                    }
                    markVisibleMessagesRead();
                    // Reports every unread fetched message, whatever its direction, and then the
                    // whole conversation.
                    markMessagesRead(list);
                }

                //停止刷新
                com.brilaria.fastxtrend.tools.DebugFlags.applyRefreshStyle(pullRefreshList);
                pullRefreshList.onPullDownRefreshComplete();
                pullRefreshList.onPullUpRefreshComplete();
                pullRefreshList.setLastUpdatedLabel();
            }

        }, conversationId, "", messageParent, 50, isParent);
    }


    /**
     * The target position is taken now, but the scroll is posted, so it runs after any pending
     * layout of newly added rows.
     */
    public void scrollToBottom() {
        if (messageAdapter != null && linearLayoutManager != null) {
            messageAdapter.clearSelection();
            final int lastItemPosition = messageAdapter.getItemCount() - 1;
            messageRecyclerView.post(() -> scrollToPosition(lastItemPosition));
        }
    }

    private void scrollToPosition(int position) {
        // A very large negative offset pushes the last row up as far as layout allows. A row
        // taller than the screen then shows its bottom, not its top.
        linearLayoutManager.scrollToPositionWithOffset(position, -1000000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片路径
        if (resultCode == RESULT_OK) {
            // Only an OK result with the camera request code is handled. The path comes from the
            // "file_path" extra.
            if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                String path = data.getStringExtra("file_path");
                if (path != null) {
                    Logger.debug(TAG, "path=" + path);
                    //发送图片消息
                    sendImageMessage(path);
                }
            }
        }
    }

    /**
     * 开始聊天请求
     */
    public void loginIm() {
        Logger.info(TAG, "===========login============");

        // The loader is dismissed on the reuse path, on login success and on most login errors.
        showDefaultLoading();
        Logger.error(TAG, "消息 im 登录数据 (uid:" + peerId + " cid:" + conversationId + ") 登录状态：" + OpenIMClient.getInstance().getLoginStatus());

        //已登录且会话未变化时直接获取历史消息
        if (OpenIMClient.getInstance().getLoginStatus() == 101L && lastLoginCid.equals(imSession.getCid())) {//已经登录过了
            isLoggedIn = true;
            Logger.error(TAG, "消息 im 重新登录 不用登录直接获取历史消息");
            dismissLoading();
            loadHistoryMessages(null);
        } else {
            if (imSession != null) {
                Logger.error(TAG, "消息 im 重新登录 cid:" + imSession.getCid() + " 》》 oldCid:" + lastLoginCid);
                //请求重新登录
                OpenImManager.getInstance().login(imSession, new OpenImManager.LoginCallback() {
                    @Override
                    public void onLoginSuccess(String token) {
                        Logger.error(TAG, "消息 登录成功 2:" + token);
                        dismissLoading();
                        //登录后下载消息
                        loadHistoryMessages(null);
                        // The cid is recorded only after a successful login, so a failed attempt
                        // forces a new login next time.
                        lastLoginCid = imSession.getCid();

                        isLoggedIn = true;
                    }

                    @Override
                    public void onLoginError(int errCode, String errInfo) {
                        Logger.error(TAG, "消息退出 登录失败 code:" + errCode + " error:" + errInfo);
                        // Error code -100 keeps the screen open and leaves the loader up. Any
                        // other code dismisses the loader and closes the screen.
                        if (-100 != errCode) {
                            dismissLoading();
                            goBack();
                        }
                        isLoggedIn = false;
                    }
                });
            }
        }
    }

    /**
     * 标记可见消息为已读
     */
    private void markVisibleMessagesRead() {

        List<String> markReadIdList = new ArrayList<>();
        try {
            int firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();//完全可见的第一个
            // No fully visible row returns from the whole method, so neither the partial report
            // nor the all-read check runs.
            if (firstVisiblePosition == -1) {
                return;
            }
            int totalCount = linearLayoutManager.getItemCount();

            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            int visibleItemCount = linearLayoutManager.getChildCount();
            Logger.debug(TAG, "firstVisiblePosition =" + firstVisiblePosition + "=lastVisiblePosition=" + lastVisiblePosition
                    + "=totalCount=" + totalCount + "=visibleItemCount=" + visibleItemCount);
            final List<Message> showVisibleMessage = messageAdapter.getData().subList(firstVisiblePosition, lastVisiblePosition + 1);

            Logger.debug(TAG, "showVisibleMessage=" + showVisibleMessage.size());
            for (Message message : showVisibleMessage) {
                if (peerId.equals(message.getRecvID()) && !message.isRead()) {
                    message.setRead(true);
                    markReadIdList.add(message.getClientMsgID());
                }
            }

            Logger.debug(TAG, "markReadIdList=" + markReadIdList.size());
        } catch (Exception e) {
            e.printStackTrace();

        }
        //上报已读部分消息
        reportReadIds(markReadIdList);

        // If no row addressed to peerId is still unread, the whole conversation is also reported
        // read by passing a null id list.
        if (messageAdapter != null && ListUtils.isNotEmpty(messageAdapter.getData())) {
            boolean allMsgRead = true;
            for (Message message : messageAdapter.getData()) {
                if (peerId.equals(message.getRecvID()) && !message.isRead()) {
                    allMsgRead = false;
                    break;
                }
            }

            if (allMsgRead) {//上报了全部已读 处理
                Logger.debug(TAG, "都读了噢!!!!");
                markC2CAsRead(null);
            }
        }


    }

    private void reportReadIds(List<String> markReadIdList) {
        // A null or empty list sends nothing to the server.
        if (ListUtils.isEmpty(markReadIdList)) {
            return;
        }
        Logger.debug(TAG, "OpenIM 需要上报的消息ID部分=" + markReadIdList);
        markC2CAsRead(markReadIdList);
    }

    /**
     * 已读消息上报IM服务器更新
     */
    private void markC2CAsRead(List<String> markReadIdList) {
        // Callers pass null to mark the whole conversation read and a list to mark single
        // messages. The result is only logged, and local state is not rolled back on error.
        OpenIMClient.getInstance().messageManager.markC2CMessageAsRead(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                Logger.debug(TAG, "======>>>>markC2CMessageAsRead====>>>" + code + " > " + error);
            }

            @Override
            public void onSuccess(String data) {
                Logger.debug(TAG, "======>>>>markC2CMessageAsRead====>>>" + data);
            }
        }, conversationId, markReadIdList);
    }

    /**
     * 消息标记为已读
     *
     * @param messages 拉取到的消息
     */
    private void markMessagesRead(List<Message> messages) {
        // Unlike markVisibleMessagesRead, this checks only isRead and not the receiver.
        List<String> markReadIdList = new ArrayList<>();
        if (ListUtils.isNotEmpty(messages)) {
            for (Message message : messages) {
                if (!message.isRead()) {
                    markReadIdList.add(message.getClientMsgID());
                }
            }
        }
        reportReadIds(markReadIdList);

        //全部标记为已读
        markC2CAsRead(null);
        // System notifications are cleared once history has been reported read.
        NotificationHelper.clearNotifications(getBaseContext());
    }

    /**
     * 下载文件
     * 仅处理图片和文件消息
     *
     * @param message 消息
     */
    private void downloadMessageFile(Message message) {
        if (message == null) {
            return;
        }
        //下载消息对应的文件
        if (message.getContentType() == 105 || message.getContentType() == 102) {
            String url = "";
            if (message.getContentType() == 102) {
                PictureElem pictureElem = message.getPictureElem();
                if (pictureElem != null) {
                    PictureInfo pictureInfo = pictureElem.getSourcePicture();
                    if (pictureInfo != null) {
                        url = pictureInfo.getUrl();
                    }
                }
            } else if (message.getContentType() == 105) {
                FileElem fileElem = message.getFileElem();
                if (fileElem != null) {
                    url = fileElem.getSourceUrl();
                }
            }

            if (!TextUtils.isEmpty(url)) {
                // An empty URL stops here. With a URL and no storage permission, fileDownloader
                // requests it.
                boolean hasPermission = fileDownloader.hasStoragePermission();
                if (!hasPermission) {//缺少存储权限
                    Logger.warn("DownloadUtil", "没有存储权限");
                    fileDownloader.requestStoragePermission();
                } else {
                    Logger.warn("DownloadUtil", "开始下载文件");
                }
            }
        }
    }

    /**
     * 卡片充值
     *
     * @param cardInfoObj 卡片信息
     * @param isTopBanner 是否来自顶部横幅
     */
    public void openCardDeposit(RechargeCardEntity cardInfoObj, boolean isTopBanner) {
        // A null card, or one missing amount, currency or activity link, opens nothing.
        if (cardInfoObj == null) {
            return;
        }
        if (!TextUtils.isEmpty(cardInfoObj.getRechargeAmount()) && !TextUtils.isEmpty(cardInfoObj.getCurrency())
                && !TextUtils.isEmpty(cardInfoObj.getActivityLink())) {
            String source;
            // The source tag depends on isTopBanner and styleType. Example: styleType 2 from the
            // banner gives "im_top_deposit_btn_2". Style types other than 1, 2 and 4 give an empty
            // source.
            if (!isTopBanner) {
                if (cardInfoObj.getStyleType() == 1) {
                    source = "im_card_deposit_1";
                } else if (cardInfoObj.getStyleType() == 2) {
                    source = "im_card_deposit_2";
                } else if (cardInfoObj.getStyleType() == 4) {
                    source = "im_private_custom_deposit";
                } else {
                    source = "";
                }
            } else if (cardInfoObj.getStyleType() == 1) {
                source = "im_top_deposit_btn_1";
            } else if (cardInfoObj.getStyleType() == 2) {
                source = "im_top_deposit_btn_2";
            } else if (cardInfoObj.getStyleType() == 4) {
                source = "im_top_deposit_private_custom";
            } else {
                source = "";
            }
            // The order carries the package id, amount and source, with empty strings in place of
            // null values. The card id is added as a string before the payment-method dialog is
            // built.
            RechargeOrder order = new RechargeOrder(NumberUtils2.valueOrDefault(cardInfoObj.getPackageId(), ""), "",
                    NumberUtils2.valueOrDefault(cardInfoObj.getRechargeAmount(), ""), "", NumberUtils2.valueOrDefault(source, ""));
            order.setImCardId("" + cardInfoObj.getId());
            new RechargeMethodDialog(this, "deposit_record_unpaid_deposit", order, null);
        }
    }

    //通知的获取数据消息刷新
    public void onEventMainThread(PostInfo postInfo) {
        scheduleRefresh();
    }

    public void onEventMainThread(InfoRefreshEvent event) {
        scheduleRefresh();
    }

    public void onEventMainThread(StatusRefreshEvent event) {
        scheduleRefresh();
    }

    @Override
    public void onDestroy() {

        // The countdown helper is a singleton shared with the adapter, and it is cancelled here.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The close is reported after super.onDestroy has run.
        ComplaintTracker.clickCloseAllChatLayer();
    }

    private void initTimer() {
        // Uses the shared instance, so every screen holding it sees the same timer.
        countdownTimer = CountDownHelper.getInstance();
    }

    private void updateCardList(HttpResponse response) {
        // A failed response or null data keeps the previous list. On success the data is cast
        // straight to a card list.
        if (response.isSuccess() && response.getData() != null) {
            cardList = (List<RechargeCardEntity>) response.getData();
            if (messageAdapter != null) {
                messageAdapter.setRechargeActivityList(cardList);
            }
        }
    }


    private List<MenuItem2> buildAddMenuItems() {
        List<MenuItem2> menuItems = new ArrayList<>();
        return menuItems;
    }

    /**
     * 表情选择监听器
     */
    private IEmoticonSelectedListener emoticonListener = new IEmoticonSelectedListener() {
        @Override
        public void onEmojiSelected(String key) {
            Editable mEditable = messageInput.getText();
            // The "/DEL" key sends a backspace key-down to the input, so deletion follows the
            // input's normal key handling.
            if (key.equals("/DEL")) {
                messageInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // Without a caret, the caret is put at the end, so the emoticon is appended.
                if (messageInput.getSelectionStart() == -1) {
                    messageInput.setSelection(messageInput.getText().length());
                }
                // 插入到光标位置
                int start = messageInput.getSelectionStart();
                int end = messageInput.getSelectionEnd();
                if (start < 0) {
                    start = 0;
                }
                try {
                    // Replaces the current selection with the key. Example: "hi" with the caret at
                    // 2 becomes "hi" followed by the key. If all of "hi" is selected, the key
                    // replaces it.
                    mEditable.replace(start, (start < 0 ? 0 : end), key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStickerSelected(String categoryName, String stickerName) {

        }
    };
}

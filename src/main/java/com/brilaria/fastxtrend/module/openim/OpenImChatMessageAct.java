/*
 * Runs a one-to-one customer-service chat over the OpenIM SDK, together with recharge promotion
 * banners and an optional referral card. On create, the view model fetches this account's IM
 * credentials. A valid reply stores the uid, target cid and token, logs in or reuses the current
 * session for the same cid, builds the message adapter and loads the newest 50 history messages;
 * pulling down loads older pages. Sending, receiving and revoking all edit the adapter's own data
 * list, which can end with a time-marker item of content type -1 that new messages are inserted in
 * front of. Recharge cards from the view model feed both the banner list and the adapter, and are
 * requested again after events, resumes and some custom messages.
 */
package com.brilaria.fastxtrend.module.openim;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.common.lib.pick.ImageOnlyLifeObs;
import com.common.lib.pick.ImagePathResolver;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.emoji.OpenImEmoticonPickerView;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.event.CountEvent;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.openim.activity.ContactPersonalManagerInfoAct;
import com.brilaria.fastxtrend.module.openim.adapter.OpenImAddAdapter;
import com.brilaria.fastxtrend.module.openim.adapter.OpenImMessageAdapter;
import com.brilaria.fastxtrend.module.openim.adapter.RechargeBannerAdapter;
import com.brilaria.fastxtrend.module.openim.entity.ContactChannels;
import com.brilaria.fastxtrend.module.openim.entity.CustomerServiceInfo;
import com.brilaria.fastxtrend.module.openim.entity.MenuItem2;
import com.brilaria.fastxtrend.module.openim.activity.OpenImComplaintCustomerServiceAct;
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker;
import com.brilaria.fastxtrend.module.openim.util.EvaluateDialog;
import com.brilaria.fastxtrend.module.openim.entity.OpenImObj;
import com.brilaria.fastxtrend.module.openim.entity.OpenImOrder;
import com.brilaria.fastxtrend.module.openim.entity.RechargeCardEntity;
import com.brilaria.fastxtrend.module.openim.util.OrderHistoryMapper;
import com.brilaria.fastxtrend.module.openim.vm.OpenImVM;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.BitmapUtils;
import com.brilaria.fastxtrend.tools.DebugFlags;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.JsonUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.PdfDownloader;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.MyFrameLayout;
import com.brilaria.fastxtrend.view.OnItemListener;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.model.GiftRecord;
import app.model.PostInfo;
import model.RefreshEvent;

import callback.UriCallback;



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

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 说明:
 * <p>
 * 1、数据：客服联系方式、消息列表
 * <p>
 */
public class OpenImChatMessageAct extends BaseActivity implements OnClickListener, PullToRefreshBase.OnRefreshListener<RecyclerView> {

    /**
     * Request code for the camera launch; onActivityResult reads the photo's file path only for
     * this code.
     */
    private static final int REQUEST_TAKE_PHOTO = 14;
    /**
     * Request code answered in onRequestPermissionsResult: when granted it opens the album picker
     * and sends the chosen image, and when denied it shows a toast.
     */
    public static final int REQUEST_SAVE_PERMISSION = 0xff94;

    private static final String TAG = "OpenIMChatMessageAct";

    // 上次登录的 cid
    public static String lastCid = "";

    /**
     * Own IM user id, kept static so it outlives this screen. It is set in applyImInfo, and the
     * new-message, read-marking and adapter code compare sender and receiver ids against it.
     */
    public static String imUid;

    /**
     * Request code for the write-storage prompt that requestStoragePermission shows before a media
     * download.
     */
    private static int REQUEST_STORAGE_PERMISSION = 1111;
    /**
     * Records whether the keyboard was last shown. hideKeyboard clears it, so the next
     * showKeyboard also moves the caret to the end of the text.
     */
    private boolean keyboardVisible = true;
    /**
     * Whether the grid of extra actions under the input is open. The add button toggles it, and
     * taps on the message area, the input field or the emoji button close it.
     */
    private boolean addPanelOpen = false;

    private PullToRefreshRecyclerView pullRefreshList; // 聊天消息
    private boolean hasReadMessage = false;
    protected Handler handler;
    public OpenImMessageAdapter messageAdapter;
    private RecyclerView messageList;
    private RecyclerView addPanelList;
    private EditText messageEdit;
    private ImageView addButton;
    private ImageView emojiButton;
    private ImageView sendButton;

    private TextView buyShellText;
    private ImageView replyDeleteButton;
    private TextView replyNameText;
    private TextView replyMessageText;
    private ImageView replyPicture;

    private RelativeLayout replyLayout;
    private LinearLayout replyPictureLayout;
    private LinearLayout replyTextLayout;

    private RelativeLayout customTimeLayout;
    private TextView customTimeText;

    private ConstraintLayout bubbleCommentLayout;
    private View marginSeat;
    private ImageView closeHintIcon;

    private LinearLayout orderConsultLayout;
    private ImageView orderConsultCloseIcon;
    private OpenImEmoticonPickerView emoticonPicker;
    private OpenImAddAdapter addPanelAdapter;
    private Serializable referralEntity;

    private ImageView tradeProductIcon;
    private TextView productNameText;
    private ImageView traditionIcon;
    private ImageView traditionEntrustIcon;
    private ImageView traditionTriIcon;
    private ImageView vipIcon;
    private ImageView buyShellIcon;

    private TextView lotsText;
    private TextView makeMoneyText;
    private TextView buyPriceText;
    private TextView closePriceText;
    private TextView sendText;

    private RelativeLayout voucherProfitLossLayout;
    private TextView voucherProfitLossText;

    private LinearLayoutManager layoutManager;
    /**
     * Message being quoted. While it is set, sendTextMessage builds a quote message from it, and
     * clearReplyPreview resets it after each send.
     */
    private Message replyMessage;
    private boolean referralSendPending = false;
    /**
     * Last message handed to sendMessage. It is set there and cleared when a send fails.
     */
    private Message pendingMessage = null;
    private boolean loggedIn = false;
    /** Set by DepositRequestCallback when it opened a deposit page from this chat. */
    boolean openedDepositPage = false;
    private String source = "";
    private int pageIndex = 1;
    private int pageSize = 5;
    /**
     * Placeholder item with content type -1, created only when the screen opens with a referral
     * entity. While it is in the list, new messages are inserted just before it so it stays last;
     * removeTimeMarker takes it out and nulls this field.
     */
    private Message timeMarkMessage =  null;
    private RecyclerView bannerList;
    private RechargeBannerAdapter bannerAdapter;
    private MyFrameLayout messageFrame;
    /**
     * Set after the first successful history load; sendReferralCard sends nothing before then.
     */
    private boolean historyLoaded = false;
    private OpenImVM chatViewModel;
    RechargeMethodDialog fundsUtil;
    private List<RechargeCardEntity> bannerCards = new ArrayList<>();
    private List<RechargeCardEntity> rechargeCards;

    /**
     * Shared countdown helper from initTimer, passed to the message adapter and the banner
     * adapter.
     */
    CountDownHelper timerManager;

    private String imToken ;
    private CustomerServiceInfo customTimeInfo;
    private ImageOnlyLifeObs imagePickObserver;
    public String targetCid;
    private OpenImObj imInfo;

    /**
     * Modes for addOrUpdateMessage: append a new local message, replace an entry by clientMsgID
     * with the server's copy, mark a send as failed, or update the status of a resent entry.
     */
    public static final int ADD_TYPE_APPEND = 0;
    public static final int ADD_TYPE_REPLACE = 1;
    public static final int ADD_TYPE_FAILED = 2;
    public static final int ADD_TYPE_STATUS_UPDATE = 3;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_SET = 1;
    /**
     * Posted 200 ms after showEmojiPicker starts. hideEmojiPicker removes it, so a quick close is
     * not undone by this delayed show.
     */
    private Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPicker.setVisibility(View.VISIBLE);
        }
    };
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard(messageEdit);
        }
    };
    /**
     * Receives SDK message events. These can arrive before initMessageAdapter has run, so each
     * handler checks messageAdapter first. List redraws go to the RecyclerView through
     * messageList.post.
     */
    private OnAdvanceMsgListener advanceMsgListener = new OnAdvanceMsgListener() {
        @Override
        public void onRecvMessageRevoked(String msgId) {
            Logger.info(TAG, "======撤回onRecvMessageRevoked=================" + msgId);
            if (messageAdapter == null) {
                return;
            }
            List<Message> list = messageAdapter.getData();
            // Only the first message with the revoked clientMsgID is removed. Setting the adapter
            // again redraws the whole list instead of notifying a single removal.
            for (int i = 0; i < list.size(); i++) {
                Message message = list.get(i);
                if (msgId.equals(message.getClientMsgID())) {
                    list.remove(i);
                    messageList.post(new Runnable() {
                        @Override
                        public void run() {
                            messageList.setAdapter(messageAdapter);
                            scrollToBottom();
                            markVisibleMessagesRead();
                        }
                    });
                    break;
                }
            }
        }

        @Override
        public void onRecvC2CReadReceipt(List<ReadReceiptInfo> list) {
            Logger.debug(TAG, "=======onRecvC2CReadReceipt================");

        }

        @Override
        public void onRecvGroupMessageReadReceipt(List<ReadReceiptInfo> list) {

        }

        @Override
        public void onRecvNewMessage(final Message msg) {
            Logger.debug(TAG, "========onRecvNewMessage===============");
            Logger.debug(TAG, "receive msg = " + new Gson().toJson(msg));
            if (messageAdapter != null) {
                // Messages of content types 1204 and 113 never enter the chat list.
                if (1204 == msg.getContentType()){
                    // 不显示
                } else if (113 == msg.getContentType()) {
                    // 不显示
                } else {
                    // A custom message (type 110) whose extension is "3" starts a new
                    // recharge-activity request, so banners and card data follow it.
                    if (110 == msg.getContentType() && msg.getCustomElem() != null && "3".equals(msg.getCustomElem().getExtension())) {
                        refreshChatViewModel();
                    }

                    // Only messages sent by someone else are added here. Messages sent from this
                    // device enter the list through sendMessage and its callback.
                    if (!msg.getSendID().equals(imUid)) {
                        if (msg.getContentType() == 110){
                            if ("3".equals(msg.getCustomElem().getExtension())){
                                EventTracker.track(OpenImChatMessageAct.this,"im_chat_deposit_type_show");
                            }else {
                                EventTracker.track(OpenImChatMessageAct.this,"im_chat_page_type_show");
                            }
                        }else {
                            EventTracker.track(OpenImChatMessageAct.this,"im_chat_page_type_show");
                        }
                        // With the time marker in the list, the message goes in at size-1, just
                        // before it; for example [a, b, marker] becomes [a, b, msg, marker].
                        if (null != timeMarkMessage && messageAdapter.getData().contains(timeMarkMessage)){
                            messageAdapter.getData().add(messageAdapter.getData().size() -1, msg);
                        }else {
                            messageAdapter.getData().add(msg);
                        }
                    }
                    Logger.info(TAG, "Thread :" + Thread.currentThread().getName());
                    // The data list was already changed on the calling thread. The post only moves
                    // the redraw, the scroll and the read-marking onto the UI thread.
                    messageList.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.info(TAG, "Thread post:" + Thread.currentThread().getName());
                            messageAdapter.notifyDataSetChangedSafely(messageList);
                            scrollToBottom();
                            markVisibleMessagesRead();
                        }
                    });
                }
            }
        }
    };

    /**
     * Of these events, only being kicked offline acts. It leaves the screen through goBack, which
     * also marks the visible messages read.
     */
    private OnConnListener connListener = new OnConnListener() {

        @Override
        public void onKickedOffline() {
            goBack();
        }

        @Override
        public void onUserTokenExpired() {

        }

        @Override
        public void onConnectFailed(long errCode, String errMsg) {

        }

        @Override
        public void onConnectSuccess() {

        }

        @Override
        public void onConnecting() {

        }
    };
    /**
     * Inserts picked emoticon keys into the message field at the caret, or deletes at the caret
     * for the delete key.
     */
    private IEmoticonSelectedListener emoticonListener = new IEmoticonSelectedListener() {
        @Override
        public void onEmojiSelected(String key) {
            Editable mEditable = messageEdit.getText();
            // Deletion is simulated as a key event, so it behaves like the keyboard's delete key
            // at the caret.
            if (key.equals("/DEL")) {
                messageEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                int start;
                int end;
                // With no selection, the caret first moves to the end, so the key is appended. For
                // example, text "hi" gives start = end = 2, and replace(2, 2, key) adds the key
                // after "i".
                if (messageEdit.getSelectionStart() == -1) {
                    messageEdit.setSelection(messageEdit.getText().length());
                }
                start = messageEdit.getSelectionStart();
                end = messageEdit.getSelectionEnd();
                start = (start < 0 ? 0 : start);
                end = (start < 0 ? 0 : end);
                // Editable.replace throws for positions outside the text; the error is printed and
                // the input is left unchanged.
                try {
                    mEditable.replace(start, end, key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStickerSelected(String categoryName, String stickerName) {

        }

    };

    /**
     * Installs both listeners on the shared OpenImManager. onCreate calls this before any view or
     * adapter exists.
     */
    private void registerImListeners() {
        OpenImManager.getInstance().setAdvancedMsgListener(advanceMsgListener);
        OpenImManager.getInstance().setConnListener(connListener);
    }

    /**
     * Builds the adapter from the avatars and data in imInfo plus the current recharge cards, and
     * wires up the reply, resend and download actions. It does nothing until imInfo has been set
     * by the account response, so it must run after that response.
     */
    private void initMessageAdapter() {
       if (null == imInfo){
           return;
       }
        messageAdapter = new OpenImMessageAdapter(imUid, null, imInfo.getCsImage(), imInfo.getUserImage(),imInfo,rechargeCards);
        messageAdapter.setCountDownTask(timerManager);

        messageAdapter.setReplyListener(new OpenImMessageAdapter.MessageReplyListener() {
            @Override
            public void onReply(Message data) {
                showReplyPreview(data);
            }

            @Override
            public void onResend(Message data) {
                // Resend passes flag 1, so sendMessage updates the existing entry's status instead
                // of appending a copy.
                sendMessage(data,1);
            }

            @Override
            public void onMessageAction(Message data) {
                downloadMediaMessage(data);
            }
        });
        messageList.setAdapter(messageAdapter);

        // When the list's bottom edge moves up, for example as the keyboard opens, the view
        // scrolls so the newest message stays visible.
        messageList.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onChatLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read-marking waits until scrolling stops, so it runs once each time the list
                // settles rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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
     * Takes the view model's card list, rebuilds the banners from it, and gives it to the adapter
     * if one exists; an adapter created later gets rechargeCards through its constructor. A failed
     * response, or one without data, keeps the previous cards.
     */
    private void handleRechargeCards(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            rechargeCards = (List<RechargeCardEntity>) response.getData();
            loadRechargeBanners();
            if (messageAdapter != null) {
                messageAdapter.setRechargeActivityList(rechargeCards);
            }
        }
    }

    /**
     * A banner tap counts as a top-banner deposit, so handleRechargeCard labels it with the
     * im_banner_deposit source.
     */
    private void onBannerClicked(RechargeCardEntity card) {
        EventTracker.track(this, "im_chat_deposit_banner_click");
        handleRechargeCard(card,true);
    }

    /**
     * Passes the collected ids to markC2CRead; an empty or null list sends nothing.
     */
    private void reportReadIds(List<String> markReadIdList) {
        if (ListUtils.isEmpty(markReadIdList)){
            return;
        }
        Logger.debug(TAG, "OpenIM 需要上报的消息ID部分=" + markReadIdList);
        markC2CRead(markReadIdList);
    }
    /**
     * Reports incoming messages that are now on screen as read, then checks the whole list. For
     * each visible message addressed to imUid and not yet read, it sets the local flag and
     * collects the id. Any exception, such as a null adapter or positions beyond the data, skips
     * the collection and leaves the list empty. If no incoming message anywhere is still unread,
     * markC2CRead is also called with null ids.
     */
    private void markVisibleMessagesRead(){
        List<String> markReadIdList = new ArrayList<>();
        try {
            // Counting starts at the first fully visible item, so a message cut off at the top is
            // not marked read yet.
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return;
            }
            int totalCount = layoutManager.getItemCount();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            Logger.debug(TAG, "firstVisiblePosition =" + firstVisiblePosition +"=lastVisiblePosition="+ lastVisiblePosition +"=totalCount="+ totalCount+"=visibleItemCount="+ visibleItemCount);
            // The end of subList is exclusive, hence the +1; for example, positions 3 to 7 give
            // subList(3, 8), which is five messages.
            List<Message> visibleList = messageAdapter.getData().subList(firstVisiblePosition, lastVisiblePosition + 1);
                Logger.debug(TAG, "showVisibleMessage=" + visibleList.size());
                for (Message markReadVisible: visibleList) {
                    //是对方发的消息需要上报
                    if (imUid.equals(markReadVisible.getRecvID()) && !markReadVisible.isRead()) {
                        // The local flag is set at once, so the same message is not reported again
                        // the next time the list settles.
                        markReadVisible.setRead(true);
                        markReadIdList.add(markReadVisible.getClientMsgID());
                    }
                }
                Logger.debug(TAG, "markReadIdList=" + markReadIdList.size());
        }catch (Exception e){
            e.printStackTrace();
        }
        //上报未读消息
        reportReadIds(markReadIdList);
        // This scan covers every loaded message, not just the visible ones. The call with null ids
        // happens only after the whole list has no unread incoming message.
        if ((null != messageAdapter) && ListUtils.isNotEmpty(messageAdapter.getData())){
            boolean hasAllMakedRead = false;
            for (Message readM: messageAdapter.getData()) {
                //客服消息是否都读取完毕
                if (imUid.equals(readM.getRecvID()) && !readM.isRead()) {
                    hasAllMakedRead = true;
                    break;
                }
            }
            //全部已读时整体标记已读
            if (hasAllMakedRead == false) {
                Logger.debug(TAG, "都读了噢!!!!");
                markC2CRead(null);
            }
        }
    }

    /**
     * Reports every unread incoming message in a freshly loaded page without setting its local
     * read flag, then always calls markC2CRead with null ids as well.
     */
    private void markDataMessagesRead(List<Message> dataMessage) {
        List<String> dataIdList = new ArrayList<>();
        if (ListUtils.isNotEmpty(dataMessage)){
            for (Message dataLinst:dataMessage) {
                if (imUid.equals(dataLinst.getRecvID()) && !dataLinst.isRead()) {
                    dataIdList.add(dataLinst.getClientMsgID());
                }
            }
        }
        reportReadIds(dataIdList);
        markC2CRead(null);
    }

    /**
     * Handles the adapter's action on a picture (type 102, taken from the source picture's URL) or
     * a file (type 105, taken from the file's source URL). Other types and empty URLs do nothing.
     * If storage permission is missing, it only requests it and starts no download.
     */
    private void downloadMediaMessage(Message data) {
        if (data != null && (data.getContentType() == 105 ||
                data.getContentType() == 102)) {
            String url = "";
            if (data.getContentType() == 102) {
                PictureElem pictureElem = data.getPictureElem();
                if (pictureElem != null) {
                    PictureInfo sourcePicture = pictureElem.getSourcePicture();
                    if (sourcePicture != null) {
                        url = sourcePicture.getUrl();
                    }
                }
            } else if (data.getContentType() == 105) {
                FileElem fileElem = data.getFileElem();
                if (fileElem != null) {
                    url = fileElem.getSourceUrl();
                }
            }
            if (!TextUtils.isEmpty(url)) {
                if (!hasStoragePermission()) {
                    Logger.warn("DownloadUtil", "没有存储权限");
                    requestStoragePermission();
                } else {
                    Logger.warn("DownloadUtil", "开始下载文件");
                    final String finalUrl = UrlUtils.stripQuery(url);
                    PdfDownloader pdfDownloader = new PdfDownloader();
                    pdfDownloader.downloadPdf(finalUrl, new PdfDownloader.DownloadListener2() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(int progress) {
                            Logger.info("DownloadUtil", "下载进度：" + progress);
                        }

                        @Override
                        public void onSuccess(String savedPath, File file, Uri uri) {
                            Logger.info("DownloadUtil", "下载成功 file：" + file + " uri:" + uri);
                            // Results are handled on the UI thread through runOnUiThread, where
                            // the toasts and the loading dialog are touched.
                            runOnUiThread(() -> handleDownloaded(data, file, uri));
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.info("DownloadUtil", "下载失败：" + e);
                            runOnUiThread(this::onDownloadDone);
                        }

                        // For a picture with a file, the file is copied to the gallery under a
                        // timestamped name such as open_im_<millis>.jpg, and the toast says
                        // whether saveToGallery returned a Uri. Without a file, the downloader's
                        // Uri decides which toast appears. Files always get a fixed success toast.
                        private void handleDownloaded(Message data, File file, Uri uri) {
                            if (data.getContentType() == 102) {
                                if (file != null) {
                                    String fileName = "open_im_" + System.currentTimeMillis() + ".jpg";
                                    Uri resultUri = BitmapUtils.saveToGallery(file, fileName);

                                    if (resultUri != null) {
                                        showToast(getResources().getString(R.string.s6_116));
                                    } else {
                                        showToast(getResources().getString(R.string.s6_118));
                                    }
                                } else {
                                    if (uri != null) {
                                        showToast(getResources().getString(R.string.s6_116));
                                    } else {
                                        showToast(getResources().getString(R.string.s6_118));
                                    }
                                }
                            } else {
                                showToast("下载成功");
                            }
                            onDownloadDone();
                        }

                        private void onDownloadDone() {
                            dismissLoading();
                        }

                    });
                }
            }
        }
    }

    /**
     * Stores the message as the quote target and fills the reply strip. Text (101) shows its
     * content with emoticons. Pictures (102) load the snapshot thumbnail with Glide. Quote
     * messages (114) show the quote's own text when the content parses as JSON. For any other type
     * only the sender's name changes, and the strip keeps whichever layout was last visible.
     */
    private void showReplyPreview(Message data) {
        if (data != null){
            replyMessage = data;
            replyLayout.setVisibility(View.VISIBLE);
            replyNameText.setText(data.getSenderNickname());
            Logger.info(TAG, "选中回复的内容是：" + data.getContentType());
            if (data.getContentType() == 101) {
                replyTextLayout.setVisibility(View.VISIBLE);
                replyPictureLayout.setVisibility(View.GONE);
                MoonUtil.identifyRecentVHFaceExpressionAndTags(OpenImChatMessageAct.this, replyMessageText, data.getContent(), Color.WHITE, 0.45f);
            } else if (data.getContentType() == 102) {
                replyTextLayout.setVisibility(View.GONE);
                replyPictureLayout.setVisibility(View.VISIBLE);
                PictureElem pictureElem = data.getPictureElem();
                if (pictureElem != null) {
                    PictureInfo snapshotPicture = pictureElem.getSnapshotPicture();
                    if (snapshotPicture != null) {
                        Glide.with(getBaseContext())
                                .load(snapshotPicture.getUrl())
                                .into(replyPicture);
                    }
                }
            } else if (114 == data.getContentType()) {
                replyTextLayout.setVisibility(View.VISIBLE);
                replyPictureLayout.setVisibility(View.GONE);
                //引用消息
                if (isJsonString(data.getContent())) {
                    QuoteElem quoteElem = JSON.parseObject(data.getContent(), QuoteElem.class);
                    if (quoteElem != null && !TextUtils.isEmpty(quoteElem.getText())) {
                        MoonUtil.identifyRecentVHFaceExpressionAndTags(OpenImChatMessageAct.this, replyMessageText, quoteElem.getText(), Color.WHITE, 0.45f);
                    }
                }
            }
        }
    }

    /**
     * Creates a custom message from the payload, type and description, and sends it as a new list
     * entry.
     */
    private void sendCustomMessage(String exestring, String mesType, String desc) {
        pendingMessage = OpenIMClient.getInstance().messageManager.createCustomMessage(exestring, mesType, desc);
        sendMessage(pendingMessage, 0);
    }

    /**
     * Rebuilds bannerCards from rechargeCards and shows them. When rechargeCards is null or empty,
     * this returns before clearing, so the current banners stay as they are.
     */
    private void loadRechargeBanners() {
        if (ListUtils.isNotEmpty(rechargeCards)) {
            bannerCards.clear();
            String mUserId = UserDao.getCurrentUserId();
            // Closed banners are remembered per user in one string that holds entries such as
            // "cardId =7;". A card is hidden when that exact text appears in the string.
            String bannerCloses = AppConfigStore.INSTANCE.getString("key_im_recharge_activity_banner_close"+mUserId, "");
            for (RechargeCardEntity cardInfoObj: rechargeCards) {
                // Each card is checked in order: closed first, then by style. Cards of any style
                // other than 1, 2 or 4 never become banners.
                if (bannerCloses.contains("cardId ="+cardInfoObj.getId()+";")) {
                //已关闭的不再显示
                } else if (cardInfoObj.getStyleType()  == 4) {
                    // Style 4 shows only while the activity is valid and the status is 0.
                    if ((cardInfoObj.isValidActivity()) && (cardInfoObj.getStatus() == 0)) {
                        bannerCards.add(cardInfoObj);
                    }
                } else if (cardInfoObj.getStyleType() == 1 || cardInfoObj.getStyleType() == 2) {
                    // 未参与且有倒计时就展示
                    if (cardInfoObj.getStatus() == 0 && NumberUtils2.parseLong(cardInfoObj.getExpireTimestamp(), 0L) > 0) {
                        // For styles 1 and 2, the expiry timestamp must parse to a positive
                        // number. A blank or non-numeric value parses to the default 0 and hides
                        // the card.
                        bannerCards.add(cardInfoObj);
                    }
                }
            }
            // 展示活动入口
            showBanners();
        }

    }

    /**
     * Debounces refreshes: each call cancels the pending one and starts a new 3000 ms delay. Three
     * events 1 s apart therefore give one request, 3 s after the last event.
     */
    private void scheduleRefreshDelayed() {
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 3000);
    }

    /**
     * Sends the referral entity as an order card once history has loaded. If the mapper returns
     * null, the entity, the card layout and the marker all stay. On success, the entity is cleared
     * first, so a second tap sends nothing.
     */
    private void sendReferralCard() {
        if (!historyLoaded || referralEntity == null){
            return;
        } else {
            EventTracker.track(this, "Prompt_referral_card_send_click");
            OpenImOrder entity = OrderHistoryMapper.INSTANCE.toOrderHistoryEntity(this, referralEntity);
            if (entity != null){
                referralEntity = null;
                orderConsultLayout.setVisibility(View.GONE);
                removeTimeMarker();
                sendReferralText(JsonUtils.toJson(entity));
            }
        }
    }

    /**
     * Asks the view model for the recharge activities again; its result arrives through the
     * contact-cards observer in handleRechargeCards.
     */
    private void refreshChatViewModel() {
        if (chatViewModel != null) {
            chatViewModel.requestRechargeActivity();
        }
    }

    private void updateReferralVisibility() {
        if (referralEntity != null) {
            orderConsultLayout.setVisibility(View.VISIBLE);
            EventTracker.track(this, "Prompt_referral_card_click");
        } else {
            orderConsultLayout.setVisibility(View.GONE);
        }
    }
    /** 请求存储权限（自动区分系统版本） */
    private void requestStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;

        // Only API 23 to 28 show a prompt. This matches hasStoragePermission, which reports true
        // below 23 and from 29 on.
        if (sdkVersion >= Build.VERSION_CODES.M && sdkVersion < Build.VERSION_CODES.Q) {
            // Android 6.0 ~ 9.0 需要 WRITE_EXTERNAL_STORAGE
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION
            );
        }
    }
    /**
     * Builds an image message from a local file path and sends it as a new entry. Callers pass a
     * path they have already checked is non-empty.
     */
    private void sendImageMessage(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            pendingMessage = OpenIMClient.getInstance().messageManager.createImageMessageFromFullPath(filePath);
        }
        sendMessage(pendingMessage, 0);
    }

    /**
     * Starts an SDK send to targetCid and shows the message in the list at once. It needs a
     * non-empty targetCid and a non-null message, or else it does nothing. Flag 0 appends a new
     * entry, and flag 1 (resend) updates the status of the entry with the same clientMsgID. The
     * callbacks later swap the entry for the server's copy, or mark it failed through its
     * clientMsgID.
     */
    private void sendMessage(Message pendingMessage, int flag) {
        if (TextUtils.isEmpty(targetCid) ){
            return;
        }
        if (pendingMessage == null){
            return;
        }
        this.pendingMessage = pendingMessage;
        Logger.error(TAG, "发送消息信息：" + this.pendingMessage);
        // An empty offline-push info object; no push title or text is set.
        OfflinePushInfo p = new OfflinePushInfo();
        OpenIMClient.getInstance().messageManager.sendMessage(new OnMsgSendCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                Logger.error(TAG, ">>> sendMessage onError code:" + errCode + " error:" + errMsg);
                // onError gives no Message, so the failing entry's client id is parsed out of the
                // error text; see extractClientMsgId.
                String clientMsgId = extractClientMsgId(errMsg);
                addOrUpdateMessage(null, clientMsgId, ADD_TYPE_FAILED);
                OpenImChatMessageAct.this.pendingMessage = null;
            }

            @Override
            public void onSuccess(Message data) {
                Logger.error(TAG, ">>> sendMessage onSuccess :" + data);
                // The server's copy replaces the local entry that has the same clientMsgID.
                OpenImChatMessageAct.this.addOrUpdateMessage(data, "", ADD_TYPE_REPLACE);
                clearReplyPreview();
            }

            @Override
            public void onProgress(long progress) {
                Logger.error(TAG, ">>> sendMessage onProgress progress:" + progress);
            }
        }, this.pendingMessage, targetCid, "", p);
        // The local entry is added right after the send is started, so the message appears before
        // any callback returns.
        if (flag == 1) {
            addOrUpdateMessage(this.pendingMessage, "", ADD_TYPE_STATUS_UPDATE);
        } else {
            addOrUpdateMessage(this.pendingMessage, "", ADD_TYPE_APPEND);
        }
        // The reply strip is cleared as soon as the message is handed off, not only on success.
        clearReplyPreview();
    }

    /**
     * Picks a quote message when a reply target is set and a plain text message otherwise. The
     * send button only calls this with non-empty text.
     */
    private void sendTextMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (replyMessage != null) {
                pendingMessage = OpenIMClient.getInstance().messageManager.createQuoteMessage(text, replyMessage);
            }else{
                pendingMessage = OpenIMClient.getInstance().messageManager.createTextMessage(text);
            }
        }
        sendMessage(pendingMessage, 0);
    }

    /**
     * Debounced target of scheduleRefreshDelayed; it requests the recharge activities when the
     * view model exists.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (chatViewModel != null) {
                chatViewModel.requestRechargeActivity();
            }
        }
    };

    /**
     * Creates the banner adapter, decoration and layout manager on the first call only, so the
     * show event is tracked once per screen. Each call then replaces the adapter's data with
     * bannerCards.
     */
    private void showBanners() {
        if (bannerAdapter == null) {
            EventTracker.track(this, "im_chat_deposit_banner_show");
            bannerAdapter = new RechargeBannerAdapter();

            bannerAdapter.setListeners(
                    timerManager,
                    card -> onBannerClicked(card)
            );
            bannerList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                                           @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {

                    super.getItemOffsets(outRect, view, parent, state);

                    // Every banner except the first gets an 8 dp top gap, so spacing appears only
                    // between cards.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.top = getResources().getDimensionPixelOffset(R.dimen.margin_8dp);
                    }
                }
            });
            bannerList.setLayoutManager(new LinearLayoutManager(this));
            bannerList.setAdapter(bannerAdapter);
        }

        bannerAdapter.replaceData(bannerCards,bannerList);
    }

    /**
     * Hides the keyboard, keeps focus on the field and shows the picker both now and again after
     * 200 ms through showEmojiRunnable.
     */
    private void showEmojiPicker() {
        hideKeyboard();
        messageEdit.requestFocus();
        handler.postDelayed(showEmojiRunnable, 200);
        emoticonPicker.setVisibility(View.VISIBLE);
        emoticonPicker.show(emoticonListener);
    }

    /**
     * Focuses the field and asks the input method to show the keyboard. When the keyboard was last
     * hidden, the caret also moves to the end of the text.
     */
    private void showKeyboard(EditText editTextMessage) {
        editTextMessage.requestFocus();
        if (!keyboardVisible) {
            editTextMessage.setSelection(editTextMessage.getText().length());
            keyboardVisible = true;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editTextMessage, 0);
    }

    /**
     * Opens the chat with a referral entity. onCreate then creates the time marker, and the order
     * card can be sent from the consult bar.
     */
    public static void startWithEntity(Context context, Serializable entity) {
        Intent intent = new Intent(context, OpenImChatMessageAct.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    /**
     * Opens the chat with an optional source tag, which onCreate reads and passes to the account
     * request; an empty source adds no extra.
     */
    public static void startWithSource(Context context , String source) {
        Intent intent = new Intent(context, OpenImChatMessageAct.class);
        if (!TextUtils.isEmpty(source)){
            intent.putExtra("source", source);
        }
        context.startActivity(intent);
    }

    /**
     * The picker counts as open whenever it is not GONE; opening it switches the icon to the
     * selected image.
     */
    private void toggleEmojiPicker() {
        if (emoticonPicker != null && emoticonPicker.getVisibility() != View.GONE) {
            hideEmojiPicker();
            showKeyboard(messageEdit);
        } else {
            showEmojiPicker();
            emojiButton.setBackgroundResource(R.mipmap.open_im_emoji_select);
        }
    }

    /**
     * Finds every view, sets the title bar, and wires the click, focus and text listeners, the
     * add-panel grid and the message list's layout manager. The message list comes from the
     * pull-to-refresh wrapper, so later code uses that inner RecyclerView.
     */
    private void initView() {
        setTitleTextWithColor(getString(R.string.s8_259), ContextCompat.getColor(this, R.color.white));
        setTitleBarColor(ContextCompat.getColor(this, R.color.color_182039));

        setRightIconDrawable(getDrawable(R.mipmap.icon_private_manager_top_right), new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.track(view);
                openManagerProfile(true);
            }
        });

        pullRefreshList = (PullToRefreshRecyclerView) findViewById(R.id.messageListView);
        // Only pull-down is enabled; onPullDownToRefresh uses it to load older history.
        pullRefreshList.setPullLoadEnabled(false);
        pullRefreshList.setPullRefreshEnabled(true);
        pullRefreshList.setOnRefreshListener(this);
        DebugFlags.applyRefreshStyle(pullRefreshList);

        messageList = pullRefreshList.getRefreshableView();

        addPanelList = (RecyclerView) findViewById(R.id.rv_open_im_add);

        addButton = findViewById(R.id.btn_open_add);
        emojiButton = findViewById(R.id.emoji_button);

        messageFrame = findViewById(R.id.fl_content);
        // A tap in the message area closes the add panel and resets its icon.
        messageFrame.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(View v) {
                addPanelOpen = false;
                addPanelList.setVisibility(View.GONE);
                addButton.setImageResource(R.mipmap.open_im_add_unselect);
            }
        });

        messageEdit = findViewById(R.id.editTextMessage);
        emoticonPicker = (OpenImEmoticonPickerView) findViewById(R.id.emoticon_picker_view);
        sendButton = findViewById(R.id.buttonSendMessage);

        replyDeleteButton = findViewById(R.id.iv_reply_del);
        replyLayout = findViewById(R.id.rl_reply_layout);
        replyNameText = findViewById(R.id.tv_reply_name);
        replyMessageText = findViewById(R.id.tv_reply_message);
        replyPicture = findViewById(R.id.iv_reply_picture);
        replyPictureLayout = findViewById(R.id.ll_message_picture);
        replyTextLayout = findViewById(R.id.ll_message_text);

        customTimeLayout = findViewById(R.id.rl_custom_time_layout);
        customTimeText = findViewById(R.id.tv_custom_time);

        bubbleCommentLayout = findViewById(R.id.ll_bubble_comment);
        marginSeat = findViewById(R.id.view_margin_seat);
        closeHintIcon = findViewById(R.id.iv_close_comment_hint);

        orderConsultLayout = findViewById(R.id.rl_order_consult_layout);
        orderConsultCloseIcon = findViewById(R.id.iv_order_consult_close);

        tradeProductIcon = findViewById(R.id.iv_trade_product);
        traditionIcon = findViewById(R.id.iv_tradition);
        traditionEntrustIcon = findViewById(R.id.iv_tradition_entrust);
        vipIcon = findViewById(R.id.iv_vip);
        buyShellIcon = findViewById(R.id.iv_buy_shell);
        traditionTriIcon = findViewById(R.id.iv_tradition_tri);
        productNameText = findViewById(R.id.tv_proudct_name);
        buyShellText = findViewById(R.id.tv_buy_shell);
        lotsText = findViewById(R.id.tv_lots);
        makeMoneyText = findViewById(R.id.tv_makeMoney);
        buyPriceText = findViewById(R.id.tv_buyPrice);
        closePriceText = findViewById(R.id.tv_closePrice);
        sendText = findViewById(R.id.tv_send);
        voucherProfitLossLayout = findViewById(R.id.layout_voucher_profitLoss);
        voucherProfitLossText = findViewById(R.id.tv_voucher_profitLoss);

        bannerList = findViewById(R.id.rv_recharge_activity);
        buyPriceText.setTextColor(getResources().getColor(R.color.color_252C58));
        closePriceText.setTextColor(getResources().getColor(R.color.color_252C58));
        sendText.setOnClickListener(this);
        orderConsultCloseIcon.setOnClickListener(this);
        addButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        replyDeleteButton.setOnClickListener(this);

        // A tap on the field closes both the emoji picker and the add panel, so only the keyboard
        // stays.
        messageEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.track(view);
                hideEmojiPicker();
                addPanelOpen = false;
                addPanelList.setVisibility(View.GONE);
                addButton.setImageResource(R.mipmap.open_im_add_unselect);
            }
        });

        // Any focus change, gained or lost, closes the add panel.
        messageEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                addPanelOpen = false;
                addPanelList.setVisibility(View.GONE);
                addButton.setImageResource(R.mipmap.open_im_add_unselect);
            }
        });

        messageEdit.addTextChangedListener(new TextWatcher() {
            private int changeStart;
            private int changeCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The changed range is kept so that afterTextChanged turns only the newly typed or
                // pasted part into emoticon spans.
                changeStart = start;
                changeCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                MoonUtil.replaceEmoticons(getApplicationContext(), s, changeStart, changeCount);
                // The send button replaces the add button while the field has text, and the two
                // swap back when it is empty.
                if (StringUtils.isNotEmpty(messageEdit.getText().toString())) {
                    addButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                }
            }
        });

        // Two-column grid; its items come from buildAddPanelItems each time the panel opens.
        addPanelList.setLayoutManager(new GridLayoutManager(this, 2));
        addPanelAdapter = new OpenImAddAdapter(null);
        addPanelList.setAdapter(addPanelAdapter);
        addPanelAdapter.setItemClickListener(new ItemClickListener<BaseViewHolder>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, Object data) {
                MenuItem2 menuItem = (MenuItem2) data;
                // Ids 1 to 4 match the album, camera, complaint and rating entries built in buildAddPanelItems.
                if (menuItem.getId() == 1) {
                    // Album picks go through the lifecycle observer created in onCreate. The Uri
                    // is resolved to a file path, and the image is sent only when a path is found.
                    if (imagePickObserver != null) {
                        imagePickObserver.pickImage(OpenImChatMessageAct.this, new UriCallback() {
                            @Override
                            public void onResult(Uri uri) {
                                if (uri != null) {
                                    String path = ImagePathResolver.getPath(OpenImChatMessageAct.this, uri);
                                    if (!StringUtils.isEmpty(path)) {
                                        sendImageMessage(path);
                                    }
                                }
                            }
                        });
                    }
                } else if (menuItem.getId() == 3 && customTimeInfo != null) {
                    // The complaint and rating items need customTimeInfo from the customer-info
                    // response; until it arrives, those taps do nothing.
                    ComplaintTracker.clickImComplaint();
                    OpenImComplaintCustomerServiceAct.Companion.start(OpenImChatMessageAct.this, customTimeInfo);
                } else if (menuItem.getId() == 4 && customTimeInfo != null) {
                    ComplaintTracker.clickImEvaluate();
                    new EvaluateDialog(OpenImChatMessageAct.this, targetCid, customTimeInfo.getUserName());
                } else if (menuItem.getId() == 2) {
                    // Without camera permission, camera and storage are requested with code 2, and
                    // onRequestPermissionsResult opens the camera once they are granted.
                    if (!checkPermission(Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(OpenImChatMessageAct.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                        return;
                    }
                    PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                    option.crop = false;
                    option.multiSelect = false;
                    option.cropOutputImageWidth = 720;
                    option.cropOutputImageHeight = 720;
                    // The photo comes back through onActivityResult with REQUEST_TAKE_PHOTO and a
                    // file_path extra.
                    ImagePickerLauncher.takePhoto(OpenImChatMessageAct.this, REQUEST_TAKE_PHOTO, true);
                }
            }
        });

        // markVisibleMessagesRead, scrollToBottom and scrollToPositionSafe all read this same
        // layout manager.
        layoutManager = new LinearLayoutManager(this);
        messageList.setLayoutManager(layoutManager);
        OverScrollDecoratorHelper.setUpOverScroll(messageList, 0);
    }

    /**
     * Returns true outside API 23 to 28. Inside that range it checks WRITE_EXTERNAL_STORAGE at
     * runtime.
     */
    private boolean hasStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion < Build.VERSION_CODES.M) {
            // Android 6.0 以下不需要动态申请存储权限
            return true;
        } else if (sdkVersion >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 Scoped Storage，不需要 WRITE_EXTERNAL_STORAGE 权限
            return true;
        } else {
            // Android 6 ~ Android 9.0
            return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Takes the time marker out of the list, clears the field, then redraws the list and scrolls
     * to the bottom. It redraws even when no marker was present.
     */
    private void removeTimeMarker() {
        if (messageAdapter != null){
            List<Message> clMessges = messageAdapter.getData();
            if (null != clMessges){
                if (clMessges.contains(timeMarkMessage)){
                    clMessges.remove(timeMarkMessage);
                    timeMarkMessage = null;
                }
            }
            messageAdapter.replaceData(clMessges, messageList);
            scrollToBottom();
        }
    }

    /**
     * Registers the three observers first, then shows the loading dialog and starts the
     * recharge-activity and account requests. Registering first means no response arrives before
     * an observer is listening.
     */
    private void initViewModel() {
        chatViewModel = ViewModelProviders.of(this).get(OpenImVM.class);
        chatViewModel.getContactCardsLiveData().observe(this, response -> {
            handleRechargeCards(response);
        });

        chatViewModel.getAccountObjLiveData().observe(OpenImChatMessageAct.this , new Observer<HttpResponse<ContactChannels>>() {
            @Override
            public void onChanged(HttpResponse<ContactChannels> response) {
                dismissLoading();
                if (response.isSuccess()) {
                    ContactChannels objInfo = response.getData();
                    if (objInfo != null) {
                        imInfo = objInfo.getOpenIm();
                        if (imInfo != null) {
                            // Cid, uid and token are all required; if any one is missing, the
                            // screen closes instead of logging in.
                            if (TextUtils.isEmpty(imInfo.getCid()) ||
                                    TextUtils.isEmpty(imInfo.getUid()) ||
                                    TextUtils.isEmpty(imInfo.getToken())) {
                                Logger.error(TAG, "消息退出 im 信息  错误");
                                goBack();
                                return;
                            }
                            // Login starts before the adapter is built. The history success
                            // handler fills the list only when messageAdapter exists, and
                            // initMessageAdapter creates it right after this call.
                            applyImInfo();
                            initMessageAdapter();
                            chatViewModel.requestImCustomWork(imInfo.getCid());
                        }
                        return;
                    }
                } else {
                    // A 404 error closes the screen without a toast; any other error shows its
                    // message first.
                    if (!"404".equals(response.getErrorCode())) {
                        showToast(response.getErrorInfo());
                    }
                }
                // Reached after a failure, and after a success that has no data. Each of these
                // paths closes the screen.
                Logger.error(TAG, "消息退出 im 信息 接口异常");
                goBack();
            }
        });
        showDefaultLoading();
        chatViewModel.requestRechargeActivity();
        chatViewModel.requestImAccountobj(source);

        // Stores the customer-service info used by the complaint and rating items. When its banner
        // flag is set, it shows the work time, either as the banner adapter's empty view or
        // directly when no banner adapter exists yet.
        chatViewModel.getCustomerInfoLiveData().observe(this , new Observer<HttpResponse<CustomerServiceInfo>>() {
            @Override
            public void onChanged(HttpResponse<CustomerServiceInfo> response ) {
                if (response.isSuccess()){
                    if (response.getData() != null){
                        customTimeInfo = response.getData();
                        StringBuilder builder = new StringBuilder();
                        if (customTimeInfo.isShowBanner()){
                            builder.append(customTimeInfo.getWorkTime());
                            customTimeText.setText(builder.toString());
                            if (bannerAdapter != null){
                                bannerAdapter.setEmptyView(customTimeLayout);
                            }else {
                                customTimeLayout.setVisibility(View.VISIBLE);
                            }
                        }else {
                            customTimeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * With a null anchor, it loads the newest 50 messages, shows loading, replaces the list, puts
     * the time marker back at the end and scrolls down. With an anchor, it loads the 50 messages
     * before it and prepends them. Both paths drop type 1204, mark messages read, and end the
     * pull-to-refresh state; errors only end that state.
     */
    private void loadHistoryMessages(Message lastMsgItem) {
        boolean isReverse = false;
        if (lastMsgItem != null){
            // Reverse order is requested only when the anchor was neither sent by nor sent to
            // targetCid.
            isReverse = !lastMsgItem.getSendID().equals(targetCid) && !lastMsgItem.getRecvID().equals(targetCid);
        } else {
            showDefaultLoading();
        }
        OpenIMClient.getInstance().messageManager.getHistoryMessageList(new OnBase<List<Message>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                Logger.error(TAG, ">>> getHistoryMessageList onError code:" + errCode + " error:" + errMsg);
                dismissLoading();
                pullRefreshList.onPullDownRefreshComplete();
                pullRefreshList.onPullUpRefreshComplete();
                pullRefreshList.setLastUpdatedLabel();
                dismissLoading();
            }
            @Override
            public void onSuccess(List<Message> data) {
                Logger.warn(TAG, ">>> getHistoryMessageList  data:" + data);
                dismissLoading();
                if (messageAdapter != null && data != null) {
                    historyLoaded = true;
                    Logger.error(TAG, ">>> getHistoryMessageList  data size " + data.size());
                    //过滤 1204 类型的消息
                    Iterator<Message> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        Message message = iterator.next();
                        Logger.warn(TAG, ">>> getHistoryMessageList 消息循环：" + message);
                        // Removing type 1204 through the iterator avoids modifying the list while
                        // a for-each loop reads it.
                        if (1204 == message.getContentType()){
                            iterator.remove();
                        }
                    }
                    // On the first load, the marker is added after the history, so it ends up
                    // last, where the insert logic expects it.
                    if (lastMsgItem == null){
                        if (timeMarkMessage != null){
                            data.add(timeMarkMessage);
                        }
                        messageAdapter.replaceData(data, messageList);
                        scrollToBottom();
                    }else {
                        messageAdapter.prependData(data, messageList);
                    }
                    markVisibleMessagesRead();
                    markDataMessagesRead(data);
                }
                DebugFlags.applyRefreshStyle(pullRefreshList);

                pullRefreshList.onPullDownRefreshComplete();
                pullRefreshList.onPullUpRefreshComplete();
                pullRefreshList.setLastUpdatedLabel();
            }
        }, targetCid, "", lastMsgItem, 50, isReverse);
    }

    /**
     * Ids 1 to 4 here are the values the add-panel click handler switches on; changing an id means
     * changing that handler too.
     */
    private List<MenuItem2> buildAddPanelItems() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(1, getString(R.string.s10_85), R.mipmap.open_im_album));
        items.add(new MenuItem2(2, getString(R.string.s10_84), R.mipmap.open_im_cam));
        items.add(new MenuItem2(3, getString(R.string.messaging_complaint), R.mipmap.open_im_file_other));
        items.add(new MenuItem2(4, getString(R.string.messaging_rate_service), R.mipmap.open_im_emoji_default));
        return items;
    }

    /**
     * Sends the card's amount, pay method, currency and source to the recharge endpoint, adding
     * the package and card ids only when they are non-empty. The response goes to
     * DepositRequestCallback with the card and source.
     */
    private void requestRechargePay(RechargeCardEntity cardInfoObj,String source) {
        showDefaultLoading();

        Map<String, String> mRequestParam = new HashMap<>();
        mRequestParam.put("amount", cardInfoObj.getRechargeAmount());
        mRequestParam.put("methodId", String.valueOf(cardInfoObj.getPayType()));
        mRequestParam.put("currency", cardInfoObj.getCurrency());
        mRequestParam.put("rechargeSource", source);
        if (StringUtils.isNotEmpty(cardInfoObj.getPackageId())) {
            mRequestParam.put("packageId", cardInfoObj.getPackageId());
        }
        if (StringUtils.isNotEmpty(cardInfoObj.getId())) {
            mRequestParam.put("imCardId", cardInfoObj.getId());
        }
        mRequestParam.put("dollarContinue","1");

        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2",
                mRequestParam,
                new DepositRequestCallback(
                        this,
                        cardInfoObj, source
                ));
    }

    /**
     * Cancels the pending delayed show before hiding, then resets the emoji icon.
     */
    private void hideEmojiPicker() {
        handler.removeCallbacks(showEmojiRunnable);
        if (emoticonPicker != null) {
            emoticonPicker.setVisibility(View.GONE);
        }
        emojiButton.setBackgroundResource(R.mipmap.open_im_emoji_default);
    }

    /**
     * Clears the flag so the next showKeyboard moves the caret to the end, cancels any pending
     * keyboard show, hides the keyboard and drops focus from the field.
     */
    private void hideKeyboard() {
        keyboardVisible = false;
        handler.removeCallbacks(showKeyboardRunnable);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
        // 取消 EditText 的焦点状态
        messageEdit.clearFocus();
    }

    /**
     * Copies uid, cid and token into the fields only when all three are non-empty, then logs in;
     * otherwise nothing changes and no login starts.
     */
    private void applyImInfo() {
        if (imInfo != null ){
            if (StringUtils.isNotEmpty(imInfo.getToken()) && StringUtils.isNotEmpty(imInfo.getUid()) && StringUtils.isNotEmpty(imInfo.getCid())){
                imUid = imInfo.getUid();
                targetCid = imInfo.getCid();
                imToken = imInfo.getToken();
                loginIm();
            }
        }
    }

    @Override
    public void goBack() {
        markVisibleMessagesRead();
        if (null != getOptionTradeMainAct()){
            OptionTradeMainEChatAct.serverMessageCount = 0;
            EventBus.getDefault().post(new CountEvent(0));
        }
        super.goBack();
    }

    /**
     * Scrolls to the last real message. With one item or none, nothing scrolls. If the last item
     * is a stale marker (type -1 while timeMarkMessage is null), it is removed and the method runs
     * again. With a live marker, the target is the item before it; for example, 10 items with the
     * marker last scroll to position 8.
     */
    public void scrollToBottom() {
        if (messageAdapter != null && layoutManager != null) {
            messageAdapter.clearSelection();
            int lastPosition = messageAdapter.getItemCount() - 1;
            if (lastPosition > 0){
                final Message message = messageAdapter.getItem(lastPosition);
                int messageType = message.getContentType();
                if (messageType == -1) {
                    if (timeMarkMessage == null){
                        messageAdapter.getData().remove(message);
                        messageAdapter.replaceData(messageAdapter.getData(), messageList);
                        scrollToBottom();
                        return;
                    }else {
                        lastPosition = lastPosition - 1;
                    }
                }
                final int finalLastPosition = lastPosition;
                // Posted so the scroll runs after the list has laid out any items just added.
                messageList.post(() -> scrollToPositionSafe(finalLastPosition));
            }
        }
    }
    /**
     * Fast path: when the SDK status is 101 and lastCid matches this cid, it reuses the session
     * and loads history directly, unless the logged-in user differs from this uid; in that case it
     * logs out and finishes. Otherwise it logs in through OpenImManager. On success it loads
     * history and records lastCid.
     */
    public void loginIm() {
        Logger.info(TAG, "===========login============");
        showDefaultLoading();
        Logger.error(TAG, "消息 im 登录数据 (uid:"+imUid+" cid:"+targetCid +") 登录状态：" + OpenIMClient.getInstance().getLoginStatus());
        if (101 == OpenIMClient.getInstance().getLoginStatus() && (!TextUtils.isEmpty(lastCid) && lastCid.equals(imInfo.getCid()))) {
            String currentUser = OpenIMClient.getInstance().getLoginUser();
            Logger.info(TAG, "IM登录状态,获取当前登录IM账号 ：" + currentUser);
            //当前登录的 IM 账号与本次不一致时退出
            if (imInfo != null && StringUtils.isNotEmpty(imInfo.getUid()) && StringUtils.isNotEmpty(currentUser)) {
                // A different account is still logged in, so the screen logs it out and closes
                // rather than showing this chat.
                if (!currentUser.equals(imInfo.getUid())) {
                    OpenImManager.getInstance().logout();
                    OpenImChatMessageAct.this.finish();
                    dismissLoading();
                    return;
                }
            }
            loggedIn = true;
            Logger.error(TAG, "消息 im 重新登录 不用登录直接获取历史消息");
            dismissLoading();
            loadHistoryMessages(null);
        } else {
            if (imInfo != null) {
                Logger.error(TAG, "消息 im 重新登录 cid:" + imInfo.getCid() + " 》》 oldCid:" + lastCid);

                OpenImManager.getInstance().login(imInfo, new OpenImManager.LoginCallback() {
                    @Override
                    public void onLoginSuccess(String uid) {
                        Logger.error(TAG, "消息 登录成功 2:" + uid+" 登录状态："+OpenIMClient.getInstance().getLoginStatus());
                        dismissLoading();
                        loadHistoryMessages(null);
                        // lastCid is updated only after a successful login, so the fast path works
                        // only for a cid that has already logged in.
                        lastCid = imInfo.getCid();
                        loggedIn = true;
                    }

                    @Override
                    public void onLoginError(int code, String error) {
                        Logger.error(TAG, "消息退出 登录失败 code:"+code+" error:"+error);
                        // Error code -100 leaves the loading dialog up and the screen open; any
                        // other code closes the screen.
                        if (-100 != code){
                            dismissLoading();
                            goBack();
                        }
                        loggedIn = false;
                    }
                });
            }
        }
    }

    /**
     * Sends an order card as a custom message of type "2" with an empty description; empty content
     * sends nothing.
     */
    public void sendReferralText(String content) {
        if (!TextUtils.isEmpty(content)) {
            sendCustomMessage(content, "2", "");
        }
    }

    /**
     * Shows the comment bubble until the user closes it once. Closing saves the preference flag
     * and runs this method again, which then hides the bubble and its spacer.
     */
    public void showCommentBubble() {
        boolean isDismissBubble = SpUtils.getBoolean(this, "open_im_click_comment_bubble_tag");
        if (!isDismissBubble) {
            bubbleCommentLayout.setVisibility(View.VISIBLE);
            marginSeat.setVisibility(View.INVISIBLE);
            closeHintIcon.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    SpUtils.putBoolean(OpenImChatMessageAct.this, "open_im_click_comment_bubble_tag", true);
                    showCommentBubble();
                }
            });
        } else {
            bubbleCommentLayout.setVisibility(View.GONE);
            marginSeat.setVisibility(View.GONE);
        }
    }


    //下拉加载更早的消息
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // The oldest loaded message anchors the next page; an empty list falls back to a first
        // load.
        if (messageAdapter != null && ListUtils.isNotEmpty(messageAdapter.getData())){
            Message showFirstMenstoryMessage = messageAdapter.getData().get(0);
            loadHistoryMessages(showFirstMenstoryMessage);
        }else {
            loadHistoryMessages(null);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {

    }

    /**
     * Applies a send event to the adapter's list. It needs either a message or a client id. On an
     * empty list, the message is appended whatever addType is. Inserts always go before a live
     * time marker so the marker stays last.
     */
    public void addOrUpdateMessage(Message message, String clientMsgID, int addType) {
        if (message != null || !TextUtils.isEmpty(clientMsgID)) {
            List<Message> list = messageAdapter.getData();
            if (ListUtils.isNotEmpty(list)){
                if (addType == ADD_TYPE_APPEND) {
                    if (null != timeMarkMessage && list.contains(timeMarkMessage)){
                        // Inserting before the marker at size-1 shifts it down one place, so the
                        // last two positions are redrawn; for example [a, marker] becomes [a, msg,
                        // marker], and positions 1 and 2 are refreshed.
                        messageAdapter.getData().add(Math.max(list.size() -1 , 0), message);
                        messageAdapter.notifyItemRangeChanged(messageAdapter.getItemCount()-2,2);
                    }else {
                        messageAdapter.getData().add(message);
                        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
                    }
                    scrollToBottom();
                } else if (addType == ADD_TYPE_FAILED) {
                    // Called from sendMessage's onError with a null message, so in that case only
                    // an existing entry with the matching client id is updated, with status 3.
                    if (!TextUtils.isEmpty(clientMsgID)) {
                        boolean exist = false;
                        int targetPosition = 0;
                        for (int i = 0; i < list.size(); i++) {
                            Message messageItem = list.get(i);
                            if (messageItem.getClientMsgID().equals(clientMsgID)) {
                                exist = true;
                                messageItem.setStatus(3);
                                targetPosition = i;
                                break;
                            }
                        }
                        if (exist) {
                            messageAdapter.notifyItemChanged(targetPosition);
                        } else {
                            // A failed message not yet in the list is inserted with status 3 when
                            // a message object was given.
                            if (message != null) {
                                message.setStatus(3);
                                if (null != timeMarkMessage &&list.contains(timeMarkMessage)){
                                    messageAdapter.getData().add(Math.max(list.size() -1 , 0), message);
                                }else {
                                    messageAdapter.getData().add(message);
                                }
                                messageAdapter.notifyItemInserted(messageAdapter.getData().indexOf(message));
                                scrollToBottom();
                            }
                        }
                    }
                } else if (addType == ADD_TYPE_REPLACE) {
                    //如果列表存在相同的消息 去除
                    Iterator iterator = list.iterator();
                    // The old entry is removed by clientMsgID and the count shows where it was.
                    // For example, [a, b, c, marker] with b replaced becomes [a, c, b', marker],
                    // and the redraw starts at index 0. If there is no match, index ends at the
                    // list size.
                    int index = 0;
                    while (iterator.hasNext()) {
                        Message next = (Message) iterator.next();
                        if (next.getClientMsgID()!= null && next.getClientMsgID().equals(message.getClientMsgID())) {
                            iterator.remove();
                            break;
                        }
                        index++;
                    }
                    if (null != timeMarkMessage && list.contains(timeMarkMessage)){
                        messageAdapter.getData().add(Math.max(list.size() -1 , 0), message);
                        messageAdapter.notifyItemRangeChanged(Math.max(index -1 , 0),messageAdapter.getItemCount() - Math.max(index -1 , 0));
                    }else {
                        messageAdapter.getData().add(message);
                        messageAdapter.notifyItemRangeChanged(index,messageAdapter.getItemCount() - index);
                    }
                    scrollToBottom();
                } else if (addType == ADD_TYPE_STATUS_UPDATE) {

                    // The matching entry gets status 1. If no entry matches, the target stays 0
                    // and only the first item is redrawn.
                    int targetPosition = 0;
                    for (int i = 0; i < list.size(); i++) {
                        Message messageItem = list.get(i);
                        if (messageItem.getClientMsgID().equals(message.getClientMsgID())) {
                            messageItem.setStatus(1);
                            targetPosition = i;
                            break;
                        }
                    }
                    messageAdapter.notifyItemChanged(targetPosition);
                }
            }else {
                // An empty list takes the message as its first entry, with no marker handling.
                messageAdapter.getData().add(message);
                messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
                scrollToBottom();
            }
        }
    }

    /**
     * Hides the reply strip and drops the quote target, so the next text is sent as plain text.
     */
    public void clearReplyPreview() {
        replyLayout.setVisibility(View.GONE);
        replyMessage = null;
    }


    /**
     * Only a successful camera result is handled here; album picks return through the lifecycle
     * observer instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                // 返回图片
                String path = data.getStringExtra("file_path");
                if (path != null) {
                    Logger.debug(TAG,"path=" +path);
                    sendImageMessage(path);
                }
            }
        }
    }

    /**
     * Routes taps on the add, send, emoji, reply-close, consult-close and referral-send views
     * registered in initView.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        switch (v.getId()) {
            // Opening the panel rebuilds its four items each time; opening or closing it also
            // hides the keyboard and the emoji picker.
            case R.id.btn_open_add: {
                hideKeyboard();
                if (addPanelOpen) {
                    addPanelOpen = false;
                    addPanelList.setVisibility(View.GONE);
                    addButton.setImageResource(R.mipmap.open_im_add_unselect);
                } else {
                    if (addPanelAdapter != null && addPanelList != null) {
                        EventTracker.track(this, "IM_function_panel_show");
                        List<MenuItem2> menuList = buildAddPanelItems();
                        if (ListUtils.isNotEmpty(menuList)) {
                            addPanelList.setVisibility(View.VISIBLE);
                            addPanelAdapter.replaceData(menuList, addPanelList);
                        }
                    } else {
                        addPanelList.setVisibility(View.GONE);
                    }
                    addButton.setImageResource(R.mipmap.open_im_add_select);
                    addPanelOpen = true;
                }
                hideEmojiPicker();
            }
            break;
            case R.id.buttonSendMessage: {
                if (messageEdit != null) {
                    String content = messageEdit.getText().toString();
                    // The field is cleared before sending, and a blank entry sends nothing.
                    messageEdit.setText("");
                    if (!TextUtils.isEmpty(content)) {
                        sendTextMessage(content);
                    }
                }
            }
            break;
            case R.id.emoji_button: {
                addPanelList.setVisibility(View.GONE);
                addPanelOpen = false;
                toggleEmojiPicker();
            }
            break;
            case R.id.iv_reply_del: {
                clearReplyPreview();
                EventTracker.track(this, "click_close_reply_im");
            }
            break;
            // Closing the consult bar throws the referral entity away, so the card can no longer
            // be sent from this screen, and removes the time marker.
            case R.id.iv_order_consult_close: {
                EventTracker.track(this, "Prompt_referral_card_close_click");
                referralEntity = null;
                removeTimeMarker();
                orderConsultLayout.setVisibility(View.GONE);
            }
            break;

            case R.id.tv_send: {
                sendReferralCard();
            }
            break;
        }
    }

    /**
     * Reads the source and entity extras before any request uses them. The handler must exist
     * before initView wires views that post to it, and the timer before initViewModel, whose
     * responses build adapters that use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.activity_open_im_chat_message);
        if (getIntent() != null) {
            if (getIntent().hasExtra("source")) {
                source = getIntent().getStringExtra("source");
            }
        }
        if (getIntent() != null){
            if (getIntent().hasExtra("entity")) {
                referralEntity = getIntent().getSerializableExtra("entity");
                // The marker is flagged read so the read-marking code never reports it.
                timeMarkMessage = new  Message();
                timeMarkMessage.setContentType(-1);
                timeMarkMessage.setRead(true);
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerImListeners();
        // Main-thread handler for the emoji delay and the debounced recharge refresh.
        handler = new Handler();
        initView();
        initTimer();
        initViewModel();

        EventTracker.track(this, "show_im_chat");
        // The image-pick observer registers with the activity-result registry and follows this
        // screen's lifecycle.
        imagePickObserver = new ImageOnlyLifeObs(getActivityResultRegistry());
        getLifecycle().addObserver(imagePickObserver);
    }

    /**
     * Unregisters from EventBus and cancels the shared countdown helper.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (timerManager != null){
            timerManager.cancel();
        }
        super.onDestroy();
    }
    /**
     * Post, refresh and gift events each start the same debounced recharge refresh, so a burst of
     * them yields one request.
     */
    public void onEventMainThread(PostInfo event) {
        scheduleRefreshDelayed();
    }

    /**
     * Handles the album code (REQUEST_SAVE_PERMISSION) and the camera code 2. When granted, each
     * opens its picker right away so the user does not have to tap again; when denied, each shows
     * its own toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_SAVE_PERMISSION) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意权限
                if (imagePickObserver != null) {
                    imagePickObserver.pickImage(OpenImChatMessageAct.this, new UriCallback() {
                        @Override
                        public void onResult(Uri uri) {
                            if (uri != null) {
                                String path = ImagePathResolver.getPath(OpenImChatMessageAct.this, uri);
                                if (!StringUtils.isEmpty(path)) {
                                    sendImageMessage(path);
                                }
                            }
                        }
                    });
                }
            } else {
                // 用户拒绝权限
                showToast(getString(R.string.s6_118));
            }
            return;
        }
        if (requestCode ==2) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已同意，打开相机拍照
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.crop = false;
                option.multiSelect = false;
                option.cropOutputImageWidth = 720;
                option.cropOutputImageHeight = 720;
                ImagePickerLauncher.takePhoto(OpenImChatMessageAct.this, REQUEST_TAKE_PHOTO, true);
            } else {
                // 权限未同意，提示用户
                showToast(getString(R.string.s10_113));
            }
        }
    }
    /**
     * Skips the first onResume, because onCreate has already requested the recharge activities;
     * later resumes, such as returning from a deposit page, request them again.
     */
    boolean skipNextResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        if (chatViewModel != null) {
            chatViewModel.requestRechargeActivity();
        }
    }


    /**
     * Same debounced refresh as for post events.
     */
    public void onEventMainThread(RefreshEvent event) {
        scheduleRefreshDelayed();
    }

    public void onEventMainThread(GiftRecord event) {
        scheduleRefreshDelayed();
    }

    /**
     * Pulls the client id out of an SDK error text. For example, "x clientMsg[abc123], y" matches
     * "clientMsg[abc123],". Skipping the 10 characters of "clientMsg[" and dropping the trailing
     * "]," gives "abc123". With no match or any exception, it returns an empty string.
     */
    public String extractClientMsgId(String input) {
        try {
            Pattern pattern = Pattern.compile("clientMsg\\[+.*?\\],");
            Matcher matcher = pattern.matcher(input);

            if (matcher.find()) {
                String matchedString = input.substring(matcher.start() + 10, matcher.end() - 2);
                Logger.info(TAG, "我这个匹配的字符：" + matchedString);
                return matchedString;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getAppVersionName() {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True when fastjson parses the text as a JSON object without throwing, and false on any
     * exception.
     */
    public static boolean isJsonString(String jsonString) {
        try {
            JSON.parseObject(jsonString);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void onChatLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) {
            scrollToBottom();
        }
    }

    /**
     * Called through messageList.post from scrollToBottom, so the position is applied after
     * layout.
     */
    private void scrollToPositionSafe(int position) {
        layoutManager.scrollToPosition(position);
    }

    /**
     * Marks the listed messages in the conversation with targetCid as read. Success and failure
     * are only logged.
     */
    private void markC2CRead(List<String> ids) {
        OpenIMClient.getInstance().messageManager.markC2CMessageAsRead(new OnBase<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.debug(TAG, "======>>>>markC2CMessageAsRead====>>>" + data);
            }

            @Override
            public void onError(int code, String error) {
                Logger.debug(TAG, "======>>>>markC2CMessageAsRead====>>>" + code + " > " + error);
            }
        }, targetCid, ids);
    }

    /**
     * Starts a deposit from a recharge card. Null cards and cards without an amount, currency or
     * symbol are ignored. The source is im_banner_deposit for the top banner and im_deposit
     * otherwise.
     */
    public void handleRechargeCard(RechargeCardEntity cardInfoObj,boolean isTopBanner) {
        if (cardInfoObj == null){
            return;
        }
        if (TextUtils.isEmpty(cardInfoObj.getRechargeAmount()) || TextUtils.isEmpty(cardInfoObj.getCurrency()) ||  TextUtils.isEmpty(cardInfoObj.getSymbol())){
            return;
        }
        String source = "";
        if (!isTopBanner){
            source = "im_deposit";
        }else {
            source = "im_banner_deposit";
        }
        // Without a pay type, the method-choice dialog opens with an order built from the card's
        // package, amount, source and card id. With a pay type, the pay request goes out directly.
        if (StringUtils.isEmpty(cardInfoObj.getPayType())){
            // 没有支付方式时弹出充值方式选择
            // 构造充值参数对象

            RechargeOrder rechargeOrder = new RechargeOrder(
                    NumberUtils2.valueOrDefault(cardInfoObj.getPackageId(), ""),
                    "",
                    NumberUtils2.valueOrDefault(cardInfoObj.getRechargeAmount(), ""),
                    "",
                    NumberUtils2.valueOrDefault(source, "")
            );
            rechargeOrder.setImCardId(cardInfoObj.getId());

            new RechargeMethodDialog2(this, source, rechargeOrder);
        }else {
            requestRechargePay(cardInfoObj,source);
        }
    }

    /**
     * Uses the process-wide CountDownHelper instance rather than one per screen.
     */
    private void initTimer() {
        timerManager = CountDownHelper.getInstance();
    }
    /**
     * True only when the runtime check reports the permission as granted.
     */
    public boolean checkPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Opens the manager profile for targetCid with the service avatar, once imInfo has loaded;
     * before then it only tracks the click.
     */
    public void openManagerProfile(boolean isRightIcon) {
        EventTracker.track(this, "im_chat_manager_profile");
        if (imInfo != null){
            ContactPersonalManagerInfoAct.Companion.start(this, targetCid, imInfo.getCsImage());
        }
    }
    /**
     * Runs the base back-click handling, then logs the tap and the current thread name.
     */
    @Override
    protected void onGoBackClick() {
        super.onGoBackClick();
        Logger.info(TAG, "点击了返回 ");
        Logger.info(TAG, "当前线程 2：" + Thread.currentThread().getName());
    }
    /**
     * Opens the manager profile the same way as the title-bar icon, passing false.
     */
    public void onManagerProfileClick(){
        openManagerProfile(false);
    }
}

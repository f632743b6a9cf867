/*
 * WebSocket client for the trade feed that turns every incoming frame, whether text or UTF-8
 * binary, into a NettyResponse and fans it out over EventBus. A frame that contains a brace is
 * parsed as JSON and routed by its type field. A comma-separated line becomes a synthetic "qp"
 * quote, and quotes go through a shared throttle before they are posted. Connection upkeep is left
 * to the WebSocketConnection set through setSocketManager: each message stamps its timestamps, an
 * open sends auth, and close or error hands it the retry-or-switch decision. That manager must be
 * set before connect, because every callback dereferences it without a null check.
 */
package com.brilaria.fastxtrend.module.websocket;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.analysis.entity.ReportListResult;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.NotifyMessage;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrderSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ListDataEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.EntityEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.MessageEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.NettyResponseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionPcoEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPoint;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.queue.BoundedQueue;

import events.FbsEvent;
import netty.NettyEvent;
import events.NettyTradeEvent;
import events.OptionCloseEvent;
import de.greenrobot.event.EventBus;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;
import logging.Logger;

/**
 * No constructor sets socketManager, so setSocketManager has to be called between construction and
 * connect().
 */
public class TradeWebSocketClient extends WebSocketClient {
    /**
     * Used by every message and lifecycle callback for timestamps, re-authentication, heartbeat
     * start and reconnection.
     */
    WebSocketConnection socketManager;
    Context context;
    String logTag = "WSWeb-Socket";
    /**
     * Only binary frames are logged under this tag; text frames use logTag.
     */
    String messageLogTag = "WSWeb-Socket-msg";


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSocketManager(WebSocketConnection socketManager) {
        this.socketManager = socketManager;
    }

    /**
     * All five constructors only forward to the library client and add no state.
     */
    public TradeWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    public TradeWebSocketClient(URI serverUri, Draft protocolDraft) {
        super(serverUri, protocolDraft);
    }

    public TradeWebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    public TradeWebSocketClient(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders) {
        super(serverUri, protocolDraft, httpHeaders);
    }

    public TradeWebSocketClient(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, protocolDraft, httpHeaders, connectTimeout);
    }

    @Override
    public void close() {
        // Logging comes after super.close(), so the line appears once the close has been started.
        super.close();
        Logger.info(logTag, ">>> close ");
    }

    @Override
    public void closeBlocking() throws InterruptedException {
        super.closeBlocking();
        Logger.info(logTag, ">>> closeBlocking  ");
    }

    @Override
    public void closeConnection(int code, String message) {
        super.closeConnection(code, message);
        Logger.info(logTag, ">>> closeConnection   code:" + code + " message:" + message);
    }

    @Override
    public void connect() {
        super.connect();
        Logger.info(logTag, ">>> connect ");
    }

    @Override
    public boolean connectBlocking() throws InterruptedException {
        // Logged before delegating because super.connectBlocking() blocks until the handshake
        // finishes or fails.
        Logger.info(logTag, ">>> connectBlocking ");
        return super.connectBlocking();
    }

    /**
     * Central decoder shared by both onMessage overloads; every branch ends in an EventBus post, a
     * socketManager call, or a silent drop.
     */
    public void processMessage(String message) {
        if (message == null) return;
        // Stamped for every non-null frame, including heartbeat replies, while lastTcpTime below
        // is stamped only for real payloads.
        socketManager.setLastTcpResTime(System.currentTimeMillis());
        // A bare "-1" is the heartbeat reply; it is posted as a synthetic successful RECIVE_HEART
        // response and never reaches JSON parsing.
        if ("-1".equals(message)) {
            NettyResponse rs = new NettyResponse();
            rs.setSuccess(true);
            rs.setType("RECIVE_HEART");
            EventBus.getDefault().post(new NettyEvent(rs));
            return;
        }
        socketManager.setLastTcpTime(System.currentTimeMillis());

        NettyResponse response = null;
        // Any frame containing "{" counts as JSON; everything else goes to the comma-separated
        // quote path further down.
        if (message.contains("{")) {
            try {
                // The first parse assumes an Optional payload so the "act" branch can cast its
                // data; if that throws, the retry with Object still gives a readable type field.
                response = NettyResponse.fromJson(message, Optional.class);
            } catch (Exception e) {
                response = NettyResponse.fromJson(message, Object.class);
                Logger.debug(logTag, message);
            }
            // Typed branches like this re-parse the same text with their own payload class, drop
            // the frame if that parse fails, re-authenticate on error code 00003 and return before
            // handleResponse.
            if ("option_close".equals(response.getType())) { // 订单平仓
                NettyResponse responseO2 = null;
                try {
                    responseO2 = NettyResponse.fromJson(message, OptionOrder2.class);
                } catch (Exception e) {
                }
                if (responseO2 == null) {
                    return;
                }
                if (!responseO2.isSuccess()) {
                    if ("00003".equals(responseO2.getErrorCode()) && "option_close".equals(responseO2.getType())) {
                        socketManager.sendAuth();
                    }
                    return;
                }
                if (responseO2.getData() != null) {
                    // Only posted when the re-parse succeeded and carried data; a success without
                    // data is dropped quietly.
                    EventBus.getDefault().post(new OptionCloseEvent(responseO2));
                }
                return;
            } else if ("fbs".equals(response.getType())) { // 埋点信息
                NettyResponse responseBuriedPoint = null;
                try {
                    responseBuriedPoint = NettyResponse.fromJson(message, BuriedPoint.class);
                } catch (Exception e) {

                }
                if (responseBuriedPoint == null) {
                    return;
                }
                if (!responseBuriedPoint.isSuccess()) {
                    if ("00003".equals(responseBuriedPoint.getErrorCode()) && "fbs".equals(responseBuriedPoint.getType())) {
                        socketManager.sendAuth();
                    }
                    return;
                }
                if (responseBuriedPoint.getData() != null) {
                    EventBus.getDefault().post(new FbsEvent(responseBuriedPoint));
                }
                return;
            } else if ("option_cpr".equals(response.getType())) {
                NettyResponse responseBuriedPoint = null;
                try {
                    responseBuriedPoint = NettyResponse.fromJson(message, BuriedPoint.class);
                } catch (Exception e) {

                }
                if (responseBuriedPoint == null) {
                    return;
                }
                if (!responseBuriedPoint.isSuccess() ) {
                    if ("00003".equals(responseBuriedPoint.getErrorCode()) && "option_cpr".equals(responseBuriedPoint.getType())) {
                        socketManager.sendAuth();
                    }
                    return;
                }
                if (responseBuriedPoint.getData() != null) {
                    EventBus.getDefault().post(new NettyTradeEvent(responseBuriedPoint));
                }
                return;
            } else if ("wp_close".equals(response.getType())) { // 平仓
                NettyResponse responseO2 = null;
                try {
                    responseO2 = NettyResponse.fromJson(message, OptionOrderSummary.class);
                } catch (Exception e) {
                }
                if (responseO2 != null&&responseO2.getData() != null) {
                    EventBus.getDefault().post(new NettyResponseEvent(responseO2));
                }
                return;
            } else if ("option_pco".equals(response.getType())) {
                EventBus.getDefault().post(new OptionPcoEvent());
                return;
            } else if ("user_bal".equals(response.getType())) {
                EventBus.getDefault().post(new OptionTradeResumeEvent());
                return;
            } else if("act".equals(response.getType())) {
                Optional optional = (Optional)response.getData();
                if (optional != null) {
                    // Act types 1 to 6 and 11 post the same MessageEvent with a null body turned
                    // into an empty string; 7 posts TaskClickEvent type 1; 9 and 10 are handled
                    // below; any other value is ignored.
                    if (optional.getActType() == 1 || optional.getActType() == 2|| optional.getActType() == 3 || optional.getActType() == 4 || optional.getActType() == 5|| optional.getActType() == 6) {
                        EventBus.getDefault().post(new MessageEvent().setType(optional.getActType()).setBody( StringUtils.nullToEmpty(optional.getBody())));
                    } else if (optional.getActType() == 7) {
                        EventBus.getDefault().post(new TaskClickEvent().setType(1));

                    } else if (optional.getActType() == 9) {
                        // Type 9 marks the stored user's first recharge as done. Only when the
                        // main trade screen is on top, the account is not in simulation mode and
                        // both guides are at step -1 (inactive) does it also drop the pending recharge
                        // remind (returnHelper.restore(0)).
                        UserInfo currentUser = UserDao.getInstance().getCurrentUser();
                        if (currentUser != null) {
                            // The flag is changed on the stored user and saved back, so later
                            // reads of the current user see the first recharge as done.
                            currentUser.setFirstRechargeStatus(true);
                            UserDao.getInstance().saveUser(currentUser);
                        }
                        EventBus.getDefault().post(new ResultEvent(true));
                        if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct && //判断是不是主页面
                                !MyApplication.accountMode.isSimpModal() && //判断是正式模
                                OptionTradeGuideUtil.currentStep == -1 &&//判断是不是引导模式
                                OptionTradeGuide.currentStep == -1) {
                            ((OptionTradeMainAct) BaseActivity.getTopActivity()).pendingRecover = false;
                            ((OptionTradeMainAct) BaseActivity.getTopActivity()).returnHelper.showRemind(0);
                        }
                    } else if (optional.getActType() == 10) {
                        if (BaseActivity.getOptionTradeMainAct() == null) {
                            // No trade screen: nothing to reload or defer.
                        } else if (BaseActivity.getOptionTradeMainAct().resumed) {
                            // A resumed trade screen reloads its tip at once; a paused one only
                            // gets pendingInit set, for it to act on when it resumes.
                            BaseActivity.getOptionTradeMainAct().tradeViewModel.loadTip();
                        }else {
                            BaseActivity.getOptionTradeMainAct().pendingInit=true;
                        }
                    } else if (optional.getActType() == 11) {
                        EventBus.getDefault().post(new MessageEvent().setType(optional.getActType()).setBody( StringUtils.nullToEmpty(optional.getBody())));
                    }
                }
            } else if("gift".equals(response.getType())) {
                // The gift event (type 2) is only posted while the main trade screen is the top
                // activity; otherwise the frame has no effect beyond handleResponse.
                if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                    EventBus.getDefault().post(new GiftEvent().setType(2));
                }
            } else if("broadcastTip".equals(response.getType())) {
                // The TipProtocol data is posted as it comes, even when the payload is null.
                NettyResponse nettyResponse = NettyResponse.fromJson(message, TipProtocol.class);
                if (nettyResponse != null) {
                    TipProtocol t = (TipProtocol) nettyResponse.getData();
                    EventBus.getDefault().post(new EntityEvent(t));
                }
            } else if("ewt_bal".equals(response.getType())) {
                NettyResponse notifyMessage = null;
                try {
                    notifyMessage = NettyResponse.fromJson(message, NotifyMessage.class);
                } catch (Exception e) {
                }
                // GiftEvent type 4 needs all of these: a successful parse, notifyType "1", the
                // trade screen on top, and a non-simulation account.
                if (notifyMessage != null&&
                        notifyMessage.isSuccess()&&
                        notifyMessage.getData() != null && "1".equals(((NotifyMessage) notifyMessage.getData()).getNotifyType()) &&
                        BaseActivity.getTopActivity() instanceof OptionTradeMainAct &&
                        !MyApplication.accountMode.isSimpModal()){
                    EventBus.getDefault().post(new GiftEvent().setType(4));
                }
            } else if("information".equals(response.getType())) {
                // Information lists are only decoded while the trade screen exists and its
                // information switch is checked, and they are posted only when the list is
                // non-empty.
                if (BaseActivity.getOptionTradeMainAct() != null &&
                        BaseActivity.getOptionTradeMainAct().informationSwitch != null && BaseActivity.getOptionTradeMainAct().informationSwitch.isChecked()){
                    NettyResponse notifyMessage = null;
                    try {
                        notifyMessage = NettyResponse.fromJson(message, ReportListResult.class);
                    } catch (Exception e) {
                    }

                    if (notifyMessage != null && notifyMessage.isSuccess() && notifyMessage.getData() != null){
                        ReportListResult orderSummary2ListResult = (ReportListResult) notifyMessage.getData();
                        if (orderSummary2ListResult != null && orderSummary2ListResult.getData() != null && orderSummary2ListResult.getData().size() > 0){
                            EventBus.getDefault().post(new ListDataEvent(orderSummary2ListResult.getData()));
                        }
                    }
                }
            }
            // Handles the generic cases for types that fell through: connect, qp, and the rtc
            // re-authentication.
            handleResponse(response);
            return;
        } else {
            String[] temp = null;
            try {
                // The response is set to a successful "qp" before any field is read, so a
                // malformed line still leaves a qp response, just without data.
                response = new NettyResponse();
                response.setSuccess(true);
                response.setType("qp");
                // A full line needs at least 13 fields (indices 0 to 12), and field 9 must parse
                // as a long; for example
                // "t,CODE,1.2,1.1,1.0,1.3,0.9,m,mp,1700000000000,1.19,kmp,km" fills every setter.
                // A shorter line or a non-numeric time throws before setData, and the exception is
                // caught and printed.
                if (message.contains(",")) {
                    temp = message.split(",");

                    Optional optional = new Optional();
                    optional.setType(temp[0]);
                    optional.setProductCode(temp[1]);
                    optional.setSellone(temp[2]);
                    optional.setOpening(temp[3]);
                    optional.setClosed(temp[4]);
                    optional.setHighest(temp[5]);
                    optional.setLowest(temp[6]);
                    optional.setMargin(temp[7]);
                    optional.setMp(temp[8]);
                    optional.setTime(Long.parseLong(temp[9]));
                    optional.setBuyone(temp[10]);
                    optional.setKlMp(temp[11]);
                    optional.setKlMargin(temp[12]);

                    response.setData(optional);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the quote path reaches here, and its response is always a successful "qp", so in
        // practice only the pushThrottled branch runs; a line without data is dropped inside
        // pushThrottled.
        if (response == null) return;
        if (!response.isSuccess()) {
            if ("00003".equals(response.getErrorCode()) && "rtc".equals(response.getType())) {
                socketManager.sendAuth();
            }
            return;
        }
        if ("connect".equals(response.getType())) {
            EventBus.getDefault().post(new NettyEvent(response));
            socketManager.startHeartbeat();
        } else if (!"rtc".equals(response.getType())) {
            if ("qp".equals(response.getType())) {
                pushThrottled(response);
                return;
            }
        }
    }

    /**
     * Same status handling as the tail of processMessage, applied to JSON responses that were not
     * consumed by a typed branch. Error code 00003 triggers re-auth only for type "rtc", and
     * "connect" also starts the heartbeat.
     */
    private void handleResponse(NettyResponse<Optional> response) {
        if (response == null) return;
        if (!response.isSuccess()) {
            if ("00003".equals(response.getErrorCode()) && "rtc".equals(response.getType())) {
                socketManager.sendAuth();
            }
            return;
        }
        if ("connect".equals(response.getType())) {
            EventBus.getDefault().post(new NettyEvent(response));
            socketManager.startHeartbeat();
        } else if (!"rtc".equals(response.getType()) && "qp".equals(response.getType())) {
            pushThrottled(response);
        }
    }

    /**
     * Time of the last unthrottled push; starting at 0 means the first quote always passes the 200
     * ms check.
     */
    private long lastPushTime;
    /**
     * Static, so the list of recently pushed product codes is shared by every client instance; it
     * is built with a bound of 10.
     */
    private static volatile BoundedQueue<String> messageQueue = new BoundedQueue<String>(10);
    /**
     * Extra pushes allowed inside one 200 ms window after an unthrottled push.
     */
    private AtomicInteger remainingPushes = new AtomicInteger(4); // 时间窗口内最多推送4次

    /**
     * Example: quotes at 1000 ms (A), 1050 (B), 1100 (A), 1150 (C). A posts, resets the counter to
     * 4 and records A. B posts (counter 4 to 3). The second A uses up a slot (3 to 2) but is
     * skipped because A is already recorded. C posts. A quote at 1250 is 250 ms after the last
     * unthrottled push, so it posts and resets the counter again.
     */
    public void pushThrottled(NettyResponse<Optional> messageData) {
        if (messageData == null) return;
        Optional data = (Optional) messageData.getData();
        if (data == null) return;

        String productCode = data.getProductCode();
        long currentTime = System.currentTimeMillis();

        // 检查是否经过了200ms的静默期
        if (currentTime - lastPushTime > 200) {
            EventBus.getDefault().post(new NettyEvent(messageData));
            // Only this branch moves lastPushTime, so the window is measured from the last
            // unthrottled push, not from the in-window pushes.
            lastPushTime = currentTime;
            if (remainingPushes != null) {
                // The reset covers only the counter; product codes already recorded stay there and
                // keep blocking in-window duplicates.
                remainingPushes.set(4);
            }
            try {
                messageQueue.offer(productCode);
            } catch (Exception e) {
               e.printStackTrace();
            }
        } else {
            // 在静默期内，需要执行原子操作来检查是否可以继续推送
            if (remainingPushes != null && remainingPushes.getAndDecrement() > 0) {
                // 再次检查队列以避免重复推送
                if (!messageQueue.contains(productCode)) {
                    EventBus.getDefault().post(new NettyEvent(messageData));
                    try {
                        messageQueue.offer(productCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logger.debug(logTag, "==WebSocket关闭=== code：" + code + "===== reason: " + reason + "==== wasClean: " + remote);
        // The extra-time event is posted before the retry decision; "Client 1" marks the close
        // path and "Client 2" marks the error path.
        socketManager.postExtraTimeEvent("Client 1");

        // When canRetry() reports true nothing more happens here; otherwise the manager is asked
        // to switch connection.
        if (socketManager.canRetry()) {
            return;
        }
        socketManager.switchConnection("Client 1");

    }

    @Override
    public void onError(Exception ex) {
        Logger.debug(logTag, "==连接失败==");
        // Same retry-or-switch sequence as onClose, tagged "Client 2".
        socketManager.postExtraTimeEvent("Client 2");

        if (socketManager.canRetry()) {
            return;
        }
        socketManager.switchConnection("Client 2");
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        if (bytes != null) {
            ByteBuffer buffer = bytes;
            // 使用UTF-8编码将ByteBuffer转换为字符串
            CharBuffer charBuffer = StandardCharsets.UTF_8.decode(buffer);
            String text = charBuffer.toString();
            Logger.debug(messageLogTag, "onMessage ByteBuffer："+text);
            processMessage(text);
        }
    }

    @Override
    public void onMessage(String message) {
        Logger.debug(logTag, "onMessage："+message);
        processMessage(message);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Logger.debug(logTag, "==连接成功==" + handshakedata.getHttpStatusMessage());
        // Auth is sent first; the server address, if there is one, follows on the same freshly
        // opened socket.
        this.socketManager.sendAuth();
        if(!TextUtils.isEmpty(socketManager.getServerAddress())) {
            this.socketManager.sendMessage(this.socketManager.getServerAddress());
        }
    }

    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        // The library's default hook sets an endpoint identification algorithm on SSLParameters,
        // and Android offers that setter only from API 24 (N), so on older versions the parameters
        // are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.onSetSSLParameters(sslParameters);
        }
    }

}

/*
 * Reads text frames pushed by the server, records liveness on the connection manager and turns
 * each frame into EventBus events or direct updates on the trading screen. A frame of "-1" is a
 * heartbeat, a frame without "{" is a comma-separated quote line, and any other frame is JSON
 * routed by its "type" field, with each type re-parsed into its own data class. Quote responses
 * pass through dispatchQuote, which throttles them using per-handler timing state and a static
 * queue of recent product codes shared by every handler instance. Channel activation asks the
 * manager to connect, and inactivity or an exception disconnects and then reconnects unless the
 * manager reports it is shut down.
 */
package com.brilaria.fastxtrend.module.netty;

import android.content.Context;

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
import com.brilaria.fastxtrend.module.optiontrade.entity.ProfitRateInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol;
import com.brilaria.fastxtrend.module.optiontrade.event.EntityEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ListDataEvent;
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

import de.greenrobot.event.EventBus;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import events.FbsEvent;
import netty.NettyEvent;
import events.NettyTradeEvent;
import events.OptionCloseEvent;

import java.util.concurrent.atomic.AtomicInteger;
import logging.Logger;

/**
 * Inbound handler for String messages, so each frame reaches channelRead0 already decoded as text.
 */
public class NettySocketHandler extends SimpleChannelInboundHandler<String> {

    /**
     * 上一次按时间间隔派发行情事件的系统时间（毫秒，{@link System#currentTimeMillis()}）。
     * 两次派发间隔 &gt; 100 ms 时直接派发事件。
     */
    private long lastDispatchTime;

    /**
     * 最近派发过行情事件的产品代码，容量为 10。
     */
    private static volatile BoundedQueue<String> recentCodes = new BoundedQueue<>(10);

    /**
     * Counter initialised to zero.
     */
    private int pendingCount = 0;

    /**
     * 100 ms 间隔内仍允许额外派发的次数。
     * <p>间隔内每次调用 {@link #dispatchQuote(NettyResponse)} 时 −1；按间隔派发后重置为 2。
     */
    private AtomicInteger remainingBurst = new AtomicInteger(2);
    Context context;
    /**
     * Connection manager whose connect, disconnect, reconnect and timestamp methods are driven
     * from the callbacks below.
     */
    NettyConnectionManager socket;
    String TAG = "Netty-Socket";
    String TAG_MSG = "Netty-Socket-msg";

    public NettySocketHandler (Context context, NettyConnectionManager nettySocket) {
        this.context = context;
        this.socket = nettySocket;
    }

    /**
     * Final step for quote and connection responses. A failed response only matters when it is an
     * "rtc" with error "00003", which calls connect again. A successful "connect" posts a
     * NettyEvent and then notifies the manager. "rtc" is ignored, "qp" is throttled by
     * dispatchQuote, and any other type is dropped.
     */
    private void handleResponse (NettyResponse<Optional> nettyResponse) {
        if (nettyResponse == null) {
            return;
        }
        if (!nettyResponse.isSuccess()) {
            if ("00003".equals(nettyResponse.getErrorCode())
                    && "rtc".equals(nettyResponse.getType())) {
                socket.connect();
            }
            return;
        }
        if ("connect".equals(nettyResponse.getType())) {
            EventBus.getDefault().post(new NettyEvent(nettyResponse));
            socket.onConnectSuccess();
        } else if ("rtc".equals(nettyResponse.getType())) {

        } else if ("qp".equals(nettyResponse.getType())) {
            dispatchQuote(nettyResponse);
        }
    }

    /**
     * Called once per decoded frame on the channel's event loop. Any exception that escapes it is
     * passed by Netty's pipeline to exceptionCaught, which causes a disconnect and reconnect.
     */
    @Override
    protected void channelRead0 (ChannelHandlerContext ctx, String in) throws Exception {
        Logger.d(TAG, "channelRead0 push str=" + in);
        if (in == null) {
            return;
        }
        // Runs before the heartbeat check, so heartbeats and data frames both count as liveness.
        // Only non-heartbeat frames reach the message-time update below.
        socket.updateHeartbeatTime(System.currentTimeMillis()); //更新心跳

        // The heartbeat reply becomes a synthetic successful response of type "RECIVE_HEART". It
        // is posted directly and skips handleResponse and throttling.
        if ("-1".equals(in)) {
            NettyResponse<Optional> nettyResponse = new NettyResponse<Optional>();
            nettyResponse.setSuccess(true);
            nettyResponse.setType("RECIVE_HEART");
            EventBus.getDefault().post(new NettyEvent(nettyResponse));
            return;
        }
        socket.updateMessageTime(System.currentTimeMillis()); //更新消息更新时间
        // Anything without a brace is treated as a plain quote line of type "qp".
        if (!in.contains("{")) {
            try {
                NettyResponse<Optional> nettyResponse = new NettyResponse<Optional>();
                nettyResponse.setSuccess(true);
                nettyResponse.setType("qp");
                // Without a comma the response carries no data, and dispatchQuote returns early on
                // null data, so nothing is posted.
                if (in.contains(",")) {
                    // Fields are read by position and need at least 13 of them. For
                    // "a,b,c,d,e,f,g,h,i,123,k,l,m" the type is "a", the product code is "b" and
                    // the time is 123. Fewer fields, or a non-numeric tenth field, throws and the
                    // frame is dropped by the catch below.
                    String[] s = in.split(",");
                    Optional data = new Optional();
                    data.setType(s[0]);
                    data.setProductCode(s[1]);
                    data.setSellone(s[2]);
                    data.setOpening(s[3]);
                    data.setClosed(s[4]);
                    data.setHighest(s[5]);
                    data.setLowest(s[6]);
                    data.setMargin(s[7]);
                    data.setMp(s[8]);
                    data.setTime(Long.parseLong(s[9])); //时间
                    data.setBuyone(s[10]);
                    data.setKlMp(s[11]); // K线最新
                    data.setKlMargin(s[12]); // k 线" 涨跌额",
                    nettyResponse.setData(data);
                }
                handleResponse(nettyResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            // Raw type because the fallback parse yields a response whose data is not Optional.
            NettyResponse nettyResponse = null;
            try {
                // The first parse assumes Optional data, which the "act" branch and handleResponse
                // rely on. If it throws, the frame is parsed again with untyped data, and a second
                // failure propagates out of this method.
                nettyResponse = NettyResponse.fromJson(in, Optional.class);
            } catch (Exception e) {
                nettyResponse = NettyResponse.fromJson(in, Object.class);
                Logger.d(TAG,in);
            }

            // This branch and the next two re-parse the same text with their own data class. Each
            // posts only when the response succeeds with data of that class. A failure with error
            // "00003" calls connect again, and any other failure is dropped.
            if ("option_close".equals(nettyResponse.getType())) {
                NettyResponse<OptionOrder2> r = NettyResponse.fromJson(in, OptionOrder2.class);
                if (r == null)
                    return;

                if (r.isSuccess()) {
                    if (r.getData() != null && r.getData() instanceof OptionOrder2) {
                        EventBus.getDefault().post(new OptionCloseEvent(r));
                    }
                } else {
                    if ("00003".equals(r.getErrorCode())
                            && "option_close".equals(r.getType())) {
                        socket.connect();
                    }
                    return;
                }
            }else if ("fbs".equals(nettyResponse.getType())) {
                NettyResponse<BuriedPoint> r = NettyResponse.fromJson(in, BuriedPoint.class);
                if (r == null)
                    return;

                if (r.isSuccess()) {
                    if (r.getData() != null && r.getData() instanceof BuriedPoint) {
                        EventBus.getDefault().post(new FbsEvent(r));
                    }
                } else {
                    if ("00003".equals(r.getErrorCode())
                            && "fbs".equals(r.getType())) {
                        socket.connect();
                    }
                    return;
                }
            } else if ("option_cpr".equals(nettyResponse.getType())) {
                NettyResponse<ProfitRateInfo> r = NettyResponse.fromJson(in, ProfitRateInfo.class);
                if (r == null)
                    return;
                if (r.isSuccess()) {
                    if (r.getData() != null && r.getData() instanceof ProfitRateInfo) {
                        EventBus.getDefault().post(new NettyTradeEvent<ProfitRateInfo>(r));
                    }
                } else {
                    if ("00003".equals(r.getErrorCode())
                            && "option_cpr".equals(r.getType())) {
                        socket.connect();
                    }
                    return;
                }
            } else if ("wp_close".equals(nettyResponse.getType())) {
                // Parse errors are swallowed here. The event is posted whenever data is present,
                // without checking isSuccess.
                NettyResponse wpCloseResponse = null;
                try {
                    wpCloseResponse = NettyResponse.fromJson(in, OptionOrderSummary.class);
                } catch (Exception e) {
                }
                if (wpCloseResponse != null) {
                    if (wpCloseResponse.getData() != null) {
                        EventBus.getDefault().post(new NettyResponseEvent(wpCloseResponse));
                    }
                }
            } else if ("option_pco".equals(nettyResponse.getType())) {
                // These types carry no payload that is read. They only signal subscribers, and
                // "user_bal" posts two events.
                EventBus.getDefault().post(new OptionPcoEvent());
            } else if ("user_bal".equals(nettyResponse.getType())) {
                EventBus.getDefault().post(new OptionTradeResumeEvent());
                EventBus.getDefault().post(new ResultEvent(true));
            } else if ("act".equals(nettyResponse.getType())) {
                // Uses the data from the first parse. Act types 1 to 6 and 11 become a
                // MessageEvent with a null body turned into "", 7 becomes a task-click event, 9
                // records first recharge, and 10 reloads tips. Other values are ignored.
                Optional data = (Optional) nettyResponse.getData();
                if (data != null) {
                    if (data.getActType() == 1 || data.getActType() == 2 || data.getActType() == 3
                            || data.getActType() == 4 || data.getActType() == 5 || data.getActType() == 6) {
                        EventBus.getDefault().post(new MessageEvent().setType(data.getActType()).setBody(StringUtils.nullToEmpty(data.getBody())));
                    } else if (data.getActType() == 7) {
                        EventBus.getDefault().post(new TaskClickEvent().setType(1));
                    } else if (data.getActType() == 9) {
                        // Sets the first-recharge flag on the stored current user, if one exists,
                        // and saves the user before posting ResultEvent.
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo != null) {
                            userInfo.setFirstRechargeStatus(true);
                            UserDao.getInstance().saveUser(userInfo);
                        }

                        EventBus.getDefault().post(new ResultEvent(true));

                        // The reminder appears only when the trading screen is on top, the account
                        // is not in the simp modal mode, and both guide step counters are -1.
                        // Clearing pendingRecover comes first, before showRemind(0).
                        if ((BaseActivity.getTopActivity() instanceof OptionTradeMainAct) &&
                                !MyApplication.accountMode.isSimpModal() && OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1) {
                            ((OptionTradeMainAct) BaseActivity.getTopActivity()).pendingRecover = false;
                            ((OptionTradeMainAct) BaseActivity.getTopActivity()).returnHelper.showRemind(0);
                        }


                    } else if (data.getActType() == 10) {
                        // With no trading screen, the message is discarded.
                        if (BaseActivity.getOptionTradeMainAct() == null) {
                            return;
                        } else if (BaseActivity.getOptionTradeMainAct().resumed) {
                            // Tips load immediately on a resumed screen. Otherwise pendingInit is
                            // set so the screen can handle it later.
                            BaseActivity.getOptionTradeMainAct().tradeViewModel.loadTip();
                        } else {
                            BaseActivity.getOptionTradeMainAct().pendingInit = true;
                        }
                    }else if (data.getActType() == 11) {
                        EventBus.getDefault().post(new MessageEvent().setType(data.getActType()).setBody(StringUtils.nullToEmpty(data.getBody())));
                    }
                }
            } else if ("gift".equals(nettyResponse.getType())) {
                // The gift event is posted only while the trading screen is the top activity.
                if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                    EventBus.getDefault().post(new GiftEvent().setType(2));
                }
            } else if ("broadcastTip".equals(nettyResponse.getType())) {
                // Posts an EntityEvent whenever parsing returns a response, even if it failed or
                // its data is null.
                NettyResponse<TipProtocol> nettyResponseBroadcastTip = NettyResponse.fromJson(in, TipProtocol.class);
                if (nettyResponseBroadcastTip != null) {
                    TipProtocol data = nettyResponseBroadcastTip.getData();
                    EventBus.getDefault().post(new EntityEvent(data));
                }
            } else if ("ewt_bal".equals(nettyResponse.getType())) {
                NettyResponse ewtResponse = null;
                try {
                    ewtResponse = NettyResponse.fromJson(in, NotifyMessage.class);
                } catch (Exception e) {
                }
                if (ewtResponse != null && ewtResponse.isSuccess()) {
                    if (ewtResponse.getData() != null) {
                        NotifyMessage notifyMessage = (NotifyMessage) ewtResponse.getData();
                        // Only notify type "1" matters, and only with the trading screen on top
                        // outside simp modal mode, where it raises GiftEvent type 4.
                        if ("1".equals(notifyMessage.getNotifyType())) {
                            if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct && !MyApplication.accountMode.isSimpModal()) {
                                EventBus.getDefault().post(new GiftEvent().setType(4));
                            }
                        }
                    }
                }
            }else if ("information".equals(nettyResponse.getType())) {
                // Information pushes are dropped unless the trading screen exists and its
                // information switch is present and checked. A list is posted only when it is
                // non-empty.
                if (BaseActivity.getOptionTradeMainAct() != null && BaseActivity.getOptionTradeMainAct().informationSwitch!=null && BaseActivity.getOptionTradeMainAct().informationSwitch.isChecked()){
                    NettyResponse informationResponse = null;
                    try {
                        informationResponse = NettyResponse.fromJson(in, ReportListResult.class);
                    } catch (Exception e) {
                    }
                    if (informationResponse != null && informationResponse.isSuccess()) {
                        if (informationResponse.getData() != null) {
                            ReportListResult notifyMessage = (ReportListResult) informationResponse.getData();
                            if (notifyMessage != null &&
                                    notifyMessage.getData() != null &&
                                    notifyMessage.getData().size() > 0) {
                                EventBus.getDefault().post(new ListDataEvent(notifyMessage.getData()));
                            }
                        }
                    }
                }
                return;
            } else {
                // Remaining JSON types, such as "connect", "rtc" or a JSON "qp", go through
                // handleResponse.
                handleResponse(nettyResponse);
            }
        }
    }

    /**
     * 根据连续控制策略决定是否把行情事件派发给订阅者。
     *
     * @param nettyResponse 待判定的行情响应，包含最新 Optional 数据
     */
    public void dispatchQuote (NettyResponse<Optional> nettyResponse) {
        if (nettyResponse == null) {
            return;
        }
        if (nettyResponse.getData() == null) {
            return;
        }
        // Product code used for the duplicate check within the window.
        String productCode = nettyResponse.getData().getProductCode();
        // 限流
        long currentTimeMillis = System.currentTimeMillis();
        // lastDispatchTime starts at 0, so the first quote always posts. Burst posts do not move
        // this timestamp, so the window stays anchored to the last timed post.
        if (currentTimeMillis - lastDispatchTime > 100L) {
            EventBus.getDefault().post(new NettyEvent(nettyResponse));
            lastDispatchTime = currentTimeMillis;
            if (remainingBurst != null) {
                remainingBurst.set(2);
            }
            try {
                // The event has already been posted at this point, so a failure to record the code
                // cannot suppress it.
                recentCodes.offer(productCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 突发控制
            if (remainingBurst != null && remainingBurst.getAndDecrement() > 0) {
                // recentCodes is static, so codes recorded by any handler instance suppress
                // duplicates here.
                if (!recentCodes.contains(productCode)) {
                    EventBus.getDefault().post(new NettyEvent(nettyResponse));
                    try {
                        recentCodes.offer(productCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Asks the manager to connect as soon as the channel is active. The same call is reused when
     * the server answers with error "00003".
     */
    @Override
    public void channelActive (ChannelHandlerContext ctx) throws Exception {
        Logger.d(TAG, "channelActive");
        socket.connect();
    }


    /**
     * The superclass call passes the event along the pipeline first. The order then matters:
     * disconnect, check for shutdown, and reconnect only if the manager is still running. "Client
     * 1" labels this path in the manager calls.
     */
    @Override
    public void channelInactive (ChannelHandlerContext cctx) throws Exception {
        super.channelInactive(cctx);
        Logger.d(TAG, "channelInactive "+cctx.executor());
        socket.disconnect("Client 1");
        if (socket.isShutdown()) {
            return;
        }
        socket.reconnect("Client 1");
    }

    /**
     * The cause is not forwarded to the next handler. Recovery mirrors channelInactive, labelled
     * "Client 2".
     */
    @Override
    public void exceptionCaught (ChannelHandlerContext ctx, Throwable cause) throws Exception {
        Logger.d(TAG, "exceptionCaught");
        socket.disconnect("Client 2");
        if (socket.isShutdown()) {
            return;
        }
        socket.reconnect("Client 2");
    }


    /**
     * Only delegates, so read-complete handling is unchanged.
     */
    @Override
    public void channelReadComplete (ChannelHandlerContext ctx) throws Exception {
        super.channelReadComplete(ctx);
    }
}

/*
 * Builds the subscription key strings and the JSON text frames that a client sends over a Netty
 * channel. The four join methods each turn one kind of product list into comma-separated
 * "excode|code" keys, then add the codes of all held orders read from OptionTradeDataManager.
 * Every JSON frame has a "type" value and a "p" payload carrying the user id, version, device and
 * sourceId, and the text is followed by "$_". The heartbeat is the only frame that is not JSON.
 * Each sender ignores a null channel and prints and swallows its own exceptions, so a failed send
 * never reaches the caller.
 */
package com.brilaria.fastxtrend.module.netty;

import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.analysis.entity.TradeSignal;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.tools.Base64Utils;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.StringUtils;

import config.CycleConfig;

import io.netty.channel.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import logging.Logger;

public class NettySocketUtil {

    /**
     * Log tag for every Logger call in this class.
     */
    public final static String TAG = "Netty-Socket-Util";

    /**
     * Each sender puts its type constant under this key, next to a "p" payload object.
     */
    public static final String TYPE_KEY = "type";
    //CONNECT
    public static final String CONNECT_TYPE = "connect";
    /**
     * Of these type values, the senders in this class only put CONNECT_TYPE, RTC_TYPE and UP_TYPE
     * into frames.
     */
    public static final String RTC_TYPE = "rtc";
    public static final String QP_TYPE = "qp";
    public static final String UP_TYPE = "up";
    public static final String OPTION_CPR_TYPE = "option_cpr";
    //OPTION CLOSE
    public static final String OPTION_CLOSE_TYPE = "option_close";
    public static final String WP_CLOSE_TYPE = "wp_close";
    public static final String FBS_TYPE = "fbs";
    public static final String OPTION_PCO_TYPE = "option_pco";
    //USER BALANCE
    public static final String USER_BAL_TYPE = "user_bal";
    public static final String ACT_TYPE = "act";
    //Gift
    public static final String GIFT_TYPE = "gift";
    //BROADCAST
    public static final String BROADCAST_TIP_TYPE = "broadcastTip";
    //EWALLET BALANCE
    public static final String EWT_BAL_TYPE = "ewt_bal";
    //INFORMATION
    public static final String INFORMATION_TYPE = "information";

    //Receive Heartbeat
    public static final String RECEIVE_HEART = "RECIVE_HEART";
    public static final String NO_RESPONSE_EXTRA_TIME = "TYPE_NORES_EXTRATIME";

    /**
     * sendRtc passes this as the codes value, so its frame carries an empty "codes" string rather
     * than leaving the key out.
     */
    public static final String EMPTY = "";

    public static final String REWRITE_TYPE = "rewrite";

    /**
     * This is HEARTBEAT_CODE plus the "$_" ending that every frame here uses. sendHeartbeat writes
     * the same text as a literal.
     */
    public static final String HEARTBEAT_FRAME = "-1$_";

    public static final String HEARTBEAT_CODE = "-1";
    //Connect
    //{"type":"connect","p":{"t":"","auth":"","uuid":"","v":"","device":"1","sourceId":""}}

    public static String joinOptionalKeys(List<Optional> optional) {
        // A null list returns null rather than an empty string, and the held orders are not read
        // at all in that case.
        if (optional == null) {
            return null;
        }
        // If any of these getters returned null, addAll would throw a NullPointerException, which
        // this method does not catch.
        List<LeverageTradeOrder> realHoldOrders = OptionTradeDataManager.getInstance().getRealHoldOrders();
        List<LeverageTradeOrder> ewalletHoldOrders = OptionTradeDataManager.getInstance().getEwalletHoldOrders();
        List<LeverageTradeOrder> testHoldOrders = OptionTradeDataManager.getInstance().getTestHoldOrders();

        List<LeverageTradeOrder> holdOrder = new ArrayList<>();
        holdOrder.addAll(realHoldOrders);
        holdOrder.addAll(ewalletHoldOrders);
        holdOrder.addAll(testHoldOrders);
        // The map is keyed by order code, so several held orders on one code give a single key. A
        // later order overwrites an earlier one, and the lists are read in the order real,
        // ewallet, test. For example, a real order on X with excode A and then a test order on X
        // with excode B leave only "B|X".
        Map<String, String> productCodeMap = new HashMap<>();
        for (int i = 0; i < holdOrder.size(); i++) {
            LeverageTradeOrder order = holdOrder.get(i);
            productCodeMap.put(order.getCode(), order.getExcode() + "|" + order.getCode());
        }

        StringBuffer sb = new StringBuffer();
        // Null elements and blank types are skipped, and a type must be in
        // CycleConfig.SUPPORTED_TYPES. Held-order keys are not filtered against that set.
        for (int i = 0; i < optional.size(); i++) {
            Optional opt = optional.get(i);
            if (opt != null) {
                String excode = opt.getType();
                if (!StringUtils.isEmpty(excode)) {
                    if (CycleConfig.SUPPORTED_TYPES.contains(excode)) {
                        sb.append(opt.getType() + "|" + opt.getProductCode() + ",");
                    }
                }
            }
        }

        // Held-order keys follow the list keys in HashMap order, which is unspecified. A key
        // already added from the list is not removed, so the same "excode|code" can appear twice.
        for (String productCode : productCodeMap.keySet()) {
            sb.append(productCodeMap.get(productCode) + ",");
        }

        String keys = sb.toString();
        // Only this join variant logs its result.
        Logger.debug(TAG, keys);
        // This drops the single trailing comma: "A|X,B|Y," becomes "A|X,B|Y". An empty list with
        // no held orders returns "".
        if (keys.endsWith(",")) {
            return keys.substring(0, keys.lastIndexOf(","));
        }
        return keys;
    }

    /**
     * Same steps as joinOptionalKeys, but each key uses the product's excode and contract. Unlike
     * that method, a null element throws a NullPointerException, and nothing is logged.
     */
    public static String joinTradeProductKeys(List<TradeProduct> products) {
        if (products == null) {
            return null;
        }
        List<LeverageTradeOrder> realHoldOrders = OptionTradeDataManager.getInstance().getRealHoldOrders();
        List<LeverageTradeOrder> ewalletHoldOrders = OptionTradeDataManager.getInstance().getEwalletHoldOrders();
        List<LeverageTradeOrder> testHoldOrders = OptionTradeDataManager.getInstance().getTestHoldOrders();

        List<LeverageTradeOrder> holdOrder = new ArrayList<>();
        holdOrder.addAll(realHoldOrders);
        holdOrder.addAll(ewalletHoldOrders);
        holdOrder.addAll(testHoldOrders);
        Map<String, String> productCodeMap = new HashMap<>();
        for (int i = 0; i < holdOrder.size(); i++) {
            LeverageTradeOrder order = holdOrder.get(i);
            productCodeMap.put(order.getCode(), order.getExcode() + "|" + order.getCode());
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < products.size(); i++) {
            TradeProduct product = products.get(i);
            String excode = product.getExcode();
            if (!StringUtils.isEmpty(excode)) {
                if (CycleConfig.SUPPORTED_TYPES.contains(excode)) {
                    sb.append(product.getExcode() + "|" + product.getContract() + ",");
                }
            }
        }

        for (String productCode : productCodeMap.keySet()) {
            sb.append(productCodeMap.get(productCode) + ",");
        }

        String keys = sb.toString();
        if (keys.endsWith(",")) {
            return keys.substring(0, keys.lastIndexOf(","));
        }
        return keys;
    }

    /**
     * Same steps as joinTradeProductKeys, but each key uses the product's quotation code in place
     * of a contract.
     */
    public static String joinLeverageProductKeys(List<LeverageTradeProduct> products) {
        if (products == null) {
            return null;
        }
        List<LeverageTradeOrder> realHoldOrders = OptionTradeDataManager.getInstance().getRealHoldOrders();
        List<LeverageTradeOrder> ewalletHoldOrders = OptionTradeDataManager.getInstance().getEwalletHoldOrders();
        List<LeverageTradeOrder> testHoldOrders = OptionTradeDataManager.getInstance().getTestHoldOrders();

        List<LeverageTradeOrder> holdOrder = new ArrayList<>();
        holdOrder.addAll(realHoldOrders);
        holdOrder.addAll(ewalletHoldOrders);
        holdOrder.addAll(testHoldOrders);
        Map<String, String> productCodeMap = new HashMap<>();
        for (int i = 0; i < holdOrder.size(); i++) {
            LeverageTradeOrder order = holdOrder.get(i);
            productCodeMap.put(order.getCode(), order.getExcode() + "|" + order.getCode());
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < products.size(); i++) {
            LeverageTradeProduct product = products.get(i);
            String excode = product.getExcode();
            if (!StringUtils.isEmpty(excode)) {
                if (CycleConfig.SUPPORTED_TYPES.contains(excode)) {
                    sb.append(product.getExcode() + "|" + product.getQuotationCode() + ",");
                }
            }
        }

        for (String productCode : productCodeMap.keySet()) {
            sb.append(productCodeMap.get(productCode) + ",");
        }

        String keys = sb.toString();
        if (keys.endsWith(",")) {
            return keys.substring(0, keys.lastIndexOf(","));
        }
        return keys;
    }

    /**
     * Same steps as joinTradeProductKeys, but each key uses the signal's excode and contract.
     */
    public static String joinAnalysisProductKeys(List<TradeSignal> signals) {
        if (signals == null) {
            return null;
        }
        List<LeverageTradeOrder> realHoldOrders = OptionTradeDataManager.getInstance().getRealHoldOrders();
        List<LeverageTradeOrder> ewalletHoldOrders = OptionTradeDataManager.getInstance().getEwalletHoldOrders();
        List<LeverageTradeOrder> testHoldOrders = OptionTradeDataManager.getInstance().getTestHoldOrders();

        List<LeverageTradeOrder> holdOrder = new ArrayList<>();
        holdOrder.addAll(realHoldOrders);
        holdOrder.addAll(ewalletHoldOrders);
        holdOrder.addAll(testHoldOrders);
        Map<String, String> productCodeMap = new HashMap<>();
        for (int i = 0; i < holdOrder.size(); i++) {
            LeverageTradeOrder order = holdOrder.get(i);
            productCodeMap.put(order.getCode(), order.getExcode() + "|" + order.getCode());
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < signals.size(); i++) {
            TradeSignal signal = signals.get(i);
            String excode = signal.getExcode();
            if (!StringUtils.isEmpty(excode)) {
                if (CycleConfig.SUPPORTED_TYPES.contains(excode)) {
                    sb.append(signal.getExcode() + "|" + signal.getContract() + ",");
                }
            }
        }

        for (String productCode : productCodeMap.keySet()) {
            sb.append(productCodeMap.get(productCode) + ",");
        }

        String keys = sb.toString();
        if (keys.endsWith(",")) {
            return keys.substring(0, keys.lastIndexOf(","));
        }
        return keys;
    }

    /**
     * Writes the bare heartbeat text with no JSON wrapper. For a null or inactive channel it sends
     * nothing.
     */
    public static void sendHeartbeat(Channel channel) {
        if (channel == null) {
            return;
        }
        try {
            if (!channel.isActive()) {
                Logger.info(TAG, "channel is not active");
                return;
            }
            // Same text as HEARTBEAT_FRAME.
            String result = "-1$_";
            Logger.info(TAG, "netty write str=" + result);
            channel.writeAndFlush(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing for a null channel or an empty k. This sender does not check isActive first. k
     * is Base64 text: it is decoded as UTF-8 and decrypted, and only the signature over the result
     * goes into the frame, never k itself. Malformed Base64 or decryption errors land in the catch
     * below, and nothing is sent.
     */
    public static void sendConnect(Channel channel, String k) {
        if (channel == null) {
            return;
        }
        try {
            if (StringUtils.isEmpty(k)) {
                return;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(TYPE_KEY, CONNECT_TYPE);
                // One time value goes into both the signed message and the "t" field, so the two
                // always match.
                long time = System.currentTimeMillis();

                byte[] bs = Base64Utils.decode(k);
                String k_value = new String(bs, "utf-8");
                k_value = CryptoUtils.decrypt(k_value);
                // The decrypted value is never logged; only this mask is.
                Logger.info(TAG, "k=***");
                // The signed text has the shape "connect_<time>_<decrypted k>". For example, time
                // 1000 and a value v give "connect_1000_v".
                String msg = "connect" + "_" + time + "_" + k_value;
                String auth = StringUtils.sign(msg);

                JSONObject connectObject = new JSONObject();
                connectObject.put("t", time);
                connectObject.put("auth", auth);
                connectObject.put("uuid", UserDao.getCurrentUserId());
                connectObject.put("v", AppConfig.getInstance(null).getVersion());
                // Every JSON sender in this class sends the literal device "1".
                connectObject.put("device", "1");
                // Joining with "" makes sourceId a JSON string, whatever type getSourceId returns.
                connectObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());

                jsonObject.put("p", connectObject);
                String result = jsonObject.toString() + "$_";
                Logger.info(TAG, result);
                channel.writeAndFlush(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts currencyCodes into "p" exactly as given. With org.json, a null value removes the key,
     * so the "codes" field is left out.
     */
    public static void sendRtcCodes(Channel channel, String currencyCodes) {
        if (channel == null) {
            return;
        }
        try {
            if (!channel.isActive()) {
                Logger.info(TAG, "channel is not active");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TYPE_KEY, RTC_TYPE);
            JSONObject pObject = new JSONObject();
            pObject.put("codes", currencyCodes);
            jsonObject.put("p", pObject);

            // The identity fields are added after pObject is attached to the frame. This still
            // works because the frame holds the same object, not a copy.
            pObject.put("uuid", UserDao.getCurrentUserId());
            pObject.put("v", AppConfig.getInstance(null).getVersion());
            pObject.put("device", "1");
            pObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());

            String result = jsonObject.toString() + "$_";
            Logger.info(TAG, result);
            channel.writeAndFlush(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "currency" is added only when UserDao reports a logged-in user. Otherwise "p" holds just the
     * identity fields.
     */
    public static void sendUpWithCurrency(Channel channel) {
        if (channel == null) {
            return;
        }
        try {
            if (!channel.isActive()) {
                Logger.info(TAG, "channel is not active");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TYPE_KEY, UP_TYPE);
            JSONObject pObject = new JSONObject();

            pObject.put("uuid", UserDao.getCurrentUserId());
            pObject.put("v", AppConfig.getInstance(null).getVersion());
            pObject.put("device", "1");
            pObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());
            if (UserDao.isLoggedIn()) {
                pObject.put("currency", UserDao.getInstance().getCurrentUser().getCurrency());
            }
            jsonObject.put("p", pObject);
            String result = jsonObject.toString() + "$_";
            Logger.info(TAG, result);
            channel.writeAndFlush(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends the same frame as sendUpWithCurrency, step for step.
     */
    public static void sendUpWithCurrencyAlt(Channel channel) {
        if (channel == null) {
            return;
        }
        try {
            if (!channel.isActive()) {
                Logger.info(TAG, "channel is not active");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TYPE_KEY, UP_TYPE);
            JSONObject pObject = new JSONObject();

            pObject.put("uuid", UserDao.getCurrentUserId());
            pObject.put("v", AppConfig.getInstance(null).getVersion());
            pObject.put("device", "1");
            pObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());
            if (UserDao.isLoggedIn()) {
                pObject.put("currency", UserDao.getInstance().getCurrentUser().getCurrency());
            }
            jsonObject.put("p", pObject);
            String result = jsonObject.toString() + "$_";
            Logger.info(TAG, result);
            channel.writeAndFlush(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an rtc frame with an empty codes string.
     */
    public static void sendRtc(Channel channel) {
        sendRtcCodes(channel, EMPTY);
    }
}

/*
 * Static helpers that build and send the text frames of the quote protocol: a bare heartbeat
 * string, a signed "connect" message, an "rtc" code-list message and an "up" message. Each JSON
 * message has a "type" and a "p" object carrying user id, app version, device "1" and source id.
 * Each helper returns silently when the client is null or not open, and prints and swallows any
 * exception, so callers get no sign of failure.
 */
package com.brilaria.fastxtrend.module.websocket;

import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.tools.Base64Utils;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.StringUtils;

import org.json.JSONObject;
import logging.Logger;

public class WebSocketMessageSender {
    static String TAG = "WSWeb-Socket";
    /**
     * Sent as plain text, not wrapped in JSON.
     */
    public static final String HEARTBEAT_CMD = "-1";

    public static void sendHeartbeat(TradeWebSocketClient webSocketClient) {
        if (webSocketClient == null) {
            return;
        }
        try {
            if (!webSocketClient.isOpen()) {
                Logger.verbose(TAG,"channel is not active");
                return;
            }
            Logger.verbose(TAG,"ws write str="+HEARTBEAT_CMD);
            webSocketClient.send(HEARTBEAT_CMD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 发起连接
    public static void sendConnect(TradeWebSocketClient webSocketClient, String enCodeK) {
        if (webSocketClient == null) {
            return;
        }
        try {
            if (!webSocketClient.isOpen()) {
                Logger.error(TAG, "validate error not connect");
                return;
            }
            // An empty key sends nothing, so no connect message goes out.
            if (StringUtils.isEmpty(enCodeK)) {
                return;
            }

            JSONObject dataObject = new JSONObject();
            dataObject.put("type", "connect");
            // The key is Base64-decoded, read as UTF-8 and decrypted, then joined as "connect_" +
            // ms + "_" + key and signed. Example: at 1000 ms the signed string is "connect_1000_"
            // followed by the key.
            long currTimeInMs = System.currentTimeMillis();
            byte[] decodeBase64 = Base64Utils.decode(enCodeK);
            String kStr = CryptoUtils.decrypt(new String(decodeBase64, "utf-8"));
            String connectStr = "connect_" + currTimeInMs + "_" + kStr;
            String auth = StringUtils.sign(connectStr);

            JSONObject pObject = new JSONObject();
            // The same timestamp used in the signed string goes out as "t", so the two always
            // match.
            pObject.put("t", currTimeInMs);
            pObject.put("auth", auth);
            pObject.put("uuid", UserDao.getCurrentUserId());
            pObject.put("v", AppConfig.getInstance(null).getVersion());
            pObject.put("device", "1");
            // Concatenating with an empty string sends the source id as a JSON string, not a
            // number.
            pObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());

            dataObject.put("p", pObject);
            String send = dataObject.toString();
            Logger.verbose(TAG, "validate Send" + send);
            webSocketClient.send(send);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendCodes(TradeWebSocketClient webSocketClient, String codes) {
        try {
            if (webSocketClient == null) {
                Logger.error(TAG,"webSocketClient == null channel is not active");
                return;
            }
            if (!webSocketClient.isOpen()) {
                Logger.error(TAG,"channel is not active");
                return;
            }
            JSONObject jObjects = new JSONObject();
            jObjects.put("type", "rtc");

            JSONObject msgObject = new JSONObject();
            // The codes are sent exactly as given; an empty string sends an empty list.
            msgObject.put("codes", codes);
            msgObject.put("uuid", UserDao.getCurrentUserId());
            msgObject.put("v", AppConfig.getInstance(null).getVersion());
            msgObject.put("device", "1");
            msgObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());

            jObjects.put("p", msgObject);
            String sendText = jObjects.toString();
            Logger.verbose(TAG,sendText);
            webSocketClient.send(sendText);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void sendUp(TradeWebSocketClient webSocketClient){
        if (webSocketClient == null) {
            return;
        }
        try {
            if (!webSocketClient.isOpen()) {
                Logger.verbose(TAG,"channel is not active");
                return;
            }
            JSONObject jObjects = new JSONObject();
            jObjects.put("type", "up");

            JSONObject msgObject = new JSONObject();
            msgObject.put("uuid", UserDao.getCurrentUserId());
            msgObject.put("v", AppConfig.getInstance(null).getVersion());
            msgObject.put("device", "1");
            msgObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());
            // The "currency" key is present only for a logged-in user; otherwise it is left out.
            if (UserDao.isLoggedIn()) {
                msgObject.put("currency", UserDao.getInstance().getCurrentUser().getCurrency());
            }

            jObjects.put("p", msgObject);
            String sendText = jObjects.toString();
            Logger.verbose(TAG,sendText);
            webSocketClient.send(sendText);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the same message as sendUp, including the currency rule.
     */
    public static void sendUpAgain(TradeWebSocketClient webSocketClient) {
        if (webSocketClient == null) {
            return;
        }
        try {
            if (!webSocketClient.isOpen()) {
                Logger.verbose(TAG,"channel is not active");
                return;
            }

            JSONObject jObjects = new JSONObject();
            jObjects.put("type", "up");

            JSONObject msgObject = new JSONObject();
            msgObject.put("uuid", UserDao.getCurrentUserId());
            msgObject.put("v", AppConfig.getInstance(null).getVersion());
            msgObject.put("device", "1");
            msgObject.put("sourceId", "" + AppConfig.getInstance(null).getSourceId());

            if(UserDao.isLoggedIn()){
                msgObject.put("currency", UserDao.getInstance().getCurrentUser().getCurrency());
            }

            jObjects.put("p", msgObject);
            String sendText = jObjects.toString();
            Logger.verbose(TAG,sendText);
            webSocketClient.send(sendText);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void sendEmptyCodes(TradeWebSocketClient webSocketClient){
        // Sends an "rtc" message with "codes" set to the empty string.
        sendCodes(webSocketClient,"");
    }
}

// Stand-in for the OpenIM SDK's message manager (io.openim.android.sdk.manager.MessageManager).
// A sent message is marked sent and kept, in memory, as the history of its conversation, which
// getHistoryMessageList pages through; read marks are kept the same way. What others send the
// logged-in user is pulled from the server stand-in (its /im/msg/pull), kept the same way, unread,
// and told to the listener (a recall, 111, instead of the message it recalls).
package io.openim.android.sdk.manager;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.CustomElem;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.OfflinePushInfo;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.PictureInfo;

public class MessageManager {
    private final OpenIMClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Message>> history = new HashMap<>();
    private OnAdvanceMsgListener listener;
    /** How many messages each user has been sent so far (the server's seq), and the user whose messages are pulled. */
    private final Map<String, Integer> seqs = new ConcurrentHashMap<>();
    private String pulling;

    public MessageManager(OpenIMClient client) {
        this.client = client;
    }

    public void setAdvancedMsgListener(OnAdvanceMsgListener listener) {
        this.listener = listener;
    }

    public Message createTextMessage(String text) {
        return create(101, text);
    }

    public Message createQuoteMessage(String text, Message quoted) {
        Map<String, Object> quote = new HashMap<>();
        quote.put("text", text);
        quote.put("quoteMessage", quoted);
        return create(114, JSON.toJSONString(quote));
    }

    public Message createImageMessageFromFullPath(String path) {
        Message message = create(102, "");
        PictureInfo picture = new PictureInfo();
        picture.setUrl(new File(path).toURI().toString());
        PictureElem elem = new PictureElem();
        elem.setSourcePath(path);
        elem.setSourcePicture(picture);
        elem.setSnapshotPicture(picture);
        message.setPictureElem(elem);
        return message;
    }

    public Message createCustomMessage(String data, String extension, String description) {
        Message message = create(110, data);
        CustomElem elem = new CustomElem();
        elem.setData(data);
        elem.setExtension(extension);
        elem.setDescription(description);
        message.setCustomElem(elem);
        return message;
    }

    private Message create(int contentType, String content) {
        Message message = new Message();
        message.setClientMsgID(UUID.randomUUID().toString().replace("-", ""));
        message.setContentType(contentType);
        message.setContent(content);
        message.setSendID(client.getLoginUser());
        message.setCreateTime(System.currentTimeMillis());
        message.setStatus(1);
        return message;
    }

    /** Sends to a user (recvID) or a group; kept as the conversation's history once sent. */
    public void sendMessage(OnMsgSendCallback callback, Message message, String recvID, String groupID,
                            OfflinePushInfo offlinePushInfo) {
        String conversation = recvID == null || recvID.isEmpty() ? groupID : recvID;
        message.setRecvID(recvID);
        if (client.getLoginStatus() != OpenIMClient.LOGGED_IN || conversation == null || conversation.isEmpty()) {
            message.setStatus(3);
            post(() -> callback.onError(10002, "send failed: clientMsg[" + message.getClientMsgID() + "], not logged in or no receiver"));
            return;
        }
        message.setSendID(client.getLoginUser());
        message.setSendTime(System.currentTimeMillis());
        message.setStatus(2);
        synchronized (history) {
            List<Message> list = history.get(conversation);
            if (list == null) history.put(conversation, list = new ArrayList<>());
            list.add(message);
        }
        post(() -> {
            callback.onProgress(100);
            callback.onSuccess(message);
        });
    }

    /**
     * Up to count messages of the conversation with userID (or groupID), oldest first: those before
     * startMsg, or after it when isReverse; the newest page when startMsg is null.
     */
    public void getHistoryMessageList(OnBase<List<Message>> callback, String userID, String groupID,
                                      Message startMsg, int count, boolean isReverse) {
        String conversation = userID == null || userID.isEmpty() ? groupID : userID;
        List<Message> page = new ArrayList<>();
        synchronized (history) {
            List<Message> list = history.get(conversation);
            if (list != null) {
                int at = startMsg == null ? -1 : list.indexOf(startMsg);
                if (at < 0 && startMsg != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getClientMsgID().equals(startMsg.getClientMsgID())) at = i;
                    }
                }
                int from;
                int to;
                if (startMsg == null) {
                    to = list.size();
                    from = Math.max(0, to - count);
                } else if (isReverse) {
                    from = at < 0 ? list.size() : at + 1;
                    to = Math.min(list.size(), from + count);
                } else {
                    to = Math.max(at, 0);
                    from = Math.max(0, to - count);
                }
                page.addAll(list.subList(from, to));
            }
        }
        post(() -> callback.onSuccess(page));
    }

    public void markC2CMessageAsRead(OnBase<String> callback, String userID, List<String> msgIDs) {
        synchronized (history) {
            List<Message> list = history.get(userID);
            if (list != null && msgIDs != null) {
                for (Message message : list) {
                    if (msgIDs.contains(message.getClientMsgID())) message.setRead(true);
                }
            }
        }
        post(() -> callback.onSuccess(""));
    }

    /** Takes what others send user from the IM server at apiAddr, on a thread of its own, while user stays logged in. */
    public synchronized void pull(String apiAddr, String user, String token) {
        if (user.equals(pulling)) return;
        pulling = user;
        Thread thread = new Thread(() -> {
            while (true) {
                synchronized (this) {
                    if (!user.equals(client.getLoginUser())) {
                        if (user.equals(pulling)) pulling = null;
                        return;
                    }
                }
                int seq = seqs.getOrDefault(user, 0);
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(apiAddr + "/im/msg/pull?seq=" + seq + "&appToken="
                            + URLEncoder.encode(token, "UTF-8")).openConnection();
                    c.setReadTimeout(60_000);
                    JSONObject answer;
                    try (InputStream in = c.getInputStream()) {
                        answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                    if (!answer.getBooleanValue("success")) throw new IOException(answer.getString("errorInfo"));
                    List<Message> got = answer.getJSONArray("data").toJavaList(Message.class);
                    seqs.put(user, seq + got.size());
                    for (Message message : got) post(() -> receive(message));
                } catch (IOException | RuntimeException e) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        }, "openim-pull");
        thread.setDaemon(true);
        thread.start();
    }

    /** A message another user sent: kept unread in its conversation (a recall instead of the one it recalls) and told to the listener. */
    private void receive(Message message) {
        boolean recall = message.getContentType() == 111;
        synchronized (history) {
            List<Message> list = history.get(message.getSendID());
            if (list == null) history.put(message.getSendID(), list = new ArrayList<>());
            if (recall) list.removeIf(m -> message.getContent().equals(m.getClientMsgID()));
            list.add(message);
        }
        if (listener == null) return;
        listener.onRecvNewMessage(message);
        if (recall) listener.onRecvMessageRevoked(message.getContent());
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}

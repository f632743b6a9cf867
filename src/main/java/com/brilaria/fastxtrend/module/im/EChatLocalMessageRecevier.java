/*
 * Receives chat SDK broadcasts. Unread-count changes are relayed to UI listeners, the message
 * store and the app's badge counter, and each new message becomes a system notification.
 * Notification work runs on a CPU background thread. When the notification manager holds no pushed
 * entries, it is first refilled from stored messages, and the new message is saved to the store
 * only after it has been shown.
 */
package com.brilaria.fastxtrend.module.im;

import android.content.Context;
import android.util.Pair;

import com.landaria.echatsdk.broadcast.EChatLocalMessageReceiver;
import com.landaria.echatsdk.core.model.SDKMessage;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.landaria.echatsdk.utils.pub.notification.EChatNotification;
import com.landaria.echatsdk.utils.pub.notification.EChatNotificationManager;
import com.landaria.echatsdk.utils.pub.notification.EChatPushData;
import com.brilaria.fastxtrend.module.funds.event.CountEvent;
import com.brilaria.fastxtrend.module.im.entity.ImMessageType;
import com.brilaria.fastxtrend.module.im.entity.PushMessageObj;
import com.brilaria.fastxtrend.module.im.entity.PushSettingObj;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.nim.EChatMessageStore;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EChatLocalMessageRecevier extends EChatLocalMessageReceiver {

    @Override
    public void unreadCountChange(Context context, int count, int companyId, long timeStamp) {
        // Listeners receive the company id and count as a pair, and the store is updated for every
        // count. The badge reset, the CountEvent and the notification cancel happen only when the
        // count drops to zero.
        UiMessageUtils.getInstance().send(ImMessageType.UNREAD_COUNT_CHANGE, new Pair<>(companyId, count));
        EChatMessageStore.getInstance().updateUnreadCount(count, companyId);
        if (count == 0) {
            OptionTradeMainEChatAct.unreadMessageCount = 0;
            EventBus.getDefault().post(new CountEvent());
            EChatNotificationManager.getInstance(companyId).cancel();
        }
    }

    @Override
    public void receiveNewMsg(Context context, SDKMessage message) {
        ThreadUtils.executeByCpu(new EChatMessageStore.BackgroundTask<EChatNotificationManager>() {
            @Override
            public EChatNotificationManager doInBackground() throws Throwable {
                EChatNotificationManager manager = EChatNotificationManager.getInstance(message.getCompanyId());
                // An empty manager is rebuilt from the store: the first ten stored messages are
                // pushed back with a count of 0 and the rest are deleted. For example, with 13
                // stored, indexes 0 to 9 are restored and 10 to 12 are removed.
                if (manager.getPushMessage().isEmpty()) {
                    List<PushMessageObj> messageObjs = EChatMessageStore.getInstance().getMessages(message.getCompanyId());
                    for (int i = 0; i < messageObjs.size(); i++) {
                        PushMessageObj obj = messageObjs.get(i);
                        if (i < 10) {
                            manager.setPushData(new EChatPushData(obj.getTitle(), obj.getContent(), message.getCompanyName(), obj.getCompanyId(), obj.getTimestamp(), message.getBigIconPath(), 0));
                        } else {
                            EChatMessageStore.getInstance().deleteMessage(obj);
                        }
                    }
                }
                PushSettingObj pushSettingObj = EChatMessageStore.getInstance().getPushSetting(message.getCompanyId());
                // Without a saved push setting the count argument defaults to 1; otherwise the
                // setting's count is used.
                EChatPushData pushData = new EChatPushData(message.getTitle(), message.getContent(), message.getCompanyName(), message.getCompanyId(), message.getTimestamp(), message.getBigIconPath(), pushSettingObj == null ? 1 : pushSettingObj.getCount().intValue());
                try {
                    manager.setNotificationClass(EChatNotification.class).setPushData(pushData).getNotification().show();
                } catch (Exception ex) {
                    // failures while showing the notification are ignored
                }
                // Saving after the refill keeps this message out of the restored batch, so it is
                // pushed only once.
                EChatMessageStore.getInstance().saveMessage(message);
                return null;
            }
        });
    }

}

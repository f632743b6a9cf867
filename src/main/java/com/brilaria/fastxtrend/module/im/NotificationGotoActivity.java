/*
 * Handles a tap on a chat notification. It reads the company id from the intent extras, clears
 * that company's notifications and opens its chat, or shows a toast when no id is found, and it
 * closes itself in every case.
 */
package com.brilaria.fastxtrend.module.im;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.landaria.echatsdk.core.EChatSDK;
import com.blankj.utilcode.util.ToastUtils;
import com.landaria.echatsdk.utils.pub.notification.EChatNotificationManager;

public class NotificationGotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            // the company id may have been stored as a long or as an int
            Long companyId;
            // Bundle.getLong returns its default of 0 when the key is absent or holds a different
            // type, so a zero here triggers the int lookup.
            if (bundle.getLong("activity_extra_companyid")==0){
                companyId =(long)(bundle.getInt("activity_extra_companyid"));
            }else {
                companyId = bundle.getLong("activity_extra_companyid");
            }
            if (companyId == 0) {
                ToastUtils.showLong(com.brilaria.trade211.R.string.echat_open_chat_from_notification);
                finish();
                return;
            }
            // Cancelling uses the id's int value, while openChat receives the Long itself.
            EChatNotificationManager.getInstance(companyId.intValue()).cancel();
            EChatSDK sdk = EChatSDK.getInstance();
            sdk.openChat(NotificationGotoActivity.this, companyId,null,null);

        }
        finish();
    }
}

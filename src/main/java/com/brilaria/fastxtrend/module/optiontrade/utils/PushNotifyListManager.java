/*
 * Keeps one shared list of at most three push messages and renders it into a ViewGroup the caller
 * supplies. addMsg appends a message, drops the oldest when the size passes three, then
 * refreshList rebuilds every row. Each row's button opens the payload's protocol through
 * OpenActivityUtil and removes that message, which triggers another rebuild. The singleton keeps
 * the Context from its first getInstance call, and later callers' contexts are ignored.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;
import com.brilaria.fastxtrend.module.push.entity.PushPayload;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class PushNotifyListManager {
    Context context;
    static PushNotifyListManager instance;
    List<PushEnvelope> pushMsgList=new ArrayList<>();

    private PushNotifyListManager(Context context) {
        this.context = context;
    }

    private void removeMsg( final PushEnvelope pushMsgObjItem,final ViewGroup listLay){
        pushMsgList.remove(pushMsgObjItem);
        refreshList(listLay);
    }

    public static PushNotifyListManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushNotifyListManager(context);
        }
        return instance;
    }

    private void refreshList(final ViewGroup listLay){
        listLay.removeAllViews();
        for (int i=0;i<pushMsgList.size();i++){
            final PushEnvelope msg=pushMsgList.get(i);
            View view = View.inflate(context, R.layout.layout_notifaction_item, null);
            TextView textView=(TextView)view.findViewById(R.id.text_push_content);
            Button btn=(Button)view.findViewById(R.id.btn_push_jump);
            textView.setText(msg.getBody());
            btn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Assumes getData() holds a PushPayload; any other type makes the cast throw
                    // ClassCastException.
                    PushPayload payload=(PushPayload) msg.getData();
                    OpenActivityUtil.openPushUrl(context,payload.getButtonProtocol(), payload.getProductCode(), payload.getPushAnalyseKey());
                    // Removal uses List.remove(Object), so equals decides which entry goes. The
                    // rebuild uses the listLay captured when the row was drawn.
                    removeMsg(msg, listLay);
                }
            });
            listLay.addView(view);
        }
    }

    public void addMsg(ViewGroup listLay, PushEnvelope pushMsgObj){
        pushMsgList.add(pushMsgObj);
        // Example: a fourth add makes the size 4, so index 0 is removed, leaving the newest three
        // in arrival order.
        if(pushMsgList.size()>3){
            pushMsgList.remove(0);
        }
        refreshList(listLay);
    }

}

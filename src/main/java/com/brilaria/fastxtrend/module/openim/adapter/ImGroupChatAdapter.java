/*
 * Displays group chat messages as rows of sender name plus text, with an optional badge for
 * managers or VIP senders, and lets a tap on the sender name start a mention through a listener.
 * Only text and mention messages fill in the row. For them the content comes from resolveContent,
 * which in translation mode returns a cached translation or starts an asynchronous one and shows
 * the original text in the meantime. A finished translation is stored in the shared
 * TranslateTipManager map and its row is re-notified, so the next bind picks it up. Manager IDs
 * can be replaced at any time and trigger a full refresh.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.module.openim.util.TranslateTipManager;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.entity.translate.TranslateObj;
import com.brilaria.fastxtrend.tools.TranslateHelper;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import io.openim.android.sdk.models.Message;

import java.util.List;
import java.util.Map;
import logging.Logger;


public class ImGroupChatAdapter extends BaseListAdapter<Message, BaseViewHolder> {
    public ImGroupChatAdapter(List<Message> data) {
        super(data);
    }

    private List<String> managerIds;
    @Override
    protected void bindItem(BaseViewHolder holder, int i, Message item) {
        // The adapter position captured at bind time is the row that a finished translation later
        // refreshes.
        int pos = holder.getBindingAdapterPosition();
        if (item == null) {
            return;
        }

        ImageView img_level =holder.findView(R.id.img_level);
        TextView tv_send_user =holder.findView(R.id.tv_send_user);
        TextView tvContent =holder.findView(R.id.tv_content);

        // 101: text, 106: @-mention text
        if (item.getContentType() == 101
                ||item.getContentType() == 106){// 只展示文本
            tv_send_user.setText(item.getSenderNickname() + ":");
            if (!TextUtils.isEmpty(item.getContent())) {
                tvContent.setText(resolveContent(item,pos));
            }
            // Managers always get the badge; for other senders it depends on the isVip entry in
            // the sender's extra JSON.
            if(managerIds != null && managerIds.size() > 0 && managerIds.contains(item.getSendID())){
                img_level.setVisibility(View.VISIBLE);
            }else{
                if (!TextUtils.isEmpty(item.getSenderEx())) {
                    Logger.d("IMGroup", "bindTheData getContent =:"+item.getContent()+";getSenderEx="+item.getSenderEx());
                    Gson gson = new Gson();
                    Map<String, Object> map = gson.fromJson(item.getSenderEx(), new TypeToken<Map<String, Object>>() {}.getType());
                    // Gson maps JSON true or false to Boolean; if isVip is absent or has another
                    // type, the badge visibility is left as it was.
                    if (map.get("isVip") instanceof Boolean) {
                        boolean isVip = (boolean) map.get("isVip");
                        if (isVip) {
                            img_level.setVisibility(View.VISIBLE);
                        } else {
                            img_level.setVisibility(View.GONE);
                        }
                    }
                } else {
                    img_level.setVisibility(View.GONE);
                }
            }
        }

        tv_send_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                if (eventListener != null) {
                    // The sender's nickname, not an ID, is what the listener receives as the
                    // mention target.
                    String atUserID = item.getSenderNickname();
                    eventListener.onMention(item,atUserID);
                    EventTracker.track(view.getContext(), "at_client_id_live");
                }
            }
        });
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.im_chat_item;
    }

    @Nullable
    protected String resolveContent(Message t, int position) {
        // Only mode 2 uses translations; any other mode goes straight to the original text.
        if (TranslateTipManager.getInstance().translateMode == 2) {
            String translation = TranslateTipManager.getInstance().getTranslation(t);
            if (StringUtils.isNotEmpty(translation)) {
                return translation;
            } else {
                String needTranslate = t.getContent();
                if (t.getContentType() == 106) {
                    needTranslate = t.getAtElem().getText();
                }
                // The translation runs asynchronously, and this call still falls through and
                // returns the untranslated text for now.
                new TranslateHelper().translate(null, needTranslate, new Handler.Callback(){
                    @Override
                    public boolean handleMessage(@NonNull android.os.Message message) {
                        String text = message.obj instanceof TranslateObj ? ((TranslateObj) message.obj).getTranslatedText() : null;
                        if (!StringUtils.isEmpty(text)) {
                            // Caching by message lets the rebind triggered below return the
                            // translation instead of starting another request.
                            TranslateTipManager.getInstance().translatedTexts.put(t, text);
                            notifyItemChanged(position);
                        }
                        return false;
                    }
                });
            }
        }
        // Mention messages show the at-element text rather than the raw content field.
        if (t.getContentType() == 106) {
            return t.getAtElem().getText();
        }
        return t.getContent();
    }

    public void setManagerIds(List<String> managerIds) {
        this.managerIds = managerIds;
        // With no items there is nothing to redraw, so the refresh is skipped.
        if(getItemCount() != 0){
            notifyDataSetChanged();
        }
    }

    public interface ImGroupEventListener{
        void onMention(Message msg,String striker);
    }

    private ImGroupEventListener eventListener;

    public void setEventListener(ImGroupEventListener eventListener) {
        this.eventListener = eventListener;
    }
}

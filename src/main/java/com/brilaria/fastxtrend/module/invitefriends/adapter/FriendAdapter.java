/*
 * Shows invited friends in a list, one row per InvitedFriend with avatar, name, registration date
 * and reward amounts, plus a collapsible nested task list drawn by RewardTaskAdapter. Whether a
 * row is open is stored in expandedStates by friend uuid, not in the views. Binding reads that map
 * to restore a recycled row, and the row's click listener flips it. Task clicks and remind clicks
 * go out through ReceiveCallBack, and they are ignored while no callback is set.
 */
package com.brilaria.fastxtrend.module.invitefriends.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.invitefriends.entity.InvitedFriend;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.module.invitefriends.fragment.InviteFriendsFragment3;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;
import listener.ViewClickListener;

public class FriendAdapter extends BaseRecyclerAdapter {

    Context context;
    /**
     * The caller's list is kept by reference, not copied. addFriends appends to that same list, so
     * it must be mutable.
     */
    List<InvitedFriend> friends;
    /**
     * Null until setCallback is called. Every click handler checks it and does nothing while it is
     * null.
     */
    ReceiveCallBack callback;
    InviteFriendsFragment3 fragment;

    /**
     * Maps friend uuid to whether that row's task list is open. It outlives the view holders, so
     * binding reads it instead of a view's current visibility. A missing key counts as collapsed.
     */
    HashMap<String, Boolean> expandedStates = new HashMap<>();

    public FriendAdapter(Context context, InviteFriendsFragment3 fragment, List<InvitedFriend> friends) {
        this.context = context;
        this.fragment = fragment;
        this.friends = friends;

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invite_friends_user, parent, false);
        return new FriendAdapter.FriendViewHolder(view);
    }

    /**
     * Appends to the current list and registers each new uuid as collapsed. A uuid already in the
     * map keeps its state, so a friend loaded twice opens and closes in step. A null or empty
     * argument adds nothing but still triggers a full refresh.
     */
    public void addFriends(List<InvitedFriend> friends) {
        if (friends != null && friends.size() > 0) {
            this.friends.addAll(friends);
            for (int i = 0; i < friends.size(); i++) {
                InvitedFriend f = friends.get(i);
                if (!expandedStates.containsKey(f.getUuid())) {
                    expandedStates.put(f.getUuid(), false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendViewHolder) {
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            InvitedFriend friend = friends.get(position);
            Glide.with(context).load(friend.getHeadUrl()).circleCrop().into(friendViewHolder.avatar);
            friendViewHolder.nameText.setText(friend.getUsername());
            //注册时间
            friendViewHolder.timeText.setText(TimeUtils.formatDate(context, friend.getRegisterTime()));
            // A waitAmount that is empty or parses to zero picks the one-argument string s6_545,
            // which shows only the given amount. Otherwise s6_544 gets the given amount and the
            // waiting amount. Only the given amount is wrapped in the orange span, which
            // Html.fromHtml turns into styled text. For example, waitAmount "0" takes the first
            // branch.
            if (StringUtils.isEmpty(friend.getWaitAmount()) || NumberUtils.parseDoubleOrZero(friend.getWaitAmount()) == 0) {
                String give_amount = "<span style='color:#FF7C00'>" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(friend.getGiveAmount()) + "</span>";
                friendViewHolder.amountText.setText(Html.fromHtml(context.getString(R.string.s6_545, give_amount)));
            } else {
                String give_amount = "<span style='color:#FF7C00'>" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(friend.getGiveAmount()) + "</span>";
                String wait_amount = AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(friend.getWaitAmount());
                friendViewHolder.amountText.setText(Html.fromHtml(context.getString(R.string.s6_544, give_amount, wait_amount)));
            }
            // A uuid not yet in the map is shown collapsed.
            Boolean expanded = expandedStates.get(friend.getUuid());
            if (expanded == null) {
                expanded = false;
            }

            // A new nested adapter is built on every bind. When the friend has no task list, the
            // nested adapter is cleared and the row is shown collapsed.
            if (friend.getTaskList() != null) {
                // Passing true selects the nested style: no divider, a different progress
                // drawable, and status text instead of a to-do button for status 0.
                RewardTaskAdapter rewardTaskAdapter = new RewardTaskAdapter(context, friend.getTaskList(), true);
                friendViewHolder.taskList.setLayoutManager(new LinearLayoutManager(context));
                friendViewHolder.taskList.setAdapter(rewardTaskAdapter);
                if (expanded) {
                    Drawable upArrowIcon = context.getResources().getDrawable(R.mipmap.icon_invite_friend_tsak_arrow_up);
                    friendViewHolder.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upArrowIcon, null);
                    friendViewHolder.taskList.setVisibility(View.VISIBLE);
                    // The remind area is hidden when the friend's remind flag equals
                    // InvitedFriend.value. Its show event is logged on every bind of an expanded row.
                    if(InvitedFriend.value==friend.getRemindBtn()){
                        friendViewHolder.remindLayout.setVisibility(View.GONE);
                    }else{
                        friendViewHolder.remindLayout.setVisibility(View.VISIBLE);
                        EventTracker.track(context,"invite_num_single_remind_show");
                    }

                } else {
                    friendViewHolder.taskList.setVisibility(View.GONE);
                    friendViewHolder.remindLayout.setVisibility(View.GONE);
                    Drawable downArrowIcon = context.getResources().getDrawable(R.mipmap.icon_invite_friend_tsak_arrow_down);
                    friendViewHolder.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, downArrowIcon, null);
                }
                // The nested adapter sends both its to-do and receive clicks here. Only status 1
                // is forwarded, as a receive request with this friend's uuid, and the earn-click
                // event is logged only when a callback exists.
                rewardTaskAdapter.setCallback(new RewardTaskAdapter.TaskCallBack() {
                    @Override
                    public void onTaskClick(InviteTask task) {
                        if (task.getStatus() == 1) {
                            if (callback != null) {
                                EventTracker.track(context,"invite_num_single_earn_click");
                                callback.onReceive(friend.getUuid(), task);
                            }
                        }
                    }
                });
            } else {
                // Clearing the adapter stops a recycled holder from still showing the previous
                // friend's tasks.
                friendViewHolder.taskList.setAdapter(null);
                friendViewHolder.taskList.setVisibility(View.GONE);
                friendViewHolder.remindLayout.setVisibility(View.GONE);
                Drawable downArrowIcon = context.getResources().getDrawable(R.mipmap.icon_invite_friend_tsak_arrow_down);
                friendViewHolder.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, downArrowIcon, null);
            }
            // One listener serves the whole row and the amount text. It reads the map again on
            // each click instead of using the bound value, so repeated taps alternate without a
            // rebind. The views are changed in place, not through notifyItemChanged.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   ClickTracker.trackClick(v);
                    Boolean expanded = expandedStates.get(friend.getUuid());
                    if (expanded == null) {
                        expanded = false;
                    }
                    if (!expanded) {
                        // Expanding logs invite_num_single_hide_click and collapsing logs
                        // invite_num_single_open_click. The remind area follows the same rule as
                        // in binding, but its show event is not logged here.
                        EventTracker.track(context,"invite_num_single_hide_click");
                        Drawable upArrowIcon = context.getResources().getDrawable(R.mipmap.icon_invite_friend_tsak_arrow_up);
                        friendViewHolder.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upArrowIcon, null);
                        friendViewHolder.taskList.setVisibility(View.VISIBLE);
                        if(InvitedFriend.value==friend.getRemindBtn()){
                            friendViewHolder.remindLayout.setVisibility(View.GONE);
                        }else{
                            friendViewHolder.remindLayout.setVisibility(View.VISIBLE);
                        }

                        expandedStates.put(friend.getUuid(), true);

                    } else {
                        EventTracker.track(context,"invite_num_single_open_click");
                        friendViewHolder.taskList.setVisibility(View.GONE);
                        friendViewHolder.remindLayout.setVisibility(View.GONE);
                        // "Open" 状态，点击后切换为"Hide" 状态
                        Drawable downArrowIcon = context.getResources().getDrawable(R.mipmap.icon_invite_friend_tsak_arrow_down);
                        friendViewHolder.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, downArrowIcon, null);
                        expandedStates.put(friend.getUuid(), false);
                    }
                }
            };
            friendViewHolder.root.setOnClickListener(listener);
            friendViewHolder.amountText.setOnClickListener(listener);

            //reminded
            friendViewHolder.remindText.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        EventTracker.track(context,"invite_num_single_remind_click");
                        callback.onRemind(friend.getUuid());
                    }
                }
            });

        }
    }

    /**
     * Replaces the list reference and rewrites expandedStates without calling
     * notifyDataSetChanged, so the caller must refresh the view afterwards.
     */
    public void setFriends(List<InvitedFriend> friends) {
        this.friends = friends;
        if (friends != null && friends.size() > 0) {
            for (int i = 0; i < friends.size(); i++) {
                InvitedFriend f = friends.get(i);
                expandedStates.clear();
                expandedStates.put(f.getUuid(), false);
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }


    @Override
    public int getDataCount() {
        return friends.size();
    }

    /**
     * Looks up the row's views once per inflated layout. Both root and amountText later receive
     * the expand toggle.
     */
    private class FriendViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView avatar;
        TextView nameText;
        TextView timeText;
        TextView amountText;
        RecyclerView taskList;
        View remindLayout;
        TextView remindText;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.ll_root);
            avatar = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_get_amount);
            taskList = itemView.findViewById(R.id.recyclerview);
            remindLayout = itemView.findViewById(R.id.ll_remind);
            remindText = itemView.findViewById(R.id.tv_remind);
        }
    }

    public List<InvitedFriend> getFriends() {
        return friends;
    }

    public ReceiveCallBack getCallback() {
        return callback;
    }

    public void setCallback(ReceiveCallBack callback) {
        this.callback = callback;
    }

    /**
     * onReceive carries the friend's uuid and a task whose status is 1. onRemind carries only the
     * uuid.
     */
    public interface ReceiveCallBack {
        void onReceive(String memberUid, InviteTask task);
        void onRemind(String memberUid);
    }
}

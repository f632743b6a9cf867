/*
 * Shows the user's invited friends as a paged, pull-to-refresh list with three summary counters, a
 * two-option filter dropdown, per-friend remind and claim actions, and a button that shares a
 * QR-code invite image. onCreateView reads the arguments, then bindViews wires the views and
 * adapters, then observeViewModel subscribes to four view-model streams and requests page 1. The
 * paging fields pageNum and loadingMore are shared by the pull listeners, the filter click and
 * onInviteListLoaded. selectedTaskId links a claim started in onReceive to the later task-list
 * update in onGroupDataLoaded, and onCheckResult clears it when the claim fails.
 */
package com.brilaria.fastxtrend.module.invitefriends.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.glide.StorageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.invitefriends.adapter.FriendAdapter;
import com.brilaria.fastxtrend.module.invitefriends.adapter.InviteTypeAdapter;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteFriendsResult;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.module.invitefriends.entity.InvitedFriend;
import com.brilaria.fastxtrend.module.invitefriends.view.InviteFriendUserNestedScrollView;
import com.brilaria.fastxtrend.module.invitefriends.vm.InviteFriendViewModel;
import com.brilaria.fastxtrend.module.share.utils.ShareUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.BitmapUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUriUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.trade211.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 客户邀请好友
 */
public class InviteFriendsFragment3 extends BaseFragment implements PullToRefreshBase.OnRefreshListener<NestedScrollView> {

    /**
     * Read from the "shareUrl" argument. It is encoded into the QR code and appended to the share
     * text.
     */
    private String shareUrl;
    private BaseActivity activity;

    private InviteFriendUserNestedScrollView userScrollView;
    private TextView inviteNumText;
    private TextView unfinishedTasksText;
    private TextView allRewardsText;
    private RecyclerView recyclerView;
    private View emptyView;

    /**
     * Read from the "isBlack" argument. When true the invite button is made INVISIBLE, so it keeps
     * its layout space.
     */
    private boolean isBlack;
    private FriendAdapter userAdapter;

    private InviteFriendViewModel viewModel;

    /**
     * Current filter value, taken from the tapped type item and sent to loadInvites as a string.
     */
    int typeFilter = 0;

    /**
     * One-based page index. It is reset to 1 on pull-down and on a filter change, raised on
     * pull-up, and lowered again when a load-more request fails.
     */
    int pageNum = 1;
    int pageSize = 10;

    /**
     * True only between onPullUpToRefresh and the next invite-list response.
     */
    private boolean loadingMore = false;


    /***********************分享需要*************************/
    private android.graphics.Bitmap cacheBitmap;

    private ImageView qrCodeImage;
    private View shareView;


    private String cacheImagePath = "";
    /**
     * Set only by a successful save in cacheShareImage, so a failed save leaves the previous
     * value, or null before any save.
     */
    private Uri cacheUri = null;

    /**
     * The task ID of the pending claim. It is empty when no claim is pending.
     */
    private String selectedTaskId = "";

    /**
     * Does nothing when shareUrl is null or empty. Otherwise draws a square QR code with the logo,
     * both sides margin_82dp, into the given view.
     */
    private void loadQrCode(ImageView qrCodeImage, String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            android.graphics.Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qrcode_logo);
            android.graphics.Bitmap qrCodeBitmap = ShareUtils.createQrCode(shareUrl, getResources().getDimensionPixelOffset(R.dimen.margin_82dp), getResources().getDimensionPixelOffset(R.dimen.margin_82dp), logo);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void observeViewModel() {
        // Observers use the view lifecycle owner, so responses are delivered only while this
        // fragment's view exists.
        viewModel = ViewModelProviders.of(this).get(InviteFriendViewModel.class);
        viewModel.getInviteListData().observe(getViewLifecycleOwner(), response -> onInviteListLoaded(response));
        viewModel.getPushResult().observe(getViewLifecycleOwner(), response -> onAddResult(response));
        viewModel.getTaskListData().observe(getViewLifecycleOwner(), response -> onGroupDataLoaded(response));
        viewModel.getRewardResult().observe(getViewLifecycleOwner(), response -> onCheckResult(response));
        // Requests page 1 with the current filter; onAddResult makes the same call with the last
        // flag false.
        viewModel.loadInvites("" + typeFilter, pageNum, pageSize, true);
    }

    private void bindViews(View view) {
        View leftLayout = view.findViewById(R.id.ll_left);
        View rightLayout = view.findViewById(R.id.ll_right);
        ImageView closeIcon = view.findViewById(R.id.iv_close);
        TextView typeText = view.findViewById(R.id.tv_type);
        userScrollView = view.findViewById(R.id.pull_to_refresh_nsv);

        inviteNumText = userScrollView.findViewById(R.id.tv_invite_num);
        unfinishedTasksText = userScrollView.findViewById(R.id.tv_unfinished_tasks_num);
        allRewardsText = userScrollView.findViewById(R.id.tv_all_get_rewards);
        recyclerView = userScrollView.findViewById(R.id.rv);

        emptyView = view.findViewById(R.id.ll_empty);
        TextView inviteButton = view.findViewById(R.id.tv_invite);
        View switchLayout = view.findViewById(R.id.rl_switch_type);
        TextView typeTempText = view.findViewById(R.id.tv_type_temp);
        RecyclerView switchRecyclerView = view.findViewById(R.id.recycler_type);


        ListUtils.adjustView(getActivity(), rightLayout);
        // Both pull directions start enabled. onInviteListLoaded turns pull-up off when a page
        // comes back empty.
        userScrollView.setPullRefreshEnabled(true);
        userScrollView.setPullLoadEnabled(true);
        userScrollView.setLastUpdatedLabel();
        userScrollView.setOnRefreshListener(this);

        if (isBlack) {
            inviteButton.setVisibility(View.INVISIBLE);
        } else {
            inviteButton.setVisibility(View.VISIBLE);
        }
        // The friend list starts empty and is filled by onInviteListLoaded.
        userAdapter = new FriendAdapter(activity, this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(userAdapter);
        userAdapter.setCallback(new FriendAdapter.ReceiveCallBack() {
            @Override
            public void onRemind(String friendId) {
                // viewModel is assigned only in observeViewModel, which runs after bindViews, so
                // these callbacks check for null.
                if (viewModel != null) {
                    viewModel.sendInvitePush(friendId);
                }
            }

            @Override
            public void onReceive(String friendId, InviteTask task) {
                if (viewModel != null) {
                    // Records the claimed task before the request, so onGroupDataLoaded can mark
                    // it finished when that friend's tasks are reloaded.
                    selectedTaskId = task.getTaskId();
                    viewModel.addRewardForTask(friendId, task.getTaskId(), "0");
                }
            }
        });

        InviteTypeAdapter typeAdapter = new InviteTypeAdapter(activity);
        ArrayList<Integer> typeList = new ArrayList<>();
        typeList.add(InviteTypeAdapter.firstLabelValue);
        typeList.add(InviteTypeAdapter.secondLabelValue);
        // Exactly two filter options are offered, and the first one starts selected.
        typeAdapter.setTypes(typeList, InviteTypeAdapter.firstLabelValue);

        switchRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        switchRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, View view, int position) {
                // The clicked item is one of the Integer type values added above.
                typeFilter = (int) object;
                String text = activity.getString(R.string.s6_539);
                if (typeFilter == InviteTypeAdapter.firstLabelValue) {
                    text = activity.getString(R.string.s6_539);
                    EventTracker.track(activity, "invite_num_type_all_all");
                } else if (typeFilter == InviteTypeAdapter.secondLabelValue) {
                    text = activity.getString(R.string.s6_540);
                    EventTracker.track(activity, "invite_num_type_all_doing");
                }
                typeText.setText(text);

                // 请求数据
                InviteFriendsFragment3.this.pageNum = 1;
                viewModel.loadInvites(typeFilter + "", pageNum, pageSize, true);

                switchLayout.setVisibility(View.GONE);
                typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_invite_friend_tsak_arrow_down, 0);
            }
        });

        typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_invite_friend_tsak_arrow_down, 0);
        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                EventTracker.track(activity, "invite_number_type_click");
                // Toggles the dropdown. When opening, it re-selects typeFilter so the highlighted
                // row matches the filter in use.
                if (switchLayout.getVisibility() == View.VISIBLE) {
                    switchLayout.setVisibility(View.GONE);
                    typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_invite_friend_tsak_arrow_down, 0);
                    EventTracker.track(activity, "");
                } else {
                    typeAdapter.selectType(typeFilter);

                    switchLayout.setVisibility(View.VISIBLE);
                    typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_invite_friend_tsak_arrow_up, 0);
                    EventTracker.track(activity, "invite_num_type_all_show");
                }
            }
        });

        // Inflated without a parent and never attached to this screen. It is only rendered to a
        // bitmap in cacheShareImage.
        shareView = View.inflate(activity, R.layout.view_sharing_invite_friends_img, null);

        qrCodeImage = shareView.findViewById(R.id.iv_shar_qr_code);

        // The QR code is drawn into the share view once, when views are bound.
        loadQrCode(qrCodeImage, shareUrl);

        leftLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Removes this fragment from the activity's fragment manager.
                activity.getSupportFragmentManager().beginTransaction().remove(InviteFriendsFragment3.this).commit();
            }
        });
        // Setting a listener makes this panel clickable, so taps on it are consumed and do
        // nothing.
        rightLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });
        closeIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (emptyView.getVisibility() == View.VISIBLE) {
                    EventTracker.track(activity, "invite_number_nodate_x");
                } else {
                    EventTracker.track(activity, "invite_number_date_x");
                }
                activity.getSupportFragmentManager().beginTransaction().remove(InviteFriendsFragment3.this).commit();
            }
        });
        inviteButton.setOnClickListener(new ViewClickListener() {

            // Saves the share image first, so cacheUri points at the new file when the save
            // succeeds. If the save fails, the previous URI, or null, is passed to shareImage.
            private void shareInvite() {
                EventTracker.track(activity, "invite_num_nodate_button_click");
                cacheShareImage();
                String shareTitle = getString(R.string.s6_519);
                String fullText = shareTitle + " " + shareUrl;
                ShareUtils.shareImage(activity, cacheUri, fullText);
            }

            @Override
            public void onViewClick(View v) {
                // Clicks already arrive on the UI thread, so runOnUiThread runs shareInvite at
                // once.
                activity.runOnUiThread(this::shareInvite);
            }
        });
        switchLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                switchLayout.setVisibility(View.GONE);
                typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_invite_friend_tsak_arrow_down, 0);
            }
        });

    }


    private void onInviteListLoaded(HttpResponse response) {
        // Captures the pull-up flag before clearing it, so the failure branch knows whether to
        // roll back pageNum.
        boolean wasLoadingMore = loadingMore;
        loadingMore = false;
        // Both refresh indicators are stopped whichever direction started the load.
        userScrollView.onPullDownRefreshComplete();
        userScrollView.onPullUpRefreshComplete();
        if (response.isSuccess() && response.getData() != null) {
            try {
                InviteFriendsResult taskResult = (InviteFriendsResult) response.getData();
                inviteNumText.setText(taskResult.getTotalCount() + "");
                unfinishedTasksText.setText(taskResult.getWaitCount() + "");
                allRewardsText.setText(taskResult.getSymbol() + NumberUtils.formatLocalized(taskResult.getTotalAmount()));
                // The counters update on every successful response, but the list changes only when
                // the result asks for a list refresh.
                if (taskResult.isNeedRefreshList()) {
                    if (taskResult.getFriendList() != null && taskResult.getFriendList().size() > 0) {
                        // Page 1 replaces the friends and any later page is appended. For example,
                        // pulling up to page 2 adds its friends after the first ten.
                        if (pageNum == 1) {
                            userAdapter.setFriends(taskResult.getFriendList());
                            EventTracker.track(activity, "invite_number_date_show");
                        } else {
                            userAdapter.addFriends(taskResult.getFriendList());
                        }
                        userAdapter.notifyDataSetChanged();
                        userScrollView.setPullLoadEnabled(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);


                    } else {
                        // An empty first page shows the empty state. An empty later page keeps the
                        // list, and pull-up is disabled either way because no more pages are
                        // expected.
                        if (pageNum == 1) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            EventTracker.track(activity, "invite_number_nodate_show");
                            EventTracker.track(activity, "invite_num_nodate_button_show");
                        }
                        userScrollView.setPullLoadEnabled(false);
                    }
                }
            } catch (Exception e) {
                // Catches failures such as a cast of unexpected data, and shows the exception
                // message.
                showError(e.getMessage());
            }
        } else {
            // If pull-up asked for page 3 and failed, pageNum goes back to 2, so the next pull-up
            // asks for page 3 again. A failed refresh leaves pageNum at 1.
            if (wasLoadingMore && pageNum > 1) {
                pageNum -= 1;
            }
            showError(response.getErrorInfo());
        }
    }

    /**
     * On success the data is a friend ID. That friend's task list is reloaded, which feeds
     * onGroupDataLoaded, and the current page is requested again with the last flag false.
     */
    private void onAddResult(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            activity.showToast(getString(R.string.s5_109));
            String friendId = (String) response.getData();
            viewModel.loadTaskList(friendId);
            viewModel.loadInvites(typeFilter + "", pageNum, pageSize, false);
        } else {
            showError(response.getErrorInfo());
        }
    }

    private void onGroupDataLoaded(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            // All tasks in the list belong to one guest user, whose ID is taken from the first
            // task and matched against each friend's UUID. The list must therefore be non-empty.
            List<InviteTask> taskList = (List<InviteTask>) response.getData();
            String groupKey = taskList.get(0).getGuestUserId();
            List<InvitedFriend> renderData = userAdapter.getFriends();
            for (int i = 0; i < renderData.size(); i++) {
                InvitedFriend friend = renderData.get(i);
                if (friend.getUuid().equals(groupKey)) {
                    friend.setTaskList(taskList);
                    // Amounts are summed as strings. For example, tasks of "5" with status 2 and
                    // "3" with status 1 give a give amount of "5" and a wait amount of "3". Any
                    // status other than 0, 1 or 2 is left out of both sums.
                    String finishCount = "0";
                    String unfinishCount = "0";
                    for (int j = 0; j < taskList.size(); j++) {
                        InviteTask task = taskList.get(j);
                        // selectedTaskId holds the task ID claimed in onReceive. It is marked
                        // finished (status 2) locally, so the totals below already count it.
                        if (selectedTaskId.equals(task.getTaskId())) {
                            task.setStatus(2);
                        }
                        if (task.getStatus() == 2) {
                            finishCount = NumberUtils.addStrings(finishCount, task.getGiveAmount());
                        } else if (task.getStatus() == 0 || task.getStatus() == 1) {
                            unfinishCount = NumberUtils.addStrings(unfinishCount, task.getGiveAmount());
                        }

                    }
                    friend.setGiveAmount(finishCount);
                    friend.setWaitAmount(unfinishCount);
                    userAdapter.notifyDataSetChanged();
                    // Cleared once applied, so later reloads do not mark the task again. It stays
                    // set if no friend matched.
                    selectedTaskId = "";
                    break;
                }
            }
        }
    }

    /**
     * Success is not acted on here. A failure clears the pending claim, so a later task reload
     * will not mark that task finished.
     */
    private void onCheckResult(HttpResponse response) {
        if (!response.isSuccess()) {
            selectedTaskId = "";
            showError(response.getErrorInfo());
        }
    }

    /**
     * The bundle must hold "shareUrl" and may hold "isBlack", because onCreateView reads
     * getArguments without a null check.
     */
    public static InviteFriendsFragment3 newInstance(Bundle bundle) {
        InviteFriendsFragment3 fragment = new InviteFriendsFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Renders shareView to a bitmap and saves it as a JPEG in the cache directory. The file name
     * has the current millisecond time as a prefix, so each call writes a new file.
     */
    public void cacheShareImage() {
        File cacheDir = StorageUtils.getCacheDirectory(activity);
        Logger.d(logTag, "获取缓存路径：" + cacheDir.getAbsolutePath());
        cacheImagePath = cacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + "_cacheImg.jpg";
        cacheBitmap = BitmapUtils.viewToBitmap(shareView);

        boolean saveFile = BitmapUtils.saveBitmap(cacheBitmap, cacheImagePath, android.graphics.Bitmap.CompressFormat.JPEG);
        Logger.d(logTag, "缓存图片是否成功：" + saveFile);
        if (saveFile) {
            cacheUri = FileUriUtils.getUriForFile(new File(cacheImagePath));
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
        // A refresh always reloads from page 1 with the current filter.
        pageNum = 1;
        if (viewModel != null) {
            viewModel.loadInvites(typeFilter + "", pageNum, pageSize, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is assigned inline here and must be set before bindViews, which uses it as the
        // context for every adapter and tracker.
        View view = LayoutInflater.from(activity = (BaseActivity) getActivity()).inflate(R.layout.frag_invite_friends_user, container, false);
        Bundle bundle = getArguments();
        // A missing "shareUrl" leaves it null, and loadQrCode then draws no QR code.
        shareUrl = bundle.getString("shareUrl");
        isBlack = bundle.getBoolean("isBlack", false);
        bindViews(view);
        observeViewModel();
        return view;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
        // The page is raised before the request, and onInviteListLoaded lowers it again if the
        // request fails.
        pageNum += 1;
        loadingMore = true;
        if (viewModel != null) {
            viewModel.loadInvites(typeFilter + "", pageNum, pageSize, true);
        }
    }

}

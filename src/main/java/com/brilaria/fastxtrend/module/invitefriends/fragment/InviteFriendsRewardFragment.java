/*
 * Shows a paged list of invite-reward records in a right-side panel, with the total reward in the
 * title, and lets the user share an invite image that carries a QR code. onCreateView reads
 * shareUrl and isBlack from the arguments, then initViews wires the list, the off-screen share
 * view and the click handling, and then initViewModel observes the reward-record LiveData and
 * requests page 1. Pull-down resets the shared page counter to 1 and pull-up increments it. Every
 * response lands in handleInviteData, which replaces the list on page 1, appends on later pages
 * and steps the counter back after a failed later page.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.glide.StorageUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.invitefriends.adapter.ReceiveRewardAdapter;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.module.invitefriends.entity.TaskListResult;
import com.brilaria.fastxtrend.module.invitefriends.vm.InviteFriendViewModel;
import com.brilaria.fastxtrend.module.optiontrade.fragment.MarginRuleFragment;
import com.brilaria.fastxtrend.module.share.utils.ShareUtils;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.BitmapUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUriUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

/**
 * Also serves as the refresh listener of its own pull-to-refresh list, so the two pull callbacks
 * below drive paging.
 */
public class InviteFriendsRewardFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    /**
     * Cached in onCreateView before initViews, which needs it to inflate the share view and to
     * send tracking events.
     */
    private BaseActivity activity;
    private InviteFriendViewModel viewModel;
    /**
     * Read from the "shareUrl" argument and may be null. It feeds both the QR code and the shared
     * text.
     */
    private String shareUrl;
    private View shareImageView;
    private Bitmap shareBitmap;
    /**
     * Assigned only when a cache write succeeds, so after a failed write it still holds the
     * previous image's Uri, or null.
     */
    private Uri shareUri;
    private String cachePath = "";
    /**
     * From the "isBlack" argument; when true the invite button is hidden.
     */
    private boolean isBlack;


    // Closes the margin rule panel if it is showing, otherwise opens this fragment in the right panel
    public static void show(BaseActivity baseActivity) {
        // Returns without any transaction when the activity is not alive.
        if (!ActivityUtils.isAlive(baseActivity))
            return;
        Fragment fragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
        if (fragment instanceof MarginRuleFragment) {
            baseActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        } else {
            // Fragments added here get no arguments, so onCreateView falls back to an empty
            // Bundle: shareUrl is null, no QR code is drawn, and isBlack is false.
            InviteFriendsRewardFragment frag = new InviteFriendsRewardFragment();
            baseActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_leverage_right_content_3, frag)
                    .commit();
        }
    }


    private PullToRefreshRecyclerView pullToRefresh;
    private RecyclerView recyclerView;
    private ReceiveRewardAdapter adapter;
    /**
     * Current 1-based page, shared by both pull callbacks and handleInviteData, which reads it to
     * choose between replacing and appending.
     */
    int page = 1;
    private View emptyView;
    private TextView titleView;

    /**
     * Null or empty content leaves the ImageView untouched. Otherwise the QR bitmap is square,
     * both sides margin_82dp, with the logo bitmap passed in.
     */
    private void setQrCode(ImageView qrcCodeImg, String content) {
        if (!TextUtils.isEmpty(content)) {
            Bitmap logoImg_bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qrcode_logo);
            qrcCodeImg.setImageBitmap(ShareUtils.createQrCode(content,
                    getResources().getDimensionPixelOffset(R.dimen.margin_82dp),
                    getResources().getDimensionPixelOffset(R.dimen.margin_82dp),
                    logoImg_bmp));
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void initViewModel() {
        // The observer is bound to the view lifecycle, so responses stop reaching handleInviteData
        // once the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(InviteFriendViewModel.class);
        viewModel.getRewardRecordData().observe(getViewLifecycleOwner(),
                response -> handleInviteData(response));
        // Must run after initViews, because the response handler uses pullToRefresh, titleView,
        // adapter and emptyView.
        viewModel.loadRewardRecords(page);
    }

    private void initViews(View fragmentView) {
        View leftLayout = fragmentView.findViewById(R.id.ll_left);
        View rightLayout = fragmentView.findViewById(R.id.ll_right);
        ImageView topCloseImg = (ImageView) fragmentView.findViewById(R.id.iv_close);
        titleView = (TextView) fragmentView.findViewById(R.id.tv_title);
        pullToRefresh = fragmentView.findViewById(R.id.pull_to_refresh);
        recyclerView = pullToRefresh.getRefreshableView();
        emptyView = (View) fragmentView.findViewById(R.id.ll_empty);

        TextView inviteBtn = (TextView) fragmentView.findViewById(R.id.tv_invite);
        View rootView = (View) fragmentView.findViewById(R.id.root_view);


        // Inflated with no parent and never added to the screen; it exists only as the source
        // bitmap for cacheShareImage. The QR code is drawn into it once, here.
        shareImageView = View.inflate(activity, R.layout.view_sharing_invite_friends_img, null);
        ImageView qrCodeImg = shareImageView.findViewById(R.id.iv_shar_qr_code);
        setQrCode(qrCodeImg, shareUrl);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReceiveRewardAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        pullToRefresh.setOnRefreshListener(this);
        pullToRefresh.setPullLoadEnabled(true);
        pullToRefresh.setPullRefreshEnabled(true);
        pullToRefresh.setLastUpdatedLabel();

        ListUtils.adjustView(getActivity(), rightLayout);

        if (isBlack){
            // INVISIBLE rather than GONE, so the button keeps its layout space.
            inviteBtn.setVisibility(View.INVISIBLE);
        }else {
            inviteBtn.setVisibility(View.VISIBLE);
        }
        // One listener serves all four registered views and branches on the view id. The root
        // view's id matches no branch, so a tap on it runs nothing.
        ViewClickListener viewClickListener = new ViewClickListener() {
            private void shareInviteCredit() {
                EventTracker.track(activity, "invite_credit_nodate_button_click");
                // Must come before shareImage, because it sets shareUri.
                cacheShareImage();
                String shareContent = getString(R.string.s6_519) + " " + shareUrl;
                ShareUtils.shareImage(activity, shareUri, shareContent);
            }

            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.iv_close) {
                    // The close event name tells the empty state apart from the state with data,
                    // based on whether the empty view is showing.
                    if (emptyView.getVisibility() == View.VISIBLE) {
                        EventTracker.track(activity, "invite_credit_nodate_x");
                    } else {
                        EventTracker.track(activity, "invite_credit_date_x");
                    }
                    requireActivity().getSupportFragmentManager().beginTransaction().remove(InviteFriendsRewardFragment.this).commit();
                } else if (v.getId() == R.id.ll_left) {
                    requireActivity().getSupportFragmentManager().beginTransaction().remove(InviteFriendsRewardFragment.this).commit();
                } else if (v.getId() == R.id.tv_invite) {
                    activity.runOnUiThread(() -> shareInviteCredit());
                }
            }
        };
        topCloseImg.setOnClickListener(viewClickListener);
        leftLayout.setOnClickListener(viewClickListener);
        rootView.setOnClickListener(viewClickListener);
        inviteBtn.setOnClickListener(viewClickListener);
    }

    /**
     * Both refresh indicators are stopped first, whatever the outcome. On success the title is
     * rebuilt as the currency symbol plus the localized total.
     */
    private void handleInviteData(HttpResponse response) {
        pullToRefresh.onPullDownRefreshComplete();
        pullToRefresh.onPullUpRefreshComplete();
        if (response.isSuccess() && response.getData() != null) {
            TaskListResult result = (TaskListResult) response.getData();
            String totalAmount = result.getTotalAmount();
            titleView.setText(getString(R.string.s6_558, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(totalAmount)));
            List<InviteTask> list = result.getTaskList();
            // Page 1 replaces the adapter data. An empty list only makes the empty view visible
            // and does not change the list's visibility.
            if (page == 1) {
                if(response.getData() != null && list.size() > 0) {
                    adapter.replaceData(list, recyclerView);
                    pullToRefresh.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    EventTracker.track(activity, "invite_credit_date_show");
                }else {
                    EventTracker.track(activity, "invite_credit_nodate_button_show");
                    EventTracker.track(activity, "invite_credit_nodate_show");
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended to what is already shown.
                adapter.appendData(list, recyclerView);
            }
        } else if (page > 1) {
            page--;
        }
    }

    /**
     * onCreateView reads the "shareUrl" and "isBlack" keys from this bundle.
     */
    public static InviteFriendsRewardFragment newInstance(Bundle bundle) {
        InviteFriendsRewardFragment fragment = new InviteFriendsRewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public void cacheShareImage() {
        File cacheDir = StorageUtils.getCacheDirectory(activity);
        Logger.debug(logTag, "获取缓存路径：" + cacheDir.getAbsolutePath());
        // The name carries the current time in milliseconds, so each share writes a new file
        // instead of overwriting the last one.
        cachePath = cacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + "_cacheImg.jpg";
        shareBitmap = BitmapUtils.viewToBitmap(shareImageView);
        boolean isSuccess = BitmapUtils.saveBitmap(shareBitmap, cachePath, Bitmap.CompressFormat.JPEG);
        Logger.debug(logTag, "缓存图片是否成功：" + isSuccess);
        if (isSuccess) {
            File shareFile = new File(cachePath);
            shareUri = FileUriUtils.getUriForFile(shareFile);
        }
    }

    /**
     * Resetting to 1 makes handleInviteData replace the list rather than append to it.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        pullToRefresh.setLastUpdatedLabel();
        page = 1;
        viewModel.loadRewardRecords(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = LayoutInflater.from(getContext()).inflate(R.layout.frag_invite_friends_reward, container, false);
        this.activity = (BaseActivity) getActivity();
        // A fragment without arguments gets an empty Bundle, so the reads below return null and
        // false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        this.shareUrl = args.getString("shareUrl");
        this.isBlack = args.getBoolean("isBlack",false);
        initViews(fragmentView);
        initViewModel();
        return fragmentView;
    }

    /**
     * Increments before the request, and handleInviteData undoes the increment if that page fails.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        page++;
        viewModel.loadRewardRecords(page);
    }
}

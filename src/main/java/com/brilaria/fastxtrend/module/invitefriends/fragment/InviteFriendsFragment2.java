/*
 * Runs the invite-friends screen inside a pull-to-refresh scroll view, showing either a logged-out
 * prompt or a logged-in panel filled from the InviteInfo that InviteFriendViewModel publishes.
 * onCreateView inflates the layout, initViews binds the views and builds the share-icon grid and
 * task list, and observeViewModel then subscribes, so every response reaches handleInviteResult
 * after the views exist. onResume and pull-down refresh call loadIndex while logged in, and
 * handleInviteResult sets texts, visibility and the QR code. Share actions and the invite button
 * render the detached shareImageView to a JPEG and keep its path in imagePath and its URI in
 * imageUri, which the following share call reads. Stat, reward and rule clicks replace this
 * fragment in rel_optiontrade_guide, and the static OptionActivityListFragment.inviteType can
 * trigger such a jump once data loads.
 */
package com.brilaria.fastxtrend.module.invitefriends.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.jjshome.mobile.datastatistics.ViewClickTracker;
import com.netease.nim.uikit.glide.StorageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.invitefriends.adapter.ShareIconAdapter;
import com.brilaria.fastxtrend.module.invitefriends.adapter.TaskAdapter;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteInfo;
import com.brilaria.fastxtrend.module.invitefriends.view.InviteFriendScrollView;
import com.brilaria.fastxtrend.module.invitefriends.vm.InviteFriendViewModel;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.share.entity.ShareItem;
import com.brilaria.fastxtrend.module.share.utils.ShareFileUtils;
import com.brilaria.fastxtrend.module.share.utils.ShareUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.BitmapUtils;
import com.brilaria.fastxtrend.tools.FileUriUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;


/**
 * 邀请好友
 */
public class InviteFriendsFragment2 extends BaseFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<NestedScrollView> {
    /**
     * Path of the most recent JPEG written by saveShareImageToCache or saveImageToGallery; each
     * call replaces it with a new file name built from the current millisecond count.
     */
    private String imagePath = "";

    /**
     * Request code handed to requestPermissions for the storage pair and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 9776;
    /**
     * Host activity cast in onCreateView, so a host that is not a BaseActivity makes that cast
     * throw; it serves as the context and supplies getSupportFragmentManager for every screen
     * switch.
     */
    private BaseActivity activity;
    /**
     * Null until observeViewModel runs, which is why onResume and onPullDownToRefresh test it
     * before calling loadIndex.
     */
    private InviteFriendViewModel viewModel;

    private InviteFriendScrollView scrollView;
    private TextView subtitleText;
    private View centerLayout;

    private View noLoginLayout;
    private TextView loginText;

    private View loginLayout;

    private View inviteNumLayout;
    private TextView inviteNumText;
    public TextView inviteNumLabel;

    private View inviteRewardLayout;
    private TextView inviteRewardText;
    private TextView inviteRewardLabel;

    public View beInvitedRewardLayout;
    private TextView beInvitedRewardText;
    public TextView beInvitedRewardLabel;

    private View shareLayout;
    private TextView urlText;
    private TextView copyText;
    private RecyclerView shareIconRecycler;
    private View howToInviteLayout;
    private RecyclerView taskRecycler;
    private TextView inviteButton;
    private TextView ruleText;

    /**
     * Null until the first successful response; click handlers check it, and getShareMessage and
     * getInviteUrl return an empty string while it is null.
     */
    private InviteInfo inviteInfo;
    private TaskAdapter taskAdapter;

    private static final String TAG = "InviteFriendsFrag";
    /**
     * Stores the bundle as fragment arguments so the system can rebuild the fragment with it.
     */
    public static InviteFriendsFragment2 newInstance(Bundle bundle) {
        InviteFriendsFragment2 fragment = new InviteFriendsFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        activity = (BaseActivity) getActivity();
        LayoutInflater inflater1 = LayoutInflater.from(activity);
        rootView = inflater1.inflate(R.layout.frag_invite_friends, container, false);
        getArguments();
        // Views must be bound before observeViewModel subscribes, because a delivered response
        // immediately writes into them.
        initViews(rootView);
        observeViewModel();
        return rootView;
    }

    private void observeViewModel() {
        // The ViewModel is scoped to this fragment, and observing with the view lifecycle owner
        // drops the observer when the view is destroyed, so handleInviteResult never touches views
        // from a destroyed view.
        viewModel = ViewModelProviders.of(this).get(InviteFriendViewModel.class);
        viewModel.getIndexData().observe(getViewLifecycleOwner(), response -> {
            handleInviteResult(response);
        });
    }

    /**
     * Content URI of the last image that was cached successfully; it stays null until a save
     * succeeds and is what every share target except type 2 receives.
     */
    private Uri imageUri = null;
    private void initViews(View view) {
        scrollView = view.findViewById(R.id.invite_friend_ptr);
        // The pull-to-refresh wrapper holds a NestedScrollView, and every content view is looked
        // up inside it rather than in the inflated root.
        NestedScrollView rootView = scrollView.getRefreshableView();
        TextView titleText = rootView.findViewById(R.id.tv_title);
        subtitleText = rootView.findViewById(R.id.tv_subtitle);
        centerLayout = rootView.findViewById(R.id.ll_invite_friends_center);

        noLoginLayout = rootView.findViewById(R.id.ll_no_login);
        loginText = rootView.findViewById(R.id.tv_login);

        loginLayout = rootView.findViewById(R.id.ll_login);

        inviteNumLayout = rootView.findViewById(R.id.ll_invite_num);
        inviteNumText = rootView.findViewById(R.id.tv_invite_num);
        inviteNumLabel = rootView.findViewById(R.id.tv_invite_num_text);

        inviteRewardLayout = rootView.findViewById(R.id.ll_invite_reward);
        inviteRewardText = rootView.findViewById(R.id.tv_invite_reward);
        inviteRewardLabel = rootView.findViewById(R.id.tv_invite_reward_text);

        beInvitedRewardLayout = rootView.findViewById(R.id.ll_be_invited_reward);
        beInvitedRewardText = rootView.findViewById(R.id.tv_be_invited_reward);
        beInvitedRewardLabel = rootView.findViewById(R.id.tv_be_invited_reward_text);

        shareLayout = rootView.findViewById(R.id.ll_share);
        urlText = rootView.findViewById(R.id.tv_url);
        copyText = rootView.findViewById(R.id.tv_copy);
        shareIconRecycler = rootView.findViewById(R.id.rv_shar_icon);
        howToInviteLayout = rootView.findViewById(R.id.ll_how_to_invite);
        taskRecycler = rootView.findViewById(R.id.rv_task);
        inviteButton = rootView.findViewById(R.id.tv_invite);
        ruleText = rootView.findViewById(R.id.tv_rule);

        scrollView.setLastUpdatedLabel();
        scrollView.setOnRefreshListener(this);

        // Only pull-down refresh is active; onPullUpToRefresh is left empty to match.
        scrollView.setPullRefreshEnabled(true);
        scrollView.setPullLoadEnabled(false);

        // Sets the starting login state when the view is created; onResume and onPullDownToRefresh
        // repeat the same switch, so a later login is picked up without recreating the view.
        if (UserDao.isLoggedIn()) {
            noLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            howToInviteLayout.setVisibility(View.VISIBLE);
            EventTracker.track(activity, "invite_page_show");
        } else {
            subtitleText.setTextColor(getResources().getColor(R.color.color_FF7C00));
            subtitleText.setText(getString(R.string.s6_509));
            noLoginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            howToInviteLayout.setVisibility(View.GONE);
            centerLayout.setBackgroundResource(R.mipmap.bg_invite_friends_center_anther);
            EventTracker.track(activity, "visitor_invite_page_show");
        }
        // Every clickable view routes to this fragment's onClick, which separates them by view id.
        loginText.setOnClickListener(this);
        inviteNumText.setOnClickListener(this);
        inviteNumLabel.setOnClickListener(this);

        inviteRewardText.setOnClickListener(this);
        inviteRewardLabel.setOnClickListener(this);

        beInvitedRewardText.setOnClickListener(this);
        beInvitedRewardLabel.setOnClickListener(this);
        copyText.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        ruleText.setOnClickListener(this);

        //---截图处理---//
        shareImageView = View.inflate(activity, R.layout.view_sharing_invite_friends_img, null);
        qrCodeImage = shareImageView.findViewById(R.id.iv_shar_qr_code);

        //---发送列表---//
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        shareIconRecycler.setLayoutManager(layoutManager);
        List<ShareItem> shareItems = buildShareItems();
        ShareIconAdapter shareIconAdapter = new ShareIconAdapter(shareItems);
        shareIconAdapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {
            @Override
            @SuppressLint("StringFormatInvalid")
            public void onItemClick(BaseViewHolder holder, int position, Object item) {
                // Items are checked as ShareItem before the cast, so any other item type is
                // ignored.
                if (item instanceof ShareItem) {
                    ShareItem shareItem = (ShareItem) item;
                    // Type 7 (save to gallery) needs no network. Only the other targets are
                    // refused with a toast when NetworkUtils reports no connection.
                    if (shareItem.getType() != 7) {
                        if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NETWORK_NONE) {
                            showToast(getString(R.string.s6_117));
                            return;
                        }
                    }
                    // The type numbers are the ones assigned in buildShareItems; an unknown type
                    // reaches the empty default branch.
                    switch (shareItem.getType()) {
                        case 2: // Facebook
                            // Caching first also refreshes shareBitmap, which is the bitmap type 2
                            // passes on, while the other targets pass imageUri.
                            saveShareImageToCache();
                            ShareUtils.shareToFacebook(activity, shareBitmap, getShareTitle(), getInviteUrl(), new FacebookCallback<Sharer.Result>() {
                                @Override
                                public void onSuccess(Sharer.Result result) {
                                    Logger.d(TAG, result.getPostId());
                                }

                                @Override
                                public void onCancel() {
                                    Logger.d(TAG, "onCancel");
                                }

                                @Override
                                public void onError(FacebookException error) {
                                    showToast(getString(R.string.s6_117));
                                    Logger.d(TAG, error.getMessage());
                                }
                            });
                            EventTracker.track(activity, "invite_way_facebook_click");
                            break;
                        case 3: // WhatsApp
                            activity.runOnUiThread(() -> sendWhatsApp());
                            EventTracker.track(activity, "invite_way_whatsapp_click");
                            break;
                        case 8: // Messenger
                            saveShareImageToCache();
                            ShareUtils.shareToMessenger(activity, imageUri);
                            EventTracker.track(activity, "invite_way_messenger_click");
                            break;
                        case 6: // system share
                            activity.runOnUiThread(() -> sendOther());
                            EventTracker.track(activity, "invite_way_other_click");
                            break;
                        case 7: // save to gallery
                            // On API 33 and later the gallery save runs without a storage
                            // permission check; on earlier versions both READ and WRITE storage
                            // permissions must be granted, otherwise they are requested and the
                            // save happens from onRequestPermissionsResult.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                saveImageToGallery();
                            } else {
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    //说明有权限
                                    saveImageToGallery();
                                } else {
                                    //说明没有权限
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                                }
                            }

                            // The save event is tracked whether the image was saved now or a
                            // permission request was started.
                            EventTracker.track(activity, "invite_way_save_click");
                            break;
                        default:
                    }
                }
            }

            // Caches a fresh image, then passes its URI and the share message to the generic image
            // share.
            private void sendOther() {
                saveShareImageToCache();
                ShareUtils.shareImage(activity, imageUri, getShareMessage());
            }

            private void sendWhatsApp() {
                saveShareImageToCache();
                // Errors reported by the share call are shown as a toast formatted with the same
                // label string that buildShareItems gives the type 3 item; the error detail itself
                // is not displayed.
                ShareUtils.shareToWhatsApp(activity, imageUri, getShareMessage(), error -> showError(error));
            }

            private void showError(RuntimeException error) {
                showToast(getResources().getString(R.string.s6_104, getString(R.string.s6_105)));
            }
        });
        shareIconRecycler.setAdapter(shareIconAdapter);

        //---how to invite---//
        taskAdapter = new TaskAdapter(activity, new ArrayList<>());
        taskRecycler.setLayoutManager(new LinearLayoutManager(activity));
        taskRecycler.setAdapter(taskAdapter);
    }

    private Bitmap shareBitmap;
    private View shareImageView;

    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at that
     * size, and draws it into an ARGB_8888 bitmap of the same dimensions; a 300 by 500 pixel view
     * needs 300 × 500 × 4 = 600,000 bytes, and a view that measures to zero width or height makes
     * createBitmap throw.
     */
    public Bitmap captureView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        // 把一个View转换成图片
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Does nothing for an empty URL; otherwise builds a square QR code whose side is margin_82dp
     * in pixels with the logo bitmap passed to ShareUtils.createQrCode, and shows it in the
     * off-screen share layout.
     */
    private void drawQrCode(ImageView qrCodeImage, String url) {
        if (!TextUtils.isEmpty(url)) {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qrcode_logo);
            int qrCodeWidth = getResources().getDimensionPixelOffset(R.dimen.margin_82dp);
            int qrCodeHeight = getResources().getDimensionPixelOffset(R.dimen.margin_82dp);
            Bitmap qrCode = ShareUtils.createQrCode(url, qrCodeWidth, qrCodeHeight, mBitmap);
            qrCodeImage.setImageBitmap(qrCode);
        }
    }

    private ImageView qrCodeImage;
    /**
     * Both refresh indicators are completed before the success check, so a failed or empty
     * response still ends the pull animation while the views keep their previous content.
     */
    private void handleInviteResult(HttpResponse response) {
        scrollView.onPullDownRefreshComplete();
        scrollView.onPullUpRefreshComplete();
        scrollView.setLastUpdatedLabel();
        if (response.isSuccess() && null != response.getData()) {
            inviteInfo = (InviteInfo) response.getData();

            subtitleText.setTextColor(getResources().getColor(R.color.white));
            // The currency symbol and localized maximum amount are wrapped in an inline colour
            // style and inserted into the subtitle format string, then rendered through
            // Html.fromHtml; with symbol "$" and amount 1000 formatted as "1,000", the inserted
            // text reads "$1,000".
            String amount = "<span style=\"color:#FF7C00\">"
                    + inviteInfo.getSymbol()
                    + NumberUtils.formatLocalized(inviteInfo.getMaxGiveAmount())
                    + "</span>";
            String subtitle = getString(R.string.s6_512, amount);
            subtitleText.setText(Html.fromHtml(subtitle));
            // Concatenating with an empty string turns the count into text; if the count is
            // numeric, passing it directly would pick the setText overload that treats the number
            // as a resource id.
            inviteNumText.setText(inviteInfo.getTotalCount() + "");
            inviteRewardText.setText(inviteInfo.getSymbol() + NumberUtils.formatLocalized(inviteInfo.getTotalAmount()));
            beInvitedRewardText.setText(inviteInfo.getSymbol() + NumberUtils.formatLocalized(inviteInfo.getTotalGuestAmount()));
            urlText.setText(inviteInfo.getShareUrl());

            // The task list is replaced on every successful response, so refreshes do not append
            // duplicates.
            taskAdapter.setTasks(inviteInfo.getTaskList());

            // Only guests see the be-invited reward block; others have it hidden again, which
            // undoes an earlier guest response.
            if (inviteInfo.isGuest()) {
                //是新用户，展示受邀奖励
                beInvitedRewardLayout.setVisibility(View.VISIBLE);
                EventTracker.track(activity, "invited_credit_enter_show");
            } else {
                beInvitedRewardLayout.setVisibility(View.GONE);
            }

            // Blacklisted accounts lose the share section and the invite button and get the
            // alternate background; the else branch restores all three, so a later change in the
            // flag is reflected.
            if (inviteInfo.isBlack()) {
                //黑名单
                shareLayout.setVisibility(View.GONE);
                inviteButton.setVisibility(View.GONE);
                centerLayout.setBackgroundResource(R.mipmap.bg_invite_friends_center_anther);
            } else {
                centerLayout.setBackgroundResource(R.mipmap.bg_invite_friends_center);

                shareLayout.setVisibility(View.VISIBLE);
                inviteButton.setVisibility(View.VISIBLE);
                EventTracker.track(activity, "invite_way_show");
                EventTracker.track(activity, "invite_how_button_show");
            }
            // The QR code is drawn only for the first successful response of this fragment
            // instance; later responses leave the existing image even if the share URL changes.
            if (qrCodeNeeded) {
                drawQrCode(qrCodeImage, getInviteUrl());
                qrCodeNeeded = false;
            }

            // inviteType 1 opens InviteFriendsFragment3 after 500 ms with the share URL and
            // blacklist flag and resets the flag to 0 so the jump happens only once; inviteType 2
            // jumps to InviteFriendsFragment only for guests, leaving the flag at 2 for anyone
            // else.
            if (OptionActivityListFragment.inviteType == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("shareUrl", inviteInfo.getShareUrl());
                        bundle.putBoolean("isBlack", inviteInfo.isBlack());
                        InviteFriendsFragment3 inviteFriendsFragment3 = InviteFriendsFragment3.newInstance(bundle);
                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.rel_optiontrade_guide, inviteFriendsFragment3).commitNowAllowingStateLoss();
                        OptionActivityListFragment.inviteType = 0;
                    }
                }, 500);
            } else if (OptionActivityListFragment.inviteType == 2) {
                if (inviteInfo.isGuest()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InviteFriendsFragment inviteFriendsFragment = InviteFriendsFragment.newInstance(new Bundle());
                            activity.getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.rel_optiontrade_guide, inviteFriendsFragment).commitNowAllowingStateLoss();
                            OptionActivityListFragment.inviteType = 0;
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Set to false by handleInviteResult after the first QR drawing.
     */
    boolean qrCodeNeeded = true;

    @Override
    public void onClick(View v) {
        // Every click is tracked before the login gate, including clicks that are then ignored.
        ViewClickTracker.trackClick(v);
        // While logged out only the login text acts; every other click returns here.
        if (v.getId() != R.id.tv_login && !UserDao.isLoggedIn()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_login:
                LoginActivity.startByLastLoginType(activity);
                EventTracker.track(activity, "visitor_invite_page_button");
                break;
            // The number and its label lead to the same screen, which needs inviteInfo for the
            // share URL and blacklist flag, so nothing happens before data has loaded.
            case R.id.tv_invite_num:
            case R.id.tv_invite_num_text:
                if (null != inviteInfo) {
                    EventTracker.track(activity, "invite_number_enter_click");
                    Bundle bundle = new Bundle();
                    bundle.putString("shareUrl", inviteInfo.getShareUrl());
                    bundle.putBoolean("isBlack", inviteInfo.isBlack());
                    InviteFriendsFragment3 inviteFriendsFragment3 = InviteFriendsFragment3.newInstance(bundle);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.rel_optiontrade_guide, inviteFriendsFragment3).commitNowAllowingStateLoss();
                }
                break;
            case R.id.tv_invite_reward:
            case R.id.tv_invite_reward_text:
                if (null != inviteInfo) {
                    EventTracker.track(activity, "invite_credit_enter_click");
                    Bundle bundle = new Bundle();
                    // Uses getInviteUrl, which returns the same share URL here because inviteInfo
                    // was checked for null just above.
                    bundle.putString("shareUrl", getInviteUrl());
                    bundle.putBoolean("isBlack", inviteInfo.isBlack());
                    InviteFriendsRewardFragment inviteFriendsRewardFragment = InviteFriendsRewardFragment.newInstance(bundle);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.rel_optiontrade_guide, inviteFriendsRewardFragment).commitNowAllowingStateLoss();
                }
                break;
            case R.id.tv_be_invited_reward:
            case R.id.tv_be_invited_reward_text:
                if (null != inviteInfo) {
                    EventTracker.track(activity, "invited_credit_enter_click");
                    InviteFriendsFragment inviteFriendsFragment = InviteFriendsFragment.newInstance(new Bundle());
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.rel_optiontrade_guide, inviteFriendsFragment).commitNowAllowingStateLoss();
                }
                break;
            case R.id.tv_copy:
                // Copying needs a non-empty share URL; the confirmation toast is shown before the
                // clip is placed.
                if (null != inviteInfo && !StringUtils.isEmpty(inviteInfo.getShareUrl())) {
                    EventTracker.track(activity, "invite_way_copy_link");
                    showToast(getString(R.string.s8_161));
                    ClipboardManager clipboard = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", inviteInfo.getShareUrl());
                    clipboard.setPrimaryClip(clip);
                }
                break;
            case R.id.tv_invite:
                // Unlike the other actions this runs without checking inviteInfo, in which case
                // getShareMessage supplies an empty message.
                activity.runOnUiThread(() -> shareInviteImage());
                break;
            case R.id.tv_rule:
                if (null != inviteInfo) {
                    EventTracker.track(activity, "invite_rule_click");
                    Bundle bundle = new Bundle();
                    // The rules screen receives the rule detail URL and a title string from
                    // resources.
                    bundle.putString("url", inviteInfo.getRuleDetailUrl());
                    bundle.putString("title", activity.getString(R.string.s6_535));
                    InviteRulesFragment inviteRulesFragment = InviteRulesFragment.newInstance(bundle);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.rel_optiontrade_guide, inviteRulesFragment).commitNowAllowingStateLoss();
                }
                break;
            default:
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
        // Repeats the login switch from initViews; when logged in, loadIndex is requested and its
        // response reaches handleInviteResult, which completes the refresh indicators.
        if (UserDao.isLoggedIn()) {
            noLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            howToInviteLayout.setVisibility(View.VISIBLE);
            if (null != viewModel) {
                viewModel.loadIndex();
            }
        } else {
            subtitleText.setTextColor(getResources().getColor(R.color.color_FF7C00));
            subtitleText.setText(getString(R.string.s6_509));
            noLoginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            howToInviteLayout.setVisibility(View.GONE);
            centerLayout.setBackgroundResource(R.mipmap.bg_invite_friends_center_anther);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {

    }

    /**
     * Builds the grid in the order types 3, 2, 8, 7, 6; these numbers are what onItemClick
     * switches on, so changing one here requires the matching case there.
     */
    public List<ShareItem> buildShareItems() {
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(
                R.mipmap.shar_whatsapp_icon,
                getString(R.string.s6_105),
                3));
        shareItems.add(new ShareItem(
                R.mipmap.shar_facebook_icon,
                getString(R.string.s6_106),
                2));
        shareItems.add(new ShareItem(
                R.mipmap.shar_message_icon,
                getString(R.string.s6_107),
                8));
        shareItems.add(new ShareItem(
                R.mipmap.shar_save_sdcard_icon,
                getString(R.string.s6_108),
                7));
        shareItems.add(new ShareItem(
                R.mipmap.shar_system_icon,
                getString(R.string.s6_109),
                6));
        return shareItems;
    }

    public String getShareMessage() {
        if (inviteInfo != null) {
            return getString(R.string.s6_519) + " " + inviteInfo.getShareUrl();
        }
        return "";
    }

    public String getShareTitle() {
        return getString(R.string.s6_519);
    }

    /**
     * Returns the share URL, or an empty string before any data loads, which makes drawQrCode skip
     * drawing.
     */
    public String getInviteUrl() {
        if (inviteInfo != null) {
            return inviteInfo.getShareUrl();
        }
        return "";
    }

    /**
     * Renders shareImageView to a bitmap held in shareBitmap, writes it as JPEG into the cache
     * directory, and sets imageUri only when the write reports success; the share calls that
     * follow read shareBitmap or imageUri.
     */
    public void saveShareImageToCache() {
        File file = StorageUtils.getCacheDirectory(activity);
        Logger.d(TAG, "获取缓存路径：" + file.getAbsolutePath());
        imagePath = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + "_cacheImg.jpg";
        shareBitmap = BitmapUtils.viewToBitmap(shareImageView);
        boolean operation = BitmapUtils.saveBitmap(shareBitmap, imagePath, Bitmap.CompressFormat.JPEG);
        Logger.d(TAG, "缓存图片是否成功：" + operation);
        if (operation) {
            //表示缓存成功
            imageUri = FileUriUtils.getUriForFile(new File(imagePath));
        }
    }

    /**
     * Tracks the click, refreshes the cached image and hands it to the generic image share with
     * the invite message.
     */
    private void shareInviteImage() {
        EventTracker.track(activity, "invite_how_button_click");
        saveShareImageToCache();
        ShareUtils.shareImage(activity, imageUri, getShareMessage());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE, the first
        // entry in the requested array; an empty result array, as when the request is cancelled,
        // triggers no save.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImageToGallery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowUtils.setLightStatusBar(activity.getWindow(), false);
        // Reloads on every resume while logged in, so returning from the login screen switches the
        // panels and fetches data; the viewModel check guards a resume before observeViewModel has
        // run.
        if (UserDao.isLoggedIn() && viewModel != null) {
            noLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            howToInviteLayout.setVisibility(View.VISIBLE);
            viewModel.loadIndex();
        }
    }

    /**
     * Writes the rendered share image to the external cache directory, then passes that file and
     * its name to ShareFileUtils.saveToGallery; a non-null result shows the success toast, null
     * shows the failure toast, and a failed JPEG write shows no toast at all.
     */
    public void saveImageToGallery() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String imgName = System.currentTimeMillis() + "_cacheImg.jpg";
                imagePath = activity.getExternalCacheDir().getAbsolutePath() + File.separator + imgName;
                shareBitmap = BitmapUtils.viewToBitmap(shareImageView);
                boolean operation = BitmapUtils.saveBitmap(shareBitmap, imagePath, Bitmap.CompressFormat.JPEG);
                if (operation) {
                    File file = new File(imagePath);
                    String imagePath2 = ShareFileUtils.saveToGallery(activity, file, imgName);
                    if (imagePath2 != null) {
                        showToast(getResources().getString(R.string.s6_116));
                    } else {
                        showToast(getResources().getString(R.string.s6_118));
                    }
                }
            }
        });
    }

}

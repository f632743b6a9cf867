/*
 * Shows a panel listing the user's other documents, fetched from the server each time the fragment
 * resumes, with an empty view when none come back. A tap on a row is routed by document type.
 * Identity and address rows go to a first-step screen when no image is attached; otherwise they
 * fetch a commit count and open the matching upload screen. The third type always opens its own
 * first screen, and the secondary action opens a review screen. show() toggles the panel in a
 * fixed container, and the close icon or the left area removes it.
 */
package com.brilaria.fastxtrend.module.me.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.me.adapter.OtherInfoAdapter;
import com.brilaria.fastxtrend.module.me.entity.DocumentGroup;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVProfileUploadIdAct;
import com.brilaria.fastxtrend.module.profile.activity.FVProfileUploadOneAct;
import com.brilaria.fastxtrend.module.profile.activity.FVProfileUploadPorAct;
import com.brilaria.fastxtrend.module.profile.activity.FVSofFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.trade211.R;

import app.funds.CardVerifyInfo;
import app.funds.SupportPic;

import java.util.ArrayList;
import java.util.HashMap;
import listener.ViewClickListener;

public class OtherDetailFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private OtherInfoAdapter adapter;
    private Activity activity;
    private String nationality;
    private View emptyView;

    /**
     * Acts as a toggle: if the container already holds this fragment, the call removes it;
     * otherwise it replaces whatever is there with a new instance. When the activity is not alive,
     * the call does nothing.
     */
    public static void show(BaseActivity baseActivityActivity) {
        if (!ActivityUtils.isAlive(baseActivityActivity)) {
            return;
        }
        Fragment fragment = baseActivityActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
        if (fragment instanceof OtherDetailFragment) {
            baseActivityActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            return;
        }
        // Created without arguments, so nationality stays null for pages opened from here.
        OtherDetailFragment otherDetailFragment = new OtherDetailFragment();
        baseActivityActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, otherDetailFragment).commit();
    }

    private void loadOtherDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("source","1");
        HttpHelper.enqueueWithParams("/user/profile/other/select", params, new JsonCallback<DocumentGroup>() {
            @Override
            protected boolean runOnMainThread() {
                return true;
            }

            @Override
            public void onResult(HttpResponse<DocumentGroup> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        DocumentGroup documentGroup = response.getData();
                        // There are three outcomes. A non-empty list fills the adapter and shows
                        // it; an empty list or missing data shows the empty view; a failed request
                        // shows the error and leaves visibility as it was.
                        if (documentGroup.getDocumentListModels().size() > 0) {
                            adapter.setItems(documentGroup.getDocumentListModels());
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            EventTracker.track(activity, "basic_inf_other_detail_data");
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    showError(response.getErrorInfo());
                }
            }
        });
    }

    private void initViews(View view) {
        View llLeft = view.findViewById(R.id.ll_left);
        View llRight = view.findViewById(R.id.ll_right);
        ImageView closeImage = view.findViewById(R.id.iv_close);
        TextView titleText = view.findViewById(R.id.tv_title);

        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.ll_empty);
        View rootView = view.findViewById(R.id.root_view);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts empty, and loadOtherDetail fills it when the request returns.
        adapter = new OtherInfoAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new OtherInfoAdapter.OtherInfoClickListener() {
            @Override
            public void onPrimaryClick(int type, int otherType, SupportPic uploadImg) {
                EventTracker.track(activity, "basic_inf_other_detail_click");
                // Type 1 passes STATUS_1 and type 2 passes STATUS_2 on to the upload flow; any
                // type other than 1, 2 or 3 only logs the event.
                if (type == 1) {
                    // With no image yet the flow starts from its first screen; with an image, the
                    // upload page is opened for it.
                    if (uploadImg == null){
                        FVPoiFirstAct.start(activity);
                    }else {
                        openUploadPage(CardVerifyInfo.STATUS_1,otherType,uploadImg);
                    }
                } else if (type == 2) {
                    if (uploadImg == null){
                        FVPorFirstAct.start(activity);
                    }else {
                        openUploadPage(CardVerifyInfo.STATUS_2,otherType,uploadImg);
                    }
                } else if (type == 3) {
                    FVSofFirstAct.start(activity);
                }
            }

            @Override
            public void onSecondaryClick(int type, int otherType, SupportPic uploadImg) {
                EventTracker.track(activity, "basic_inf_other_detail_click");
                if (type == 1) {
                    // The review screen gets uploadImg as it is, including when it is null.
                    FvProfileReviewAct.startWithUpload(activity,CardVerifyInfo.STATUS_1,otherType,uploadImg);
                } else if (type == 2) {
                    FvProfileReviewAct.startWithUpload(activity,CardVerifyInfo.STATUS_2,otherType,uploadImg);
                } else if (type == 3) {
                    FVSofFirstAct.start(activity);
                }
            }
        });

        ListUtils.adjustView(getActivity(), llRight);

        ViewClickListener clickListener = new ViewClickListener(){
            @Override
            public void onViewClick(View v) {
                // Only the close icon logs an event; the left area removes the panel without one.
                if (v.getId() == R.id.iv_close){
                    EventTracker.track(activity, "basic_inf_other_detail_x");
                    requireActivity().getSupportFragmentManager().beginTransaction().remove(OtherDetailFragment.this).commit();
                }else if(v.getId() == R.id.ll_left){
                    requireActivity().getSupportFragmentManager().beginTransaction().remove(OtherDetailFragment.this).commit();
                }
            }
        };
        closeImage.setOnClickListener(clickListener);
        llLeft.setOnClickListener(clickListener);
        // The root view's id matches neither branch, so its taps do nothing. Having a listener
        // makes it clickable, so it takes those taps instead of letting them reach views behind
        // it.
        rootView.setOnClickListener(clickListener);
    }

    /**
     * The arguments may carry "nationalityId", which onCreateView reads and passes on to the
     * identity upload screens.
     */
    public static OtherDetailFragment newInstance(Bundle args){

        OtherDetailFragment fragment = new OtherDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void openUploadPage(int type,int otherType,SupportPic uploadImg){
        HashMap<String, String> map = new HashMap<>();
        map.put("picType", String.valueOf(type));
        HttpHelper.enqueueWithParams("/user/profile/check/commit/num", map, new JsonCallback<Integer>() {
            @Override
            public void onResult(HttpResponse<Integer> response) {
                // Stays 0 when the request fails or returns no data, so the upload screen still
                // opens.
                int drawAbleCnt = 0;
                if (response.isSuccess() && response.getData() != null) {
                    drawAbleCnt = response.getData();
                }
                // type is the status passed by the click handler and is compared with the literals
                // 1 and 2; any other value opens nothing.
                if (type == 1) {
                    // For identity documents, back equal to 1 selects FVProfileUploadIdAct, and
                    // any other value selects FVProfileUploadOneAct.
                    if(uploadImg.getBack()==1){
                        FVProfileUploadIdAct.startWithCardType(activity,uploadImg,otherType,nationality,"",drawAbleCnt);
                    }else {
                        FVProfileUploadOneAct.launchWithCardType(activity,uploadImg,otherType,nationality,"",drawAbleCnt);
                    }
                } else if (type == 2) {
                    // The address upload screen takes no nationality.
                    FVProfileUploadPorAct.launchWithCardType(activity,uploadImg,otherType,"",drawAbleCnt);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.frag_modify_fv_other,container,false);
        activity = getActivity();
        // show() creates the fragment without arguments
        Bundle args = getArguments();
        // A missing key and a missing bundle both leave nationality null.
        nationality = args != null ? args.getString("nationalityId") : null;
        initViews(view);
        EventTracker.track(activity, "basic_inf_other_detail_show");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from an upload or
        // review screen.
        loadOtherDetail();
    }
}

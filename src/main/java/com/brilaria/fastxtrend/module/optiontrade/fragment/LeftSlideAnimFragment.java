/*
 * Shows a ContentGroup as a title and a vertical list in a panel that is closed by tapping the
 * close icon or the left-hand area. The static show method decides what happens to the activity's
 * third right-hand container. If that container holds a MarginRuleFragment, show removes it and
 * adds nothing. Otherwise show replaces the container's content with a new instance that carries
 * the group as a Serializable argument. onCreateView inflates the layout and hands it to
 * initViews, which wires the clicks and fills the list from that argument.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import listener.ViewClickListener;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeftSlideAnimAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.ContentGroup;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.io.Serializable;
import java.util.ArrayList;
import listener.ViewClickListener;

public class LeftSlideAnimFragment extends BaseFragment {

    public static final String ARG_LEFT_SLIDE_ANIM_OBJ = "left_slide_anim_obj";

    /**
     * Returns without doing anything when the activity is not alive. Transactions use
     * commitAllowingStateLoss, so a call made after the activity has saved its state still goes
     * through, but the change may be lost if that state is restored.
     */
    public static void show(BaseActivity activity, ContentGroup contentGroup) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
        // When the container already holds a MarginRuleFragment, this call only closes it, and
        // contentGroup is ignored. When the container holds another LeftSlideAnimFragment, it is
        // replaced rather than removed.
        if (f instanceof MarginRuleFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        } else {
            Fragment fragment = new LeftSlideAnimFragment();
            Bundle bundle = new Bundle();
            // The group travels in the arguments Bundle rather than a field, so initViews can read
            // it back from getArguments after the fragment is recreated.
            bundle.putSerializable(ARG_LEFT_SLIDE_ANIM_OBJ, contentGroup);
            fragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, fragment).commitAllowingStateLoss();
        }
    }

    private void initViews(View rootView) {
        View leftLayout = rootView.findViewById(R.id.ll_left);
        View rightLayout = rootView.findViewById(R.id.ll_right);
        ImageView ivCloseView = rootView.findViewById(R.id.iv_close);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        RecyclerView recyclerContent = rootView.findViewById(R.id.recycler_content_list);
        View rootContentLayout = rootView.findViewById(R.id.root_view);

        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts with an empty list that is filled in place below, once the arguments have been
        // read.
        LeftSlideAnimAdapter adapter = new LeftSlideAnimAdapter(new ArrayList<>());
        recyclerContent.setAdapter(adapter);
        ListUtils.adjustView(getActivity(), rightLayout);


        // The close icon and the left layout both remove this fragment with the same transaction.
        // root_view matches neither branch, so its clicks do nothing, but registering the listener
        // still makes it clickable.
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.iv_close) {
                    // 关闭
                    requireActivity().getSupportFragmentManager().beginTransaction().remove(LeftSlideAnimFragment.this).commitAllowingStateLoss();
                } else if (view.getId() == R.id.ll_left) {
                    // 点击外侧关闭
                    requireActivity().getSupportFragmentManager().beginTransaction().remove(LeftSlideAnimFragment.this).commitAllowingStateLoss();
                }
            }
        };
        ivCloseView.setOnClickListener(listener);
        leftLayout.setOnClickListener(listener);
        rootContentLayout.setOnClickListener(listener);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable(ARG_LEFT_SLIDE_ANIM_OBJ);
            // A missing Bundle, a missing key or a value of another type leaves the title and list
            // empty.
            if (serializable instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) serializable;
                // A null title becomes an empty string before HTML parsing, so the title may
                // contain markup.
                tvTitle.setText(Html.fromHtml(StringUtils.nullToEmpty(contentGroup.getTitle())));

                // An empty or null item list leaves the adapter's initial empty data untouched.
                if (ListUtils.isNotEmpty(contentGroup.getItemContents())) {
                    adapter.getData().clear();
                    adapter.getData().addAll(contentGroup.getItemContents());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.frag_left_slide_anim, container, false);
        initViews(rootView);
        return rootView;
    }
}

package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 * 账号详情
 */
public class TextDetailFragment extends BaseFragment {

    private String title;
    private String content;

    private void initViews(View root) {
        View ivBack = root.findViewById(R.id.ll_left);
        View llRight = root.findViewById(R.id.ll_right);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvContent = root.findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(content);

        ListUtils.adjustView(getActivity(), llRight);

        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().r().B(TextDetailFragment.this).r();
            }
        });

        ivBack.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().r().B(TextDetailFragment.this).r();
            }
        });

        llRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });


    }

    public TextDetailFragment() {
    }

    public static TextDetailFragment newInstance(Bundle args) {
        TextDetailFragment mFragment = new TextDetailFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_my_account, container, false);
        Bundle arguments = getArguments();
        title = arguments.getString("title");
        content = arguments.getString("content");
        initViews(v);
        return v;
    }

}

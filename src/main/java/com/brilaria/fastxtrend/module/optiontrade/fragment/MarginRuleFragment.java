package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 * 保证金规则
 */
public class MarginRuleFragment extends BaseFragment {

    private void initViews(View root) {
        View ivBack = root.findViewById(R.id.ll_left);
        View llRight = root.findViewById(R.id.ll_right);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        ListUtils.adjustView(getActivity(), llRight);

        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().r().B(MarginRuleFragment.this).r();
            }
        });

        ivBack.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().r().B(MarginRuleFragment.this).r();
            }
        });

        llRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_margin_rule, container, false);
        initViews(v);
        return v;
    }


}

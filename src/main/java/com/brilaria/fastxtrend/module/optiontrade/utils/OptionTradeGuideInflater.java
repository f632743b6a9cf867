/*
 * Static helpers that each inflate one option trade guide step layout (steps 5 to 9, and 11)
 * straight into the given container. Each passes true as attachToRoot, so the new views become
 * children of the container, and the call returns the container rather than the new layout. The
 * activity only supplies the LayoutInflater.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.trade211.R;

public class OptionTradeGuideInflater {

    public static void inflateGuideStep5(BaseActivity activity, ViewGroup contanier, View targetView) {
        // The cast to ViewGroup holds because, with attachToRoot true and a non-null root, inflate
        // returns that root, here contanier.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.optiontrade_guide_step5, contanier, true);

    }

    public static void inflateGuideStep6(BaseActivity activity, ViewGroup contanier, View targetView) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.optiontrade_guide_step6, contanier, true);
    }

    public static void inflateGuideStep7(BaseActivity activity, ViewGroup contanier, View targetView) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.optiontrade_guide_step7, contanier, true);
    }

    public static void inflateGuideStep8(BaseActivity activity, ViewGroup contanier, View targetView) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.optiontrade_guide_step8, contanier, true);

    }

    public static void inflateGuideStep9(BaseActivity activity, ViewGroup contanier, View targetView) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.optiontrade_guide_step9, contanier, true);

    }

    public static void inflateGuideStep11(BaseActivity activity, ViewGroup contanier, View targetView) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.optiontrade_guide_step11, contanier, true);

    }
}

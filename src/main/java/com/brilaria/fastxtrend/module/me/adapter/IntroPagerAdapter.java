/*
 * Supplies a ViewPager with what acts as an endless run of intro pages, cycling through four
 * layouts picked by position % 4. Page 1 shows an invest amount with a currency symbol, taken from
 * InvestSymbolConfig when it is present and otherwise from region flags in AppConfig. Page 2 shows
 * hot symbols from the same config. Each page is built fresh in instantiateItem and removed in
 * destroyItem, and the view itself serves as the page key. A tap on any page opens the about-us
 * web page and sends tracking events.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.me.entity.InvestSymbolConfig;
import com.brilaria.fastxtrend.module.web.HorizontalWebActivity;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;


public class IntroPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Overwritten each time page 1 is built, so after that it holds the last computed value; the
     * initial value is only a default.
     */
    private String amount = "20";
    private String currencySymbol = "";

    private List<Integer> imageIds;
    /**
     * May be null, in which case page 1 falls back to AppConfig and page 2 keeps the subtitle text
     * from its layout.
     */
    private InvestSymbolConfig introData;

    public IntroPagerAdapter(Context context, List<Integer> imageIds, InvestSymbolConfig introData) {
        super();
        this.context = context;
        this.imageIds = imageIds;
        this.introData = introData;
    }

    @Override
    public int getCount() {
        // Reporting Integer.MAX_VALUE makes the pager act as unbounded. Positions map back onto
        // the four layouts by remainder: position 9 gives 9 % 4 = 1, the amount page.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This holds because instantiateItem returns the page view itself as its key.
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        int index = position % 4;

        if (index == 1) {
            view = View.inflate(context, R.layout.item_login_view_pager, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);

            if(introData != null){
                amount = introData.getInvestAmount();
                currencySymbol = introData.getSymbol();
            }else {
                currencySymbol = AppConfig.getInstance().getCurrencySymbol();
                // Region checks run in order: a large-amount region gives 6000, then default gives
                // 20, small 10 and min 10, and anything else 20. A region that matches several
                // flags takes the first match.
                if (AppConfig.getInstance().isLargeAmountRegion()) {
                    amount = "6000";
                } else {
                    if (AppConfig.getInstance().isDefaultAmountRegion()) {
                        amount = "20";
                    } else if (AppConfig.getInstance().isSmallAmountRegion()) {
                        amount = "10";
                    } else if (AppConfig.getInstance().isMinAmountRegion()) {
                        amount = "10";
                    } else {
                        amount = "20";
                    }
                }
            }

            // The amount is localized before the symbol is put in front of it. The whole string
            // goes through Html.fromHtml, so markup in the format string is rendered.
            tvTitle.setText(Html.fromHtml(context.getString(R.string.s7_7, currencySymbol + NumberUtils.formatLocalized(amount))));
            tvSubTitle.setText(Html.fromHtml(context.getString(R.string.s7_8, "15")));

        }else if(index == 2){
            view = View.inflate(context, R.layout.item_login_view_pager_2, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
            tvTitle.setText(context.getString(R.string.s1_55));
            // Without config the subtitle keeps its layout text, but the color below is set either
            // way.
            if(introData != null){
                tvSubTitle.setText(introData.getHotSymbols());
            }
            tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(),R.color.color_527dff));
        }else if(index == 0) {
            view = View.inflate(context, R.layout.item_login_view_pager_0, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
            tvTitle.setText(Html.fromHtml(context.getString(R.string.s1_132)));
            tvSubTitle.setText(context.getString(R.string.s1_58));
        }else if(index == 3) {
            view = View.inflate(context, R.layout.item_login_view_pager_3, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
            tvTitle.setText(context.getString(R.string.s1_59));
            tvSubTitle.setText(context.getString(R.string.s1_60));
        }else{
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageIds.get(position % imageIds.size()));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view = imageView;
        }
        // The page must be attached to the container here, because the pager relies on
        // instantiateItem adding the view it returns.
        container.addView(view);
        // Every page, whatever its layout, opens the same about-us URL with an empty title.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                HorizontalWebActivity.start(context, "", ApiUrlConfig.aboutUsUrl);
                EventTracker.track(context, "click_lunbo1_signup");
                EventTracker.track(context, "show_about_flash");
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem only ever returns a View as the page key.
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}

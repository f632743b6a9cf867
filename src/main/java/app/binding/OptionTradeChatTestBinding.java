/*
 * Holds typed references to the views of the inflated frag_optiona_tradechat_test layout, whose
 * root is a RelativeLayout. bind looks up five views by id. The fifth, layoutLoding, is then
 * handed to CommonProgressbarBinding.bind so its own children are held as a nested binding. The
 * root is exposed through getRoot and again as innerRoot, and both are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle.KLineView;
import com.brilaria.fastxtrend.kchart.chart.cross.KCrossLineView;
import com.brilaria.trade211.R;

/**
 * 图表测试页（frag_optiona_tradechat_test）。
 *
 * <p>根 {@link RelativeLayout}：{@link #klineView} K 线主图、{@link #crossLineView} 十字线层、
 * {@link #crossInfoLayout} 十字信息条、{@link #contentLayout} 内容区、{@link #loadingLayout} 加载层；
 * {@link #innerRoot} 即根布局本身。</p>
 */
public final class OptionTradeChatTestBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout crossInfoLayout;

    @NonNull
    public final KCrossLineView crossLineView;

    @NonNull
    public final KLineView klineView;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * A nested binding, not a view; its root is the view found under layoutLoding.
     */
    @NonNull
    public final CommonProgressbarBinding loadingLayout;

    /**
     * Same object as the one getRoot returns; it is the cast root and not a looked-up child.
     */
    @NonNull
    public final RelativeLayout innerRoot;

    private OptionTradeChatTestBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout crossInfoLayout,
            @NonNull KCrossLineView crossLineView,
            @NonNull KLineView klineView,
            @NonNull RelativeLayout contentLayout,
            @NonNull CommonProgressbarBinding loadingLayout,
            @NonNull RelativeLayout innerRoot
    ) {
        this.rootLayout = rootLayout;
        this.crossInfoLayout = crossInfoLayout;
        this.crossLineView = crossLineView;
        this.klineView = klineView;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.innerRoot = innerRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OptionTradeChatTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeChatTestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the returned root as this layout's root; attaching is left to
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_optiona_tradechat_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeChatTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids use camel case and differ from the field names, so crossInfoView feeds
            // crossInfoLayout.
            id = R.id.crossInfoView;
            LinearLayout crossInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (crossInfoLayout == null) {
                break missingId;
            }
            id = R.id.crossLineView;
            KCrossLineView crossLineView = ViewBindings.findChildViewById(rootView, id);
            if (crossLineView == null) {
                break missingId;
            }
            id = R.id.klineView;
            KLineView klineView = ViewBindings.findChildViewById(rootView, id);
            if (klineView == null) {
                break missingId;
            }
            id = R.id.layoutContent;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // layoutLoding is only checked for presence here, as a plain View. Its own children
            // are bound by CommonProgressbarBinding.bind, and anything that call throws leaves this
            // method uncaught.
            id = R.id.layoutLoding;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            CommonProgressbarBinding loadingLayout = CommonProgressbarBinding.bind(loadingView);
            // rootView is cast here and again in the constructor call; both casts yield the same
            // object, so innerRoot and rootLayout are equal. Both casts run only after every
            // lookup and the nested bind have succeeded.
            RelativeLayout innerRoot = (RelativeLayout) rootView;
            return new OptionTradeChatTestBinding(
                    (RelativeLayout) rootView,
                    crossInfoLayout,
                    crossLineView,
                    klineView,
                    contentLayout,
                    loadingLayout,
                    innerRoot
            );
        }
        // Reached only through a break, so a failure inside the nested bind never lands here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds an inflated optiontrade_market_guide_step7 tree: three images, one text view and six plain
 * views, all under a RelativeLayout root. bind looks up each of the ten ids in order and throws,
 * naming the first that is missing. inflate and inflateWithParent inflate the layout and finish by
 * calling bind. Four fields are named by position rather than id: firstView, secondView, thirdView
 * and fourthView hold R.id.view, view1, view4 and view5.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * Generated view binding for layout "optiontrade_market_guide_step7.xml".
 */
public final class OptionTradeMarketGuideStep7Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imgOptiontradeGuideBreath;

    @NonNull
    public final ImageView imgOptiontradeGuideTriangle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    /**
     * Declared as View, so callers needing a specific widget type must cast. Its id is R.id.view.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    /**
     * Holds R.id.view5. The ids skip view2 and view3, so the numbering of fields and ids differs.
     */
    @NonNull
    public final View fourthView;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewList;

    /**
     * Six parameters share the type View, so the order here must match the argument order in bind
     * exactly. A swap would compile and silently exchange views.
     */
    private OptionTradeMarketGuideStep7Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgOptiontradeGuideBreath,
            @NonNull ImageView imgOptiontradeGuideTriangle, @NonNull ImageView ivClose,
            @NonNull TextView tvContent, @NonNull View view, @NonNull View view1,
            @NonNull View view4, @NonNull View view5, @NonNull View viewLine,
            @NonNull View viewList) {
        this.root = rootView;
        this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
        this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.firstView = view;
        this.secondView = view1;
        this.thirdView = view4;
        this.fourthView = view5;
        this.viewLine = viewLine;
        this.viewList = viewList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeMarketGuideStep7Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The block is left only through break, since it ends in a return. The code after it
        // therefore runs only when a lookup failed, with id naming that view.
        missingId: {
            id = R.id.img_optiontrade_guide_breath;
            ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
            if (imgOptiontradeGuideBreath == null) {
                break missingId;
            }
            id = R.id.img_optiontrade_guide_triangle;
            ImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
            if (imgOptiontradeGuideTriangle == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // The id named view is looked up below rootView and is never matched against the root
            // itself.
            id = R.id.view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = R.id.view1;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = R.id.view4;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            // If view, view1 and view4 are all present but view5 is absent, the break comes with
            // id equal to R.id.view5, and the message names view5.
            id = R.id.view5;
            View fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }
            id = R.id.view_list;
            View viewList = ViewBindings.findChildViewById(rootView, id);
            if (viewList == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new OptionTradeMarketGuideStep7Binding((RelativeLayout) rootView,
                    imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, ivClose, tvContent,
                    firstView, secondView, thirdView, fourthView, viewLine, viewList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionTradeMarketGuideStep7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OptionTradeMarketGuideStep7Binding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only shapes the root's layout params. attachToRoot stays false so that
        // bind receives the inflated root; adding to parent happens next if requested.
        View view = inflater.inflate(R.layout.optiontrade_market_guide_step7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

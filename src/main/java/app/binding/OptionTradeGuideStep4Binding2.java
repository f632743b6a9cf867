/*
 * Binds the optiontrade_market_newst_guide_step4 layout, with a RelativeLayout root, to typed
 * references for four images, a text view and five plain View children. The inflate overloads
 * create the tree and pass its root to bind. bind looks up all ten children by id in a fixed order
 * before calling the private constructor, so the public fields are set once and are non-null. The
 * first lookup that returns null ends binding with a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class OptionTradeGuideStep4Binding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView breathImage;

    @NonNull
    public final AppCompatImageView triangleImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView handImage;

    @NonNull
    public final TextView textView;

    /**
     * Typed as plain View, like the four View fields after it, so callers must cast to reach any
     * subclass methods.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final View lineView;

    @NonNull
    public final View listView;

    /**
     * Parameter order matches the lookup order in bind, which is the only caller.
     */
    private OptionTradeGuideStep4Binding2(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgOptiontradeGuideBreath, @NonNull AppCompatImageView imgOptiontradeGuideTriangle,
            @NonNull ImageView ivClose, @NonNull ImageView ivHand, @NonNull TextView textView, @NonNull View view1,
            @NonNull View view4, @NonNull View view5, @NonNull View viewLine, @NonNull View viewList) {
        this.rootView = rootView;
        this.breathImage = imgOptiontradeGuideBreath;
        this.triangleImage = imgOptiontradeGuideTriangle;
        this.closeImage = ivClose;
        this.handImage = ivHand;
        this.textView = textView;
        this.firstView = view1;
        this.fourthView = view4;
        this.fifthView = view5;
        this.lineView = viewLine;
        this.listView = viewList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionTradeGuideStep4Binding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeGuideStep4Binding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached by hand below so bind
        // gets the layout's root, and attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.optiontrade_market_newst_guide_step4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeGuideStep4Binding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Ten lookups follow; a break after any of them leaves id at that lookup's value.
        missingId: {
            id = R.id.img_optiontrade_guide_breath;
            ImageView imgOptiontradeGuideBreath = ViewUtils.findViewByIdRecursive(rootView, id);
            if (imgOptiontradeGuideBreath == null) {
                break missingId;
            }

            id = R.id.img_optiontrade_guide_triangle;
            AppCompatImageView imgOptiontradeGuideTriangle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (imgOptiontradeGuideTriangle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_hand;
            ImageView ivHand = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivHand == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewUtils.findViewByIdRecursive(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewUtils.findViewByIdRecursive(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewUtils.findViewByIdRecursive(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewUtils.findViewByIdRecursive(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_list;
            View viewList = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewList == null) {
                break missingId;
            }

            // Because the cast comes last, a root that is not a RelativeLayout throws
            // ClassCastException only after all ten lookups succeed.
            return new OptionTradeGuideStep4Binding2((RelativeLayout) rootView, imgOptiontradeGuideBreath,
                    imgOptiontradeGuideTriangle, ivClose, ivHand, textView, view1, view4, view5, viewLine, viewList);
        }
        // For example, if view4 is absent, the seventh lookup breaks and the message names the
        // entry view4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

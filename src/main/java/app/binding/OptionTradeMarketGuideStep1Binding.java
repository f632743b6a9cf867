/*
 * Binds the optiontrade_market_guide_step1 layout, a ConstraintLayout with a breathing image, a
 * tinted triangle image and six plain positioning views, to typed fields. Callers inflate through
 * one of the two inflate methods or pass an existing view to bind. bind checks each of the eight
 * child ids in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptionTradeMarketGuideStep1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView guideBreathImage;

    /**
     * A TintImageView rather than an ImageView, and bind casts the found view to this type, so the
     * layout must declare that class for this id.
     */
    @NonNull
    public final TintImageView guideTriangleImage;

    /**
     * This field and the five below are plain Views, so callers can set position, size and
     * visibility but get no widget-specific methods.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final View linePlaceholderView;

    @NonNull
    public final View topView;

    @NonNull
    public final View topLeftView;

    @NonNull
    public final View topMiddleView;

    @NonNull
    public final View topRightView;

    /**
     * Arguments are matched by position into the fields; bind passes them in the same order as
     * this list.
     */
    private OptionTradeMarketGuideStep1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgOptiontradeGuideBreath, @NonNull TintImageView imgOptiontradeGuideTriangle,
            @NonNull View viewBottom, @NonNull View viewLinePlaceholder, @NonNull View viewTop,
            @NonNull View viewTopLeft, @NonNull View viewTopMiddle, @NonNull View viewTopRight) {
        this.root = rootView;
        this.guideBreathImage = imgOptiontradeGuideBreath;
        this.guideTriangleImage = imgOptiontradeGuideTriangle;
        this.bottomView = viewBottom;
        this.linePlaceholderView = viewLinePlaceholder;
        this.topView = viewTop;
        this.topLeftView = viewTopLeft;
        this.topMiddleView = viewTopMiddle;
        this.topRightView = viewTopRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeMarketGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeMarketGuideStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attachToRoot stays false; the addView below
        // attaches, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.optiontrade_market_guide_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeMarketGuideStep1Binding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        // Each lookup first stores its id, so a break leaves id naming the view that was not
        // found; when several are absent, the earliest in this order is the one reported.
        missingId: {
            id = R.id.img_optiontrade_guide_breath;
            ImageView guideBreathImage = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath);
            if (guideBreathImage == null) {
                break missingId;
            }

            id = R.id.img_optiontrade_guide_triangle;
            TintImageView guideTriangleImage = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_triangle);
            if (guideTriangleImage == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.view_line_placeholder;
            View linePlaceholderView = ViewBindings.findChildViewById(rootView, R.id.view_line_placeholder);
            if (linePlaceholderView == null) {
                break missingId;
            }

            id = R.id.view_top;
            View topView = ViewBindings.findChildViewById(rootView, R.id.view_top);
            if (topView == null) {
                break missingId;
            }

            id = R.id.view_top_left;
            View topLeftView = ViewBindings.findChildViewById(rootView, R.id.view_top_left);
            if (topLeftView == null) {
                break missingId;
            }

            id = R.id.view_top_middle;
            View topMiddleView = ViewBindings.findChildViewById(rootView, R.id.view_top_middle);
            if (topMiddleView == null) {
                break missingId;
            }

            id = R.id.view_top_right;
            View topRightView = ViewBindings.findChildViewById(rootView, R.id.view_top_right);
            if (topRightView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new OptionTradeMarketGuideStep1Binding((ConstraintLayout) rootView, guideBreathImage,
                    guideTriangleImage, bottomView, linePlaceholderView, topView, topLeftView,
                    topMiddleView, topRightView);
        }
        // Only a break reaches this line; if view_top is found but view_top_left is not, the
        // message ends in id/view_top_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

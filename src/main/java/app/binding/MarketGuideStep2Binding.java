/*
 * Binds the views of layout optiontrade_market_newst_guide_step2, whose root is a
 * ConstraintLayout, to eleven final fields: two image views and nine plain Views. The inflate
 * overloads create the tree and delegate to bind. bind walks the child ids in a fixed order and
 * either builds the object or throws naming the first id it could not find. The fields never
 * change after construction, so a binding is tied to one inflated tree and must be rebuilt if the
 * views are inflated again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class MarketGuideStep2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView breathImage;

    @NonNull
    public final AppCompatImageView triangleLeftImage;

    /**
     * This field and the eight after it are typed only as View, so the assignment in bind works
     * for any widget with the matching id; only the id's presence is checked.
     */
    @NonNull
    public final View bottom;

    @NonNull
    public final View bottomLeft;

    @NonNull
    public final View bottomMiddle;

    @NonNull
    public final View linePlaceholder;

    @NonNull
    public final View middleLeft;

    @NonNull
    public final View middleMiddle;

    @NonNull
    public final View middleRight;

    @NonNull
    public final View middleTop;

    @NonNull
    public final View top;

    /**
     * Only bind reaches this constructor, after all eleven lookups succeed, so no field can be
     * null.
     */
    private MarketGuideStep2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgOptiontradeGuideBreath,
            @NonNull AppCompatImageView imgOptiontradeGuideTriangleLeft, @NonNull View viewBottom,
            @NonNull View viewBottomLeft, @NonNull View viewBottomMiddle, @NonNull View viewLinePlaceholder,
            @NonNull View viewMiddleLeft, @NonNull View viewMiddleMiddle, @NonNull View viewMiddleRight,
            @NonNull View viewMiddleTop, @NonNull View viewTop) {
        this.root = rootView;
        this.breathImage = imgOptiontradeGuideBreath;
        this.triangleLeftImage = imgOptiontradeGuideTriangleLeft;
        this.bottom = viewBottom;
        this.bottomLeft = viewBottomLeft;
        this.bottomMiddle = viewBottomMiddle;
        this.linePlaceholder = viewLinePlaceholder;
        this.middleLeft = viewMiddleLeft;
        this.middleMiddle = viewMiddleMiddle;
        this.middleRight = viewMiddleRight;
        this.middleTop = viewMiddleTop;
        this.top = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MarketGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent: the root gets no layout params from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketGuideStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this inflate call; when attachToParent is true the root is
        // added to the parent on the next lines, which needs a non-null parent.
        View root = inflater.inflate(R.layout.optiontrade_market_newst_guide_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketGuideStep2Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup jumps past the return to the code after this block; reaching the
        // return means all eleven views were found.
        missingId: {
            id = R.id.img_optiontrade_guide_breath;
            ImageView imgOptiontradeGuideBreath = ViewUtils.findViewByIdRecursive(rootView, id);
            if (imgOptiontradeGuideBreath == null) {
                break missingId;
            }

            id = R.id.img_optiontrade_guide_triangle_left;
            AppCompatImageView imgOptiontradeGuideTriangleLeft = ViewUtils.findViewByIdRecursive(rootView, id);
            if (imgOptiontradeGuideTriangleLeft == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_bottom_left;
            View viewBottomLeft = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewBottomLeft == null) {
                break missingId;
            }

            id = R.id.view_bottom_middle;
            View viewBottomMiddle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewBottomMiddle == null) {
                break missingId;
            }

            id = R.id.view_line_placeholder;
            View viewLinePlaceholder = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewLinePlaceholder == null) {
                break missingId;
            }

            id = R.id.view_middle_left;
            View viewMiddleLeft = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewMiddleLeft == null) {
                break missingId;
            }

            id = R.id.view_middle_middle;
            View viewMiddleMiddle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewMiddleMiddle == null) {
                break missingId;
            }

            id = R.id.view_middle_right;
            View viewMiddleRight = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewMiddleRight == null) {
                break missingId;
            }

            id = R.id.view_middle_top;
            View viewMiddleTop = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewMiddleTop == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
            return new MarketGuideStep2Binding((ConstraintLayout) rootView, imgOptiontradeGuideBreath,
                    imgOptiontradeGuideTriangleLeft, viewBottom, viewBottomLeft, viewBottomMiddle, viewLinePlaceholder,
                    viewMiddleLeft, viewMiddleMiddle, viewMiddleRight, viewMiddleTop, viewTop);
        }
        // For example, if view_middle_top were absent, the ten earlier lookups succeed, id still
        // holds R.id.view_middle_top, and the message ends with that view's full resource name;
        // view_top is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

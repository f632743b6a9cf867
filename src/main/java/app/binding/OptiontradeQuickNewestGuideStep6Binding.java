/*
 * Binds the quick newest guide step 6 layout. inflate builds the tree from
 * R.layout.optiontrade_quick_newest_guide_step6, then bind looks up 13 required children, one at a
 * time. If any lookup finds nothing, bind throws with that id's name; otherwise the private
 * constructor stores the views in public final fields. Seven of those fields are plain View, so
 * they rely on argument order rather than type to land in the right place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

/**
 * Each instance is tied to the single tree passed to bind, and its fields never change afterwards.
 */
public final class OptiontradeQuickNewestGuideStep6Binding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView guideBreathImage;

    @NonNull
    public final ImageView guideBreathImage2;

    /**
     * Typed as AppCompatImageView, so the layout's img_optiontrade_guide_triangle must be that
     * class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final AppCompatImageView guideTriangleImage;

    /**
     * Typed as TintLinearLayout, so a plain LinearLayout under ll_left would make the assignment
     * in bind throw ClassCastException.
     */
    @NonNull
    public final TintLinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * viewOne through viewSix hold the views with ids view, view1, view2, view3, view4 and view5.
     * Each field's number is one ahead of its id's, so viewTwo holds R.id.view1 and viewSix holds
     * R.id.view5.
     */
    @NonNull
    public final View viewOne;

    @NonNull

    public  final View viewTwo;

    @NonNull

    public  final View viewThree;

    @NonNull

    public  final View viewFour;

    @NonNull

    public  final View viewFive;

    @NonNull
    public  final View viewSix;

    /**
     * Holds R.id.view_list and is declared as plain View, so any view class under that id is
     * accepted without a cast failure.
     */
    @NonNull

    public  final View listView;

    /**
     * Only bind calls this constructor. The seven trailing View parameters share one type, so the
     * compiler cannot catch a reordering; the order must match the call in bind exactly.
     */
    private OptiontradeQuickNewestGuideStep6Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgOptiontradeGuideBreath, @NonNull ImageView imgOptiontradeGuideBreath1,
            @NonNull AppCompatImageView imgOptiontradeGuideTriangle, @NonNull TintLinearLayout llLeft, @NonNull LinearLayout llRight,
            @NonNull RelativeLayout rlContent, @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull View view3,
            @NonNull View view4, @NonNull View view5, @NonNull View listView) {
        this.root = rootView;
        this.guideBreathImage = imgOptiontradeGuideBreath;
        this.guideBreathImage2 = imgOptiontradeGuideBreath1;
        this.guideTriangleImage = imgOptiontradeGuideTriangle;
        this.leftLayout = llLeft;
        this.rightLayout = llRight;
        this.contentLayout = rlContent;
        this.viewOne=view;
        this.viewTwo = view1;
        this.viewThree = view2;
        this.viewFour = view3;
        this.viewFive = view4;
        this.viewSix = view5;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptiontradeQuickNewestGuideStep6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it directly
     * after the inflater ran with attach disabled.
     */
    @NonNull
    public static OptiontradeQuickNewestGuideStep6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.optiontrade_quick_newest_guide_step6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptiontradeQuickNewestGuideStep6Binding bind(@NonNull View rootView) {

        // id always holds the id being looked up. On a null result, control falls out of every
        // enclosing if and the exception names that id; if only view3 were missing, the message
        // would name R.id.view3.
        int id = R.id.img_optiontrade_guide_breath;
        ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath);
        if (imgOptiontradeGuideBreath != null) {
            id = R.id.img_optiontrade_guide_breath_1;
            ImageView imgOptiontradeGuideBreath1 = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath_1);
            if (imgOptiontradeGuideBreath1 != null) {
                id = R.id.img_optiontrade_guide_triangle;
                AppCompatImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_triangle);
                if (imgOptiontradeGuideTriangle != null) {
                    id = R.id.ll_left;
                    TintLinearLayout llLeft = ViewBindings.findChildViewById(rootView, R.id.ll_left);
                    if (llLeft != null) {
                        id = R.id.ll_right;
                        LinearLayout llRight = ViewBindings.findChildViewById(rootView, R.id.ll_right);
                        if (llRight != null) {
                            id = R.id.rl_content;
                            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, R.id.rl_content);
                            if (rlContent != null) {
                                // The six plain View lookups run in numeric order from view to
                                // view5, so a gap is reported at the lowest missing number.
                                id = R.id.view;
                                View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                if (view != null) {
                                    id = R.id.view1;
                                    View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
                                    if (view1 != null) {
                                        id = R.id.view2;
                                        View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                        if (view2 != null) {
                                            id = R.id.view3;
                                            View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
                                            if (view3 != null) {
                                                id = R.id.view4;
                                                View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
                                                if (view4 != null) {
                                                    id = R.id.view5;
                                                    View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
                                                    if (view5 != null) {
                                                        id = R.id.view_list;
                                                        View listView = ViewBindings.findChildViewById(rootView, R.id.view_list);
                                                        if (listView != null) {
                                                            // Reached only when all 13 lookups have succeeded.
                                                            // The root cast then throws ClassCastException if
                                                            // the layout root is not a RelativeLayout.
                                                            return new OptiontradeQuickNewestGuideStep6Binding((RelativeLayout) rootView,
                                                                    imgOptiontradeGuideBreath,
                                                                    imgOptiontradeGuideBreath1,
                                                                    imgOptiontradeGuideTriangle,
                                                                    llLeft,
                                                                    llRight,
                                                                    rlContent,
                                                                    view,
                                                                    view1,
                                                                    view2,
                                                                    view3,
                                                                    view4,
                                                                    view5,
                                                                    listView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null access to the views in the optiontrade_guide_step6_hk layout: three
 * images, six plain Views and a RelativeLayout root. inflate creates the tree from that layout and
 * hands its top view to bind. bind finds each of the ten child ids in turn and builds the binding
 * only if none is missing; otherwise it throws, naming the first missing id. The fields are final
 * and set once, so they stay tied to the tree that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep6Binding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout after every lookup succeeds; a layout with
     * any other top view type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound to img_optiontrade_guide_breath, the first id bind checks.
     */
    @NonNull
    public final ImageView breathImage;

    /**
     * Bound to img_optiontrade_guide_breath_1, which reaches the constructor as
     * imgOptiontradeGuideBreath1Image.
     */
    @NonNull
    public final ImageView breathImageSecond;

    /**
     * Bound to img_optiontrade_guide_triangle and typed TintImageView, so a plain ImageView at
     * that id makes bind throw ClassCastException.
     */
    @NonNull
    public final TintImageView triangleImage;

    /**
     * firstView through sixthView hold the ids view, view1, view2, view3, view4 and view5 in that
     * order, so each field's ordinal is one more than its id's digit. For example, fourthView
     * holds view3.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final View sixthView;

    /**
     * Holds view_list, passed in as viewFirstView6. Like the six views above it, it is typed as
     * plain View, so any view class at that id binds without a cast error.
     */
    @NonNull
    public final View guideListView;

    /**
     * The parameters viewFirstView through viewFirstView6 are all of type View and fill firstView
     * through guideListView by position. Reordering arguments in bind compiles silently but moves
     * views between fields.
     */
    private OptiontradeGuideStep6Binding2(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgOptiontradeGuideBreathImage,
            @NonNull ImageView imgOptiontradeGuideBreath1Image,
            @NonNull TintImageView imgOptiontradeGuideTriangleImage, @NonNull View viewFirstView,
            @NonNull View viewFirstView1, @NonNull View viewFirstView2, @NonNull View viewFirstView3,
            @NonNull View viewFirstView4, @NonNull View viewFirstView5,
            @NonNull View viewFirstView6) {
        root = rootView;
        breathImage = imgOptiontradeGuideBreathImage;
        breathImageSecond = imgOptiontradeGuideBreath1Image;
        triangleImage = imgOptiontradeGuideTriangleImage;
        firstView = viewFirstView;
        secondView = viewFirstView1;
        thirdView = viewFirstView2;
        fourthView = viewFirstView3;
        fifthView = viewFirstView4;
        sixthView = viewFirstView5;
        guideListView = viewFirstView6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptiontradeGuideStep6Binding2 bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int id;
        id = R.id.img_optiontrade_guide_breath;
        ImageView imgOptiontradeGuideBreathImage = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath);
        if (imgOptiontradeGuideBreathImage != null) {
            id = R.id.img_optiontrade_guide_breath_1;
            ImageView imgOptiontradeGuideBreath1Image = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath_1);
            if (imgOptiontradeGuideBreath1Image != null) {
                id = R.id.img_optiontrade_guide_triangle;
                TintImageView imgOptiontradeGuideTriangleImage = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_triangle);
                if (imgOptiontradeGuideTriangleImage != null) {
                    // id tracks the current lookup. If view2 is absent, id stays R.id.view2, the
                    // lookups from view3 through view_list never run, and the exception names
                    // view2.
                    id = R.id.view;
                    View viewFirstView = ViewBindings.findChildViewById(rootView, R.id.view);
                    if (viewFirstView != null) {
                        id = R.id.view1;
                        View viewFirstView1 = ViewBindings.findChildViewById(rootView, R.id.view1);
                        if (viewFirstView1 != null) {
                            id = R.id.view2;
                            View viewFirstView2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                            if (viewFirstView2 != null) {
                                id = R.id.view3;
                                View viewFirstView3 = ViewBindings.findChildViewById(rootView, R.id.view3);
                                if (viewFirstView3 != null) {
                                    id = R.id.view4;
                                    View viewFirstView4 = ViewBindings.findChildViewById(rootView, R.id.view4);
                                    if (viewFirstView4 != null) {
                                        id = R.id.view5;
                                        View viewFirstView5 = ViewBindings.findChildViewById(rootView, R.id.view5);
                                        if (viewFirstView5 != null) {
                                            id = R.id.view_list;
                                            // The last lookup. Its id, view_list, breaks the
                                            // numbered pattern of the five before it.
                                            View viewFirstView6 = ViewBindings.findChildViewById(rootView, R.id.view_list);
                                            if (viewFirstView6 != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null, which keeps every @NonNull field true.
                                                return new OptiontradeGuideStep6Binding2((RelativeLayout) rootView, imgOptiontradeGuideBreathImage, imgOptiontradeGuideBreath1Image, imgOptiontradeGuideTriangleImage, viewFirstView, viewFirstView1, viewFirstView2, viewFirstView3, viewFirstView4, viewFirstView5, viewFirstView6);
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
        // getResourceName turns the failing int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptiontradeGuideStep6Binding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the layout's own RelativeLayout comes back for bind;
        // parent is still passed so its layout params apply to the new root.
        View root = inflater.inflate(R.layout.optiontrade_guide_step6_hk, parent, false);
        // attachToParent true with a null parent makes this addView call throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptiontradeGuideStep6Binding2 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the new tree is left detached and its root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }
}

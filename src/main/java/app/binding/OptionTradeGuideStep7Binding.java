/*
 * Binds the optiontrade_guide_step7_another layout: two ImageViews, a TintImageView, seven plain
 * Views and a viewList View, all under a RelativeLayout root. Inflation uses that layout resource,
 * so renaming or removing it, not a resource named after the class, breaks inflate. The inflate
 * overloads build the view and pass it to bind. bind looks up all eleven children in sequence and
 * returns a binding only if none is absent; otherwise it throws NullPointerException with the
 * first missing ID's resource name.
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

public final class OptionTradeGuideStep7Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imgOptiontradeGuideBreath;

    @NonNull
    public final ImageView imgOptiontradeGuideBreath1;

    @NonNull
    public final TintImageView imgOptiontradeGuideTriangle;

    /**
     * The seven fields view through view6 are typed only as View, so callers get only View methods
     * unless they cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final View viewList;

    /**
     * Private: bind is the sole caller and passes only views it has checked are non-null.
     */
    private OptionTradeGuideStep7Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgOptiontradeGuideBreath,
            @NonNull ImageView imgOptiontradeGuideBreath1,
            @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View view,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
            @NonNull View view5, @NonNull View view6, @NonNull View viewList) {
        this.root = rootView;
        this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
        this.imgOptiontradeGuideBreath1 = imgOptiontradeGuideBreath1;
        this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.viewList = viewList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeGuideStep7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeGuideStep7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. The view is not attached during inflation, so
        // bind receives the new root rather than the parent.
        View root = inflater.inflate(R.layout.optiontrade_guide_step7_another, parent, false);
        // parent is dereferenced when attachToParent is true, so it must be non-null then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeGuideStep7Binding bind(@NonNull View rootView) {
        // Holds the last ID tried; after a break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.img_optiontrade_guide_breath;
            ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
            if (imgOptiontradeGuideBreath == null) {
                break missingId;
            }

            id = R.id.img_optiontrade_guide_breath_1;
            ImageView imgOptiontradeGuideBreath1 = ViewBindings.findChildViewById(rootView, id);
            if (imgOptiontradeGuideBreath1 == null) {
                break missingId;
            }

            // Declared as TintImageView, so the child with this ID must be that class or a
            // subclass, or the assignment throws ClassCastException at runtime.
            id = R.id.img_optiontrade_guide_triangle;
            TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
            if (imgOptiontradeGuideTriangle == null) {
                break missingId;
            }

            // The lookup returns whatever view has this ID, so the plain View fields place no type
            // constraint on the layout.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // viewList is checked last; if it and view2 are both missing, view2 is the one
            // reported.
            id = R.id.view_list;
            View viewList = ViewBindings.findChildViewById(rootView, id);
            if (viewList == null) {
                break missingId;
            }

            return new OptionTradeGuideStep7Binding((RelativeLayout) rootView, imgOptiontradeGuideBreath, imgOptiontradeGuideBreath1, imgOptiontradeGuideTriangle, view, view1, view2, view3, view4, view5, view6, viewList);
        }
        // Runs only after a break out of the labeled block above, with id still set to the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

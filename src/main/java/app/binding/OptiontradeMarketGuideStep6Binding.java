/*
 * Holds direct references to the views of the optiontrade_market_guide_step6 layout, whose top
 * view is a RelativeLayout. bind performs seven lookups in a fixed order: two images, two
 * LinearLayouts and three plain views. All of them are required, and the first null result ends
 * the chain in a NullPointerException naming that id. The top view is cast only in the final
 * constructor call. inflate creates the tree from the layout and passes its top view to bind.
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

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class OptiontradeMarketGuideStep6Binding implements ViewBinding
{
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView imgOptiontradeGuideBreath;
    @NonNull
    public final ImageView imgOptiontradeGuideTriangle;
    /**
     * Bound from the id ll.
     */
    @NonNull
    public final LinearLayout lineLayout;
    /**
     * Declared as a LinearLayout, so the layout must place a LinearLayout or subclass at rl_step8
     * despite the field name; a different class would make the assignment from the lookup fail.
     */
    @NonNull
    public final LinearLayout rlStep8;
    /**
     * view1, view2 and viewLine are typed only as View, so any widget at those ids satisfies the
     * lookup.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View viewLine;
    
    private OptiontradeMarketGuideStep6Binding(@NonNull final RelativeLayout rootView, @NonNull final ImageView imgOptiontradeGuideBreath, @NonNull final ImageView imgOptiontradeGuideTriangle, @NonNull final LinearLayout lineLayout, @NonNull final LinearLayout rlStep8, @NonNull final View view1, @NonNull final View view2, @NonNull final View viewLine) {
        this.root = rootView;
        this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
        this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
        this.lineLayout = lineLayout;
        this.rlStep8 = rlStep8;
        this.view1 = view1;
        this.view2 = view2;
        this.viewLine = viewLine;
    }
    
    @NonNull
    public static OptiontradeMarketGuideStep6Binding bind(@NonNull final View rootView) {
        // Each step saves the id before looking it up; for example, if the first six lookups
        // succeed and view_line returns null, id equals R.id.view_line at the throw.
        int id = R.id.img_optiontrade_guide_breath;
        final ImageView imageView = ViewUtils.findViewByIdRecursive(rootView, R.id.img_optiontrade_guide_breath);
        if (imageView != null) {
            id = R.id.img_optiontrade_guide_triangle;
            final ImageView imageView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.img_optiontrade_guide_triangle);
            if (imageView2 != null) {
                id = R.id.ll;
                final LinearLayout linearLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll);
                if (linearLayout != null) {
                    id = R.id.rl_step8;
                    final LinearLayout linearLayout2 = ViewUtils.findViewByIdRecursive(rootView, R.id.rl_step8);
                    if (linearLayout2 != null) {
                        id = R.id.view1;
                        final View view = ViewUtils.findViewByIdRecursive(rootView, R.id.view1);
                        if (view != null) {
                            id = R.id.view2;
                            final View view2 = ViewUtils.findViewByIdRecursive(rootView, R.id.view2);
                            if (view2 != null) {
                                id = R.id.view_line;
                                final View view3 = ViewUtils.findViewByIdRecursive(rootView, R.id.view_line);
                                if (view3 != null) {
                                    // The top view is cast only after all seven children resolve,
                                    // so missing children are always reported before a wrong root
                                    // type could throw ClassCastException.
                                    return new OptiontradeMarketGuideStep6Binding((RelativeLayout)rootView, imageView, imageView2, linearLayout, linearLayout2, view, view2, view3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // One shared exit for every failed lookup, made possible by the id bookkeeping above.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static OptiontradeMarketGuideStep6Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, when present, only provides layout parameters here because attach is false.
        final View root = inflater.inflate(R.layout.optiontrade_market_guide_step6, parent, false);
        if (attachToParent) {
            // Explicit attachment; it needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static OptiontradeMarketGuideStep6Binding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}

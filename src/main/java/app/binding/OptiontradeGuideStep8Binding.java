/*
 * Binds the guide step 8 layout. inflate builds the tree from R.layout.optiontrade_guide_step8,
 * and bind looks up six required children by id in a fixed order. If a lookup finds nothing, bind
 * throws with that id's resource name; otherwise it passes the views to the private constructor.
 * The RelativeLayout root is kept in its own field and returned by getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep8Binding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;
    /**
     * Each public field holds a child of the root found by id in bind; none is null after
     * construction, because bind throws first.
     */
    @NonNull
    public final ImageView guideBreathImage;

    /**
     * Typed as TintImageView, so the layout must declare img_optiontrade_guide_triangle with that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TintImageView guideTriangleImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout step8Layout;

    @NonNull
    public final View firstView;

    @NonNull
    public  final View secondView;

    /**
     * Only bind calls this constructor. firstView and secondView are both plain View, so swapping
     * view1 and view2 in the call would compile and silently exchange them.
     */
    private OptiontradeGuideStep8Binding(@NonNull RelativeLayout root,
            @NonNull ImageView imgOptiontradeGuideBreath, @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull LinearLayout ll,
            @NonNull LinearLayout rlStep8, @NonNull View view1, @NonNull View view2) {
        this.root = root;
        this.guideBreathImage = imgOptiontradeGuideBreath;
        this.guideTriangleImage = imgOptiontradeGuideTriangle;
        this.contentLayout = ll;
        this.step8Layout = rlStep8;
        this.firstView=view1;
        this.secondView = view2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptiontradeGuideStep8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static OptiontradeGuideStep8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.optiontrade_guide_step8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptiontradeGuideStep8Binding bind(@NonNull View rootView) {

        // id always names the lookup in progress. If ll is missing, for example, control leaves
        // the nested ifs with id set to R.id.ll and the message names that id.
        int id = R.id.img_optiontrade_guide_breath;
        ImageView guideBreathImage = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath);
        if (guideBreathImage != null) {
            id = R.id.img_optiontrade_guide_triangle;
            TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_triangle);
            if (imgOptiontradeGuideTriangle != null) {
                // R.id constants such as ll, view1 and view2 are shared across the app's layouts;
                // OptiontradeQuickNewestGuideStep6Binding also looks up view1 and view2.
                id = R.id.ll;
                LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
                if (ll != null) {
                    id = R.id.rl_step8;
                    LinearLayout rlStep8 = ViewBindings.findChildViewById(rootView, R.id.rl_step8);
                    if (rlStep8 != null) {
                        id = R.id.view1;
                        View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
                        if (view1 != null) {
                            id = R.id.view2;
                            View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                            if (view2 != null) {
                                // The root cast throws ClassCastException unless the layout root
                                // is a RelativeLayout. It runs only after all six lookups have
                                // succeeded.
                                return new OptiontradeGuideStep8Binding((RelativeLayout) rootView,
                                        guideBreathImage,
                                        imgOptiontradeGuideTriangle,
                                        ll,
                                        rlStep8,
                                        view1,
                                        view2);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

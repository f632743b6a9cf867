/*
 * Binds an inflated optiontrade_guide_step12 tree: two images, a LinearLayout, two text views and
 * five plain views, plus the root itself exposed a second time as relativeContent. bind checks ten
 * child ids in order and throws, naming the first that is missing. Both inflate methods inflate
 * the layout and pass its root to bind. Field names do not all match their ids: linearContent is
 * R.id.ll, and firstView, secondView and thirdView are R.id.view2, view3 and view4.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * Generated view binding for layout "optiontrade_guide_step12.xml".
 */
public final class OptionTradeGuideStep12Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imgOptiontradeGuideBreath;

    @NonNull
    public final ImageView imgOptiontradeGuideTriangle;

    @NonNull
    public final LinearLayout linearContent;

    /**
     * This is the same object as root, because bind assigns the cast rootView here rather than
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout relativeContent;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so only View methods are available without a cast. It holds the view
     * with id view2.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View viewLinePlaceholder;

    @NonNull
    public final View viewPlaceholder;

    /**
     * Parameters ll and rl become linearContent and relativeContent. Keep the argument order in
     * step with the call in bind: most parameters share a type, so a swap would still compile.
     */
    private OptionTradeGuideStep12Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgOptiontradeGuideBreath,
            @NonNull ImageView imgOptiontradeGuideTriangle, @NonNull LinearLayout ll,
            @NonNull RelativeLayout rl, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle, @NonNull View view2, @NonNull View view3,
            @NonNull View view4, @NonNull View viewLinePlaceholder,
            @NonNull View viewPlaceholder) {
        this.root = rootView;
        this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
        this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
        this.linearContent = ll;
        this.relativeContent = rl;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.firstView = view2;
        this.secondView = view3;
        this.thirdView = view4;
        this.viewLinePlaceholder = viewLinePlaceholder;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeGuideStep12Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Only a break leaves this block; it cannot fall through because it ends in a return.
        // Reaching the lines after it therefore means id holds the id of a view that was not
        // found.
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
            id = R.id.ll;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }
            // There is no lookup and no null check here, because the root itself is used as
            // relativeContent. A root that is not a RelativeLayout throws ClassCastException at
            // this point, before tv_subtitle is searched.
            RelativeLayout relativeContent = (RelativeLayout) rootView;
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // If view2 and view3 exist but view4 does not, id ends as R.id.view4 and the message
            // names view4, even though the field it would fill is thirdView.
            id = R.id.view2;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = R.id.view3;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = R.id.view4;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            id = R.id.view_line_placeholder;
            View viewLinePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewLinePlaceholder == null) {
                break missingId;
            }
            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }
            // rootView is cast again here. relativeContent already holds the same object, so root
            // and relativeContent are one view.
            return new OptionTradeGuideStep12Binding((RelativeLayout) rootView,
                    imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, linearContent,
                    relativeContent, tvSubtitle, tvTitle, firstView, secondView, thirdView,
                    viewLinePlaceholder, viewPlaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionTradeGuideStep12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OptionTradeGuideStep12Binding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root. The parent, if any, is used only for
        // the root's layout params.
        View view = inflater.inflate(R.layout.optiontrade_guide_step12, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

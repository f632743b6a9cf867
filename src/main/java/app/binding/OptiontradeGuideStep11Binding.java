/*
 * Holds direct references to the views of the optiontrade_guide_step11 layout, whose top view is a
 * RelativeLayout. bind looks up five required children in order: two images, the ll layout, a
 * close image and a placeholder view. The top view is cast partway through, after ll resolves, and
 * that same cast object fills both root and optionGuideChangeUser. The first missing id ends bind
 * with a NullPointerException that names it. The inflate overloads create the tree and always
 * finish through bind.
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

public final class OptiontradeGuideStep11Binding implements ViewBinding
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
     * Not looked up: bind fills it with the cast top view, so it is the same object as root.
     */
    @NonNull
    public final RelativeLayout optionGuideChangeUser;
    @NonNull
    public final ImageView optionGuideChangeUserClose;
    /**
     * Typed only as View, so any view class declared at view_line_placeholder is accepted.
     */
    @NonNull
    public final View viewLinePlaceholder;
    
    private OptiontradeGuideStep11Binding(@NonNull final RelativeLayout rootView, @NonNull final ImageView imgOptiontradeGuideBreath, @NonNull final ImageView imgOptiontradeGuideTriangle, @NonNull final LinearLayout lineLayout, @NonNull final RelativeLayout optionGuideChangeUser, @NonNull final ImageView optionGuideChangeUserClose, @NonNull final View viewLinePlaceholder) {
        this.root = rootView;
        this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
        this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
        this.lineLayout = lineLayout;
        this.optionGuideChangeUser = optionGuideChangeUser;
        this.optionGuideChangeUserClose = optionGuideChangeUserClose;
        this.viewLinePlaceholder = viewLinePlaceholder;
    }
    
    @NonNull
    public static OptiontradeGuideStep11Binding bind(@NonNull final View rootView) {
        // id always names the lookup that can still fail; for example, if only the close image is
        // missing, id was set to option_guide_changeuser_close just before its null check.
        int id = R.id.img_optiontrade_guide_breath;
        final ImageView imageView = ViewUtils.findViewByIdRecursive(rootView, R.id.img_optiontrade_guide_breath);
        if (imageView != null) {
            id = R.id.img_optiontrade_guide_triangle;
            final ImageView imageView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.img_optiontrade_guide_triangle);
            if (imageView2 != null) {
                id = R.id.ll;
                final LinearLayout linearLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll);
                if (linearLayout != null) {
                    // The cast happens after the first three lookups succeed, so a missing image
                    // or ll is reported first; a top view that is not a RelativeLayout throws
                    // ClassCastException here.
                    final RelativeLayout root = (RelativeLayout)rootView;
                    id = R.id.option_guide_changeuser_close;
                    final ImageView imageView3 = ViewUtils.findViewByIdRecursive(rootView, R.id.option_guide_changeuser_close);
                    if (imageView3 != null) {
                        id = R.id.view_line_placeholder;
                        final View view = ViewUtils.findViewByIdRecursive(rootView, R.id.view_line_placeholder);
                        if (view != null) {
                            // root appears twice: once as the top view and once as
                            // optionGuideChangeUser.
                            return new OptiontradeGuideStep11Binding(root, imageView, imageView2, linearLayout, root, imageView3, view);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into the
        // text of the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static OptiontradeGuideStep11Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach false lets a given parent provide layout parameters; attachment happens by hand
        // so that bind always receives the inflated top view itself.
        final View root = inflater.inflate(R.layout.optiontrade_guide_step11, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static OptiontradeGuideStep11Binding inflate(@NonNull final LayoutInflater inflater) {
        // Builds a detached tree with no parent.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}

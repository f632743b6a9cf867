/*
 * Binds the app_layout_common_title2 layout, whose root FrameLayout holds two AppCompatImageView
 * views and a TextView. inflate builds that layout and passes it to bind. bind resolves the three
 * child ids and fails with the name of the first one not found. The root is reachable both through
 * getRoot and as backLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class CommonTitle2Binding implements ViewBinding {
    @NonNull private final FrameLayout root;

    /**
     * Same FrameLayout as root. bind assigns the cast root view here rather than looking up a
     * child by id.
     */
    @NonNull public final FrameLayout backLayout;
    @NonNull public final AppCompatImageView gobackView;
    @NonNull public final AppCompatImageView ivActionBarRight;
    @NonNull public final TextView tvActionBarRight;

    private CommonTitle2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout backLayout,
            @NonNull AppCompatImageView gobackView, @NonNull AppCompatImageView ivActionBarRight,
            @NonNull TextView tvActionBarRight) {
        this.root = rootView;
        this.backLayout = backLayout;
        this.gobackView = gobackView;
        this.ivActionBarRight = ivActionBarRight;
        this.tvActionBarRight = tvActionBarRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false or a null parent, the returned root is detached and the caller
        // must add it to a container before it can be shown.
        View root = inflater.inflate(R.layout.app_layout_common_title2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTitle2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        missingId: {
            // The root cast is the first step, so a root that is not a FrameLayout throws
            // ClassCastException before any child id is checked. The root itself can never be the
            // reported missing view.
            FrameLayout backLayout = (FrameLayout) rootView;

            id = R.id.gobackView;
            AppCompatImageView gobackView = (AppCompatImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (gobackView == null) {
                break missingId;
            }

            id = R.id.iv_action_bar_right;
            AppCompatImageView ivActionBarRight = (AppCompatImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivActionBarRight == null) {
                break missingId;
            }

            id = R.id.tv_action_bar_right;
            TextView tvActionBarRight = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvActionBarRight == null) {
                break missingId;
            }

            // The second cast of rootView gives root, which makes root and backLayout one and the
            // same object.
            return new CommonTitle2Binding((FrameLayout) rootView, backLayout, gobackView,
                    ivActionBarRight, tvActionBarRight);
        }
        // Only the first missing id is named. For example, with gobackView and tv_action_bar_right
        // both absent, the message names gobackView, because that lookup breaks first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

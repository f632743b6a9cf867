/*
 * Binds the login loading layout. inflate builds the tree from R.layout.login_loading_view, and
 * bind looks up its three required children in turn, throwing with the name of the first id it
 * cannot find. The RelativeLayout root is stored twice, as root and as initLayout, and is found by
 * cast rather than by id.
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

import com.brilaria.fastxtrend.view.RotateTextViewTest;
import com.brilaria.trade211.R;

public final class LoginLoadingViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView iconTop;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout initLayout;

    @NonNull
    public final RelativeLayout rotationLayout;

    @NonNull
    public final RotateTextViewTest rotateTextView;

    /**
     * Only bind calls this constructor. rlInitLayout receives the root view itself, and the
     * parameter order must match the argument order in bind.
     */
    private LoginLoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
                                 @NonNull ImageView imageview,
                                 @NonNull RelativeLayout rlInitLayout,
                                 @NonNull RelativeLayout rlRotationP,
                                 @NonNull RotateTextViewTest rotateTextView) {
        this.root = rootView;
        this.iconTop = ivTop;
        this.imageView = imageview;
        this.initLayout = rlInitLayout;
        this.rotationLayout = rlRotationP;
        this.rotateTextView = rotateTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it directly
     * after the inflater ran with attach disabled.
     */
    @NonNull
    public static LoginLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLoadingViewBinding bind(@NonNull View rootView) {

        // id tracks the current lookup, so the failure path after the nested ifs reports the first
        // view not found. For example, it reports R.id.imageview when icon_top exists but
        // imageview does not.
        int id = R.id.icon_top;
        ImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.icon_top);
        if (ivTop != null) {
            id = R.id.imageview;
            ImageView imageview = ViewBindings.findChildViewById(rootView, R.id.imageview);
            if (imageview != null) {
                // initLayout is not looked up by id; it is this cast of the root, which throws
                // ClassCastException if the layout root is not a RelativeLayout.
                RelativeLayout root = (RelativeLayout) rootView;

                id = R.id.rl_rotation_p;
                RelativeLayout rlRotation = ViewBindings.findChildViewById(rootView, R.id.rl_rotation_p);
                if (rlRotation != null) {
                    id = R.id.rotate_textView;
                    RotateTextViewTest rotateTextView = ViewBindings.findChildViewById(rootView, R.id.rotate_textView);
                    if (rotateTextView != null) {
                        // Reached only after the lookups of icon_top, imageview, rl_rotation_p and
                        // rotate_textView have all succeeded.
                        return new LoginLoadingViewBinding((RelativeLayout) rootView,
                                ivTop,
                                imageview,
                                root,
                                rlRotation,
                                rotateTextView);
                    }
                }
            }
        }
        // Converts the id of the failing lookup into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_login_view_pager_2 layout, exposing its title and subtitle text views over a
 * RelativeLayout root. inflate builds the root and passes it to bind. bind either returns a fully
 * populated instance or throws a NullPointerException naming the missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class LoginViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    private LoginViewPagerBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView subTitleText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so it gets the parent's layout params, then added only if
     * attachToParent is true; that case needs a non-null parent.
     */
    @NonNull
    public static LoginViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_login_view_pager_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with tv_sub_title present and tv_title absent, the second check breaks out while id
     * equals R.id.tv_title, so the message reports tv_title.
     */
    @NonNull
    public static LoginViewPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_sub_title;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; this cast runs only after both text views were
            // found.
            return new LoginViewPagerBinding((RelativeLayout) rootView, subTitleText, titleText);
        }
        // Only a break reaches this point, so id always holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

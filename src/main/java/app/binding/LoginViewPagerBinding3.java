/*
 * Exposes the two text views of an inflated item_login_view_pager tree through final fields.
 * inflate and inflateWithParent build the tree and end in bind, which looks up both ids and
 * throws, naming the first one that is missing.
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

/**
 * Generated view binding for layout "item_login_view_pager.xml".
 */
public final class LoginViewPagerBinding3 implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * The constructor parameter names differ from the fields: tvSubTitle fills subTitle and
     * tvTitle fills title.
     */
    private LoginViewPagerBinding3(@NonNull RelativeLayout rootView, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.subTitle = tvSubTitle;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginViewPagerBinding3 bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // id tracks the lookup in progress. If tv_sub_title is missing, the break happens
            // before tv_title is tried, and the error names tv_sub_title.
            id = R.id.tv_sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root must be a RelativeLayout. Otherwise the cast throws ClassCastException
            // after both children were found.
            return new LoginViewPagerBinding3((RelativeLayout) rootView, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginViewPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginViewPagerBinding3 inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false gives the root its layout params while still
        // returning the inflated root for bind.
        View view = inflater.inflate(R.layout.item_login_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

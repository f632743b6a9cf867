/*
 * Holds direct references to the views of the layout_pull_progressbar layout. The top view is a
 * LinearLayout with a TextView and an ImageView below it, and bind requires both. If either is
 * missing, bind throws a NullPointerException naming its id. Both inflate overloads build the tree
 * and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class LayoutPullProgressbarBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout root;
    /**
     * A plain TextView bound from the id apptextview, despite the field name.
     */
    @NonNull
    public final TextView appTextView;
    @NonNull
    public final ImageView imgView;
    
    private LayoutPullProgressbarBinding(@NonNull final LinearLayout rootView, @NonNull final TextView appTextView, @NonNull final ImageView imgView) {
        this.root = rootView;
        this.appTextView = appTextView;
        this.imgView = imgView;
    }
    
    @NonNull
    public static LayoutPullProgressbarBinding bind(@NonNull final View rootView) {
        // Preset to the first id checked, so a missing text view is reported without any further
        // assignment.
        int id = R.id.apptextview;
        final TextView textView = ViewUtils.findViewByIdRecursive(rootView, R.id.apptextview);
        if (textView != null) {
            id = R.id.imgView;
            final ImageView imageView = ViewUtils.findViewByIdRecursive(rootView, R.id.imgView);
            if (imageView != null) {
                // The top view is cast only after both children were found, so missing children
                // are reported before a ClassCastException could occur.
                return new LayoutPullProgressbarBinding((LinearLayout)rootView, textView, imageView);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static LayoutPullProgressbarBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, if any, supplies layout parameters while attach stays false; when
        // attachToParent is true, addView below needs a non-null parent.
        final View root = inflater.inflate(R.layout.layout_pull_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutPullProgressbarBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent, so the tree stays detached and has no parent-derived layout parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}

/*
 * Binds the custom tab item layout. inflate builds the tree from R.layout.view_custom_tab_layout,
 * and bind finds four required children by id, throwing with the first missing id's resource name.
 * The RelativeLayout root is taken by cast and stored twice, as root and as itemLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class ViewCustomTabLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView indicatorImage;

    /**
     * Typed as AppTextView, so tv_tab_status must be declared with that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppTextView tabStatusText;

    @NonNull
    public final TextView tabTitleText;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView lineText;

    /**
     * Only bind calls this constructor. viewItem receives the root itself, and viewLine must be a
     * TextView in the layout because it is looked up and stored with that type.
     */
    private ViewCustomTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndicator,
                                       @NonNull AppTextView tvTabStatus,
                                       @NonNull TextView tvTabTitle,
                                       @NonNull RelativeLayout viewItem,
                                       @NonNull TextView viewLine) {
        this.root = rootView;
        this.indicatorImage = ivIndicator;
        this.tabStatusText = tvTabStatus;
        this.tabTitleText = tvTabTitle;
        this.itemLayout = viewItem;
        this.lineText = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ViewCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_custom_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomTabLayoutBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress. For example, if iv_indicator exists but tv_tab_status
        // does not, the exception names R.id.tv_tab_status.
        int id = R.id.iv_indicator;
        ImageView ivIndicator = ViewBindings.findChildViewById(rootView, R.id.iv_indicator);
        if (ivIndicator != null) {
            id = R.id.tv_tab_status;
            AppTextView tvTabStatus = ViewBindings.findChildViewById(rootView, R.id.tv_tab_status);
            if (tvTabStatus != null) {
                id = R.id.tv_tab_title;
                TextView tvTabTitle = ViewBindings.findChildViewById(rootView, R.id.tv_tab_title);
                if (tvTabTitle != null) {
                    // itemLayout is not looked up by id: it is this cast of the root, which fails
                    // with ClassCastException if the layout root is not a RelativeLayout.
                    RelativeLayout root = (RelativeLayout) rootView;

                    id = R.id.view_line;
                    TextView viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                    if (viewLine != null) {
                        // Reached only after all four lookups and the root cast have succeeded.
                        return new ViewCustomTabLayoutBinding((RelativeLayout) rootView,
                                ivIndicator,
                                tvTabStatus,
                                tvTabTitle,
                                root,
                                viewLine);
                    }
                }
            }
        }
        // Turns the failing id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

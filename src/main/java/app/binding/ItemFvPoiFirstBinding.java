/*
 * Binds item_fv_poi_first, whose root must be a TintLinearLayout, and exposes the image and text
 * views found by iv_poi_first and tv_poi_first. inflate creates the tree and calls bind. bind
 * throws with the missing view's resource name if either lookup returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class ItemFvPoiFirstBinding implements ViewBinding {
    /**
     * getRoot returns this view, typed as TintLinearLayout because bind casts the view it
     * receives.
     */
    @NonNull
    private final TintLinearLayout rootView;

    @NonNull
    public final ImageView poiFirstIcon;

    @NonNull
    public final TextView poiFirstText;

    private ItemFvPoiFirstBinding(@NonNull TintLinearLayout rootView,
            @NonNull ImageView ivPoiFirst, @NonNull TextView tvPoiFirst) {
        this.rootView = rootView;
        this.poiFirstIcon = ivPoiFirst;
        this.poiFirstText = tvPoiFirst;
    }

    @NonNull
    public static ItemFvPoiFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFvPoiFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since the root is added with
        // addView before bind runs.
        View root = inflater.inflate(R.layout.item_fv_poi_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFvPoiFirstBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_poi_first;
            ImageView ivPoiFirst = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivPoiFirst == null) {
                break missingId;
            }

            // For example, if tv_poi_first is missing, id is set to R.id.tv_poi_first before the
            // failed lookup, so the message names it even though iv_poi_first was found.
            id = R.id.tv_poi_first;
            TextView tvPoiFirst = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvPoiFirst == null) {
                break missingId;
            }

            // The cast runs only after both views were found, so a root of another type fails here
            // with ClassCastException.
            return new ItemFvPoiFirstBinding((TintLinearLayout) rootView, ivPoiFirst, tvPoiFirst);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return rootView;
    }
}

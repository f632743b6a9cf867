/*
 * Wraps the views of layout adapter_open_im_complaint_history in an object with one final field
 * for each of seven named children, plus an RCRelativeLayout root. Both inflate overloads turn the
 * layout into views and pass the root to bind. bind looks up every child and calls the private
 * constructor only when all of them are found; otherwise it throws. Callers can also call bind
 * directly on a tree they inflated themselves. Once built, the object holds fixed references and
 * does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class ComplaintHistoryItemBinding implements ViewBinding {
    @NonNull
    private final RCRelativeLayout root;

    @NonNull
    public final ImageView detailIcon;

    @NonNull
    public final ImageView emailDetailIcon;

    @NonNull
    public final ImageView redDotDetailIcon;

    @NonNull
    public final ConstraintLayout iconsLayout;

    @NonNull
    public final TextView createDataText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView routeText;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so each public field is
     * set once to a found view.
     */
    private ComplaintHistoryItemBinding(@NonNull RCRelativeLayout rootView, @NonNull ImageView ivDetail,
            @NonNull ImageView ivEmailDetail, @NonNull ImageView ivRedDotDetail,
            @NonNull ConstraintLayout llIcons, @NonNull TextView tvCreateData, @NonNull TextView tvDesc,
            @NonNull TextView tvRouteText) {
        this.root = rootView;
        this.detailIcon = ivDetail;
        this.emailDetailIcon = ivEmailDetail;
        this.redDotDetailIcon = ivRedDotDetail;
        this.iconsLayout = llIcons;
        this.createDataText = tvCreateData;
        this.descText = tvDesc;
        this.routeText = tvRouteText;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComplaintHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout params from, so the
        // layout_ attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplaintHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is always
        // done explicitly below. A null parent with attachToParent true therefore fails at addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.adapter_open_im_complaint_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplaintHistoryItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the id of the child
        // that was not found; children are checked in the order written.
        missingId: {
            id = R.id.iv_detail;
            ImageView ivDetail = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivDetail == null) {
                break missingId;
            }

            id = R.id.iv_email_detail;
            ImageView ivEmailDetail = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivEmailDetail == null) {
                break missingId;
            }

            id = R.id.iv_red_dot_detail;
            ImageView ivRedDotDetail = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivRedDotDetail == null) {
                break missingId;
            }

            id = R.id.ll_icons;
            ConstraintLayout llIcons = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llIcons == null) {
                break missingId;
            }

            id = R.id.tv_create_data;
            TextView tvCreateData = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvCreateData == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_route_text;
            TextView tvRouteText = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvRouteText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not an RCRelativeLayout, even when
            // every child was found.
            return new ComplaintHistoryItemBinding((RCRelativeLayout) rootView, ivDetail, ivEmailDetail,
                    ivRedDotDetail, llIcons, tvCreateData, tvDesc, tvRouteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the adapter_open_im_evaluate_reason_list layout, whose RCRelativeLayout root holds a
 * reason text container and its text view. inflate creates the tree, and bind finds the two
 * children by id. If either lookup returns null, bind throws with that id's resource name, so a
 * binding never holds null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class EvaluateReasonItemBinding implements ViewBinding {
    @NonNull
    private final RCRelativeLayout rootView;

    @NonNull
    public final RCRelativeLayout reasonTextLayout;

    @NonNull
    public final TextView reasonText;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private EvaluateReasonItemBinding(@NonNull RCRelativeLayout rootView,
            @NonNull RCRelativeLayout rltReasonText, @NonNull TextView tvReasonText) {
        this.rootView = rootView;
        this.reasonTextLayout = rltReasonText;
        this.reasonText = tvReasonText;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluateReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluateReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned root is the layout's own; with
        // attachToParent true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.adapter_open_im_evaluate_reason_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluateReasonItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // On a break, id is rlt_reason_text or tv_reason_text, whichever lookup failed first.
        missingId: {
            id = R.id.rlt_reason_text;
            RCRelativeLayout rltReasonText = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rltReasonText == null) {
                break missingId;
            }

            id = R.id.tv_reason_text;
            TextView tvReasonText = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvReasonText == null) {
                break missingId;
            }

            // The cast requires the root to be an RCRelativeLayout; otherwise a
            // ClassCastException, not the missing-view exception, is thrown.
            return new EvaluateReasonItemBinding((RCRelativeLayout) rootView, rltReasonText, tvReasonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

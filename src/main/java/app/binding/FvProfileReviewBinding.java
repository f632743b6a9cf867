/*
 * Binds the activity_fv_profile_review layout (a LinearLayout root holding a button, a FrameLayout
 * and a RecyclerView) to final fields. Either inflate overload inflates the layout and calls bind.
 * bind looks up btn_submit, fl_profile_review_reset and rv_profile_review in that order, returns
 * an instance when all three exist, and otherwise throws with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class FvProfileReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppButton btnSubmit;

    @NonNull
    public final FrameLayout flProfileReviewReset;

    @NonNull
    public final RecyclerView rvProfileReview;

    /**
     * Private, so an instance always comes from bind with every view already verified non-null.
     */
    private FvProfileReviewBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnSubmit,
            @NonNull FrameLayout flProfileReviewReset, @NonNull RecyclerView rvProfileReview) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.flProfileReviewReset = flProfileReviewReset;
        this.rvProfileReview = rvProfileReview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FvProfileReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned detached, and callers add it to a view hierarchy
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FvProfileReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the view bound is the layout root; attachment, when
        // requested, follows as a separate addView.
        View root = inflater.inflate(R.layout.activity_fv_profile_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FvProfileReviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.btn_submit;
            AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.fl_profile_review_reset;
            FrameLayout flProfileReviewReset = ViewBindings.findChildViewById(rootView, id);
            if (flProfileReviewReset == null) {
                break missingId;
            }

            id = R.id.rv_profile_review;
            RecyclerView rvProfileReview = ViewBindings.findChildViewById(rootView, id);
            if (rvProfileReview == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after the lookups, so a root of another class
            // fails with ClassCastException only once all three children have been found.
            return new FvProfileReviewBinding((LinearLayout) rootView, btnSubmit,
                    flProfileReviewReset, rvProfileReview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

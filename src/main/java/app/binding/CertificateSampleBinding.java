/*
 * Binds the three child views of the dialog_certificate_sample layout (a button, an image and a
 * text view) to final fields under a TintLinearLayout root. Either inflate overload inflates the
 * layout and calls bind. bind checks btn_commit, iv_sample_icon and tv_title in that order and
 * builds the instance only when all three are found; otherwise it throws naming the first absent
 * id.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class CertificateSampleBinding implements ViewBinding {
    @NonNull
    private final TintLinearLayout rootView;

    @NonNull
    public final AppButton btnCommit;

    @NonNull
    public final ImageView ivSampleIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the sole caller and passes the root cast to TintLinearLayout, so a root of
     * another class fails with ClassCastException in bind.
     */
    private CertificateSampleBinding(@NonNull TintLinearLayout rootView,
            @NonNull AppButton btnCommit, @NonNull ImageView ivSampleIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.ivSampleIcon = ivSampleIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CertificateSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertificateSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // bind receives the layout root, not the parent, even when attachToParent is true. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_certificate_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertificateSampleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.btn_commit;
            AppButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.iv_sample_icon;
            ImageView ivSampleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSampleIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CertificateSampleBinding((TintLinearLayout) rootView, btnCommit, ivSampleIcon,
                    tvTitle);
        }
        // Example: a layout lacking only tv_title passes the first two checks and reports tv_title
        // by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

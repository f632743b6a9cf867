/*
 * Binds the include_btn_help_4icon layout, whose FrameLayout root acts as the help button and
 * contains a BadgeView child. inflate builds the tree and delegates to bind. bind has one id
 * lookup that can fail, for the badge, and one cast that must hold, for the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.badge.BadgeView;
import com.brilaria.trade211.R;

public final class HelpButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BadgeView badgeCustomerService;

    @NonNull
    public final FrameLayout btnHelp;

    private HelpButtonBinding(@NonNull FrameLayout rootView, @NonNull BadgeView badgeCustomerService,
            @NonNull FrameLayout btnHelp) {
        this.rootView = rootView;
        this.badgeCustomerService = badgeCustomerService;
        this.btnHelp = btnHelp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the FrameLayout root comes back; attaching, if requested,
        // happens below.
        View root = inflater.inflate(R.layout.include_btn_help_4icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpButtonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Only badge_customer_service can send control to the throw, so that is the only id the
        // exception can name.
        missingId: {
            id = R.id.badge_customer_service;
            BadgeView badgeCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (badgeCustomerService == null) {
                break missingId;
            }

            // The root view itself is the help button.
            FrameLayout btnHelp = (FrameLayout) rootView;

            return new HelpButtonBinding((FrameLayout) rootView, badgeCustomerService, btnHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds three text views from the foot_cashout layout, which is inflated directly into a parent
 * supplied by the caller instead of getting a root of its own. As a result, the binding's root is
 * that parent, and bind searches the parent for the three ids. It throws a NullPointerException
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

import java.util.Objects;

/**
 * 页脚提现信息
 */
public final class FootCashoutBinding implements ViewBinding {
    /**
     * Plain View, because it is whatever view bind received; after inflate it is the caller's
     * parent container.
     */
    @NonNull private final View root;

    @NonNull
    public final TextView levelDesc;

    @NonNull public final TextView cashoutTimeDesc;

    @NonNull public final TextView cashoutTimeExtra;

    private FootCashoutBinding(@NonNull View rootView, @NonNull TextView tvCashoutLevelDesc,
            @NonNull TextView tvCashouttimeDescribe, @NonNull TextView tvCashouttimeJn) {
        this.root = rootView;
        this.levelDesc = tvCashoutLevelDesc;
        this.cashoutTimeDesc = tvCashouttimeDescribe;
        this.cashoutTimeExtra = tvCashouttimeJn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * No parentless overload exists, because the layout's content must be added into a parent.
     */
    @NonNull
    public static FootCashoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Stops with a NullPointerException whose message is "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent and its return value is
        // ignored; binding parent makes the new children findable.
        inflater.inflate(R.layout.foot_cashout, parent);
        return bind(parent);
    }

    @NonNull
    public static FootCashoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.tv_cashout_level_desc;
            final TextView levelDesc = ViewBindings.findChildViewById(rootView, id);
            if (levelDesc == null) {
                break missingId;
            }

            id = R.id.tv_cashouttime_describe;
            final TextView cashoutTimeDesc = ViewBindings.findChildViewById(rootView, id);
            if (cashoutTimeDesc == null) {
                break missingId;
            }

            id = R.id.tv_cashouttime_jn;
            final TextView cashoutTimeExtra = ViewBindings.findChildViewById(rootView, id);
            if (cashoutTimeExtra == null) {
                break missingId;
            }

            return new FootCashoutBinding(rootView, levelDesc, cashoutTimeDesc, cashoutTimeExtra);
        }
        // The name is resolved only after a break, from the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

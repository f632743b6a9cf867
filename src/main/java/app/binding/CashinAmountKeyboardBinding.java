/*
 * Binds the grid_item_cashin_amount_keyboard_v3 layout, whose root is an RCRelativeLayout, to its
 * two required children: an AppTextView with id btn_keys and a RelativeLayout with id rl_delete.
 * The inflate overloads inflate the layout and delegate to bind. bind checks the two ids in that
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class CashinAmountKeyboardBinding implements ViewBinding {
    @NonNull
    private final RCRelativeLayout rootView;

    @NonNull
    public final AppTextView btnKeys;

    @NonNull
    public final RelativeLayout rlDelete;

    /**
     * The constructor is private, so bind is the only source of instances and both child fields
     * have passed their lookup.
     */
    private CashinAmountKeyboardBinding(@NonNull RCRelativeLayout rootView, @NonNull AppTextView btnKeys,
            @NonNull RelativeLayout rlDelete) {
        this.rootView = rootView;
        this.btnKeys = btnKeys;
        this.rlDelete = rlDelete;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashinAmountKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashinAmountKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout parameters; attaching is done
        // separately so bind receives this layout's root and not the parent.
        View root = inflater.inflate(R.layout.grid_item_cashin_amount_keyboard_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashinAmountKeyboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If btn_keys is missing, the block is left right away and rl_delete is never checked,
            // so the error names btn_keys.
            id = R.id.btn_keys;
            AppTextView btnKeys = ViewBindings.findChildViewById(rootView, id);
            if (btnKeys == null) {
                break missingId;
            }

            id = R.id.rl_delete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            // The root must be an RCRelativeLayout. Any other root type fails this cast after both
            // lookups have succeeded.
            return new CashinAmountKeyboardBinding((RCRelativeLayout) rootView, btnKeys, rlDelete);
        }
        // id still holds the failed lookup's id, and it is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds one SOF list item view to typed references for a delete icon and three text views. bind
 * casts the root to LinearLayout as soon as the delete icon is found, then looks up the
 * description, name and status, and throws naming the first missing ID. The root serves twice, as
 * getRoot and as llSofItemLayout. inflate and inflateWithParent both create the item from
 * R.layout.item_fv_sof_list before handing it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FvSofItemBinding implements ViewBinding {
    /**
     * Same object as llSofItemLayout, because bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 删除图标*
     */
    @NonNull
    public final AppCompatImageView ivSofDelete;
    /**
     * SOF项布局容器*
     */
    @NonNull
    public final LinearLayout llSofItemLayout;
    /**
     * SOF描述*
     */
    @NonNull
    public final AppCompatTextView tvSofDesc;
    /**
     * SOF名称*
     */
    @NonNull
    public final AppCompatTextView tvSofName;
    /**
     * SOF状态*
     */
    @NonNull
    public final AppCompatTextView tvSofStatus;

    /**
     * llSofItemLayout is not a separate child: bind passes the root view here, so both fields
     * refer to one view.
     */
    private FvSofItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivSofDelete, @NonNull LinearLayout llSofItemLayout,
            @NonNull AppCompatTextView tvSofDesc, @NonNull AppCompatTextView tvSofName,
            @NonNull AppCompatTextView tvSofStatus) {
        this.rootView = rootView;
        this.ivSofDelete = ivSofDelete;
        this.llSofItemLayout = llSofItemLayout;
        this.tvSofDesc = tvSofDesc;
        this.tvSofName = tvSofName;
        this.tvSofStatus = tvSofStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FvSofItemBinding bind(@NonNull View view) {
        int id;

        id = R.id.iv_sof_delete;
        AppCompatImageView iv_sof_delete = ViewBindings.findChildViewById(view, R.id.iv_sof_delete);
        if (iv_sof_delete != null) {
            // The cast happens here, after only the first lookup, so a non-LinearLayout root that
            // has a delete icon throws ClassCastException before the description, name and status
            // are checked.
            LinearLayout rootView = (LinearLayout) view;

            // Lookups go delete icon, description, name, status; id names the first one missing.
            id = R.id.tv_sof_desc;
            AppCompatTextView tv_sof_desc = ViewBindings.findChildViewById(view, R.id.tv_sof_desc);
            if (tv_sof_desc != null) {
                id = R.id.tv_sof_name;
                AppCompatTextView tv_sof_name = ViewBindings.findChildViewById(view, R.id.tv_sof_name);
                if (tv_sof_name != null) {
                    id = R.id.tv_sof_status;
                    AppCompatTextView tv_sof_status = ViewBindings.findChildViewById(view, R.id.tv_sof_status);
                    if (tv_sof_status != null) {
                        return new FvSofItemBinding(rootView,
                                iv_sof_delete,
                                rootView,
                                tv_sof_desc,
                                tv_sof_name,
                                tv_sof_status);
                    }
                }
            }
        }
        // Example: icon and description present, name missing; id was last set to
        // R.id.tv_sof_name, so the message ends in id/tv_sof_name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @NonNull
    public static FvSofItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FvSofItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams; attaching is done by hand below, so bind receives
        // the same inflated view in both cases.
        View itemView = inflater.inflate(R.layout.item_fv_sof_list, parent, false);
        // With attachToParent true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }
}

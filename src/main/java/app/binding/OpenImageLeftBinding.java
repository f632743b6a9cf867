/*
 * Binds an item view whose RelativeLayout root holds three images, two LinearLayout containers and
 * two text views. bind looks each one up by ID in field order, casts the root only after all seven
 * are found, and otherwise throws with the resource name of the first missing ID. inflate and
 * inflateWithParent both create R.layout.item_open_image_left and pass it through bind, so a
 * returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenImageLeftBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; unlike the other fields it is not searched
     * for.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by R.id.iv_customer_clab_tip, the first lookup, so its absence is reported ahead of
     * any other.
     */
    @NonNull
    public final ImageView ivCustomerClabTip;
    /**
     * Found by R.id.iv_left_image, checked second.
     */
    @NonNull
    public final ImageView ivLeftImage;
    /**
     * Found by R.id.iv_open_message_head, checked third.
     */
    @NonNull
    public final ImageView ivOpenMessageHead;
    /**
     * 提示信息布局容器*
     */
    @NonNull
    public final LinearLayout llCustomTip;
    /**
     * 提示标题布局容器*
     */
    @NonNull
    public final LinearLayout llCustomTitleTip;
    /**
     * Found by R.id.tv_customer_clab_tip and declared as AppCompatTextView, so the layout element
     * must be that type or a subclass; otherwise the assignment from the generic lookup throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvCustomerClabTip;
    /**
     * 客户名称*
     */
    @NonNull
    public final TextView tvCustomerName;

    /**
     * Private; only bind calls it, after every null check has passed.
     */
    private OpenImageLeftBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCustomerClabTip, @NonNull ImageView ivLeftImage,
            @NonNull ImageView ivOpenMessageHead, @NonNull LinearLayout llCustomTip,
            @NonNull LinearLayout llCustomTitleTip, @NonNull AppCompatTextView tvCustomerClabTip,
            @NonNull TextView tvCustomerName) {
        this.rootView = rootView;
        this.ivCustomerClabTip = ivCustomerClabTip;
        this.ivLeftImage = ivLeftImage;
        this.ivOpenMessageHead = ivOpenMessageHead;
        this.llCustomTip = llCustomTip;
        this.llCustomTitleTip = llCustomTitleTip;
        this.tvCustomerClabTip = tvCustomerClabTip;
        this.tvCustomerName = tvCustomerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenImageLeftBinding bind(@NonNull View view) {
        int id;

        // id is updated before each lookup so the exception names the first missing view, checked
        // in field order.
        id = R.id.iv_customer_clab_tip;
        ImageView iv_customer_clab_tip = ViewBindings.findChildViewById(view, R.id.iv_customer_clab_tip);
        if (iv_customer_clab_tip != null) {
            id = R.id.iv_left_image;
            ImageView iv_left_image = ViewBindings.findChildViewById(view, R.id.iv_left_image);
            if (iv_left_image != null) {
                id = R.id.iv_open_message_head;
                ImageView iv_open_message_head = ViewBindings.findChildViewById(view, R.id.iv_open_message_head);
                if (iv_open_message_head != null) {
                    id = R.id.ll_custom_tip;
                    LinearLayout ll_custom_tip = ViewBindings.findChildViewById(view, R.id.ll_custom_tip);
                    if (ll_custom_tip != null) {
                        id = R.id.ll_custom_title_tip;
                        LinearLayout ll_custom_title_tip = ViewBindings.findChildViewById(view, R.id.ll_custom_title_tip);
                        if (ll_custom_title_tip != null) {
                            id = R.id.tv_customer_clab_tip;
                            AppCompatTextView tv_customer_clab_tip = ViewBindings.findChildViewById(view, R.id.tv_customer_clab_tip);
                            if (tv_customer_clab_tip != null) {
                                id = R.id.tv_customer_name;
                                TextView tv_customer_name = ViewBindings.findChildViewById(view, R.id.tv_customer_name);
                                if (tv_customer_name != null) {
                                    // The RelativeLayout cast comes last, so a wrong root type
                                    // surfaces as ClassCastException only when every child was
                                    // found.
                                    return new OpenImageLeftBinding((RelativeLayout) view,
                                            iv_customer_clab_tip,
                                            iv_left_image,
                                            iv_open_message_head,
                                            ll_custom_tip,
                                            ll_custom_title_tip,
                                            tv_customer_clab_tip,
                                            tv_customer_name);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName itself throws if id has no resource entry.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @NonNull
    public static OpenImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent; the caller must add getRoot() itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OpenImageLeftBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only LayoutParams here; whether to attach is decided just below.
        View itemView = inflater.inflate(R.layout.item_open_image_left, parent, false);
        // A true attachToParent combined with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }
}

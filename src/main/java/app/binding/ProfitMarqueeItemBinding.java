/*
 * Binds the optiontrade_profitmarquee_item layout and exposes an ImageView and four text views
 * named for close time, product, profit and user name. Each inflate overload creates the view tree
 * and passes it to bind. bind resolves all five children before calling the private constructor;
 * any absent child stops the binding with a NullPointerException naming its ID. The root is a
 * LinearLayout, and getRoot returns it as that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ProfitMarqueeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgAvater;

    @NonNull
    public final TextView textClosetime;

    @NonNull
    public final TextView textTradeproduct;

    @NonNull
    public final TextView textTradeprofit;

    @NonNull
    public final TextView textUsername;

    /**
     * Every argument comes from bind after a null check, so all fields are non-null for the life
     * of the instance.
     */
    private ProfitMarqueeItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgAvater, @NonNull TextView textClosetime,
            @NonNull TextView textTradeproduct, @NonNull TextView textTradeprofit,
            @NonNull TextView textUsername) {
        this.root = rootView;
        this.imgAvater = imgAvater;
        this.textClosetime = textClosetime;
        this.textTradeproduct = textTradeproduct;
        this.textTradeprofit = textTradeprofit;
        this.textUsername = textUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfitMarqueeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfitMarqueeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps bind working on the new root. With true, the
        // inflater would return the parent instead, and the children would be searched under the
        // wrong view.
        View root = inflater.inflate(R.layout.optiontrade_profitmarquee_item, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfitMarqueeItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error message names the view that failed.
        int id;
        missingId: {
            id = R.id.img_avater;
            ImageView imgAvater = ViewBindings.findChildViewById(rootView, id);
            if (imgAvater == null) {
                break missingId;
            }

            id = R.id.text_closetime;
            TextView textClosetime = ViewBindings.findChildViewById(rootView, id);
            if (textClosetime == null) {
                break missingId;
            }

            id = R.id.text_tradeproduct;
            TextView textTradeproduct = ViewBindings.findChildViewById(rootView, id);
            if (textTradeproduct == null) {
                break missingId;
            }

            id = R.id.text_tradeprofit;
            TextView textTradeprofit = ViewBindings.findChildViewById(rootView, id);
            if (textTradeprofit == null) {
                break missingId;
            }

            // textUsername is the last required child; the check order decides which missing ID is
            // reported first.
            id = R.id.text_username;
            TextView textUsername = ViewBindings.findChildViewById(rootView, id);
            if (textUsername == null) {
                break missingId;
            }

            // Casting rootView assumes the layout root is a LinearLayout; any other root type
            // throws ClassCastException.
            return new ProfitMarqueeItemBinding((LinearLayout) rootView, imgAvater, textClosetime, textTradeproduct, textTradeprofit, textUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when a break skipped the return above, so id holds the failed ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

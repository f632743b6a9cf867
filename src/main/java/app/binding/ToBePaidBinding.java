/*
 * Binds the frag_to_be_paid layout, whose root is a LinearLayout, to public final fields. These
 * cover a close image, three containers, a list view and nine text views. inflate builds the tree
 * and passes its root to bind. bind resolves 14 child views by id in field order and throws a
 * NullPointerException naming the first id it cannot find. It then casts the root and hands
 * everything to the private constructor. An instance holds only these references and does no work
 * after construction.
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

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

/**
 * 待支付
 */
public final class ToBePaidBinding implements ViewBinding {

    /**
     * Holds the root view that bind casts to LinearLayout; it is returned by getRoot() and has no
     * separate public field.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llDeposit;
    @NonNull
    public final LinearLayout llLeft;
    /**
     * The declared type is RelativeLayout, so the element with id ll_right must be a
     * RelativeLayout or a subclass of it, or bind fails on the cast.
     */
    @NonNull
    public final RelativeLayout llRight;
    /**
     * Typed as ListViewForScrollView, so the element under rv_payment_method must have that class
     * for bind's cast to succeed.
     */
    @NonNull
    public final ListViewForScrollView rvPaymentMethod;
    /**
     * First of nine TextView fields. Since they share one type, swapping two of them in the
     * constructor call would compile and silently bind the wrong views.
     */
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvDepositGiveAmount;
    @NonNull
    public final TextView tvGiveAmount;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order matches field order, and bind must pass its arguments in this order; for the
     * nine TextView parameters, only that order keeps each view in its own field.
     */
    private ToBePaidBinding(@NonNull LinearLayout root,
                            @NonNull ImageView ivClose,
                            @NonNull LinearLayout llDeposit,
                            @NonNull LinearLayout llLeft,
                            @NonNull RelativeLayout llRight,
                            @NonNull ListViewForScrollView rvPaymentMethod,
                            @NonNull TextView tvAmount,
                            @NonNull TextView tvDeposit,
                            @NonNull TextView tvDepositGiveAmount,
                            @NonNull TextView tvGiveAmount,
                            @NonNull TextView tvHour,
                            @NonNull TextView tvMinute,
                            @NonNull TextView tvSecond,
                            @NonNull TextView tvTime,
                            @NonNull TextView tvTitle) {
        // No null checks here; each value is non-null only because bind has already thrown for any
        // missing view.
        this.root = root;
        this.ivClose = ivClose;
        this.llDeposit = llDeposit;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.rvPaymentMethod = rvPaymentMethod;
        this.tvAmount = tvAmount;
        this.tvDeposit = tvDeposit;
        this.tvDepositGiveAmount = tvDepositGiveAmount;
        this.tvGiveAmount = tvGiveAmount;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ToBePaidBinding bind(@NonNull View rootView) {
        // Written only just before a throw, so the message can name the resource that was not
        // found.
        int id;

        // Each block finds the view by id, casts it to the field's type and throws with the full
        // resource name if nothing was found. Lookups stop at the first failure.
        ImageView ivClose = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_close);
        if (ivClose == null) { id = R.id.iv_close; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout llDeposit = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.ll_deposit);
        if (llDeposit == null) { id = R.id.ll_deposit; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout llLeft = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.ll_left);
        if (llLeft == null) { id = R.id.ll_left; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // Found under the id ll_right but cast to RelativeLayout, so the class of that element in
        // the layout, not the id, decides whether this cast succeeds.
        RelativeLayout llRight = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.ll_right);
        if (llRight == null) { id = R.id.ll_right; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // If this list view were missing, the five container and image lookups before it would
        // already have passed, and none of the nine TextView lookups would run.
        ListViewForScrollView rvPaymentMethod = (ListViewForScrollView) ViewUtils.findViewByIdRecursive(rootView, R.id.rv_payment_method);
        if (rvPaymentMethod == null) { id = R.id.rv_payment_method; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The nine TextView lookups follow in field order, so a missing one is reported only after
        // all non-text views have been found.
        TextView tvAmount = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_amount);
        if (tvAmount == null) { id = R.id.tv_amount; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvDeposit = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_deposit);
        if (tvDeposit == null) { id = R.id.tv_deposit; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvDepositGiveAmount = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_deposit_give_amount);
        if (tvDepositGiveAmount == null) { id = R.id.tv_deposit_give_amount; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvGiveAmount = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_give_amount);
        if (tvGiveAmount == null) { id = R.id.tv_give_amount; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // tvHour, tvMinute and tvSecond are three separate views, each checked on its own; a
        // missing tv_minute throws even when tv_hour was found.
        TextView tvHour = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_hour);
        if (tvHour == null) { id = R.id.tv_hour; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvMinute = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_minute);
        if (tvMinute == null) { id = R.id.tv_minute; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvSecond = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_second);
        if (tvSecond == null) { id = R.id.tv_second; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvTime = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_time);
        if (tvTime == null) { id = R.id.tv_time; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // Last child lookup; after it passes, all 14 references are non-null.
        TextView tvTitle = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_title);
        if (tvTitle == null) { id = R.id.tv_title; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The root is cast only after every child is found, so a root that is not a LinearLayout
        // shows up as a ClassCastException only at this point.
        return new ToBePaidBinding((LinearLayout) rootView, ivClose, llDeposit, llLeft, llRight, rvPaymentMethod,
                tvAmount, tvDeposit, tvDepositGiveAmount, tvGiveAmount, tvHour, tvMinute, tvSecond, tvTime, tvTitle);
    }

    @NonNull
    public static ToBePaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it; the next line attaches it on request.
        View view = inflater.inflate(R.layout.frag_to_be_paid, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException before
        // bind runs.
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @NonNull
    public static ToBePaidBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, and the returned view
        // is detached.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the concrete LinearLayout, which narrows ViewBinding's View return type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}

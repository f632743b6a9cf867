/*
 * Holds typed references to the views of the inflated act_cashin_info_write layout. Both inflate
 * overloads end in bind, and callers may also pass an already inflated root to bind directly. bind
 * looks up sixteen child views by id in a fixed order and builds the binding only when every one
 * is present. Otherwise it throws, naming the first id it could not find. All references are final
 * and are set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.trade211.R;

/**
 * 充值信息填写页（act_cashin_info_write）。
 *
 * <p>根节点 {@link #rootLayout} 为 {@link LinearLayout}；表单输入框使用
 * {@link AppCompatAutoCompleteTextView}，外层为 TextInputLayout（{@link #firstNameLayout} 等）。
 * {@link #topLayout} 为 TintLinearLayout；{@link #rechargeMethodText}、{@link #amountText} 显示充值方式与金额；
 * {@link #rebateInstructionsLayout} 为返利说明块，{@link #rebateInstructionsText} 为说明正文，
 * {@link #submitButton} 为 AppButton 提交。</p>
 */
public final class CashInInfoWriteBinding implements ViewBinding {

    /**
     * This is the root that bind received, cast to LinearLayout, and getRoot returns it; it is not
     * found by an id lookup.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound from the btn_submit id.
     */
    @NonNull
    public final AppButton submitButton;

    /**
     * The five input fields come from the et_ ids and the five TextInputLayout fields come from
     * the matching til_ ids. Each is looked up on its own, so no field is derived from another.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView addressInput;

    @NonNull
    public final AppCompatAutoCompleteTextView emailInput;

    @NonNull
    public final AppCompatAutoCompleteTextView firstNameInput;

    @NonNull
    public final AppCompatAutoCompleteTextView lastNameInput;

    @NonNull
    public final AppCompatAutoCompleteTextView middleNameInput;

    /**
     * Bound from ll_rebate_instructions; the text inside it is looked up on its own and stored in
     * rebateInstructionsText.
     */
    @NonNull
    public final LinearLayout rebateInstructionsLayout;

    @NonNull
    public final TintLinearLayout topLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout middleNameLayout;

    /**
     * Bound from tv_amount. The binding only holds the reference and never sets text.
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView rebateInstructionsText;

    @NonNull
    public final TextView rechargeMethodText;

    /**
     * Private, so instances come only from bind, which passes each argument only after finding it
     * in the tree.
     */
    private CashInInfoWriteBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppButton submitButton,
            @NonNull AppCompatAutoCompleteTextView addressInput,
            @NonNull AppCompatAutoCompleteTextView emailInput,
            @NonNull AppCompatAutoCompleteTextView firstNameInput,
            @NonNull AppCompatAutoCompleteTextView lastNameInput,
            @NonNull AppCompatAutoCompleteTextView middleNameInput,
            @NonNull LinearLayout rebateInstructionsLayout,
            @NonNull TintLinearLayout topLayout,
            @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputLayout lastNameLayout,
            @NonNull TextInputLayout middleNameLayout,
            @NonNull TextView amountText,
            @NonNull TextView rebateInstructionsText,
            @NonNull TextView rechargeMethodText
    ) {
        // Plain assignment in parameter order; the constructor does no lookups or checks of its
        // own.
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.addressInput = addressInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.middleNameInput = middleNameInput;
        this.rebateInstructionsLayout = rebateInstructionsLayout;
        this.topLayout = topLayout;
        this.addressLayout = addressLayout;
        this.emailLayout = emailLayout;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.middleNameLayout = middleNameLayout;
        this.amountText = amountText;
        this.rebateInstructionsText = rebateInstructionsText;
        this.rechargeMethodText = rechargeMethodText;
    }

    /**
     * Returns the same LinearLayout on every call: the top of the tree that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the inflater builds no layout params for the root, and the
     * caller must attach the returned root itself.
     */
    @NonNull
    public static CashInInfoWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater, so parent is used only to build layout params for the
     * root. Attaching, if asked, is done afterwards with addView. When attachToParent is true,
     * parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static CashInInfoWriteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.act_cashin_info_write, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps the returned root the same in
            // both cases, since inflating with attach set to true returns the parent instead.
            parent.addView(root);
        }
        // bind runs after addView, so with attachToParent true, a missing id throws while the root
        // is already inside the parent.
        return bind(root);
    }

    @NonNull
    public static CashInInfoWriteBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names exactly the view that was
        // missing.
        int id;
        // Each failed lookup breaks out to the throw below, and the return inside the block is
        // reached only when all sixteen lookups succeed. Lookups stop at the first miss: if both
        // et_email and tv_amount are absent, the error names et_email.
        missingId: {
            id = R.id.btn_submit;
            AppButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.et_address;
            AppCompatAutoCompleteTextView addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }
            id = R.id.et_email;
            AppCompatAutoCompleteTextView emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.et_first_name;
            AppCompatAutoCompleteTextView firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.et_last_name;
            AppCompatAutoCompleteTextView lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.et_middle_name;
            AppCompatAutoCompleteTextView middleNameInput = ViewBindings.findChildViewById(rootView, id);
            if (middleNameInput == null) {
                break missingId;
            }
            id = R.id.ll_rebate_instructions;
            LinearLayout rebateInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rebateInstructionsLayout == null) {
                break missingId;
            }
            id = R.id.ll_top;
            TintLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.til_address;
            TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.til_email;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.til_first_name;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }
            id = R.id.til_last_name;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }
            id = R.id.til_middle_name;
            TextInputLayout middleNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleNameLayout == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.tv_rebate_instructions;
            TextView rebateInstructionsText = ViewBindings.findChildViewById(rootView, id);
            if (rebateInstructionsText == null) {
                break missingId;
            }
            id = R.id.tv_recharge_method;
            TextView rechargeMethodText = ViewBindings.findChildViewById(rootView, id);
            if (rechargeMethodText == null) {
                break missingId;
            }
            // The root is cast only here, after every lookup has succeeded, so a root of another
            // type fails with ClassCastException rather than the NullPointerException below.
            return new CashInInfoWriteBinding(
                    (LinearLayout) rootView,
                    submitButton,
                    addressInput,
                    emailInput,
                    firstNameInput,
                    lastNameInput,
                    middleNameInput,
                    rebateInstructionsLayout,
                    topLayout,
                    addressLayout,
                    emailLayout,
                    firstNameLayout,
                    lastNameLayout,
                    middleNameLayout,
                    amountText,
                    rebateInstructionsText,
                    rechargeMethodText
            );
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, and it throws instead if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the act_cashout_addcard_philippines layout, whose root is a LinearLayout, to public final
 * fields for its button, text inputs, image views and text views. inflate builds the tree with the
 * inflater and calls bind. bind resolves 28 child views by id in field order and throws a
 * NullPointerException naming the first id it cannot find. It then casts the root to LinearLayout
 * and passes all 29 references to the private constructor. After construction an instance holds
 * only these references and does no further work.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

/**
 * 菲律宾添加银行卡
 */
public final class CashoutAddcardPhilippinesBinding implements ViewBinding {

    /**
     * Holds the root view that bind casts to LinearLayout. It is reached only through getRoot(),
     * not through a public field.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as AppButton, so the element with id btn_submit must be that class or a subclass;
     * otherwise bind fails on the cast, not on the null check.
     */
    @NonNull
    public final AppButton btnSubmit;
    /**
     * First of nine AppCompatAutoCompleteTextView fields. Because they share one type, the
     * compiler cannot catch two of them swapped in bind's constructor call; the wrong widget would
     * simply end up in the field.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView etAddress;
    @NonNull
    public final AppCompatAutoCompleteTextView etBankCardNo;
    @NonNull
    public final AppCompatAutoCompleteTextView etBirth;
    @NonNull
    public final AppCompatAutoCompleteTextView etCertificateNo;
    @NonNull
    public final AppCompatAutoCompleteTextView etCertificateType;
    @NonNull
    public final AppCompatAutoCompleteTextView etFirstname;
    @NonNull
    public final AppCompatAutoCompleteTextView etLastname;
    @NonNull
    public final AppCompatAutoCompleteTextView etMidname;
    @NonNull
    public final AppCompatAutoCompleteTextView etPhone;
    /**
     * ivNoPictures and ivUploadSuccess are cast only to ImageView, so any ImageView subclass in
     * the layout satisfies them.
     */
    @NonNull
    public final ImageView ivNoPictures;
    @NonNull
    public final ImageView ivUploadSuccess;
    /**
     * Requires the narrower RoundImageView type. A plain ImageView under riv_img would pass the
     * null check in bind and then throw a ClassCastException.
     */
    @NonNull
    public final RoundImageView rivImg;
    /**
     * Cast to RelativeLayout. Changing the element with id rl_img to another ViewGroup type makes
     * bind fail on this cast.
     */
    @NonNull
    public final RelativeLayout rlImg;
    /**
     * First of nine TextInputLayout fields. Fields, constructor parameters and lookups in bind all
     * follow the same alphabetical order, and keeping that order makes a misplaced argument easier
     * to spot.
     */
    @NonNull
    public final TextInputLayout tilAddress;
    @NonNull
    public final TextInputLayout tilBankCardNo;
    @NonNull
    public final TextInputLayout tilBirth;
    @NonNull
    public final TextInputLayout tilCertificateNo;
    @NonNull
    public final TextInputLayout tilCertificateType;
    @NonNull
    public final TextInputLayout tilFirstname;
    @NonNull
    public final TextInputLayout tilLastname;
    @NonNull
    public final TextInputLayout tilMidname;
    @NonNull
    public final TextInputLayout tilPhone;
    /**
     * Five TextView fields end the list. They also share one type, so the same risk of swapped
     * arguments applies to them.
     */
    @NonNull
    public final TextView tvReupload;
    @NonNull
    public final TextView tvSample;
    @NonNull
    public final TextView tvTelCode;
    @NonNull
    public final TextView tvUploadFromAlbum;
    @NonNull
    public final TextView tvUploadFromTakePhoto;

    /**
     * Parameter order mirrors field order. bind must pass arguments in exactly this order, because
     * groups of 9, 9 and 5 parameters share a type and a swap would still compile.
     */
    private CashoutAddcardPhilippinesBinding(@NonNull LinearLayout root,
                                             @NonNull AppButton btnSubmit,
                                             @NonNull AppCompatAutoCompleteTextView etAddress,
                                             @NonNull AppCompatAutoCompleteTextView etBankCardNo,
                                             @NonNull AppCompatAutoCompleteTextView etBirth,
                                             @NonNull AppCompatAutoCompleteTextView etCertificateNo,
                                             @NonNull AppCompatAutoCompleteTextView etCertificateType,
                                             @NonNull AppCompatAutoCompleteTextView etFirstname,
                                             @NonNull AppCompatAutoCompleteTextView etLastname,
                                             @NonNull AppCompatAutoCompleteTextView etMidname,
                                             @NonNull AppCompatAutoCompleteTextView etPhone,
                                             @NonNull ImageView ivNoPictures,
                                             @NonNull ImageView ivUploadSuccess,
                                             @NonNull RoundImageView rivImg,
                                             @NonNull RelativeLayout rlImg,
                                             @NonNull TextInputLayout tilAddress,
                                             @NonNull TextInputLayout tilBankCardNo,
                                             @NonNull TextInputLayout tilBirth,
                                             @NonNull TextInputLayout tilCertificateNo,
                                             @NonNull TextInputLayout tilCertificateType,
                                             @NonNull TextInputLayout tilFirstname,
                                             @NonNull TextInputLayout tilLastname,
                                             @NonNull TextInputLayout tilMidname,
                                             @NonNull TextInputLayout tilPhone,
                                             @NonNull TextView tvReupload,
                                             @NonNull TextView tvSample,
                                             @NonNull TextView tvTelCode,
                                             @NonNull TextView tvUploadFromAlbum,
                                             @NonNull TextView tvUploadFromTakePhoto) {
        // Plain assignments with no null checks; each value is non-null only because bind has
        // already thrown for any missing view.
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etAddress = etAddress;
        this.etBankCardNo = etBankCardNo;
        this.etBirth = etBirth;
        this.etCertificateNo = etCertificateNo;
        this.etCertificateType = etCertificateType;
        this.etFirstname = etFirstname;
        this.etLastname = etLastname;
        this.etMidname = etMidname;
        this.etPhone = etPhone;
        this.ivNoPictures = ivNoPictures;
        this.ivUploadSuccess = ivUploadSuccess;
        this.rivImg = rivImg;
        this.rlImg = rlImg;
        this.tilAddress = tilAddress;
        this.tilBankCardNo = tilBankCardNo;
        this.tilBirth = tilBirth;
        this.tilCertificateNo = tilCertificateNo;
        this.tilCertificateType = tilCertificateType;
        this.tilFirstname = tilFirstname;
        this.tilLastname = tilLastname;
        this.tilMidname = tilMidname;
        this.tilPhone = tilPhone;
        this.tvReupload = tvReupload;
        this.tvSample = tvSample;
        this.tvTelCode = tvTelCode;
        this.tvUploadFromAlbum = tvUploadFromAlbum;
        this.tvUploadFromTakePhoto = tvUploadFromTakePhoto;
    }

    @NonNull
    public static CashoutAddcardPhilippinesBinding bind(@NonNull View rootView) {
        // Assigned only on a failure path, where it selects the resource whose name goes into the
        // exception message.
        int id;
        // Each block follows the same pattern: find the view by id under rootView, cast it to the
        // field's type, and throw a NullPointerException with the resource name if nothing was
        // found.
        AppButton btnSubmit = (AppButton) ViewUtils.findViewByIdRecursive(rootView, R.id.btn_submit);
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the layout id rather than a bare number.
        if (btnSubmit == null) { id = R.id.btn_submit; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etAddress = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_address);
        if (etAddress == null) { id = R.id.et_address; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etBankCardNo = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_bank_card_no);
        if (etBankCardNo == null) { id = R.id.et_bank_card_no; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // Example: if et_birth were absent, btn_submit, et_address and et_bank_card_no would
        // already have resolved, this block would throw for et_birth, and none of the 24 later
        // lookups would run.
        AppCompatAutoCompleteTextView etBirth = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_birth);
        if (etBirth == null) { id = R.id.et_birth; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etCertificateNo = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_certificate_no);
        if (etCertificateNo == null) { id = R.id.et_certificate_no; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etCertificateType = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_certificate_type);
        if (etCertificateType == null) { id = R.id.et_certificate_type; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etFirstname = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_firstname);
        if (etFirstname == null) { id = R.id.et_firstname; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etLastname = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_lastname);
        if (etLastname == null) { id = R.id.et_lastname; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etMidname = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_midname);
        if (etMidname == null) { id = R.id.et_midname; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AppCompatAutoCompleteTextView etPhone = (AppCompatAutoCompleteTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.et_phone);
        if (etPhone == null) { id = R.id.et_phone; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // From here the lookups switch from text inputs to image views. The pattern is the same,
        // so a failure still names the exact id.
        ImageView ivNoPictures = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_no_pictures);
        if (ivNoPictures == null) { id = R.id.iv_no_pictures; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView ivUploadSuccess = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_upload_success);
        if (ivUploadSuccess == null) { id = R.id.iv_upload_success; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The cast is to RoundImageView, matching the field, so the element under riv_img must
        // have that class.
        RoundImageView rivImg = (RoundImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.riv_img);
        if (rivImg == null) { id = R.id.riv_img; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RelativeLayout rlImg = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.rl_img);
        if (rlImg == null) { id = R.id.rl_img; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The nine TextInputLayout lookups run in the same order as their fields.
        TextInputLayout tilAddress = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_address);
        if (tilAddress == null) { id = R.id.til_address; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilBankCardNo = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_bank_card_no);
        if (tilBankCardNo == null) { id = R.id.til_bank_card_no; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilBirth = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_birth);
        if (tilBirth == null) { id = R.id.til_birth; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilCertificateNo = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_certificate_no);
        if (tilCertificateNo == null) { id = R.id.til_certificate_no; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilCertificateType = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_certificate_type);
        if (tilCertificateType == null) { id = R.id.til_certificate_type; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilFirstname = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_firstname);
        if (tilFirstname == null) { id = R.id.til_firstname; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilLastname = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_lastname);
        if (tilLastname == null) { id = R.id.til_lastname; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilMidname = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_midname);
        if (tilMidname == null) { id = R.id.til_midname; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout tilPhone = (TextInputLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.til_phone);
        if (tilPhone == null) { id = R.id.til_phone; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The five TextView lookups come last, so a missing tv_ view is reported only after every
        // other child view has been found.
        TextView tvReupload = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_reupload);
        if (tvReupload == null) { id = R.id.tv_reupload; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvSample = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_sample);
        if (tvSample == null) { id = R.id.tv_sample; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvTelCode = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_tel_code);
        if (tvTelCode == null) { id = R.id.tv_tel_code; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvUploadFromAlbum = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_upload_from_album);
        if (tvUploadFromAlbum == null) { id = R.id.tv_upload_from_album; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // Last child lookup; once it passes, all 28 references are known to be non-null.
        TextView tvUploadFromTakePhoto = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_upload_from_take_photo);
        if (tvUploadFromTakePhoto == null) { id = R.id.tv_upload_from_take_photo; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The root is cast only here, after all lookups, so a root that is not a LinearLayout
        // shows up as a ClassCastException only when every child was found.
        return new CashoutAddcardPhilippinesBinding((LinearLayout) rootView, btnSubmit, etAddress, etBankCardNo,
                etBirth, etCertificateNo, etCertificateType, etFirstname, etLastname, etMidname, etPhone,
                ivNoPictures, ivUploadSuccess, rivImg, rlImg, tilAddress, tilBankCardNo, tilBirth, tilCertificateNo,
                tilCertificateType, tilFirstname, tilLastname, tilMidname, tilPhone, tvReupload, tvSample, tvTelCode,
                tvUploadFromAlbum, tvUploadFromTakePhoto);
    }

    @NonNull
    public static CashoutAddcardPhilippinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it; the next line attaches it only on request.
        View view = inflater.inflate(R.layout.act_cashout_addcard_philippines, parent, false);
        // Calling this with attachToParent true and a null parent throws a NullPointerException at
        // addView before bind runs.
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @NonNull
    public static CashoutAddcardPhilippinesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not turned into layout params, and
        // the returned binding's root is detached.
        return inflate(inflater, null, false);
    }

    /**
     * Returns LinearLayout, which is narrower than the View return type declared by ViewBinding,
     * so callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}

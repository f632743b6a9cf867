/*
 * Wraps the fragment_about_you layout so callers get typed, non-null references to its views
 * instead of looking each one up by id. The inflate overloads inflate that layout, optionally
 * attach it to a parent, and pass the root to bind. bind finds every child by id in a fixed order,
 * then either builds an instance holding all of them or throws an exception that names the first
 * id it could not find. The constructor is private, so bind is the only place an instance is
 * created, and every field is final, so the references cannot change for the life of the object.
 * Nothing is cached or shared between instances, so each call to bind searches the view tree
 * again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.MyTextInputLayout;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding so code written against any binding can reach the root through getRoot.
 * The root is typed as LinearLayout because bind casts the view it is given to that class.
 */
public final class AboutYouBinding implements ViewBinding {
    /**
     * The view handed to bind, not a child found by id. It is private and reachable only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The error text views come from ids with the error_ prefix, and most share a suffix with an
     * et and a til field. This class only holds them: it sets no text or visibility and links none
     * of them to their input fields, so all of that is left to the caller.
     */
    @NonNull
    public final AppCompatTextView errorAddress;

    @NonNull
    public final AppCompatTextView errorAnnualIncome;

    @NonNull
    public final AppCompatTextView errorBirthday;

    @NonNull
    public final AppCompatTextView errorCitizen;

    @NonNull
    public final AppCompatTextView errorCity;

    @NonNull
    public final AppCompatTextView errorCountry;

    @NonNull
    public final AppCompatTextView errorEmploymentStatus;

    @NonNull
    public final AppCompatTextView errorFirstName;

    @NonNull
    public final AppCompatTextView errorIdNumber;

    @NonNull
    public final AppCompatTextView errorIsPolitically;

    @NonNull
    public final AppCompatTextView errorIsUsa;

    @NonNull
    public final AppCompatTextView errorLastName;

    @NonNull
    public final AppCompatTextView errorMiddleName;

    @NonNull
    public final AppCompatTextView errorNationality;

    @NonNull
    public final AppCompatTextView errorPostal;

    @NonNull
    public final AppCompatTextView errorSex;

    @NonNull
    public final AppCompatTextView errorWorkType;

    /**
     * Most input fields are declared as AppCompatAutoCompleteTextView, including plain ones such
     * as etFirstName. Changing a widget's class in the layout means changing the declared type
     * both here and at its lookup in bind. Otherwise the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView etAddress;

    @NonNull
    public final AppCompatAutoCompleteTextView etAnnualIncome;

    @NonNull
    public final AppCompatAutoCompleteTextView etBirthday;

    /**
     * Declared as DeleteIconEditText rather than the auto-complete type its neighbours use, so the
     * view with id et_citizen must be that class or a subclass.
     */
    @NonNull
    public final DeleteIconEditText etCitizen;

    @NonNull
    public final AppCompatAutoCompleteTextView etCity;

    @NonNull
    public final AppCompatAutoCompleteTextView etCountry;

    @NonNull
    public final AppCompatAutoCompleteTextView etEmploymentStatus;

    @NonNull
    public final AppCompatAutoCompleteTextView etFirstName;

    @NonNull
    public final AppCompatAutoCompleteTextView etIdNumber;

    @NonNull
    public final AppCompatAutoCompleteTextView etIsPolitically;

    @NonNull
    public final AppCompatAutoCompleteTextView etIsUsa;

    @NonNull
    public final AppCompatAutoCompleteTextView etLastName;

    @NonNull
    public final AppCompatAutoCompleteTextView etMiddleName;

    @NonNull
    public final AppCompatAutoCompleteTextView etNationality;

    /**
     * Like etCitizen, this field uses DeleteIconEditText, so et_politically_text must be a view of
     * that class for bind to succeed.
     */
    @NonNull
    public final DeleteIconEditText etPoliticallyText;

    @NonNull
    public final AppCompatAutoCompleteTextView etPostal;

    @NonNull
    public final AppCompatAutoCompleteTextView etSex;

    @NonNull
    public final AppCompatAutoCompleteTextView etWorkType;

    /**
     * Declared as TextView. The lookup in bind assigns to this type, so any TextView subclass
     * placed at iv_is_politically_ins satisfies it.
     */
    @NonNull
    public final TextView ivIsPoliticallyIns;

    /**
     * Same typing rule as ivIsPoliticallyIns, applied to the view with id iv_is_usa_ins.
     */
    @NonNull
    public final TextView ivIsUsaIns;

    /**
     * Containers that are declared only as LinearLayout, so callers can toggle or scan them as
     * groups but get no field-specific API from them.
     */
    @NonNull
    public final LinearLayout llCitizen;

    @NonNull
    public final LinearLayout llPolitically;

    /**
     * The three step containers are separate lookups with no ordering or link enforced here. Which
     * one is shown at a time is decided by the caller.
     */
    @NonNull
    public final LinearLayout llStepOne;

    @NonNull
    public final LinearLayout llStepThree;

    @NonNull
    public final LinearLayout llStepTwo;

    /**
     * The scroll container inside the root. The root itself is the LinearLayout returned by
     * getRoot, not this view.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputLayout tilAddress;

    @NonNull
    public final TextInputLayout tilAnnualIncome;

    @NonNull
    public final TextInputLayout tilBirthday;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final TextInputLayout tilCountry;

    @NonNull
    public final TextInputLayout tilEmploymentStatus;

    @NonNull
    public final TextInputLayout tilFirstName;

    /**
     * The only text input layout declared with the custom MyTextInputLayout type. The view with id
     * til_id_number must be that class, or bind throws a ClassCastException.
     */
    @NonNull
    public final MyTextInputLayout tilIdNumber;

    /**
     * Declared as LinearLayout even though the other til fields are TextInputLayout, so no
     * TextInputLayout methods are available on this field or on tilIsUsa.
     */
    @NonNull
    public final LinearLayout tilIsPolitically;

    @NonNull
    public final LinearLayout tilIsUsa;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilMiddleName;

    @NonNull
    public final TextInputLayout tilNationality;

    @NonNull
    public final TextInputLayout tilPostal;

    @NonNull
    public final TextInputLayout tilSex;

    @NonNull
    public final TextInputLayout tilWorkType;

    /**
     * Plain View references, so any view class at these ids satisfies the lookup.
     */
    @NonNull
    public final View viewCitizenLine;

    @NonNull
    public final View viewPoliticallyTextLine;

    private AboutYouBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView errorAddress, @NonNull AppCompatTextView errorAnnualIncome,
            @NonNull AppCompatTextView errorBirthday, @NonNull AppCompatTextView errorCitizen,
            @NonNull AppCompatTextView errorCity, @NonNull AppCompatTextView errorCountry,
            @NonNull AppCompatTextView errorEmploymentStatus, @NonNull AppCompatTextView errorFirstName,
            @NonNull AppCompatTextView errorIdNumber, @NonNull AppCompatTextView errorIsPolitically,
            @NonNull AppCompatTextView errorIsUsa, @NonNull AppCompatTextView errorLastName,
            @NonNull AppCompatTextView errorMiddleName, @NonNull AppCompatTextView errorNationality,
            @NonNull AppCompatTextView errorPostal, @NonNull AppCompatTextView errorSex,
            @NonNull AppCompatTextView errorWorkType, @NonNull AppCompatAutoCompleteTextView etAddress,
            @NonNull AppCompatAutoCompleteTextView etAnnualIncome,
            @NonNull AppCompatAutoCompleteTextView etBirthday, @NonNull DeleteIconEditText etCitizen,
            @NonNull AppCompatAutoCompleteTextView etCity,
            @NonNull AppCompatAutoCompleteTextView etCountry,
            @NonNull AppCompatAutoCompleteTextView etEmploymentStatus,
            @NonNull AppCompatAutoCompleteTextView etFirstName,
            @NonNull AppCompatAutoCompleteTextView etIdNumber,
            @NonNull AppCompatAutoCompleteTextView etIsPolitically,
            @NonNull AppCompatAutoCompleteTextView etIsUsa,
            @NonNull AppCompatAutoCompleteTextView etLastName,
            @NonNull AppCompatAutoCompleteTextView etMiddleName,
            @NonNull AppCompatAutoCompleteTextView etNationality,
            @NonNull DeleteIconEditText etPoliticallyText,
            @NonNull AppCompatAutoCompleteTextView etPostal, @NonNull AppCompatAutoCompleteTextView etSex,
            @NonNull AppCompatAutoCompleteTextView etWorkType, @NonNull TextView ivIsPoliticallyIns,
            @NonNull TextView ivIsUsaIns, @NonNull LinearLayout llCitizen,
            @NonNull LinearLayout llPolitically, @NonNull LinearLayout llStepOne,
            @NonNull LinearLayout llStepThree, @NonNull LinearLayout llStepTwo,
            @NonNull ScrollView scrollView, @NonNull TextInputLayout tilAddress,
            @NonNull TextInputLayout tilAnnualIncome, @NonNull TextInputLayout tilBirthday,
            @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCountry,
            @NonNull TextInputLayout tilEmploymentStatus, @NonNull TextInputLayout tilFirstName,
            @NonNull MyTextInputLayout tilIdNumber, @NonNull LinearLayout tilIsPolitically,
            @NonNull LinearLayout tilIsUsa, @NonNull TextInputLayout tilLastName,
            @NonNull TextInputLayout tilMiddleName, @NonNull TextInputLayout tilNationality,
            @NonNull TextInputLayout tilPostal, @NonNull TextInputLayout tilSex,
            @NonNull TextInputLayout tilWorkType, @NonNull View viewCitizenLine,
            @NonNull View viewPoliticallyTextLine) {
        this.rootView = rootView;
        this.errorAddress = errorAddress;
        this.errorAnnualIncome = errorAnnualIncome;
        this.errorBirthday = errorBirthday;
        this.errorCitizen = errorCitizen;
        this.errorCity = errorCity;
        this.errorCountry = errorCountry;
        this.errorEmploymentStatus = errorEmploymentStatus;
        this.errorFirstName = errorFirstName;
        this.errorIdNumber = errorIdNumber;
        this.errorIsPolitically = errorIsPolitically;
        this.errorIsUsa = errorIsUsa;
        this.errorLastName = errorLastName;
        this.errorMiddleName = errorMiddleName;
        this.errorNationality = errorNationality;
        this.errorPostal = errorPostal;
        this.errorSex = errorSex;
        this.errorWorkType = errorWorkType;
        this.etAddress = etAddress;
        this.etAnnualIncome = etAnnualIncome;
        this.etBirthday = etBirthday;
        this.etCitizen = etCitizen;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etEmploymentStatus = etEmploymentStatus;
        this.etFirstName = etFirstName;
        this.etIdNumber = etIdNumber;
        this.etIsPolitically = etIsPolitically;
        this.etIsUsa = etIsUsa;
        this.etLastName = etLastName;
        this.etMiddleName = etMiddleName;
        this.etNationality = etNationality;
        this.etPoliticallyText = etPoliticallyText;
        this.etPostal = etPostal;
        this.etSex = etSex;
        this.etWorkType = etWorkType;
        this.ivIsPoliticallyIns = ivIsPoliticallyIns;
        this.ivIsUsaIns = ivIsUsaIns;
        this.llCitizen = llCitizen;
        this.llPolitically = llPolitically;
        this.llStepOne = llStepOne;
        this.llStepThree = llStepThree;
        this.llStepTwo = llStepTwo;
        this.scrollView = scrollView;
        this.tilAddress = tilAddress;
        this.tilAnnualIncome = tilAnnualIncome;
        this.tilBirthday = tilBirthday;
        this.tilCity = tilCity;
        this.tilCountry = tilCountry;
        this.tilEmploymentStatus = tilEmploymentStatus;
        this.tilFirstName = tilFirstName;
        this.tilIdNumber = tilIdNumber;
        this.tilIsPolitically = tilIsPolitically;
        this.tilIsUsa = tilIsUsa;
        this.tilLastName = tilLastName;
        this.tilMiddleName = tilMiddleName;
        this.tilNationality = tilNationality;
        this.tilPostal = tilPostal;
        this.tilSex = tilSex;
        this.tilWorkType = tilWorkType;
        this.viewCitizenLine = viewCitizenLine;
        this.viewPoliticallyTextLine = viewPoliticallyTextLine;
    }

    /**
     * Returns the view bind was given, narrowed to LinearLayout. The cast in bind has already
     * checked that type, so no further check is needed here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
     * LayoutParams from, so the layout root's layout_ attributes take effect only when the caller
     * adds the root to a container.
     */
    @NonNull
    public static AboutYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because when it is true addView is
     * called on parent without a null check.
     */
    @NonNull
    public static AboutYouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
        // the parent's type without adding the view. Attaching is done separately below. This way
        // the value kept is the layout's own root, not the parent, which is what
        // LayoutInflater.inflate returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_about_you, parent, false);
        // Adds the inflated root as the parent's last child, using the LayoutParams the inflater
        // built from parent above.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run whether or not the root was attached. If bind throws, a root added just
        // above stays in parent.
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree, not only one produced by inflate here. The root must be a
     * LinearLayout that contains every id listed below, or this method throws.
     */
    @NonNull
    public static AboutYouBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; reported if that view is missing.
        int id;
        // The labeled block gives every failed lookup a single exit. break skips the return at the
        // end and falls through to the throw, with id still holding the id that failed. Lookups
        // run in the order written, so when several views are missing only the first is reported.
        // For example, if error_address is found but error_annual_income is not, the break comes
        // right after id was set to R.id.error_annual_income, and the message names that id.
        missingId: {
            id = R.id.error_address;
            // findChildViewById searches the root's descendants and returns null when no view
            // matches the id. Its generic return type lets the result be assigned straight to the
            // field's type. A view of the wrong class therefore fails here with a
            // ClassCastException rather than with the missing-view message.
            AppCompatTextView errorAddress = ViewBindings.findChildViewById(rootView, id);
            if (errorAddress == null) {
                // Leaving the block at this point skips every lookup below. Views further down are
                // never searched once one view is missing.
                break missingId;
            }

            id = R.id.error_annual_income;
            AppCompatTextView errorAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (errorAnnualIncome == null) {
                break missingId;
            }

            id = R.id.error_birthday;
            AppCompatTextView errorBirthday = ViewBindings.findChildViewById(rootView, id);
            if (errorBirthday == null) {
                break missingId;
            }

            id = R.id.error_citizen;
            AppCompatTextView errorCitizen = ViewBindings.findChildViewById(rootView, id);
            if (errorCitizen == null) {
                break missingId;
            }

            id = R.id.error_city;
            AppCompatTextView errorCity = ViewBindings.findChildViewById(rootView, id);
            if (errorCity == null) {
                break missingId;
            }

            id = R.id.error_country;
            AppCompatTextView errorCountry = ViewBindings.findChildViewById(rootView, id);
            if (errorCountry == null) {
                break missingId;
            }

            id = R.id.error_employment_status;
            AppCompatTextView errorEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (errorEmploymentStatus == null) {
                break missingId;
            }

            id = R.id.error_first_name;
            AppCompatTextView errorFirstName = ViewBindings.findChildViewById(rootView, id);
            if (errorFirstName == null) {
                break missingId;
            }

            id = R.id.error_id_number;
            AppCompatTextView errorIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (errorIdNumber == null) {
                break missingId;
            }

            id = R.id.error_is_politically;
            AppCompatTextView errorIsPolitically = ViewBindings.findChildViewById(rootView, id);
            if (errorIsPolitically == null) {
                break missingId;
            }

            id = R.id.error_is_usa;
            AppCompatTextView errorIsUsa = ViewBindings.findChildViewById(rootView, id);
            if (errorIsUsa == null) {
                break missingId;
            }

            id = R.id.error_last_name;
            AppCompatTextView errorLastName = ViewBindings.findChildViewById(rootView, id);
            if (errorLastName == null) {
                break missingId;
            }

            id = R.id.error_middle_name;
            AppCompatTextView errorMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (errorMiddleName == null) {
                break missingId;
            }

            id = R.id.error_nationality;
            AppCompatTextView errorNationality = ViewBindings.findChildViewById(rootView, id);
            if (errorNationality == null) {
                break missingId;
            }

            id = R.id.error_postal;
            AppCompatTextView errorPostal = ViewBindings.findChildViewById(rootView, id);
            if (errorPostal == null) {
                break missingId;
            }

            id = R.id.error_sex;
            AppCompatTextView errorSex = ViewBindings.findChildViewById(rootView, id);
            if (errorSex == null) {
                break missingId;
            }

            id = R.id.error_work_type;
            AppCompatTextView errorWorkType = ViewBindings.findChildViewById(rootView, id);
            if (errorWorkType == null) {
                break missingId;
            }

            // The input field lookups start here. Each local has the same name as the field it
            // will fill, which keeps the long positional constructor call at the end checkable by
            // eye.
            id = R.id.et_address;
            AppCompatAutoCompleteTextView etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_annual_income;
            AppCompatAutoCompleteTextView etAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (etAnnualIncome == null) {
                break missingId;
            }

            id = R.id.et_birthday;
            AppCompatAutoCompleteTextView etBirthday = ViewBindings.findChildViewById(rootView, id);
            if (etBirthday == null) {
                break missingId;
            }

            id = R.id.et_citizen;
            // The declared local type sets the implicit cast, so this line is where a layout that
            // uses a different class for et_citizen fails.
            DeleteIconEditText etCitizen = ViewBindings.findChildViewById(rootView, id);
            if (etCitizen == null) {
                break missingId;
            }

            id = R.id.et_city;
            AppCompatAutoCompleteTextView etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_country;
            AppCompatAutoCompleteTextView etCountry = ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.et_employment_status;
            AppCompatAutoCompleteTextView etEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (etEmploymentStatus == null) {
                break missingId;
            }

            id = R.id.et_first_name;
            AppCompatAutoCompleteTextView etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.et_id_number;
            AppCompatAutoCompleteTextView etIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdNumber == null) {
                break missingId;
            }

            id = R.id.et_is_politically;
            AppCompatAutoCompleteTextView etIsPolitically = ViewBindings.findChildViewById(rootView, id);
            if (etIsPolitically == null) {
                break missingId;
            }

            id = R.id.et_is_usa;
            AppCompatAutoCompleteTextView etIsUsa = ViewBindings.findChildViewById(rootView, id);
            if (etIsUsa == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            AppCompatAutoCompleteTextView etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_middle_name;
            AppCompatAutoCompleteTextView etMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (etMiddleName == null) {
                break missingId;
            }

            id = R.id.et_nationality;
            AppCompatAutoCompleteTextView etNationality = ViewBindings.findChildViewById(rootView, id);
            if (etNationality == null) {
                break missingId;
            }

            id = R.id.et_politically_text;
            // Second DeleteIconEditText lookup. Like et_citizen, it fails here with a
            // ClassCastException, not the missing-view message, if the class does not match.
            DeleteIconEditText etPoliticallyText = ViewBindings.findChildViewById(rootView, id);
            if (etPoliticallyText == null) {
                break missingId;
            }

            id = R.id.et_postal;
            AppCompatAutoCompleteTextView etPostal = ViewBindings.findChildViewById(rootView, id);
            if (etPostal == null) {
                break missingId;
            }

            id = R.id.et_sex;
            AppCompatAutoCompleteTextView etSex = ViewBindings.findChildViewById(rootView, id);
            if (etSex == null) {
                break missingId;
            }

            id = R.id.et_work_type;
            AppCompatAutoCompleteTextView etWorkType = ViewBindings.findChildViewById(rootView, id);
            if (etWorkType == null) {
                break missingId;
            }

            id = R.id.iv_is_politically_ins;
            // Assigned to TextView, so any TextView subclass placed at this id in the layout
            // passes.
            TextView ivIsPoliticallyIns = ViewBindings.findChildViewById(rootView, id);
            if (ivIsPoliticallyIns == null) {
                break missingId;
            }

            id = R.id.iv_is_usa_ins;
            TextView ivIsUsaIns = ViewBindings.findChildViewById(rootView, id);
            if (ivIsUsaIns == null) {
                break missingId;
            }

            id = R.id.ll_citizen;
            // Container lookups use the same null-then-break pattern. A layout that drops one of
            // these groups fails binding just like a missing input.
            LinearLayout llCitizen = ViewBindings.findChildViewById(rootView, id);
            if (llCitizen == null) {
                break missingId;
            }

            id = R.id.ll_politically;
            LinearLayout llPolitically = ViewBindings.findChildViewById(rootView, id);
            if (llPolitically == null) {
                break missingId;
            }

            id = R.id.ll_step_one;
            LinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
            if (llStepOne == null) {
                break missingId;
            }

            id = R.id.ll_step_three;
            LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
            if (llStepThree == null) {
                break missingId;
            }

            id = R.id.ll_step_two;
            LinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (llStepTwo == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // Found among the root's descendants, so the scroll view must sit inside the
            // LinearLayout root rather than be the root itself.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.til_address;
            // The til lookups follow. Their order only decides which missing id is reported first
            // and has no effect on the built object.
            TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
            if (tilAddress == null) {
                break missingId;
            }

            id = R.id.til_annual_income;
            TextInputLayout tilAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (tilAnnualIncome == null) {
                break missingId;
            }

            id = R.id.til_birthday;
            TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tilBirthday == null) {
                break missingId;
            }

            id = R.id.til_city;
            TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
            if (tilCity == null) {
                break missingId;
            }

            id = R.id.til_country;
            TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
            if (tilCountry == null) {
                break missingId;
            }

            id = R.id.til_employment_status;
            TextInputLayout tilEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tilEmploymentStatus == null) {
                break missingId;
            }

            id = R.id.til_first_name;
            TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilFirstName == null) {
                break missingId;
            }

            id = R.id.til_id_number;
            // The cast here requires MyTextInputLayout. A standard TextInputLayout at
            // til_id_number would throw a ClassCastException instead of being accepted.
            MyTextInputLayout tilIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilIdNumber == null) {
                break missingId;
            }

            id = R.id.til_is_politically;
            // Assigned to LinearLayout, unlike its til neighbours. The layout may use any
            // LinearLayout subclass for til_is_politically and til_is_usa.
            LinearLayout tilIsPolitically = ViewBindings.findChildViewById(rootView, id);
            if (tilIsPolitically == null) {
                break missingId;
            }

            id = R.id.til_is_usa;
            LinearLayout tilIsUsa = ViewBindings.findChildViewById(rootView, id);
            if (tilIsUsa == null) {
                break missingId;
            }

            id = R.id.til_last_name;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }

            id = R.id.til_middle_name;
            TextInputLayout tilMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (tilMiddleName == null) {
                break missingId;
            }

            id = R.id.til_nationality;
            TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
            if (tilNationality == null) {
                break missingId;
            }

            id = R.id.til_postal;
            TextInputLayout tilPostal = ViewBindings.findChildViewById(rootView, id);
            if (tilPostal == null) {
                break missingId;
            }

            id = R.id.til_sex;
            TextInputLayout tilSex = ViewBindings.findChildViewById(rootView, id);
            if (tilSex == null) {
                break missingId;
            }

            id = R.id.til_work_type;
            TextInputLayout tilWorkType = ViewBindings.findChildViewById(rootView, id);
            if (tilWorkType == null) {
                break missingId;
            }

            id = R.id.view_citizen_line;
            // The last two lookups are typed only as View, so they can fail only when the id is
            // absent.
            View viewCitizenLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCitizenLine == null) {
                break missingId;
            }

            id = R.id.view_politically_text_line;
            View viewPoliticallyTextLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPoliticallyTextLine == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast makes bind require a LinearLayout
            // root and throws a ClassCastException otherwise. Arguments are positional and many
            // share a type, so swapping two neighbours of the same type, such as errorCity and
            // errorCountry, would still compile and store each view in the other's field.
            return new AboutYouBinding((LinearLayout) rootView, errorAddress, errorAnnualIncome,
                    errorBirthday, errorCitizen, errorCity, errorCountry, errorEmploymentStatus,
                    errorFirstName, errorIdNumber, errorIsPolitically, errorIsUsa, errorLastName,
                    errorMiddleName, errorNationality, errorPostal, errorSex, errorWorkType,
                    etAddress, etAnnualIncome, etBirthday, etCitizen,
                    etCity, etCountry, etEmploymentStatus, etFirstName,
                    etIdNumber, etIsPolitically, etIsUsa, etLastName,
                    etMiddleName, etNationality, etPoliticallyText, etPostal,
                    etSex, etWorkType, ivIsPoliticallyIns, ivIsUsaIns,
                    llCitizen, llPolitically, llStepOne, llStepThree,
                    llStepTwo, scrollView, tilAddress, tilAnnualIncome,
                    tilBirthday, tilCity, tilCountry, tilEmploymentStatus,
                    tilFirstName, tilIdNumber, tilIsPolitically, tilIsUsa,
                    tilLastName, tilMiddleName, tilNationality, tilPostal,
                    tilSex, tilWorkType, viewCitizenLine, viewPoliticallyTextLine);
        }
        // Runs only after a break. getResourceName converts the int id left in id into its full
        // package:type/entry resource name, so the message shows a readable id instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null to keep the @NonNull contract. A caller that wants to
        // recover from a layout lacking one of these views has to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

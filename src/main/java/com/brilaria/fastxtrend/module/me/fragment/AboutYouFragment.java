/*
 * Builds one page of a three-page form, the page chosen by step. bindViews wires every input,
 * fills all of them from the host activity's shared formInfo and shows only that step's section.
 * Pickers put display text in an input and an id in a code field, then refresh the host's Continue
 * button and progress bar. Text watchers and focus listeners toggle clear icons, hide error rows
 * and scroll the focused field into view. saveDraft writes the current step back into formInfo and
 * caches it as JSON per user, while updateProgress reads sibling pages through pageFragments to
 * total one shared percentage.
 */
package com.brilaria.fastxtrend.module.me.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.common.lib.language.LanguageUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.OptionEntity;
import com.brilaria.fastxtrend.module.me.entity.PersonalInfo;
import com.brilaria.fastxtrend.module.me.utils.CountrySelectDialog;
import com.brilaria.fastxtrend.module.me.utils.DialogCallback;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.profile.dialog.SingleWheelDialog;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.SpannableUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.MyTextInputLayout;
import com.brilaria.fastxtrend.view.picker.wheelPicker.picker.WheelDatePicker;
import com.brilaria.trade211.R;

import app.funds.SingleSelectDate;



import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import prefs.SpUtils;
import listener.ViewClickListener;

/**
 * Handles clicks only for the seven clear icons created in bindViews, through onClick; the pickers
 * and text inputs each get their own listeners.
 */
public class AboutYouFragment extends BaseFragment implements View.OnClickListener {
    public AppCompatAutoCompleteTextView nationalityInput;
    public TextInputLayout firstNameLayout;
    public TextInputLayout middleNameLayout;
    public TextInputLayout lastNameLayout;
    public TextInputLayout sexLayout;
    public TextInputLayout birthdayLayout;
    public TextInputLayout countryLayout;
    public TextInputLayout cityLayout;
    public TextInputLayout addressLayout;
    public TextInputLayout postalLayout;
    public TextInputLayout nationalityLayout;
    public TextInputLayout employmentLayout;
    public TextInputLayout workTypeLayout;
    public TextInputLayout annualIncomeLayout;

    /**
     * Custom layout type for the id number row, which is visible only when the country id is "163"
     * or "164" (see fillFromProfile and updateIdNumberVisibility).
     */
    public MyTextInputLayout idNumberLayout;
    public AppCompatTextView firstNameError;
    public AppCompatTextView lastNameError;
    public AppCompatTextView sexError;
    public AppCompatTextView birthdayError;
    public AppCompatTextView countryError;
    public AppCompatTextView cityError;
    public AppCompatTextView addressError;
    public AppCompatTextView postalError;
    public AppCompatTextView nationalityError;
    public AppCompatTextView idNumberError;
    public AppCompatTextView politicallyError;
    public AppCompatTextView usaError;
    public AppCompatTextView citizenError;
    public AppCompatTextView employmentError;
    public AppCompatTextView workTypeError;
    public AppCompatTextView annualIncomeError;
    public AppCompatAutoCompleteTextView firstNameInput;
    public AppCompatAutoCompleteTextView middleNameInput;
    public AppCompatAutoCompleteTextView lastNameInput;
    public AppCompatAutoCompleteTextView sexInput;
    public AppCompatAutoCompleteTextView birthdayInput;
    public AppCompatAutoCompleteTextView idNumberInput;
    public AppCompatAutoCompleteTextView countryInput;
    public AppCompatAutoCompleteTextView cityInput;
    public AppCompatAutoCompleteTextView addressInput;
    public AppCompatAutoCompleteTextView postalInput;
    public AppCompatAutoCompleteTextView politicallyInput;
    public AppCompatAutoCompleteTextView usaInput;
    public AppCompatAutoCompleteTextView employmentInput;
    public AppCompatAutoCompleteTextView workTypeInput;
    public AppCompatAutoCompleteTextView annualIncomeInput;
    /**
     * Free-text follow-up fields. Their containers below are shown only while the matching yes/no
     * picker holds "1", and saveDraft reads their text only in that case.
     */
    public DeleteIconEditText politicallyTextInput;
    public DeleteIconEditText citizenInput;
    public View politicallyContainer;
    public View citizenContainer;
    LinearLayout politicallyLayout;

    LinearLayout usaLayout;

    /**
     * Clear buttons are created in code and placed inside their TextInputLayouts. onClick empties
     * the matching input, and InputViewUtils.setVisibleWhenFocusedAndFilled is given the field's
     * focus and emptiness to set their visibility.
     */
    ImageView firstNameClearIcon;
    ImageView middleNameClearIcon;
    ImageView lastNameClearIcon;
    ImageView idNumberClearIcon;
    ImageView cityClearIcon;
    ImageView addressClearIcon;
    ImageView postalClearIcon;

    /**
     * Ids behind the picker choices. The inputs hold only display text, so saveDraft copies these
     * into formInfo separately. They start empty, and fillFromProfile overwrites each with
     * whatever formInfo holds, which may be null.
     */
    private String sexCode = "";
    private String countryCode = "";
    private String nationalityCode = "";
    private String employmentCode = "";
    private String workTypeCode = "";
    private String incomeCode = "";
    /**
     * Selects the section bindViews shows and the formInfo fields saveDraft writes: 1, 2 or 3.
     * With any other value no section is made visible, and saveDraft writes no fields but still
     * caches formInfo.
     */
    public int step = 1;
    /**
     * These mirror the two yes/no pickers, with "1" meaning true. saveDraft turns them into
     * PersonalInfo flags and uses them to decide whether the follow-up text is saved.
     */
    public boolean isUsCitizen = false;
    public boolean isPolitically = false;
    /**
     * Host activity that owns formInfo, tvContinue, the progress views, viewPager and
     * pageFragments. It is null after the no-arg constructor until onCreateView takes it from
     * getActivity.
     */
    private AboutYouAct activity;
    TextView politicallyInsText;
    TextView usaInsText;
    public ScrollView scrollView;
    /**
     * Built lazily by initDatePicker on the first birthday click and then reused for later clicks.
     */
    WheelDatePicker birthdayPicker;
    /**
     * Holds the listener from watchKeyboardHide; each call replaces the reference, so only the
     * latest listener is kept here.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Used when the system recreates the fragment: step stays 1, and activity is filled in later
     * by onCreateView.
     */
    public AboutYouFragment() {
    }

    /**
     * Normal entry point from the host: step picks the section, and activity gives direct access
     * to the shared form state without a cast.
     */
    public AboutYouFragment(int step, AboutYouAct activity) {
        this.step = step;
        this.activity = activity;
    }

    /**
     * Clears focus from inputView whenever the visible window frame shows the keyboard is gone.
     * The listener stays registered on the content view's tree, so it runs on every global layout
     * pass.
     */
    private void watchKeyboardHide(EditText inputView) {
        View rootView = getActivity().findViewById(android.R.id.content);

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // Height hidden below the visible frame. For a 2400px root with a frame bottom of
                // 2350, the difference is 50px; if dpToPx turns 100dp into 300px, the keyboard
                // counts as hidden and focus is cleared.
                int heightDiff = rootView.getRootView().getHeight() - r.bottom;
                if (heightDiff <= DensityUtils.dpToPx(getActivity(), 100.0F)) {
                    // The keyboard is hidden, clean up the EditText focus
                    inputView.clearFocus();
                }
            }
        };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Order matters here. Views are looked up first and filled from formInfo before any text
     * watcher exists, so the initial setText calls do not run FieldTextWatcher. Picker listeners
     * follow, and edit permissions are applied last so nothing after them re-enables a field.
     */
    private void bindViews(View view) {
        scrollView = view.findViewById(R.id.scroll_view);
        // All three sections live in one layout. Every input is bound and filled on every page,
        // and only the section matching step is made visible below.
        View llStepOne = view.findViewById(R.id.ll_step_one);
        View llStepTwo = view.findViewById(R.id.ll_step_two);
        View llStepThree = view.findViewById(R.id.ll_step_three);
        politicallyContainer = view.findViewById(R.id.ll_politically);
        citizenContainer = view.findViewById(R.id.ll_citizen);
        View viewCitizenLine = view.findViewById(R.id.view_citizen_line);
        View viewPoliticallyTextLine = view.findViewById(R.id.view_politically_text_line);

        // 初始化所有视图
        firstNameLayout = view.findViewById(R.id.til_first_name);
        middleNameLayout = view.findViewById(R.id.til_middle_name);
        lastNameLayout = view.findViewById(R.id.til_last_name);
        sexLayout = view.findViewById(R.id.til_sex);
        birthdayLayout = view.findViewById(R.id.til_birthday);
        idNumberLayout = view.findViewById(R.id.til_id_number);
        countryLayout = view.findViewById(R.id.til_country);
        cityLayout = view.findViewById(R.id.til_city);
        addressLayout = view.findViewById(R.id.til_address);
        postalLayout = view.findViewById(R.id.til_postal);
        nationalityLayout = view.findViewById(R.id.til_nationality);
        politicallyLayout = view.findViewById(R.id.til_is_politically);
        usaLayout = view.findViewById(R.id.til_is_usa);
        employmentLayout = view.findViewById(R.id.til_employment_status);
        workTypeLayout = view.findViewById(R.id.til_work_type);
        annualIncomeLayout = view.findViewById(R.id.til_annual_income);

        // Error rows are hidden here once their field receives a value; nothing in this class
        // makes them visible.
        firstNameError = view.findViewById(R.id.error_first_name);
        lastNameError = view.findViewById(R.id.error_last_name);
        sexError = view.findViewById(R.id.error_sex);
        birthdayError = view.findViewById(R.id.error_birthday);
        countryError = view.findViewById(R.id.error_country);
        cityError = view.findViewById(R.id.error_city);
        addressError = view.findViewById(R.id.error_address);
        postalError = view.findViewById(R.id.error_postal);
        nationalityError = view.findViewById(R.id.error_nationality);
        idNumberError = view.findViewById(R.id.error_id_number);
        politicallyError = view.findViewById(R.id.error_is_politically);
        usaError = view.findViewById(R.id.error_is_usa);
        citizenError = view.findViewById(R.id.error_citizen);
        employmentError = view.findViewById(R.id.error_employment_status);
        workTypeError = view.findViewById(R.id.error_work_type);
        annualIncomeError = view.findViewById(R.id.error_annual_income);

        firstNameInput = view.findViewById(R.id.et_first_name);
        middleNameInput = view.findViewById(R.id.et_middle_name);
        lastNameInput = view.findViewById(R.id.et_last_name);
        sexInput = view.findViewById(R.id.et_sex);
        birthdayInput = view.findViewById(R.id.et_birthday);
        idNumberInput = view.findViewById(R.id.et_id_number);
        countryInput = view.findViewById(R.id.et_country);
        cityInput = view.findViewById(R.id.et_city);
        addressInput = view.findViewById(R.id.et_address);
        postalInput = view.findViewById(R.id.et_postal);
        nationalityInput = view.findViewById(R.id.et_nationality);
        politicallyInput = view.findViewById(R.id.et_is_politically);
        usaInput = view.findViewById(R.id.et_is_usa);
        employmentInput = view.findViewById(R.id.et_employment_status);
        workTypeInput = view.findViewById(R.id.et_work_type);
        annualIncomeInput = view.findViewById(R.id.et_annual_income);
        politicallyTextInput = view.findViewById(R.id.et_politically_text);
        citizenInput = view.findViewById(R.id.et_citizen);

        politicallyInsText = view.findViewById(R.id.iv_is_politically_ins);
        // Builds the label as text at size 20 followed by an icon, with a click span that logs an
        // event and opens a DialogToastUtils dialog. The second label below follows the same
        // pattern.
        SpannableUtils.with(politicallyInsText).append(getResources().getString(R.string.s8_54)).size(20).appendImage(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_ay_ins_qa), 2).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                EventTracker.track(getActivity(), "ay_pep_icon_lick");
                DialogToastUtils.showPoliticallyInsDialog(getActivity(), null);
            }
        }).build();
        usaInsText = view.findViewById(R.id.iv_is_usa_ins);
        SpannableUtils.with(usaInsText).append(getResources().getString(R.string.s8_55)).size(20).appendImage(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_ay_ins_qa), 2).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                EventTracker.track(getActivity(), "ay_us_icon_lick");
                DialogToastUtils.showUsaInsDialog(getActivity(), null);
            }
        }).build();

        // Hands each DeleteIconEditText its separate underline view and the two colors to use for
        // it.
        politicallyTextInput.setUnderscoreCheckColor(viewPoliticallyTextLine, R.color.color_527dff, R.color.color_33426C);
        citizenInput.setUnderscoreCheckColor(viewCitizenLine, R.color.color_527dff, R.color.color_33426C);


        // One drawable instance is shared by all seven clear icons.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_input_error);
        firstNameClearIcon = new ImageView(activity);
        firstNameClearIcon.setImageDrawable(drawable);
        // A single LayoutParams object is shared by all seven icons. The repeated gravity
        // assignments set the same value, so changing this object later would affect every icon at
        // once.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        firstNameClearIcon.setLayoutParams(params);
        // InputViewUtils adds the icon inside the TextInputLayout's input frame, where the gravity
        // above puts it at the end edge, vertically centered.
        InputViewUtils.addChildToInputFrame(firstNameLayout, firstNameClearIcon);

        middleNameClearIcon = new ImageView(activity);
        middleNameClearIcon.setImageDrawable(drawable);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        middleNameClearIcon.setLayoutParams(params);
        InputViewUtils.addChildToInputFrame(middleNameLayout, middleNameClearIcon);

        lastNameClearIcon = new ImageView(activity);
        lastNameClearIcon.setImageDrawable(drawable);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        lastNameClearIcon.setLayoutParams(params);
        InputViewUtils.addChildToInputFrame(lastNameLayout, lastNameClearIcon);

        idNumberClearIcon = new ImageView(activity);
        idNumberClearIcon.setImageDrawable(drawable);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        idNumberClearIcon.setLayoutParams(params);
        InputViewUtils.addChildToInputFrame(idNumberLayout, idNumberClearIcon);

        cityClearIcon = new ImageView(activity);
        cityClearIcon.setImageDrawable(drawable);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        cityClearIcon.setLayoutParams(params);
        InputViewUtils.addChildToInputFrame(cityLayout, cityClearIcon);

        addressClearIcon = new ImageView(activity);
        addressClearIcon.setImageDrawable(drawable);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addressClearIcon.setLayoutParams(params);
        InputViewUtils.addChildToInputFrame(addressLayout, addressClearIcon);

        postalClearIcon = new ImageView(activity);
        postalClearIcon.setImageDrawable(drawable);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        postalClearIcon.setLayoutParams(params);
        InputViewUtils.addChildToInputFrame(postalLayout, postalClearIcon);

        // Passing this sends all seven icon clicks to onClick, which compares view identity to
        // pick the input to clear.
        firstNameClearIcon.setOnClickListener(this);
        middleNameClearIcon.setOnClickListener(this);
        lastNameClearIcon.setOnClickListener(this);
        cityClearIcon.setOnClickListener(this);
        addressClearIcon.setOnClickListener(this);
        postalClearIcon.setOnClickListener(this);
        idNumberClearIcon.setOnClickListener(this);

        // 添加 OnFocusChangeListener
        firstNameInput.setOnFocusChangeListener(focusChangeListener);
        // Every input in this group shares focusChangeListener. It sets its clear icon from focus
        // and emptiness, recalculates progress on focus loss and scrolls the focused field into
        // view.
        middleNameInput.setOnFocusChangeListener(focusChangeListener);
        lastNameInput.setOnFocusChangeListener(focusChangeListener);
        idNumberInput.setOnFocusChangeListener(focusChangeListener);
        cityInput.setOnFocusChangeListener(focusChangeListener);
        addressInput.setOnFocusChangeListener(focusChangeListener);
        postalInput.setOnFocusChangeListener(focusChangeListener);

        // Fills every input and the code fields from formInfo. Because this runs before the
        // watchers are added, its setText calls trigger no watcher; clearAllFocus then starts the
        // page with no field focused.
        fillFromProfile();
        clearAllFocus();
        // Only steps 1 and 2 get text watchers. Step 3 has only pickers, which update the button
        // and progress in their own callbacks.
        switch (step) {
            case 1:
                llStepOne.setVisibility(View.VISIBLE);
                // Step one watches the three name inputs, although only first and last name count
                // toward progress.
                firstNameInput.addTextChangedListener(new FieldTextWatcher(firstNameInput));
                middleNameInput.addTextChangedListener(new FieldTextWatcher(middleNameInput));
                lastNameInput.addTextChangedListener(new FieldTextWatcher(lastNameInput));
                break;
            case 2:
                //第二页 cityInput、idNumberInput、addressInput、postalInput、citizenInput、politicallyTextInput 输入时监听
                cityInput.addTextChangedListener(new FieldTextWatcher(cityInput));
                idNumberInput.addTextChangedListener(new FieldTextWatcher(idNumberInput));
                addressInput.addTextChangedListener(new FieldTextWatcher(addressInput));
                postalInput.addTextChangedListener(new FieldTextWatcher(postalInput));
                citizenInput.addTextChangedListener(new FieldTextWatcher(citizenInput));
                politicallyTextInput.addTextChangedListener(new FieldTextWatcher(politicallyTextInput));
                llStepTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Step three only becomes visible here; its pickers depend on activity.questions
                // when they are clicked.
                llStepThree.setVisibility(View.VISIBLE);
                break;
        }

        // Offers three fixed choices with codes "1", "2" and "9". fillFromProfile turns these same
        // codes back into the same labels.
        sexInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                ArrayList<SingleSelectDate> sexList = new ArrayList<>();
                sexList.add(new SingleSelectDate(getString(R.string.s8_33), "1"));
                sexList.add(new SingleSelectDate(getString(R.string.s8_34), "2"));
                sexList.add(new SingleSelectDate(getString(R.string.s8_350), "9"));
                new SingleWheelDialog(getActivity(), sexList, 0, new SingleWheelDialog.OnPickListener() {
                    @Override
                    public void onItemSelected(SingleSelectDate textObj) {
                        String sex = textObj.getShowText();
                        sexInput.setText(sex);
                        // The code is kept apart from the label so saveDraft can store both. The
                        // button is re-gated before progress is recalculated.
                        sexCode = (String) textObj.getValue();
                        activity.tvContinue.setEnabled(isFormComplete());
                        sexInput.setBackgroundResource(R.drawable.et_selector_bg);
                        sexError.setVisibility(View.GONE);
                        updateProgress();
                    }

                    @Override
                    public void onDismissed(boolean isSelected, SingleSelectDate item) {
                    }
                }).show();
            }
        });

        birthdayInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Any exception from building or showing the picker is caught, and the click then
                // does nothing.
                try {
                    clearAllFocus();
                    // 初始化DatePicker
                    if (birthdayPicker == null) {
                        initDatePicker();
                    }
                    birthdayPicker.show();
                } catch (Exception e) {

                }
            }
        });

        countryInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                new CountrySelectDialog(activity, 4, new DialogCallback() {
                    @Override
                    public void onResult(@Nullable Object data) {
                        // A result that is not a CountryInfo, including null, leaves every field
                        // unchanged.
                        if (data instanceof CountryInfo) {
                            CountryInfo countryInfo = (CountryInfo) data;
                            countryCode = countryInfo.getCountryId();
                            countryInput.setText(countryInfo.getCName());
                            // Whether the id number row is shown depends on the chosen country, so
                            // it is refreshed before the button and progress.
                            updateIdNumberVisibility();
                            activity.tvContinue.setEnabled(isFormComplete());
                            countryInput.setBackgroundResource(R.drawable.et_selector_bg);
                            countryError.setVisibility(View.GONE);
                            updateProgress();
                        }
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
            }
        });

        nationalityInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                new CountrySelectDialog(activity, 3, new DialogCallback() {
                    @Override
                    public void onResult(@Nullable Object data) {
                        if (data instanceof CountryInfo) {
                            CountryInfo countryInfo = (CountryInfo) data;
                            // Nationality takes its own id and name from CountryInfo rather than
                            // the country fields, so one dialog type serves both pickers.
                            nationalityCode = countryInfo.getNationalityId();
                            nationalityInput.setText(countryInfo.getNationalityName());
                            activity.tvContinue.setEnabled(isFormComplete());
                            nationalityInput.setBackgroundResource(R.drawable.et_selector_bg);
                            nationalityError.setVisibility(View.GONE);
                            updateProgress();
                        }
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
            }
        });

        // Yes/no picker with the values "1" and "0". Choosing "1" shows the follow-up text
        // container, swaps the background and opens a confirm dialog; choosing "0" hides the
        // container again.
        politicallyInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                ArrayList<SingleSelectDate> politicallyList = new ArrayList<>();
                politicallyList.add(new SingleSelectDate(getString(R.string.s8_56), "1"));
                politicallyList.add(new SingleSelectDate(getString(R.string.s8_57), "0"));
                new SingleWheelDialog(getActivity(), politicallyList, 0, new SingleWheelDialog.OnPickListener() {
                    @Override
                    public void onItemSelected(SingleSelectDate textObj) {
                        String isPoliticallyStr = textObj.getShowText();
                        politicallyInput.setText(isPoliticallyStr);
                        if ("1".equals(textObj.getValue())) {
                            isPolitically = true;
                            politicallyContainer.setVisibility(View.VISIBLE);
                            politicallyInput.setBackgroundResource(R.drawable.et_underline_empty);
                            // requireActivity throws if the fragment is detached. The dialog is
                            // skipped when ActivityUtils.isAlive reports false.
                            Activity activityLocal = requireActivity();
                            if (ActivityUtils.isAlive(activityLocal)) {
                                DialogToastUtils.showConfirmDialog(activityLocal, activityLocal.getString(R.string.s8_186), activityLocal.getString(R.string.s8_187), activityLocal.getString(R.string.s4_37), null);
                            }
                        } else {
                            isPolitically = false;
                            politicallyContainer.setVisibility(View.GONE);
                            politicallyInput.setBackgroundResource(R.drawable.et_selector_bg);
                        }
                        // No error row is hidden and progress is not recalculated here; this
                        // answer does not count in updateProgress.
                        activity.tvContinue.setEnabled(isFormComplete());
                    }

                    @Override
                    public void onDismissed(boolean isSelected, SingleSelectDate item) {
                    }
                }).show();
            }
        });

        // Same yes/no pattern as above, driving isUsCitizen and the tax-id container, but without
        // a confirm dialog.
        usaInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                ArrayList<SingleSelectDate> usaList = new ArrayList<>();
                usaList.add(new SingleSelectDate(getString(R.string.s8_56), "1"));
                usaList.add(new SingleSelectDate(getString(R.string.s8_57), "0"));
                new SingleWheelDialog(getActivity(), usaList, 0, new SingleWheelDialog.OnPickListener() {
                    @Override
                    public void onItemSelected(SingleSelectDate textObj) {
                        String isUsCitizenStr = textObj.getShowText();
                        usaInput.setText(isUsCitizenStr);
                        if ("1".equals(textObj.getValue())) {
                            isUsCitizen = true;
                            citizenContainer.setVisibility(View.VISIBLE);
                            usaInput.setBackgroundResource(R.drawable.et_underline_empty);
                        } else {
                            isUsCitizen = false;
                            citizenContainer.setVisibility(View.GONE);
                            usaInput.setBackgroundResource(R.drawable.et_selector_bg);
                        }
                        activity.tvContinue.setEnabled(isFormComplete());
                    }

                    @Override
                    public void onDismissed(boolean isSelected, SingleSelectDate item) {
                    }
                }).show();
            }
        });

        employmentInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                // Options come from activity.questions. When it is null or has fewer than three
                // entries, the click does nothing. Index 0 feeds employment, 1 work type and 2
                // income, so all three pickers need the full list.
                if (activity.questions != null && activity.questions.size() >= 3) {
                    ArrayList<SingleSelectDate> employmentList = new ArrayList<>();
                    //获取questions第一个item的 List<OptionEntity> mList

                    List<OptionEntity> mList = activity.questions.get(0).getOptions();
                    for (int i = 0; i < mList.size(); i++) {
                        OptionEntity employment = mList.get(i);
                        // Ids become strings through concatenation; for example, id 5 gives "5",
                        // which matches the string codes saveDraft stores.
                        employmentList.add(new SingleSelectDate(employment.getName(), "" + employment.getId()));
                    }
                    new SingleWheelDialog(getActivity(), employmentList, 0, new SingleWheelDialog.OnPickListener() {
                        @Override
                        public void onItemSelected(SingleSelectDate textObj) {
                            String employment = textObj.getShowText();
                            employmentInput.setText(employment);
                            employmentCode = (String) textObj.getValue();
                            activity.tvContinue.setEnabled(isFormComplete());
                            employmentInput.setBackgroundResource(R.drawable.et_selector_bg);
                            employmentError.setVisibility(View.GONE);
                            updateProgress();
                        }

                        @Override
                        public void onDismissed(boolean isSelected, SingleSelectDate item) {
                        }
                    }).show();
                }
            }
        });

        workTypeInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                // Same guard and list build as the employment picker, using the second question's
                // options.
                if (activity.questions != null && activity.questions.size() >= 3) {
                    ArrayList<SingleSelectDate> workTypeList = new ArrayList<>();
                    //获取questions第二个item的 List<OptionEntity> mList

                    List<OptionEntity> mList = activity.questions.get(1).getOptions();
                    for (int i = 0; i < mList.size(); i++) {
                        OptionEntity workType = mList.get(i);
                        workTypeList.add(new SingleSelectDate(workType.getName(), "" + workType.getId()));
                    }
                    new SingleWheelDialog(getActivity(), workTypeList, 0, new SingleWheelDialog.OnPickListener() {
                        @Override
                        public void onItemSelected(SingleSelectDate textObj) {
                            String workType = textObj.getShowText();
                            workTypeInput.setText(workType);
                            workTypeCode = (String) textObj.getValue();
                            activity.tvContinue.setEnabled(isFormComplete());
                            workTypeInput.setBackgroundResource(R.drawable.et_selector_bg);
                            workTypeError.setVisibility(View.GONE);
                            updateProgress();
                        }

                        @Override
                        public void onDismissed(boolean isSelected, SingleSelectDate item) {
                        }
                    }).show();
                }
            }
        });

        annualIncomeInput.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clearAllFocus();
                // The third question's options feed the income picker, and the chosen id goes into
                // incomeCode.
                if (activity.questions != null && activity.questions.size() >= 3) {
                    ArrayList<SingleSelectDate> annualList = new ArrayList<>();
                    //获取questions第三个item的 List<OptionEntity> mList

                    List<OptionEntity> mList = activity.questions.get(2).getOptions();
                    for (int i = 0; i < mList.size(); i++) {
                        OptionEntity annual = mList.get(i);
                        annualList.add(new SingleSelectDate(annual.getName(), "" + annual.getId()));
                    }
                    new SingleWheelDialog(getActivity(), annualList, 0, new SingleWheelDialog.OnPickListener() {
                        @Override
                        public void onItemSelected(SingleSelectDate textObj) {
                            String annual = textObj.getShowText();
                            annualIncomeInput.setText(annual);
                            incomeCode = (String) textObj.getValue();
                            activity.tvContinue.setEnabled(isFormComplete());
                            annualIncomeInput.setBackgroundResource(R.drawable.et_selector_bg);
                            annualIncomeError.setVisibility(View.GONE);
                            updateProgress();
                        }

                        @Override
                        public void onDismissed(boolean isSelected, SingleSelectDate item) {
                        }
                    }).show();
                }
            }
        });

        // On page one only, analytics events are logged once per bind: two when isFormComplete is
        // true and one otherwise. Each name gets an "_r" suffix when the host's source equals
        // ayRegister.
        if (step == 1) {
            activity.tvContinue.setEnabled(isFormComplete());
            if (isFormComplete()) {
                if (AboutYouAct.ayRegister.equals(activity.source))
                    EventTracker.track(getActivity(), "ay_page1_filled_btn_show_r");
                else
                    EventTracker.track(getActivity(), "ay_page1_filled_btn_show");
                if (AboutYouAct.ayRegister.equals(activity.source))
                    EventTracker.track(getActivity(), "ay_page1_filled_show_r");
                else
                    EventTracker.track(getActivity(), "ay_page1_filled_show");
            } else {
                if (AboutYouAct.ayRegister.equals(activity.source))
                    EventTracker.track(getActivity(), "ay_page1_default_show_r");
                else
                    EventTracker.track(getActivity(), "ay_page1_default_show");
            }
        }


        // The callback passes a visible height that onKeyboardVisibilityChanged ignores; that
        // method re-checks the keyboard state and scrolls accordingly.
        KeyboardUtils2.registerSoftInputChangedListener(activity.getWindow(), visibleHeight -> onKeyboardVisibilityChanged(visibleHeight));

        // A completed form loses key input on the two free-text fields before the permission pass.
        // A form filled from the server gets the same pass without that step. applyEditPermission
        // restores citizenInput's key listener when filledFromServer is true.
        if (activity.isComplete) {
            politicallyTextInput.setKeyListener(null);
            citizenInput.setKeyListener(null);
            applyEditPermission();
        } else {
            if (activity.filledFromServer) {
                applyEditPermission();
            }
        }
    }

    /**
     * Runs before every picker opens so that no text field keeps focus. Clearing focus fires
     * focusChangeListener for an input that had it, which refreshes its clear icon and the
     * progress.
     */
    private void clearAllFocus() {
        firstNameInput.clearFocus();
        middleNameInput.clearFocus();
        lastNameInput.clearFocus();
        sexInput.clearFocus();
        birthdayInput.clearFocus();
        countryInput.clearFocus();
        cityInput.clearFocus();
        addressInput.clearFocus();
        postalInput.clearFocus();
        nationalityInput.clearFocus();
        politicallyInput.clearFocus();
        usaInput.clearFocus();
        employmentInput.clearFocus();
        workTypeInput.clearFocus();
        annualIncomeInput.clearFocus();
        idNumberInput.clearFocus();
        citizenInput.clearFocus();
    }

    /**
     * Limits birth dates to the span from 100 to 18 years before today, with the date 30 years
     * before today preselected.
     */
    private void initDatePicker() {
        birthdayPicker = new WheelDatePicker(getActivity());
        birthdayPicker.setLabel("", "", "");
        Date currentDate = new Date();
        // Date.getMonth is zero-based and getYear counts from 1900, so both are shifted to
        // calendar values before they reach the picker.
        int mCurrentMonth = currentDate.getMonth() + 1;
        int mCurrentYear = currentDate.getYear() + 1900;

        birthdayPicker.setTopPadding(20);
        // 设置可选日期范围
        birthdayPicker.setRangeStart(mCurrentYear - 100, mCurrentMonth, currentDate.getDate());
        // For a current year Y, the allowed span runs from Y-100 to Y-18 on today's month and day,
        // so the latest birthday allowed is exactly 18 years ago.
        birthdayPicker.setRangeEnd(mCurrentYear - 18, mCurrentMonth, currentDate.getDate());
        birthdayPicker.setSelectedItem(mCurrentYear - 30, mCurrentMonth, currentDate.getDate());

        // 设置选择监听器
        birthdayPicker.setOnDatePickListener((day, month, year) -> onBirthdaySelected(day, month, year));
    }

    /**
     * Writes only this page's fields into the shared formInfo, leaving the other pages' values as
     * they are. It then serializes the whole object, so the cache holds every page's last saved
     * values.
     */
    public void saveDraft() {
        // Returns before onCreateView has bound the views, so a page that was never created writes
        // and caches nothing.
        if (firstNameInput == null) {
            return;
        }
        switch (step) {
            case 1:
                // Texts are trimmed before storage. The sex label is saved next to its code so
                // fillFromProfile can restore a label for codes it does not map.
                activity.formInfo.setFirstName(firstNameInput.getText().toString().trim());
                activity.formInfo.setMiddleName(middleNameInput.getText().toString().trim());
                activity.formInfo.setLastName(lastNameInput.getText().toString().trim());
                activity.formInfo.setSexText(sexInput.getText().toString().trim());
                activity.formInfo.setGender(sexCode);
                activity.formInfo.setBirthday(birthdayInput.getText().toString().trim());
                break;
            case 2:
                activity.formInfo.setCountryName(countryInput.getText().toString().trim());
                activity.formInfo.setCountryId(countryCode);
                activity.formInfo.setIdNumber(idNumberInput.getText().toString().trim());
                activity.formInfo.setCity(cityInput.getText().toString().trim());
                activity.formInfo.setAddress(addressInput.getText().toString().trim());
                activity.formInfo.setZipCode(postalInput.getText().toString().trim());
                activity.formInfo.setNationalityName(nationalityInput.getText().toString().trim());
                activity.formInfo.setNationalityId(nationalityCode);
                // A blank country box clears both the name and the id, even if countryCode still
                // holds an earlier choice.
                if (StringUtils.isBlank(countryInput.getText().toString().trim())) {
                    activity.formInfo.setCountryName("");
                    activity.formInfo.setCountryId("");
                }
                // The tax id is saved only for a "1" answer. On "0" any earlier tax id stays in
                // formInfo, unlike the official text, which is blanked below.
                if (isUsCitizen) {
                    activity.formInfo.setUsCitizen("" + PersonalInfo.FLAG_ONE);
                    activity.formInfo.setUsTaxId(citizenInput.getText().toString().trim());
                } else {
                    activity.formInfo.setUsCitizen("" + PersonalInfo.FLAG_ZERO);
                }
                if (isPolitically) {
                    activity.formInfo.setOfficial("" + PersonalInfo.FLAG_ENABLED);
                    activity.formInfo.setOfficialText(politicallyTextInput.getText().toString().trim());
                } else {
                    activity.formInfo.setOfficial("" + PersonalInfo.FLAG_DISABLED);
                    activity.formInfo.setOfficialText("");
                }
                break;
            case 3:
                activity.formInfo.setEmploymentStatusText(employmentInput.getText().toString().trim());
                activity.formInfo.setEmploymentStatusId(employmentCode);
                activity.formInfo.setNatureOfWorkText(workTypeInput.getText().toString().trim());
                activity.formInfo.setNatureOfWorkId(workTypeCode);
                activity.formInfo.setAnnualNetIncomeText(annualIncomeInput.getText().toString().trim());
                activity.formInfo.setAnnualNetIncomeId(incomeCode);
                break;
        }
        // The cache key joins a fixed prefix with activity.userId, so each user keeps a separate
        // draft. A null userId yields the suffix "null" through string concatenation.
        Gson gson = new Gson();
        String json = gson.toJson(activity.formInfo);
        Log.e(logTag, "当前页面保存的数据 step=" + step);
        SpUtils.putString(MyApplication.getContext(), "KEY_ABOUT_YOU_CACHE" + activity.userId, json);
    }

    /**
     * The null checks let the host call this before the view exists; in that case nothing happens.
     */
    public void disableRestrictedFields() {
        if (nationalityInput == null || countryInput == null || politicallyInput == null || politicallyTextInput == null)
            return;
        nationalityInput.setEnabled(false);
        countryInput.setEnabled(false);
        politicallyInput.setEnabled(false);
        politicallyTextInput.setEnabled(false);
    }

    /**
     * Pushes formInfo into every input on this page, whatever step it shows. It then sets the code
     * fields and recalculates progress.
     */
    public void fillFromProfile() {
        // Without bound views or a host the page cannot be filled, so the current top activity is
        // finished through BaseActivity and the method returns.
        if (firstNameInput == null || activity == null) {
            if (BaseActivity.getTopActivity() != null)
                BaseActivity.finishActivities(BaseActivity.getTopActivity().getClass().getName());
            return;
        }
        firstNameInput.setText(activity.formInfo.getFirstName());
        middleNameInput.setText(activity.formInfo.getMiddleName());
        lastNameInput.setText(activity.formInfo.getLastName());
        // Known gender codes are turned back into the labels the sex picker offers; any other code
        // falls back to the saved label in sexText.
        if ("1".equals(activity.formInfo.getGender())) {
            sexInput.setText(getString(R.string.s8_33));
        } else if ("2".equals(activity.formInfo.getGender())) {
            sexInput.setText(getString(R.string.s8_34));
        } else if ("9".equals(activity.formInfo.getGender())) {
            sexInput.setText(getString(R.string.s8_350));
        } else {
            sexInput.setText(activity.formInfo.getSexText());
        }

        // A blank birthday leaves the input as it is instead of writing an empty value.
        if (!StringUtils.isBlank(activity.formInfo.getBirthday())) {
            String birth = activity.formInfo.getBirthday();
            birthdayInput.setText(birth);

        }

        countryInput.setText(activity.formInfo.getCountryName());
        cityInput.setText(activity.formInfo.getCity());
        addressInput.setText(activity.formInfo.getAddress());

        //countryId 为 "163" 或 "164" 时需要显示 idNumberLayout
        if ("163".equals(activity.formInfo.getCountryId()) || "164".equals(activity.formInfo.getCountryId())) {
            // The row is shown only for country ids "163" and "164", and its minimum height is
            // raised except under zh-TW and zh-HK. updateIdNumberVisibility applies the same rule
            // after a country pick.
            idNumberInput.setText(activity.formInfo.getIdNumber());
            String lang = LanguageUtils.getCurrentLanguage(activity);
            if (!lang.equals("zh-TW") && !lang.equals("zh-HK")) {
                idNumberInput.setMinHeight(activity.getResources().getDimensionPixelOffset(R.dimen.margin_50dp));
            }
            idNumberLayout.setVisibility(View.VISIBLE);
        } else {
            idNumberLayout.setVisibility(View.GONE);
        }
        postalInput.setText(activity.formInfo.getZipCode());
        nationalityInput.setText(activity.formInfo.getNationalityName());

        // Only FLAG_ONE shows the tax-id container. FLAG_ZERO and any other or missing value show
        // the label the picker pairs with "0" and hide the container.
        if (("" + PersonalInfo.FLAG_ZERO).equals(activity.formInfo.getUsCitizen())) {
            citizenContainer.setVisibility(View.GONE);
            usaInput.setText(getString(R.string.s8_57));
            isUsCitizen = false;
            usaInput.setBackgroundResource(R.drawable.et_selector_bg);
        } else if (("" + PersonalInfo.FLAG_ONE).equals(activity.formInfo.getUsCitizen())) {
            citizenContainer.setVisibility(View.VISIBLE);
            usaInput.setText(getString(R.string.s8_56));
            isUsCitizen = true;
            usaInput.setBackgroundResource(R.drawable.et_underline_empty);
        } else {
            citizenContainer.setVisibility(View.GONE);
            usaInput.setText(getString(R.string.s8_57));
            isUsCitizen = false;
            usaInput.setBackgroundResource(R.drawable.et_selector_bg);
        }
        // Same three-way mapping for the official flag, using FLAG_ENABLED and FLAG_DISABLED.
        if (("" + PersonalInfo.FLAG_DISABLED).equals(activity.formInfo.getOfficial())) {
            politicallyInput.setText(getString(R.string.s8_57));
            politicallyContainer.setVisibility(View.GONE);
            isPolitically = false;
            politicallyInput.setBackgroundResource(R.drawable.et_selector_bg);
        } else if (("" + PersonalInfo.FLAG_ENABLED).equals(activity.formInfo.getOfficial())) {
            politicallyInput.setText(getString(R.string.s8_56));
            politicallyContainer.setVisibility(View.VISIBLE);
            isPolitically = true;
            politicallyInput.setBackgroundResource(R.drawable.et_underline_empty);
        } else {
            politicallyInput.setText(getString(R.string.s8_57));
            politicallyContainer.setVisibility(View.GONE);
            isPolitically = false;
            politicallyInput.setBackgroundResource(R.drawable.et_selector_bg);
        }

        // Follow-up texts are filled even when their containers are hidden, so switching the
        // answer to "1" shows the earlier text again.
        politicallyTextInput.setText(activity.formInfo.getOfficialText());
        citizenInput.setText(activity.formInfo.getUsTaxId());

        employmentInput.setText(activity.formInfo.getEmploymentStatusText());
        workTypeInput.setText(activity.formInfo.getNatureOfWorkText());
        annualIncomeInput.setText(activity.formInfo.getAnnualNetIncomeText());

        // Codes are copied after the texts so that saveDraft later writes ids matching what is
        // displayed. updateProgress then reads the newly filled texts.
        sexCode = activity.formInfo.getGender();
        countryCode = activity.formInfo.getCountryId();
        nationalityCode = activity.formInfo.getNationalityId();
        employmentCode = activity.formInfo.getEmploymentStatusId();
        workTypeCode = activity.formInfo.getNatureOfWorkId();
        incomeCode = activity.formInfo.getAnnualNetIncomeId();
        updateProgress();
    }

    /**
     * Disables every editable field first and re-enables most of them only when filledFromServer
     * is true. Country, nationality, both official inputs and the id number stay disabled in every
     * case.
     */
    public void applyEditPermission() {
        Log.e(logTag, "activity.canModify==" + activity.filledFromServer);
        // The log line above already reads activity, so activity must be set even when the views
        // are not.
        if (firstNameInput == null) return;
        firstNameInput.setEnabled(false);
        middleNameInput.setEnabled(false);
        lastNameInput.setEnabled(false);
        sexInput.setEnabled(false);
        birthdayInput.setEnabled(false);
        // countryInput 及 nationalityInput 不可编辑
        cityInput.setEnabled(false);
        addressInput.setEnabled(false);
        postalInput.setEnabled(false);
        employmentInput.setEnabled(false);
        workTypeInput.setEnabled(false);
        annualIncomeInput.setEnabled(false);
        usaInput.setEnabled(false);
        citizenInput.setEnabled(false);

        if (activity.filledFromServer) {
            firstNameInput.setEnabled(true);
            middleNameInput.setEnabled(true);
            lastNameInput.setEnabled(true);
            sexInput.setEnabled(true);
            birthdayInput.setEnabled(true);
            cityInput.setEnabled(true);
            addressInput.setEnabled(true);
            postalInput.setEnabled(true);
            employmentInput.setEnabled(true);
            workTypeInput.setEnabled(true);
            annualIncomeInput.setEnabled(true);
            usaInput.setEnabled(true);
            citizenInput.setEnabled(true);
            // citizenInput gets focus and TextKeyListener back; bindViews removed its key listener
            // when the form is complete.
            citizenInput.requestFocus();
            citizenInput.setFocusable(true);
            citizenInput.setFocusableInTouchMode(true);
            citizenInput.setKeyListener(TextKeyListener.getInstance());
        }
        countryInput.setEnabled(false);
        nationalityInput.setEnabled(false);
        politicallyInput.setEnabled(false);
        politicallyTextInput.setEnabled(false);
        idNumberInput.setEnabled(false);
    }

    /**
     * Each hint is set only when its layout is bound, so calls made before onCreateView are
     * ignored.
     */
    public void setQuestionHints(String employmentHint, String workTypeHint, String incomeHint) {
        if (employmentLayout != null)
            employmentLayout.setHint(employmentHint);
        if (workTypeLayout != null)
            workTypeLayout.setHint(workTypeHint);
        if (annualIncomeLayout != null)
            annualIncomeLayout.setHint(incomeHint);
    }

    /**
     * Both branches return true, so every caller enables tvContinue whatever the field contents
     * are.
     */
    public boolean isFormComplete() {
        if (activity.isComplete) {
            return true;
        }
        return true;
    }

    /**
     * Per-field watcher registered in bindViews for steps 1 and 2. target tells afterTextChanged
     * which clear icon and error row to update.
     */
    class FieldTextWatcher implements TextWatcher {
        EditText target;

        public FieldTextWatcher(EditText edt) {
            target = edt;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A completed form skips all watcher work, so icons, error rows and the button are
            // left alone.
            if (activity.isComplete) {
                return;
            }
            // The icon rule needs both values: with a focused field and the text "a", isEmpty is
            // false and setVisibleWhenFocusedAndFilled receives true and false.
            boolean isFocused = target.hasFocus();
            boolean isEmpty = StringUtils.isBlank(s.toString());
            if (target == firstNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(firstNameClearIcon, isFocused, isEmpty);

                // The first-name error clears only when the text is non-blank, while the other
                // fields below clear theirs on any change, even to empty.
                if (StringUtils.isNotBlank(firstNameInput.getText().toString())) {
                    firstNameInput.setBackgroundResource(R.drawable.et_selector_bg);
                    firstNameError.setVisibility(View.GONE);
                }
            } else if (target == middleNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(middleNameClearIcon, isFocused, isEmpty);
            } else if (target == lastNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(lastNameClearIcon, isFocused, isEmpty);
                lastNameInput.setBackgroundResource(R.drawable.et_selector_bg);
                lastNameError.setVisibility(View.GONE);
            } else if (target == cityInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(cityClearIcon, isFocused, isEmpty);
                cityInput.setBackgroundResource(R.drawable.et_selector_bg);
                cityError.setVisibility(View.GONE);
            } else if (target == addressInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(addressClearIcon, isFocused, isEmpty);
                addressInput.setBackgroundResource(R.drawable.et_selector_bg);
                addressError.setVisibility(View.GONE);
            } else if (target == postalInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(postalClearIcon, isFocused, isEmpty);
                postalInput.setBackgroundResource(R.drawable.et_selector_bg);
                postalError.setVisibility(View.GONE);
            } else if (target == idNumberInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(idNumberClearIcon, isFocused, isEmpty);
                idNumberInput.setBackgroundResource(R.drawable.et_selector_bg);
                idNumberError.setVisibility(View.GONE);
            } else if (target == politicallyTextInput) {
                politicallyTextInput.setBackgroundResource(R.drawable.et_selector_bg);
                politicallyError.setVisibility(View.GONE);
            } else if (target == citizenInput) {
                citizenInput.setBackgroundResource(R.drawable.et_selector_bg);
                citizenError.setVisibility(View.GONE);
            } else if (target == employmentInput) {
                employmentInput.setBackgroundResource(R.drawable.et_selector_bg);
                employmentError.setVisibility(View.GONE);
            } else if (target == workTypeInput) {
                workTypeInput.setBackgroundResource(R.drawable.et_selector_bg);
                workTypeError.setVisibility(View.GONE);
            } else if (target == annualIncomeInput) {
                annualIncomeInput.setBackgroundResource(R.drawable.et_selector_bg);
                annualIncomeError.setVisibility(View.GONE);
            }
            // Only the page the host reports as current may change tvContinue, so edits on another
            // page do not toggle it.
            if (activity.currentStep == step) {
                activity.tvContinue.setEnabled(isFormComplete());
            }
        }
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
    }

    /**
     * The field initializer runs before any constructor body, so the listener exists by the time
     * bindViews attaches it.
     */
    View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> onInputFocusChanged(v, hasFocus);

    /**
     * Recalculates progress when one of five listed views loses focus; other views, and gaining
     * focus, do nothing.
     */
    class FocusRecalcListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (v == firstNameInput) {
                    updateProgress();
                } else if (v == lastNameInput) {
                    updateProgress();
                } else if (v == countryInput) {
                    updateProgress();
                } else if (v == addressInput) {
                    updateProgress();
                } else if (v == postalInput) {
                    updateProgress();
                }
            }
        }
    }

    /**
     * With the keyboard shown, scrolls the focused field's layout to the top, checking fields in
     * this fixed order. With it hidden, scrolls back to the top of the page.
     */
    private void scrollToFirstFocused(boolean isKeyboardShown) {
        if (isKeyboardShown) {
            if (firstNameInput.isFocused()) {
                scrollView.smoothScrollTo(0, firstNameLayout.getTop());
            } else if (middleNameInput.isFocused()) {
                scrollView.smoothScrollTo(0, middleNameLayout.getTop());
            } else if (lastNameInput.isFocused()) {
                scrollView.smoothScrollTo(0, lastNameLayout.getTop());
            } else if (idNumberInput.isFocused()) {
                scrollView.smoothScrollTo(0, idNumberLayout.getTop());
            } else if (cityInput.isFocused()) {
                scrollView.smoothScrollTo(0, cityLayout.getTop());
            } else if (addressInput.isFocused()) {
                scrollView.smoothScrollTo(0, addressLayout.getTop());
            } else if (postalInput.isFocused()) {
                scrollView.smoothScrollTo(0, postalLayout.getTop());
            }
        } else {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    private void onKeyboardVisibilityChanged(int visibleHeight) {
        // The visibleHeight argument is not used; the keyboard state is read again from the
        // activity. The scroll is posted so it runs after the current layout work.
        boolean isShown = KeyboardUtils2.isSoftInputShowing(activity);

        //根据焦点滚动到指定位置
        scrollView.post(() -> scrollToFirstFocused(isShown));
    }

    /**
     * Same per-field scroll as scrollToFirstFocused, but driven by the view that just gained
     * focus; losing focus scrolls nothing.
     */
    private void scrollToErrorField(boolean hasFocus, View v) {
        if (hasFocus) {
            if (v == firstNameInput) {
                scrollView.smoothScrollTo(0, firstNameLayout.getTop());
            } else if (v == middleNameInput) {
                scrollView.smoothScrollTo(0, middleNameLayout.getTop());
            } else if (v == lastNameInput) {
                scrollView.smoothScrollTo(0, lastNameLayout.getTop());
            } else if (v == idNumberInput) {
                scrollView.smoothScrollTo(0, idNumberLayout.getTop());
            } else if (v == cityInput) {
                scrollView.smoothScrollTo(0, cityLayout.getTop());
            } else if (v == addressInput) {
                scrollView.smoothScrollTo(0, addressLayout.getTop());
            } else if (v == postalInput) {
                scrollView.smoothScrollTo(0, postalLayout.getTop());
            }
        }
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        // A completed form ignores focus changes unless it was filled from the server, in which
        // case icons and progress still update.
        if (activity.isComplete && !activity.filledFromServer) {
            return;
        }
        // The cast holds because every view given focusChangeListener is an
        // AppCompatAutoCompleteTextView, which is an EditText subtype.
        EditText editText = (EditText) v;
        boolean isEmpty = StringUtils.isBlank(editText.getText().toString());

        if (v == firstNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(firstNameClearIcon, hasFocus, isEmpty);
        } else if (v == middleNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(middleNameClearIcon, hasFocus, isEmpty);
        } else if (v == lastNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(lastNameClearIcon, hasFocus, isEmpty);
        } else if (v == idNumberInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(idNumberClearIcon, hasFocus, isEmpty);
        } else if (v == cityInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(cityClearIcon, hasFocus, isEmpty);
        } else if (v == addressInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(addressClearIcon, hasFocus, isEmpty);
        } else if (v == postalInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(postalClearIcon, hasFocus, isEmpty);
        }

        // 更新进度条
        if (!hasFocus) {
            Log.e(logTag, "vvv=" + v);
            // Progress is recomputed on focus loss, once editing of a field ends, not on every
            // keystroke.
            updateProgress();
        }

        // Posted so the scroll runs after the focus change has been handled.
        scrollView.post(() -> scrollToErrorField(hasFocus, v));
    }

    /**
     * Adds weights for filled fields to a base of 14, reading other pages through
     * activity.pageFragments. Four page-one fields at 15 each, five page-two fields at 4 each and
     * three page-three fields at 2 each reach 100. For example, first name and birthday filled on
     * page one give 14 + 30 = 44.
     */
    public void updateProgress() {
        int progressVal = 14;
        //firstName + 15
        AboutYouFragment fragment1 = activity.pageFragments.get(0);
        // Requires pageFragments to hold page one; inputs that are null because that view was
        // never created count as empty.
        if (fragment1.firstNameInput != null && StringUtils.isNotBlank(fragment1.firstNameInput.getText().toString())) {
            progressVal += 15;
        }

        if (fragment1.lastNameInput != null && StringUtils.isNotBlank(fragment1.lastNameInput.getText().toString())) {
            progressVal += 15;
        }

        if (fragment1.sexInput != null && StringUtils.isNotBlank(fragment1.sexInput.getText().toString())) {
            progressVal += 15;
        }

        if (fragment1.birthdayInput != null && StringUtils.isNotBlank(fragment1.birthdayInput.getText().toString())) {
            progressVal += 15;
        }

        // Page-two fields count only when this fragment is page two or three and is also the
        // pager's current item, so updates from page one show at most 74.
        if ((activity.viewPager != null && activity.viewPager.getCurrentItem() == 1 && step == 2) || (activity.viewPager != null && activity.viewPager.getCurrentItem() == 2 && step == 3)) {
            AboutYouFragment fragment2 = activity.pageFragments.get(1);
            if (fragment2.countryInput != null && StringUtils.isNotBlank(fragment2.countryInput.getText().toString())) {
                progressVal += 4;
            }
            if (fragment2.cityInput != null && StringUtils.isNotBlank(fragment2.cityInput.getText().toString())) {
                progressVal += 4;
            }
            if (fragment2.addressInput != null && StringUtils.isNotBlank(fragment2.addressInput.getText().toString())) {
                progressVal += 4;
            }
            if (fragment2.postalInput != null && StringUtils.isNotBlank(fragment2.postalInput.getText().toString())) {
                progressVal += 4;
            }

            if (fragment2.nationalityInput != null && StringUtils.isNotBlank(fragment2.nationalityInput.getText().toString())) {
                progressVal += 4;
            }
        }

        // Page-three fields count only from page three while it is current; a full form then
        // reaches 74 + 20 + 6 = 100.
        if (activity.viewPager != null && activity.viewPager.getCurrentItem() == 2 && step == 3) {
            AboutYouFragment fragment3 = activity.pageFragments.get(2);
            if (fragment3.employmentInput != null && StringUtils.isNotBlank(fragment3.employmentInput.getText().toString())) {
                progressVal += 2;
            }
            if (fragment3.workTypeInput != null && StringUtils.isNotBlank(fragment3.workTypeInput.getText().toString())) {
                progressVal += 2;
            }
            if (fragment3.annualIncomeInput != null && StringUtils.isNotBlank(fragment3.annualIncomeInput.getText().toString())) {
                progressVal += 2;
            }
        }

        final int finalProgressVal = progressVal;
        // The text and the bar are set later on the UI thread through post, while initialProgress
        // below is stored at once.
        activity.tvProcessTips.post(new Runnable() {
            @Override
            public void run() {
                activity.tvProcessTips.setText(finalProgressVal + "%");
                activity.seekBar.setProgress(finalProgressVal);
                activity.tvProcessTips.setText(finalProgressVal + "%");
            }
        });
        Log.e(logTag, "activity.progress=" + progressVal);
        // initialProgress holds this latest value even before the posted UI update runs.
        activity.initialProgress = progressVal;
    }

    private void onBirthdaySelected(String day, String month, String year) {
        // Joins the picker's strings as year, month and day separated by hyphens, the text
        // saveDraft later stores as the birthday.
        String birthday = year + "-" + month + "-" + day;
        birthdayInput.setText(birthday);
        birthdayInput.setBackgroundResource(R.drawable.et_selector_bg);
        birthdayError.setVisibility(View.GONE);
        activity.tvContinue.setEnabled(isFormComplete());
        updateProgress();
    }

    /**
     * Re-applies the country rule for the id number row from countryCode. Hiding the row does not
     * clear its text, and saveDraft still writes that text.
     */
    private void updateIdNumberVisibility() {
        if ("163".equals(countryCode) || "164".equals(countryCode)) {
            String lang = LanguageUtils.getCurrentLanguage(activity);
            if (!lang.equals("zh-TW") && !lang.equals("zh-HK")) {
                idNumberInput.setMinHeight(activity.getResources().getDimensionPixelOffset(R.dimen.margin_50dp));
            }
            idNumberLayout.setVisibility(View.VISIBLE);
        } else {
            idNumberLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to ClickTracker first. setText("") then runs the field's
        // watcher, if one is registered, which updates its icon and error row.
        ClickTracker.trackClick(v);
        if (v == firstNameClearIcon) {
            firstNameInput.setText("");
        } else if (v == middleNameClearIcon) {
            middleNameInput.setText("");
        } else if (v == lastNameClearIcon) {
            lastNameInput.setText("");
        } else if (v == cityClearIcon) {
            cityInput.setText("");
        } else if (v == addressClearIcon) {
            addressInput.setText("");
        } else if (v == postalClearIcon) {
            postalInput.setText("");
        } else if (v == idNumberClearIcon) {
            idNumberInput.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation through the no-arg constructor, activity is null and is taken from
        // getActivity, which must be an AboutYouAct or the cast throws.
        if (activity == null) {
            activity = (AboutYouAct) getActivity();
        }
        // Inflates with the activity's inflater, using container only for layout params; bindViews
        // then does all wiring before the view is returned.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_about_you, container, false);
        bindViews(view);
        return view;
    }
}

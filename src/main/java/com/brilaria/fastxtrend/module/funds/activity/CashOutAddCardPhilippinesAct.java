/*
 * Collects a user's name, birth date, phone, bank account, address and identity document details,
 * plus a photo of the ID, then sends them in two steps. onCreate reads a CashoutInfo2 from the
 * "data" extra, registers the image-picking lifecycle observer and calls initView, which binds the
 * views, wires the listeners and pre-fills the names. Focus and text listeners toggle a per-field
 * error icon. Edits, a picked birth date, a chosen ID type and a new image all recompute the
 * submit button through isInputComplete. Submit shows a loading indicator and uploads the image
 * off the main thread, and only a successful upload, whose data string is the image URL, leads to
 * the form post in submitBankInfo.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import callback.UriCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.bumptech.glide.Glide;
import com.common.lib.language.AppButton;
import com.common.lib.pick.ImageOnlyLifeObs;
import com.common.lib.pick.ImagePathResolver;
import com.google.android.material.textfield.TextInputLayout;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.response.CommonResponse;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.funds.entity.CashoutInfo2;
import com.brilaria.fastxtrend.module.funds.util.BankSelectDialog3;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.uikit.PhotoPickDialog;
import com.brilaria.fastxtrend.uikit.PickDialogCallback;
import com.brilaria.fastxtrend.view.picker.wheelPicker.picker.DatePicker;
import com.brilaria.trade211.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import listener.ViewClickListener;

public class CashOutAddCardPhilippinesAct extends BaseActivity implements View.OnClickListener {
    /**
     * Each watched field gets its own instance. After every edit it updates that field's error
     * icon and recomputes whether submit is enabled, so clearing a required field disables the
     * button at once.
     */
    class InputChangeWatcher implements TextWatcher {
        EditText editText;

        public InputChangeWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            // What visibility this focus/empty pair produces is decided inside
            // InputViewUtils.setVisibleWhenFocusedAndFilled. This class only supplies the two
            // flags.
            boolean hasFocus = this.editText.hasFocus();
            boolean empty = StringUtils.isEmpty(s.toString());
            EditText editText = this.editText;
            // The held field is matched by reference against the activity's inputs. A watcher on a
            // field missing from this chain changes no icon but still reaches the submit
            // recomputation below.
            if (editText == CashOutAddCardPhilippinesAct.this.firstNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(CashOutAddCardPhilippinesAct.this.firstNameErrorIcon, hasFocus, empty);
            } else if (editText == CashOutAddCardPhilippinesAct.this.midNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(CashOutAddCardPhilippinesAct.this.midNameErrorIcon, hasFocus, empty);
            } else if (editText == CashOutAddCardPhilippinesAct.this.lastNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(CashOutAddCardPhilippinesAct.this.lastNameErrorIcon, hasFocus, empty);
            } else if (editText == CashOutAddCardPhilippinesAct.this.phoneInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(CashOutAddCardPhilippinesAct.this.phoneErrorIcon, hasFocus, empty);
            } else if (editText == CashOutAddCardPhilippinesAct.this.bankCardNoInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(CashOutAddCardPhilippinesAct.this.bankCardNoErrorIcon, hasFocus, empty);
            } else if (editText == CashOutAddCardPhilippinesAct.this.addressInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(CashOutAddCardPhilippinesAct.this.addressErrorIcon, hasFocus, empty);
            } else if (editText == CashOutAddCardPhilippinesAct.this.certificateNoInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(CashOutAddCardPhilippinesAct.this.certificateNoErrorIcon, hasFocus, empty);
            }
            // birthInput and certificateTypeInput have no watcher. Their changes recompute the
            // button in setBirthDate and setIdentificationType instead.
            if (CashOutAddCardPhilippinesAct.this.isInputComplete()) {
                CashOutAddCardPhilippinesAct.this.submitButton.setEnabled(true);
            } else {
                CashOutAddCardPhilippinesAct.this.submitButton.setEnabled(false);
            }
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * This is the request code passed to the camera launcher and to the re-upload dialog.
     * onActivityResult accepts a result only under this code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 54;
    /**
     * This is read from the "data" intent extra in onCreate and may be null. It supplies the name
     * pre-fill in initView and the ID type list shown by BankSelectDialog3.
     */
    CashoutInfo2 cardInfo;
    TextInputLayout certificateNoLayout;
    AppCompatAutoCompleteTextView certificateNoInput;
    ImageView certificateNoErrorIcon;
    TextInputLayout certificateTypeLayout;
    AppCompatAutoCompleteTextView certificateTypeInput;
    ImageView certificateTypeErrorIcon;
    TextInputLayout addressLayout;
    AppCompatAutoCompleteTextView addressInput;
    ImageView addressErrorIcon;
    TextInputLayout bankCardNoLayout;
    AppCompatAutoCompleteTextView bankCardNoInput;
    ImageView bankCardNoErrorIcon;
    TextInputLayout phoneLayout;
    AppCompatAutoCompleteTextView phoneInput;
    ImageView phoneErrorIcon;
    TextInputLayout birthLayout;
    AppCompatAutoCompleteTextView birthInput;
    TextInputLayout lastNameLayout;
    AppCompatAutoCompleteTextView lastNameInput;
    ImageView lastNameErrorIcon;
    TextInputLayout midNameLayout;
    AppCompatAutoCompleteTextView midNameInput;
    ImageView midNameErrorIcon;
    TextInputLayout firstNameLayout;
    AppCompatAutoCompleteTextView firstNameInput;
    ImageView firstNameErrorIcon;
    DatePicker datePicker;
    ImageView idImage;
    /**
     * This is the local file path of the chosen ID image and stays null until one is picked. It is
     * required by isInputComplete and is the argument handed to UploadImageTask.
     */
    String imagePath;
    TextView reuploadText;
    ImageView noPicturesImage;
    AppButton submitButton;
    ImageView uploadSuccessIcon;
    TextView uploadFromTakePhotoText;
    TextView uploadFromAlbumText;
    TextView sampleText;
    TextView telCodeText;
    /**
     * This is created in onCreate before initView runs, because the album and re-upload handlers
     * call pickImage on it.
     */
    private ImageOnlyLifeObs imageLifeObserver;

    /**
     * Requires non-empty text in first name, last name, birth date, phone, bank card, ID type and
     * ID number, plus a non-empty imagePath. Middle name and address are not checked, so they are
     * optional for enabling submit.
     */
    public boolean isInputComplete() {
        String firstname = this.firstNameInput.getText().toString();
        String lastname = this.lastNameInput.getText().toString();
        String birthStr = this.birthInput.getText().toString();
        String phone = this.phoneInput.getText().toString();
        String bankCard = this.bankCardNoInput.getText().toString();
        String certificateType = this.certificateTypeInput.getText().toString();
        String certificateNo = this.certificateNoInput.getText().toString();
        if (StringUtils.isNotEmpty(firstname) && StringUtils.isNotEmpty(lastname) && StringUtils.isNotEmpty(birthStr) && StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(bankCard) && StringUtils.isNotEmpty(certificateType) && StringUtils.isNotEmpty(certificateNo) && StringUtils.isNotEmpty(this.imagePath)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the birth date picker lazily, on the first tap of the birth field. java.util.Date
     * counts years from 1900 and months from 0, hence the +1900 and +1 before the values go to the
     * picker.
     */
    private void initDatePicker() {
        this.datePicker = new DatePicker(this);
        this.datePicker.setLabel("", "", "");
        Date date = new Date();
        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = date.getDate();
        // The range runs from 100 years before today to 18 years before today, on the same month
        // and day. For example, with today in year Y, month 6, day 15, the earliest pick is
        // Y-100/6/15 and the latest is Y-18/6/15.
        this.datePicker.setRangeStart(year - 100, month, day);
        // Latest selectable birth date is 18 years ago
        this.datePicker.setRangeEnd(year - 18, month, day);
        // The initial selection is the latest allowed date, so the wheel opens at the 18-year
        // bound.
        this.datePicker.setSelectedItem(year - 18, month, day);
        // The picked strings go straight to setBirthDate, which writes the field and recomputes
        // the submit state.
        this.datePicker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public final void onDatePicked(String pickedYear, String pickedMonth, String pickedDay) {
                CashOutAddCardPhilippinesAct.this.setBirthDate(pickedYear, pickedMonth, pickedDay);
            }
        });
    }

    /**
     * Applies the same icon rule as InputChangeWatcher when focus moves, so an icon can appear or
     * hide without any typing. Unlike the watcher, it leaves the submit button alone.
     */
    private void onEditFocusChange(View v, boolean hasFocus) {
        String text = ((EditText) v).getText().toString();
        boolean empty = StringUtils.isEmpty(text);
        if (v == this.firstNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(this.firstNameErrorIcon, hasFocus, empty);
        } else if (v == this.midNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(this.midNameErrorIcon, hasFocus, empty);
        } else if (v == this.lastNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(this.lastNameErrorIcon, hasFocus, empty);
        } else if (v == this.phoneInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(this.phoneErrorIcon, hasFocus, empty);
        } else if (v == this.bankCardNoInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(this.bankCardNoErrorIcon, hasFocus, empty);
        } else if (v == this.addressInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(this.addressErrorIcon, hasFocus, empty);
        } else if (v == this.certificateNoInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(this.certificateNoErrorIcon, hasFocus, empty);
        }
    }

    /**
     * This is null until setIdentificationType receives a non-null type. Its identification id
     * becomes the "idType" request parameter.
     */
    CashoutInfo2.IdentificationType identificationType = null;

    /**
     * A null argument keeps the previous type, its text and the button state unchanged. A non-null
     * one writes its label into certificateTypeInput, which has no watcher, so the button is
     * recomputed here.
     */
    public void setIdentificationType(CashoutInfo2.IdentificationType bean) {
        this.identificationType = bean;
        if (bean != null) {
            this.certificateTypeInput.setText(bean.getIdentificationType());
            if (isInputComplete()) {
                this.submitButton.setEnabled(true);
            } else {
                this.submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Uploads the ID image on an executor thread, then on the main thread either continues to
     * submitBankInfo or reports failure and hides the loading indicator.
     */
    class UploadImageTask extends AsyncTask<String, Void, CommonResponse<String>> {
        UploadImageTask() {
        }

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override // android.os.AsyncTask
        protected CommonResponse<String> doInBackground(String... params) {
            try {
                File file = new File(params[0]);
                if (file.exists()) {
                    return CashOutAddCardPhilippinesAct.this.uploadIdImage(file);
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(CommonResponse<String> commonResponse) {
            super.onPostExecute(commonResponse);
            // There are three outcomes. A null result shows the s1_25 string. A non-success
            // response shows its error info, falling back to s1_25. A success keeps the loading
            // indicator visible and passes the response data on.
            if (commonResponse != null) {
                if (commonResponse.isSuccess()) {
                    // The loading indicator is not dismissed here. The network callbacks in
                    // submitBankInfo dismiss it once the form post finishes.
                    CashOutAddCardPhilippinesAct.this.submitBankInfo(commonResponse.getData());
                    return;
                }
                CashOutAddCardPhilippinesAct.this.showToast(NumberUtils2.valueOrDefault(commonResponse.getErrorInfo(), CashOutAddCardPhilippinesAct.this.getResources().getString(R.string.s1_25)));
                CashOutAddCardPhilippinesAct.this.dismissLoading();
                return;
            }
            CashOutAddCardPhilippinesAct.this.showToastResource(R.string.s1_25);
            CashOutAddCardPhilippinesAct.this.dismissLoading();
        }
    }

    /**
     * Reads the fields trimmed and builds the form parameters from them and the uploaded image
     * URL. It then posts them with HttpClientHelper, and on success hides the loading indicator
     * and leaves the screen through goBack.
     */
    public void submitBankInfo(String imgUrl) {
        String firstName = this.firstNameInput.getText().toString().trim();
        String midName = this.midNameInput.getText().toString().trim();
        String lastName = this.lastNameInput.getText().toString().trim();
        // Full name is "last,first", with the middle name appended when given
        String fullName = StringUtils.isEmpty(midName.trim()) ? lastName + "," + firstName : lastName + "," + firstName + "," + midName;
        String birthStr = this.birthInput.getText().toString().trim();
        String phone = this.phoneInput.getText().toString().trim();
        String bankCard = this.bankCardNoInput.getText().toString().trim();
        String address = this.addressInput.getText().toString().trim();
        String certificateNo = this.certificateNoInput.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("firstName", firstName);
        // A blank middle name leaves the "middleName" key out of the map entirely rather than
        // sending an empty value.
        if (!StringUtils.isEmpty(midName)) {
            params.put("middleName", midName);
        }
        params.put("lastName", lastName);
        params.put("name", fullName);
        params.put("birthday", birthStr);
        params.put("phone", phone);
        params.put("address", address);
        params.put("bankAccountNumber", bankCard);
        CashoutInfo2.IdentificationType idType = this.identificationType;
        // "idType" carries the numeric identification id of the chosen type, not the label shown
        // in certificateTypeInput. It is omitted when no type has been chosen.
        if (idType != null) {
            params.put("idType", String.valueOf(idType.getIdentificationId()));
        }
        params.put("identificationid", certificateNo);
        // imgUrl is the data string from the successful upload response.
        params.put("idCardPicUrl", imgUrl);
        HttpClientHelper.postWithHeader(this, "/app/cashOut/philippines/bank/insert", params, null, new ActivityNetCallback(this) {
            @Override
            public void onSuccess(String data) {
                CashOutAddCardPhilippinesAct.this.dismissLoading();
                CashOutAddCardPhilippinesAct.this.goBack();
            }

            @Override
            public void showError(String code, String message) {
                CashOutAddCardPhilippinesAct.this.dismissLoading();
                // A server error goes first to the context error handler, then to the general
                // result handler. The raw message is toasted only when neither of them reports
                // handling it.
                if (!ApiRequestHelper.handleContextError(CashOutAddCardPhilippinesAct.this, code, message) && !ApiRequestHelper.handleErrorResult(CashOutAddCardPhilippinesAct.this, code, message)) {
                    CashOutAddCardPhilippinesAct.this.showToast(message);
                }
            }
        }, false);
    }

    /**
     * Runs on the task's background thread. It signs a timestamp and the current user id, attaches
     * the file, posts synchronously, and returns the parsed response only when it reports success,
     * otherwise null. An exception before the try, such as a null current user, propagates to
     * doInBackground, which also turns it into null.
     */
    public CommonResponse<String> uploadIdImage(File file) {
        UserInfo currentUser = new UserDao(this).getCurrentUser();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The timestamp goes in as a millisecond string. LinkedHashMap keeps "t" before "uuid" in
        // the order buildSignedParams receives them.
        linkedHashMap.put("t", "" + System.currentTimeMillis());
        linkedHashMap.put("uuid", currentUser.getUserId());
        Map<String, String> params = ApiRequestHelper.buildSignedParams(this, linkedHashMap);
        try {
            // Opening and immediately closing a stream makes an unreadable or missing file throw
            // here. That ends in the IOException branch and a null result.
            FileInputStream fileStream = new FileInputStream(file);
            fileStream.close();
            // The signed string parameters are copied into an Object-valued map so the File part
            // can sit alongside them in one multipart request.
            Map<String, Object> parts = new HashMap<String, Object>(params);
            parts.put("file", file);
            String resultStr = OkHttpManager.uploadSync("/app/cashOut/philippines/bank/upload", parts, null, file.getName(), String.class);
            if (resultStr == null) {
                return null;
            }
            CommonResponse<String> response = CommonResponse.fromJson(resultStr, String.class);
            // A response that parses but does not report success is dropped to null, so the caller
            // shows its generic s1_25 message rather than the server's error info.
            if (response != null && response.isSuccess()) {
                return response;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return null;
    }

    /**
     * This is a single shared instance, attached in initView to six inputs: first, middle and last
     * name, phone, bank card and ID number.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            CashOutAddCardPhilippinesAct.this.onEditFocusChange(view, hasFocus);
        }
    };

    /**
     * The CashoutInfo2 travels as the "data" extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void start(Context activity, CashoutInfo2 data) {
        Intent intent = new Intent(activity, CashOutAddCardPhilippinesAct.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    /**
     * Receives camera or re-upload dialog results. A match on REQUEST_CODE_PICK_IMAGE with
     * RESULT_OK is required before the "file_path" extra is read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result without "file_path" leaves the previous image in place.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            String filePath = data.getStringExtra("file_path");
            if (filePath != null) {
                this.imagePath = filePath;
                updateImagePreview();
            }
        }
    }

    /**
     * This is shared by the camera, album and re-upload paths. A new image
     * can complete the form, so the submit button is recomputed here.
     */
    private void updateImagePreview() {
        // Shows the preview, the success icon and the re-upload link. Glide loads the image from
        // the local path in imagePath.
        this.idImage.setVisibility(View.VISIBLE);
        this.uploadSuccessIcon.setVisibility(View.VISIBLE);
        this.reuploadText.setVisibility(View.VISIBLE);
        Glide.with(this).load(this.imagePath).into(this.idImage);
        if (isInputComplete()) {
            this.submitButton.setEnabled(true);
        } else {
            this.submitButton.setEnabled(false);
        }
        // The loading indicator is dismissed here even on paths that never showed one.
        dismissLoading();
    }

    /**
     * Binds every view, wires the shared click listener, builds and attaches the error icons,
     * attaches the focus listeners and watchers, and only then pre-fills the names. Because the
     * watchers are attached first, each pre-filled setText already runs their icon and button
     * logic.
     */
    private void initView() {
        // -1 as an ARGB colour int is 0xFFFFFFFF, opaque white.
        setTitleTextWithColor(getResources().getString(R.string.s4_61), -1);
        addBackLayoutView(R.layout.include_btn_help_4icon, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CashOutAddCardPhilippinesAct.this.onHelpClick(view);
            }
        });
        this.firstNameLayout = (TextInputLayout) findViewById(R.id.til_firstname);
        this.midNameLayout = (TextInputLayout) findViewById(R.id.til_midname);
        this.lastNameLayout = (TextInputLayout) findViewById(R.id.til_lastname);
        this.birthLayout = (TextInputLayout) findViewById(R.id.til_birth);
        this.phoneLayout = (TextInputLayout) findViewById(R.id.til_phone);
        this.bankCardNoLayout = (TextInputLayout) findViewById(R.id.til_bank_card_no);
        this.addressLayout = (TextInputLayout) findViewById(R.id.til_address);
        this.certificateTypeLayout = (TextInputLayout) findViewById(R.id.til_certificate_type);
        this.certificateNoLayout = (TextInputLayout) findViewById(R.id.til_certificate_no);
        this.firstNameInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_firstname);
        this.midNameInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_midname);
        this.lastNameInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_lastname);
        this.birthInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_birth);
        this.phoneInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_phone);
        this.bankCardNoInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_bank_card_no);
        this.addressInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_address);
        this.certificateTypeInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_certificate_type);
        this.certificateNoInput = (AppCompatAutoCompleteTextView) findViewById(R.id.et_certificate_no);
        this.noPicturesImage = (ImageView) findViewById(R.id.iv_no_pictures);
        this.idImage = (ImageView) findViewById(R.id.riv_img);
        this.uploadSuccessIcon = (ImageView) findViewById(R.id.iv_upload_success);
        this.telCodeText = (TextView) findViewById(R.id.tv_tel_code);
        this.sampleText = (TextView) findViewById(R.id.tv_sample);
        this.uploadFromAlbumText = (TextView) findViewById(R.id.tv_upload_from_album);
        this.uploadFromTakePhotoText = (TextView) findViewById(R.id.tv_upload_from_take_photo);
        this.reuploadText = (TextView) findViewById(R.id.tv_reupload);
        this.submitButton = (AppButton) findViewById(R.id.btn_submit);
        // The telephone prefix shown beside the phone field comes from the configured country's
        // tel code. When no country is set, a fixed fallback literal is used. Either way it is
        // formatted with a leading "+".
        if (AppConfig.getInstance().getCountry() != null) {
            this.telCodeText.setText(String.format("+%s", AppConfig.getInstance().getCountry().getTelCode()));
        } else {
            this.telCodeText.setText(String.format("+%s", "63"));
        }
        // One listener serves seven views and dispatches on the view id.
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_sample) {
                    DialogToastUtils.showCertificateSampleDialog(CashOutAddCardPhilippinesAct.this);
                } else if (v.getId() == R.id.et_birth) {
                    // The picker is created only on the first tap and reused afterwards, so the
                    // range set in initDatePicker is computed once per activity instance.
                    if (CashOutAddCardPhilippinesAct.this.datePicker == null) {
                        CashOutAddCardPhilippinesAct.this.initDatePicker();
                    }
                    CashOutAddCardPhilippinesAct.this.datePicker.show();
                } else if (v.getId() == R.id.tv_upload_from_album) {
                    // Album path: the observer launches the picker through the activity result
                    // registry. A null Uri, or one ImagePathResolver cannot turn into a non-empty
                    // path, leaves the current image untouched.
                    CashOutAddCardPhilippinesAct.this.imageLifeObserver.pickImage(CashOutAddCardPhilippinesAct.this, new UriCallback() {
                        @Override
                        public void onResult(Uri uri) {
                            String path;
                            if (uri != null && !StringUtils.isEmpty((path = ImagePathResolver.getPath(CashOutAddCardPhilippinesAct.this, uri)))) {
                                CashOutAddCardPhilippinesAct.this.imagePath = path;
                                CashOutAddCardPhilippinesAct.this.updateImagePreview();
                            }
                        }
                    });
                } else if (v.getId() == R.id.tv_upload_from_take_photo) {
                    PhotoPickDialog.PickOptions options = new PhotoPickDialog.PickOptions();
                    options.cropEnabled = false;
                    options.enabled = false;
                    options.outputWidth = 1080;
                    options.outputHeight = 640;
                    // The capture result comes back through onActivityResult under request code
                    // REQUEST_CODE_PICK_IMAGE.
                    ImagePickerLauncher.takePhoto(CashOutAddCardPhilippinesAct.this, REQUEST_CODE_PICK_IMAGE, true);
                } else if (v.getId() == R.id.tv_reupload) {
                    PhotoPickDialog.PickOptions options2 = new PhotoPickDialog.PickOptions();
                    options2.titleResId = R.string.s10_83;
                    options2.cropEnabled = false;
                    options2.enabled = false;
                    options2.outputWidth = 1080;
                    options2.outputHeight = 640;
                    // Re-upload path: the dialog receives REQUEST_CODE_PICK_IMAGE, the code
                    // onActivityResult checks. Its onGranted callback opens the same album picker
                    // as the album link.
                    PhotoPickDialog.showPickDialog(CashOutAddCardPhilippinesAct.this, REQUEST_CODE_PICK_IMAGE, options2, R.layout.dialog_update_head, new PickDialogCallback() {
                        @Override
                        protected void onGranted() {
                            CashOutAddCardPhilippinesAct.this.imageLifeObserver.pickImage(CashOutAddCardPhilippinesAct.this, new UriCallback() {
                                @Override
                                public void onResult(Uri uri) {
                                    String path;
                                    if (uri != null && !StringUtils.isEmpty((path = ImagePathResolver.getPath(CashOutAddCardPhilippinesAct.this, uri)))) {
                                        CashOutAddCardPhilippinesAct.this.imagePath = path;
                                        CashOutAddCardPhilippinesAct.this.updateImagePreview();
                                    }
                                }
                            });
                        }
                    });
                } else if (v.getId() == R.id.et_certificate_type) {
                    ((InputMethodManager) CashOutAddCardPhilippinesAct.this.getSystemService("input_method")).hideSoftInputFromWindow(CashOutAddCardPhilippinesAct.this.certificateTypeInput.getWindowToken(), 0);
                    // The soft keyboard is hidden first, and the ID type dialog is posted 300 ms
                    // later. A Handler built on the main thread runs the Runnable there, as dialog
                    // display requires.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog lists cardInfo's ID types. The chosen type reaches this
                            // screen through setIdentificationType.
                            new BankSelectDialog3(CashOutAddCardPhilippinesAct.this, CashOutAddCardPhilippinesAct.this.cardInfo.getIdTypes()).show();
                        }
                    }, 300L);
                } else if (v.getId() == R.id.btn_submit) {
                    // The loading indicator is shown before the upload starts. The task runs on
                    // the AppExecutors executor rather than AsyncTask's default serial one.
                    CashOutAddCardPhilippinesAct.this.showDefaultLoading();
                    new UploadImageTask().executeOnExecutor(AppExecutors.getInstance().getExecutor(), CashOutAddCardPhilippinesAct.this.imagePath);
                }
            }
        };
        this.sampleText.setOnClickListener(listener);
        this.birthInput.setOnClickListener(listener);
        this.uploadFromAlbumText.setOnClickListener(listener);
        this.uploadFromTakePhotoText.setOnClickListener(listener);
        this.reuploadText.setOnClickListener(listener);
        this.certificateTypeInput.setOnClickListener(listener);
        this.submitButton.setOnClickListener(listener);
        // One drawable instance is shared by all eight error icons.
        Drawable errorDrawable = getResources().getDrawable(R.mipmap.ic_input_error);
        // Each icon is a new ImageView that InputViewUtils adds into the frame of its
        // TextInputLayout. Its layout params place it at the end of the field, filling its height.
        this.firstNameErrorIcon = new ImageView(this);
        this.firstNameErrorIcon.setImageDrawable(errorDrawable);
        // Gravity.END | Gravity.CENTER_VERTICAL places the icon at the end of the field, 15 dp in
        // from the edge.
        FrameLayout.LayoutParams firstNameIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        firstNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        firstNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.firstNameErrorIcon.setLayoutParams(firstNameIconParams);
        InputViewUtils.addChildToInputFrame(this.firstNameLayout, this.firstNameErrorIcon);
        this.midNameErrorIcon = new ImageView(this);
        this.midNameErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams midNameIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        midNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        midNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.midNameErrorIcon.setLayoutParams(midNameIconParams);
        InputViewUtils.addChildToInputFrame(this.midNameLayout, this.midNameErrorIcon);
        this.lastNameErrorIcon = new ImageView(this);
        this.lastNameErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams lastNameIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lastNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        lastNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.lastNameErrorIcon.setLayoutParams(lastNameIconParams);
        InputViewUtils.addChildToInputFrame(this.lastNameLayout, this.lastNameErrorIcon);
        this.phoneErrorIcon = new ImageView(this);
        this.phoneErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams phoneIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        phoneIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        phoneIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.phoneErrorIcon.setLayoutParams(phoneIconParams);
        InputViewUtils.addChildToInputFrame(this.phoneLayout, this.phoneErrorIcon);
        this.bankCardNoErrorIcon = new ImageView(this);
        this.bankCardNoErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams bankCardNoIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bankCardNoIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        bankCardNoIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.bankCardNoErrorIcon.setLayoutParams(bankCardNoIconParams);
        InputViewUtils.addChildToInputFrame(this.bankCardNoLayout, this.bankCardNoErrorIcon);
        this.addressErrorIcon = new ImageView(this);
        this.addressErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams addressIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addressIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addressIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.addressErrorIcon.setLayoutParams(addressIconParams);
        InputViewUtils.addChildToInputFrame(this.addressLayout, this.addressErrorIcon);
        this.certificateTypeErrorIcon = new ImageView(this);
        this.certificateTypeErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams certificateTypeIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        certificateTypeIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        certificateTypeIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.certificateTypeErrorIcon.setLayoutParams(certificateTypeIconParams);
        InputViewUtils.addChildToInputFrame(this.certificateTypeLayout, this.certificateTypeErrorIcon);
        this.certificateNoErrorIcon = new ImageView(this);
        this.certificateNoErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams certificateNoIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        certificateNoIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        certificateNoIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0f);
        this.certificateNoErrorIcon.setLayoutParams(certificateNoIconParams);
        InputViewUtils.addChildToInputFrame(this.certificateNoLayout, this.certificateNoErrorIcon);
        // An icon shows only after a focus change or an edit passes it to
        // updateIconVisibility.
        this.firstNameErrorIcon.setVisibility(View.GONE);
        this.midNameErrorIcon.setVisibility(View.GONE);
        this.lastNameErrorIcon.setVisibility(View.GONE);
        this.phoneErrorIcon.setVisibility(View.GONE);
        this.bankCardNoErrorIcon.setVisibility(View.GONE);
        this.addressErrorIcon.setVisibility(View.GONE);
        this.certificateTypeErrorIcon.setVisibility(View.GONE);
        this.certificateNoErrorIcon.setVisibility(View.GONE);
        // Clicks on the icons go to this activity's onClick, which clears the matching field.
        this.firstNameErrorIcon.setOnClickListener(this);
        this.midNameErrorIcon.setOnClickListener(this);
        this.lastNameErrorIcon.setOnClickListener(this);
        this.phoneErrorIcon.setOnClickListener(this);
        this.bankCardNoErrorIcon.setOnClickListener(this);
        this.addressErrorIcon.setOnClickListener(this);
        this.certificateTypeErrorIcon.setOnClickListener(this);
        this.certificateNoErrorIcon.setOnClickListener(this);
        this.firstNameInput.setOnFocusChangeListener(this.focusChangeListener);
        this.midNameInput.setOnFocusChangeListener(this.focusChangeListener);
        this.lastNameInput.setOnFocusChangeListener(this.focusChangeListener);
        this.phoneInput.setOnFocusChangeListener(this.focusChangeListener);
        this.bankCardNoInput.setOnFocusChangeListener(this.focusChangeListener);
        this.certificateNoInput.setOnFocusChangeListener(this.focusChangeListener);
        // Watchers go on the same six fields that get the focus listener. Address is watched by
        // neither.
        this.firstNameInput.addTextChangedListener(new InputChangeWatcher(this.firstNameInput));
        this.midNameInput.addTextChangedListener(new InputChangeWatcher(this.midNameInput));
        this.lastNameInput.addTextChangedListener(new InputChangeWatcher(this.lastNameInput));
        this.phoneInput.addTextChangedListener(new InputChangeWatcher(this.phoneInput));
        this.bankCardNoInput.addTextChangedListener(new InputChangeWatcher(this.bankCardNoInput));
        this.certificateNoInput.addTextChangedListener(new InputChangeWatcher(this.certificateNoInput));
        // Only first, middle and last names are pre-filled, and only when cardInfo has non-empty
        // values, so empty fields keep their hints.
        CashoutInfo2 cashoutInfo = this.cardInfo;
        if (cashoutInfo != null) {
            if (!StringUtils.isEmpty(cashoutInfo.getFirstName())) {
                this.firstNameInput.setText(this.cardInfo.getFirstName());
            }
            if (!StringUtils.isEmpty(this.cardInfo.getMiddleName())) {
                this.midNameInput.setText(this.cardInfo.getMiddleName());
            }
            if (!StringUtils.isEmpty(this.cardInfo.getLastName())) {
                this.lastNameInput.setText(this.cardInfo.getLastName());
            }
        }
        // onCreate calls initView while imagePath is still null, so this check yields false and
        // the button starts disabled.
        if (isInputComplete()) {
            this.submitButton.setEnabled(true);
        } else {
            this.submitButton.setEnabled(false);
        }
    }

    /**
     * Clearing a field with setText("") fires its InputChangeWatcher, which updates the icon and
     * the submit state. A click on any view not listed here does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == this.firstNameErrorIcon) {
            this.firstNameInput.setText("");
        } else if (v == this.midNameErrorIcon) {
            this.midNameInput.setText("");
        } else if (v == this.lastNameErrorIcon) {
            this.lastNameInput.setText("");
        } else if (v == this.phoneErrorIcon) {
            this.phoneInput.setText("");
        } else if (v == this.bankCardNoErrorIcon) {
            this.bankCardNoInput.setText("");
        } else if (v == this.certificateNoErrorIcon) {
            this.certificateNoInput.setText("");
        }
    }

    /**
     * Order matters. The layout must be set before initView looks up views, and cardInfo and the
     * image observer must exist before initView wires handlers that use them. The observer is
     * added in onCreate so it is attached before the activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashout_addcard_philippines, false);
        // This is null when the activity is launched without the "data" extra. initView then skips
        // the name pre-fill.
        this.cardInfo = (CashoutInfo2) getIntent().getSerializableExtra("data");
        this.imageLifeObserver = new ImageOnlyLifeObs(getActivityResultRegistry());
        getLifecycle().addObserver(this.imageLifeObserver);
        initView();
    }

    /**
     * The picker's strings are joined with hyphens as year-month-day, with whatever padding the
     * picker supplies. birthInput has no text watcher, so the submit state is recomputed here.
     */
    private void setBirthDate(String year, String month, String day) {
        this.birthInput.setText(year + "-" + month + "-" + day);
        this.submitButton.setEnabled(isInputComplete());
    }

    /**
     * This is the help button's handler. It opens the online help page through EChatOnlineHelper.
     */
    private void onHelpClick(View v) {
        EChatOnlineHelper.getInstance().openWebHelp(this);
    }
}

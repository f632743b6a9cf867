/*
 * Runs the screen for adding or editing a wire-transfer withdrawal account. It collects holder
 * name and address, bank name and address, IBAN and SWIFT, plus up to two uploaded images or PDFs.
 * onCreate reads the intent extras, builds the views and then observes the view model. Picking a
 * file stores its local path and uploads it, and onUploadResult stores the returned server path
 * and restyles that slot. Every edit, upload and slot-1 delete re-runs allFieldsFilled to enable
 * or disable the submit button. Submit posts the form, broadcasts WireBankAddedEvent and finishes
 * the screen. The picker, upload result and delete code all share uploadSlot, picPath1/2 and
 * uploadedPath1/2.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.common.lib.pick.ImageOnlyLifeObs;
import com.common.lib.pick.ImagePathResolver;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.funds.event.WireBankAddedEvent;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUploader;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.uikit.PhotoPickDialog;
import com.brilaria.fastxtrend.uikit.PickDialogCallback;
import com.brilaria.fastxtrend.view.MyTextInputLayout;
import com.brilaria.trade211.R;

import callback.UriCallback;
import app.funds.UploadInfo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import listener.ViewClickListener;

/**
 * 出金账户信息-添加电汇账号
 */
public class CashOutAddWireTransferAct extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate with this activity's result registry and added as a lifecycle observer;
     * the picker dialog's onGranted callbacks call its pickImage to get an image Uri.
     */
    private ImageOnlyLifeObs imagePicker;
    /**
     * Request codes handed to PhotoPickDialog for each slot; onActivityResult reads the chosen
     * file from the "file_path" extra and routes it to the slot fixed by the code.
     */
    private static final int REQUEST_CODE_PIC1 = 56;
    private static final int REQUEST_CODE_PIC2 = 57;

    android.view.View backView;
    TextInputLayout nameLayout;
    TextInputLayout addressLayout;
    TextInputLayout bankNameLayout;
    TextInputLayout bankAddressLayout;
    MyTextInputLayout ibanLayout;
    TextInputLayout swiftLayout;
    AppCompatAutoCompleteTextView nameInput;
    AppCompatAutoCompleteTextView addressInput;
    AppCompatAutoCompleteTextView bankNameInput;
    AppCompatAutoCompleteTextView bankAddressInput;
    AppCompatAutoCompleteTextView ibanInput;
    AppCompatAutoCompleteTextView swiftInput;
    ImageView nameErrorIcon;
    ImageView addressErrorIcon;
    ImageView bankNameErrorIcon;
    ImageView bankAddressErrorIcon;
    ImageView ibanErrorIcon;
    ImageView swiftErrorIcon;
    ImageView addPicButton1;
    TextView uploadText1;
    View uploadContainer1;
    ImageView previewImage1;
    ImageView uploadSuccess1;
    View uploadContainer2;
    ImageView addPicButton2;
    TextView uploadText2;
    ImageView previewImage2;
    ImageView uploadSuccess2;
    Button submitButton;
    /**
     * Local paths of the picked files. They drive the previews and the PDF check.
     */
    String picPath1;
    String picPath2;
    /**
     * Server paths taken from UploadInfo.getPic() after a matching upload succeeds; an empty
     * string means the slot has no uploaded file. Only uploadedPath1 counts toward enabling
     * submit, and both are what submitWireTransfer sends.
     */
    String uploadedPath1 = "";
    String uploadedPath2 = "";
    /**
     * Sent with every uploadCard call; nothing in this class assigns it again.
     */
    String uploadType = "1";
    /**
     * Set in onClick before a picker dialog opens, and read later by onUploadResult and by the
     * 100002 result branch to decide which slot an incoming file or response belongs to.
     */
    private int uploadSlot; // 1=第一张图, 2=第二张图

    private CashOutViewModel2 viewModel;

    /**
     * Gets a view model scoped to this activity and sends every upload response to onUploadResult.
     * It must run before any upload because uploadPicture1/2 call viewModel; onCreate calls it
     * right after initView, and uploads only start from user actions.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(CashOutViewModel2.class);
        viewModel.getUploadResult().observe(this, response -> onUploadResult(response));
    }

    /**
     * 判断所有 7 个字段是否都已填写：
     * name、address、bankName、bankAddress、iban、swift、uploadedPath1
     */
    private boolean allFieldsFilled() {
        // Only the first file is required. uploadedPath1 is the server path, which is set only
        // once its upload succeeds.
        return !StringUtils.isEmpty(nameInput.getText().toString())
                && !StringUtils.isEmpty(addressInput.getText().toString())
                && !StringUtils.isEmpty(bankNameInput.getText().toString())
                && !StringUtils.isEmpty(bankAddressInput.getText().toString())
                && !StringUtils.isEmpty(swiftInput.getText().toString())
                && !StringUtils.isEmpty(ibanInput.getText().toString())
                && !StringUtils.isEmpty(uploadedPath1);
    }

    /**
     * A response updates a slot only if the returned upload path equals that slot's local path and
     * uploadSlot names that slot. For example, picking a.pdf for slot 1 sets uploadSlot 1 and
     * picPath1 to a.pdf; a success echoing a.pdf then stores the server path, shows PDF styling,
     * locks slot 1 and reveals slot 2. A response that matches neither slot changes no slot, but
     * the submit state is still re-checked.
     */
    private void onUploadResult(com.brilaria.fastxtrend.net.http.HttpResponse<UploadInfo> response) {
        // Pairs with showDefaultLoading in uploadPicture1/2, so the loading state ends on success
        // and on failure alike.
        dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            UploadInfo info = response.getData();
            if (info.getUploadFilePath().equals(picPath1) && uploadSlot == 1) {
                uploadedPath1 = info.getPic();
                previewImage1.setVisibility(View.VISIBLE);
                uploadSuccess1.setVisibility(View.VISIBLE);
                // A case-sensitive suffix test on the local path picks the styling: a ".pdf"
                // ending gets the PDF look with no preview, and anything else is loaded into the
                // preview with Glide.
                if (picPath1.endsWith(".pdf")) {
                    previewImage1.setImageResource(0);
                    addPicButton1.setImageResource(R.mipmap.icon_upload_pic_pdf);
                    uploadText1.setText(getString(R.string.s8_72));
                    uploadText1.setTextColor(getResources().getColor(R.color.white));
                    uploadContainer1.setBackgroundResource(R.drawable.bg_upload_pdf);
                } else {
                    Glide.with(this).load(picPath1).into(previewImage1);
                    uploadText1.setText(getString(R.string.s8_71));
                    uploadText1.setTextColor(getResources().getColor(R.color.color_6D778B));
                    uploadContainer1.setBackgroundResource(R.drawable.bg_upload_pic);
                }
                // Disabling both the icon and the text locks slot 1 against a new pick; only its
                // delete icon (uploadSuccess1) unlocks it.
                addPicButton1.setEnabled(false);
                uploadText1.setEnabled(false);
                // Slot 2 stays hidden until slot 1 has a successful upload, so a second file can
                // never be added first.
                uploadContainer2.setVisibility(View.VISIBLE);
                EventTracker.track(this, "add_wire_upload2_show");
            } else if (info.getUploadFilePath().equals(picPath2) && uploadSlot == 2) {
                uploadedPath2 = info.getPic();
                previewImage2.setVisibility(View.VISIBLE);
                uploadSuccess2.setVisibility(View.VISIBLE);
                if (picPath2.endsWith(".pdf")) {
                    previewImage2.setImageResource(0);
                    addPicButton2.setImageResource(R.mipmap.icon_upload_pic_pdf);
                    uploadText2.setText(getString(R.string.s8_72));
                    uploadText2.setTextColor(getResources().getColor(R.color.white));
                    uploadContainer2.setBackgroundResource(R.drawable.bg_upload_pdf);
                } else {
                    Glide.with(this).load(picPath2).into(previewImage2);
                    uploadText2.setText(getString(R.string.s8_71));
                    uploadText2.setTextColor(getResources().getColor(R.color.color_6D778B));
                    uploadContainer2.setBackgroundResource(R.drawable.bg_upload_pic);
                }
                addPicButton2.setEnabled(false);
                uploadText2.setEnabled(false);
            }
            // 上传成功后重新判断所有字段，决定按钮是否可用
            if (allFieldsFilled()) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        } else {
            // On failure only the server message is shown; uploadedPath1/2 keep their previous
            // values.
            showToast(response.getErrorInfo());
        }
    }

    /**
     * 跳转客户端帮助页面
     */
    private void onHelpClick(android.view.View v) {
        EChatOnlineHelper.getInstance().openWebHelp(this);
        EventTracker.track(v.getContext(), "customer_service_information_withdraw");
    }

    /**
     * A single listener is shared by every input; onFocusChanged tells the fields apart by view
     * identity.
     */
    private View.OnFocusChangeListener focusListener = (v, hasFocus) -> onFocusChanged(v, hasFocus);

    /**
     * The cast means this listener may only be attached to EditText views. It passes the field's
     * current focus and emptiness to InputViewUtils for that field's icon; onClick uses these
     * icons to clear the matching text.
     */
    private void onFocusChanged(android.view.View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        boolean isEmpty = StringUtils.isEmpty(editText.getText().toString());
        if (v == nameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(nameErrorIcon, hasFocus, isEmpty);
        } else if (v == addressInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(addressErrorIcon, hasFocus, isEmpty);
        } else if (v == bankNameInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(bankNameErrorIcon, hasFocus, isEmpty);
        } else if (v == bankAddressInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(bankAddressErrorIcon, hasFocus, isEmpty);
        } else if (v == ibanInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(ibanErrorIcon, hasFocus, isEmpty);
        } else if (v == swiftInput) {
            InputViewUtils.setVisibleWhenFocusedAndFilled(swiftErrorIcon, hasFocus, isEmpty);
        }
    }

    /**
     * Opens the blank form: with no extras initName and initAddress are null and editId becomes
     * -1, so every field is editable and no id is sent.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, CashOutAddWireTransferAct.class);
        ctx.startActivity(intent);
    }

    /**
     * A non-blank name or address passed here is pre-filled and made read-only by initView; with
     * no "id" extra the submit runs in insert mode.
     */
    public static void startWithInfo(Context ctx, String name, String address) {
        Intent intent = new Intent(ctx, CashOutAddWireTransferAct.class);
        intent.putExtra("name", name);
        intent.putExtra("address", address);
        ctx.startActivity(intent);
    }

    /**
     * 编辑模式：带 name/address 与 id 进入，提交时附带 id
     */
    public static void startForEdit(Context ctx, String name, String address, int id) {
        // The "id" extra makes editId something other than -1, so submitWireTransfer adds it to
        // the request.
        Intent intent = new Intent(ctx, CashOutAddWireTransferAct.class);
        intent.putExtra("name", name);
        intent.putExtra("address", address);
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    private String initName;
    private String initAddress;
    /**
     * -1 is the default read in onCreate and means no "id" parameter is sent.
     */
    private int editId;

    /**
     * Does nothing without a local path. Otherwise it encodes the file and its type through
     * FileUploader, shows loading and passes the local path along so the response can be matched
     * in onUploadResult.
     */
    private void uploadPicture1() {
        if (StringUtils.isEmpty(picPath1)) return;
        String fileName = FileUploader.encodeFile(picPath1);
        String suffix = FileUploader.getFileType(picPath1);
        showDefaultLoading();
        viewModel.uploadCard(fileName, suffix, picPath1, uploadType);
    }

    /**
     * Both slots share uploadType and the same upload LiveData, so telling their responses apart
     * depends on uploadSlot and the echoed path.
     */
    private void uploadPicture2() {
        if (StringUtils.isEmpty(picPath2)) return;
        String fileName = FileUploader.encodeFile(picPath2);
        String suffix = FileUploader.getFileType(picPath2);
        showDefaultLoading();
        viewModel.uploadCard(fileName, suffix, picPath2, uploadType);
    }

    private void initView() {
        setGoBackIcon(getResources().getDrawable(R.mipmap.ic_back_white));
        setTitleTextWithColor(getResources().getString(R.string.s4_133), getResources().getColor(R.color.white));

        // Adds the help button to the title bar; tapping it opens the online help through
        // onHelpClick.
        addBackLayoutView(R.layout.include_btn_help_4icon, v -> onHelpClick(v));

        backView = findViewById(R.id.gobackView);
        // The back action runs onGoBackClick first and then records whether the user had typed
        // anything in the four bank fields.
        backView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(android.view.View v) {
                onGoBackClick();
                String bankName = bankNameInput.getText().toString().trim();

                String bankAddress = bankAddressInput.getText().toString().trim();
                String iban = ibanInput.getText().toString().trim();
                String swift = swiftInput.getText().toString().trim();
                // Values are trimmed, so a field holding only spaces counts as empty; name and
                // address are not part of this check.
                if (StringUtils.isEmpty(bankNameInput.getText().toString().trim()) &&
                        StringUtils.isEmpty(bankAddressInput.getText().toString().trim()) &&
                        StringUtils.isEmpty(ibanInput.getText().toString().trim()) &&
                        StringUtils.isEmpty(swiftInput.getText().toString().trim())) {
                    EventTracker.track(CashOutAddWireTransferAct.this, "wire_add_default_back");
                } else {
                    EventTracker.track(CashOutAddWireTransferAct.this, "wire_add_filled_back");
                }
            }
        });

        // 获取控件
        nameLayout = findViewById(R.id.til_name);
        addressLayout = findViewById(R.id.til_address);
        bankNameLayout = findViewById(R.id.til_bank_name);
        bankAddressLayout = findViewById(R.id.til_bank_address);
        ibanLayout = findViewById(R.id.til_iban);
        swiftLayout = findViewById(R.id.til_swift);

        nameInput = findViewById(R.id.et_name);
        addressInput = findViewById(R.id.et_address);
        bankNameInput = findViewById(R.id.et_bank_name);
        bankAddressInput = findViewById(R.id.et_bank_address);
        ibanInput = findViewById(R.id.et_iban);
        swiftInput = findViewById(R.id.et_swift);

        // The slot-1 and slot-2 view groups each have an add icon, a text label, a container, a
        // preview image and a success icon that also works as the delete button.
        addPicButton1 = findViewById(R.id.iv_no_pictures);
        uploadContainer1 = findViewById(R.id.rl_img);
        previewImage1 = findViewById(R.id.riv_img);
        uploadSuccess1 = findViewById(R.id.iv_upload_success);

        uploadContainer2 = findViewById(R.id.rl_img_2);
        addPicButton2 = findViewById(R.id.iv_no_pictures_2);
        previewImage2 = findViewById(R.id.riv_img_2);
        uploadSuccess2 = findViewById(R.id.iv_upload_success_2);

        // Clicks go to this activity's onClick: the add icon or text opens the picker for its
        // slot, and the success icon removes that slot's file.
        addPicButton1.setOnClickListener(this);
        uploadSuccess1.setOnClickListener(this);
        addPicButton2.setOnClickListener(this);
        uploadSuccess2.setOnClickListener(this);

        uploadText1 = findViewById(R.id.tv_upload_text);
        uploadText2 = findViewById(R.id.tv_upload_text_2);

        submitButton = findViewById(R.id.btn_submit);

        uploadText1.setOnClickListener(this);
        uploadText2.setOnClickListener(this);

        // 创建用于添加到输入框内部的错误图标
        Drawable errorDrawable = getResources().getDrawable(R.mipmap.ic_input_error);

        // 为 name 字段创建错误图标
        nameErrorIcon = new ImageView(this);
        // The same drawable instance is shared by all six icons created below.
        nameErrorIcon.setImageDrawable(errorDrawable);
        // Wrap width, full height, end-aligned and vertically centred with a 15 dp right margin
        // places the icon inside the right edge of the text field's frame; each field below
        // repeats this layout.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        iconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        iconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        nameErrorIcon.setLayoutParams(iconParams);
        // The icon goes into the TextInputLayout's input frame through the helper rather than into
        // the activity layout.
        InputViewUtils.addChildToInputFrame(nameLayout, nameErrorIcon);

        // 为 address 字段创建错误图标
        addressErrorIcon = new ImageView(this);
        addressErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams addressIconParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        addressIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addressIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        addressErrorIcon.setLayoutParams(addressIconParams);
        InputViewUtils.addChildToInputFrame(addressLayout, addressErrorIcon);

        // 为 bankName 字段创建错误图标
        bankNameErrorIcon = new ImageView(this);
        bankNameErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams bankNameIconParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        bankNameIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        bankNameIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        bankNameErrorIcon.setLayoutParams(bankNameIconParams);
        InputViewUtils.addChildToInputFrame(bankNameLayout, bankNameErrorIcon);

        // 为 bankAddress 字段创建错误图标
        bankAddressErrorIcon = new ImageView(this);
        bankAddressErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams bankAddressIconParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        bankAddressIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        bankAddressIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        bankAddressErrorIcon.setLayoutParams(bankAddressIconParams);
        InputViewUtils.addChildToInputFrame(bankAddressLayout, bankAddressErrorIcon);

        // 为 iban 字段创建错误图标
        ibanErrorIcon = new ImageView(this);
        ibanErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams ibanIconParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        ibanIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ibanIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        ibanErrorIcon.setLayoutParams(ibanIconParams);
        InputViewUtils.addChildToInputFrame(ibanLayout, ibanErrorIcon);

        // 为 swift 字段创建错误图标
        swiftErrorIcon = new ImageView(this);
        swiftErrorIcon.setImageDrawable(errorDrawable);
        FrameLayout.LayoutParams swiftIconParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        swiftIconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        swiftIconParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15);
        swiftErrorIcon.setLayoutParams(swiftIconParams);
        InputViewUtils.addChildToInputFrame(swiftLayout, swiftErrorIcon);

        // 初始状态下隐藏所有错误图标
        nameErrorIcon.setVisibility(android.view.View.GONE);
        // All six icons start hidden; the focus listener and text watchers later change their
        // visibility.
        addressErrorIcon.setVisibility(android.view.View.GONE);
        bankNameErrorIcon.setVisibility(android.view.View.GONE);
        bankAddressErrorIcon.setVisibility(android.view.View.GONE);
        ibanErrorIcon.setVisibility(android.view.View.GONE);
        swiftErrorIcon.setVisibility(android.view.View.GONE);

        // Tapping an icon clears its field in onClick, so these icons act as clear buttons.
        nameErrorIcon.setOnClickListener(this);
        addressErrorIcon.setOnClickListener(this);
        bankNameErrorIcon.setOnClickListener(this);
        bankAddressErrorIcon.setOnClickListener(this);
        ibanErrorIcon.setOnClickListener(this);
        swiftErrorIcon.setOnClickListener(this);

        // The name field is left out here on purpose; it only gets a listener and watcher below
        // when no name was passed in, so a read-only name never toggles its icon.
        addressInput.setOnFocusChangeListener(focusListener);
        bankNameInput.setOnFocusChangeListener(focusListener);
        bankAddressInput.setOnFocusChangeListener(focusListener);
        ibanInput.setOnFocusChangeListener(focusListener);
        swiftInput.setOnFocusChangeListener(focusListener);

        // Each watcher refreshes its own field's icon and recomputes the submit state after every
        // edit.
        addressInput.addTextChangedListener(new InputTextWatcher(addressInput));
        bankNameInput.addTextChangedListener(new InputTextWatcher(bankNameInput));
        bankAddressInput.addTextChangedListener(new InputTextWatcher(bankAddressInput));
        ibanInput.addTextChangedListener(new InputTextWatcher(ibanInput));
        swiftInput.addTextChangedListener(new InputTextWatcher(swiftInput));

        // A passed-in name is shown and disabled, and its icon is hidden and disabled, so neither
        // typing nor onClick can erase it.
        if (!StringUtils.isBlank(initName)) {
            nameInput.setText(initName);
            // 已传入姓名 → 只读不可点击
            nameInput.clearFocus();
            nameInput.setEnabled(false);
            nameErrorIcon.setVisibility(View.GONE);
            nameErrorIcon.setEnabled(false);
        } else {
            nameInput.setOnFocusChangeListener(focusListener);
            nameInput.addTextChangedListener(new InputTextWatcher(nameInput));
        }
        if (!StringUtils.isBlank(initAddress)) {
            // The address watcher is already attached above, so this setText runs afterTextChanged
            // and re-checks the submit button.
            addressInput.setText(initAddress);
            addressInput.clearFocus();
            addressInput.setEnabled(false);
            addressErrorIcon.setVisibility(View.GONE);
            addressErrorIcon.setEnabled(false);
        } else {
            addressInput.setOnFocusChangeListener(focusListener);
            addressInput.addTextChangedListener(new InputTextWatcher(addressInput));
        }


        // 设置提交按钮点击事件
        submitButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(android.view.View v) {
                CashOutAddWireTransferAct.this.submitWireTransfer(uploadedPath1, uploadedPath2);
                EventTracker.track(CashOutAddWireTransferAct.this, "wire_add_filled_ok");
                EventTracker.track(CashOutAddWireTransferAct.this, "wire_add_filled_show");
            }
        });
    }

    /**
     * 提交电汇账号信息
     * bankCard 与 iban 取 iban 输入框的值，swiftCode 取 swift 输入框的值
     */
    public void submitWireTransfer(String picPath1, String picPath2) {
        // The parameters hold server paths despite their names and hide the fields of the same
        // name. There is no validation here; the submit button's enabled state, driven by
        // allFieldsFilled, stands in for it.
        String name = nameInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        String bankName = bankNameInput.getText().toString().trim();
        String bankAddress = bankAddressInput.getText().toString().trim();
        // The IBAN field's value is sent under both "bankCard" and "iban".
        String bankCard = ibanInput.getText().toString().trim();
        String swift = swiftInput.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        params.put("bankName", bankName);
        params.put("bankAddress", bankAddress);
        params.put("bankCard", bankCard);
        params.put("iban", bankCard);
        params.put("swiftCode", swift);
        params.put("cardPic", picPath1);
        // "cardPic" is always sent, while "cardPic2" is added only when a second file was
        // uploaded.
        if (!StringUtils.isEmpty(picPath2)) {
            params.put("cardPic2", picPath2);
        }
        // 编辑模式带上 id
        if (editId != -1) {
            params.put("id", "" + editId);
        }

        // Posts the form as string parameters to the wire-bank insert path; the callback is tied
        // to this activity.
        HttpClientHelper.postWithHeader(this, "/app/cashOut/wire/bank/insert", params, null, new ActivityNetCallback(this) {
            @Override
            public void showError(String resultCode, String resultMsg) {
                // Errors go first to the context handler and then to the general result handler;
                // the raw message is toasted only if neither claims it.
                if (ApiRequestHelper.handleContextError(CashOutAddWireTransferAct.this, resultCode, resultMsg)) {
                    return;
                }
                if (ApiRequestHelper.handleErrorResult(CashOutAddWireTransferAct.this, resultCode, resultMsg)) {
                    return;
                }
                CashOutAddWireTransferAct.this.showToast(resultMsg);
            }

            @Override
            public void onSuccess(String string) {
                // On success a toast is shown, listeners are told through EventBus that a wire
                // bank was added, and the screen closes.
                DialogToastUtils.showCustomToastLeft(CashOutAddWireTransferAct.this,
                        CashOutAddWireTransferAct.this.getString(R.string.s4_47),
                        getResources().getDrawable(R.mipmap.icon_update_nick_success),
                        null);
                EventBus.getDefault().post(new WireBankAddedEvent());
                // Disabling submit blocks a second post during the wait before finish.
                submitButton.setEnabled(false);
                // The activity finishes 3000 ms after the success toast appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CashOutAddWireTransferAct.this.finish();
                    }
                }, 3000);
            }
        }, false);
    }

    /**
     * Handles three result sources. Codes 56 and 57 carry the file under "file_path" for a fixed
     * slot, and 100002 carries it under "pdf" for whichever slot uploadSlot names. Non-OK results
     * and null paths are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PIC1 && resultCode == android.app.Activity.RESULT_OK) {
            String path = data.getStringExtra("file_path");
            if (path != null) {
                picPath1 = path;
                uploadPicture1();
            }
        } else if (requestCode == REQUEST_CODE_PIC2 && resultCode == android.app.Activity.RESULT_OK) {
            String path = data.getStringExtra("file_path");
            if (path != null) {
                picPath2 = path;
                uploadPicture2();
            }
        } else if (requestCode == 100002 && resultCode == android.app.Activity.RESULT_OK) {
            String pdfPath = data.getStringExtra("pdf");
            if (pdfPath != null) {
                // uploadSlot was set in onClick before the dialog opened, so the PDF lands in the
                // slot that was tapped; with uploadSlot 0 it is dropped.
                if (uploadSlot == 1) {
                    picPath1 = pdfPath;
                    uploadPicture1();
                } else if (uploadSlot == 2) {
                    picPath2 = pdfPath;
                    uploadPicture2();
                }
            }
        }
        // This flag is set after every result, whatever the request code.
        super.autoStatusBar = true;
    }

    @Override
    public void onClick(android.view.View v) {
        // Clicks are dispatched by view identity. Clearing a field's text fires its watcher, which
        // recomputes the submit button.
        if (v == nameErrorIcon) {
            nameInput.setText("");
        } else if (v == addressErrorIcon) {
            addressInput.setText("");
        } else if (v == bankNameErrorIcon) {
            bankNameInput.setText("");
        } else if (v == bankAddressErrorIcon) {
            bankAddressInput.setText("");
        } else if (v == ibanErrorIcon) {
            ibanInput.setText("");
        } else if (v == swiftErrorIcon) {
            swiftInput.setText("");
        } else if (v == addPicButton1 || v == uploadText1) {
            // 第一张图片按钮
            uploadSlot = 1;
            // No cropping and a 1080 by 1080 output size for the pick dialog; slot 2 uses the same
            // options.
            PhotoPickDialog.PickOptions options1 = new PhotoPickDialog.PickOptions();
            options1.cropEnabled = false;
            options1.enabled = false;
            options1.outputWidth = 1080;
            options1.outputHeight = 1080;
            // The dialog is given REQUEST_CODE_PIC1 for results that come back through
            // onActivityResult; its onGranted path uses the image picker's Uri callback instead.
            // Both end by setting picPath1 and calling uploadPicture1.
            PhotoPickDialog.showPickDialogWithPdf(this, REQUEST_CODE_PIC1, options1, R.layout.dialog_update_head, true, new PickDialogCallback() {
                @Override
                protected void onGranted() {
                    imagePicker.pickImage(CashOutAddWireTransferAct.this, new UriCallback() {
                        @Override
                        public void onResult(Uri uri) {
                            if (uri != null) {
                                // The Uri is turned into a file path; a null Uri or an empty path
                                // leaves the slot unchanged.
                                String path = ImagePathResolver.getPath(CashOutAddWireTransferAct.this, uri);
                                if (!StringUtils.isEmpty(path)) {
                                    picPath1 = path;
                                    uploadPicture1();
                                }
                            }
                        }
                    });
                }
            });
        } else if (v == uploadSuccess1) {
            // 第一张图片删除按钮
            if (!StringUtils.isEmpty(uploadedPath2)) {
                // 存在第二张图片，将第二张图片移动到第一张位置
                previewImage1.setVisibility(android.view.View.VISIBLE);
                // With two files present, deleting the first moves the second into slot 1. For
                // example, slot 1 holds a.jpg and slot 2 holds b.pdf: after the delete, slot 1 has
                // b.pdf's local and server paths with PDF styling, and slot 2 is empty but still
                // visible.
                uploadSuccess1.setVisibility(android.view.View.VISIBLE);
                picPath1 = picPath2;
                uploadedPath1 = uploadedPath2;
                if (picPath1.endsWith(".pdf")) {
                    previewImage1.setImageResource(0);
                    addPicButton1.setImageResource(R.mipmap.icon_upload_pic_pdf);
                    uploadText1.setText(getString(R.string.s8_72));
                    uploadText1.setTextColor(getResources().getColor(R.color.white));
                    uploadContainer1.setBackgroundResource(R.drawable.bg_upload_pdf);
                } else {
                    Glide.with(this).load(picPath1).into(previewImage1);
                    uploadText1.setText(getString(R.string.s8_71));
                    uploadText1.setTextColor(getResources().getColor(R.color.color_6D778B));
                    uploadContainer1.setBackgroundResource(R.drawable.bg_upload_pic);
                }
                // 清空第二张图片数据
                picPath2 = "";
                // Slot 2 is reset to its empty look and its add entry is enabled again.
                uploadedPath2 = "";
                previewImage2.setImageResource(0);
                uploadSuccess2.setVisibility(android.view.View.GONE);
                addPicButton2.setImageResource(R.mipmap.icon_wiretransfer_pic_add);
                uploadText2.setText(getString(R.string.s8_71));
                uploadText2.setTextColor(getResources().getColor(R.color.color_6D778B));
                uploadContainer2.setBackgroundResource(R.drawable.bg_upload_pic);
                addPicButton2.setEnabled(true);
                uploadText2.setEnabled(true);
            } else {
                // 只有一张图片，清空第一张
                picPath1 = "";
                // With only one file, slot 1 goes back to its empty look and slot 2 is hidden
                // again, matching the rule that it appears only after a slot-1 upload.
                uploadedPath1 = "";
                previewImage1.setImageResource(0);
                uploadSuccess1.setVisibility(android.view.View.GONE);
                addPicButton1.setImageResource(R.mipmap.icon_wiretransfer_pic_add);
                uploadText1.setText(getString(R.string.s8_71));
                uploadText1.setTextColor(getResources().getColor(R.color.color_6D778B));
                uploadContainer1.setBackgroundResource(R.drawable.bg_upload_pic);
                addPicButton1.setEnabled(true);
                uploadText1.setEnabled(true);
                // 隐藏第二张上传框
                uploadContainer2.setVisibility(android.view.View.GONE);
            }
            // 删除后也需要判断按钮状态
            if (allFieldsFilled()) {
                // Removing slot 1's file without a second file to move up empties uploadedPath1,
                // which disables submit here.
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        } else if (v == addPicButton2 || v == uploadText2) {
            // 第二张图片按钮
            EventTracker.track(CashOutAddWireTransferAct.this, "add_wire_upload2_click");
            // Records slot 2 as the target before the dialog opens; onUploadResult and the 100002
            // branch depend on it.
            uploadSlot = 2;
            PhotoPickDialog.PickOptions options2 = new PhotoPickDialog.PickOptions();
            options2.cropEnabled = false;
            options2.enabled = false;
            options2.outputWidth = 1080;
            options2.outputHeight = 1080;
            PhotoPickDialog.showPickDialogWithPdf(this, REQUEST_CODE_PIC2, options2, R.layout.dialog_update_head, true, new PickDialogCallback() {
                @Override
                protected void onGranted() {
                    imagePicker.pickImage(CashOutAddWireTransferAct.this, new UriCallback() {
                        @Override
                        public void onResult(Uri uri) {
                            if (uri != null) {
                                String path = ImagePathResolver.getPath(CashOutAddWireTransferAct.this, uri);
                                if (!StringUtils.isEmpty(path)) {
                                    picPath2 = path;
                                    uploadPicture2();
                                }
                            }
                        }
                    });
                }
            });
        } else if (v == uploadSuccess2) {
            // 第二张图片删除按钮
            picPath2 = "";
            // No submit re-check follows this delete because allFieldsFilled does not look at
            // uploadedPath2.
            uploadedPath2 = "";
            previewImage2.setImageResource(0);
            uploadSuccess2.setVisibility(android.view.View.GONE);
            addPicButton2.setImageResource(R.mipmap.icon_wiretransfer_pic_add);
            uploadText2.setText(getString(R.string.s8_71));
            uploadText2.setTextColor(getResources().getColor(R.color.color_6D778B));
            uploadContainer2.setBackgroundResource(R.drawable.bg_upload_pic);
            // 恢复第二张的上传入口为可点击
            addPicButton2.setEnabled(true);
            uploadText2.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashout_add_wire_transfer, false);
        // The picker is created during onCreate and observes the activity lifecycle from the
        // start; the click handlers later call its pickImage.
        imagePicker = new ImageOnlyLifeObs(getActivityResultRegistry());
        getLifecycle().addObserver(imagePicker);

        // 页面打开：空白填写页
        EventTracker.track(CashOutAddWireTransferAct.this, "wire_add_default_show");
        // The extras are read before initView, which uses initName and initAddress to decide which
        // fields are read-only.
        initName = getIntent().getStringExtra("name");
        initAddress = getIntent().getStringExtra("address");
        // -1 is the default when no "id" extra is present and marks insert mode for
        // submitWireTransfer.
        editId = getIntent().getIntExtra("id", -1);

        initView();
        observeViewModel();
    }

    /**
     * 输入框文本变化监听器
     */
    class InputTextWatcher implements TextWatcher {
        /**
         * The field this watcher belongs to; afterTextChanged compares it by identity to pick the
         * matching icon.
         */
        EditText editText;

        public InputTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Focus is read from the field itself because the watcher only receives text. After
            // the icon update, the submit button is recomputed from every required field, so any
            // edit can enable or disable it.
            boolean hasFocus = editText.hasFocus();
            boolean isEmpty = StringUtils.isEmpty(s.toString());

            if (editText == nameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(nameErrorIcon, hasFocus, isEmpty);
            } else if (editText == addressInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(addressErrorIcon, hasFocus, isEmpty);
            } else if (editText == bankNameInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(bankNameErrorIcon, hasFocus, isEmpty);
            } else if (editText == bankAddressInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(bankAddressErrorIcon, hasFocus, isEmpty);
            } else if (editText == ibanInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(ibanErrorIcon, hasFocus, isEmpty);
            } else if (editText == swiftInput) {
                InputViewUtils.setVisibleWhenFocusedAndFilled(swiftErrorIcon, hasFocus, isEmpty);
            }

            // 所有 7 个字段都填写后才启用提交按钮
            if (allFieldsFilled()) {
                // Enabled only when all six text fields are non-empty and the first file has a
                // server path.
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }
}

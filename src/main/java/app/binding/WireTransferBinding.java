/*
 * Holds typed references to the views of the act_cashout_add_wire_transfer layout: a submit
 * button, six autocomplete text fields, six input layouts, and two parallel sets of image, icon,
 * container and caption views, the second set marked by a 2 suffix. Callers either inflate the
 * layout through an inflate overload or pass an already-inflated root to bind. Both inflate
 * overloads end in bind, which looks up every child by id and builds an instance only when all are
 * found. Every reference is final and set once, so a binding stays tied to the one view tree it
 * was bound from.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.view.MyTextInputLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class WireTransferBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind casts the root to
   * LinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final AppCompatAutoCompleteTextView etAddress;

  @NonNull
  public final AppCompatAutoCompleteTextView etBankAddress;

  @NonNull
  public final AppCompatAutoCompleteTextView etBankName;

  @NonNull
  public final AppCompatAutoCompleteTextView etIban;

  @NonNull
  public final AppCompatAutoCompleteTextView etName;

  @NonNull
  public final AppCompatAutoCompleteTextView etSwift;

  @NonNull
  public final ImageView ivNoPictures;

  @NonNull
  public final ImageView ivNoPictures2;

  @NonNull
  public final ImageView ivUploadSuccess;

  @NonNull
  public final ImageView ivUploadSuccess2;

  @NonNull
  public final RoundImageView rivImg;

  @NonNull
  public final RoundImageView rivImg2;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlImg2;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBankAddress;

  @NonNull
  public final TextInputLayout tilBankName;

  /**
   * Unlike the other five input layouts, this one is the custom MyTextInputLayout, and bind looks
   * it up with that type.
   */
  @NonNull
  public final MyTextInputLayout tilIban;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilSwift;

  @NonNull
  public final TextView tvUploadText;

  @NonNull
  public final TextView tvUploadText2;

  /**
   * Private so that instances come only from bind, which has already checked that each view found
   * is non-null before calling here.
   */
  private WireTransferBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnSubmit,
      @NonNull AppCompatAutoCompleteTextView etAddress,
      @NonNull AppCompatAutoCompleteTextView etBankAddress,
      @NonNull AppCompatAutoCompleteTextView etBankName,
      @NonNull AppCompatAutoCompleteTextView etIban,
      @NonNull AppCompatAutoCompleteTextView etName,
      @NonNull AppCompatAutoCompleteTextView etSwift, @NonNull ImageView ivNoPictures,
      @NonNull ImageView ivNoPictures2, @NonNull ImageView ivUploadSuccess,
      @NonNull ImageView ivUploadSuccess2, @NonNull RoundImageView rivImg,
      @NonNull RoundImageView rivImg2, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlImg2, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBankAddress, @NonNull TextInputLayout tilBankName,
      @NonNull MyTextInputLayout tilIban, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilSwift, @NonNull TextView tvUploadText,
      @NonNull TextView tvUploadText2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etBankAddress = etBankAddress;
    this.etBankName = etBankName;
    this.etIban = etIban;
    this.etName = etName;
    this.etSwift = etSwift;
    this.ivNoPictures = ivNoPictures;
    this.ivNoPictures2 = ivNoPictures2;
    this.ivUploadSuccess = ivUploadSuccess;
    this.ivUploadSuccess2 = ivUploadSuccess2;
    this.rivImg = rivImg;
    this.rivImg2 = rivImg2;
    this.rlImg = rlImg;
    this.rlImg2 = rlImg2;
    this.tilAddress = tilAddress;
    this.tilBankAddress = tilBankAddress;
    this.tilBankName = tilBankName;
    this.tilIban = tilIban;
    this.tilName = tilName;
    this.tilSwift = tilSwift;
    this.tvUploadText = tvUploadText;
    this.tvUploadText2 = tvUploadText2;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to generate layout parameters for the root,
   * so the root's own layout width and height attributes are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static WireTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WireTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks to attach, so that inflate returns
    // the inflated root itself; with attach true, LayoutInflater returns the parent instead, which
    // bind could not use. Passing the parent still lets the inflater build matching layout
    // parameters.
    View root = inflater.inflate(R.layout.act_cashout_add_wire_transfer, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the result the same as attaching in the inflater;
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WireTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: each lookup that returns null breaks straight out to the error after the
    // block, skipping every later lookup. Only a full pass reaches the return inside the block.
    // For example, if et_iban is absent, id still holds R.id.et_iban at the break, and that is the
    // name reported; a missing et_swift further down would go unreported until et_iban is present.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the descendants of rootView, so the views may sit at any depth
      // under the root, not only as direct children.
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatAutoCompleteTextView etAddress = ViewBindings.findChildViewById(rootView, R.id.et_address);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_bank_address;
      AppCompatAutoCompleteTextView etBankAddress = ViewBindings.findChildViewById(rootView, R.id.et_bank_address);
      if (etBankAddress == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      AppCompatAutoCompleteTextView etBankName = ViewBindings.findChildViewById(rootView, R.id.et_bank_name);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_iban;
      AppCompatAutoCompleteTextView etIban = ViewBindings.findChildViewById(rootView, R.id.et_iban);
      if (etIban == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatAutoCompleteTextView etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_swift;
      AppCompatAutoCompleteTextView etSwift = ViewBindings.findChildViewById(rootView, R.id.et_swift);
      if (etSwift == null) {
        break missingId;
      }

      id = R.id.iv_no_pictures;
      ImageView ivNoPictures = ViewBindings.findChildViewById(rootView, R.id.iv_no_pictures);
      if (ivNoPictures == null) {
        break missingId;
      }

      id = R.id.iv_no_pictures_2;
      ImageView ivNoPictures2 = ViewBindings.findChildViewById(rootView, R.id.iv_no_pictures_2);
      if (ivNoPictures2 == null) {
        break missingId;
      }

      id = R.id.iv_upload_success;
      ImageView ivUploadSuccess = ViewBindings.findChildViewById(rootView, R.id.iv_upload_success);
      if (ivUploadSuccess == null) {
        break missingId;
      }

      id = R.id.iv_upload_success_2;
      ImageView ivUploadSuccess2 = ViewBindings.findChildViewById(rootView, R.id.iv_upload_success_2);
      if (ivUploadSuccess2 == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundImageView rivImg = ViewBindings.findChildViewById(rootView, R.id.riv_img);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.riv_img_2;
      RoundImageView rivImg2 = ViewBindings.findChildViewById(rootView, R.id.riv_img_2);
      if (rivImg2 == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, R.id.rl_img);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_img_2;
      RelativeLayout rlImg2 = ViewBindings.findChildViewById(rootView, R.id.rl_img_2);
      if (rlImg2 == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, R.id.til_address);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_bank_address;
      TextInputLayout tilBankAddress = ViewBindings.findChildViewById(rootView, R.id.til_bank_address);
      if (tilBankAddress == null) {
        break missingId;
      }

      id = R.id.til_bank_name;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, R.id.til_bank_name);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.til_iban;
      // Looked up as MyTextInputLayout; the declared type is taken from the variable, so a view of
      // another class under this id would fail with a cast error rather than the missing-view
      // message.
      MyTextInputLayout tilIban = ViewBindings.findChildViewById(rootView, R.id.til_iban);
      if (tilIban == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, R.id.til_name);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_swift;
      TextInputLayout tilSwift = ViewBindings.findChildViewById(rootView, R.id.til_swift);
      if (tilSwift == null) {
        break missingId;
      }

      id = R.id.tv_upload_text;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, R.id.tv_upload_text);
      if (tvUploadText == null) {
        break missingId;
      }

      id = R.id.tv_upload_text_2;
      TextView tvUploadText2 = ViewBindings.findChildViewById(rootView, R.id.tv_upload_text_2);
      if (tvUploadText2 == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded here; the cast throws ClassCastException if the root is
      // not a LinearLayout, which is a separate failure from a missing child.
      return new WireTransferBinding((LinearLayout) rootView, btnSubmit, etAddress, etBankAddress,
          etBankName, etIban, etName, etSwift, ivNoPictures, ivNoPictures2, ivUploadSuccess,
          ivUploadSuccess2, rivImg, rivImg2, rlImg, rlImg2, tilAddress, tilBankAddress, tilBankName,
          tilIban, tilName, tilSwift, tvUploadText, tvUploadText2);
    }
    // Reached only through a break, so id holds the first id whose lookup failed; getResourceName
    // turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the resource, so a layout that
    // drops or renames any of these ids fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

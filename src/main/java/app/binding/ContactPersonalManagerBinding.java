/*
 * Binds the views of the act_contact_personal_manager layout to typed final fields, so callers can
 * reach them without doing their own lookups. Callers get an instance from inflate, which builds
 * the view tree and then calls bind, or from bind alone when the tree already exists. bind looks
 * up every required id under the root view in a fixed order and passes the results to the private
 * constructor. The first id it cannot find ends the work with a NullPointerException that names
 * that id's resource. The root must itself be a LinearLayout, because it is cast and stored both
 * as the root and as lineRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

/**
 * Holds one final reference per bound view. An instance exists only after bind has found every
 * required view, so this class never leaves a field null.
 */
public final class ContactPersonalManagerBinding implements ViewBinding {
  /**
   * The same object that bind received as rootView, returned by getRoot. lineRoot points at this
   * same object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgManagerAvatar;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMessager;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * Not looked up by id: bind stores the cast root view here, so lineRoot and getRoot() are the
   * same object in every instance.
   */
  @NonNull
  public final LinearLayout lineRoot;

  @NonNull
  public final LinearLayout llContactLine;

  @NonNull
  public final LinearLayout llContactMessager;

  @NonNull
  public final LinearLayout llContactPhone;

  /**
   * Unlike the other ll-prefixed containers, this one is typed as a RelativeLayout, and bind
   * stores its lookup result as that type.
   */
  @NonNull
  public final RelativeLayout llContactQrcode;

  @NonNull
  public final LinearLayout llContactTelegram;

  @NonNull
  public final LinearLayout llContactWhatsapp;

  @NonNull
  public final LinearLayout llManagerName;

  @NonNull
  public final LinearLayout llManagerServiceRate;

  @NonNull
  public final LinearLayout llManagerWorkPosition;

  @NonNull
  public final LinearLayout llManagerWorkYear;

  @NonNull
  public final LinearLayout llOtherContact;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The only Switch in this binding. Like every other field, it is required, so a layout without
   * it cannot be bound.
   */
  @NonNull
  public final Switch switchDisturbPush;

  @NonNull
  public final TextView textLabAfa;

  @NonNull
  public final TextView textLabManager;

  @NonNull
  public final TextView textPersonalContact;

  @NonNull
  public final TextView textPersonalTitle;

  @NonNull
  public final TextView textPersonalZalo;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMessager;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceRate;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvUname;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final TextView tvWorkPosition;

  @NonNull
  public final TextView tvWorkYear;

  /**
   * This and the fields below are typed only as View, so callers must cast them themselves to use
   * any widget-specific methods.
   */
  @NonNull
  public final View vGlideLineContactLine;

  @NonNull
  public final View vGlideLineContactMessager;

  @NonNull
  public final View vGlideLineContactQr;

  @NonNull
  public final View vGlideLineContactTelegram;

  @NonNull
  public final View vGlideLineContactWhatsapp;

  @NonNull
  public final View vGlideLineName;

  @NonNull
  public final View vGlideLineWorkPosition;

  @NonNull
  public final View vGlideLineWorkYear;

  @NonNull
  public final View vGlideSpace;

  @NonNull
  public final View vOtherSpace;

  /**
   * Private, so instances come only from bind. It copies each argument into the matching field
   * without checks and relies on bind to have rejected nulls first. The argument order must match
   * the call in bind, because many parameters share a type and a swap would still compile.
   */
  private ContactPersonalManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgManagerAvatar, @NonNull ImageView imgMore, @NonNull ImageView ivLine,
      @NonNull ImageView ivMessager, @NonNull ImageView ivPhone, @NonNull ImageView ivTelegram,
      @NonNull ImageView ivWhatsapp, @NonNull LinearLayout lineRoot,
      @NonNull LinearLayout llContactLine, @NonNull LinearLayout llContactMessager,
      @NonNull LinearLayout llContactPhone, @NonNull RelativeLayout llContactQrcode,
      @NonNull LinearLayout llContactTelegram, @NonNull LinearLayout llContactWhatsapp,
      @NonNull LinearLayout llManagerName, @NonNull LinearLayout llManagerServiceRate,
      @NonNull LinearLayout llManagerWorkPosition, @NonNull LinearLayout llManagerWorkYear,
      @NonNull LinearLayout llOtherContact, @NonNull LinearLayout llTop,
      @NonNull Switch switchDisturbPush, @NonNull TextView textLabAfa,
      @NonNull TextView textLabManager, @NonNull TextView textPersonalContact,
      @NonNull TextView textPersonalTitle, @NonNull TextView textPersonalZalo,
      @NonNull TextView tvLine, @NonNull TextView tvMessager, @NonNull TextView tvPhone,
      @NonNull TextView tvServiceRate, @NonNull TextView tvTelegram, @NonNull TextView tvUname,
      @NonNull TextView tvWhatsapp, @NonNull TextView tvWorkPosition, @NonNull TextView tvWorkYear,
      @NonNull View vGlideLineContactLine, @NonNull View vGlideLineContactMessager,
      @NonNull View vGlideLineContactQr, @NonNull View vGlideLineContactTelegram,
      @NonNull View vGlideLineContactWhatsapp, @NonNull View vGlideLineName,
      @NonNull View vGlideLineWorkPosition, @NonNull View vGlideLineWorkYear,
      @NonNull View vGlideSpace, @NonNull View vOtherSpace) {
    this.root = rootView;
    this.imgManagerAvatar = imgManagerAvatar;
    this.imgMore = imgMore;
    this.ivLine = ivLine;
    this.ivMessager = ivMessager;
    this.ivPhone = ivPhone;
    this.ivTelegram = ivTelegram;
    this.ivWhatsapp = ivWhatsapp;
    this.lineRoot = lineRoot;
    this.llContactLine = llContactLine;
    this.llContactMessager = llContactMessager;
    this.llContactPhone = llContactPhone;
    this.llContactQrcode = llContactQrcode;
    this.llContactTelegram = llContactTelegram;
    this.llContactWhatsapp = llContactWhatsapp;
    this.llManagerName = llManagerName;
    this.llManagerServiceRate = llManagerServiceRate;
    this.llManagerWorkPosition = llManagerWorkPosition;
    this.llManagerWorkYear = llManagerWorkYear;
    this.llOtherContact = llOtherContact;
    this.llTop = llTop;
    this.switchDisturbPush = switchDisturbPush;
    this.textLabAfa = textLabAfa;
    this.textLabManager = textLabManager;
    this.textPersonalContact = textPersonalContact;
    this.textPersonalTitle = textPersonalTitle;
    this.textPersonalZalo = textPersonalZalo;
    this.tvLine = tvLine;
    this.tvMessager = tvMessager;
    this.tvPhone = tvPhone;
    this.tvServiceRate = tvServiceRate;
    this.tvTelegram = tvTelegram;
    this.tvUname = tvUname;
    this.tvWhatsapp = tvWhatsapp;
    this.tvWorkPosition = tvWorkPosition;
    this.tvWorkYear = tvWorkYear;
    this.vGlideLineContactLine = vGlideLineContactLine;
    this.vGlideLineContactMessager = vGlideLineContactMessager;
    this.vGlideLineContactQr = vGlideLineContactQr;
    this.vGlideLineContactTelegram = vGlideLineContactTelegram;
    this.vGlideLineContactWhatsapp = vGlideLineContactWhatsapp;
    this.vGlideLineName = vGlideLineName;
    this.vGlideLineWorkPosition = vGlideLineWorkPosition;
    this.vGlideLineWorkYear = vGlideLineWorkYear;
    this.vGlideSpace = vGlideSpace;
    this.vOtherSpace = vOtherSpace;
  }

  /**
   * Satisfies ViewBinding with the covariant LinearLayout type, so callers can use the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The tree is built with no parent, so the root's
   * XML layout params are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static ContactPersonalManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from act_contact_personal_manager and binds it. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ContactPersonalManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, LayoutInflater uses parent only to create matching layout
    // params and returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.act_contact_personal_manager, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout instead of at
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws here if a required view is missing, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id below rootView in a fixed order and returns a binding only if every
   * lookup succeeds. Each step writes id first and then tests the result, so a break leaves id
   * holding exactly the id that failed. For example, if iv_phone is absent, the four image lookups
   * before it succeed, id equals R.id.iv_phone at the break, and the exception names that
   * resource.
   */
  @NonNull
  public static ContactPersonalManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block: it ends in a return, so control reaches the code after it only through a
    // break.
    missingId: {
      // Image views come first. The lookup order decides only which id gets reported when several
      // views are absent.
      id = R.id.img_manager_avatar;
      ImageView imgManagerAvatar = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgManagerAvatar == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_messager;
      ImageView ivMessager = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivMessager == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      ImageView ivTelegram = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this step cannot break out. A root that is
      // not a LinearLayout throws ClassCastException here rather than the missing-view exception.
      LinearLayout lineRoot = (LinearLayout) rootView;

      // Container rows and blocks. Each one is required, so a layout that lacks any of them fails
      // to bind.
      id = R.id.ll_contact_line;
      LinearLayout llContactLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llContactLine == null) {
        break missingId;
      }

      id = R.id.ll_contact_messager;
      LinearLayout llContactMessager = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llContactMessager == null) {
        break missingId;
      }

      id = R.id.ll_contact_phone;
      LinearLayout llContactPhone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llContactPhone == null) {
        break missingId;
      }

      id = R.id.ll_contact_qrcode;
      RelativeLayout llContactQrcode = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llContactQrcode == null) {
        break missingId;
      }

      id = R.id.ll_contact_telegram;
      LinearLayout llContactTelegram = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llContactTelegram == null) {
        break missingId;
      }

      id = R.id.ll_contact_whatsapp;
      LinearLayout llContactWhatsapp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llContactWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_manager_name;
      LinearLayout llManagerName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llManagerName == null) {
        break missingId;
      }

      id = R.id.ll_manager_service_rate;
      LinearLayout llManagerServiceRate = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llManagerServiceRate == null) {
        break missingId;
      }

      id = R.id.ll_manager_work_position;
      LinearLayout llManagerWorkPosition = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llManagerWorkPosition == null) {
        break missingId;
      }

      id = R.id.ll_manager_work_year;
      LinearLayout llManagerWorkYear = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llManagerWorkYear == null) {
        break missingId;
      }

      id = R.id.ll_other_contact;
      LinearLayout llOtherContact = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llOtherContact == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // A missing switch fails the whole bind just as a missing text view would. This binding has
      // no optional views.
      id = R.id.switch_disturb_push;
      Switch switchDisturbPush = ViewUtils.findViewByIdRecursive(rootView, id);
      if (switchDisturbPush == null) {
        break missingId;
      }

      // Text views are looked up the same way. bind does not change their content; it keeps
      // whatever the inflated layout holds.
      id = R.id.text_lab_afa;
      TextView textLabAfa = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textLabAfa == null) {
        break missingId;
      }

      id = R.id.text_lab_manager;
      TextView textLabManager = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textLabManager == null) {
        break missingId;
      }

      id = R.id.text_personal_contact;
      TextView textPersonalContact = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textPersonalContact == null) {
        break missingId;
      }

      id = R.id.text_personal_title;
      TextView textPersonalTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textPersonalTitle == null) {
        break missingId;
      }

      id = R.id.text_personal_zalo;
      TextView textPersonalZalo = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textPersonalZalo == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_messager;
      TextView tvMessager = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvMessager == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_service_rate;
      TextView tvServiceRate = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvServiceRate == null) {
        break missingId;
      }

      id = R.id.tv_telegram;
      TextView tvTelegram = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tv_uname;
      TextView tvUname = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvUname == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_work_position;
      TextView tvWorkPosition = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvWorkPosition == null) {
        break missingId;
      }

      id = R.id.tv_work_year;
      TextView tvWorkYear = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvWorkYear == null) {
        break missingId;
      }

      // Plain View lookups: these ids only have to exist, with no narrower widget type expected.
      id = R.id.v_glide_line_contact_line;
      View vGlideLineContactLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineContactLine == null) {
        break missingId;
      }

      id = R.id.v_glide_line_contact_messager;
      View vGlideLineContactMessager = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineContactMessager == null) {
        break missingId;
      }

      id = R.id.v_glide_line_contact_qr;
      View vGlideLineContactQr = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineContactQr == null) {
        break missingId;
      }

      id = R.id.v_glide_line_contact_telegram;
      View vGlideLineContactTelegram = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineContactTelegram == null) {
        break missingId;
      }

      id = R.id.v_glide_line_contact_whatsapp;
      View vGlideLineContactWhatsapp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineContactWhatsapp == null) {
        break missingId;
      }

      id = R.id.v_glide_line_name;
      View vGlideLineName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineName == null) {
        break missingId;
      }

      id = R.id.v_glide_line_work_position;
      View vGlideLineWorkPosition = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineWorkPosition == null) {
        break missingId;
      }

      id = R.id.v_glide_line_work_year;
      View vGlideLineWorkYear = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideLineWorkYear == null) {
        break missingId;
      }

      id = R.id.v_glide_space;
      View vGlideSpace = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vGlideSpace == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, every local is non-null, so the constructor call below
      // never receives a null.
      id = R.id.v_other_space;
      View vOtherSpace = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vOtherSpace == null) {
        break missingId;
      }

      // rootView is cast again here and is also passed as lineRoot, so one object fills two
      // constructor slots.
      return new ContactPersonalManagerBinding((LinearLayout) rootView, imgManagerAvatar, imgMore,
          ivLine, ivMessager, ivPhone, ivTelegram, ivWhatsapp, lineRoot, llContactLine,
          llContactMessager, llContactPhone, llContactQrcode, llContactTelegram, llContactWhatsapp,
          llManagerName, llManagerServiceRate, llManagerWorkPosition, llManagerWorkYear,
          llOtherContact, llTop, switchDisturbPush, textLabAfa, textLabManager, textPersonalContact,
          textPersonalTitle, textPersonalZalo, tvLine, tvMessager, tvPhone, tvServiceRate,
          tvTelegram, tvUname, tvWhatsapp, tvWorkPosition, tvWorkYear, vGlideLineContactLine,
          vGlideLineContactMessager, vGlideLineContactQr, vGlideLineContactTelegram,
          vGlideLineContactWhatsapp, vGlideLineName, vGlideLineWorkPosition, vGlideLineWorkYear,
          vGlideSpace, vOtherSpace);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see the missing view as an unchecked NullPointerException, with
    // the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

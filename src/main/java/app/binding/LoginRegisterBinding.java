/*
 * Inflates a scrollable layout or binds an existing one, and fills thirty-three public final
 * fields with its views and nested include bindings. Both inflate overloads end in bind. bind
 * looks up thirty-two ids in a fixed order inside a labeled block, and the first null lookup
 * breaks out to a NullPointerException carrying that id's resource name. The constructor runs only
 * after every lookup has succeeded, so a partly filled binding is never handed out. Three children
 * are wrapped by their own binding classes instead of being stored as raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.AutoScrollViewPager;
import com.brilaria.trade211.R;

public final class LoginRegisterBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot. bind fills it by casting the
   * passed view to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final EditText etSetAppMarket;

  @NonNull
  public final LinearLayout llLoginApple;

  @NonNull
  public final LinearLayout llLoginEmail;

  @NonNull
  public final LinearLayout llLoginFacebook;

  @NonNull
  public final LinearLayout llLoginGoogle;

  @NonNull
  public final LinearLayout llLoginMobile;

  @NonNull
  public final LinearLayout llSetAppMarket;

  @NonNull
  public final LinearLayout llThirdLogin;

  @NonNull
  public final AutoScrollViewPager msgViewpager;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching
   * beneath it.
   */
  @NonNull
  public final NestedScrollView nsvLogin;

  /**
   * Holds a nested binding made by IncludeInputEmailBinding.bind from the view found under
   * til_email, so that include's children are reached through this field.
   */
  @NonNull
  public final IncludeInputEmailBinding tilEmail;

  @NonNull
  public final IncludeInputPasswordBinding tilPassword;

  /**
   * Uses the same pattern as tilEmail but is bound through InputPhoneBinding, so the three include
   * fields use three different binding classes.
   */
  @NonNull
  public final InputPhoneBinding tilPhone;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLastLoginApple;

  @NonNull
  public final TextView tvLastLoginEmail;

  @NonNull
  public final TextView tvLastLoginFacebook;

  @NonNull
  public final TextView tvLastLoginGoogle;

  @NonNull
  public final TextView tvLastLoginMobile;

  @NonNull
  public final TextView tvLoginApple;

  @NonNull
  public final TextView tvLoginEmail;

  @NonNull
  public final TextView tvLoginFacebook;

  @NonNull
  public final TextView tvLoginGoogle;

  @NonNull
  public final TextView tvLoginMobile;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRule;

  /**
   * Typed AppTextView, unlike the other tv fields, so the view under tv_set_app_market must be of
   * that class.
   */
  @NonNull
  public final AppTextView tvSetAppMarket;

  @NonNull
  public final TextView tvTabLogin;

  @NonNull
  public final TextView tvTabRegister;

  @NonNull
  public final TextView tvUnregistered;

  /**
   * Called only from bind after every lookup has returned non-null, so no argument here is null.
   */
  private LoginRegisterBinding(@NonNull NestedScrollView rootView, @NonNull AppButton btnSubmit,
      @NonNull LinearLayout dotLayout, @NonNull EditText etSetAppMarket,
      @NonNull LinearLayout llLoginApple, @NonNull LinearLayout llLoginEmail,
      @NonNull LinearLayout llLoginFacebook, @NonNull LinearLayout llLoginGoogle,
      @NonNull LinearLayout llLoginMobile, @NonNull LinearLayout llSetAppMarket,
      @NonNull LinearLayout llThirdLogin, @NonNull AutoScrollViewPager msgViewpager,
      @NonNull NestedScrollView nsvLogin, @NonNull IncludeInputEmailBinding tilEmail,
      @NonNull IncludeInputPasswordBinding tilPassword, @NonNull InputPhoneBinding tilPhone,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLastLoginApple,
      @NonNull TextView tvLastLoginEmail, @NonNull TextView tvLastLoginFacebook,
      @NonNull TextView tvLastLoginGoogle, @NonNull TextView tvLastLoginMobile,
      @NonNull TextView tvLoginApple, @NonNull TextView tvLoginEmail,
      @NonNull TextView tvLoginFacebook, @NonNull TextView tvLoginGoogle,
      @NonNull TextView tvLoginMobile, @NonNull TextView tvPasswordRule,
      @NonNull TextView tvPreview, @NonNull TextView tvRule, @NonNull AppTextView tvSetAppMarket,
      @NonNull TextView tvTabLogin, @NonNull TextView tvTabRegister, @NonNull TextView tvUnregistered) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dotLayout = dotLayout;
    this.etSetAppMarket = etSetAppMarket;
    this.llLoginApple = llLoginApple;
    this.llLoginEmail = llLoginEmail;
    this.llLoginFacebook = llLoginFacebook;
    this.llLoginGoogle = llLoginGoogle;
    this.llLoginMobile = llLoginMobile;
    this.llSetAppMarket = llSetAppMarket;
    this.llThirdLogin = llThirdLogin;
    this.msgViewpager = msgViewpager;
    this.nsvLogin = nsvLogin;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLastLoginApple = tvLastLoginApple;
    this.tvLastLoginEmail = tvLastLoginEmail;
    this.tvLastLoginFacebook = tvLastLoginFacebook;
    this.tvLastLoginGoogle = tvLastLoginGoogle;
    this.tvLastLoginMobile = tvLastLoginMobile;
    this.tvLoginApple = tvLoginApple;
    this.tvLoginEmail = tvLoginEmail;
    this.tvLoginFacebook = tvLoginFacebook;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvLoginMobile = tvLoginMobile;
    this.tvPasswordRule = tvPasswordRule;
    this.tvPreview = tvPreview;
    this.tvRule = tvRule;
    this.tvSetAppMarket = tvSetAppMarket;
    this.tvTabLogin = tvTabLogin;
    this.tvTabRegister = tvTabRegister;
    this.tvUnregistered = tvUnregistered;
  }

  /**
   * Returns the NestedScrollView that was inflated or passed to bind, which is the same view as
   * nsvLogin.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching is left to addView below.
    // A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.login_register_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children of a tree that already exists and inflates nothing itself, so the passed
   * view must already contain every id checked below.
   */
  @NonNull
  public static LoginRegisterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and only the first missing id is reported. For example, if
    // tv_preview is absent but every earlier id is found, the break leaves id equal to
    // R.id.tv_preview and the message ends in id/tv_preview, even if later ids are missing too.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so assigning its result to an AppButton inserts a cast. A
      // view of another class under btn_submit throws ClassCastException instead of breaking out.
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dotlayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.et_set_app_market;
      EditText etSetAppMarket = ViewBindings.findChildViewById(rootView, id);
      if (etSetAppMarket == null) {
        break missingId;
      }

      id = R.id.ll_login_apple;
      LinearLayout llLoginApple = ViewBindings.findChildViewById(rootView, id);
      if (llLoginApple == null) {
        break missingId;
      }

      id = R.id.ll_login_email;
      LinearLayout llLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (llLoginEmail == null) {
        break missingId;
      }

      // The ll lookups here differ only in id. Each view must be present in the layout, since one
      // null aborts the whole bind.
      id = R.id.ll_login_facebook;
      LinearLayout llLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFacebook == null) {
        break missingId;
      }

      id = R.id.ll_login_google;
      LinearLayout llLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llLoginGoogle == null) {
        break missingId;
      }

      id = R.id.ll_login_mobile;
      LinearLayout llLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (llLoginMobile == null) {
        break missingId;
      }

      id = R.id.ll_set_app_market;
      LinearLayout llSetAppMarket = ViewBindings.findChildViewById(rootView, id);
      if (llSetAppMarket == null) {
        break missingId;
      }

      id = R.id.ll_third_login;
      LinearLayout llThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (llThirdLogin == null) {
        break missingId;
      }

      id = R.id.msg_viewpager;
      AutoScrollViewPager msgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (msgViewpager == null) {
        break missingId;
      }

      // No search happens for this field: the root itself is cast. A root that is not a
      // NestedScrollView throws ClassCastException before the include lookups run.
      NestedScrollView nsvLogin = (NestedScrollView) rootView;

      id = R.id.til_email;
      View tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found. If a later id is
      // missing, it is dropped along with everything else when the method throws.
      IncludeInputEmailBinding binding_tilEmail = IncludeInputEmailBinding.bind(tilEmail);

      id = R.id.til_password;
      View tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }
      // Same two steps as tilEmail: find the include root by id, then wrap it in its own binding.
      IncludeInputPasswordBinding binding_tilPassword = IncludeInputPasswordBinding.bind(tilPassword);

      id = R.id.til_phone;
      View tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }
      // The field type tilPhone must stay the class whose bind is called here, since the
      // constructor takes an InputPhoneBinding.
      InputPhoneBinding binding_tilPhone = InputPhoneBinding.bind(tilPhone);

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      // The five tvLastLogin lookups and the five tvLogin lookups that follow share their suffixes
      // with the five ll login rows found above.
      id = R.id.tv_last_login_apple;
      TextView tvLastLoginApple = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginApple == null) {
        break missingId;
      }

      id = R.id.tv_last_login_email;
      TextView tvLastLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginEmail == null) {
        break missingId;
      }

      id = R.id.tv_last_login_facebook;
      TextView tvLastLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tv_last_login_google;
      TextView tvLastLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_last_login_mobile;
      TextView tvLastLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginMobile == null) {
        break missingId;
      }

      id = R.id.tv_login_apple;
      TextView tvLoginApple = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginApple == null) {
        break missingId;
      }

      id = R.id.tv_login_email;
      TextView tvLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEmail == null) {
        break missingId;
      }

      id = R.id.tv_login_facebook;
      TextView tvLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tv_login_google;
      TextView tvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_login_mobile;
      TextView tvLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMobile == null) {
        break missingId;
      }

      // From here to the end the lookups are plain TextView, except tv_set_app_market. Their order
      // only changes which id gets reported when more than one is missing.
      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_set_app_market;
      // The cast target here is AppTextView rather than TextView. A plain TextView under this id
      // in the layout throws ClassCastException.
      AppTextView tvSetAppMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAppMarket == null) {
        break missingId;
      }

      id = R.id.tv_tab_login;
      TextView tvTabLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLogin == null) {
        break missingId;
      }

      id = R.id.tv_tab_register;
      TextView tvTabRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRegister == null) {
        break missingId;
      }

      id = R.id.tv_unregistered;
      TextView tvUnregistered = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregistered == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The root goes in twice, once as
      // rootView and once as nsvLogin.
      return new LoginRegisterBinding((NestedScrollView) rootView, btnSubmit, dotLayout,
          etSetAppMarket, llLoginApple, llLoginEmail, llLoginFacebook, llLoginGoogle, llLoginMobile,
          llSetAppMarket, llThirdLogin, msgViewpager, nsvLogin, binding_tilEmail, binding_tilPassword,
          binding_tilPhone, tvForgetPwd, tvLastLoginApple, tvLastLoginEmail, tvLastLoginFacebook,
          tvLastLoginGoogle, tvLastLoginMobile, tvLoginApple, tvLoginEmail, tvLoginFacebook,
          tvLoginGoogle, tvLoginMobile, tvPasswordRule, tvPreview, tvRule, tvSetAppMarket,
          tvTabLogin, tvTabRegister, tvUnregistered);
    }
    // getResourceName turns the numeric id left by the last lookup into a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

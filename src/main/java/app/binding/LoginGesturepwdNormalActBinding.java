/*
 * Binds the gesture-password login screen, whose root is a NestedScrollView, exposing a submit
 * button, two text views and the password input area. The password input comes from an included
 * layout, so its field is a nested binding built by that include's own bind rather than a plain
 * view. Both inflate overloads end in bind, and a missing id throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class LoginGesturepwdNormalActBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppButton btnSubmit;

  /**
   * The same object as rootView, taken from the root by a cast because the child lookup helper
   * never examines the root itself.
   */
  @NonNull
  public final NestedScrollView nsvLogin;

  @NonNull
  public final TextView textLoginSubtitle;

  @NonNull
  public final TextView textLoginTitle;

  /**
   * Nested binding around the view found under til_password, giving typed access to the included
   * layout's own children.
   */
  @NonNull
  public final IncludeInputPasswordBinding tilPassword;

  private LoginGesturepwdNormalActBinding(@NonNull NestedScrollView rootView,
      @NonNull AppButton btnSubmit, @NonNull NestedScrollView nsvLogin,
      @NonNull TextView textLoginSubtitle, @NonNull TextView textLoginTitle,
      @NonNull IncludeInputPasswordBinding tilPassword) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.nsvLogin = nsvLogin;
    this.textLoginSubtitle = textLoginSubtitle;
    this.textLoginTitle = textLoginTitle;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGesturepwdNormalActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGesturepwdNormalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root is returned; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.login_gesturepwd_normal_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGesturepwdNormalActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root view itself is the scroll container
      NestedScrollView nsvLogin = (NestedScrollView) rootView;

      id = R.id.text_login_subtitle;
      TextView textLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.text_login_title;
      TextView textLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTitle == null) {
        break missingId;
      }

      id = R.id.til_password;
      // Fetched as plain View because it is not used directly but handed to the nested binding
      // below.
      View tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      IncludeInputPasswordBinding binding_tilPassword = IncludeInputPasswordBinding.bind(tilPassword);

      return new LoginGesturepwdNormalActBinding((NestedScrollView) rootView, btnSubmit, nsvLogin,
          textLoginSubtitle, textLoginTitle, binding_tilPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nickname update screen: a save button, an AppEditText, two image views, a FrameLayout,
 * a text view and one plain View, all under a LinearLayout root. inflate builds the layout and
 * passes it to bind, which checks the seven ids in order through ViewUtils. It fails with a
 * NullPointerException naming the first absent view, so a returned binding has every field set.
 * The constructor only stores the references it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppEditText;
import com.brilaria.trade211.R;

public final class UpdateNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnSaveNick;

  @NonNull
  public final ImageView etNickDel;

  @NonNull
  public final AppEditText etNickName;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vNickName;

  /**
   * Stores the handles without checks. Several parameters share a type (etNickDel and imgBack are
   * both ImageView), so argument order must match bind's call.
   */
  private UpdateNickBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnSaveNick,
      @NonNull ImageView etNickDel, @NonNull AppEditText etNickName, @NonNull FrameLayout flBack,
      @NonNull ImageView imgBack, @NonNull TextView tvTip, @NonNull View vNickName) {
    this.rootView = rootView;
    this.btnSaveNick = btnSaveNick;
    this.etNickDel = etNickDel;
    this.etNickName = etNickName;
    this.flBack = flBack;
    this.imgBack = imgBack;
    this.tvTip = tvTip;
    this.vNickName = vNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but unattached, so the parent's layout params apply.
    // attachToParent true requires a non-null parent for addView.
    @NonNull View root = inflater.inflate(R.layout.act_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UpdateNickBinding.bind(root);
  }

  @NonNull
  public static UpdateNickBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_save_nick;
      // id is set before each lookup, so a break leaves it naming the failed view. For example,
      // with btn_save_nick found and et_nick_del missing, the message names et_nick_del and the
      // remaining five ids are not searched.
      AppButton btnSaveNick = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnSaveNick == null) {
        break missingId;
      }

      id = R.id.et_nick_del;
      ImageView etNickDel = ViewUtils.findViewByIdRecursive(rootView, id);
      if (etNickDel == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      AppEditText etNickName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      // flBack and imgBack are separate lookups under separate ids, so the layout must contain
      // both for bind to succeed.
      id = R.id.fl_back;
      FrameLayout flBack = ViewUtils.findViewByIdRecursive(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_nick_name;
      // vNickName is typed as a plain View, so any widget carrying v_nick_name passes this lookup.
      View vNickName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vNickName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new UpdateNickBinding((LinearLayout) rootView, btnSaveNick, etNickDel, etNickName,
          flBack, imgBack, tvTip, vNickName);
    }
    // getResourceName yields the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

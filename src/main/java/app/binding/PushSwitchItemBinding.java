/*
 * Binds one notification-switch row: a Switch, a name text and a description text, plus a credit
 * section with two texts of its own, all under a LinearLayout root. The inflate overloads create
 * the row and hand it to bind, and bind also accepts an already inflated row. bind resolves six
 * children by id in a fixed order and throws naming the first one that is missing. Otherwise it
 * builds the binding with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * 消息通知Item布局
 */
public final class PushSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Switch ckSwitch;

  @NonNull
  public final RelativeLayout creditLayout;

  @NonNull
  public final TextView creditDescText;

  @NonNull
  public final TextView creditSettingText;

  @NonNull
  public final TextView switchDescText;

  @NonNull
  public final TextView switchNameText;

  /**
   * Private, so instances come only from bind once all six lookups are non-null.
   */
  private PushSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull Switch ckSwitch,
      @NonNull RelativeLayout rlCredit, @NonNull TextView tvCreditDes,
      @NonNull TextView tvCreditSetting, @NonNull TextView tvSwitchDesc,
      @NonNull TextView tvSwitchName) {
    this.root = rootView;
    this.ckSwitch = ckSwitch;
    this.creditLayout = rlCredit;
    this.creditDescText = tvCreditDes;
    this.creditSettingText = tvCreditSetting;
    this.switchDescText = tvSwitchDesc;
    this.switchNameText = tvSwitchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PushSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the row root itself is returned; a given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.recycler_push_switch_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSwitchItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the exception below can name the missing view.
    int id;
    // Lookups run in the order switch, credit layout, credit texts, switch texts; the first null
    // breaks out of this block, so later views are not checked.
    missingId: {
      id = R.id.ck_switch;
      Switch ckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ckSwitch == null) {
        break missingId;
      }

      id = R.id.rl_credit;
      RelativeLayout rlCredit = ViewBindings.findChildViewById(rootView, id);
      if (rlCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_des;
      TextView tvCreditDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDes == null) {
        break missingId;
      }

      id = R.id.tv_credit_setting;
      TextView tvCreditSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditSetting == null) {
        break missingId;
      }

      id = R.id.tv_switch_desc;
      TextView tvSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      id = R.id.tv_switch_name;
      TextView tvSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new PushSwitchItemBinding((LinearLayout) rootView, ckSwitch, rlCredit, tvCreditDes,
          tvCreditSetting, tvSwitchDesc, tvSwitchName);
    }
    // E.g. if only tv_switch_name is absent, every earlier lookup succeeds and the message ends in
    // id/tv_switch_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout-rooted item layout to four typed child views: an EditText, an ImageView, a
 * LinearLayout and an AppTextView. The inflate overloads load R.layout.item_cashin_edit and hand
 * the root to bind. bind resolves the children in a fixed order and throws on the first one that
 * is missing. After construction the fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CashInEditItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editDepositmoney;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final AppTextView tvPrompt;

  private CashInEditItemBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editDepositmoney, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llEdit, @NonNull AppTextView tvPrompt) {
    this.rootView = rootView;
    this.editDepositmoney = editDepositmoney;
    this.ivEdit = ivEdit;
    this.llEdit = llEdit;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashInEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so later lookups are skipped; for example, if ll_edit is absent, editDepositmoney
    // and ivEdit were found, tv_prompt is never searched, and the message names ll_edit's
    // resource.
    missingId: {
      id = R.id.edit_depositmoney;
      EditText editDepositmoney = ViewBindings.findChildViewById(rootView, id);
      if (editDepositmoney == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new CashInEditItemBinding((FrameLayout) rootView, editDepositmoney, ivEdit, llEdit,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashInEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashInEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cashin_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the dialog_bank_selection_vietnam layout: a tinted LinearLayout root, a swipe
 * RecyclerView, confirm and title text views, and a close image. inflate creates the view tree and
 * hands it to bind, which resolves each child by id into one immutable binding. If any child is
 * missing, bind throws an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilaria.trade211.R;

/**
 * Binding for @layout/dialog_bank_selection_vietnam.
 */
public final class BankSelectionDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.common.lib.tint.TintLinearLayout rootView;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @androidx.annotation.NonNull
  public final com.common.lib.tint.TintLinearLayout lineRoot;

  @androidx.annotation.NonNull
  public final com.brilaria.fastxtrend.view.swipe.SwipeRecyclerView recyclerView;

  /**
   * confirmButton, titleText and closeImage are filled from the ids tv_confirm, tv_title and
   * view_close, so the field names do not match the layout ids.
   */
  @androidx.annotation.NonNull
  public final com.common.lib.language.AppTextView confirmButton;

  @androidx.annotation.NonNull
  public final com.common.lib.language.AppTextView titleText;

  @androidx.annotation.NonNull
  public final android.widget.ImageView closeImage;

  private BankSelectionDialogBinding(@androidx.annotation.NonNull
      com.common.lib.tint.TintLinearLayout rootView, @androidx.annotation.NonNull
      com.common.lib.tint.TintLinearLayout lineRoot, @androidx.annotation.NonNull
      com.brilaria.fastxtrend.view.swipe.SwipeRecyclerView recyclerView, @androidx.annotation.NonNull
      com.common.lib.language.AppTextView tvConfirm, @androidx.annotation.NonNull
      com.common.lib.language.AppTextView tvTitle, @androidx.annotation.NonNull
      android.widget.ImageView viewClose) {
    this.rootView = rootView;
    this.lineRoot = lineRoot;
    this.recyclerView = recyclerView;
    this.confirmButton = tvConfirm;
    this.titleText = tvTitle;
    this.closeImage = viewClose;
  }

  @Override
  @androidx.annotation.NonNull
  public com.common.lib.tint.TintLinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BankSelectionDialogBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BankSelectionDialogBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout parameters. The view is added by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.dialog_bank_selection_vietnam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BankSelectionDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The root is cast first because findChildViewById searches only below the root and could not
    // find the root's own view. A root of another type therefore throws ClassCastException before
    // any child is checked.
    missingId: {
      // The root view itself is the line root layout.
      com.common.lib.tint.TintLinearLayout lineRoot = (com.common.lib.tint.TintLinearLayout) rootView;

      id = R.id.recycler_view;
      com.brilaria.fastxtrend.view.swipe.SwipeRecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      com.common.lib.language.AppTextView tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      com.common.lib.language.AppTextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      android.widget.ImageView viewClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Casting rootView again gives the same reference stored in lineRoot, so getRoot() and
      // lineRoot point to one view.
      return new BankSelectionDialogBinding((com.common.lib.tint.TintLinearLayout) rootView,
          lineRoot, recyclerView, tvConfirm, tvTitle, viewClose);
    }
    // id names the last lookup tried. If tv_title is absent, the message reports tv_title even
    // though recycler_view and tv_confirm were found, and view_close is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

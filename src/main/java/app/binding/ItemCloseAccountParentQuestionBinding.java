/*
 * Binds the item_close_account_parent_question layout to typed fields for an edit text, a nested
 * linear layout, a list and a question title. The two inflate methods build the layout and pass
 * its root to bind, which looks up the four children in declaration order and builds the binding
 * only when every one is present. The first id not found is turned into its resource name and
 * thrown in a NullPointerException, so later lookups are skipped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.DisAllowInterceptEditText;
import com.brilaria.trade211.R;

public final class ItemCloseAccountParentQuestionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a layout whose top element is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisAllowInterceptEditText etOtherReason;

  @NonNull
  public final LinearLayout llItemQuestion;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final AppTextView tvQuestionName;

  private ItemCloseAccountParentQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull DisAllowInterceptEditText etOtherReason, @NonNull LinearLayout llItemQuestion,
      @NonNull RecyclerView rvQuestion, @NonNull AppTextView tvQuestionName) {
    this.rootView = rootView;
    this.etOtherReason = etOtherReason;
    this.llItemQuestion = llItemQuestion;
    this.rvQuestion = rvQuestion;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseAccountParentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseAccountParentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params without adding
    // the view; addView below attaches only when attachToParent is true, so a null parent is
    // allowed only with false.
    View root = inflater.inflate(R.layout.item_close_account_parent_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseAccountParentQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_other_reason;
      DisAllowInterceptEditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.ll_item_question;
      LinearLayout llItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llItemQuestion == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      AppTextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      return new ItemCloseAccountParentQuestionBinding((LinearLayout) rootView, etOtherReason,
          llItemQuestion, rvQuestion, tvQuestionName);
    }
    // Reached only by a break; id then holds the lookup that failed, e.g. rv_question when the
    // edit text and the nested layout were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_close_account layout so callers get typed references to its button, text field,
 * list, scroll container and title instead of looking each one up. Both inflate overloads build
 * the view tree and pass it to bind, which resolves every child by id, stops at the first one not
 * found, and otherwise wraps the LinearLayout root and the five children in an immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * Instances come only from bind, so every field is set once to a view that was found.
 */
public final class ActCloseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final AppCompatEditText etOtherAdvise;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppTextView tvCloseQusTitle;

  private ActCloseAccountBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnSubmit,
      @NonNull AppCompatEditText etOtherAdvise, @NonNull RecyclerView rvQuestion,
      @NonNull ScrollView scrollView, @NonNull AppTextView tvCloseQusTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etOtherAdvise = etOtherAdvise;
    this.rvQuestion = rvQuestion;
    this.scrollView = scrollView;
    this.tvCloseQusTitle = tvCloseQusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object passed to bind, after the cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment stays under
    // the caller's flag; with attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCloseAccountBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view; if
    // btn_submit is found but et_other_advise is not, id holds R.id.et_other_advise.
    missingId: {
      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_other_advise;
      AppCompatEditText etOtherAdvise = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAdvise == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_close_qus_title;
      AppTextView tvCloseQusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseQusTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActCloseAccountBinding((LinearLayout) rootView, btnSubmit, etOtherAdvise,
          rvQuestion, scrollView, tvCloseQusTitle);
    }
    // getResourceName gives the full name, such as one ending in id/et_other_advise, so the
    // failing view is readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

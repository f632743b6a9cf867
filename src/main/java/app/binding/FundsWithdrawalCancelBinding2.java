/*
 * Binds the dialog_funds_withdrawal_cancle_v1 layout, a TintLinearLayout root with a close image,
 * a tinted title row, a RecyclerView list, cancel and submit texts and two further text views.
 * Callers go through inflate, which builds and optionally attaches the tree before calling bind,
 * or call bind on a root they already have. bind checks seven children in a fixed order and either
 * returns a binding with all of them or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class FundsWithdrawalCancelBinding2 implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TintLinearLayout titleLine;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppTextView cancel;

  @NonNull
  public final AppTextView submit;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView detailName;

  /**
   * Fields are renamed from layout ids: img_fund_detail_close becomes close, line_title becomes
   * titleLine, list_view becomes list, text_cancle becomes cancel and text_submit becomes submit.
   */
  private FundsWithdrawalCancelBinding2(@NonNull TintLinearLayout rootView,
      @NonNull ImageView imgFundDetailClose, @NonNull TintLinearLayout lineTitle,
      @NonNull RecyclerView listView, @NonNull AppTextView textCancle,
      @NonNull AppTextView textSubmit, @NonNull TextView tvContent,
      @NonNull TextView tvDetailName) {
    this.rootView = rootView;
    this.close = imgFundDetailClose;
    this.titleLine = lineTitle;
    this.list = listView;
    this.cancel = textCancle;
    this.submit = textSubmit;
    this.content = tvContent;
    this.detailName = tvDetailName;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsWithdrawalCancelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsWithdrawalCancelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but not attached; a true
    // attachToParent then calls addView, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_funds_withdrawal_cancle_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsWithdrawalCancelBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, if a lookup returns null, the break leaves it
    // pointing at that child for the error message below.
    missingId: {
      id = R.id.img_fund_detail_close;
      ImageView imgFundDetailClose = ViewBindings.findChildViewById(rootView, R.id.img_fund_detail_close);
      if (imgFundDetailClose == null) {
        break missingId;
      }

      id = R.id.line_title;
      TintLinearLayout lineTitle = ViewBindings.findChildViewById(rootView, R.id.line_title);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The list is only looked up here; nothing in bind sets an adapter or layout manager on it,
      // so the caller must supply them before rows can appear.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_cancle;
      AppTextView textCancle = ViewBindings.findChildViewById(rootView, R.id.text_cancle);
      if (textCancle == null) {
        break missingId;
      }

      id = R.id.text_submit;
      AppTextView textSubmit = ViewBindings.findChildViewById(rootView, R.id.text_submit);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, R.id.tv_detail_name);
      if (tvDetailName == null) {
        break missingId;
      }

      return new FundsWithdrawalCancelBinding2((TintLinearLayout) rootView, imgFundDetailClose,
          lineTitle, listView, textCancle, textSubmit, tvContent, tvDetailName);
    }
    // Reached only through a break, with id naming the missing child; the NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

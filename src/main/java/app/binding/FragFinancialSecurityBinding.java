/*
 * Exposes the children of the frag_financial_security layout, a LinearLayout holding an image
 * view, two inner layouts, a title and a WebView. The layout is inflated without a parent,
 * attached on request, and passed to bind. bind requires all five child IDs in a fixed order. The
 * first missing one is reported by resource name through a NullPointerException, so every field of
 * a constructed holder refers to a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FragFinancialSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The WebView is only looked up and stored. This class loads nothing into it and changes none of
   * its settings.
   */
  @NonNull
  public final WebView webview;

  private FragFinancialSecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull TextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFinancialSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload, so layout_ attributes on the root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFinancialSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the LinearLayout root itself. The
    // attachToParent flag is honoured separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_financial_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFinancialSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is iv_close, ll_left, ll_right, tv_title, webview. The first null stops
      // the search, and the later IDs are not looked at.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws after all lookups have passed.
      return new FragFinancialSecurityBinding((LinearLayout) rootView, ivClose, llLeft, llRight,
          tvTitle, webview);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // failure names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

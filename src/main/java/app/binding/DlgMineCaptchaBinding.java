/*
 * Wraps the dlg_mine_captcha layout, a FrameLayout root with one WebView child. bind casts the
 * root first, then looks up webview1 and throws with its resource name if it is absent. The root
 * is stored both as rootView and as flDialogRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class DlgMineCaptchaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogRoot;

  @NonNull
  public final WebView webview1;

  private DlgMineCaptchaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogRoot, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.flDialogRoot = flDialogRoot;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMineCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMineCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_mine_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMineCaptchaBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before webview1 is searched for.
    FrameLayout root = (FrameLayout)rootView;

    int id;
    missingId: {
      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, R.id.webview1);
      if (webview1 == null) {
        break missingId;
      }

      // flDialogRoot receives root, the same object as rootView, so both fields point at the
      // dialog's outer FrameLayout.
      return new DlgMineCaptchaBinding((FrameLayout) rootView, root, webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

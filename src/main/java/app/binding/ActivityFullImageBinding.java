/*
 * Gives typed access to the views of the full-screen image layout: the image, a back button, a
 * loading progress bar and a save label. A caller either calls inflate, which creates the layout
 * and hands its root to bind, or calls bind directly on a root view already built from that
 * layout. bind looks up each required child in a fixed order and throws on the first one that is
 * absent, so a returned binding holds every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.textview.CornerTextView;
import com.brilaria.trade211.R;

public final class ActivityFullImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView fullImageView;

  @NonNull
  public final ImageView goBackView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CornerTextView saveText;

  private ActivityFullImageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView fullImageView, @NonNull ImageView goBackView,
      @NonNull ProgressBar loadingProgress, @NonNull CornerTextView saveText) {
    this.rootLayout = rootLayout;
    this.fullImageView = fullImageView;
    this.goBackView = goBackView;
    this.loadingProgress = loadingProgress;
    this.saveText = saveText;
  }

  @NonNull
  public static ActivityFullImageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error below.
    missingId: {
      id = R.id.fullImage;
      ImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      id = R.id.gobackView;
      ImageView goBackView = ViewBindings.findChildViewById(rootView, id);
      if (goBackView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_save;
      CornerTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityFullImageBinding((RelativeLayout) rootView, fullImageView, goBackView, loadingProgress, saveText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only for layout params;
    // attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_full_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}

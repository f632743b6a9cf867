/*
 * Binds the evaluation guide dialog: a root RelativeLayout with two images, two text views and one
 * plain view. inflate creates the layout and hands it to bind, which looks the five children up by
 * id in a fixed order through ViewUtils. The first null lookup ends construction with a
 * NullPointerException carrying that view's resource name. A binding that is returned therefore
 * has every public field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class GuideEvaluationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppTextView tvEvaluation;

  @NonNull
  public final View view;

  private GuideEvaluationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageview, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull AppTextView tvEvaluation, @NonNull View view) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvEvaluation = tvEvaluation;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left unattached, so the parent's layout params
    // apply. attachToParent true then adds it, which needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_guide_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GuideEvaluationDialogBinding.bind(root);
  }

  @NonNull
  public static GuideEvaluationDialogBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageview;
      // id is set before each lookup so the code after the block can report which view was absent.
      // For example, a missing tv_content yields a message naming tv_content even though imageview
      // and iv_close were found.
      ImageView imageview = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      AppTextView tvEvaluation = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.view;
      // This field is typed as a plain View, so any widget carrying this id satisfies the lookup.
      View view = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new GuideEvaluationDialogBinding((RelativeLayout) rootView, imageview, ivClose,
          tvContent, tvEvaluation, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from the line above is appended, so the message reads like "Missing
    // required view with ID: " followed by package:id/tv_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_profile_upload_id layout, including two
 * FvUploadImageView children. inflate creates the tree and passes its top LinearLayout to bind.
 * bind finds five children by id and returns a holder, or throws a NullPointerException naming the
 * first id not found. The fields are final and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.trade211.R;

/**
 * 上传ID
 */
public final class ProfileUploadIdBinding implements ViewBinding {
  /**
   * Top LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 上传提示
   */
  @NonNull
  public final TextView fvFilePrompt;

  /**
   * 文件类型名称
   */
  @NonNull
  public final TextView fvFileTypeName;

  /**
   * 上传证件反面
   */
  @NonNull
  public final FvUploadImageView fvUploadFileBack;

  /**
   * 上传证件正面
   */
  @NonNull
  public final FvUploadImageView fvUploadFileFront;

  /**
   * 文件类型标题
   */
  @NonNull
  public final TextView tvFileTypeTitle;

  /**
   * fvUploadFileBack comes before fvUploadFileFront, both here and in bind's call. They share a
   * type, so swapping them would compile but would bind the wrong view to each field.
   */
  private ProfileUploadIdBinding(@NonNull LinearLayout rootView, @NonNull TextView fvFilePrompt,
      @NonNull TextView fvFileTypeName, @NonNull FvUploadImageView fvUploadFileBack,
      @NonNull FvUploadImageView fvUploadFileFront, @NonNull TextView tvFileTypeTitle) {
    this.rootView = rootView;
    this.fvFilePrompt = fvFilePrompt;
    this.fvFileTypeName = fvFileTypeName;
    this.fvUploadFileBack = fvUploadFileBack;
    this.fvUploadFileFront = fvUploadFileFront;
    this.tvFileTypeTitle = tvFileTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUploadIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUploadIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's top view rather than parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_profile_upload_id, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUploadIdBinding bind(@NonNull View rootView) {
    int id;
    // Each find sets id first, so a null result breaks out with id naming that view.
    missingId: {
      id = R.id.fv_file_prompt;
      TextView fvFilePrompt = ViewBindings.findChildViewById(rootView, id);
      if (fvFilePrompt == null) {
        break missingId;
      }

      id = R.id.fv_file_type_name;
      TextView fvFileTypeName = ViewBindings.findChildViewById(rootView, id);
      if (fvFileTypeName == null) {
        break missingId;
      }

      id = R.id.fv_upload_file_back;
      // The found view is assigned to FvUploadImageView, so a different view type under this id
      // throws ClassCastException here.
      FvUploadImageView fvUploadFileBack = ViewBindings.findChildViewById(rootView, id);
      if (fvUploadFileBack == null) {
        break missingId;
      }

      id = R.id.fv_upload_file_front;
      FvUploadImageView fvUploadFileFront = ViewBindings.findChildViewById(rootView, id);
      if (fvUploadFileFront == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      TextView tvFileTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ProfileUploadIdBinding((LinearLayout) rootView, fvFilePrompt, fvFileTypeName,
          fvUploadFileBack, fvUploadFileFront, tvFileTypeTitle);
    }
    // Reached only through a break. For example, if tv_file_type_title is absent, id holds that id
    // and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

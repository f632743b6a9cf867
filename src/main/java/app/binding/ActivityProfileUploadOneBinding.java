/*
 * Holds the views of the activity_profile_upload_one layout. inflate creates the tree and
 * delegates to bind, which resolves four required children in a fixed order and either returns a
 * binding exposing them as final fields or throws, naming the first id it could not find. The
 * fields drop the fv_ and tv_ prefixes of their ids, so fv_upload_file_one is reached as
 * uploadFileOne.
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

public final class ActivityProfileUploadOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView filePrompt;

  @NonNull
  public final TextView fileTypeName;

  @NonNull
  public final FvUploadImageView uploadFileOne;

  @NonNull
  public final TextView fileTypeTitle;

  private ActivityProfileUploadOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fvFilePrompt, @NonNull TextView fvFileTypeName,
      @NonNull FvUploadImageView fvUploadFileOne, @NonNull TextView tvFileTypeTitle) {
    this.root = rootView;
    this.filePrompt = fvFilePrompt;
    this.fileTypeName = fvFileTypeName;
    this.uploadFileOne = fvUploadFileOne;
    this.fileTypeTitle = tvFileTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityProfileUploadOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes from XML are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUploadOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_upload_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUploadOneBinding bind(@NonNull View rootView) {
    int id;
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

      // The generic lookup takes its type from this declaration, so a view of another class under
      // this id makes the assignment throw ClassCastException instead of reaching the null check.
      id = R.id.fv_upload_file_one;
      FvUploadImageView fvUploadFileOne = ViewBindings.findChildViewById(rootView, id);
      if (fvUploadFileOne == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      TextView tvFileTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeTitle == null) {
        break missingId;
      }

      return new ActivityProfileUploadOneBinding((LinearLayout) rootView, fvFilePrompt,
          fvFileTypeName, fvUploadFileOne, tvFileTypeTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

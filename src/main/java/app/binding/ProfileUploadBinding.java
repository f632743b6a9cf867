/*
 * Binds activity_profile_upload_sor: a LinearLayout root with a file-type row, a tinted layout, a
 * title, two description texts, a RecyclerView and an included title layout. bind looks up each
 * child by id and wraps the included view in its own CommonTitle5LanBinding, so callers reach the
 * title's views through titleInclude. bind either fills all seven child fields or throws naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilaria.trade211.R;

/**
 * Binding for @layout/activity_profile_upload_sor.
 */
public final class ProfileUploadBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Filled from fv_file_type_name, whose prefix differs from the tv_ ids of the other text fields.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView fileTypeName;

  /**
   * A nested binding rather than a View, built from the view found at incl_title.
   */
  @androidx.annotation.NonNull
  public final CommonTitle5LanBinding titleInclude;

  /**
   * Filled from rv_profile_upload_file. sofTypeLayout comes from tll_sof_type, and sofDesc1 and
   * sofDesc2 come from tv_sof_desc_1 and tv_sof_desc_2.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView uploadFileList;

  @androidx.annotation.NonNull
  public final com.common.lib.tint.TintLinearLayout sofTypeLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView fileTypeTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView sofDesc1;

  @androidx.annotation.NonNull
  public final android.widget.TextView sofDesc2;

  private ProfileUploadBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView fvFileTypeName,
      @androidx.annotation.NonNull CommonTitle5LanBinding inclTitle,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvProfileUploadFile,
      @androidx.annotation.NonNull com.common.lib.tint.TintLinearLayout tllSofType,
      @androidx.annotation.NonNull android.widget.TextView tvFileTypeTitle,
      @androidx.annotation.NonNull android.widget.TextView tvSofDesc1,
      @androidx.annotation.NonNull android.widget.TextView tvSofDesc2) {
    this.rootView = rootView;
    this.fileTypeName = fvFileTypeName;
    this.titleInclude = inclTitle;
    this.uploadFileList = rvProfileUploadFile;
    this.sofTypeLayout = tllSofType;
    this.fileTypeTitle = tvFileTypeTitle;
    this.sofDesc1 = tvSofDesc1;
    this.sofDesc2 = tvSofDesc2;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProfileUploadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProfileUploadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply only layout parameters. When attachToParent is true the
    // view is added here, so parent must then be non-null.
    android.view.View root = inflater.inflate(R.layout.activity_profile_upload_sor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProfileUploadBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.fv_file_type_name;
      android.widget.TextView fvFileTypeName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fvFileTypeName == null) {
        break missingId;
      }

      id = R.id.incl_title;
      // Found as a plain View, since its concrete type comes from the included layout. The typed
      // wrapper is made in the next step.
      View inclTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inclTitle == null) {
        break missingId;
      }
      // Bound immediately, before the remaining lookups, and the resulting binding object rather
      // than the raw view is kept for the constructor.
      CommonTitle5LanBinding binding_inclTitle = CommonTitle5LanBinding.bind(inclTitle);

      id = R.id.rv_profile_upload_file;
      androidx.recyclerview.widget.RecyclerView rvProfileUploadFile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvProfileUploadFile == null) {
        break missingId;
      }

      id = R.id.tll_sof_type;
      com.common.lib.tint.TintLinearLayout tllSofType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tllSofType == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      android.widget.TextView tvFileTypeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sof_desc_1;
      android.widget.TextView tvSofDesc1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSofDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_sof_desc_2;
      android.widget.TextView tvSofDesc2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSofDesc2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the arguments must follow the constructor's order,
      // with the nested binding second.
      return new ProfileUploadBinding((android.widget.LinearLayout) rootView, fvFileTypeName,
          binding_inclTitle, rvProfileUploadFile, tllSofType, tvFileTypeTitle, tvSofDesc1, tvSofDesc2
          );
    }
    // If tv_sof_desc_2 is absent, the six earlier lookups and the include binding succeeded, and
    // the message names tv_sof_desc_2 from the id kept in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout activity_profile_upload_por, whose root is a LinearLayout, to two text views and a
 * RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * each child by id, in a fixed order, and either builds the object or throws for the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ProfileUploadPorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView fileTypeNameView;

    @NonNull
    public final RecyclerView uploadFileList;

    @NonNull
    public final TextView fileTypeTitleText;

    /**
     * Reached only from bind after all three lookups succeed; the field names differ from the ids,
     * and bind shows which id feeds each one.
     */
    private ProfileUploadPorBinding(@NonNull LinearLayout rootView, @NonNull TextView fvFileTypeName,
            @NonNull RecyclerView rvProfileUploadFile, @NonNull TextView tvFileTypeTitle) {
        this.root = rootView;
        this.fileTypeNameView = fvFileTypeName;
        this.uploadFileList = rvProfileUploadFile;
        this.fileTypeTitleText = tvFileTypeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileUploadPorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileUploadPorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false; the root is added to the parent on the next lines, so
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_profile_upload_por, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileUploadPorBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // With three lookups, a missing rv_profile_upload_file stops the walk before
        // tv_file_type_title is checked, and id holds the RecyclerView's id at the throw.
        missingId: {
            id = R.id.fv_file_type_name;
            TextView fvFileTypeName = ViewUtils.findViewByIdRecursive(rootView, id);
            if (fvFileTypeName == null) {
                break missingId;
            }

            id = R.id.rv_profile_upload_file;
            RecyclerView rvProfileUploadFile = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rvProfileUploadFile == null) {
                break missingId;
            }

            id = R.id.tv_file_type_title;
            TextView tvFileTypeTitle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvFileTypeTitle == null) {
                break missingId;
            }

            return new ProfileUploadPorBinding((LinearLayout) rootView, fvFileTypeName, rvProfileUploadFile,
                    tvFileTypeTitle);
        }
        // The resource name, not the raw integer id, goes into the message, so the failure points
        // at the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

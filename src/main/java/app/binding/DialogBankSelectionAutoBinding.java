/*
 * Binds the views of the dialog_bank_selection_auto layout to typed fields. The inflate methods
 * build the view tree and pass its root to bind. bind looks up the recycler view, the title and
 * the close image by ID. It returns a binding holding all of them, or throws naming the first ID
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.view.swipe.SwipeRecyclerView;
import com.brilaria.trade211.R;

public final class DialogBankSelectionAutoBinding implements ViewBinding {
    @NonNull
    private final TintRelativeLayout root;

    /**
     * Holds the same object as root, because bind passes the root view for both constructor
     * arguments; it is not looked up by ID.
     */
    @NonNull
    public final TintRelativeLayout lineRoot;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final AppTextView titleText;

    @NonNull
    public final ImageView closeImage;

    private DialogBankSelectionAutoBinding(
            @NonNull TintRelativeLayout rootView,
            @NonNull TintRelativeLayout lineRoot,
            @NonNull SwipeRecyclerView recyclerView,
            @NonNull AppTextView titleText,
            @NonNull ImageView closeImage
    ) {
        this.root = rootView;
        this.lineRoot = lineRoot;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.closeImage = closeImage;
    }

    @NonNull
    public static DialogBankSelectionAutoBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a layout whose root is not a TintRelativeLayout
        // throws ClassCastException even when every child exists.
        TintRelativeLayout rootView = (TintRelativeLayout) view;

        // id is set just before each search, so the final exception names the first ID that came
        // back null. For example, if tv_title is absent, view_close is never searched and the
        // message names tv_title.
        int id = R.id.recycler_view;
        SwipeRecyclerView recyclerView  = ViewBindings.findChildViewById(view, id);
        if(recyclerView != null){
            id = R.id.tv_title;
            AppTextView titleText  = ViewBindings.findChildViewById(view, id);
            if(titleText != null){
                id = R.id.view_close;
                ImageView closeImage  = ViewBindings.findChildViewById(view, id);
                if(closeImage != null){
                    return new DialogBankSelectionAutoBinding(rootView, rootView,recyclerView,titleText,closeImage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogBankSelectionAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView afterwards makes bind receive the
        // layout's own root rather than the parent, while parent still supplies layout parameters.
        // A non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_bank_selection_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBankSelectionAutoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public TintRelativeLayout getRoot() {
        return root;
    }
}

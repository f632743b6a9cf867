/*
 * Binds the four text views of the dialog_option_update_version layout (cancel, confirm, message
 * and version) to fields of a binding whose root is a LinearLayout. bind looks them up by ID in
 * that order inside nested checks. If any is absent, it throws naming the first absent ID. The
 * inflate overloads create the view tree and then call bind.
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

import com.brilaria.trade211.R;

public final class DialogOptionUpdateVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView versionText;

    private DialogOptionUpdateVersionBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView messageText,
            @NonNull TextView versionText
    ) {
        this.root = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.versionText = versionText;
    }

    @NonNull
    public static DialogOptionUpdateVersionBinding bind(@NonNull View view) {
        // id is reassigned just before each search and never after a failure. So an absent
        // tv_message stops the chain there, and the exception names tv_message even if tv_version
        // is present.
        int id = R.id.tv_cancel;
        TextView cancelText  = ViewBindings.findChildViewById(view, id);
        if(cancelText != null){
            id = R.id.tv_confirm;
            TextView confirmText  = ViewBindings.findChildViewById(view, id);
            if(confirmText != null){
                id = R.id.tv_message;
                TextView messageText  = ViewBindings.findChildViewById(view, id);
                if(messageText != null){
                    id = R.id.tv_version;
                    TextView versionText  = ViewBindings.findChildViewById(view, id);
                    if(versionText != null){
                        // Reached only when all four lookups returned views. The root cast can
                        // still throw ClassCastException if the layout root is not a LinearLayout.
                        return new DialogOptionUpdateVersionBinding((LinearLayout) view,cancelText,confirmText,messageText,versionText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogOptionUpdateVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the layout root itself. Attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_option_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is created unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Wraps a view without looking up any children, so the binding exposes nothing but its root.
 * inflate adds the content of app_layout_common_line straight into parent and returns a binding
 * whose root is that parent, not a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaria.trade211.R;

import java.util.Objects;

public final class CommonLineBinding implements ViewBinding {
    @NonNull
    private final View root;

    private CommonLineBinding(@NonNull View rootView) {
        root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CommonLineBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new CommonLineBinding(rootView);
    }

    @NonNull
    public static CommonLineBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches to parent, so the layout's views become children of
        // parent.
        inflater.inflate(R.layout.app_layout_common_line, parent);
        return bind(parent);
    }
}

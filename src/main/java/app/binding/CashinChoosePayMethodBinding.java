/*
 * Gives typed access to the three views of the dialog_cashin_choosepay_method layout: a Button, an
 * AppButton and a ListView. inflate builds that layout and passes it to bind. bind checks the
 * three ids in order and either returns an instance or throws with the name of the first id that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class CashinChoosePayMethodBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    /**
     * bind casts each view to the declared field class. Changing a widget's class in the layout
     * therefore needs the matching field type here, or bind throws ClassCastException.
     */
    @NonNull public final Button btnClose;
    @NonNull public final AppButton btnContinue;
    @NonNull public final ListView listView;

    private CashinChoosePayMethodBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull AppButton btnContinue, @NonNull ListView listView) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CashinChoosePayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashinChoosePayMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to the addView call below, so
        // the result is always the inflated root.
        View root = inflater.inflate(R.layout.dialog_cashin_choosepay_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashinChoosePayMethodBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        // The lookup order btn_close, btn_continue, listView decides which id the error names when
        // more than one is missing.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = (Button) ViewUtils.findViewByIdRecursive(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppButton btnContinue = (AppButton) ViewUtils.findViewByIdRecursive(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = (ListView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new CashinChoosePayMethodBinding((LinearLayout) rootView, btnClose, btnContinue,
                    listView);
        }
        // The message carries the resource entry name rather than the raw integer, so the absent
        // view can be found in the layout directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

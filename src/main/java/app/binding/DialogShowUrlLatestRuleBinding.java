/*
 * Binds the dialog_show_url_latest_rule layout, whose RelativeLayout root holds a close icon, a
 * progress bar, a title layout, a details text and a NoScrollView field named webView. inflate
 * builds the tree and calls bind. bind looks up these five children by ID in nesting order and
 * returns a binding only when every one is found. Otherwise it throws with the resource name of
 * the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.NoScrollView;
import com.brilaria.trade211.R;

public final class DialogShowUrlLatestRuleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Declared as NoScrollView, the type the web_view lookup is cast to; a view of another class
     * under that ID fails with ClassCastException.
     */
    @NonNull
    public final NoScrollView webView;

    private DialogShowUrlLatestRuleBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView closeIcon,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout titleLayout,
            @NonNull TextView detailsText,
            @NonNull NoScrollView webView
    ) {
        this.root = rootView;
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
        this.detailsText = detailsText;
        this.webView = webView;
    }

    @NonNull
    public static DialogShowUrlLatestRuleBinding bind(@NonNull View view) {
        // Lookups run iv_close, pb, rl_title, text_details, web_view, and id is updated before
        // each. A failure at pb, for instance, leaves id equal to R.id.pb for the message below.
        int id = R.id.iv_close;
        ImageView closeIcon  = ViewBindings.findChildViewById(view, id);
        if(closeIcon != null){
            id = R.id.pb;
            ProgressBar progressBar  = ViewBindings.findChildViewById(view, id);
            if(progressBar != null){
                id = R.id.rl_title;
                RelativeLayout titleLayout  = ViewBindings.findChildViewById(view, id);
                if(titleLayout != null){
                    id = R.id.text_details;
                    TextView detailsText  = ViewBindings.findChildViewById(view, id);
                    if(detailsText != null){
                        id = R.id.web_view;
                        NoScrollView webView  = ViewBindings.findChildViewById(view, id);
                        if(webView != null){
                            // The cast to RelativeLayout happens only once all five children are
                            // found.
                            return new DialogShowUrlLatestRuleBinding((RelativeLayout) view,closeIcon,progressBar,titleLayout,detailsText,webView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogShowUrlLatestRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by addView keeps the layout's own root as the value passed
        // to bind. With attachToParent true, parent has to be non-null.
        View root = inflater.inflate(R.layout.dialog_show_url_latest_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowUrlLatestRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

/*
 * Holds typed references to the views of the act_swith_url layout, so callers can reach its four
 * buttons, the rlUatSet container and six text views without repeated lookups. Both inflate
 * overloads lead into bind, which finds every child by ID and only then calls the private
 * constructor. A caller therefore gets either a fully populated binding or an exception naming the
 * first view that could not be found. Instances hold no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ActSwithUrlBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to RelativeLayout, so a layout whose
     * top element is another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button btnSetSysDns;

    @NonNull
    public final Button btnUrlPro;

    @NonNull
    public final Button btnUrlTest;

    @NonNull
    public final Button btnUrlUat;

    @NonNull
    public final RelativeLayout rlUatSet;

    @NonNull
    public final TextView tvH5Url;

    @NonNull
    public final TextView tvHtmlUrl;

    @NonNull
    public final TextView tvHttpUrl;

    @NonNull
    public final TextView tvMarketUrl;

    @NonNull
    public final TextView tvNdsUrl;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance; that guarantees every field was
     * checked for null before it was assigned.
     */
    private ActSwithUrlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSetSysDns,
            @NonNull Button btnUrlPro, @NonNull Button btnUrlTest, @NonNull Button btnUrlUat,
            @NonNull RelativeLayout rlUatSet, @NonNull TextView tvH5Url,
            @NonNull TextView tvHtmlUrl, @NonNull TextView tvHttpUrl,
            @NonNull TextView tvMarketUrl, @NonNull TextView tvNdsUrl, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnSetSysDns = btnSetSysDns;
        this.btnUrlPro = btnUrlPro;
        this.btnUrlTest = btnUrlTest;
        this.btnUrlUat = btnUrlUat;
        this.rlUatSet = rlUatSet;
        this.tvH5Url = tvH5Url;
        this.tvHtmlUrl = tvHtmlUrl;
        this.tvHttpUrl = tvHttpUrl;
        this.tvMarketUrl = tvMarketUrl;
        this.tvNdsUrl = tvNdsUrl;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Form with no parent: the root is inflated detached and gets no layout params taken from a
     * parent.
     */
    @NonNull
    public static ActSwithUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSwithUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the new root exists on its own before bind
        // runs. Passing parent still lets the inflater build layout params of the parent's type.
        // Attachment, if requested, is done by hand on the next line.
        View root = inflater.inflate(R.layout.act_swith_url, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced
        // directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSwithUrlBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step assigns it before searching, so after
        // a break it names exactly the view that was missing.
        int id;
        // Labeled block used as a single exit: any failed lookup breaks out to the error path
        // below, and only full success reaches the return inside it.
        missingId: {
            id = R.id.btn_set_sys_dns;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing with this ID exists.
            Button btnSetSysDns = ViewBindings.findChildViewById(rootView, id);
            if (btnSetSysDns == null) {
                break missingId;
            }

            id = R.id.btn_url_pro;
            Button btnUrlPro = ViewBindings.findChildViewById(rootView, id);
            if (btnUrlPro == null) {
                break missingId;
            }

            id = R.id.btn_url_test;
            Button btnUrlTest = ViewBindings.findChildViewById(rootView, id);
            if (btnUrlTest == null) {
                break missingId;
            }

            id = R.id.btn_url_uat;
            Button btnUrlUat = ViewBindings.findChildViewById(rootView, id);
            if (btnUrlUat == null) {
                break missingId;
            }

            id = R.id.rl_uat_set;
            RelativeLayout rlUatSet = ViewBindings.findChildViewById(rootView, id);
            if (rlUatSet == null) {
                break missingId;
            }

            id = R.id.tv_h5_url;
            TextView tvH5Url = ViewBindings.findChildViewById(rootView, id);
            if (tvH5Url == null) {
                break missingId;
            }

            id = R.id.tv_html_url;
            TextView tvHtmlUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvHtmlUrl == null) {
                break missingId;
            }

            id = R.id.tv_http_url;
            TextView tvHttpUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvHttpUrl == null) {
                break missingId;
            }

            id = R.id.tv_market_url;
            TextView tvMarketUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketUrl == null) {
                break missingId;
            }

            id = R.id.tv_nds_url;
            TextView tvNdsUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvNdsUrl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The order of the checks above decides
            // which missing view is reported when several are absent.
            return new ActSwithUrlBinding((RelativeLayout) rootView, btnSetSysDns, btnUrlPro, btnUrlTest, btnUrlUat, rlUatSet, tvH5Url, tvHtmlUrl, tvHttpUrl, tvMarketUrl, tvNdsUrl, tvTitle);
        }
        // Turns the numeric ID into its resource name so the message is readable; for example, a
        // missing title view gives a name ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with NullPointerException rather than returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_lucky_draw_his layout. inflate builds the view tree and passes its root to
 * bind, which finds the close icon, the empty-history layout, the pull-to-refresh list, the
 * details text and the empty text by ID. The lookups nest so that each runs only if the previous
 * one succeeded. The caller gets either a binding with all five views or one shared exception
 * naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class DialogLuckyDrawHisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final LinearLayout emptyHistoryLayout;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final PullToRefreshRecyclerView drawHistoryList;

    private DialogLuckyDrawHisBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout emptyHistoryLayout,
            @NonNull PullToRefreshRecyclerView drawHistoryList,
            @NonNull TextView detailsText,
            @NonNull AppCompatTextView emptyText
    ) {
        this.root = rootView;
        this.closeIcon = closeIcon;
        this.emptyHistoryLayout = emptyHistoryLayout;
        this.drawHistoryList = drawHistoryList;
        this.detailsText = detailsText;
        this.emptyText = emptyText;
    }

    @NonNull
    public static DialogLuckyDrawHisBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after falling out of the nested ifs it still
        // holds the ID that returned null. For example, with iv_close and ll_empty_history present
        // but rv_draw_his absent, the message names rv_draw_his.
        int id = R.id.iv_close;
        ImageView closeIcon  = ViewBindings.findChildViewById(view, id);
        if(closeIcon != null){
            id = R.id.ll_empty_history;
            LinearLayout emptyHistoryLayout  = ViewBindings.findChildViewById(view, id);
            if(emptyHistoryLayout != null){
                id = R.id.rv_draw_his;
                PullToRefreshRecyclerView drawHistoryList  = ViewBindings.findChildViewById(view, id);
                if(drawHistoryList != null){
                    id = R.id.text_details;
                    TextView detailsText  = ViewBindings.findChildViewById(view, id);
                    if(detailsText != null){
                        id = R.id.tv_empty;
                        AppCompatTextView emptyText  = ViewBindings.findChildViewById(view, id);
                        if(emptyText != null){
                            // The cast to LinearLayout runs only after all five lookups succeed,
                            // so a root of another type raises ClassCastException rather than the
                            // "Missing required view" exception.
                            return new DialogLuckyDrawHisBinding((LinearLayout) view,closeIcon,emptyHistoryLayout,drawHistoryList,detailsText,emptyText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogLuckyDrawHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view afterwards, so the returned root is the layout's own
        // view. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_lucky_draw_his, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckyDrawHisBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the view is created unattached, with no container to resolve its
        // root layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

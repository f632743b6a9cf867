/*
 * Binds the lucky-draw bonus dialog layout to typed fields. inflate creates the view tree from
 * R.layout.dialog_lucky_draw_bonus and passes it to bind, which looks up five required children by
 * id and throws, naming the first id not found. Lookups search only under the given root, so ids
 * such as iv_close and tv_title, which other layouts also use, resolve within this dialog.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * LuckyDrawBonusBinding —— {@code dialog_lucky_draw_bonus.xml} 布局的强类型包装。
 *
 * - root：同根 LinearLayout
 * - 字段：1 个 ImageView / 1 个 RecyclerView / 3 个 TextView 控件
 */
public final class LuckyDrawBonusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView drawBonusList;

    @NonNull
    public final TextView details;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter names follow the layout ids (rvDrawBonus, textDetails), while the fields shorten
     * them (drawBonusList, details). Argument order must match the return in bind.
     */
    private LuckyDrawBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                  @NonNull RecyclerView rvDrawBonus, @NonNull TextView textDetails,
                                  @NonNull AppCompatTextView tvContent,
                                  @NonNull AppCompatTextView tvTitle) {
        this.root = rootView;
        this.close = ivClose;
        this.drawBonusList = rvDrawBonus;
        this.details = textDetails;
        this.content = tvContent;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LuckyDrawBonusBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step sets id before its lookup, so a break jumps to the throw with
        // the failing id still in place.
        missingId:
        {
            id = R.id.iv_close;
            // A null result means no view with this id exists under rootView.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.rv_draw_bonus;
            RecyclerView rvDrawBonus = ViewBindings.findChildViewById(rootView, id);
            if (rvDrawBonus == null) break missingId;

            id = R.id.text_details;
            TextView textDetails = ViewBindings.findChildViewById(rootView, id);
            if (textDetails == null) break missingId;

            id = R.id.tv_content;
            // content and title are typed as AppCompatTextView while details is a plain TextView;
            // the assignment casts, so the layout must declare matching classes.
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LuckyDrawBonusBinding((LinearLayout) rootView, ivClose, rvDrawBonus,
                    textDetails, tvContent, tvTitle);
        }
        // For example, a missing rv_draw_bonus produces a message ending in :id/rv_draw_bonus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LuckyDrawBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyDrawBonusBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true requires a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.dialog_lucky_draw_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Holds typed references to the views of the item_ai_news_child layout, so callers can reach them
 * without doing their own lookups. Either inflate overload creates the root view and passes it to
 * bind. bind looks up each required child in a fixed order. It either builds the instance or
 * throws an exception naming the first id it could not find. All fields are final and set once in
 * the private constructor, so an instance exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class AiNewsChildBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind stores the same object in
     * relativeRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout lineLayout;

    /**
     * Not found by id: bind assigns the root view itself here, so this equals the value of
     * getRoot.
     */
    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView importantTipText;

    @NonNull
    public final TextView mostImportantTipText;

    @NonNull
    public final View centerView;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final View topLineView;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup succeeded.
     */
    private AiNewsChildBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout lineLayout,
            @NonNull RelativeLayout relativeRoot, @NonNull TextView contentText,
            @NonNull TextView timeText, @NonNull TextView importantTipText,
            @NonNull TextView mostImportantTipText, @NonNull View centerView,
            @NonNull View bottomLineView, @NonNull View topLineView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.lineLayout = lineLayout;
        this.relativeRoot = relativeRoot;
        this.contentText = contentText;
        this.timeText = timeText;
        this.importantTipText = importantTipText;
        this.mostImportantTipText = mostImportantTipText;
        this.centerView = centerView;
        this.bottomLineView = bottomLineView;
        this.topLineView = topLineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static AiNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * params; attaching is then done through addView when asked. Passing attachToParent true with
     * a null parent throws NullPointerException from addView.
     */
    @NonNull
    public static AiNewsChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_news_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id, so a break out of the labeled block leaves id naming
     * the view that failed; the code after the block runs only on such a break. For example, if
     * ll_content and ll_line exist but tv_content does not, id holds R.id.tv_content and the later
     * ids are never checked.
     */
    @NonNull
    public static AiNewsChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_line;
            LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineLayout == null) {
                break missingId;
            }

            // This cast runs after the first two lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here, not the missing-view exception.
            RelativeLayout relativeRoot = (RelativeLayout) rootView;

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_tip_important;
            TextView importantTipText = ViewBindings.findChildViewById(rootView, id);
            if (importantTipText == null) {
                break missingId;
            }

            id = R.id.tv_tip_most_important;
            TextView mostImportantTipText = ViewBindings.findChildViewById(rootView, id);
            if (mostImportantTipText == null) {
                break missingId;
            }

            id = R.id.view_center;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View bottomLineView = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineView == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View topLineView = ViewBindings.findChildViewById(rootView, id);
            if (topLineView == null) {
                break missingId;
            }

            return new AiNewsChildBinding((RelativeLayout) rootView, contentLayout, lineLayout,
                    relativeRoot, contentText, timeText, importantTipText, mostImportantTipText,
                    centerView, bottomLineView, topLineView);
        }
        // getResourceName turns the int id left by the break into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

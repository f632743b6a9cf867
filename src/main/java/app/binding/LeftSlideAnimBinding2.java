/*
 * Holds typed references to the views of the inflated frag_left_slide_anim layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up five child views by id and
 * stops at the first miss, throwing with that id's resource name. The root is exposed both through
 * getRoot and as the public contentRoot field, and the two hold the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * 左滑弹层（frag_left_slide_anim）：根 {@link LinearLayout}，标题 {@link #titleText}，
 * 关闭 {@link #closeIcon}，左侧区 {@link #leftLayout}，右侧区 {@link #rightLayout}，内容列表 {@link #contentList}。
 */
public final class LeftSlideAnimBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RecyclerView contentList;

    /**
     * Same object that getRoot returns: bind passes the cast root for both, and no lookup by id is
     * made for it.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final TextView titleText;

    private LeftSlideAnimBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout,
            @NonNull RecyclerView contentList,
            @NonNull LinearLayout contentRoot,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.contentList = contentList;
        this.contentRoot = contentRoot;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LeftSlideAnimBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeftSlideAnimBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching, so the returned root is this layout's
        // root even when a parent is given.
        View root = inflater.inflate(R.layout.frag_left_slide_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeftSlideAnimBinding2 bind(@NonNull View rootView) {
        // Records each id before its lookup, so after a break the throw names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.ll_left;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }
            id = R.id.ll_right;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }
            id = R.id.recycler_content_list;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }
            // The cast comes before the tv_title lookup, so a root of the wrong type throws
            // ClassCastException even when tv_title is absent.
            LinearLayout contentRoot = (LinearLayout) rootView;
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // contentRoot is passed twice, filling both rootLayout and contentRoot.
            return new LeftSlideAnimBinding2(
                    contentRoot,
                    closeIcon,
                    leftLayout,
                    rightLayout,
                    contentList,
                    contentRoot,
                    titleText
            );
        }
        // Reached only through a break; the message carries the resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

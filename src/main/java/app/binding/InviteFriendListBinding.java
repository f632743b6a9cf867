/*
 * Binds an invite-friends list screen: an empty-state container, a RecyclerView and five text
 * views inside a NestedScrollView root. bind checks ll_empty first, casts the root once that
 * succeeds, then looks up the list and the text views in order, throwing with the name of the
 * first missing ID. The root is stored as both the private rootView and the public rootView2. The
 * inflate helpers create R.layout.layout_invite_friend_list before handing it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteFriendListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as rootView2.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * 空视图*
     */
    @NonNull
    public final LinearLayout llEmpty;
    /**
     * Public handle on the root NestedScrollView; bind assigns the cast root here rather than
     * looking up a child, so this field never causes a missing-view failure.
     */
    @NonNull
    public final NestedScrollView rootView2;
    /**
     * 列表*
     */
    @NonNull
    public final RecyclerView rv;
    /**
     * 领取奖励*
     */
    @NonNull
    public final TextView tvAllGetRewards;
    /**
     * 邀请按钮*
     */
    @NonNull
    public final TextView tvInvite;
    /**
     * 邀请朋友数量*
     */
    @NonNull
    public final TextView tvInviteNum;
    @NonNull
    public final TextView tvInviteNumText;
    /**
     * 未完成任务*
     */
    @NonNull
    public final TextView tvUnfinishedTasksNum;

    /**
     * Receives the root twice, first as rootView and again as rootView2.
     */
    private InviteFriendListBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout llEmpty, @NonNull NestedScrollView rootView2,
            @NonNull RecyclerView rv, @NonNull TextView tvAllGetRewards, @NonNull TextView tvInvite,
            @NonNull TextView tvInviteNum, @NonNull TextView tvInviteNumText,
            @NonNull TextView tvUnfinishedTasksNum) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rootView2 = rootView2;
        this.rv = rv;
        this.tvAllGetRewards = tvAllGetRewards;
        this.tvInvite = tvInvite;
        this.tvInviteNum = tvInviteNum;
        this.tvInviteNumText = tvInviteNumText;
        this.tvUnfinishedTasksNum = tvUnfinishedTasksNum;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteFriendListBinding bind(@NonNull View view) {
        int id;

        // id tracks the lookup in progress, so the exception names the first missing view in this
        // order.
        id = R.id.ll_empty;
        LinearLayout ll_empty = ViewBindings.findChildViewById(view, R.id.ll_empty);
        if (ll_empty != null) {
            // Cast after ll_empty is found but before rv, so a root that is not a NestedScrollView
            // throws ClassCastException even when later IDs are missing.
            NestedScrollView rootView2 = (NestedScrollView) view;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
            if (rv != null) {
                id = R.id.tv_all_get_rewards;
                TextView tv_all_get_rewards = ViewBindings.findChildViewById(view, R.id.tv_all_get_rewards);
                if (tv_all_get_rewards != null) {
                    id = R.id.tv_invite;
                    TextView tv_invite = ViewBindings.findChildViewById(view, R.id.tv_invite);
                    if (tv_invite != null) {
                        id = R.id.tv_invite_num;
                        TextView tv_invite_num = ViewBindings.findChildViewById(view, R.id.tv_invite_num);
                        if (tv_invite_num != null) {
                            id = R.id.tv_invite_num_text;
                            TextView tv_invite_num_text = ViewBindings.findChildViewById(view, R.id.tv_invite_num_text);
                            if (tv_invite_num_text != null) {
                                id = R.id.tv_unfinished_tasks_num;
                                TextView tv_unfinished_tasks_num = ViewBindings.findChildViewById(view, R.id.tv_unfinished_tasks_num);
                                if (tv_unfinished_tasks_num != null) {
                                    return new InviteFriendListBinding(rootView2,
                                            ll_empty,
                                            rootView2,
                                            rv,
                                            tv_all_get_rewards,
                                            tv_invite,
                                            tv_invite_num,
                                            tv_invite_num_text,
                                            tv_unfinished_tasks_num);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: rv present but tv_all_get_rewards missing; id holds R.id.tv_all_get_rewards and
        // the message ends in id/tv_all_get_rewards, unless getResourceName cannot resolve the ID
        // and throws Resources.NotFoundException first.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @NonNull
    public static InviteFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived LayoutParams and is not attached
        // anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static InviteFriendListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching, if requested, happens in the next step.
        View itemView = inflater.inflate(R.layout.layout_invite_friend_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }
}

/*
 * Wraps the views of the invite-friend layout in one object whose public final fields give typed
 * access to each required child. The two inflate methods build the view tree from
 * R.layout.layout_invite_friend, attach it to a parent if asked, and then pass it to bind. Callers
 * that already hold an inflated tree can call bind directly. bind looks up each child id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name;
 * otherwise it passes all views to the private constructor. The fields never change afterwards, so
 * a binding stays tied to the one tree it was built from.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * Holds references only and creates no views itself, so an instance describes exactly the tree
 * that was handed to bind.
 */
public final class InviteFriendBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind stores the same NestedScrollView object here and in scrollView.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Each layout, list and text field below is a child found by id in bind. They can be marked
     * NonNull because bind throws instead of building a binding with any of them absent.
     */
    @NonNull
    public final LinearLayout beInvitedRewardLayout;

    @NonNull
    public final LinearLayout howToInviteLayout;

    @NonNull
    public final LinearLayout inviteFriendsCenterLayout;

    @NonNull
    public final LinearLayout inviteNumLayout;

    @NonNull
    public final LinearLayout inviteRewardLayout;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final LinearLayout noLoginLayout;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * This is the same object as root. bind gets it by casting the root view, not by looking up an
     * id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Filled from R.id.rv_shar_icon. That id is spelled differently from this field's name, so a
     * search for the id must use it as written.
     */
    @NonNull
    public final RecyclerView shareIconList;

    @NonNull
    public final RecyclerView taskList;

    /**
     * The three AppTextView fields are assigned from generic lookups, so each of their ids must be
     * declared with that class or a subclass in the layout. Otherwise the assignment in bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final AppTextView beInvitedRewardView;

    @NonNull
    public final TextView beInvitedRewardText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView inviteText;

    @NonNull
    public final AppTextView inviteNumView;

    @NonNull
    public final TextView inviteNumText;

    @NonNull
    public final AppTextView inviteRewardView;

    @NonNull
    public final TextView inviteRewardText;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView urlText;

    /**
     * Only bind calls this constructor, and each argument is stored unchanged in the matching
     * field. Many parameters share a type, so swapping two arguments in bind would still compile
     * but would wire views to the wrong fields; the order here and in bind must stay in step.
     */
    private InviteFriendBinding(@NonNull NestedScrollView rootView,
                                     @NonNull LinearLayout llBeInvitedReward,
                                     @NonNull LinearLayout llHowToInvite,
                                     @NonNull LinearLayout llInviteFriendsCenter,
                                     @NonNull LinearLayout llInviteNum,
                                     @NonNull LinearLayout llInviteReward,
                                     @NonNull LinearLayout llLogin,
                                     @NonNull LinearLayout llNoLogin,
                                     @NonNull LinearLayout llShare,
                                     @NonNull NestedScrollView scrollView,
                                     @NonNull RecyclerView rvSharIcon,
                                     @NonNull RecyclerView rvTask,
                                     @NonNull AppTextView tvBeInvitedReward,
                                     @NonNull TextView tvBeInvitedRewardText,
                                     @NonNull TextView tvCopy,
                                     @NonNull TextView tvInvite,
                                     @NonNull AppTextView tvInviteNum,
                                     @NonNull TextView tvInviteNumText,
                                     @NonNull AppTextView tvInviteReward,
                                     @NonNull TextView tvInviteRewardText,
                                     @NonNull TextView tvLogin,
                                     @NonNull TextView tvRule,
                                     @NonNull TextView tvSubtitle,
                                     @NonNull TextView tvTitle,
                                     @NonNull TextView tvUrl) {
        // rootView and scrollView arrive from bind as the same object, so root and scrollView end
        // up as one reference.
        this.root = rootView;
        this.beInvitedRewardLayout = llBeInvitedReward;
         this.howToInviteLayout= llHowToInvite;
         this.inviteFriendsCenterLayout = llInviteFriendsCenter;
         this.inviteNumLayout = llInviteNum;
         this.inviteRewardLayout = llInviteReward;
         this.loginLayout = llLogin;
         this.noLoginLayout = llNoLogin;
        this.shareLayout = llShare;
       this.scrollView = scrollView;
       this.shareIconList = rvSharIcon;
       this.taskList = rvTask;
       this.beInvitedRewardView = tvBeInvitedReward;
       this.beInvitedRewardText = tvBeInvitedRewardText;
        this.copyText = tvCopy;
        this.inviteText = tvInvite;
        this.inviteNumView = tvInviteNum;
        this.inviteNumText = tvInviteNumText;
        this.inviteRewardView = tvInviteReward;
        this.inviteRewardText = tvInviteRewardText;
        this.loginText = tvLogin;
        this.ruleText = tvRule;
        this.subtitleText = tvSubtitle;
        this.titleText = tvTitle;
        this.urlText = tvUrl;
    }

    /**
     * Returns the stored root so that callers can place the whole tree on screen or in a
     * container.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach set to false, so it never attaches the root
     * itself; a given parent still supplies layout params for the root. If attachToParent is true,
     * parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_invite_friend, parent, false);
        if (attachToParent) {
            // Attaching before bind does not change the lookups, which search only below rootView.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. If an id is missing after attachToParent
        // was true, the exception is thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated. rootView must be a NestedScrollView whose
     * descendants carry every id below, or the method throws.
     */
    @NonNull
    public static InviteFriendBinding bind(@NonNull View rootView) {

        // id always holds the id currently being looked up. When a lookup returns null, control
        // falls out of all the nested ifs with that id still set. For example, if
        // ll_be_invited_reward exists but ll_how_to_invite does not, id is R.id.ll_how_to_invite
        // when the exception is built.
        int id = R.id.ll_be_invited_reward;
        // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
        // rootView itself, and returns null when nothing matches.
        LinearLayout beInvitedRewardLayout=ViewBindings.findChildViewById(rootView, R.id.ll_be_invited_reward);
        if (beInvitedRewardLayout != null) {
            id = R.id.ll_how_to_invite;
            LinearLayout howToInviteLayout=ViewBindings.findChildViewById(rootView, R.id.ll_how_to_invite);
            if (howToInviteLayout != null) {
                id = R.id.ll_invite_friends_center;
                LinearLayout inviteFriendsCenterLayout=ViewBindings.findChildViewById(rootView, R.id.ll_invite_friends_center);
                if (inviteFriendsCenterLayout != null) {
                    id = R.id.ll_invite_num;
                    LinearLayout inviteNumLayout=ViewBindings.findChildViewById(rootView, R.id.ll_invite_num);
                    if (inviteNumLayout != null) {
                        id = R.id.ll_invite_reward;
                        LinearLayout inviteRewardLayout=ViewBindings.findChildViewById(rootView, R.id.ll_invite_reward);
                        if (inviteRewardLayout != null) {
                            id = R.id.ll_login;
                            LinearLayout loginLayout=ViewBindings.findChildViewById(rootView, R.id.ll_login);
                            if (loginLayout != null) {
                                id = R.id.ll_no_login;
                                LinearLayout noLoginLayout=ViewBindings.findChildViewById(rootView, R.id.ll_no_login);
                                if (noLoginLayout != null) {
                                    id = R.id.ll_share;
                                    LinearLayout shareLayout=ViewBindings.findChildViewById(rootView, R.id.ll_share);
                                    if (shareLayout != null) {
                                        // Taken from the root by a cast because the root is the
                                        // scroll view; the cast throws ClassCastException if the
                                        // layout root has another type. It sits after the eight
                                        // layout checks, so a missing layout id is reported before
                                        // any cast failure.
                                        NestedScrollView scrollView = (NestedScrollView) rootView;
                                     id = R.id.rv_shar_icon;
                                     RecyclerView shareIconList = ViewBindings.findChildViewById(rootView, R.id.rv_shar_icon);
                                     if (shareIconList != null) {
                                         id = R.id.rv_task;
                                         RecyclerView taskList = ViewBindings.findChildViewById(rootView, R.id.rv_task);
                                         if (taskList != null) {
                                             // Each text lookup follows the same three steps: set
                                             // id, look up the view, and nest the rest inside its
                                             // null check. Adding a required view means adding one
                                             // such step plus a matching constructor parameter and
                                             // argument.
                                             id = R.id.tv_be_invited_reward;
                                             AppTextView beInvitedRewardView = ViewBindings.findChildViewById(rootView, R.id.tv_be_invited_reward);
                                             if (beInvitedRewardView != null) {
                                                 id = R.id.tv_be_invited_reward_text;
                                                 TextView beInvitedRewardText = ViewBindings.findChildViewById(rootView, R.id.tv_be_invited_reward_text);
                                                 if (beInvitedRewardText != null) {
                                                     id = R.id.tv_copy;
                                                     TextView copyText = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
                                                     if (copyText != null) {
                                                         id = R.id.tv_invite;
                                                         TextView inviteText = ViewBindings.findChildViewById(rootView, R.id.tv_invite);
                                                         if (inviteText != null) {
                                                             id = R.id.tv_invite_num;
                                                             AppTextView inviteNumView = ViewBindings.findChildViewById(rootView, R.id.tv_invite_num);
                                                             if (inviteNumView != null) {
                                                                 id = R.id.tv_invite_num_text;
                                                                 TextView inviteNumText = ViewBindings.findChildViewById(rootView, R.id.tv_invite_num_text);
                                                                 if (inviteNumText != null) {
                                                                     id = R.id.tv_invite_reward;
                                                                     AppTextView inviteRewardView = ViewBindings.findChildViewById(rootView, R.id.tv_invite_reward);
                                                                     if (inviteRewardView != null) {
                                                                         id = R.id.tv_invite_reward_text;
                                                                         TextView inviteRewardText = ViewBindings.findChildViewById(rootView, R.id.tv_invite_reward_text);
                                                                         if (inviteRewardText != null) {
                                                                             id = R.id.tv_login;
                                                                             TextView loginText = ViewBindings.findChildViewById(rootView, R.id.tv_login);
                                                                             if (loginText != null) {
                                                                                 id = R.id.tv_rule;
                                                                                 TextView ruleText = ViewBindings.findChildViewById(rootView, R.id.tv_rule);
                                                                                 if (ruleText != null) {
                                                                                     id = R.id.tv_subtitle;
                                                                                     TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
                                                                                     if (subtitleText != null) {
                                                                                         id = R.id.tv_title;
                                                                                         TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                         if (titleText != null) {
                                                                                             id = R.id.tv_url;
                                                                                             TextView urlText = ViewBindings.findChildViewById(rootView, R.id.tv_url);
                                                                                             if (urlText != null) {
                                                                                                 // Reached only when all 23 lookups have succeeded.
                                                                                                 // The root is cast again for the root parameter,
                                                                                                 // which gives root and scrollView the same
                                                                                                 // reference.
                                                                                                 return new InviteFriendBinding((NestedScrollView) rootView,
                                                                                                         beInvitedRewardLayout,
                                                                                                         howToInviteLayout,
                                                                                                         inviteFriendsCenterLayout,
                                                                                                         inviteNumLayout,
                                                                                                         inviteRewardLayout,
                                                                                                         loginLayout,
                                                                                                         noLoginLayout,
                                                                                                         shareLayout,
                                                                                                         scrollView,
                                                                                                         shareIconList,
                                                                                                         taskList,
                                                                                                         beInvitedRewardView,
                                                                                                         beInvitedRewardText,
                                                                                                         copyText,
                                                                                                         inviteText,
                                                                                                         inviteNumView,
                                                                                                         inviteNumText,
                                                                                                         inviteRewardView,
                                                                                                         inviteRewardText,
                                                                                                         loginText,
                                                                                                         ruleText,
                                                                                                         subtitleText,
                                                                                                         titleText,
                                                                                                         urlText);
                                                                                             }
                                                                                         }
                                                                                     }
                                                                                 }
                                                                             }
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever check failed. getResourceName turns the int id into
        // its full resource name, so the message ends in, for example, id/tv_url when only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never receive a partly filled binding: a required view missing from the layout
        // ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

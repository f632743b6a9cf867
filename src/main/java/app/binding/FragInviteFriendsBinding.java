/*
 * Binds the frag_invite_friends layout, whose RelativeLayout root must contain one required child:
 * an InviteFriendScrollView with id invite_friend_ptr. An inflate overload creates the tree and
 * bind looks up that child. bind returns the binding, or throws a NullPointerException naming the
 * id when the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.invitefriends.view.InviteFriendScrollView;
import com.brilaria.trade211.R;

public final class FragInviteFriendsBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;

    @NonNull public final InviteFriendScrollView inviteFriendView;

    private FragInviteFriendsBinding(@NonNull RelativeLayout rootView,
            @NonNull InviteFriendScrollView inviteFriendPtr) {
        this.root = rootView;
        this.inviteFriendView = inviteFriendPtr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, reaches bind; attaching is done
        // explicitly below.
        final View view = inflater.inflate(R.layout.frag_invite_friends, parent, false);
        // A true flag needs a non-null parent; with null, addView throws.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static FragInviteFriendsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        missingId: {
            id = R.id.invite_friend_ptr;
            // A view of another type under invite_friend_ptr fails with a ClassCastException at
            // this assignment, not with the missing-view exception.
            final InviteFriendScrollView inviteFriendView = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendView == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout root is not a
            // RelativeLayout.
            return new FragInviteFriendsBinding((RelativeLayout) rootView, inviteFriendView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

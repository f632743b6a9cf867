/*
 * Pull-to-refresh nested scroll view whose content is the layout_invite_friend_list layout; its
 * constructors only forward to the base class.
 */
package com.brilaria.fastxtrend.module.invitefriends.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshNestedScrollView;
import com.brilaria.trade211.R;

public class InviteFriendUserNestedScrollView extends PullToRefreshNestedScrollView {
    public InviteFriendUserNestedScrollView(Context context) {
        super(context);
    }

    public InviteFriendUserNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InviteFriendUserNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View createContentView() {
        // With no root the inflated view comes back unattached, for the base class to place.
        return View.inflate(getContext(), R.layout.layout_invite_friend_list, null);
    }
}

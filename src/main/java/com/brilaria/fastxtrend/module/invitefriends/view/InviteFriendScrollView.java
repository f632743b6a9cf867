/*
 * Pull-to-refresh nested scroll view whose content is the layout_invite_friend layout; its
 * constructors only forward to the base class.
 */
package com.brilaria.fastxtrend.module.invitefriends.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshNestedScrollView;
import com.brilaria.trade211.R;

public class InviteFriendScrollView extends PullToRefreshNestedScrollView {
    public InviteFriendScrollView(Context context) {
        super(context);
    }

    public InviteFriendScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InviteFriendScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View createContentView() {
        // A null root returns the inflated view unattached, so the base class decides where it is
        // placed.
        return View.inflate(getContext(), R.layout.layout_invite_friend, null);
    }
}

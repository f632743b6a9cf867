/*
 * Builds a small wrap-content popup of message actions on top of NormalPopup and wires its buttons
 * to a MessageSelectListener. The constructor runs initPopup once. initPopup inflates the action
 * layout, shows a download action for files or a copy action otherwise, and always offers reply.
 * It then sets the offset, arrow, edge margins and preferred direction before the popup is shown.
 * Each click handler calls the listener only if one was given, then dismisses the popup, so with a
 * null listener the buttons still close it.
 */
package com.brilaria.fastxtrend.module.openim.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.tools.popupwindow.lib.NormalPopup;
import com.brilaria.trade211.R;

import org.jetbrains.annotations.NotNull;

public class MessageSelectPopup extends NormalPopup {
    public MessageSelectPopup(Context context, int preferredDirection, boolean isFile, MessageSelectListener selectListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initPopup(context, preferredDirection, isFile, selectListener);
    }

    public void initPopup(Context context, int preferredDirection, boolean isFile, MessageSelectListener selectListener) {
        View contentRoot = LayoutInflater.from(context).inflate(R.layout.open_im_message_select_action_layout, null);
        // The layout's own bottom triangle is shown, while NormalPopup's arrow is turned off
        // below, so only one pointer is drawn.
        contentRoot.findViewById(R.id.iv_bottom_triangle).setVisibility(View.VISIBLE);
        View tvCopy = contentRoot.findViewById(R.id.tv_copy);
        View tvDownload = contentRoot.findViewById(R.id.tv_download);
        if (isFile) {
            tvCopy.setVisibility(View.GONE);
            tvDownload.setVisibility(View.VISIBLE);
            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.jjshome.mobile.datastatistics.d_2.i(v);
                    if (selectListener != null) {
                        selectListener.onDownload("");
                    }
                    dismissPopup();
                }
            });
        } else {
            tvCopy.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
            tvCopy.setEnabled(false);
        }

        View tvReply = contentRoot.findViewById(R.id.tv_reply);
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                if (selectListener != null) {
                    selectListener.onReply("");
                }
                dismissPopup();
            }
        });

        setPopupView(contentRoot);
        // The vertical offset comes from a 4dp dimension resource, converted to pixels for the
        // screen density.
        setOffsetY(context.getResources().getDimensionPixelOffset(R.dimen.margin_4dp));
        setShowArrow(false);
        // Edge margins come from the 16dp and 10dp dimension resources, also converted to pixels.
        setEdgeProtection(context.getResources().getDimensionPixelOffset(R.dimen.margin_16dp), context.getResources().getDimensionPixelOffset(R.dimen.margin_10dp));
        setPreferredDirection(preferredDirection);
    }

    @Override
    public void show(@NonNull @NotNull
    View anchor) {
        super.show(anchor);
    }

}

/*
 * Binds each funds-source entry to a row of item_fv_sof_list. Each row shows the entry's card type
 * name and status text, and the numeric status decides the status color, an optional amount line
 * and the delete icon. Taps go out through a single SourceOfFundsListener: the delete icon reports
 * the position and the entry, and the row layout reports only the entry. The listener can only be
 * assigned through setOnSourceOfFundsListenerListener because its setter is private. Rows with
 * status 1, 2 or 3 also send a tracking event each time they are bound.
 */
package com.brilaria.fastxtrend.module.profile.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.funds.FundsSource

import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R

class SourceOfFundsAdapter(list: List<FundsSource.SourceDetail>?) :
    BaseListAdapter<FundsSource.SourceDetail, BaseViewHolder>(list) {
    /**
     * Null until setOnSourceOfFundsListenerListener runs; the click lambdas read it when tapped,
     * not when bound, so a listener set after binding still reaches rows already on screen.
     */
    var listener: SourceOfFundsListener? = null
        private set

    /**
     * Every position uses the same layout, so i is ignored.
     */
    override fun getItemLayoutId(i: Int): Int {
        return R.layout.item_fv_sof_list
    }

    override fun replaceData(
        list: List<FundsSource.SourceDetail>?,
        recyclerView: RecyclerView?
    ) {
        super.replaceData(list, recyclerView)
    }

    protected override fun bindItem(
        baseViewHolder: BaseViewHolder?,
        i: Int,
        sourceDetail: FundsSource.SourceDetail?
    ) {
        // Each lookup uses a null-safe cast, so a null holder or a missing view leaves that
        // variable null and every later ?. call on it does nothing.
        val appCompatTextView = baseViewHolder?.findView(R.id.tv_sof_name) as AppCompatTextView?
        val appCompatTextView2 = baseViewHolder?.findView(R.id.tv_sof_desc) as AppCompatTextView?
        val appCompatTextView3 = baseViewHolder?.findView(R.id.tv_sof_status) as AppCompatTextView?
        val appCompatImageView = baseViewHolder?.findView(R.id.iv_sof_delete) as AppCompatImageView?
        var linearLayout: LinearLayout? = null
        if (baseViewHolder != null) {
            linearLayout = baseViewHolder.findView(R.id.ll_sof_item_layout) as LinearLayout?
        }
        if (sourceDetail != null) {
            appCompatTextView?.text = sourceDetail.cardTypeNameValue
            // The description and delete icon are hidden before the status branch because holders
            // are reused; only status 2 and status 3 turn them back on, so a reused row does not
            // keep the previous entry's extras.
            appCompatTextView2?.visibility = View.GONE
            appCompatImageView?.visibility = View.GONE
            appCompatTextView3?.text = sourceDetail.statusText
            val status: Int? = sourceDetail.status
            // Status is a nullable Int; null or any value other than 1, 2 or 3 takes the final
            // branch with the default color and no tracking event.
            if (status == 1) {
                appCompatTextView3?.setTextColor(ContextCompat.getColor(this.context, R.color.color_6D778B))
                // Tracking runs on every bind, so scrolling the same row back into view logs the
                // event again.
                EventTracker.track(this.context, "sof_front_verify_show")
            } else if (status == 2) {
                appCompatTextView3?.setTextColor(ContextCompat.getColor(this.context, R.color.color_6D778B))
                appCompatTextView2?.visibility = View.VISIBLE
                // The amount is first localized by formatLocalized, then given a currency prefix,
                // then placed after the s8_329 string inside parentheses.
                appCompatTextView2?.text =
                    "(" + context.getString((R.string.s8_329)) + NumberUtils.prefixCurrency(
                        NumberUtils.formatLocalized(sourceDetail.picAmountValue)
                    ) + ")"
                EventTracker.track(this.context, "sof_front_verify_show")
            } else if (status == 3) {
                // Rejected entries can be deleted
                appCompatTextView3?.setTextColor(ContextCompat.getColor(this.context, R.color.color_ff4164))
                // Only status 3 shows the delete icon, whose click reports position i.
                appCompatImageView?.visibility = View.VISIBLE
                EventTracker.track(this.context, "sof_front_reject_show")
            } else {
                appCompatTextView3?.setTextColor(ContextCompat.getColor(this.context, R.color.color_6D778B))
            }
        }
        // Click handlers are set even when sourceDetail is null, so a tap then passes null to the
        // listener; i is captured at bind time and is not refreshed if rows move without a rebind.
        appCompatImageView?.setOnClickListener(View.OnClickListener { view ->
            listener?.onItemSecondaryAction(
                i,
                sourceDetail
            )
        })
        linearLayout?.setOnClickListener(View.OnClickListener { view -> listener?.onItemAction(sourceDetail) })
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    fun setOnSourceOfFundsListenerListener(sourceOfFundsListener: SourceOfFundsListener?) {
        this.listener = sourceOfFundsListener
    }

    interface SourceOfFundsListener {
        fun onItemSelected(sourceDetail: FundsSource.SourceDetail?)

        fun onItemSecondaryAction(position: Int, sourceDetail: FundsSource.SourceDetail?)

        fun onItemChanged(sourceDetail: FundsSource.SourceDetail?)

        fun onItemAction(sourceDetail: FundsSource.SourceDetail?)
    }
}

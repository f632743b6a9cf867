/*
 * Shows a full-height panel at the bottom end of the screen listing card type items, each with a
 * checkbox, and reports the checked items when the user confirms. Before showing it, the caller
 * supplies the items through setNonNullItems and the callback through the listener property. The
 * inner TypeListAdapter reads the dialog's items list directly and writes isCheck on those shared
 * objects, so the selection lives in the items themselves. Clicking a row clears every check,
 * checks that row and redraws the list, and binding a checked row enables the confirm button.
 * Confirm passes each checked item to onTypeSelected with operate 0 and then dismisses.
 */
package com.brilaria.fastxtrend.module.profile.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.FundsDialogSelectBinding
import app.funds.FundsSource

import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.trade211.R

class SofTypeSelectDialog : DialogFragment() {

    /**
     * Holds whatever the base DialogFragment returns; the binding is inflated only when that is
     * null.
     */
    var rootView: View? = null
    var listener: OnTypeSelectListener? = null
    var binding: FundsDialogSelectBinding? = null
    var dialogContext: Context? = null
    /**
     * Starts as an empty list, so getDataCount returns 0 and the empty layout shows when no items
     * are supplied.
     */
    var items: List<FundsSource.CardTypeItem>? = ArrayList()
    var pendingItems: List<FundsSource.CardTypeItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.dialog_Translucent_NoTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        // If the base class returns a view, binding stays null and this method returns null.
        if (rootView == null) {
            binding = FundsDialogSelectBinding.inflate(
                layoutInflater, container,
                false
            )
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied in onStart because the dialog's window exists by then.
        configureWindow()
    }

    // Full-height panel anchored to the bottom end, sliding in from the right
    fun configureWindow() {
        val window = dialog?.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
            val params = window.attributes
            // Width is the margin_375dp dimension in pixels, or 0 when the context or resources
            // are null.
            params.width = context?.resources?.getDimension(R.dimen.margin_375dp)?.toInt() ?: 0
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.END or Gravity.BOTTOM
            window.setWindowAnimations(R.style.ani_in_right)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All tracking calls in this dialog use the dialog's context captured here.
        dialogContext = dialog?.context
        binding?.dismissIcon?.setOnClickListener {
            EventTracker.track(dialogContext, "sof_type_select_x")
            dismiss()
        }
        binding?.confirmButton?.setOnClickListener {
            EventTracker.track(dialogContext, "sof_type_select_ok")
            // The selection is delivered before dismiss, while binding and items are still in
            // place.
            submitSelection()
            dismiss()
        }
        binding?.fundsList?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = TypeListAdapter()
            // The empty state is decided only here, so items set later through setNonNullItems do
            // not change it.
            if (items.isNullOrEmpty()) {
                binding?.emptyLayout?.visibility = View.VISIBLE
            } else {
                binding?.emptyLayout?.visibility = View.GONE
            }
        }
        EventTracker.track(dialogContext, "sof_type_select_show")
    }

    private fun submitSelection() {
        // With nothing checked the listener is not called at all; items supplied with several
        // checks each produce a separate call.
        for (item in items!!) {
            if (item.isCheck) {
                listener?.onTypeSelected(0, item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class TypeListAdapter : BaseRecyclerAdapter() {
        var context: Context? = null
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.funds_item_souce_select, parent, false)
            context = parent.context
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ItemViewHolder).setIsRecyclable(false)
            // The item is looked up by bindingAdapterPosition rather than by the position
            // argument.
            val item: FundsSource.CardTypeItem? = items?.get(holder.bindingAdapterPosition)
            if (item != null) {
                (holder as ItemViewHolder).nameView.text = item.name
                (holder as ItemViewHolder).nameView.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white
                    )
                )
                (holder as ItemViewHolder).itemView.isEnabled = true
                // The check icon is chosen from the item's isCheck flag on every bind, so the icon
                // always follows the data after notifyDataSetChanged.
                if (item.isCheck) {
                    (holder as ItemViewHolder).checkView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.mipmap.ic_cb_select_40
                        )
                    )
                    // A checked item enables the confirm button
                    binding?.confirmButton?.let { button ->
                        button.isEnabled = true
                        button.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                    }
                } else {
                    (holder as ItemViewHolder).checkView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.mipmap.ic_cb_unselect_40
                        )
                    )
                }
                (holder as ItemViewHolder).itemView.setOnClickListener { view ->
                    ClickTracker.track(view)
                    // Passes checked = true on every tap, so tapping a row that is already checked
                    // leaves it checked.
                    onItemClick(holder.getBindingAdapterPosition(), true, (holder as ItemViewHolder))
                }
            }
        }

        fun onItemClick(position: Int, checked: Boolean, viewHolder: ItemViewHolder) {
            toggleItem(position, checked, viewHolder)
        }

        // Single choice: clear all checks, then check the clicked item
        private fun toggleItem(position: Int, checked: Boolean, viewHolder: ItemViewHolder) {
            // Posting defers the change until after the click is dispatched. For example, with
            // items A, B and C and B checked, tapping C at position 2 clears all three flags, sets
            // C's flag, and then rebinds every row.
            Handler().post {
                for (item in items!!) {
                    item.isCheck = (false)
                }
                items!![position].isCheck=(checked)
                notifyDataSetChanged()
            }
        }

        override fun getDataCount(): Int {
            // A null items list counts as zero rows.
            return items?.size ?: 0
        }

        override fun getItem(i: Int): Any? {
            return items?.get(i)
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var nameView: TextView = itemView.findViewById<TextView>(R.id.cb_funds_item)!!
            var checkView: ImageView

            init {
                checkView = itemView.findViewById<ImageView>(R.id.cb_funds_item_check)!!
            }
        }
    }

    interface OnTypeSelectListener {
        fun onTypeSelected(operate: Int?, item: FundsSource.CardTypeItem?)
    }

    /**
     * A null argument is ignored and the previous list is kept. The list is stored by reference,
     * so toggling writes isCheck into the caller's item objects. It should be called before the
     * view is created, because the empty state is decided in onViewCreated.
     */
    fun setNonNullItems(items: List<FundsSource.CardTypeItem>?) {
        if (items != null) this.items = items
    }

}

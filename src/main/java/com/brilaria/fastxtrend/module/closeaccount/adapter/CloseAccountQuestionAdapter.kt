/*
 * Lists close-account reasons in a RecyclerView, each with a check icon driven by the item's own
 * checkFlag. Clicking a row flips that flag on the shared item object, reports the item to the
 * listener and rebinds every row. Binding then reports each checked item again. So one click that
 * selects an item reaches the listener at least twice, and a listener should treat calls as
 * updates keyed by checkFlag rather than as counted toggles.
 */
package com.brilaria.fastxtrend.module.closeaccount.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.logoff.QuestionIssueObj
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.trade211.R

class CloseAccountQuestionAdapter(private val context: Context?) :
    RecyclerView.Adapter<CloseAccountQuestionAdapter.QuestionViewHolder>() {
    /**
     * Holds the list passed to updateItems itself, so flag changes show up in the caller's
     * objects.
     */
    var items: List<QuestionIssueObj> = ArrayList()
    var itemClickListener: OnItemClickListener? = null

    val itemList: List<QuestionIssueObj>
        get() = items

    interface OnItemClickListener {
        /**
         * The item is always a QuestionIssueObj from items.
         */
        fun onItemClick(position: Int, item: Any?)
    }

    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_close_account_question, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // Reads the holder's current adapter position rather than the position argument.
        val question = items[holder.bindingAdapterPosition]

        val name = holder.itemView.findViewById<TextView>(R.id.tv_question_name)!!
        val icon = holder.itemView.findViewById<ImageView>(R.id.iv_question)!!

        name.text = question.logOffProblem
        if (question.checkFlag) {
            icon.setImageResource(R.mipmap.img_agreemengt_select)
            // Selected items are reported to the listener on every bind
            itemClickListener?.onItemClick(holder.bindingAdapterPosition, question)
        } else {
            icon.setImageResource(R.mipmap.img_agreemengt_normal)
        }

        holder.itemView.setOnClickListener { v: View? ->
            ClickTracker.trackClick(v)
            question.checkFlag = !question.checkFlag
            // Both selecting and deselecting are reported. The listener must read checkFlag
            // to tell which.
            itemClickListener?.onItemClick(holder.bindingAdapterPosition, question)
            // Rebinds all rows, which also re-reports every checked item through onBindViewHolder.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(itemClickAdapter: OnItemClickListener) {
        itemClickListener = itemClickAdapter
    }

    fun updateItems(list: List<QuestionIssueObj>) {
        this.items = list
        notifyDataSetChanged()
    }
}

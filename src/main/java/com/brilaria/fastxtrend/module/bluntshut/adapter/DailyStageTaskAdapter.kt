/*
 * Binds the stages of a daily task to rows that show each stage's reward, its progress toward its
 * rule and a status action. updateFirstUndone finds the stage the user should work on next. That
 * index decides which rows are highlighted and which row offers the trade button. Receive clicks
 * are handed to callback with the stage's identifiers, while trade clicks post an event on the
 * default EventBus. setData replaces the data, recomputes the index and redraws every row.
 */
package com.brilaria.fastxtrend.module.bluntshut.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.SpannableUtils
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import app.reward.DailyBluntShutObj
import app.reward.StageTask

/**
 * The callback receives, in order, the row position, the object's id, its barrierLevel, the stage
 * number and the stage reward string.
 */
class DailyStageTaskAdapter(stageData: DailyBluntShutObj?, callback: (Int, Long, Int, Int, String) -> Unit) :
    RecyclerView.Adapter<DailyStageTaskAdapter.TaskItemViewHolder>() {

    var stageData: DailyBluntShutObj? = stageData
        private set
    var callback: (Int, Long, Int, Int, String) -> Unit = callback
    /**
     * Index of the next stage to do; stays 0 until data with stages arrives, and keeps its old
     * value when new data has no stages.
     */
    private var firstUndoneIndex = 0

    init {
        updateFirstUndone()
    }

    /**
     * Picks the first stage with status 0, or the last stage when none has it: statuses [2,1,0,0]
     * give 2, and statuses [2,2,1] also give 2 as the last index.
     */
    private fun updateFirstUndone() {
        val data = stageData ?: return
        if (!data.models.isNullOrEmpty()) {
            var found = false
            for (i in data.models.indices) {
                val task = data.models[i]
                if (task.status == 0) {
                    firstUndoneIndex = i
                    found = true
                    break
                }
            }
            if (!found) {
                firstUndoneIndex = data.models.size - 1
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun bindCompleteValue(view: TextView, complete: Double, target: Double, targetColor: Int) {
        // Whole numbers drop the decimal part: 5.0 shows as 5 while 2.5 stays 2.5, so the row
        // reads like 5/10.
        val completeValue = if (complete % 1 == 0.0) complete.toInt() else complete
        val targetValue = if (target % 1 == 0.0) target.toInt() else target
        if (stageData != null) {
            SpannableUtils.with(view).append(completeValue.toString())
                .color(ContextCompat.getColor(view.context, R.color.color_FFA035))
                .append("/${targetValue}")
                .color(targetColor)
                .build()
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun bindAmountText(view: TextView, amount: String) {
        stageData?.let {
            // Fills the s6_51 format with the object's symbol and the stage reward; with no data
            // the view keeps its text.
            view.text = view.resources.getString(R.string.s6_51, it.symbol, amount)
        }
    }

    class TaskItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: TaskItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val tvAmt: TextView = holder.itemView.findViewById<TextView>(R.id.tv_stage_task_amt)!!
        val tvName: TextView = holder.itemView.findViewById<TextView>(R.id.tv_stage_task_name)!!
        val tvCompleteVal: TextView = holder.itemView.findViewById<TextView>(R.id.tv_stage_task_complete_val)!!
        val pbStageTaskCompletePercent: ProgressBar = holder.itemView.findViewById<ProgressBar>(R.id.tv_stage_task_complete_percent)!!
        val ivStatus: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_status)!!
        val ivProgress: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_progress)!!
        val btnReceive: Button = holder.itemView.findViewById<Button>(R.id.btn_receive)!!
        val btnTrade: Button = holder.itemView.findViewById<Button>(R.id.btn_trade)!!

        stageData?.let {
            // The return leaves onBindViewHolder itself, so a null stage leaves the recycled row
            // as it was last bound.
            val data: StageTask = it.models[position] ?: return
            var amtColor = ContextCompat.getColor(holder.itemView.context, R.color.color_00DE91_50)
            var nameColor = ContextCompat.getColor(holder.itemView.context, R.color.color_AAB0BE)

            // Rows up to the next stage are lit unless already received: with first-undone 2 and
            // statuses [2,1,0,0], rows 1 and 2 are lit while rows 0 and 3 are gray.
            if (position <= firstUndoneIndex && data.status != 2) {
                holder.itemView.setBackgroundResource(R.mipmap.bg_daily_stage_task_light)
                amtColor = ContextCompat.getColor(holder.itemView.context, R.color.color_00DE91)
                nameColor = ContextCompat.getColor(holder.itemView.context, R.color.color_C7D5FF)
            } else {
                holder.itemView.setBackgroundResource(R.mipmap.bg_daily_stage_task_gray)
            }

            tvAmt.setTextColor(amtColor)
            tvName.setTextColor(nameColor)

            bindAmountText(tvAmt, data.stageReward)

            tvName.text = data.content.toString()
            
            // A rule of 0 hides all progress views and skips the division below.
            if (data.stageRule == 0.0) {
                tvCompleteVal.visibility = View.GONE
                pbStageTaskCompletePercent.visibility = View.GONE
                ivProgress.visibility = View.GONE
            } else {
                tvCompleteVal.visibility = View.VISIBLE
                pbStageTaskCompletePercent.visibility = View.VISIBLE
                bindCompleteValue(tvCompleteVal, it.amount, data.stageRule, nameColor)
                // Progress uses the object's shared amount against each stage's rule: amount 30
                // with rule 50 gives 60, and rule 20 gives 150, capped to 100; below 1 percent the
                // extra progress image shows.
                var prog = (it.amount / data.stageRule) * 100
                if (prog > 100) prog = 100.0
                pbStageTaskCompletePercent.progress = prog.toInt()
                ivProgress.visibility = if (prog.toInt() < 1) View.VISIBLE else View.GONE
            }

            if (data.status == 0) {
                // Only the next stage to do gets the trade button, and its show event is logged on
                // each bind, so scrolling it back into view logs again.
                if (firstUndoneIndex == position) {
                    btnReceive.visibility = View.GONE
                    btnTrade.visibility = View.VISIBLE
                    ivStatus.visibility = View.GONE
                    EventTracker.track(holder.itemView.context, "contest_daily_trade_show")
                } else {
                    btnReceive.visibility = View.GONE
                    btnTrade.visibility = View.GONE
                    ivStatus.visibility = View.VISIBLE
                    Glide.with(ivStatus).load(R.mipmap.icon_task_status_undone).into(ivStatus)
                }
            } else if (data.status == 1) {
                btnReceive.visibility = View.VISIBLE
                btnTrade.visibility = View.GONE
                ivStatus.visibility = View.GONE
            } else if (data.status == 2) {
                // Received stages hide progress but leave tvCompleteVal as set above.
                pbStageTaskCompletePercent.visibility = View.GONE
                ivProgress.visibility = View.GONE
                btnReceive.visibility = View.GONE
                btnTrade.visibility = View.GONE
                ivStatus.visibility = View.VISIBLE
                Glide.with(ivStatus).load(R.mipmap.icon_task_status_received).into(ivStatus)
            }

            // Listeners are reset on every bind so they capture this row's position and stage
            // rather than those of a recycled holder.
            btnReceive.setOnClickListener { v: View ->
                onReceiveClick(it, position, data, v)
            }

            btnTrade.setOnClickListener { v: View ->
                onTradeClick(holder, v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.daily_stage_task_item, parent, false)
        return TaskItemViewHolder(itemView)
    }

    /**
     * Null data and an empty stage list both count as zero rows.
     */
    override fun getItemCount(): Int {
        stageData?.let {
            if (it.models.isNotEmpty()) {
                return it.models.size
            }
        }
        return 0
    }

    fun setData(stageData: DailyBluntShutObj) {
        this.stageData = stageData
        updateFirstUndone()
        notifyDataSetChanged()
    }

    /**
     * Update the data reference without triggering a UI refresh.
     */
    fun setStageDataSilently(stageData: DailyBluntShutObj?) {
        // firstUndoneIndex is not recomputed here, so highlights and the trade button follow the
        // old index until setData runs.
        this.stageData = stageData
    }

    /**
     * 领取
     */
    private fun onReceiveClick(data: DailyBluntShutObj, position: Int, item: StageTask, v: View) {
        callback(position, data.id, data.barrierLevel, item.stage, item.stageReward)
    }

    /**
     * 交易
     */
    private fun onTradeClick(holder: TaskItemViewHolder, v: View) {
        EventTracker.track(holder.itemView.context, "contest_daily_trade_click")
        // Trade clicks are logged and then announced as an OptionTradeEvent2 on the default
        // EventBus; the adapter itself does nothing else.
        EventBus.getDefault().post(OptionTradeEvent2(12))
    }
}

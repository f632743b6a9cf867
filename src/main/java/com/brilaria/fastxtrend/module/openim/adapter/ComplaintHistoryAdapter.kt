/*
 * Binds one complaint-history row per HelpEntity: a formatted creation time, a "desc > csName"
 * title, the content text, and mail and red-dot icons that depend on whether a reply exists and on
 * its showStatus.
 */
package com.brilaria.fastxtrend.module.openim.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brilaria.fastxtrend.module.openim.entity.HelpEntity
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R

class ComplaintHistoryAdapter(
    data: List<HelpEntity>
):BaseListAdapter<HelpEntity,BaseViewHolder>(data) {

    override fun getItemLayoutId(position: Int): Int = R.layout.adapter_open_im_complaint_history

    override fun bindItem(holder: BaseViewHolder, position: Int, item: HelpEntity) {
        val tvCreateTime = holder.findView<TextView>(R.id.tv_create_data)
        val tvTitle = holder.findView<TextView>(R.id.tv_route_text)
        val tvContent = holder.findView<TextView>(R.id.tv_desc)
        val ivNewMail = holder.findView<ImageView>(R.id.iv_email_detail)
        val ivRedDot = holder.findView<ImageView>(R.id.iv_red_dot_detail)
        // createTime is a string, and the current time is the fallback when it cannot be parsed.
        tvCreateTime.text = TimeUtils.formatTime(context,NumberUtils2.parseLong(item.createTime,System.currentTimeMillis()))
        // The " > " separator is added only when desc is non-empty. For example, desc "Orders"
        // with csName "Refund" gives "Orders > Refund", and an empty desc gives just "Refund".
        val csName=if(StringUtils.isNotEmpty(item.desc)){StringUtils.nullToEmpty(item.desc)+" > "}else{""}
        tvTitle.text = csName + StringUtils.nullToEmpty(item.csName)
        tvContent.text = StringUtils.nullToEmpty(item.content)
        //是否显示新邮件
        ivNewMail.visibility = View.GONE
        ivRedDot.visibility = View.GONE
        // Both icons stay hidden unless replyContent is non-empty. Then showStatus "1" shows only
        // the mail icon, "0" shows both icons, and any other value leaves both hidden.
        if (StringUtils.isNotEmpty(item.replyContent)){
            if ("1" == StringUtils.nullToEmpty(item.showStatus)){
                ivNewMail.visibility = View.VISIBLE
            }else if ("0" == StringUtils.nullToEmpty(item.showStatus)){
                ivNewMail.visibility = View.VISIBLE
                ivRedDot.visibility = View.VISIBLE
            }
        }
    }
}

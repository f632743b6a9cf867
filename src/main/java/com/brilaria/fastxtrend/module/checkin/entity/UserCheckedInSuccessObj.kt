package com.brilaria.fastxtrend.module.checkin.entity

import java.io.Serializable

/**
 *签到成功弹框
 */
data class UserCheckedInSuccessObj(
    val type:Int,                   //1：送50点PLUS  2：交易任务    3：放心补弹窗
    val titleContent: String,       //文案
    val subtitleContent: String,    //副标题文案
    val promptContent: String,      //提示文案
    val countdownTime: Long,        //倒计时结束时间
    val bottomContent: String,      //底部固定文案
    val amount:String,              //放心补金额
    val strength: String,           //体力
    val rechargeAmount: String,     //充值金额
    val sendAmount: String,         //赠送plus数量
    val packageId: String,          //套餐ID
    val buttonName: String,         //按钮名称
    val buttonProtocol: String,     //按钮地址
) : Serializable {
    //常量
    companion object {
        @JvmStatic
        val TYPE_ONE = 1
        @JvmStatic
        val TYPE_TWO = 2
        @JvmStatic
        val TYPE_THREE = 3
    }
}

/*
 * Serializable contest totals: trade amount and count, a recharge threshold with the amount
 * recharged, an end time as a Long, and a list of staged tasks.
 */
package app.reward

import java.io.Serializable

data class TotalBluntShutObj(
    var totalTradeAmount:Double = 0.0,//累计交易额
    var totalTradeNum:Int,//	累计交易次数
    var rechargeAmountRule:Double = 0.0,//充值金额门羔
    var rechargeAmount:Double = 0.0,//充值金额
    var endTime:Long,//	比赛结束时间
    var symbol:String = "",//已选交易对
    var barrierLevel:Int = 0,//	比赛等级
    var status:Int = 0,//状态
    var tasks:List<TotalStageTask>, //	阶段任务

): Serializable {
    companion object {
        const val DEFAULT_TASK_GROUP: Int =1;
    }
}

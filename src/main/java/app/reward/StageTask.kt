/*
 * Serializable stage of a task: a trade-amount threshold, a cash reward as text, display text and
 * a status code.
 */
package app.reward

import java.io.Serializable

data class StageTask(
    var stage:Int,//阶段
    var stageRule:Double,//阶段成交额门槛
    var stageReward:String,//阶段现金奖励
    var content:String,//任务内容--前端文本展示
    var status:Int = 0,//	状态： 0-初始或没有数据；1-待领取；2-已领取
):Serializable {
    companion object {
        /**
         * Values 0, 1 and 2 match the status codes; 0 is also the default.
         */
        const val STATUS_PENDING: Int =0;
        const val STATUS_ACTIVE: Int =1;
        const val STATUS_COMPLETED: Int =2;
    }
}

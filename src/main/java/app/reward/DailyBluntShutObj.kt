package app.reward

import java.io.Serializable

/**
 * 每日爆仓
 * id: long	主键id
 * amount: double	累计成交金额
 * symbol: string	已选交易对
 * barrierLevel: int	障碍等级
 * models: list	阶段任务规则详情
 */
data class DailyBluntShutObj(
    var id:Long,
    var amount:Double = 0.0,
    var symbol:String,
    var barrierLevel:Int,
    var models:List<StageTask>,
    var startTime:String,//开始时间
    var endTime:String,//结束时间
):Serializable

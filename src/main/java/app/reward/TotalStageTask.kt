package app.reward

import java.io.Serializable

/**
 * 任务实例表中的数据
 * @param id 字符串类型必传，主键ID，对应任务实例ID
 * @param idx 字符串类型必传，档位名称
 * @param bright 字符串类型必传，档位亮度 2 橙色、 1蓝色、0 灰色
 * @param tradeAmountRule 字符串类型必传，成交额规则， 0大于等于、 -1小于等于
 * @param tradeAmount 字符串类型必传，成交额规则成交额
 * @param tradeNumRule 字符串类型必传，成交笔数规则 0大于等于、 -1小于等于
 * @param status 字符串类型必传， 0进行中 1有资格领取 2 已领取
 * @param highStatus 字符串类型必传， 0进行中 1有资格领取 2 已领取
 * @param reward 字符串类型必传，todo暂定
 * @param highReward 字符串类型必传，todo暂定
 */
data class TotalStageTask(
        var id: String,
        var idx: String,
        var bright: String,
        var tradeAmountRule: String,
        var tradeAmount: String,
        var tradeNumRule: String,
        var sort: Int = 0,
        var status: String,
        var highStatus: String,
        var tradeNum: Int = 0,
        var reward: String,
        var highReward: String
): Serializable{

    /**
     * Codes here are strings, so compare fields with these constants, not numbers. "0" means
     * "greater than or equal" in rule fields but "in progress" in status fields.
     */
    companion object {

        const val VALUE_ZERO = "0"
        const val VALUE_ONE = "1"

        //2 橙色 1蓝色 0 灰色
        const val VALUE_TWO = "2"
        //小于等于
        const val VALUE_MINUS_ONE = "-1"
        /**
         * Same value as VALUE_ONE, so either one matches "1".
         */
        const val VALUE_ONE_FLAG = "1"
    }

}

/*
 * Serializable pair of reward day counters, with one as the default day.
 */
package app.reward

import java.io.Serializable

data class RedDataObj(
    var dayRed:Int,//当前需要领取的回馈奖励天数
    var totalRed:Int,//累计领奖天数
):Serializable {
    companion object {
        const val DEFAULT_DAY: Int = 1
    }
}

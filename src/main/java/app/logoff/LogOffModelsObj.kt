/*
 * Serializable holder pairing a tip text with its category code.
 */
package app.logoff

import java.io.Serializable

data class LogOffModelsObj(
        //提示文本
        var attentionTips: String = "",
        //状态（1正常资产，2挂单，3未完成兑换，4直推资格）
        var sort: String = ""
):Serializable

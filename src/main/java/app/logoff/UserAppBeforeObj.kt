/*
 * Serializable result of a pre-logoff check, holding registration stats, tip entries, an optional
 * submitted application and pre-logoff tips.
 */
package app.logoff

import java.io.Serializable

/**
 * userLogOffModels has no default, so every constructor call must pass it, possibly as null, while
 * applyInfo is typed Any?.
 */
data class UserAppBeforeObj(
        /**
         * 首次注册时间
         */
        var registerTime: String? = "",
        /**
         * 截止日期注册人数
         */
        var registerNum: String = "",
        /**
         * 截止日期快速交易人数
         */
        var quickNum: String = "",
        /**
         * 截止日期杠杆交易人数
         */
        var leverNum: String = "",
        /**
         * 提示文本集合
         */
        var userLogOffModels: List<LogOffModelsObj>?,
        /**
         * 注册天数
         */
        var userRegisterDayNum: String = "",
        /**
         * 已提交的注销申请（有则直接进入注销结果页）
         */
        var applyInfo: Any? = null,
        /**
         * 注销前提示（有则进入注销前确认页）
         */
        var tips: String = "",
): Serializable

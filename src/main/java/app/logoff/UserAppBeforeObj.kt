package app.logoff

import java.io.Serializable

/**
 * userLogOffModels has no default and may be null, so callers must pass it. registerTime may also
 * be null.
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
): Serializable

/*
 * Serializable logoff reason entry with id, reason text and a selection flag.
 */
package app.logoff

import java.io.Serializable

data class QuestionIssueObj(
        //注销原因id
        var id: String = "",
        //原因
        var logOffProblem: String = "",
        //是否选中（选中为true）
        var checkFlag: Boolean = false,
        //是否是其它原因（其它原因1）
        var other: Int
):Serializable {

    companion object{

        /**
         * Value of other that marks the other-reason entry.
         */
        const val FLAG_VALUE: Int = 1
    }
}

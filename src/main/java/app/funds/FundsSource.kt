/*
 * Defines serializable models for a funds-source record: SourceInfo is the summary, holding a list
 * of CardTypeItem options and a list of SourceDetail entries. Each nullable field that callers
 * read through a matching "Value" getter gets a fallback when null: an empty string, 0 or an empty
 * list. The outer class has no members of its own and only groups the three types.
 */
package app.funds

import java.io.Serializable

class FundsSource {

    data class SourceInfo(
        var userName: String?,//姓名
        var rechargeAmt: String?,//充币金额
        var unAmt: String?,//未审核金额
        var sofAmt: String?,
        var signPath: String?,
        var supportPics: List<CardTypeItem>?,
        var picListModels: List<SourceDetail>?

    ) : Serializable {
        override fun toString(): String {
            return "FundsSourceInfo(userName=$userName, rechargeAmt=$rechargeAmt, unAmt=$unAmt, sofAmt=$sofAmt, signPath=$signPath, supportPics=$supportPics, picListModels=$picListModels)"
        }

        /**
         * These getters sit in the class body, so the data-class equals, hashCode, copy and
         * componentN functions ignore them, and they are recomputed on every read.
         */
        val supportPicsValue: List<CardTypeItem> get() = supportPics ?: emptyList()
        val signPathValue: String get() = signPath ?: ""
    }

    data class SourceDetail(
        var picId: String?,
        var status: Int?,
        var statusText: String? = "",
        var cardType: Int?,
        var cardTypeName: String?,//账号类型
        var cardTypeDesc: String?,
        var cardFailReason: String?,//失败原因
        val picApproveTime: String?,
        val picUploadTime: String?,
        val picAmount: String?,
        val cardPic1: String?,
        val cardPic2: String?,
        val cardPic3: String?,

    ) : Serializable {
        /**
         * Both flags are body properties, so equals and hashCode ignore them, and copy() resets
         * them to false.
         */
        var isCheck = false
        var isChecked = false
        companion object {
            /**
             * Status codes for SourceDetail.status; the values skip from 5 to 11, so 6 to 10 are
             * unused here.
             */
            const val STATE_NONE = 0
            const val STATE_UPLOADED = 1
            const val STATE_APPROVED = 2
            const val STATE_REJECTED = 3
            const val STATE_EXPIRED = 4
            const val STATE_CANCELLED = 5
            const val STATE_PROCESSING = 11
            const val STATE_REVIEW = 12
        }

        override fun toString(): String {
            return "FundsSourceDetail(picId=$picId, status=$status, statusText=$statusText, cardType=$cardType, cardTypeName=$cardTypeName, cardTypeDesc=$cardTypeDesc, cardFailReason=$cardFailReason, picApproveTime=$picApproveTime, picUploadTime=$picUploadTime, picAmount=$picAmount, cardPic1=$cardPic1, cardPic2=$cardPic2, cardPic3=$cardPic3)"
        }

        val cardTypeValue: Int get() = cardType ?: 0
        val picIdValue: String get() = picId ?: ""
        val cardTypeNameValue: String get() = cardTypeName ?: ""
        val cardTypeDescValue: String get() = cardTypeDesc ?: ""
        val cardFailReasonValue: String get() = cardFailReason ?: ""
        val picApproveTimeValue: String get() = picApproveTime ?: ""
        val picUploadTimeValue: String get() = picUploadTime ?: ""
        val picAmountValue: String get() = picAmount ?: ""
        val cardPic1Value: String get() = cardPic1 ?: ""
        val cardPic2Value: String get() = cardPic2 ?: ""
        val cardPic3Value: String get() = cardPic3 ?: ""
    }

    data class CardTypeItem(
        var cardType: Int?,
        var name: String?,
        var desc: String?,
        var width: Int?,
        val height: Int?,
        val back: Int?,
        val icon: String?

    ) : Serializable {
        /**
         * Selection state is outside the constructor, so two items that differ only in isCheck
         * compare equal.
         */
        var isCheck = false

        override fun toString(): String {
            // The log label differs from the class name, so search logs for "InfoDataTypeList".
            return "InfoDataTypeList(cardType=$cardType, name=$name, desc=$desc, width=$width, height=$height, back=$back, icon=$icon)"
        }

        val cardTypeValue: Int get() = cardType ?: 0
        val descValue: String get() = desc ?: ""


    }

}

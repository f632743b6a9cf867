/*
 * Holds one order-type option: a numeric type, a text label, optional nested child options, a
 * default flag and a choice-mode value, all serializable together. Read-only aliases, componentN
 * operators and copyWith give data-class style access, and equals and hashCode are built over the
 * five constructor values.
 */
package com.brilaria.fastxtrend.module.openim.entity

import java.io.Serializable

class OrderTypeObj(
    val type: Int,
    val desc: String,
    var childrenList: MutableList<OrderTypeObj>?,
    var isDefault: Int,
    var isSingleChoice: Int = 1
) : Serializable {

    val children: MutableList<OrderTypeObj>?
        get() = childrenList

    val description: String
        get() = desc

    val orderType: Int
        get() = type

    val defaultFlag: Int
        get() = isDefault

    /**
     * True only when the value is 2, so the constructor default of 1 gives false.
     */
    fun isSingleChoiceMode(): Boolean = isSingleChoice == 2

    fun getSingleChoiceValue(): Int = isSingleChoice

    fun setMultipleStatus(multipleStatus: Boolean) {
        this.isMultipleStatus = multipleStatus
    }

    private var isMultipleStatus: Boolean = false

    /**
     * These operators let callers destructure an instance in constructor order, as in val (type,
     * desc) = obj.
     */
    operator fun component1(): Int = type

    operator fun component2(): String = desc

    operator fun component3(): MutableList<OrderTypeObj>? = childrenList

    operator fun component4(): Int = isDefault

    operator fun component5(): Int = isSingleChoice

    /**
     * Any argument left out keeps this instance's value. childrenList is passed as the same list
     * reference, so the copy and the original share one child list, and a change through either is
     * seen by both.
     */
    fun copyWith(
        type: Int = this.type,
        desc: String = this.desc,
        childrenList: MutableList<OrderTypeObj>? = this.childrenList,
        isDefault: Int = this.isDefault,
        isSingleChoice: Int = this.isSingleChoice
    ): OrderTypeObj {
        return OrderTypeObj(type, desc, childrenList, isDefault, isSingleChoice)
    }

    companion object {
        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        const val TYPE_THREE = 3

        const val TYPE_FOUR = 4

        const val TYPE_FIVE = 5

        const val TYPE_SIX = 6

        const val TYPE_SEVEN = 7

        const val CHOICE_SINGLE = 1

        const val CHOICE_NONE = 0

    }

    /**
     * Equality covers the five constructor values only, so isMultipleStatus is ignored.
     * childrenList is compared with list equals, which recurses into each child's equals, and two
     * null lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderTypeObj) {
            return false
        }
        if (type != other.type) return false
        if (desc != other.desc) return false
        if (childrenList != other.childrenList) return false
        if (isDefault != other.isDefault) return false
        if (isSingleChoice != other.isSingleChoice) return false
        return true
    }

    /**
     * Uses the same five values as equals, so equal objects hash alike; a null childrenList
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + desc.hashCode()
        result = 31 * result + (childrenList?.hashCode() ?: 0)
        result = 31 * result + isDefault
        result = 31 * result + isSingleChoice
        return result
    }

    override fun toString(): String {
        return "OrderTypeObj(type=$type, desc=$desc, childrenList=$childrenList, isDefault=$isDefault, isSingleChoice=$isSingleChoice)"
    }

}

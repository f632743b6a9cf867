/*
 * Holds a match column and match value with a mutable list of BankFiledsObj items; each instance
 * gets its own new list by default.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class BranchAllBankObj(
    var matchColumn: String,
    var matchValue: String,
    var itemList: MutableList<BankFiledsObj> = ArrayList()
) : Serializable {

    override fun toString(): String {
        return "BranchAllBankObj(matchColumn=$matchColumn, matchValue=$matchValue, itemList=$itemList)"
    }
}

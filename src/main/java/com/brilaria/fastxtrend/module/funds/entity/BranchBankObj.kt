/*
 * Pairs an item name with its value; the overridden toString prints the same format a data class
 * would generate by itself.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class BranchBankObj(
    var name: String,                                                                      // item name
    var value: String                                                                      // item value
) : Serializable {

    override fun toString(): String {
        return "BranchBankObj(name=$name, value=$value)"
    }
}

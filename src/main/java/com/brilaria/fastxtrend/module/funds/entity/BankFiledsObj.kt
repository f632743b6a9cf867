/*
 * Immutable serializable pair of a required value string and a nullable name.
 */
package com.brilaria.fastxtrend.module.funds.entity

import java.io.Serializable

data class BankFiledsObj(val value: String, val name: String?) : Serializable

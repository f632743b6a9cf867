package com.brilaria.fastxtrend.tools

/** The amount in the app language's number format (see NumberUtils.formatLocalized); "" for null or empty. */
fun String?.formatLocalized(): String = NumberUtils.formatLocalized(this)

/** The amount with the app currency symbol after any minus sign (see NumberUtils.prefixCurrency). */
fun String.prefixCurrency(): String = NumberUtils.prefixCurrency(this)

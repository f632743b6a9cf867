/*
 * Converts an order object into the OpenImOrder shape used here. Only OptionOrder2 is handled; any
 * other type yields null.
 */
package com.brilaria.fastxtrend.module.openim.util

import android.content.Context
import android.text.TextUtils
import com.brilaria.fastxtrend.module.openim.entity.OpenImOrder
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2
import com.brilaria.fastxtrend.tools.JsonUtils
import java.io.Serializable

object OrderHistoryMapper {
    fun toOrderHistoryEntity(
        context: Context,
        orderHistoryObj: Serializable
    ): OpenImOrder? {
        val orderHistoryItem = OpenImOrder()
        // Most fields copy straight across, with id taken from orderNum and orderID from the
        // numeric id. registrationStatus is 1 only when buyType is "1", and orderType is fixed at
        // 3. When closePrice is non-empty, orderStatus is 4 and parityPrice is set from
        // closePrice; otherwise orderStatus is 3 and parityPrice is left alone. srcData keeps the
        // whole source as JSON.
        when (orderHistoryObj) {
            is OptionOrder2 -> {
                orderHistoryItem.apply {
                    id = orderHistoryObj.orderNum
                    orderID = orderHistoryObj.id.toString()
                    proPicture = orderHistoryObj.icon
                    proName = orderHistoryObj.contractName
                    registrationStatus = if ("1" == orderHistoryObj.buyType) 1 else 0
                    orderType = 3
                    tradingPrice = orderHistoryObj.amount
                    profitLoss = orderHistoryObj.profitLoss
                    constructionPrice = orderHistoryObj.createPrice
                    var status = 3
                    if (!TextUtils.isEmpty(orderHistoryObj.closePrice)) {
                        parityPrice = orderHistoryObj.closePrice
                        status = 4
                    }
                    orderStatus = status
                    isUseCoupon = false
                    orderTime = orderHistoryObj.createTime.toString()
                    srcData = JsonUtils.toJson(orderHistoryObj)
                }
                return orderHistoryItem
            }

        }
        return null
    }
}

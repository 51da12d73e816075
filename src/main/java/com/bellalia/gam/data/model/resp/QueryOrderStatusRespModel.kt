/*
 * Holds the order_status string; the Int constants below list statuses 0 through 3.
 */
package com.bellalia.gam.data.model.resp

data class QueryOrderStatusRespModel(
    val order_status: String?
)

// 订单初始化状态
const val ORDER_STATUS_NONE = 0

// 支付成功
const val ORDER_STATUS_SUCCESS = 2

// 支付失败
const val ORDER_STATUS_FAILED = 3

// 等待支付
const val ORDER_STATUS_WAIT = 1

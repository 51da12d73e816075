package com.bellalia.gam.data.model.resp

/**
 * Status arrives as a String, while the ORDER_STATUS_* constants are Int.
 */
data class QueryOrderStatusRespModel(
    val order_status: String?
)

package com.bellalia.gam.data.model.resp

/**
 * <p>Description: 确认订单接口</p>
 *
 */
data class ConfirmGooglePayOrderRespModel constructor(
    val google_order_id: String?,
    val order_id: String?
)

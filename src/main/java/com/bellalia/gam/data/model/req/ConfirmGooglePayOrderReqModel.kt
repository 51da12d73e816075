package com.bellalia.gam.data.model.req

/**
 * <p>Description: 确认订单接口</p>
 *
 */
data class ConfirmGooglePayOrderReqModel(
    val id: String?,
    val token: String?
)

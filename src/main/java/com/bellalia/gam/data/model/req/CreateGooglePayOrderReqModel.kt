package com.bellalia.gam.data.model.req

/**
 * <p>Description: 创建订单接口</p>
 *
 */
data class CreateGooglePayOrderReqModel(
    val id: String?
)

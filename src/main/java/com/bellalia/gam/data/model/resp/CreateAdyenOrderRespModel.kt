package com.bellalia.gam.data.model.resp

/**
 * <p>Description: 创建订单接口</p>
 *
 */
data class CreateAdyenOrderRespModel constructor(
    val is_create: String?,
    val data: SessionApiModel?,
    val order_sn: String?
)

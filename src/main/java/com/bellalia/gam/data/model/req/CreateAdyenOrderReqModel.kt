/*
 * Request body for creating an order, sending an id and payment method, both nullable.
 */
package com.bellalia.gam.data.model.req

/**
 * <p>Description: 创建订单接口</p>
 *
 */
data class CreateAdyenOrderReqModel(
    val id: String?,
    val payment_method: String?
) {
    /**
     * Consume-type codes as strings: "1" one-off, "2" renewal.
     */
    companion object {
        /**
         * 单次消费
         */
        const val TYPE_SINGLE_CONSUME = "1"

        /**
         * 续费消费
         */
        const val TYPE_RENEWAL_CONSUME = "2"
    }
}

/*
 * Describes the user's current subscription, deriving display strings for plan name and expiry and
 * deciding from paymentMethod whether auto-renewal can be cancelled.
 */
package com.bellalia.gam.data.model.resp

import com.google.gson.annotations.SerializedName

data class PremiumUser(
    val id: String?,

    @SerializedName("type_name")
    val typeName: String?,

    val type: String?,

    @SerializedName("package_name")
    val packageName: String?,

    @SerializedName("expire_time")
    val expireTime: String?,

    @SerializedName("payment_method")
    val paymentMethod: String?
) {
    // id、type、expireTime 均非空时有效
    fun isValid(): Boolean = !id.isNullOrEmpty() && !type.isNullOrEmpty() && !expireTime.isNullOrEmpty()

    /**
     * Missing parts become Unknown, e.g. typeName null and packageName Monthly gives "Unknown
     * Monthly".
     */
    fun getPlanName(): String {
        val typeName = typeName ?: UNKNOWN
        val packageName = packageName ?: UNKNOWN
        return "$typeName $packageName"
    }

    /**
     * A null expireTime yields "Expiration Date: Unknown"; an empty one leaves nothing after the
     * colon.
     */
    fun getExpiredTime(): String {
        val expireTime = expireTime ?: UNKNOWN
        return "Expiration Date: $expireTime"
    }

    // 判断是否能取消自动续费
    fun canCancelRenewal(): Boolean {
        // Only the value "2" returns true; "1", null or any other value returns false.
        return when (paymentMethod) {
            PAYMENT_METHOD_RENEWAL -> true
            PAYMENT_METHOD_SINGLE -> false
            else -> false
        }
    }

    companion object {
        private const val UNKNOWN = "Unknown"

        /**
         * 连续订阅
         */
        private const val PAYMENT_METHOD_RENEWAL = "2"

        /**
         * 一次性购买
         */
        private const val PAYMENT_METHOD_SINGLE = "1"
    }
}

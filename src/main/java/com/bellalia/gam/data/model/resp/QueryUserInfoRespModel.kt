/*
 * Holds a user-info response, with Gson mapping snake_case JSON keys onto camelCase properties via
 * SerializedName.
 */
package com.bellalia.gam.data.model.resp

import com.google.gson.annotations.SerializedName

data class QueryUserInfoRespModel(
    val id: Int,
    @SerializedName("type_name")
    val typeName: String?,
    val type: Int,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("expire_time")
    val expireTime: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("user_id")
    val userId: String?
) {
    fun isValid(): Boolean {
        // Valid only when userId is non-null and not just whitespace; the other fields are
        // ignored.
        return userId != null && !userId.isBlank()
    }
}
